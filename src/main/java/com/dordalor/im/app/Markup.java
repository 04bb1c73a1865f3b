package com.dordalor.im.app;

import android.text.SpannableString;
import android.text.util.Linkify;

public class Markup {

    private BrandingResources mRes;

    public Markup(BrandingResources res) {
        mRes = res;
    }

    public final CharSequence markup(CharSequence id) {
        // A SpannableString argument gets its link spans in place; other text is copied first.
        final SpannableString ret = id instanceof SpannableString ? (SpannableString)id : new SpannableString(id);
        Linkify.addLinks(ret, Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS | Linkify.MAP_ADDRESSES);
        return ret;
    }
}
