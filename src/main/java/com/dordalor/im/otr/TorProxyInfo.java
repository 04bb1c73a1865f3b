/*
 * Holds fixed SOCKS5 proxy settings that point at the local host on port 9050.
 */
package com.dordalor.im.otr;

import com.android.tools.fd.runtime.IncrementalChange;

public class TorProxyInfo {
    static public transient volatile IncrementalChange $change;

    public static final String PROXY_TYPE = "SOCKS5";
    public static final String PROXY_HOST = "127.0.0.1";
    public static final int PROXY_PORT = 9050;

}
