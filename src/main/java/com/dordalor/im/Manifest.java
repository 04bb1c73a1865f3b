/*
 * Holds permission name strings in the nested permission class, and gives both Manifest and
 * permission the same set of hooks. Each class has a static $change field; when it is null,
 * construction does nothing beyond Object's own, and when it is set, init$0 hands construction to
 * it in two steps. access$super lets outside code reach Object's own methods on an instance: it
 * picks a private super$ wrapper by the hash of a signature string. Unknown hashes end in
 * InstantReloadException.
 */
package com.dordalor.im;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class Manifest {
  /**
   * Read once into a local by init$0, so one construction sees a single value even if another
   * thread changes it; volatile makes such writes visible across threads. Null means the plain
   * path runs.
   */
  public static transient volatile IncrementalChange $change;

  public Manifest() {
    init$0();
  }

  /**
   * Meant for callers that already hold a prepared argument array: args[0] must be a String whose
   * hash init$1 accepts, and e is never read.
   */
  Manifest(Object[] args, InstantReloadException e) {
    init$1(args, e);
  }

  // Dispatches a superclass method call selected by the hash of its signature.
  public static Object access$super(Manifest manifest, String signature, Object... args) {
    try {
      Object result;
      // Only the hash is compared, never the string itself. Each case calls exactly one wrapper,
      // and calls that return nothing yield null.
      switch (signature.hashCode()) {
      case -2128160755:
        result = manifest.super$toString();
        break;
      case -1600833221:
        // Arguments arrive as Objects; the Number casts accept any boxed numeric type. A missing
        // or wrongly typed entry throws inside the try and leaves through rethrow$ unchanged.
        manifest.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
        result = null;
        break;
      case -1554832987:
        manifest.super$finalize();
        result = null;
        break;
      case -1166127280:
        manifest.super$notify();
        result = null;
        break;
      case -1021472056:
        manifest.super$wait(((Number) args[0]).longValue());
        result = null;
        break;
      case -712101345:
        manifest.super$notifyAll();
        result = null;
        break;
      case 201261558:
        result = manifest.super$getClass();
        break;
      case 244142972:
        manifest.super$wait();
        result = null;
        break;
      case 1403628309:
        {
          int hashCode = manifest.super$hashCode();
          // Boxed because result is typed Object; the caller gets an Integer.
          result = new Integer(hashCode);
          break;
        }
      case 1814730534:
        {
          boolean equals = manifest.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
      case 2025021518:
        result = manifest.super$clone();
        break;
      // The message carries the signature, its hash and the slash-separated class name. The
      // exception is caught just below and rethrown as it is.
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/Manifest"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // rethrow$ always throws, so this throw is never reached; it only lets the method end
      // without a return statement. Checked exceptions from wait, finalize or clone leave
      // unwrapped.
      throw rethrow$(undeclared$);
    }
  }

  /**
   * With $change set, init$args is asked for an argument array, which goes to init$1; then
   * init$body runs with this. With it null, nothing happens.
   */
  private void init$0() {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      // The first slot refers to the array itself, so the dispatched call receives the array
      // through its own first entry.
      args[0] = args;
      init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    // Tests the same local again, so both dispatches go to the same object even if $change is
    // reassigned in between.
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/dordalor/im/Manifest;)V", new Object[] { this });
    }
  }

  private void init$1(Object[] args, InstantReloadException e) {
    String signature = (String) args[0];
    switch (signature.hashCode()) {
    case -1968665286:
      break;
    // Runs init$0 again, which reads $change afresh.
    case 708538153:
      init$0();
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
          signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/Manifest"));
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The three constants are static final Strings set from literals, so they are constant
   * expressions and reading code gets the text copied in; reads never touch this class or its
   * hooks.
   */
  public static final class permission
  {
    public static final String IM_SERVICE = "com.dordalor.im.permission.IM_SERVICE";
    public static final String READ_ONLY = "com.dordalor.im.app.providers.imps.permission.READ_ONLY";
    public static final String WRITE_ONLY = "com.dordalor.im.app.providers.imps.permission.WRITE_ONLY";
    /**
     * Separate from Manifest.$change; setting one has no effect on the other class.
     */
    public static transient volatile IncrementalChange $change;

    public permission() {
      init$0();
    }

    permission(Object[] args, InstantReloadException e)
    {
      init$1(args, e);
    }

    // Dispatches a superclass method call selected by the hash of its signature.
    public static Object access$super(permission instance, String signature, Object... args) {
      try {
        Object result;
        // Same hash table as Manifest.access$super; only the class name in the error message
        // differs.
        switch (signature.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          instance.super$finalize();
          result = null;
          break;
        case -1166127280:
          instance.super$notify();
          result = null;
          break;
        case -1021472056:
          instance.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          instance.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = instance.super$getClass();
          break;
        case 244142972:
          instance.super$wait();
          result = null;
          break;
        case 1403628309:
          {
            int hashCode = instance.super$hashCode();
            result = new Integer(hashCode);
            break;
          }
        case 1814730534:
          {
            boolean equals = instance.super$equals(args[0]);
            result = new Boolean(equals);
            break;
          }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/Manifest$permission"));
        }
        return result;
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    private void init$0() {
      IncrementalChange change = $change;
      if (change != null) {
        Object[] args = new Object[1];
        args[0] = args;
        init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args),
            null);
      }
      if (change != null) {
        change._access$dispatch("init$body.(Lcom/dordalor/im/Manifest$permission;)V", new Object[] { this });
      }
    }

    private void init$1(Object[] args, InstantReloadException e) {
      String signature = (String) args[0];
      switch (signature.hashCode()) {
      case -1968665286:
        break;
      // This accepted hash differs from the one in Manifest.init$1, so a signature accepted by one
      // class is rejected by the other.
      case 157235224:
        init$0();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/Manifest$permission"));
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Each wrapper is private and reached only through access$super, and calls Object's method
     * directly on this instance.
     */
    private String super$toString() {
      return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
      super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
      super.finalize();
    }

    private void super$notify() {
      super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
      super.wait(timeout);
    }

    private void super$notifyAll() {
      super.notifyAll();
    }

    private Class super$getClass() {
      return super.getClass();
    }

    private void super$wait() throws InterruptedException {
      super.wait();
    }

    private int super$hashCode() {
      return super.hashCode();
    }

    private boolean super$equals(Object other) {
      return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
    }
  }

  /**
   * Same wrappers as in permission, here for Manifest instances.
   */
  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException {
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$notify() {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException {
    super.wait(timeout);
  }

  private void super$notifyAll() {
    super.notifyAll();
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  /**
   * Manifest does not implement Cloneable, so Object.clone throws CloneNotSupportedException here.
   */
  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
