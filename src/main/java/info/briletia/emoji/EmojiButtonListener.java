/*
 * Toggles, on each click, the visibility of one LinearLayout that the constructor looks up once
 * under the view passed in. onClick switches that layout to VISIBLE when it is GONE and to GONE
 * otherwise. When $change is set, both construction and clicks are handed to it, and emojiBox is
 * then left as that object sets it. access$super and the super$ wrappers reach Object's own
 * methods by signature hash.
 */
package info.briletia.emoji;

import android.view.View;
import android.widget.LinearLayout;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Shows or hides the layout R.id.emoji_box found under the view given to the constructor. That
 * view must contain it; otherwise emojiBox is null and the first click throws NullPointerException.
 */
public class EmojiButtonListener implements View.OnClickListener {
    public static transient volatile IncrementalChange $change;
    /**
     * Looked up once in init$0 and public, so callers may replace it; onClick uses whatever it
     * holds at click time.
     */
    public LinearLayout emojiBox;

    public EmojiButtonListener(View view) {
        init$0(view);
    }

    // Toggles the emoji box between visible and gone.
    @Override
    public void onClick(View view) {
        IncrementalChange change = $change;
        if (change != null) {
            // The array passes this first, then the clicked view; the local emojiBox logic is
            // skipped entirely.
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        } else if(this.emojiBox.getVisibility() == View.GONE) {
            this.emojiBox.setVisibility(View.VISIBLE);
        } else {
            this.emojiBox.setVisibility(View.GONE);
        }
    }

    EmojiButtonListener(Object[] args, InstantReloadException e) {
        init$1(args, e);
    }

    // Dispatches a superclass method call selected by the hash of its signature.
    public static Object access$super(EmojiButtonListener listener, String signature, Object... args) {
        try {
            Object result;
            // Same hash table as the other classes; only the class name in the error differs.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = listener.super$toString();
                    break;
                case -1600833221:
                    listener.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    listener.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    listener.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    listener.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    listener.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = listener.super$getClass();
                    break;
                case 244142972:
                    listener.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = listener.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = listener.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = listener.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "info/briletia/emoji/EmojiButtonListener"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The view travels through args[1], so the init$args dispatch may put a different view there.
     */
    private void init$0(View view) {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = view;
            Object[] dispatched = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/view/View;)Ljava/lang/Object;",
                    args);
            // Reread after dispatch so that init$body receives whatever view the dispatched call
            // left in args[1].
            view = (View) args[1];
            init$1(dispatched, null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Linfo/briletia/emoji/EmojiButtonListener;Landroid/view/View;)V",
                    new Object[]{this, view});
        } else {
            // Reached only without a replacement. With one, emojiBox keeps its default null unless the
            // replacement sets it.
            emojiBox = null;
            // A null view throws NullPointerException here, and a view under that id that is not a
            // LinearLayout throws ClassCastException, failing construction.
            emojiBox = (LinearLayout) view.findViewById(R.id.emoji_box);
        }
    }

    private void init$1(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1071075600:
                // Passes the second array entry as the view; it must be a View or null, or the
                // cast throws ClassCastException.
                init$0((View) args[1]);
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "info/briletia/emoji/EmojiButtonListener"));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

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

    /**
     * EmojiButtonListener does not implement Cloneable, so this throws CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
