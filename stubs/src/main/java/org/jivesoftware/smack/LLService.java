// Stand-in for Smack's link-local (XEP-0174) API, which no package registry serves.
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * Serverless XMPP on the local network: announces the own presence over mDNS (jmdns bound to one
 * address), finds the others', accepts their streams on a server socket and opens streams to them.
 */
public class LLService {
    private static final String TYPE = "_presence._tcp.local.";

    private final InetAddress mAddress;
    private final LLPresence mPresence;
    private final List<LLServiceStateListener> mStateListeners = new CopyOnWriteArrayList<LLServiceStateListener>();
    private final List<LLPresenceListener> mPresenceListeners = new CopyOnWriteArrayList<LLPresenceListener>();
    private final List<LLChatListener> mChatListeners = new CopyOnWriteArrayList<LLChatListener>();
    private final ConcurrentMap<String, LLPresence> mPresences = new ConcurrentHashMap<String, LLPresence>();
    private final ConcurrentMap<String, LLChat> mChats = new ConcurrentHashMap<String, LLChat>();
    private ServerSocketChannel mServer;
    private JmDNS mDns;
    private volatile boolean mClosed;

    /** A service that announces presence on the network of address. */
    public LLService(InetAddress address, LLPresence presence) {
        mAddress = address;
        mPresence = presence;
    }

    public void addServiceStateListener(LLServiceStateListener listener) {
        mStateListeners.add(listener);
    }

    public void addPresenceListener(LLPresenceListener listener) {
        mPresenceListeners.add(listener);
    }

    public void addLLChatListener(LLChatListener listener) {
        mChatListeners.add(listener);
    }

    /** Opens the stream port, looks for the others and announces the own presence. */
    public void init() throws XMPPException {
        String name = mPresence.getServiceName();
        try {
            mServer = ServerSocketChannel.open();
            mServer.socket().bind(new InetSocketAddress(mAddress, 0));
            int port = mServer.socket().getLocalPort();
            mDns = JmDNS.create(mAddress, mPresence.getNick());
            mDns.addServiceListener(TYPE, new Browser());
            Map<String, String> txt = new HashMap<String, String>();
            txt.put("txtvers", "1");
            txt.put("nick", mPresence.getNick());
            txt.put("status", "avail");
            txt.put("port.p2pj", String.valueOf(port));
            mDns.registerService(ServiceInfo.create(TYPE, name, port, 0, 0, txt));
        } catch (IOException e) {
            shutDown();
            throw new XMPPException(e);
        }
        Thread accepter = new Thread(this::accept, "LLService " + name);
        accepter.setDaemon(true);
        accepter.start();
    }

    /** Withdraws the presence, ends the chats and tells the listeners. */
    public void close() {
        shutDown();
        for (LLServiceStateListener listener : mStateListeners) {
            listener.serviceClosed();
        }
    }

    /** The chat with the peer of that service name: the open one, or a new stream to it. */
    public LLChat getChat(String serviceName) throws XMPPException {
        LLChat chat = mChats.get(serviceName);
        if (chat != null) {
            return chat;
        }
        LLPresence presence = mPresences.get(serviceName);
        if (presence == null) {
            throw new XMPPException(serviceName + " is not on the local network");
        }
        try {
            Socket socket = new Socket(presence.mHost, presence.mPort);
            chat = new LLChat(serviceName, mPresence.getServiceName(), socket);
            addChat(chat);
            Socket stream = socket;
            LLChat opened = chat;
            startReader(() -> read(stream, opened));
            return chat;
        } catch (IOException e) {
            throw new XMPPException(e);
        }
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = mServer.accept().socket();
                startReader(() -> read(socket, null));
            }
        } catch (IOException e) {
            if (!mClosed) {
                shutDown();
                for (LLServiceStateListener listener : mStateListeners) {
                    listener.serviceClosedOnError(e);
                }
            }
        }
    }

    private static void startReader(Runnable reader) {
        Thread thread = new Thread(reader, "LLChat");
        thread.setDaemon(true);
        thread.start();
    }

    /** Reads one stream; chat is null for a stream the peer opened, whose header names the peer. */
    private void read(Socket socket, LLChat chat) {
        try {
            XmlPullParser parser = new MXParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "stream".equals(parser.getName())) {
                    if (chat == null) {
                        chat = new LLChat(parser.getAttributeValue("", "from"), mPresence.getServiceName(), socket);
                        if (mPresences.containsKey(chat.mPeer)) {
                            addChat(chat);
                        }
                    }
                } else if (event == XmlPullParser.START_TAG && "message".equals(parser.getName())) {
                    Message message = (Message) PacketParserUtils.parseMessage(parser);
                    if (message.getFrom() == null) {
                        message.setFrom(chat.mPeer);
                    }
                    if (mChats.get(chat.mPeer) == chat) {
                        chat.deliver(message);
                    } else {
                        for (LLServiceStateListener listener : mStateListeners) {
                            listener.unknownOriginMessage(message);
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && "stream".equals(parser.getName())) {
                    break;
                }
            }
        } catch (Exception e) {
            // the stream broke: it ends like a closed one
        }
        if (chat == null) {
            return;
        }
        chat.close();
        if (mChats.remove(chat.mPeer, chat)) {
            for (LLChatListener listener : mChatListeners) {
                listener.chatInvalidated(chat);
            }
        }
    }

    private void addChat(LLChat chat) {
        mChats.put(chat.mPeer, chat);
        for (LLChatListener listener : mChatListeners) {
            listener.newChat(chat);
        }
    }

    private void shutDown() {
        mClosed = true;
        for (LLChat chat : mChats.values()) {
            chat.close();
        }
        try {
            if (mServer != null) {
                mServer.close();
            }
            if (mDns != null) {
                mDns.unregisterAllServices();
                mDns.close();
            }
        } catch (IOException e) {
            // nothing more to close
        }
    }

    /** Turns the mDNS events of the presence type into presence events. */
    private class Browser implements ServiceListener {
        @Override
        public void serviceAdded(ServiceEvent event) {
            mDns.requestServiceInfo(event.getType(), event.getName());
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            LLPresence presence = mPresences.remove(event.getName());
            if (presence != null) {
                for (LLPresenceListener listener : mPresenceListeners) {
                    listener.presenceRemove(presence);
                }
            }
        }

        /** The first resolution may come without address or port; a later one brings them. */
        @Override
        public void serviceResolved(ServiceEvent event) {
            ServiceInfo info = event.getInfo();
            if (info.getName().equals(mPresence.getServiceName()) || info.getPort() == 0
                    || info.getInetAddresses().length == 0) {
                return;
            }
            LLPresence presence = new LLPresence(info.getName(), info.getPropertyString("nick"),
                    info.getInetAddresses()[0], info.getPort());
            if (mPresences.putIfAbsent(info.getName(), presence) == null) {
                for (LLPresenceListener listener : mPresenceListeners) {
                    listener.presenceNew(presence);
                }
            }
        }
    }
}
