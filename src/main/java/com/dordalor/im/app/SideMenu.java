/*
 * Toggles a menu view between visible and gone; the view's own visibility is the only state.
 */
package com.dordalor.im.app;

import android.view.View;

/** A side menu: a panel over the screen that shows and hides in turn. */
public class SideMenu {
    private final View mMenu;

    public SideMenu(View menu) {
        mMenu = menu;
    }

    public boolean isMenuShowing() {
        return mMenu.getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        // INVISIBLE also counts as not showing, so toggling from it makes the menu visible.
        mMenu.setVisibility(isMenuShowing() ? View.GONE : View.VISIBLE);
    }
}
