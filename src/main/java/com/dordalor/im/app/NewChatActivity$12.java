/*
 * Reads a chat room and server typed into a dialog's entry view and, when the button bound to this
 * listener is pressed, starts a group chat through the owning NewChatActivity. It uses a
 * connection fetched from the application object. The constructor captures the activity and the
 * entry view, and onClick later looks up both text fields inside that view, so the view must
 * contain both ids. Each method first checks the static $change hook and, when one is installed,
 * hands the call to it instead of running its own body. access$super and the super$ helpers let
 * that hook reach Object's own methods on this instance.
 */
package com.dordalor.im.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$12 implements DialogInterface.OnClickListener {
  /**
   * Static and volatile, so one installed hook applies to every instance of this class and a newly
   * set hook is seen by any thread on its next read.
   */
  public static transient volatile IncrementalChange $change;
  public final NewChatActivity this$0;
  /**
   * Must contain views with ids chat_room and chat_server; their text is read when the button is
   * clicked, not when the listener is built.
   */
  public final View val$textEntryView;

  public NewChatActivity$12(NewChatActivity activity, View view) {
    // Read once into a local so both checks below use the same hook even if the static field
    // changes during construction.
    IncrementalChange change = $change;
    this.this$0 = activity;
    this.val$textEntryView = view;
    if (change != null) {
      // A hot-swapped patch may replace the constructor arguments in place.
      Object[] args = new Object[3];
      args[0] = args;
      args[1] = activity;
      args[2] = view;
      change._access$dispatch(
          "init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;Landroid/view/View;)Ljava/lang/Object;",
          args);
      activity = (NewChatActivity) args[1];
      view = (View) args[2];
    }
    // The body hook runs after both final fields are assigned, so it receives a fully initialised
    // listener.
    if (change != null) {
      change._access$dispatch(
          "init$body.(Lcom/dordalor/im/app/NewChatActivity$12;Lcom/dordalor/im/app/NewChatActivity;Landroid/view/View;)V",
          new Object[] { this, activity, view });
    }
  }

  /**
   * whichButton is not inspected, so whichever dialog button this listener is attached to starts
   * the chat.
   */
  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch(
          "onClick.(Landroid/content/DialogInterface;I)V",
          new Object[] { this, dialog, new Integer(whichButton) });
      // Returning here makes the hook's version replace the body below entirely.
      return;
    }
    TextView roomView = (TextView) this.val$textEntryView
        .findViewById(R.id.chat_room);
    // Text is taken as typed; an empty field gives an empty string that is passed on without any
    // check here.
    String chatRoom = roomView.getText().toString();
    TextView serverView = (TextView) this.val$textEntryView
        .findViewById(R.id.chat_server);
    String chatServer = serverView.getText().toString();
    // The connection comes from the Application cast to ImApp, looked up with the value
    // access$2000 returns for this activity, and is passed along with the room and server.
    this.this$0.startGroupChat(
        chatRoom,
        chatServer,
        ((ImApp) this.this$0.getApplication())
            .getConnection(NewChatActivity.access$2000(this.this$0)));
  }

  // Routes superclass calls from patched code, keyed by the hash of the method signature.
  public static Object access$super(NewChatActivity$12 o, String s, Object... os) {
    try {
      Object result;
      // Each case calls one super$ helper: void calls yield null, while int and boolean results
      // are boxed, e.g. a hashCode of 42 comes back as Integer 42.
      switch (s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
        case -1600833221:
          // Arguments arrive as Objects, so the timeout and nanos are read through Number, which
          // accepts any boxed numeric type.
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
        // An unmatched hash throws, naming the requested string, its hash and this class.
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/NewChatActivity$12"));
      }
      return result;
    } catch (Throwable undeclared$) {
      // Checked exceptions from wait, finalize or clone leave through rethrow$ with their original
      // type, even though this method declares none.
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to the type variable T is unchecked and erased, so the throwable propagates
    // unchanged; the RuntimeException return type only lets callers write throw in front of the
    // call.
    throw (T) thrown;
  }

  /**
   * Each super$ helper exists because the static access$super cannot write super itself; calling
   * the helper on o runs Object's implementation for that instance.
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
