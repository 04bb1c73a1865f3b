/*
 * Builds and parses XEP-0184 delivery receipts for Smack messages. addRequest marks an outgoing
 * message, and receipt answers an incoming one with a DeliveryReceipt carrying that message's
 * packet id. Provider turns an incoming "received" element back into a DeliveryReceipt.
 * registerProvider has to run before a connection reads any receipt; otherwise getExtension does
 * not hand back a DeliveryReceipt.
 */
package com.dordalor.im.plugin.xmpp;

import org.jivesoftware.smack.packet.DefaultPacketExtension;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * XEP-0184 message delivery receipts: a sent message asks with a "request" element, the peer
 * answers with a "received" element that names the message's id.
 */
public final class DeliveryReceipts {
    public static final String NAMESPACE = "urn:xmpp:receipts";

    private DeliveryReceipts() {
    }

    /** Lets Smack parse "received" into a DeliveryReceipt; call before the first connection reads. */
    public static void registerProvider() {
        ProviderManager.getInstance().addExtensionProvider("received", NAMESPACE, new Provider());
    }

    /** Adds a receipt request to an outgoing message. */
    public static void addRequest(Message message) {
        message.addExtension(new DefaultPacketExtension("request", NAMESPACE));
    }

    /** The receipt that answers the request in an incoming message. */
    public static Message receipt(Message received) {
        // The answer goes back to the sender's full address and names the original packet id; each
        // caller sets whatever message type it needs.
        Message receipt = new Message(received.getFrom());
        receipt.addExtension(new DeliveryReceipt(received.getPacketID()));
        return receipt;
    }

    /** The "received" element: the message with that id has arrived. */
    public static class DeliveryReceipt implements PacketExtension {
        private final String mId;

        public DeliveryReceipt(String id) {
            mId = id;
        }

        public String getId() {
            return mId;
        }

        @Override
        public String getElementName() {
            return "received";
        }

        @Override
        public String getNamespace() {
            return NAMESPACE;
        }

        @Override
        public String toXML() {
            // The id is escaped, so a quote or angle bracket in it cannot break the attribute.
            return "<received xmlns='" + NAMESPACE + "' id='" + StringUtils.escapeForXML(mId) + "'/>";
        }
    }

    static class Provider implements PacketExtensionProvider {
        @Override
        public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
            // The id is read while the parser still sits on the start tag, the only point where
            // the element's attributes can be read.
            DeliveryReceipt receipt = new DeliveryReceipt(parser.getAttributeValue("", "id"));
            // Smack expects the parser to stop at the element's end
            int event = parser.next();
            // Any child content is skipped until the parser reaches the closing "received" tag.
            while (event != XmlPullParser.END_TAG || !"received".equals(parser.getName())) {
                event = parser.next();
            }
            return receipt;
        }
    }
}
