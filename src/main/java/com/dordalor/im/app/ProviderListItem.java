/*
 * Shows one account row and routes its controls. init finds the child views and attaches click
 * listeners, and bind fills the name, status and switch from a provider-with-account cursor row.
 * The static accessors let the listener classes reach the item's manager, account id and activity,
 * and set the signing-in flag. mSigningIn keeps the switch disabled from a sign-in request until
 * bind sees the account logged in or disconnected.
 */
package com.dordalor.im.app;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.provider.Imps;

/** One row of the accounts list: the account, its connection state, the sign-in switch and edit; a tap opens the account. */
public class ProviderListItem extends LinearLayout {
    private Activity mActivity;
    private SignInManager mSignInManager;
    private long mAccountId;
    private boolean mSigningIn;
    private final ProviderListItem$2 mHandler = new ProviderListItem$2(this);
    private TextView mName;
    private TextView mStatus;
    private CompoundButton mSignInSwitch;

    public ProviderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after the layout is inflated, since it finds children by id, and before bind, which
     * writes into those views.
     */
    void init(Activity activity, SignInManager signInManager) {
        mActivity = activity;
        mSignInManager = signInManager;
        mName = (TextView) findViewById(R.id.account_name);
        mStatus = (TextView) findViewById(R.id.account_status);
        mSignInSwitch = (CompoundButton) findViewById(R.id.account_signin);
        findViewById(R.id.account_edit).setOnClickListener(new ProviderListItem$5(this));
        setOnClickListener(new ProviderListItem$3(this));
        mName.setOnClickListener(new ProviderListItem$4(this));
    }

    /** Shows the row of a cursor over Imps.Provider.CONTENT_URI_WITH_ACCOUNT. */
    void bind(Cursor cursor) {
        mAccountId = cursor.getLong(cursor.getColumnIndexOrThrow(Imps.Provider.ACTIVE_ACCOUNT_ID));
        int state = cursor.getInt(cursor.getColumnIndexOrThrow(Imps.Provider.ACCOUNT_CONNECTION_STATUS));
        int errorColumn = cursor.getColumnIndexOrThrow(Imps.Provider.ACCOUNT_CONNECTION_ERROR);
        String userName = cursor.getString(cursor.getColumnIndexOrThrow(Imps.Provider.ACTIVE_ACCOUNT_USERNAME));
        mName.setText(userName);
        // In-between states such as logging in leave mSigningIn as it was, so the switch stays
        // locked until the attempt settles.
        if (state == ImConnection.LOGGED_IN || state == ImConnection.DISCONNECTED) {
            mSigningIn = false;
        }
        // A stored error is shown only while disconnected; in any other state the state's name is
        // shown, so an error code still in the row after a later login is ignored.
        mStatus.setText(!cursor.isNull(errorColumn) && state == ImConnection.DISCONNECTED
                ? ErrorResUtils.getErrorRes(getResources(), cursor.getInt(errorColumn), userName)
                : getResources().getStringArray(R.array.connection_states)[state]);
        // The listener is removed before setChecked so that showing the stored state does not fire
        // it, then attached again.
        mSignInSwitch.setOnCheckedChangeListener(null);
        mSignInSwitch.setChecked(state != ImConnection.DISCONNECTED && state != ImConnection.LOGGING_OUT);
        mSignInSwitch.setEnabled(!mSigningIn);
        mSignInSwitch.setOnCheckedChangeListener(new ProviderListItem$1(this));
    }

    static SignInManager getSignInManager(ProviderListItem item) {
        return item.mSignInManager;
    }

    static long getAccountId(ProviderListItem item) {
        return item.mAccountId;
    }

    static boolean setSigningIn(ProviderListItem item, boolean signingIn) {
        item.mSigningIn = signingIn;
        item.mSignInSwitch.setEnabled(!signingIn);
        return signingIn;
    }

    static Activity getActivity(ProviderListItem item) {
        return item.mActivity;
    }

    /** Signs the row's account in or out. */
    public interface SignInManager {
        void signIn(long accountId);

        void signOut(long accountId);
    }
}
