/*
 * Converts in both directions between the integer codes of Presence and a pair of an online flag
 * and an availability string. getOnlineStatus and getUserAvaibility split a code into that pair,
 * and getPresenceStatus joins a pair back into a code. For example, OFFLINE becomes false plus
 * "NOT_AVAILABLE", and that pair returns OFFLINE because the false flag wins. Without a patch,
 * getExtra returns null, requireAllPresenceValues returns false, and getPresenceStatus ignores its
 * map. Each method first checks the static $change and, when an Instant Run patch is installed,
 * returns what its _access$dispatch gives instead.
 */
package com.dordalor.im.plugin.xmpp;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.engine.Presence;
import com.dordalor.im.plugin.PresenceMapping;

import java.util.Map;

public class XmppPresenceMapping
  implements PresenceMapping
{
  /**
   * Stays null unless a patch is installed. Every public method reads it once and, if it is set,
   * passes boxed arguments to the patch.
   */
  public static transient volatile IncrementalChange $change;
  
  /**
   * The class has no fields, so the only construction work is the optional patch dispatch in
   * init$0.
   */
  public XmppPresenceMapping()
  {
    init$0();
  }
  
  /**
   * A new array is built on each call, so callers may change the returned array without affecting
   * later calls.
   */
  public int[] getSupportedPresenceStatus()
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (int[])change._access$dispatch("getSupportedPresenceStatus.()[I", new Object[] { this });
    }
    // Each of these codes round-trips to itself. For example, AWAY gives online plus DISCREET, and
    // getPresenceStatus(true, "DISCREET") gives AWAY again.
    return new int[] { Presence.AVAILABLE, Presence.AWAY, Presence.OFFLINE };
  }
  
  /**
   * The patch path casts the dispatch result to Boolean, so a patch returning anything else fails
   * with ClassCastException.
   */
  public boolean getOnlineStatus(int status)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("getOnlineStatus.(I)Z", new Object[] { this, new Integer(status) })).booleanValue();
    }
    // Any code other than OFFLINE counts as online, including codes missing from the supported list.
    return status != Presence.OFFLINE;
  }
  
  /**
   * Maps a code to the string that getPresenceStatus reads back. "AVAILABLE" is not one of the
   * strings getPresenceStatus checks, so it falls through to AVAILABLE there.
   */
  public String getUserAvaibility(int status)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("getUserAvaibility.(I)Ljava/lang/String;", new Object[] { this, new Integer(status) });
    }
    // Every code other than OFFLINE, AWAY and AVAILABLE gives null.
    switch (status)
    {
    // The default label comes first, but Java matches cases by value, so its position changes
    // nothing.
    default: 
      return null;
    case Presence.AWAY: 
      return "DISCREET";
    case Presence.OFFLINE: 
      return "NOT_AVAILABLE";
    case Presence.AVAILABLE: 
      return "AVAILABLE";
    }
  }
  
  /**
   * Gives null for every status, so callers get no extra values from this mapping.
   */
  public Map<String, Object> getExtra(int status)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (Map)change._access$dispatch("getExtra.(I)Ljava/util/Map;", new Object[] { this, new Integer(status) });
    }
    return null;
  }
  
  /**
   * Returns false on every call made without a patch.
   */
  public boolean requireAllPresenceValues()
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("requireAllPresenceValues.()Z", new Object[] { this })).booleanValue();
    }
    return false;
  }
  
  /**
   * allValues is passed to a patch but never read by the body below, so null is accepted there.
   */
  public int getPresenceStatus(boolean onlineStatus, String userAvailability, Map allValues)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Number)change._access$dispatch("getPresenceStatus.(ZLjava/lang/String;Ljava/util/Map;)I", new Object[] { this, new Boolean(onlineStatus), userAvailability, allValues })).intValue();
    }
    // Offline takes priority: when onlineStatus is false the availability string is ignored and
    // the result is OFFLINE.
    if (!onlineStatus) {
      return Presence.OFFLINE;
    }
    // The constant is the receiver of equals, so a null availability is accepted and falls through
    // to AVAILABLE.
    if ("NOT_AVAILABLE".equals(userAvailability)) {
      return Presence.DO_NOT_DISTURB;
    }
    if ("DISCREET".equals(userAvailability)) {
      return Presence.AWAY;
    }
    // Online with null, AVAILABLE or any unrecognized string gives AVAILABLE. For example, (true,
    // "NOT_AVAILABLE") gives DO_NOT_DISTURB, a code that getSupportedPresenceStatus does not list.
    return Presence.AVAILABLE;
  }
  
  // Used by Instant Run to continue construction with the constructor key returned by init$args.
  XmppPresenceMapping(Object[] args, InstantReloadException exception)
  {
    // With no fields to set, this constructor only checks the patch's key through init$1.
    init$1(args, exception);
  }
  
  // Lets Instant Run patches reach the Object methods of this class.
  public static Object access$super(XmppPresenceMapping mapping, String methodKey, Object... args)
  {
    try
    {
      Object result;
      // The hash of methodKey picks the Object method to run on mapping. int and boolean results
      // are boxed, and void ones return null. An unknown key throws InstantReloadException with
      // the key, its hash and this class path.
      switch (methodKey.hashCode())
      {
      case -2128160755: 
        result = mapping.super$toString();
        break;
      case -1600833221: 
        mapping.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
        result = null;
        break;
      case -1554832987: 
        mapping.super$finalize();
        result = null;
        break;
      case -1166127280: 
        mapping.super$notify();
        result = null;
        break;
      case -1021472056: 
        mapping.super$wait(((Number)args[0]).longValue());
        result = null;
        break;
      case -712101345: 
        mapping.super$notifyAll();
        result = null;
        break;
      case 201261558: 
        result = mapping.super$getClass();
        break;
      case 244142972: 
        mapping.super$wait();
        result = null;
        break;
      case 1403628309: 
        {
          int hashCode = mapping.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
      case 1814730534: 
        {
          boolean equals = mapping.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
      case 2025021518: 
        result = mapping.super$clone();
        break;
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodKey, Integer.valueOf(methodKey.hashCode()), "com/dordalor/im/plugin/xmpp/XmppPresenceMapping" }));
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      // Throwables from the super$ calls, checked ones included, pass out unchanged through
      // rethrow$.
      throw rethrow$(undeclared$);
    }
  }
  
  private void init$0()
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      Object[] args = new Object[1];
      args[0] = args;
      // init$1 checks the array returned by the patch before init$body runs.
      init$1((Object[])change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/dordalor/im/plugin/xmpp/XmppPresenceMapping;)V", new Object[] { this });
    }
  }
  
  private void init$1(Object[] args, InstantReloadException exception)
  {
    String key = (String)args[0];
    // Keys are matched by hash alone. -1968665286 stops here, 205263892 calls init$0 again, and
    // any other key throws.
    switch (key.hashCode())
    {
    case -1968665286: 
      break;
    case 205263892: 
      init$0();
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { key, Integer.valueOf(key.hashCode()), "com/dordalor/im/plugin/xmpp/XmppPresenceMapping" }));
    }
  }
  
  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown)
    throws T
  {
    // The unchecked cast is erased, so the throwable leaves unchanged and callers can write throw
    // rethrow$(...).
    throw (T)thrown;
  }
  
  /**
   * Each super$ helper calls Object's method through super, which the static access$super cannot
   * do itself.
   */
  private String super$toString()
  {
    return super.toString();
  }
  
  /**
   * Object.wait needs the current thread to hold this object's monitor; otherwise it throws
   * IllegalMonitorStateException.
   */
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
    // Throws CloneNotSupportedException because this class does not implement Cloneable.
    return super.clone();
  }
}
