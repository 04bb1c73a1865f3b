/*
 * Gives each chat message view its background and padding: incoming messages get one drawable
 * loaded at construction, every other type gets the divider drawable, and all views get the
 * incoming drawable's padding.
 */
package com.dordalor.im.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dordalor.im.engine.Message;

public class ChatBackgroundMaker {

	public ChatBackgroundMaker(Context context) {
		Resources res = context.getResources();
        mIncomingBg = res.getDrawable(R.drawable.msg_outbox_mood);
        mDivider = res.getDrawable(R.drawable.divider);

        // Padding is read once, at construction, from the incoming background only; the divider's
        // padding is never used.
        mPadding = new Rect();
        mIncomingBg.getPadding(mPadding);

	}
	public void setBackground(MessageView view, String message, int type){
        // A new drawable is made from the shared constant state on every call, so each view holds
        // its own instance with its own bounds.
        view.setBackgroundDrawable((type == Message.INCOMING ? mIncomingBg : mDivider).getConstantState().newDrawable());
        view.setPadding(mPadding.left, mPadding.top, mPadding.right, mPadding.bottom);
    }
    
    private Drawable mIncomingBg;
    private Drawable mDivider;
    private Rect mPadding;
}
