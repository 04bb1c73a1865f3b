/*
 * Wraps one multi-user chat room of the XMPP server as a ChatSessionManager with a single session
 * whose participant is the room. join builds the manager, whose constructor creates that session
 * and hooks the room's message listener, then enters the room and submits a default configuration.
 * Outgoing engine messages go out as room packets, with the packet id copied back onto the
 * message. Incoming packets pass through onPacket, which drops bodiless packets and the room's
 * echo of our own nickname before handing the rest to the session.
 */
package com.dordalor.im.plugin.xmpp;

import com.dordalor.im.engine.Address;
import com.dordalor.im.engine.ChatSession;
import com.dordalor.im.engine.ChatSessionManager;
import com.dordalor.im.engine.Contact;
import com.dordalor.im.engine.ImErrorInfo;
import com.dordalor.im.engine.Message;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.Form;
import org.jivesoftware.smackx.muc.MultiUserChat;

import java.util.Date;

/**
 * A group chat room of the server's multi-user chat service, as a chat session of its own whose
 * participant is the room: what is sent goes to everyone in it, what the others say comes in.
 */
public class XmppGroupChat extends ChatSessionManager {
    private final MultiUserChat mRoom;
    private final ChatSession mSession;

    private XmppGroupChat(XMPPConnection connection, String roomAddress) {
        mRoom = new MultiUserChat(connection, roomAddress);
        mSession = createChatSession(new Contact(new Address(roomAddress), roomAddress));
        // The listener is registered before join runs, so packets the room delivers as soon as it
        // is entered already reach onPacket.
        mRoom.addMessageListener(this::onPacket);
    }

    /** Joins the room with the user's name as nickname, making it if there is none; null when that fails. */
    static ChatSession join(XMPPConnection connection, String roomAddress) {
        XmppGroupChat chat = new XmppGroupChat(connection, roomAddress);
        try {
            // parseName keeps only the part before the '@' of the full user address, so
            // "user@host/resource" joins with the nickname "user".
            chat.mRoom.join(StringUtils.parseName(connection.getUser()));
        } catch (XMPPException e) {
            // The half-built manager is dropped, so the caller sees null and never gets a session
            // for a room it is not in.
            return null;
        }
        try {
            // A new room stays locked until its owner configures it; the defaults will do.
            chat.mRoom.sendConfigurationForm(new Form(Form.TYPE_SUBMIT));
        } catch (XMPPException e) {
            // someone else owns the room, which is open already
        }
        // The caller only ever holds the session; the manager stays reachable through the session
        // and the room listener.
        return chat.mSession;
    }

    @Override
    public void sendMessageAsync(ChatSession session, Message message) {
        org.jivesoftware.smack.packet.Message packet = mRoom.createMessage();
        packet.setBody(message.getBody());
        // The engine message takes the packet's id before sending, so an error reported below
        // refers to the same id the packet carried.
        message.setID(packet.getPacketID());
        try {
            mRoom.sendMessage(packet);
        } catch (XMPPException e) {
            session.onSendMessageError(message, new ImErrorInfo(ImErrorInfo.NETWORK_ERROR, e.getMessage()));
        }
    }

    /** A message from the room; the room sends ours back too, and those are left out. */
    private void onPacket(Packet packet) {
        org.jivesoftware.smack.packet.Message in = (org.jivesoftware.smack.packet.Message) packet;
        // A room message comes from "room@service/nickname", so its resource is the sender's
        // nickname, and a match with ours is our own message echoed back.
        if (in.getBody() == null || StringUtils.parseResource(in.getFrom()).equals(mRoom.getNickname())) {
            return;
        }
        Message message = new Message(in.getBody());
        message.setID(in.getPacketID());
        message.setFrom(new Address(in.getFrom()));
        // Addressed to the room itself, since the session's participant is the room's contact.
        message.setTo(mSession.getParticipant().getAddress());
        message.setType(Message.INCOMING);
        // Stamped with the local arrival time, not a time taken from the packet.
        message.setDateTime(new Date());
        mSession.onReceiveMessage(message);
    }
}
