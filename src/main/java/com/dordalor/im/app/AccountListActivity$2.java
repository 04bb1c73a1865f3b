/*
 * Acts as the activity's Handler: handleMessage first runs Handler's default handling and then
 * logs the message's what code under the tag "GB.ImApp", and does nothing else. The constructor
 * implicitly uses Handler's no-argument constructor, which binds to the calling thread's Looper
 * and throws if that thread has none, so it must be built on a thread with a Looper such as the UI
 * thread. Messages are then delivered on that Looper's thread. The $change field, the redirection
 * constructor and access$super let Instant Run replace handleMessage while still reaching every
 * Handler and Object method on this instance through the private super$ forwarders.
 */
package com.dordalor.im.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Printer;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class AccountListActivity$2 extends Handler {

  // Set by Instant Run to redirect calls to a hot-swapped implementation
  public static transient volatile IncrementalChange $change;

  /**
   * Stores the activity in this$0 before any Instant Run dispatch, so the field is set even when
   * $change is null.
   */
  public AccountListActivity$2(AccountListActivity activity) {
    // One read of the volatile $change keeps the two checks below consistent if a swap happens
    // during construction.
    IncrementalChange incrementalChange = AccountListActivity$2.$change;
    this.this$0 = activity;
    if (incrementalChange != null) {
      Object[] initArgs = new Object[2];
      initArgs[0] = initArgs;
      initArgs[1] = activity;
      // The dispatched code may replace entries of initArgs, so the activity is read back from
      // slot 1 after the call.
      incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/AccountListActivity;)Ljava/lang/Object;", initArgs);
      AccountListActivity updatedActivity = (AccountListActivity) initArgs[1];
      activity = updatedActivity;
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/AccountListActivity$2;Lcom/dordalor/im/app/AccountListActivity;)V", new Object[]{this, activity});
    }
  }

  @Override
  public void handleMessage(Message msg) {
    // A non-null $change means a swapped handleMessage runs instead, and neither the default
    // handling nor the log line below runs.
    IncrementalChange incrementalChange = AccountListActivity$2.$change;
    if (incrementalChange != null) {
      // The instance goes first in the argument array so the swapped code can act on this handler.
      incrementalChange._access$dispatch("handleMessage.(Landroid/os/Message;)V", new Object[]{this, msg});
    } else {
      // Handler's default handleMessage does nothing, so this call keeps the base contract without
      // side effects.
      super.handleMessage(msg);
      // Only msg.what is logged; arg1, arg2 and obj of the message are ignored.
      Log.d("GB.ImApp", "Got handler callback from auth: " + msg.what);
    }
  }

  //{{{ Variables
  public final AccountListActivity this$0;
  //}}}

  // Instant Run constructor redirection target, selected by the signature hash
  /*package*/ AccountListActivity$2(Object[] args, InstantReloadException reloadException) {
// The constructor signature comes in args[0], and its hashCode selects which fields to fill.
String signature = (String)args[0];
switch (signature.hashCode()) {
// Four of the five cases set this$0 to null; only the case that reads args[1] yields a handler
// tied to an activity.
case 282580031: this$0 = null; return;
case 1085487441: this$0 = null; return;
case 1259199064: this$0 = null; return;
// This case takes the activity from args[1]; the others ignore args beyond the signature.
case 938364196: this$0 = (AccountListActivity) args[1]; return;
case -1683340634: this$0 = null; return;
}
// No matching hash throws InstantReloadException with the signature, its hash and this class path.
throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { signature, Integer.valueOf(signature.hashCode()), "com/dordalor/im/app/AccountListActivity$2" }));
}

  // Lets Instant Run patches invoke superclass methods by signature
  public static Object access$super(AccountListActivity$2 instance, String methodSignature, Object... args) {
    try {
      Object result;
      // Selects the Handler or Object method by the hash of its signature string. Each case
      // unboxes arguments through Number and casts objects to the expected parameter type.
      switch (methodSignature.hashCode()) {
        case -2128160755:
          result = instance.super$toString();
          break;
        case -2100490980:
          // The token is passed through unchecked; Handler's removeCallbacksAndMessages treats a
          // null token as a request to remove all pending callbacks and messages.
          instance.super$removeCallbacksAndMessages(args[0]);
          result = null;
          break;
        case -1943593085: {
          // The boolean result is boxed into a Boolean because result is declared Object.
          boolean postAtTime = instance.super$postAtTime((Runnable) args[0], ((Number) args[1]).longValue());
          result = new Boolean(postAtTime);
          break;
        }
        case -1921215897: {
          // This three-argument form differs from the one above only by the token in args[1],
          // which later allows removal by token.
          boolean postAtTime = instance.super$postAtTime((Runnable) args[0], args[1], ((Number) args[2]).longValue());
          result = new Boolean(postAtTime);
          break;
        }
        case -1829913693:
          // Returns the Looper this handler was bound to at construction.
          result = instance.super$getLooper();
          break;
        case -1759533234: {
          // args[0] is the what code and args[1] the uptime in milliseconds at which the empty
          // message is due.
          boolean sendEmptyMessageAtTime = instance.super$sendEmptyMessageAtTime(((Number) args[0]).intValue(), ((Number) args[1]).longValue());
          result = new Boolean(sendEmptyMessageAtTime);
          break;
        }
        case -1600833221:
          // Unboxes a long timeout and an int nanos part. The caller must hold this object's
          // monitor, or wait throws IllegalMonitorStateException, which rethrow$ passes on.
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
        case -842766737:
          // The single-int obtainMessage case returns a Message whose target is this handler.
          result = instance.super$obtainMessage(((Number) args[0]).intValue());
          break;
        case -756875587: {
          // Sends a prepared Message; Handler returns false when the looper is quitting.
          boolean sendMessage = instance.super$sendMessage((Message) args[0]);
          result = new Boolean(sendMessage);
          break;
        }
        case -732574752:
          // The no-argument form returns a blank Message whose target is this handler.
          result = instance.super$obtainMessage();
          break;
        case -712101345:
          instance.super$notifyAll();
          result = null;
          break;
        case -686646420:
          // Removes pending messages with this what code, whatever their obj.
          instance.super$removeMessages(((Number) args[0]).intValue());
          result = null;
          break;
        case -580870615: {
          boolean post = instance.super$post((Runnable) args[0]);
          result = new Boolean(post);
          break;
        }
        case -430052461:
          // This overload also sets the message's obj from args[1].
          result = instance.super$obtainMessage(((Number) args[0]).intValue(), args[1]);
          break;
        case -99070389:
          // Removes the runnable only where it was posted with the same token.
          instance.super$removeCallbacks((Runnable) args[0], args[1]);
          result = null;
          break;
        case 40891567: {
          // The uptime in args[1] is in the SystemClock.uptimeMillis time base, not wall-clock
          // time.
          boolean sendMessageAtTime = instance.super$sendMessageAtTime((Message) args[0], ((Number) args[1]).longValue());
          result = new Boolean(sendMessageAtTime);
          break;
        }
        case 72182663:
          // dispatchMessage runs a posted callback if one is present, and otherwise reaches
          // handleMessage.
          instance.super$dispatchMessage((Message) args[0]);
          result = null;
          break;
        case 201261558:
          result = instance.super$getClass();
          break;
        case 244142972:
          instance.super$wait();
          result = null;
          break;
        case 312901767:
          // Writes the handler's state through the given Printer, with the prefix in args[1].
          instance.super$dump((Printer) args[0], (String) args[1]);
          result = null;
          break;
        case 417794120:
          // Removes only messages matching both the what code and the object in args[1].
          instance.super$removeMessages(((Number) args[0]).intValue(), args[1]);
          result = null;
          break;
        case 459287294: {
          boolean sendEmptyMessage = instance.super$sendEmptyMessage(((Number) args[0]).intValue());
          result = new Boolean(sendEmptyMessage);
          break;
        }
        case 474783820: {
          // The delay in args[1] is in milliseconds relative to now.
          boolean sendEmptyMessageDelayed = instance.super$sendEmptyMessageDelayed(((Number) args[0]).intValue(), ((Number) args[1]).longValue());
          result = new Boolean(sendEmptyMessageDelayed);
          break;
        }
        case 620931958: {
          // Reports whether a message with both this what code and this object is still queued.
          boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue(), args[1]);
          result = new Boolean(hasMessages);
          break;
        }
        case 655322159:
          instance.super$removeCallbacks((Runnable) args[0]);
          result = null;
          break;
        case 673877017:
          // Reaches Handler's own handleMessage, skipping this class's logging override.
          instance.super$handleMessage((Message) args[0]);
          result = null;
          break;
        case 684780417: {
          // Places the message ahead of the whole queue, so it runs before anything already
          // pending.
          boolean sendMessageAtFrontOfQueue = instance.super$sendMessageAtFrontOfQueue((Message) args[0]);
          result = new Boolean(sendMessageAtFrontOfQueue);
          break;
        }
        case 729126170: {
          boolean hasMessages = instance.super$hasMessages(((Number) args[0]).intValue());
          result = new Boolean(hasMessages);
          break;
        }
        case 739937715:
          // The four-argument form fills what, arg1, arg2 and obj in that order from args[0] to
          // args[3].
          result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(), ((Number) args[2]).intValue(), args[3]);
          break;
        case 794156929: {
          boolean postDelayed = instance.super$postDelayed((Runnable) args[0], ((Number) args[1]).longValue());
          result = new Boolean(postDelayed);
          break;
        }
        case 876961291: {
          boolean sendMessageDelayed = instance.super$sendMessageDelayed((Message) args[0], ((Number) args[1]).longValue());
          result = new Boolean(sendMessageDelayed);
          break;
        }
        case 1115937034:
          // Returns Handler's display name for the message, built from its callback class or what
          // code.
          result = instance.super$getMessageName((Message) args[0]);
          break;
        case 1306133805: {
          // Puts the runnable at the head of the queue, like the message case above.
          boolean postAtFrontOfQueue = instance.super$postAtFrontOfQueue((Runnable) args[0]);
          result = new Boolean(postAtFrontOfQueue);
          break;
        }
        case 1403628309: {
          int hashCode = instance.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1515933839:
          // The three-int form sets what, arg1 and arg2 but leaves obj null.
          result = instance.super$obtainMessage(((Number) args[0]).intValue(), ((Number) args[1]).intValue(), ((Number) args[2]).intValue());
          break;
        case 1814730534: {
          boolean equals = instance.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = instance.super$clone();
          break;
        default:
          // An unmatched hash throws InstantReloadException, naming the signature and class.
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/dordalor/im/app/AccountListActivity$2"));
      }
      return result;
    } catch (Throwable throwable) {
      // Exceptions thrown by the forwarded methods, such as InterruptedException from wait, leave
      // unchanged.
      throw rethrow$(throwable);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast to T is erased, so this rethrows the original object and never actually
    // returns.
    throw (T) thrown;
  }

  /**
   * A static method cannot write super on another instance, so each super$ method forwards to
   * Handler's or Object's implementation for access$super.
   */
  private String super$toString() {
    return super.toString();
  }

  private void super$removeCallbacksAndMessages(Object token) {
    super.removeCallbacksAndMessages(token);
  }

  private boolean super$postAtTime(Runnable runnable, long uptimeMillis) {
    return super.postAtTime(runnable, uptimeMillis);
  }

  private boolean super$postAtTime(Runnable runnable, Object token, long uptimeMillis) {
    return super.postAtTime(runnable, token, uptimeMillis);
  }

  private Looper super$getLooper() {
    return super.getLooper();
  }

  private boolean super$sendEmptyMessageAtTime(int what, long uptimeMillis) {
    return super.sendEmptyMessageAtTime(what, uptimeMillis);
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

  private Message super$obtainMessage(int what) {
    return super.obtainMessage(what);
  }

  private boolean super$sendMessage(Message message) {
    return super.sendMessage(message);
  }

  private Message super$obtainMessage() {
    return super.obtainMessage();
  }

  private void super$notifyAll() {
    super.notifyAll();
  }

  private void super$removeMessages(int what) {
    super.removeMessages(what);
  }

  private boolean super$post(Runnable runnable) {
    return super.post(runnable);
  }

  private Message super$obtainMessage(int what, Object obj) {
    return super.obtainMessage(what, obj);
  }

  private void super$removeCallbacks(Runnable runnable, Object token) {
    super.removeCallbacks(runnable, token);
  }

  private boolean super$sendMessageAtTime(Message message, long uptimeMillis) {
    return super.sendMessageAtTime(message, uptimeMillis);
  }

  private void super$dispatchMessage(Message message) {
    super.dispatchMessage(message);
  }

  private Class super$getClass() {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException {
    super.wait();
  }

  private void super$dump(Printer printer, String prefix) {
    super.dump(printer, prefix);
  }

  private void super$removeMessages(int what, Object object) {
    super.removeMessages(what, object);
  }

  private boolean super$sendEmptyMessage(int what) {
    return super.sendEmptyMessage(what);
  }

  private boolean super$sendEmptyMessageDelayed(int what, long delayMillis) {
    return super.sendEmptyMessageDelayed(what, delayMillis);
  }

  private boolean super$hasMessages(int what, Object object) {
    return super.hasMessages(what, object);
  }

  private void super$removeCallbacks(Runnable runnable) {
    super.removeCallbacks(runnable);
  }

  /**
   * Calls Handler's implementation directly, so the override above, with its log line, is
   * bypassed.
   */
  private void super$handleMessage(Message message) {
    super.handleMessage(message);
  }

  private boolean super$sendMessageAtFrontOfQueue(Message message) {
    return super.sendMessageAtFrontOfQueue(message);
  }

  private boolean super$hasMessages(int what) {
    return super.hasMessages(what);
  }

  private Message super$obtainMessage(int what, int arg1, int arg2, Object obj) {
    return super.obtainMessage(what, arg1, arg2, obj);
  }

  private boolean super$postDelayed(Runnable runnable, long delayMillis) {
    return super.postDelayed(runnable, delayMillis);
  }

  private boolean super$sendMessageDelayed(Message message, long delayMillis) {
    return super.sendMessageDelayed(message, delayMillis);
  }

  /**
   * Returns Handler's name for the message, not anything defined in this class.
   */
  private String super$getMessageName(Message message) {
    return super.getMessageName(message);
  }

  private boolean super$postAtFrontOfQueue(Runnable runnable) {
    return super.postAtFrontOfQueue(runnable);
  }

  private int super$hashCode() {
    return super.hashCode();
  }

  private Message super$obtainMessage(int what, int arg1, int arg2) {
    return super.obtainMessage(what, arg1, arg2);
  }

  private boolean super$equals(Object other) {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
