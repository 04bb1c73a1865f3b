/*
 * Records the dialog entry at the clicked index and then hands further work to a background
 * thread. onClick reads the activity's access$100 array at which, stores that entry through
 * access$202, and only then starts a new AccountListActivity$3$1 thread built from this listener.
 * Because the store comes before Thread.start, the Java memory model makes it visible to the new
 * thread. The listener returns right after starting the thread, so the dialog's thread is not held
 * up. $change, the redirection constructor and access$super let Instant Run swap these bodies.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class AccountListActivity$3 implements DialogInterface.OnClickListener {

  // Set by Instant Run to redirect calls to a hot-swapped implementation
  public static transient volatile IncrementalChange $change;

  /**
   * Keeps the activity in this$0 so onClick can read and write its state. With $change set, the
   * init dispatches run a swapped constructor body.
   */
  public AccountListActivity$3(AccountListActivity activity) {
    // A single read of the volatile field keeps both checks below on the same value.
    IncrementalChange incrementalChange = AccountListActivity$3.$change;
    this.this$0 = activity;
    if (incrementalChange != null) {
      Object[] initArgs = new Object[2];
      initArgs[0] = initArgs;
      initArgs[1] = activity;
      // Slot 1 of initArgs is read back afterwards because the dispatch may replace it.
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/AccountListActivity;)Ljava/lang/Object;", initArgs);
      AccountListActivity updatedActivity = (AccountListActivity) initArgs[1];
      activity = updatedActivity;
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/AccountListActivity$3;Lcom/dordalor/im/app/AccountListActivity;)V", new Object[]{this, activity});
    }
  }

  //{{{ Variables
  public final AccountListActivity this$0;
  //}}}

  // Implementation of android.content.DialogInterface.OnClickListener

  //{{{ onClick() method
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // When $change is non-null, the swapped onClick runs and no thread is started here.
    IncrementalChange incrementalChange = AccountListActivity$3.$change;
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
    } else {
      // which indexes access$100 directly, so it must be below that array's length or an
      // ArrayIndexOutOfBoundsException is thrown before the thread starts. For example, which = 0
      // stores access$100[0].
      AccountListActivity.access$202(this$0, AccountListActivity.access$100(this$0)[which]);
      // The thread receives this listener, and through its this$0 it can reach the activity.
      Thread thread = new AccountListActivity$3$1(this);
      // start runs the thread's work in parallel, and onClick returns without waiting for it.
      thread.start();
    }
  }
  //}}}

  // Instant Run constructor redirection target, selected by the signature hash
  /*package*/ AccountListActivity$3(Object[] args, InstantReloadException reloadException) {
// The signature in args[0] picks the fields to fill, by its hashCode.
String signature = (String)args[0];
switch (signature.hashCode()) {
// This case leaves this$0 null, so onClick would fail on such an instance.
case -1968665286: this$0 = null; return;
// This case binds the activity passed in args[1].
case -1385663643: this$0 = (AccountListActivity) args[1]; return;
}
// Any other signature throws, with its text, hash and this class path in the message.
throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/AccountListActivity$3" }));
}

  // Lets Instant Run patches invoke superclass methods by signature
  public static Object access$super(AccountListActivity$3 instance, String methodSignature, Object... args) {
    try {
      Object result;
      // Chooses an Object method by the hash of its signature. Void methods store null, while int
      // and boolean results are boxed.
      switch (methodSignature.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
          // The numeric arguments are unboxed through Number, so any numeric box type is accepted.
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
        case 1403628309: {
          int hashCode = instance.super$hashCode();
          // The hash is boxed because the shared result is an Object.
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          // An unknown signature throws InstantReloadException instead of returning null.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/im/app/AccountListActivity$3"));
      }
      return result;
    } catch (Throwable throwable) {
      // Checked exceptions such as InterruptedException pass through unchanged.
      throw rethrow$(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The erased cast throws the original throwable, and the RuntimeException return type lets
    // callers write throw.
    throw (T) thrown;
  }

  /**
   * Each super$ method forwards to Object's implementation, so the static access$super can reach
   * it.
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
