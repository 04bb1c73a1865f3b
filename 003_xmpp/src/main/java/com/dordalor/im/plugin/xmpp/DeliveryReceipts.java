package com.dordalor.im.plugin.xmpp;

import org.jivesoftware.smack.packet.PacketExtension;
import org.jivesoftware.smack.provider.PacketExtensionProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.xmlpull.v1.XmlPullParser;

/**
 * Message delivery receipts (XEP-0184): a message carrying the "request" element asks the peer to
 * answer with a "received" element that names the message's id.
 */
public class DeliveryReceipts implements PacketExtensionProvider {
    public static final String NAMESPACE = "urn:xmpp:receipts";

    /** Lets Smack parse "received" elements into DeliveryReceipt. */
    public static void register() {
        ProviderManager.getInstance().addExtensionProvider("received", NAMESPACE, new DeliveryReceipts());
    }

    @Override
    public PacketExtension parseExtension(XmlPullParser parser) throws Exception {
        DeliveryReceipt receipt = new DeliveryReceipt(parser.getAttributeValue("", "id"));
        while (parser.next() != XmlPullParser.END_TAG || !"received".equals(parser.getName())) {
            // skip to the element's end
        }
        return receipt;
    }

    /** The answer to a receipt request: the id of the message that arrived. */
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
            return "<received xmlns='" + NAMESPACE + "' id='" + mId + "'/>";
        }
    }
}
