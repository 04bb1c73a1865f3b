/*
 * Turns an editor action on a text field into a message send. Unless Alt is held, it hides the
 * soft keyboard when the input method is active for that field, calls ChatView.sendMessage and
 * reports the action as handled. An event with Alt pressed returns false, which leaves the action
 * to the field's default handling. Each call first reads the static $change; when it is set, the
 * whole decision is delegated to access$dispatch, and access$super gives that code access to this
 * instance's Object methods.
 */
package com.dordalor.im.app;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ChatView$10
  implements TextView.OnEditorActionListener
{
  // Set by Instant Run when a hot-swapped version of this class is loaded.
  public static transient volatile IncrementalChange $change;
  /**
   * Supplies sendMessage, the window token used to close the keyboard, and, through access$400,
   * the context used to look up the input method service.
   */
  public final ChatView chatView;
  
  public ChatView$10(ChatView chatView)
  {
    this.chatView = chatView;
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      localIncrementalChange.access$dispatch("init$body.(Lcom/dordalor/im/app/ChatView$10;Lcom/dordalor/im/app/ChatView;)V", new Object[] { this, chatView });
    }
  }
  
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    // Starts false so the Alt-held path returns false without further work.
    boolean handled = false;
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      // The boxed result from access$dispatch is unboxed and returned in place of the local logic;
      // the int action id is boxed to fit the Object array.
      handled = ((Boolean)localIncrementalChange.access$dispatch("onEditorAction.(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z", new Object[] { this, textView, new Integer(actionId), event })).booleanValue();
    }
    else if ((event == null) || (!event.isAltPressed()))
    {
      // A null event, as for soft-keyboard actions, always reaches this branch. actionId is not
      // checked, so every action id sends.
      InputMethodManager inputMethodManager = (InputMethodManager)ChatView.access$400(this.chatView).getSystemService(Context.INPUT_METHOD_SERVICE);
      // When there is no input method manager, or it is not active for this field, hiding is
      // skipped but the message is still sent.
      if ((inputMethodManager != null) && (inputMethodManager.isActive(textView))) {
        // Flag 0 hides the keyboard however it was shown; the token comes from ChatView rather
        // than from the TextView argument.
        inputMethodManager.hideSoftInputFromWindow(this.chatView.getWindowToken(), 0);
      }
      // The keyboard is hidden before the send, so it closes even if sendMessage fails or blocks.
      this.chatView.sendMessage();
      handled = true;
    }
    return handled;
  }
  
  // Lets hot-swapped code reach the Object methods of this instance.
  public static Object access$super(ChatView$10 paramInstance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // Each case maps one name hash to one Object method on this instance; unknown names end in
      // InstantReloadException naming this class.
      switch (paramString.hashCode())
      {
      case -2128160755:
        localObject = paramInstance.super$toString();
        break;
      case -1600833221:
        // Two Number arguments become wait(long, int); for example {250, 0} waits up to 250 ms.
        paramInstance.super$wait(((Number)paramVarArgs[0]).longValue(), ((Number)paramVarArgs[1]).intValue());
        localObject = null;
        break;
      case -1554832987:
        paramInstance.super$finalize();
        localObject = null;
        break;
      case -1166127280:
        paramInstance.super$notify();
        localObject = null;
        break;
      case -1021472056:
        paramInstance.super$wait(((Number)paramVarArgs[0]).longValue());
        localObject = null;
        break;
      case -712101345:
        paramInstance.super$notifyAll();
        localObject = null;
        break;
      case 201261558:
        localObject = paramInstance.super$getClass();
        break;
      case 244142972:
        paramInstance.super$wait();
        localObject = null;
        break;
      case 1403628309:
        localObject = new Integer(paramInstance.super$hashCode());
        break;
      case 1814730534:
        localObject = new Boolean(paramInstance.super$equals(paramVarArgs[0]));
        break;
      case 2025021518:
        localObject = paramInstance.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", paramString, Integer.valueOf(paramString.hashCode()), "com/dordalor/im/app/ChatView$10"));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // Any throwable, checked or not, is rethrown unchanged through rethrow$ instead of being
      // wrapped.
      throw rethrow$(localThrowable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    // Callers write throw rethrow$(...) to satisfy the compiler; the method itself always throws
    // and never returns.
    throw (T)paramThrowable;
  }
  
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long paramLong, int paramInt)
    throws InterruptedException
  {
    super.wait(paramLong, paramInt);
  }
  
  private void super$finalize()
    throws Throwable
  {
    super.finalize();
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private void super$wait(long paramLong)
    throws InterruptedException
  {
    super.wait(paramLong);
  }
  
  private void super$notifyAll()
  {
    super.notifyAll();
  }
  
  private Class super$getClass()
  {
    return super.getClass();
  }
  
  private void super$wait()
    throws InterruptedException
  {
    super.wait();
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
  
  private boolean super$equals(Object paramObject)
  {
    return super.equals(paramObject);
  }
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    return super.clone();
  }
}
