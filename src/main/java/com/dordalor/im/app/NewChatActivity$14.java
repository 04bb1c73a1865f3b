/*
 * Shows a two-button alert asking the user to approve or decline a subscription request from a
 * given sender. The constructor captures the activity, the sender and a provider id. run builds
 * the dialog on the activity, formats the prompt with the sender, and wires the positive button to
 * NewChatActivity$14$2 and the negative one to NewChatActivity$14$1. Each of those listeners reads
 * the captured fields back when pressed. Every method defers to the static $change hook when one
 * is installed, and access$super routes that hook's calls to Object's methods.
 */
package com.dordalor.im.app;

import android.app.AlertDialog;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$14 implements Runnable {
  /**
   * One hook shared by all instances; volatile so a newly installed hook is seen across threads.
   */
  public static transient volatile IncrementalChange $change;
  public final NewChatActivity this$0;
  /**
   * Sender shown in the prompt text and later passed to approve or decline.
   */
  public final String val$subFrom;
  /**
   * Provider id passed unchanged to the approve or decline call.
   */
  public final long val$subProviderId;

  public NewChatActivity$14(NewChatActivity activity,
      String subFrom, long subProviderId) {
    // Held in a local so both constructor checks act on the same hook.
    IncrementalChange change = $change;
    this.this$0 = activity;
    this.val$subFrom = subFrom;
    this.val$subProviderId = subProviderId;
    if (change != null) {
      // A hot-swapped patch may replace the constructor arguments in place.
      Object[] args = new Object[4];
      args[0] = args;
      args[1] = activity;
      args[2] = subFrom;
      // The long must be boxed to fit the Object array; after the hook returns it is unboxed again
      // through Number.
      args[3] = new Long(subProviderId);
      change._access$dispatch(
          "init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;Ljava/lang/String;J)Ljava/lang/Object;",
          args);
      activity = (NewChatActivity) args[1];
      subFrom = (String) args[2];
      subProviderId = ((Number) args[3]).longValue();
    }
    // Called only after all three fields are assigned, with the possibly replaced arguments.
    if (change != null)
      change._access$dispatch(
          "init$body.(Lcom/dordalor/im/app/NewChatActivity$14;Lcom/dordalor/im/app/NewChatActivity;Ljava/lang/String;J)V",
          new Object[] { this, activity, subFrom,
              new Long(subProviderId) });
  }

  /**
   * Creates and shows a dialog, so it has to run on a thread allowed to touch the UI.
   */
  @Override
  public void run() {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("run.()V", new Object[] { this });
      // With a hook present, no dialog is built here.
      return;
    }
    // Each run builds and shows a new dialog, so running this twice shows two prompts.
    // subscription_prompt is formatted with the sender as its argument. Both button listeners are
    // given this Runnable so they can reach its fields.
    new AlertDialog.Builder(this.this$0).setTitle(
        this.this$0.getString(R.string.subscription_prompt_title))
        .setMessage(
            this.this$0.getString(R.string.subscription_prompt, this.val$subFrom))
        .setPositiveButton(R.string.approve, new NewChatActivity$14$2(this))
        .setNegativeButton(R.string.decline, new NewChatActivity$14$1(this)).create()
        .show();
  }

  // Routes superclass calls from patched code, keyed by the hash of the method signature.
  public static Object access$super(NewChatActivity$14 o, String s, Object... os) {
    try {
      Object result;
      // Selects the Object method by the int hash of s; results of hashCode and equals are boxed,
      // and void helpers give null.
      switch (s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
        case -1600833221:
          // Timeout and nanos are unboxed through Number, so any boxed numeric type is accepted.
          o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
          result = null;
          break;
        case -1554832987:
          o.super$finalize();
          result = null;
          break;
        case -1166127280:
          o.super$notify();
          result = null;
          break;
        case -1021472056:
          o.super$wait(((Number) os[0]).longValue());
          result = null;
          break;
        case -712101345:
          o.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = o.super$getClass();
          break;
        case 244142972:
          o.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = o.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = o.super$equals(os[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = o.super$clone();
          break;
        // Unknown hashes throw InstantReloadException naming the string and this class.
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/NewChatActivity$14"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Any throwable, checked or not, is passed on unchanged via rethrow$.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The generic cast is unchecked and erased, so the throwable escapes as itself; the declared
    // return exists only to allow throw at the call site.
    throw (T) thrown;
  }

  /**
   * These bridges let the static access$super call Object's implementation on o, which a static
   * method cannot do with super directly.
   */
  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long p0, int p1) throws InterruptedException {
    super.wait(p0, p1);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$notify() {
    super.notify();
  }

  private void super$wait(long p0) throws InterruptedException {
    super.wait(p0);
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

  private boolean super$equals(Object p0) {
    return super.equals(p0);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
