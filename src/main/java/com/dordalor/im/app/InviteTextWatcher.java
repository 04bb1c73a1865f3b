/*
 * Watches an edited text and keeps the owning activity's invite button enabled only while that
 * text is non-empty.
 */
package com.dordalor.im.app;

import android.text.Editable;
import android.text.TextWatcher;

class InviteTextWatcher implements TextWatcher {
    private final AddContactActivity activity;

    InviteTextWatcher(AddContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, so clearing the text disables the button and typing any
        // character enables it again.
        activity.mInviteButton.setEnabled(s.length() != 0);
    }
}
