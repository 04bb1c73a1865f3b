package com.dordalor.im.plugin.xmpp;

import android.content.Context;
import android.text.TextUtils;

import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ChatSessionManager;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ContactListManager;
import com.dordalor.im.engine.ImConnection;
import com.dordalor.im.engine.ImErrorInfo;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** An XMPP account's connection over Smack; its network work runs on the connection's own thread. */
public class XmppConnection extends ImConnection {
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private XMPPConnection mConnection;

    public XmppConnection(Context context) {
    }

    /** userName is "user@domain"; server is "host" or "host:port" (port 5222 if none), empty for the domain. */
    @Override
    public void loginAsync(String userName, String password, String server) {
        mExecutor.execute(() -> login(userName, password, server));
    }

    @Override
    public void logoutAsync() {
        mExecutor.execute(this::logout);
    }

    @Override
    public Contact getLoginUser() {
        return null;
    }

    @Override
    public ContactListManager getContactListManager() {
        return null;
    }

    @Override
    public ChatSessionManager getChatSessionManager() {
        return null;
    }

    // Group chat (issue 7): the rooms live in XmppGroupChat.
    @Override
    public ChatSession joinGroupChat(String roomAddress) {
        return XmppGroupChat.join(mConnection, roomAddress);
    }

    private void login(String userName, String password, String server) {
        setState(LOGGING_IN, null);
        int at = userName.indexOf('@');
        String domain = userName.substring(at + 1);
        String host = TextUtils.isEmpty(server) ? domain : server;
        int port = 5222;
        int colon = host.indexOf(':');
        if (colon >= 0) {
            port = Integer.parseInt(host.substring(colon + 1));
            host = host.substring(0, colon);
        }
        mConnection = new XMPPConnection(new ConnectionConfiguration(host, port, domain));
        try {
            mConnection.connect();
            mConnection.login(userName.substring(0, at), password);
            setState(LOGGED_IN, null);
        } catch (XMPPException e) {
            // Still connected: the server refused the name or password.
            int code = mConnection.isConnected() ? ImErrorInfo.INVALID_USERNAME : ImErrorInfo.NETWORK_ERROR;
            mConnection.disconnect();
            setState(DISCONNECTED, new ImErrorInfo(code, e.getMessage()));
        }
    }

    private void logout() {
        setState(LOGGING_OUT, null);
        if (mConnection != null) {
            mConnection.disconnect();
        }
        setState(DISCONNECTED, null);
    }
}
