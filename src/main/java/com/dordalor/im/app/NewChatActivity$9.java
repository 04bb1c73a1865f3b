/*
 * Filters contacts as the user types or submits a query in an ActionBarSherlock SearchView. Both
 * callbacks check that access$1300 returns an object, pass the text to its filterContacts, and
 * move the object from access$1400 back to item 0 when it shows another item. Each entry point
 * first consults the static $change hook and hands off to _access$dispatch when one is set.
 * access$super, the super$ helpers, checkSuperConstructor and rethrow support that hook by
 * exposing inherited Object methods and reporting unknown names as InstantReloadException.
 */
package com.dordalor.im.app;

import com.actionbarsherlock.widget.SearchView;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$9
  implements SearchView.OnQueryTextListener
{
  /**
   * Each method reads this volatile hook into a local once, so all checks within one call agree.
   */
  public static transient volatile IncrementalChange $change;
  public final NewChatActivity this$0;

  public NewChatActivity$9(NewChatActivity activity)
  {
    IncrementalChange change = $change;
    // Set before the hook runs, so init$body sees this$0 already assigned.
    this.this$0 = activity;
    NewChatActivity restoredActivity;
    if (change != null) {
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = activity;
      Object[] superArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;)Ljava/lang/Object;", args);
      // The hook may replace slot 1, and init$body receives whatever is read back here.
      restoredActivity = (NewChatActivity) args[1];
      checkSuperConstructor(superArgs);
    } else {
      restoredActivity = activity;
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$9;Lcom/dordalor/im/app/NewChatActivity;)V", new Object[] { this, restoredActivity });
    }
  }

  /**
   * Returns true when the text was applied to a filter and false when access$1300 gives null, so
   * the SearchView knows whether the change was handled.
   */
  public boolean onQueryTextChange(String newText)
  {
    IncrementalChange change = $change;
    if (change != null) {
      // The hook must return a Boolean; its value is unboxed and becomes this method's answer.
      return ((Boolean)change._access$dispatch("onQueryTextChange.(Ljava/lang/String;)Z", new Object[] { this, newText })).booleanValue();
    }
    if (NewChatActivity.access$1300(this.this$0) != null) {
      NewChatActivity.access$1300(this.this$0).filterContacts(newText);
      // The current item is changed only if it is not already 0; for example item 2 becomes 0,
      // while item 0 gets no setCurrentItem call.
      if (NewChatActivity.access$1400(this.this$0).getCurrentItem() != 0)
        NewChatActivity.access$1400(this.this$0).setCurrentItem(0);
      return true;
    }
    return false;
  }

  /**
   * Applies the same filter and item reset as onQueryTextChange, but the result does not depend on
   * whether access$1300 gave an object.
   */
  public boolean onQueryTextSubmit(String query)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("onQueryTextSubmit.(Ljava/lang/String;)Z", new Object[] { this, query })).booleanValue();
    }
    if (NewChatActivity.access$1300(this.this$0) != null) {
      NewChatActivity.access$1300(this.this$0).filterContacts(query);
      if (NewChatActivity.access$1400(this.this$0).getCurrentItem() != 0)
        NewChatActivity.access$1400(this.this$0).setCurrentItem(0);
    }
    // true is returned even when nothing was filtered, so the submit counts as handled in every
    // case.
    return true;
  }

  // Instant Run names the constructor to chain to; anything else is rejected
  private static void checkSuperConstructor(Object[] args)
  {
    String name = (String) args[0];
    switch (name.hashCode()) {
      case -1968665286:
      // The only other accepted constructor hash; any unlisted name is thrown as
      // InstantReloadException.
      case -1152168885:
        break;
      default:
        throw rethrow(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
            name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/NewChatActivity$9")));
    }
  }

  /**
   * Maps methodName.hashCode() to one super$ helper, reads arguments through Number, boxes int and
   * boolean results, and returns null for void methods.
   */
  public static Object access$super(NewChatActivity$9 target, String methodName, Object... args)
  {
    try {
      Object result;
      switch (methodName.hashCode()) {
        case -2128160755:
          result = target.super$toString();
          break;
        case -1600833221:
          // Two-argument wait: args[0] becomes the long timeout and args[1] the int nanoseconds.
          target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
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
          target.super$wait(((Number) args[0]).longValue());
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
        case 1403628309: {
          int hashCode = target.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = target.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = target.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              methodName, Integer.valueOf(methodName.hashCode()), "com/dordalor/im/app/NewChatActivity$9"));
      }
      return result;
    } catch (Throwable undeclared) {
      // Checked exceptions from the helpers and the InstantReloadException from the default case
      // leave here unwrapped.
      throw rethrow(undeclared);
    }
  }

  /**
   * The generic cast is erased, so any Throwable is thrown unchanged past the compiler's
   * checked-exception rules; the return type only allows throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }

  /**
   * Each super$ helper forwards to the Object method of the same name, which access$super uses
   * from outside the instance.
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
