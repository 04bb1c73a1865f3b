/*
 * Moves the enclosing XmppConnection to LOGGING_IN after a network change, but only when
 * access$2300 reports SUSPENDED or access$2400 reports the DISCONNECTED ordinal. It then calls
 * debug, access$1202, setState and access$2500 on that same connection in a fixed order. When the
 * Instant Run hook $change is set, construction and run go through it instead. access$super and
 * the private super$ helpers expose the Object methods to reloaded code.
 */
package com.dordalor.im.plugin.xmpp;

import android.net.NetworkInfo;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.engine.ImConnection;

public class XmppConnection$11
  implements Runnable
{
  // Instant Run hook; when set, calls are redirected to the reloaded code
  public static transient volatile IncrementalChange $change;
  /**
   * The normal constructor stores the caller's argument even when the hook is active. The marker
   * constructor sets it from args[1] or leaves it null.
   */
  public final XmppConnection xmppConnection;
  
  public XmppConnection$11(XmppConnection connection)
  {
    IncrementalChange change = $change;
    xmppConnection = connection;
    // Starts as the caller's connection. The hook may replace args[1] during init$args, and the
    // value there afterwards goes to init$body.
    XmppConnection dispatchedConnection = connection;
    if (change != null)
    {
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = connection;
      Object[] superArgs = (Object[])change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/plugin/xmpp/XmppConnection;)Ljava/lang/Object;", args);
      dispatchedConnection = (XmppConnection)args[1];
      // the reloaded code names the constructor it expects to chain to
      String signature = (String)superArgs[0];
      int hash = signature.hashCode();
      // Only these two signature hashes are accepted; any other aborts with InstantReloadException
      // before init$body runs.
      if ((hash != -1968665286) && (hash != -1274985514)) {
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(hash), "com/dordalor/im/plugin/xmpp/XmppConnection$11"));
      }
      change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/XmppConnection$11;Lcom/dordalor/im/plugin/xmpp/XmppConnection;)V", new Object[] { this, dispatchedConnection });
    }
  }
  
  // Used by Instant Run to construct the object for reloaded code
  XmppConnection$11(Object[] args, InstantReloadException marker)
  {
    String signature = (String)args[0];
    // The second accepted hash takes the connection from args[1] and the first leaves the final
    // field null. Every other hash throws, so the field is set on each completed path.
    switch (signature.hashCode())
    {
    case -1968665286:
      xmppConnection = null;
      break;
    case -1274985514:
      xmppConnection = (XmppConnection)args[1];
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$11"));
    }
  }
  
  public void run()
  {
    IncrementalChange change = $change;
    // With the hook set, the reloaded run takes over and neither state test runs. Otherwise the
    // tests are joined by ||: a SUSPENDED connection proceeds whatever the network value, and
    // access$2400 is only called when the state is not SUSPENDED. Its int result is compared with
    // an ordinal, not a State object.
    if (change != null) {
      change._access$dispatch("run.()V", new Object[] { this });
    } else if ((XmppConnection.access$2300(xmppConnection) == ImConnection.SUSPENDED) || (XmppConnection.access$2400(xmppConnection) == NetworkInfo.State.DISCONNECTED.ordinal())) {
      // Acts only when access$2300 returns SUSPENDED or access$2400 returns the ordinal of
      // NetworkInfo.State.DISCONNECTED. Otherwise run does nothing and the connection is left
      // untouched.
      xmppConnection.debug(XmppConnection.TAG, "network type changed");
      // Order matters to callers of the state: the flag is cleared and LOGGING_IN is set before
      // access$2500 runs.
      XmppConnection.access$1202(xmppConnection, false);
      xmppConnection.setState(ImConnection.LOGGING_IN, null);
      // Runs last, after setState has already recorded LOGGING_IN. Nothing is caught, so an
      // exception here propagates out of run to whatever executes this Runnable.
      XmppConnection.access$2500(xmppConnection);
    }
  }
  
  // Lets reloaded code call the superclass implementations
  public static Object access$super(XmppConnection$11 target, String method, Object... args)
  {
    try
    {
      Object result;
      // Dispatches on the hash of the signature string. Each case calls the matching super$
      // helper, boxes primitive results, and returns null for void methods.
      switch (method.hashCode())
      {
      case -2128160755:
        result = target.super$toString();
        break;
      case -1600833221:
        // Arguments arrive as boxed Number objects, so Integer 500 and Long 500L give the same
        // long timeout.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$11"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Checked exceptions such as InterruptedException from wait leave as the same object, not
      // wrapped.
      throw rethrow(undeclared);
    }
  }
  
  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
    // return type only lets callers write throw rethrow(...); the method never returns normally.
    throw (T)thrown;
  }
  
  /**
   * Private wrappers are needed because a super call can only be written inside this class;
   * access$super reaches them through its target argument.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }
  
  private void super$finalize() throws Throwable
  {
    super.finalize();
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private void super$wait(long timeout) throws InterruptedException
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
  
  private void super$wait() throws InterruptedException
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
  
  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
