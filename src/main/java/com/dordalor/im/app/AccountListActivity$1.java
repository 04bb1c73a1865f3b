/*
 * Handles a click in one of the activity's dialogs by the clicked index. Index 1 goes to the
 * activity's access$000 accessor. Indices 0 and 2 open showSetupAccountForm with a null username
 * and password. Index 3 opens it with an empty username, the literal "password" and a true last
 * flag. Each form call takes its entry from the activity's access$100 array at the same index, so
 * that array needs at least four entries for index 3. When Instant Run has set $change, the
 * constructor and onClick dispatch to it instead, and access$super with the super$ helpers lets a
 * swapped body reach Object's methods.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class AccountListActivity$1 implements DialogInterface.OnClickListener {

  // Set by Instant Run to redirect calls to a hot-swapped implementation
  public static transient volatile IncrementalChange $change;

  /**
   * Stores the owning activity in this$0 first, so onClick always has it. When $change is set, the
   * init$args and init$body dispatches let a swapped version run its own constructor steps.
   */
  public AccountListActivity$1(AccountListActivity activity) {
    // Reads the volatile field once into a local, so both checks below agree even if Instant Run
    // swaps $change meanwhile.
    IncrementalChange incrementalChange = AccountListActivity$1.$change;
    this.this$0 = activity;
    if (incrementalChange != null) {
      Object[] initArgs = new Object[2];
      initArgs[0] = initArgs;
      initArgs[1] = activity;
      // The dispatch may rewrite entries of initArgs in place, so the activity is read back from
      // index 1 afterwards.
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/AccountListActivity;)Ljava/lang/Object;", initArgs);
      AccountListActivity updatedActivity = (AccountListActivity) initArgs[1];
      activity = updatedActivity;
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/AccountListActivity$1;Lcom/dordalor/im/app/AccountListActivity;)V", new Object[]{this, activity});
    }
  }

  //{{{ Variables
  public final AccountListActivity this$0;
  //}}}

  // Implementation of android.content.DialogInterface.OnClickListener

  //{{{ onClick() method
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Same single read of $change as in the constructor; a non-null value replaces the whole body
    // below.
    IncrementalChange incrementalChange = AccountListActivity$1.$change;
    if (incrementalChange != null) {
      // which is boxed into an Integer because the dispatch takes an Object array.
      incrementalChange._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
    } else {
      // Index 1 never touches the access$100 array, so it works even if that array is short.
      if (which == 1) {
        AccountListActivity.access$000(this$0);
      } else if (which == 2 || which == 0) {
        // Both credentials stay null for indices 0 and 2, so the form starts without a username or
        // password.
        String username = null;
        String password = null;
        // The same array entry goes in twice, as the first and fifth arguments, and the last flag
        // is false. For example, which = 2 passes access$100[2] in both places.
        this$0.showSetupAccountForm(AccountListActivity.access$100(this$0)[which], username, password, false, AccountListActivity.access$100(this$0)[which], false);
      } else if (which == 3) {
        String username = "";
        String passwordPlaceholder = "password";
        // Unlike indices 0 and 2, this passes an empty username, a fixed password string and true
        // as the last flag.
        this$0.showSetupAccountForm(AccountListActivity.access$100(this$0)[which], username, passwordPlaceholder, false, AccountListActivity.access$100(this$0)[which], true);
      }
    }
  }
  //}}}

  // Instant Run constructor redirection target, selected by the signature hash
  /*package*/ AccountListActivity$1(Object[] args, InstantReloadException reloadException) {
// args[0] carries the constructor signature string; its hashCode picks the case below.
String signature = (String)args[0];
switch (signature.hashCode()) {
// This case leaves this$0 null, so onClick must not run on an instance built this way.
case -1968665286: this$0 = null; return;
case -1032575261: this$0 = (AccountListActivity) args[1]; return;
}
// An unknown signature fails loudly with the signature, its hash and the class path, rather than
// leaving a half-built object.
throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/AccountListActivity$1" }));
}

  // Lets Instant Run patches invoke superclass methods by signature
  public static Object access$super(AccountListActivity$1 instance, String methodSignature, Object... args) {
    try {
      Object result;
      // Switches on the signature's hashCode. Numeric arguments arrive boxed and are unboxed
      // through Number, so any numeric box type works.
      switch (methodSignature.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -1600833221:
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
          // The int is boxed because every path stores into the Object result.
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
          // An unmatched signature throws InstantReloadException, naming the signature and its
          // hash.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/im/app/AccountListActivity$1"));
      }
      return result;
    } catch (Throwable throwable) {
      // Checked exceptions from wait, finalize or clone leave unchanged and unwrapped.
      throw rethrow$(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
    // RuntimeException return type lets callers write throw rethrow$(...).
    throw (T) thrown;
  }

  /**
   * A static method cannot call super on another instance, so each super$ helper forwards to
   * Object's own implementation for access$super.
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
