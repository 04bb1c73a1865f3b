package com.dordalor.im.app;

import android.content.res.Resources;

import com.dordalor.im.engine.ImErrorInfo;

/** The text shown for an IM error code. */
public class ErrorResUtils {
    public static String getErrorRes(Resources res, int code, String address) {
        switch (code) {
            case ImErrorInfo.NETWORK_ERROR:
                return res.getString(R.string.error_network);
            case ImErrorInfo.INVALID_USERNAME:
                return res.getString(R.string.error_login_failed);
            default:
                return res.getString(R.string.error_general, code, address);
        }
    }
}
