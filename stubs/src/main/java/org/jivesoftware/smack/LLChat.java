// Stand-in for Smack's link-local (XEP-0174) API, which no package registry serves.
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.Message;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The XML stream with one peer over a plain socket: messages go out on it and come in from it. */
public class LLChat {
    final String mPeer;
    private final String mOwnName;
    private final Socket mSocket;
    private final Writer mWriter;
    private final List<LLMessageListener> mListeners = new CopyOnWriteArrayList<LLMessageListener>();

    /** Opens the stream: writes its header from ownName to peer. */
    LLChat(String peer, String ownName, Socket socket) throws IOException {
        mPeer = peer;
        mOwnName = ownName;
        mSocket = socket;
        mWriter = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
        write("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' from='"
                + ownName + "' to='" + peer + "' version='1.0'>");
    }

    public void addMessageListener(LLMessageListener listener) {
        mListeners.add(listener);
    }

    public void sendMessage(Message message) throws XMPPException {
        message.setFrom(mOwnName);
        try {
            write(message.toXML());
        } catch (IOException e) {
            throw new XMPPException(e);
        }
    }

    void deliver(Message message) {
        for (LLMessageListener listener : mListeners) {
            listener.processMessage(this, message);
        }
    }

    /** Ends the stream and closes the socket. */
    void close() {
        try {
            write("</stream:stream>");
        } catch (IOException e) {
            // the peer has gone already
        }
        try {
            mSocket.close();
        } catch (IOException e) {
            // closed anyway
        }
    }

    private synchronized void write(String text) throws IOException {
        mWriter.write(text);
        mWriter.flush();
    }
}
