package com.dordalor.im.plugin.xmpp;

import static com.dordalor.im.engine.ImConnection.DISCONNECTED;
import static com.dordalor.im.engine.ImConnection.LOGGED_IN;
import static com.dordalor.im.engine.ImConnection.LOGGING_IN;
import static com.dordalor.im.engine.ImConnection.LOGGING_OUT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dordalor.im.engine.ImErrorInfo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Signs in to and out of the local prosody (prosody/start.sh, users alice and bob). */
@RunWith(RobolectricTestRunner.class)
public class XmppConnectionTest {
    private final BlockingQueue<Object[]> changes = new LinkedBlockingQueue<>();
    private XmppConnection connection;
    private ImErrorInfo error;

    @BeforeClass
    public static void startProsody() throws Exception {
        com.dordalor.im.app.AppHost.startXmppServer();
    }

    @Before
    public void setUp() {
        connection = new XmppConnection(RuntimeEnvironment.getApplication());
        connection.addConnectionListener((state, error) -> changes.add(new Object[] {state, error}));
    }

    /** The next state the connection reports; its error goes to the error field. */
    private int next() throws InterruptedException {
        Object[] change = changes.poll(20, TimeUnit.SECONDS);
        error = (ImErrorInfo) change[1];
        return (Integer) change[0];
    }

    @Test
    public void logsInAndOut() throws Exception {
        connection.loginAsync("alice@localhost", "alicepass", "127.0.0.1");
        assertEquals(LOGGING_IN, next());
        assertEquals(LOGGED_IN, next());
        assertEquals(LOGGED_IN, connection.getState());

        connection.logoutAsync();
        assertEquals(LOGGING_OUT, next());
        assertEquals(DISCONNECTED, next());
        assertNull(error);
    }

    @Test
    public void wrongPasswordEndsDisconnectedWithError() throws Exception {
        connection.loginAsync("alice@localhost", "wrong", "127.0.0.1");
        assertEquals(LOGGING_IN, next());
        assertEquals(DISCONNECTED, next());
        assertEquals(ImErrorInfo.INVALID_USERNAME, error.getCode());
    }

    @Test
    public void unreachableServerEndsDisconnectedWithError() throws Exception {
        connection.loginAsync("alice@localhost", "alicepass", "127.0.0.1:1");
        assertEquals(LOGGING_IN, next());
        assertEquals(DISCONNECTED, next());
        assertEquals(ImErrorInfo.NETWORK_ERROR, error.getCode());
    }
}
