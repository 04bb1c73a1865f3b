/*
 * Runs on the thread of the Handler it is posted to, after a media scan has reported a content
 * Uri. It reads the holder, resolver, expected media Uri and outer view through the MessageView$1
 * listener that created it, and it carries the scanned Uri itself. It calls MessageView.access$000
 * only when the holder still refers to that expected Uri. When the static $change is set, the
 * constructor and run hand their work to it and skip their own bodies.
 */
package com.dordalor.im.app;

import android.net.Uri;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class MessageView$1$1 implements Runnable {

  public static transient volatile IncrementalChange $change;

  public MessageView$1 this$1;

  public Uri val$uri;

  /**
   * Fields are stored before any dispatch, so they hold the given arguments whatever $change does.
   * The init$args call gets an array whose slot 0 is the array itself and may replace slots 1 and
   * 2. init$body receives those read-back values.
   */
  public MessageView$1$1(MessageView$1 listener, Uri uri) {
    IncrementalChange localIncrementalChange = $change;
    this.this$1 = listener;
    this.val$uri = uri;
    if ((localIncrementalChange != null)) {
      Object[] args = new Object[3];
      args[0] = args;
      args[1] = listener;
      args[2] = uri;
      localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/MessageView$1;Landroid/net/Uri;)Ljava/lang/Object;", args);
      listener = ((MessageView$1) args[1]);
      uri = ((Uri) args[2]);
    }
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("init$body.(Lcom/dordalor/im/app/MessageView$1$1;Lcom/dordalor/im/app/MessageView$1;Landroid/net/Uri;)V", new Object[] { this, listener, uri });
      return;
    }
  }

  /**
   * The check uses == on Uri references, so a holder rebound to an equal but distinct Uri object
   * is skipped as well. The Uri handed on is the scanned val$uri, not val$mediaUri.
   */
  @Override
  public void run() {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    // Only bind the media if the holder still shows the same item.
    if(this$1.val$aHolder.mMediaUri== this$1.val$mediaUri)
    MessageView.access$000(this$1.this$0,this$1.val$contentResolver, this$1.val$aHolder,val$uri);

  }

  // Constructor that Instant Run selects by the signature hash in os[0].
  MessageView$1$1(Object[] os, InstantReloadException e) {
    // An os[0] whose hash matches neither case throws InstantReloadException. The -1968665286 case
    // leaves both fields null.
    String s = (String) os[0];
    switch (s.hashCode()) {
      case -1968665286:
        break;
      case -1628577564:
        this.this$1 = (MessageView$1) os[1];
        this.val$uri = (Uri) os[2];
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/MessageView$1$1"));
    }
  }

  // Lets Instant Run call the Object methods of this instance by signature hash.
  public static Object access$super(MessageView$1$1 o, String s, Object... os) {
    // Every throwable from the chosen helper leaves through rethrow$ unchanged, including
    // InterruptedException from the wait variants, so the method needs no throws clause.
    try {
      Object result;
      switch (s.hashCode()) {
        case -2128160755:
          result = o.super$toString();
          break;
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
        // Primitive results are boxed so that every branch can return through the one Object
        // result; a hash of 42 comes back as Integer 42.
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
                  s, Integer.valueOf(s.hashCode()), "com/dordalor/im/app/MessageView$1$1"));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as it is. The RuntimeException
    // return type only lets callers write throw rethrow$(...); no value is ever returned.
    throw (T) thrown;
  }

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

  /**
   * Object.clone throws CloneNotSupportedException here because this class does not implement
   * Cloneable, and access$super passes that exception on.
   */
  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
