// Stand-in for Smack's link-local (XEP-0174) API, which no package registry serves.
package org.jivesoftware.smack;

import java.net.InetAddress;

/** A user on the local network: its mDNS service name ("nick@machine"), its nick and its stream port. */
public class LLPresence {
    private final String mServiceName;
    private final String mNick;
    final InetAddress mHost;
    final int mPort;

    public LLPresence(String serviceName, String nick) {
        this(serviceName, nick, null, 0);
    }

    LLPresence(String serviceName, String nick, InetAddress host, int port) {
        mServiceName = serviceName;
        mNick = nick;
        mHost = host;
        mPort = port;
    }

    public String getServiceName() {
        return mServiceName;
    }

    /** The announced nick; the name before the @ when the announcement has none. */
    public String getNick() {
        if (mNick != null) {
            return mNick;
        }
        int at = mServiceName.indexOf('@');
        return at < 0 ? mServiceName : mServiceName.substring(0, at);
    }
}
