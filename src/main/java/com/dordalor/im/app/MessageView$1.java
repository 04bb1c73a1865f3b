/*
 * Waits for a media scan to finish. When the scan yields a content Uri, it writes that Uri's
 * string as the body of message val$id through Imps.updateMessageBody, then posts a
 * MessageView$1$1 to val$handler. The constructor captures the outer view, resolver, message id,
 * handler, row holder and the media Uri that the posted runnable later compares with the holder's
 * current one. The database write happens on the thread that delivers the scan callback, while the
 * holder check waits for the handler's thread. When $change is set, each method forwards to it
 * instead of running its own body.
 */
package com.dordalor.im.app;

import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.dordalor.im.provider.Imps;

public class MessageView$1 implements MediaScannerConnection.OnScanCompletedListener {

  public static transient volatile IncrementalChange $change;

  public MessageView this$0;

  public ContentResolver val$contentResolver;

  public int val$id;

  public Handler val$handler;

  public MessageView.ViewHolder val$aHolder;

  public Uri val$mediaUri;


  /**
   * All six fields are assigned first, so the posted runnable can read them whatever $change does.
   * The int id travels through init$args boxed and comes back through Number.intValue, so any
   * numeric box placed in slot 3 is accepted.
   */
  public MessageView$1(MessageView messageView, ContentResolver contentResolver, int id, Handler handler, MessageView.ViewHolder holder, Uri mediaUri) {
    IncrementalChange localIncrementalChange = $change;
      this.this$0 = messageView;
      this.val$contentResolver = contentResolver;
      this.val$id = id;
      this.val$handler = handler;
      this.val$aHolder = holder;
      this.val$mediaUri = mediaUri;
    if ((localIncrementalChange != null)) {
      Object[] args = new Object[7];
      args[0] = args;
      args[1] = messageView;
      args[2] = contentResolver;
      args[3] = Integer.valueOf(id);
      args[4] = handler;
      args[5] = holder;
      args[6] = mediaUri;
      localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/MessageView;Landroid/content/ContentResolver;ILandroid/os/Handler;Lcom/dordalor/im/app/MessageView$ViewHolder;Landroid/net/Uri;)Ljava/lang/Object;", args);
      messageView = ((MessageView) args[1]);
      contentResolver = ((ContentResolver) args[2]);
      id = ((Number)args[3]).intValue();
      handler = ((Handler) args[4]);
      holder = ((MessageView.ViewHolder) args[5]);
      mediaUri = ((Uri) args[6]);
    }
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/MessageView$1;Lcom/dordalor/im/app/MessageView;Landroid/content/ContentResolver;ILandroid/os/Handler;Lcom/dordalor/im/app/MessageView$ViewHolder;Landroid/net/Uri;)V", new Object[] { this, messageView, contentResolver, Integer.valueOf(id), handler, holder, mediaUri });
      return;
    }
  }

  @Override
  public void onScanCompleted (String path, Uri uri) {
    // The volatile field is read once, so the null check and the dispatch see the same value.
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("onScanCompleted.(Ljava/lang/String;Landroid/net/Uri;)V", new Object[] { this, path, uri });
      return;
    }
    // A failed scan gives no Uri, and the message keeps its file Uri.
    if (uri == null) {
      return;
    }
    // The body is updated before the post, so when the runnable runs, the stored message already
    // holds the content Uri. If the update throws, nothing is posted.
    Imps.updateMessageBody(val$contentResolver, val$id, uri.toString());
    // Posting moves the holder check off the scan callback thread onto the handler's looper. The
    // runnable gets this listener for the captured state and only the scanned uri as its own
    // value.
    val$handler.post(new MessageView$1$1(this,uri));
  }

  // Constructor that Instant Run selects by the signature hash in os[0].
  MessageView$1(Object[] os, InstantReloadException e) {
    // os[0] must be a String or the cast throws ClassCastException. The -1968665286 case leaves
    // every field at its default, so val$id is 0 and the rest are null.
    String s = (String) os[0];
    switch (s.hashCode()) {
      case -1968665286:
        break;
      case 79954798:
        this.this$0 = (MessageView) os[1];
        this.val$contentResolver = (ContentResolver) os[2];
        this.val$id = ((Number) os[3]).intValue();
        this.val$handler = (Handler) os[4];
        this.val$aHolder = (MessageView.ViewHolder) os[5];
        this.val$mediaUri = (Uri) os[6];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/MessageView$1"));
    }
  }

  // Lets Instant Run call the Object methods of this instance by signature hash.
  public static Object access$super(MessageView$1 o, String s, Object... os) {
    // An unknown name ends in InstantReloadException, which the catch passes through rethrow$
    // unchanged like any other throwable.
    try {
      Object result;
      switch (s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
        // Both wait arguments arrive boxed. Casting to Number accepts any numeric box, so an
        // Integer 500 timeout becomes 500L.
        case -1600833221:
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
        case 1403628309:
          {
            int hashCode = o.super$hashCode();
            result = new Integer(hashCode);
            break;
          }
        case 1814730534:
          {
            boolean equals = o.super$equals(os[0]);
            result = new Boolean(equals);
            break;
          }
        case 2025021518:
          result = o.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                  s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/MessageView$1"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // Because T is erased, checked exceptions such as InterruptedException escape through callers
    // that do not declare them.
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long p0, int p1) throws InterruptedException {
    super.wait(p0, p1);
  }

  /**
   * Object.finalize does nothing, so this branch only returns null.
   */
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
