/*
 * Runs one heartbeat step for an XmppConnection: it logs the connection's current state, then
 * calls doHeartbeat with an interval captured when the runnable was built. The connection and
 * interval are final, so every run of one instance passes the same value. The static $change lets
 * an installed Instant Run patch take over construction and run. access$super and the super$
 * methods give that patch access to Object's methods.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class XmppConnection$9
  implements Runnable
{
  /**
   * Null unless a patch is installed. run and init$0 each read it once into a local.
   */
  public static transient volatile IncrementalChange $change;
  public final XmppConnection this$0;
  /**
   * Captured at construction and passed unchanged to doHeartbeat on every run.
   */
  public final long val$heartbeatInterval;
  
  public XmppConnection$9(XmppConnection connection, long heartbeatInterval)
  {
    this.this$0 = connection;
    // Both fields are set before init$0, so they hold their values even when a patch takes over.
    this.val$heartbeatInterval = heartbeatInterval;
    init$0(connection, heartbeatInterval);
  }
  
  // Used by Instant Run to continue construction with the constructor key returned by init$args.
  XmppConnection$9(Object[] args, InstantReloadException exception)
  {
    // Only a key hashing to 370413063 carries the connection in args[1] and the interval in
    // args[2].
    boolean ownConstructor = ((String)args[0]).hashCode() == 370413063;
    this.this$0 = ownConstructor ? (XmppConnection)args[1] : null;
    // For any other key the interval falls back to 0L and the connection to null.
    this.val$heartbeatInterval = ownConstructor ? ((Number)args[2]).longValue() : 0L;
    init$1(args, exception);
  }
  
  private void init$0(XmppConnection connection, long heartbeatInterval)
  {
    IncrementalChange change = $change;
    XmppConnection dispatchedConnection;
    if (change != null)
    {
      Object[] args = new Object[3];
      args[0] = args;
      args[1] = connection;
      // The long is boxed to fit the Object array. A patch may replace it, and it is read back
      // below through Number.
      args[2] = new Long(heartbeatInterval);
      Object[] result = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/plugin/xmpp/XmppConnection;J)Ljava/lang/Object;", args);
      dispatchedConnection = (XmppConnection)args[1];
      // Reassigns the parameter, so init$body receives the interval as the patch left it.
      heartbeatInterval = ((Number)args[2]).longValue();
      init$1(result, null);
    }
    else
    {
      dispatchedConnection = connection;
    }
    if (change != null) {
      // Boxed again for init$body, alongside this object and the possibly replaced connection.
      change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/XmppConnection$9;Lcom/dordalor/im/plugin/xmpp/XmppConnection;J)V", new Object[] { this, dispatchedConnection, new Long(heartbeatInterval) });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException exception)
  {
    String key = (String)args[0];
    // Keys are matched on hashCode. -1968665286 does nothing more, and 370413063 re-enters init$0
    // after unboxing args[2] through Number, so any boxed numeric type is accepted. Any other key
    // throws InstantReloadException.
    switch (key.hashCode())
    {
    case -1968665286: 
      break;
    case 370413063: 
      init$0((XmppConnection)args[1], ((Number)args[2]).longValue());
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { key, Integer.valueOf(key.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$9" }));
    }
  }
  
  @Override
  public void run()
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("run.()V", new Object[] { this });
    } else {
      // getState is read only for the log message, and doHeartbeat is called whatever the state
      // is.
      this.this$0.debug(XmppConnection.TAG, "heartbeat state = " + this.this$0.getState());
      // run keeps no state between calls, so each call repeats the same doHeartbeat invocation.
      this.this$0.doHeartbeat(this.val$heartbeatInterval);
    }
  }
  
  // Lets Instant Run patches reach the Object methods of this class.
  public static Object access$super(XmppConnection$9 target, String methodKey, Object... args)
  {
    try
    {
      Object result;
      // Selects an Object method by the hash of methodKey, which also separates the wait
      // overloads. An unrecognized key throws InstantReloadException.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodKey, Integer.valueOf(methodKey.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$9" }));
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      // Any throwable from those calls is rethrown unwrapped.
      throw rethrow$(undeclared$);
    }
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // Never actually returns. The declared RuntimeException exists so callers can put throw in
    // front of the call.
    throw (T)thrown;
  }
  
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long timeout, int nanos)
    throws InterruptedException
  {
    super.wait(timeout, nanos);
  }
  
  /**
   * Gives the patch access to the protected finalize.
   */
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
    return super.clone();
  }
}
