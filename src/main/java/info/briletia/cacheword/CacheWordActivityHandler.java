/*
 * Ties a CacheWordHandler to an activity's lifecycle: onResume connects to the service and onPause
 * disconnects, so callers invoke them from the matching activity callbacks. Each method first
 * reads the static $change; when it is set, the call goes to it through _access$dispatch with a
 * signature string and the receiver, and the normal body is skipped. The second constructor and
 * access$super let reloaded code build instances and reach superclass methods by the hash of a
 * signature string.
 */
package info.briletia.cacheword;

import android.content.Context;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.security.GeneralSecurityException;

public class CacheWordActivityHandler
  extends CacheWordHandler
{
  /**
   * Shared by all instances; when non-null, every method here forwards to it instead of running
   * its own body. Volatile makes a newly set value visible to other threads, and transient keeps
   * it out of serialized state.
   */
  public static transient volatile IncrementalChange $change;
  
  public CacheWordActivityHandler(Context context, ICacheWordSubscriber sub)
  {
    // Java requires the superclass constructor to run first, so only the rest of this body can be
    // replaced by the dispatch below.
    super(context, sub);
    // Read once into a local so the null check and the dispatch use the same value even if the
    // field changes in between.
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("init$body.(Linfo/briletia/cacheword/CacheWordActivityHandler;Landroid/content/Context;Linfo/briletia/cacheword/ICacheWordSubscriber;)V", new Object[] { this, context, sub });
    }
  }
  
  public void onPause()
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("onPause.()V", new Object[] { this });
    } else {
      // Releases the connection made by onResume; a paused activity that skips this stays
      // connected.
      disconnect();
    }
  }
  
  public void onResume() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("onResume.()V", new Object[] { this });
    } else {
      connectToService();
    }
  }
  
  CacheWordActivityHandler(Object[] args, InstantReloadException exception)
  {
    // checkConstructorArgs runs inside the super call, so an unknown signature fails before any
    // superclass code runs. args[0] is the signature, and args[1] and args[2] are the context and
    // subscriber.
    super((Context) checkConstructorArgs(args)[1], (ICacheWordSubscriber) args[2]);
    // This class's own constructor also runs the reloaded constructor body
    if (((String) args[0]).hashCode() == -196979484) {
      IncrementalChange change = $change;
      if (change != null) {
        change._access$dispatch("init$body.(Linfo/briletia/cacheword/CacheWordActivityHandler;Landroid/content/Context;Linfo/briletia/cacheword/ICacheWordSubscriber;)V", new Object[] { this, args[1], args[2] });
      }
    }
  }
  
  // Accepts only the constructor signature hashes known to this class
  private static Object[] checkConstructorArgs(Object[] args) {
    String signature = (String) args[0];
    switch (signature.hashCode()) {
    // Both hashes build the superclass part, but only the second one also runs this class's body
    // in the constructor above; with the first, the dispatch is skipped.
    case -1866571725: 
    case -196979484: 
      return args;
    default: 
      throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "info/briletia/cacheword/CacheWordActivityHandler" })));
    }
  }
  
  // Lets reloaded code call the superclass methods by their signature hash
  public static Object access$super(CacheWordActivityHandler handler, String signature, Object... args) {
    try {
      Object result;
      // A `super.` call can't be made from another class, so each case calls a private super$
      // helper. Primitive results are boxed into Integer or Boolean, and void methods yield null.
      switch (signature.hashCode()) {
      case -2139866505: 
        handler.super$connectToService();
        result = null;
        break;
      case -2128160755: 
        result = handler.super$toString();
        break;
      case -1600833221: 
        // Numeric arguments arrive boxed, so they are read through Number, which accepts any
        // numeric wrapper.
        handler.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
        result = null;
        break;
      case -1554832987: 
        handler.super$finalize();
        result = null;
        break;
      case -1166127280: 
        handler.super$notify();
        result = null;
        break;
      case -1021472056: 
        handler.super$wait(((Number) args[0]).longValue());
        result = null;
        break;
      case -732815521: 
        {
          boolean locked = handler.super$isLocked();
          result = new Boolean(locked);
          break;
        }
      case -712101345: 
        handler.super$notifyAll();
        result = null;
        break;
      case -432400192: 
        result = handler.super$getCachedSecrets();
        break;
      case -419050980: 
        handler.super$setTimeoutMinutes(((Number) args[0]).intValue());
        result = null;
        break;
      case -371380445: 
        handler.super$disconnect();
        result = null;
        break;
      case -224643888: 
        result = handler.super$getEncryptionKey();
        break;
      case -55877714: 
        {
          int timeoutMinutes = handler.super$getTimeoutMinutes();
          result = new Integer(timeoutMinutes);
          break;
        }
      case 201261558: 
        result = handler.super$getClass();
        break;
      case 244142972: 
        handler.super$wait();
        result = null;
        break;
      case 557357816: 
        // The argument is cast directly, so a wrongly typed value throws ClassCastException, which
        // the catch below passes on.
        handler.super$setCachedSecrets((ICachedSecrets) args[0]);
        result = null;
        break;
      case 1315157595: 
        handler.super$setPassphrase((char[]) args[0]);
        result = null;
        break;
      case 1403628309: 
        {
          int hashCode = handler.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
      case 1814730534: 
        {
          boolean equals = handler.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
      case 2025021518: 
        result = handler.super$clone();
        break;
      case 2049095973: 
        handler.super$manuallyLock();
        result = null;
        break;
      // An unknown hash throws InstantReloadException, which the catch rethrows unchanged.
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "info/briletia/cacheword/CacheWordActivityHandler" }));
      }
      return result;
    } catch (Throwable thrown) {
      // Checked exceptions such as InterruptedException or GeneralSecurityException leave
      // unwrapped, because rethrow$ gets round Java's checked-exception rule.
      throw rethrow$(thrown);
    }
  }
  
  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as it is. The RuntimeException
    // return type only lets callers write `throw rethrow$(...)`.
    throw (T) thrown;
  }
  
  /**
   * Each super$ helper exposes one superclass or Object method to access$super and declares the
   * same checked exceptions as that method.
   */
  private void super$connectToService() {
    super.connectToService();
  }
  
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
  
  private boolean super$isLocked() {
    return super.isLocked();
  }
  
  private void super$notifyAll() {
    super.notifyAll();
  }
  
  private ICachedSecrets super$getCachedSecrets() {
    return super.getCachedSecrets();
  }
  
  private void super$setTimeoutMinutes(int minutes) throws IllegalStateException {
    super.setTimeoutMinutes(minutes);
  }
  
  private void super$disconnect() {
    super.disconnect();
  }
  
  private byte[] super$getEncryptionKey() {
    return super.getEncryptionKey();
  }
  
  private int super$getTimeoutMinutes() throws IllegalStateException {
    return super.getTimeoutMinutes();
  }
  
  private Class super$getClass() {
    return super.getClass();
  }
  
  private void super$wait() throws InterruptedException {
    super.wait();
  }
  
  private void super$setCachedSecrets(ICachedSecrets secrets) {
    super.setCachedSecrets(secrets);
  }
  
  private void super$setPassphrase(char[] passphrase) throws GeneralSecurityException {
    super.setPassphrase(passphrase);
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
  
  private void super$manuallyLock() {
    super.manuallyLock();
  }
}
