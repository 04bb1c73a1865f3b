/*
 * Reacts to page changes in the activity's view pager, switching the screen between a contact list
 * at position 0 and chat pages at every higher position. onPageSelected tells the chat fragment at
 * the previous chat position that it lost focus and the new one that it gained it, tracking that
 * position in lastPos. It then shows the menu groups and action bar navigation mode for the chosen
 * kind of page. When the static $change hook is set, each public method hands its call to the hook
 * instead of running its own body, and access$super lets the hook reach the Object methods of an
 * instance.
 */
package com.dordalor.im.app;

import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class NewChatActivity$1
implements ViewPager.OnPageChangeListener {
    // Instant Run hook; when set, calls are redirected to the patched code.
    public static transient volatile IncrementalChange $change;
    /**
     * The enclosing activity whose adapter, menu and action bar this listener updates; it keeps
     * the argument as passed even when the hook replaces args[1].
     */
    public final NewChatActivity this$0;
    /**
     * Position of the last chat page that was selected, or -1 before any chat page has been
     * selected; moving to page 0 leaves it unchanged.
     */
    private int lastPos;

    /**
     * With a hook set, init$args may rewrite the argument array and init$body then runs in place
     * of the field setup, so lastPos keeps Java's default of 0 unless the hook sets it.
     */
    public NewChatActivity$1(NewChatActivity activity) {
        IncrementalChange change = $change;
        this$0 = activity;
        NewChatActivity patchedActivity;
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            // The patch may replace the constructor arguments.
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/dordalor/im/app/NewChatActivity;)Ljava/lang/Object;", args);
            patchedActivity = (NewChatActivity) args[1];
        } else {
            patchedActivity = activity;
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/dordalor/im/app/NewChatActivity$1;Lcom/dordalor/im/app/NewChatActivity;)V", new Object[]{this, patchedActivity});
        } else {
            lastPos = -1;
        }
    }

    /**
     * Scroll state changes need no handling here; only the hook, if set, receives them.
     */
    public void onPageScrollStateChanged(int state) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onPageScrollStateChanged.(I)V", new Object[]{this, new Integer(state)});
        }
    }

    /**
     * Scroll offsets are likewise ignored unless the hook is set.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onPageScrolled.(IFI)V", new Object[]{this, new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)});
        }
    }

    /**
     * Runs once for each newly selected page. Example: moving from chat page 2 to chat page 3
     * deselects item 2, selects item 3 and sets lastPos to 3; moving on to page 0 flips the menu
     * to contacts but keeps lastPos at 3, so a later move to page 1 deselects item 3 first.
     */
    public void onPageSelected(int pos) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onPageSelected.(I)V", new Object[]{this, new Integer(pos)});
            return;
        }
        // The indeterminate progress indicator is hidden on every page change, before either
        // branch runs.
        this$0.setSupportProgressBarIndeterminateVisibility(false);
        if (pos > 0) {
            NewChatActivity.ChatViewFragment chatViewFragment;
            // getItemAt may return null for a position, so both the old and the new fragment are
            // checked before being notified; the old page is told before the new one.
            if (this.lastPos != -1 && (chatViewFragment = (NewChatActivity.ChatViewFragment)NewChatActivity.access$000(this$0).getItemAt(this.lastPos)) != null) {
                chatViewFragment.onDeselected(NewChatActivity.access$100(this$0));
            }
            if ((chatViewFragment = (NewChatActivity.ChatViewFragment)NewChatActivity.access$000(this$0).getItemAt(pos)) != null) {
                chatViewFragment.onSelected(NewChatActivity.access$100(this$0));
            }
            // Recorded only for chat pages, so the next chat selection knows which fragment to
            // deselect.
            this.lastPos = pos;
            // A null result from access$200 skips only the menu changes; the navigation mode below
            // is still set.
            if (NewChatActivity.access$200(this$0) != null) {
                NewChatActivity.access$200(this$0).setGroupVisible(R.id.menu_group_chats, true);
                NewChatActivity.access$200(this$0).setGroupVisible(R.id.menu_group_contacts, false);
            }
            // The other branch uses list navigation, which shows the account spinner.
            NewChatActivity.access$300(this$0).getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            return;
        }
        // Besides showing the contacts group, this hides the chat, chat contact, OTR and extra
        // groups, none of which the chat branch touches.
        if (NewChatActivity.access$200(this$0) != null) {
            NewChatActivity.access$200(this$0).setGroupVisible(R.id.menu_group_chats, false);
            NewChatActivity.access$200(this$0).setGroupVisible(R.id.menu_group_contacts, true);
            NewChatActivity.access$200(this$0).setGroupVisible(R.id.menu_group_chat_contact, false);
            NewChatActivity.access$200(this$0).setGroupVisible(R.id.menu_group_chat_otr, false);
            NewChatActivity.access$200(this$0).setGroupVisible(R.id.menu_group_chat_extra, false);
        }
        NewChatActivity.access$400(this$0).getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        NewChatActivity.access$500(this$0).setBackgroundResource(R.color.contact_list_background);
        // setSpinnerState runs last, after the action bar is already in list mode and the
        // background is set.
        this$0.setSpinnerState();
    }

    /**
     * Calls an Object method on an instance by its signature name for the hook. The name's
     * hashCode picks the case; primitive results are boxed, void ones give null, numeric arguments
     * arrive as boxed Number values, and an unknown name throws InstantReloadException naming this
     * class.
     */
    public static Object access$super(NewChatActivity$1 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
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
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/dordalor/im/app/NewChatActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any throwable, checked ones included, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ helper forwards to the Object implementation through super, giving access$super
     * a private entry to it.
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
