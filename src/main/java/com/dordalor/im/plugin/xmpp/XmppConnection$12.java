/*
 * TimerTask that drains queued Presence packets from the enclosing XmppConnection and reports the
 * matching contacts in one batch. run takes each presence from the queue returned by access$700
 * and turns it into a Contact through access$600. It then passes the non-null results as one array
 * to notifyContactsPresenceUpdated on the object from access$500. When the Instant Run hook
 * $change is set, it takes over construction and run. access$super with the private super$ helpers
 * exposes the TimerTask and Object methods to reloaded code.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.engine.Contact;

import java.util.ArrayList;
import java.util.TimerTask;

import org.jivesoftware.smack.packet.Presence;

public class XmppConnection$12
  extends TimerTask
{
  // Instant Run hook; when set, calls are redirected to the reloaded code
  public static transient volatile IncrementalChange $change;
  /**
   * Read on every run to reach the queue, the conversion and the notification target; set once by
   * a constructor.
   */
  public final XmppConnection xmppConnection;
  
  public XmppConnection$12(XmppConnection connection)
  {
    IncrementalChange change = $change;
    xmppConnection = connection;
    // Starts as the caller's connection. The hook may replace args[1] during init$args, and
    // init$body receives the value found there afterwards.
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
      // Only these two signature hashes are accepted; any other throws before init$body runs.
      if ((hash != -1515525643) && (hash != 1914060689)) {
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(hash), "com/dordalor/im/plugin/xmpp/XmppConnection$12"));
      }
      change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/XmppConnection$12;Lcom/dordalor/im/plugin/xmpp/XmppConnection;)V", new Object[] { this, dispatchedConnection });
    }
  }
  
  // Used by Instant Run to construct the object for reloaded code
  XmppConnection$12(Object[] args, InstantReloadException marker)
  {
    String signature = (String)args[0];
    // The first accepted hash takes the connection from args[1] and the second leaves the final
    // field null. Every other hash throws.
    switch (signature.hashCode())
    {
    case -1515525643:
      xmppConnection = (XmppConnection)args[1];
      break;
    case 1914060689:
      xmppConnection = null;
      break;
    default:
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$12"));
    }
  }
  
  public void run()
  {
    IncrementalChange change = $change;
    // With the hook unset, an empty queue at the start means no array is built and no notification
    // is sent, so a batch goes out only when at least one presence was queued.
    if (change != null)
    {
      change._access$dispatch("run.()V", new Object[] { this });
    }
    else if (XmppConnection.access$700(xmppConnection).size() > 0)
    {
      ArrayList<Contact> updatedContacts = new ArrayList<Contact>();
      // The queue is fetched again on each test and drained until peek returns null, so any
      // presence queued before peek finds it empty joins this batch.
      while (XmppConnection.access$700(xmppConnection).peek() != null)
      {
        Presence presence = XmppConnection.access$700(xmppConnection).pop();
        Contact contact = XmppConnection.access$600(xmppConnection, presence);
        // Presences for which access$600 gives null are dropped. For example, three queued
        // presences with one null result send an array of two contacts. If all three give null, an
        // empty array is still sent.
        if (contact != null) {
          updatedContacts.add(contact);
        }
      }
      // Sent once per run, after the queue is empty, with the contacts in the order they were
      // popped.
      XmppConnection.access$500(xmppConnection).notifyContactsPresenceUpdated(updatedContacts.toArray(new Contact[updatedContacts.size()]));
    }
  }
  
  // Lets reloaded code call the superclass implementations
  public static Object access$super(XmppConnection$12 target, String method, Object... args)
  {
    try
    {
      Object result;
      // Dispatches on the hash of the signature string. Each case calls one super$ helper and
      // returns null for void methods.
      switch (method.hashCode())
      {
      case -2128160755:
        result = target.super$toString();
        break;
      case -1929064749:
      {
        // TimerTask's long and boolean results are boxed as Long and Boolean, just like the Object
        // ones.
        long scheduledExecutionTime = target.super$scheduledExecutionTime();
        result = new Long(scheduledExecutionTime);
        break;
      }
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
      case 1887430149:
      {
        boolean cancel = target.super$cancel();
        result = new Boolean(cancel);
        break;
      }
      case 2025021518:
        result = target.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", method, Integer.valueOf(method.hashCode()), "com/dordalor/im/plugin/xmpp/XmppConnection$12"));
      }
      return result;
    }
    catch (Throwable undeclared)
    {
      // Checked exceptions such as InterruptedException from wait leave unwrapped.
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
   * access$super reaches them, including cancel and scheduledExecutionTime, through its target
   * argument.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  private long super$scheduledExecutionTime()
  {
    return super.scheduledExecutionTime();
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
  
  private boolean super$cancel()
  {
    return super.cancel();
  }
  
  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
