/*
 * Checks that MyThreadSafeClientConnManager, with the SOCKS_PROXY client parameter set, sends
 * plain HTTP requests through a SOCKS5 proxy. It also checks that a request fails and leaves the
 * pool empty when no proxy listens. Each test starts a loopback HTTP server that answers every
 * path with 200 "hello". It builds the manager over a registry holding only "http", and a
 * DefaultHttpClient on that manager with the same params. A minimal SOCKS5 relay on its own thread
 * records in asked the target the client requested, which the test compares with the server's
 * address.
 */
package info.briletia.onionkit.proxy;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import ch.boye.httpclientandroidlib.conn.scheme.SchemeRegistry;
import ch.boye.httpclientandroidlib.params.BasicHttpParams;

@SuppressWarnings("deprecation")
public class MyThreadSafeClientConnManagerTest {
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

    private HttpServer web;
    private MyThreadSafeClientConnManager manager;
    private DefaultHttpClient client;
    /**
     * Volatile because the relay thread writes it and the test thread reads it after the response.
     */
    private volatile String asked;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system choose a free port, which later code reads back through
        // getAddress.
        web = HttpServer.create(new InetSocketAddress(LOOPBACK, 0), 0);
        web.createContext("/", exchange -> {
            byte[] body = "hello".getBytes(US_ASCII);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        BasicHttpParams params = new BasicHttpParams();
        SchemeRegistry schemes = new SchemeRegistry();
        // The default port 80 applies only to URLs without a port; every request here names the
        // server's port.
        schemes.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
        manager = new MyThreadSafeClientConnManager(params, schemes);
        client = new DefaultHttpClient(manager, params);
    }

    @After
    public void stop() {
        manager.shutdown();
        web.stop(0);
    }

    private HttpResponse get(int proxyPort) throws IOException {
        // Set on the client's params before each request, so each test can point it at its own
        // proxy port.
        client.getParams().setParameter(MyDefaultClientConnectionOperator.SOCKS_PROXY,
                new InetSocketAddress(LOOPBACK, proxyPort));
        return client.execute(new HttpGet("http://127.0.0.1:" + web.getAddress().getPort() + "/"));
    }

    @Test
    public void requestGoesThroughTheSocksProxy() throws Exception {
        // Backlog 1, since the relay accepts and serves a single connection.
        ServerSocket proxy = new ServerSocket(0, 1, LOOPBACK);
        Thread thread = new Thread(() -> relayOne(proxy));
        thread.setDaemon(true);
        thread.start();

        HttpResponse response = get(proxy.getLocalPort());

        assertEquals(200, response.getStatusLine().getStatusCode());
        assertEquals("hello", EntityUtils.toString(response.getEntity()));
        assertEquals("127.0.0.1:" + web.getAddress().getPort(), asked);
        proxy.close();
    }

    @Test
    public void failsWhenNoProxyListens() throws Exception {
        // Binding and then closing yields a port where nothing listens, so the connection to the
        // proxy is refused.
        ServerSocket free = new ServerSocket(0, 1, LOOPBACK);
        free.close();

        assertThrows(SocketException.class, () -> get(free.getLocalPort()));
        // The failed connection must not remain pooled after the exception.
        assertEquals(0, manager.getConnectionsInPool());
    }

    /** A SOCKS5 proxy for one connection by host name, without authentication. */
    private void relayOne(ServerSocket proxy) {
        try (Socket in = proxy.accept()) {
            DataInputStream from = new DataInputStream(in.getInputStream());
            OutputStream to = in.getOutputStream();
            // Greeting: the version byte, then a method count and that many method bytes, all
            // skipped. The reply 5, 0 selects version 5 with no authentication.
            from.readUnsignedByte();
            from.readFully(new byte[from.readUnsignedByte()]);
            to.write(new byte[] {5, 0});
            from.readFully(new byte[4]);
            byte[] host = new byte[from.readUnsignedByte()];
            from.readFully(host);
            int port = from.readUnsignedShort();
            asked = new String(host, US_ASCII) + ":" + port;
            try (Socket out = new Socket(new String(host, US_ASCII), port)) {
                to.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                // This thread copies client to server while the current thread copies server to
                // client. When the server closes, try-with-resources closes both sockets, which
                // ends the copy.
                Thread up = new Thread(() -> {
                    try {
                        from.transferTo(out.getOutputStream());
                    } catch (IOException e) {
                        // the client closed
                    }
                });
                up.setDaemon(true);
                up.start();
                out.getInputStream().transferTo(to);
            }
        } catch (IOException e) {
            // the test's client or server closed
        }
    }
}
