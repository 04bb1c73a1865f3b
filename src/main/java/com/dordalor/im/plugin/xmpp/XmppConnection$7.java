/*
 * Acts on one XmppConnection only when it finds it in the SUSPENDED state that XmppConnection$8
 * sets. Each method reads the static $change once and, when an Instant Run patch is installed
 * there, hands the call to the patch's _access$dispatch with a signature string instead of running
 * its own body. The constructor stores the connection before calling init$0, and init$1 checks the
 * key that a patch returns. access$super and the private super$ methods let such a patch call this
 * object's Object methods.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.engine.ImConnection;

/**
 * Runnable bound to one connection. When run in state SUSPENDED it moves the connection to
 * LOGGING_IN and calls access$1300; in any other state it does nothing.
 */
public class XmppConnection$7
  implements Runnable
{
  /**
   * When non-null, run and init$0 route their work through this patch. Each copies it to a local
   * first, so one call sees a single value even if the field is swapped meanwhile.
   */
  public static transient volatile IncrementalChange $change;
  public final XmppConnection this$0;
  
  public XmppConnection$7(XmppConnection connection)
  {
    // Assigned before init$0, so this$0 is already set if a patch's init$body runs.
    this.this$0 = connection;
    init$0(connection);
  }
  
  // Used by Instant Run to continue construction with the constructor key returned by init$args.
  XmppConnection$7(Object[] args, InstantReloadException exception)
  {
    // Only a key hashing to 1878501407 is taken to carry the connection in args[1]. Any other key
    // leaves this$0 null before init$1 checks the key.
    this.this$0 = (((String)args[0]).hashCode() == 1878501407) ? (XmppConnection)args[1] : null;
    init$1(args, exception);
  }
  
  private void init$0(XmppConnection connection)
  {
    IncrementalChange change = $change;
    XmppConnection dispatchedConnection;
    if (change != null)
    {
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = connection;
      // The patch receives the argument array and returns one whose first element is the key that
      // init$1 checks.
      Object[] result = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/plugin/xmpp/XmppConnection;)Ljava/lang/Object;", args);
      // The connection is read back from args, so if the patch replaced args[1], init$body gets
      // the replacement.
      dispatchedConnection = (XmppConnection)args[1];
      init$1(result, null);
    }
    else
    {
      dispatchedConnection = connection;
    }
    if (change != null) {
      // Runs the patched constructor body with this object and that connection. With no patch,
      // init$0 does nothing beyond the copy above.
      change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/XmppConnection$7;Lcom/dordalor/im/plugin/xmpp/XmppConnection;)V", new Object[] { this, dispatchedConnection });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException exception)
  {
    String key = (String)args[0];
    // Keys are matched by hashCode alone. A hash of -1968665286 ends here with no further step,
    // 1878501407 re-enters init$0 with args[1], and anything else throws.
    switch (key.hashCode())
    {
    case -1968665286: 
      break;
    case 1878501407: 
      init$0((XmppConnection)args[1]);
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { key, Integer.valueOf(key.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$7" }));
    }
  }
  
  @Override
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("run.()V", new Object[] { this });
    } else if (this.this$0.getState() == ImConnection.SUSPENDED) {
      this.this$0.debug(XmppConnection.TAG, "reestablish");
      // The state is already LOGGING_IN when access$1300 runs.
      this.this$0.setState(ImConnection.LOGGING_IN, null);
      XmppConnection.access$1300(this.this$0);
    }
  }
  
  // Lets Instant Run patches reach the Object methods of this class.
  public static Object access$super(XmppConnection$7 target, String methodKey, Object... args)
  {
    try
    {
      Object result;
      // The hash of methodKey picks the Object method and also tells the two wait overloads apart.
      // Arguments are unboxed through Number, so any boxed numeric type works. int and boolean
      // results are boxed, void calls give null, and an unknown key throws InstantReloadException.
      switch (methodKey.hashCode())
      {
      case -2128160755: 
        result = target.super$toString();
        break;
      case -1600833221: 
        target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
        result = null;
        break;
      case -1554832987: 
        target.super$finalize();
        result = null;
        break;
      case -1166127280: 
        target.super$notify();
        result = null;
        break;
      case -1021472056: 
        target.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case -712101345: 
        target.super$notifyAll();
        result = null;
        break;
      case 201261558: 
        result = target.super$getClass();
        break;
      case 244142972: 
        target.super$wait();
        result = null;
        break;
      case 1403628309: 
        {
          int hashCode = target.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
      case 1814730534: 
        {
          boolean equals = target.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
      case 2025021518: 
        result = target.super$clone();
        break;
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodKey, Integer.valueOf(methodKey.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$7" }));
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      // Whatever the super$ call throws, checked or not, leaves unchanged through rethrow$, so
      // access$super needs no throws clause.
      throw rethrow$(undeclared$);
    }
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The cast to T is erased, so no ClassCastException occurs and the original throwable
    // propagates. The RuntimeException return type lets callers write throw rethrow$(...).
    throw (T)thrown;
  }
  
  /**
   * Each super$ method calls the Object implementation through super, which access$super cannot do
   * from its static context.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long timeout, int nanos)
    throws InterruptedException
  {
    super.wait(timeout, nanos);
  }
  
  private void super$finalize()
    throws Throwable
  {
    super.finalize();
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private void super$wait(long timeout)
    throws InterruptedException
  {
    super.wait(timeout);
  }
  
  private void super$notifyAll()
  {
    super.notifyAll();
  }
  
  private Class super$getClass()
  {
    return super.getClass();
  }
  
  private void super$wait()
    throws InterruptedException
  {
    super.wait();
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
  
  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    // Object.clone throws CloneNotSupportedException here because this class does not implement
    // Cloneable, and access$super passes it out through rethrow$.
    return super.clone();
  }
}
