/*
 * Replaces the direct socket of HttpClient's connection operator with one tunnelled through a
 * SOCKS proxy. openConnection takes the proxy from the params, or from TorProxyInfo when none is
 * set. It connects to the target's unresolved name and port, wraps the tunnel in the scheme's
 * layered socket (such as TLS), and then hands the socket to the connection.
 */
package info.briletia.onionkit.proxy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;

import org.apache.http.HttpHost;
import org.apache.http.conn.OperatedClientConnection;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeLayeredSocketFactory;
import org.apache.http.conn.scheme.SchemeSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import ch.boye.httpclientandroidlib.conn.scheme.SchemeRegistry;
import ch.boye.httpclientandroidlib.impl.conn.DefaultClientConnectionOperator;

import com.dordalor.im.otr.TorProxyInfo;

/**
 * Opens each connection through a SOCKS5 proxy, by default Tor's (TorProxyInfo). The proxy gets the
 * target's host name, so names are resolved by the proxy, not here. A client's HttpParams may name
 * another proxy under {@link #SOCKS_PROXY} (an InetSocketAddress).
 */
@SuppressWarnings("deprecation")
public class MyDefaultClientConnectionOperator extends DefaultClientConnectionOperator {
    public static final String SOCKS_PROXY = "info.briletia.onionkit.socks-proxy";

    public MyDefaultClientConnectionOperator(SchemeRegistry schemes) {
        super(schemes);
    }

    @Override
    public void openConnection(OperatedClientConnection conn, HttpHost target, InetAddress local,
            HttpContext context, HttpParams params) throws IOException {
        InetSocketAddress proxy = (InetSocketAddress) params.getParameter(SOCKS_PROXY);
        if (proxy == null) {
            proxy = new InetSocketAddress(TorProxyInfo.PROXY_HOST, TorProxyInfo.PROXY_PORT);
        }
        Scheme scheme = schemeRegistry.getScheme(target.getSchemeName());
        // A target with no port (-1) gets the scheme's default port, such as 443 for https.
        int port = scheme.resolvePort(target.getPort());
        Socket sock = new Socket(new Proxy(Proxy.Type.SOCKS, proxy));
        // The socket is announced before connecting, so the connection can close it if it is shut
        // down during the connect.
        conn.opening(sock, target);
        sock.connect(InetSocketAddress.createUnresolved(target.getHostName(), port),
                HttpConnectionParams.getConnectionTimeout(params));
        SchemeSocketFactory factory = scheme.getSchemeSocketFactory();
        if (factory instanceof SchemeLayeredSocketFactory) {
            // TLS runs over the tunnel using the target's host name, and the connection is then
            // told about the new socket.
            sock = ((SchemeLayeredSocketFactory) factory).createLayeredSocket(sock, target.getHostName(), port, params);
            conn.opening(sock, target);
        }
        prepareSocket(sock, context, params);
        // isSecure is asked of the final socket.
        conn.openCompleted(factory.isSecure(sock), params);
    }
}
