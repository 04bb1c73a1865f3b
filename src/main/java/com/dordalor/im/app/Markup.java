/*
 * Turns text into a spannable whose phone numbers, email addresses, web URLs and map addresses
 * become clickable link spans.
 */
package com.dordalor.im.app;

import android.text.SpannableString;
import android.text.util.Linkify;

public class Markup {

    private BrandingResources mRes;

    public Markup(BrandingResources res) {
        mRes = res;
    }

    public final CharSequence markup(CharSequence text) {
        // A SpannableString argument gets its links added in place and is returned as is; any
        // other text is copied first.
        final SpannableString spannable = text instanceof SpannableString ? (SpannableString)text : new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS | Linkify.MAP_ADDRESSES);
        return spannable;
    }
}
