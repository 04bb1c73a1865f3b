/*
 * Feeds the activity's account list from a content query through the LoaderManager callbacks.
 * onCreateLoader builds a CursorLoader over the captured val$uri with the activity's access$500
 * projection. It selects rows whose category equals Imps.IMPS_CATEGORY and whose account_username
 * is not null, sorted by name ascending. The LoaderManager then calls onLoadFinished with each new
 * cursor, which is swapped into the object from access$600. When the data goes away, onLoaderReset
 * swaps in null so that object stops using the old cursor. The constructor captures the activity
 * and uri, and the Instant Run hooks can redirect each callback.
 */
package com.dordalor.im.app;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.provider.Imps;

public class AccountListActivity$4 implements LoaderManager.LoaderCallbacks<Cursor> {

  // Set by Instant Run to redirect calls to a hot-swapped implementation
  public static transient volatile IncrementalChange $change;

  /**
   * Captures the activity and the content uri. Both fields are final, so every loader this object
   * creates queries the same uri.
   */
  public AccountListActivity$4(AccountListActivity activity, Uri uri) {
    // One read of the volatile $change serves both checks in the constructor.
    IncrementalChange incrementalChange = AccountListActivity$4.$change;
    this.this$0 = activity;
    this.val$uri = uri;
    if (incrementalChange != null) {
      Object[] initArgs = new Object[3];
      initArgs[0] = initArgs;
      initArgs[1] = activity;
      initArgs[2] = uri;
      // The dispatch may replace slots 1 and 2, so both arguments are read back from initArgs
      // afterwards.
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/AccountListActivity;Landroid/net/Uri;)Ljava/lang/Object;", initArgs);
      AccountListActivity updatedActivity = (AccountListActivity) initArgs[1];
      Uri updatedUri = (Uri) initArgs[2];
      activity = updatedActivity;
      uri = updatedUri;
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/AccountListActivity$4;Lcom/dordalor/im/app/AccountListActivity;Landroid/net/Uri;)V", new Object[]{this, activity,uri});
    }
  }

  //{{{ Variables
  public final AccountListActivity this$0;
  /**
   * The content uri that every loader created here queries.
   */
  public final Uri val$uri;
  //}}}

  // Implementation of
  // android.support.v4.app.LoaderManager.LoaderCallbacks<Cursor>

  //{{{ onCreateLoader() method
  public Loader < Cursor > onCreateLoader(int id, Bundle args) {
    // The id and args are not used by the local body, so every id gets the same query.
    IncrementalChange incrementalChange = AccountListActivity$4.$change;
    if (incrementalChange != null) {
      // The int id is boxed for the Object array, and the result is cast back to Loader.
      return (Loader)incrementalChange._access$dispatch("onCreateLoader.(ILandroid/os/Bundle;)Landroid/support/v4/content/Loader;", new Object[]{this, new Integer(id), args});
    } else {
      // The single ? in the selection is bound to Imps.IMPS_CATEGORY. account_username NOT NULL
      // drops rows that lack a username, and name ASC orders the rest by name. The activity serves
      // as the loader's Context.
      return new CursorLoader(this$0, val$uri, AccountListActivity.access$500(), "category=? AND account_username NOT NULL", new String[] { Imps.IMPS_CATEGORY }, "name ASC");
    }
  }
  //}}}

  //{{{ onLoadFinished() method
  @Override
  public void onLoadFinished(Loader < Cursor > loader, Cursor newCursor) {
    IncrementalChange incrementalChange = AccountListActivity$4.$change;
    if (incrementalChange != null) {
      // A non-null $change routes the new cursor to the swapped body, and no swap happens here.
      incrementalChange._access$dispatch("onLoadFinished.(Landroid/support/v4/content/Loader;Landroid/database/Cursor;)V", new Object[]{this, loader, newCursor});
    } else {
      // Each new result replaces the previous cursor in the object returned by access$600.
      AccountListActivity.access$600(this$0).swapCursor(newCursor);
    }
  }
  //}}}

  //{{{ onLoaderReset() method
  public void onLoaderReset(Loader < Cursor > loader) {
    IncrementalChange incrementalChange = AccountListActivity$4.$change;
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("onLoaderReset.(Landroid/support/v4/content/Loader;)V", new Object[]{this, loader});
    } else {
      // Swapping in null lets that object drop its reference before the LoaderManager releases the
      // old cursor.
      AccountListActivity.access$600(this$0).swapCursor(null);
    }
  }
  //}}}

  // Instant Run constructor redirection target, selected by the signature hash
  /*package*/ AccountListActivity$4(Object[] args, InstantReloadException reloadException) {
// The hashCode of the signature in args[0] chooses how the two captured fields are filled.
String signature = (String)args[0];
switch (signature.hashCode()) {
// This case leaves both this$0 and val$uri null, so onCreateLoader would fail on such an instance.
case -1968665286: this$0 = null; val$uri = null; return;
// This case takes the activity from args[1] and the uri from args[2].
case -1358906271: this$0 = (AccountListActivity) args[1]; val$uri = (Uri) args[2]; return;
}
// An unknown signature throws, naming the signature, its hash and the class path.
throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/AccountListActivity$4" }));
}

  // Lets Instant Run patches invoke superclass methods by signature
  public static Object access$super(AccountListActivity$4 instance, String methodSignature, Object... args) {
    try {
      Object result;
      // Picks an Object method by signature hash. Arguments are unboxed through Number, and void
      // calls store null.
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
          // No match throws InstantReloadException rather than returning a null result.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/im/app/AccountListActivity$4"));
      }
      return result;
    } catch (Throwable throwable) {
      // Whatever the forwarded method throws, checked or not, reaches the caller unchanged.
      throw rethrow$(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked, erased cast makes this throw the original throwable; the RuntimeException
    // return type only lets callers write throw.
    throw (T) thrown;
  }

  /**
   * Each private super$ method forwards to Object's implementation, giving the static access$super
   * a way to call it.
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
