/*
 * Handles the approve choice of a subscription prompt: on click, it tells the activity held by the
 * enclosing Runnable to approve the subscription. It uses the provider id and sender that Runnable
 * captured. The constructor stores the Runnable, and the captured values are read only when the
 * click arrives. Each method checks the static $change hook before doing anything and, if a hook
 * is present, forwards the call to it. access$super with its super$ helpers lets the hook invoke
 * Object's methods on this instance.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$14$2 implements DialogInterface.OnClickListener {
  /**
   * Static so a single hook governs all instances; volatile so its replacement is visible across
   * threads.
   */
  public static transient volatile IncrementalChange $change;
  /**
   * Source of the activity, provider id and sender used when approving.
   */
  public final NewChatActivity$14 this$1;

  public NewChatActivity$14$2(NewChatActivity$14 outer) {
    // Taken once so the two hook checks in this constructor cannot see different values.
    IncrementalChange change = $change;
    this.this$1 = outer;
    if (change != null) {
      // A hot-swapped patch may replace the constructor arguments in place.
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = outer;
      change._access$dispatch(
          "init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity$14;)Ljava/lang/Object;",
          args);
      outer = (NewChatActivity$14) args[1];
    }
    // The body hook gets this instance with its field already set, plus the possibly replaced
    // argument.
    if (change != null) {
      change._access$dispatch(
          "init$body.(Lcom/dordalor/im/app/NewChatActivity$14$2;Lcom/dordalor/im/app/NewChatActivity$14;)V",
          new Object[] { this, outer });
    }
  }

  /**
   * The button index is ignored; the listener approves whenever it is invoked.
   */
  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch(
          "onClick.(Landroid/content/DialogInterface;I)V", new Object[] {
              this, dialog, new Integer(whichButton) });
      // Skips the approve call when a hook handled the click.
      return;
    }
    // Provider id comes before sender, in the same order the decline listener uses.
    this.this$1.this$0.approveSubscription(this.this$1.val$subProviderId,
        this.this$1.val$subFrom);
  }

  // Routes superclass calls from patched code, keyed by the hash of the method signature.
  public static Object access$super(NewChatActivity$14$2 o, String s, Object... os) {
    try {
      Object result;
      // Switches on the int hash of s to pick one super$ helper; void helpers give null, while
      // hashCode and equals results are boxed as Integer and Boolean.
      switch (s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
        case -1600833221:
          // Boxed arguments are read through Number, e.g. a Long 500 and an Integer 0 become
          // wait(500, 0).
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
        // An unrecognised hash is reported with the string, its hash and this class name.
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/NewChatActivity$14$2"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Re-raises the original throwable so checked exceptions keep their type without a throws
      // clause here.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked, erased cast lets the original throwable pass unchanged; the return value is
    // never produced.
    throw (T) thrown;
  }

  /**
   * Private bridges like this give the static dispatcher a way to run Object's version of each
   * method on o.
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
