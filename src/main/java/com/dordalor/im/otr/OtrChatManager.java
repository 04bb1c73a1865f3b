/*
 * otr4j drives this object. Its session manager calls the host methods here to send raw text, look
 * up the policy and the local key, and report SMP and status events. Each callback is routed by
 * SessionID to the Chat that getSession registered, so getSession must run for a contact before
 * any callback names that contact. The constructor also registers this object as the engine
 * listener, so session status changes reach the same Chat. The verified set holds fingerprints for
 * the whole account, not for each contact.
 */
package com.dordalor.im.otr;

import net.java.otr4j.OtrEngineHost;
import net.java.otr4j.OtrEngineListener;
import net.java.otr4j.OtrException;
import net.java.otr4j.OtrPolicy;
import net.java.otr4j.OtrPolicyImpl;
import net.java.otr4j.OtrSessionManagerImpl;
import net.java.otr4j.crypto.OtrCryptoEngineImpl;
import net.java.otr4j.crypto.OtrCryptoException;
import net.java.otr4j.session.FragmenterInstructions;
import net.java.otr4j.session.InstanceTag;
import net.java.otr4j.session.Session;
import net.java.otr4j.session.SessionID;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The OTR host of one account for otr4j: its sessions with the contacts, the account's DSA key
 * pair (made on first use and kept in memory), the policy (versions 2 and 3, started by the user)
 * and the contacts' fingerprints that SMP has verified.
 */
public class OtrChatManager implements OtrEngineHost, OtrEngineListener {
    private static final String FALLBACK = "I ask for an encrypted chat (OTR), which your app does not support.";

    private final String mAccount;
    /**
     * Only the two version flags are set; no flag that requires encryption or starts it on its own
     * is included.
     */
    private final OtrPolicy mPolicy = new OtrPolicyImpl(OtrPolicy.ALLOW_V2 | OtrPolicy.ALLOW_V3);
    /**
     * Built with this object as host, so every session it makes calls back here.
     */
    private final OtrSessionManagerImpl mSessions = new OtrSessionManagerImpl(this);
    /**
     * Keys combine the account, the remote bare address and the protocol name "im", matching what
     * getSession builds.
     */
    private final Map<SessionID, Chat> mChats = new ConcurrentHashMap<SessionID, Chat>();
    /**
     * Shared across all contacts: once a fingerprint is verified, every session that presents that
     * key is treated as verified.
     */
    private final Set<String> mVerified = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Guarded by getLocalKeyPair's lock; one pair serves every session of the account.
     */
    private KeyPair mKeyPair;

    /** What OTR needs of the chat with one contact. */
    public interface Chat {
        /** Sends the text to the contact as it is. */
        void injectMessage(String text);

        void onOtrStatusChanged();

        /** The contact asks the question and waits for the answer (respondSmp with the tag). */
        void askForSecret(InstanceTag tag, String question);
    }

    public OtrChatManager(String account) {
        mAccount = account;
        mSessions.addOtrEngineListener(this);
    }

    /** The OTR session with the contact of that bare address, whose chat is told of it. */
    public Session getSession(String remote, Chat chat) {
        SessionID id = new SessionID(mAccount, remote, "im");
        // Registering again replaces the earlier Chat, so the latest caller receives the callbacks
        // for that contact.
        mChats.put(id, chat);
        return mSessions.getSession(id);
    }

    /** Whether SMP has verified the key that the session's contact uses now. */
    public boolean isVerified(Session session) {
        // A session with no remote key yet is reported as unverified.
        PublicKey key = session.getRemotePublicKey();
        try {
            // The current key's fingerprint is looked up in the set, so a contact who switches
            // keys is unverified until SMP succeeds again.
            return key != null && mVerified.contains(new OtrCryptoEngineImpl().getFingerprint(key));
        } catch (OtrCryptoException e) {
            OtrDebugLogger.log("fingerprint", e);
            return false;
        }
    }

    @Override
    public void injectMessage(SessionID sessionID, String msg) {
        // The text otr4j hands over goes out through the contact's Chat unchanged.
        mChats.get(sessionID).injectMessage(msg);
    }

    @Override
    public void unreadableMessageReceived(SessionID sessionID) {
        OtrDebugLogger.log("unreadable message from " + sessionID.getUserID());
    }

    @Override
    public void unencryptedMessageReceived(SessionID sessionID, String msg) {
        OtrDebugLogger.log("unencrypted message from " + sessionID.getUserID());
    }

    @Override
    public void showError(SessionID sessionID, String error) {
        // The error text is all that is logged; the null stands for no throwable.
        OtrDebugLogger.log(sessionID.getUserID() + ": " + error, null);
    }

    @Override
    public void smpError(SessionID sessionID, int tlvType, boolean cheated) {
        OtrDebugLogger.log("SMP error " + tlvType + " with " + sessionID.getUserID());
        // Telling the Chat lets it re-read the session state after a failed SMP run.
        mChats.get(sessionID).onOtrStatusChanged();
    }

    @Override
    public void smpAborted(SessionID sessionID) {
        mChats.get(sessionID).onOtrStatusChanged();
    }

    @Override
    public void finishedSessionMessage(SessionID sessionID, String msgText) {
        OtrDebugLogger.log("message not sent, the OTR session is finished");
    }

    @Override
    public void requireEncryptedMessage(SessionID sessionID, String msgText) {
        OtrDebugLogger.log("message needs encryption");
    }

    @Override
    public OtrPolicy getSessionPolicy(SessionID sessionID) {
        return mPolicy;
    }

    @Override
    public FragmenterInstructions getFragmenterInstructions(SessionID sessionID) {
        return null;
    }

    @Override
    public synchronized KeyPair getLocalKeyPair(SessionID sessionID) throws OtrException {
        // The pair is made on the first request; the method is synchronized so that sessions
        // starting at the same time cannot make two different pairs.
        if (mKeyPair == null) {
            try {
                // OTR signs with 1024-bit DSA
                KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
                generator.initialize(1024);
                mKeyPair = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                // Wrapped so that otr4j receives an OtrException; mKeyPair stays null, so the next
                // call tries again.
                throw new OtrException(e);
            }
        }
        return mKeyPair;
    }

    @Override
    public byte[] getLocalFingerprintRaw(SessionID sessionID) {
        try {
            // Uses the same pair the sessions sign with, and generates it first if needed.
            return new OtrCryptoEngineImpl().getFingerprintRaw(getLocalKeyPair(sessionID).getPublic());
        } catch (OtrException e) {
            OtrDebugLogger.log("local fingerprint", e);
            // If that fails, the raw fingerprint is null rather than an exception.
            return null;
        }
    }

    @Override
    public void askForSecret(SessionID sessionID, InstanceTag receiverTag, String question) {
        // Forwarded unchanged, with the tag of the instance that asked.
        mChats.get(sessionID).askForSecret(receiverTag, question);
    }

    @Override
    public void verify(SessionID sessionID, String fingerprint, boolean approved) {
        // The fingerprint is added to the set before the Chat is told, so isVerified already
        // returns true for that key inside onOtrStatusChanged.
        mVerified.add(fingerprint);
        mChats.get(sessionID).onOtrStatusChanged();
    }

    @Override
    public void unverify(SessionID sessionID, String fingerprint) {
        // Removal also comes first, so the Chat's refresh already sees the key as unverified.
        mVerified.remove(fingerprint);
        mChats.get(sessionID).onOtrStatusChanged();
    }

    @Override
    public String getReplyForUnreadableMessage(SessionID sessionID) {
        // The same fixed text is returned for every contact and every unreadable message.
        return "Your message could not be decrypted.";
    }

    @Override
    public String getFallbackMessage(SessionID sessionID) {
        return FALLBACK;
    }

    @Override
    public void messageFromAnotherInstanceReceived(SessionID sessionID) {
    }

    @Override
    public void multipleInstancesDetected(SessionID sessionID) {
    }

    @Override
    public void sessionStatusChanged(SessionID sessionID) {
        // Status changes from the listener side reach the same Chat as SMP events, and both end in
        // onOtrStatusChanged.
        mChats.get(sessionID).onOtrStatusChanged();
    }

    @Override
    public void outgoingSessionChanged(SessionID sessionID) {
        mChats.get(sessionID).onOtrStatusChanged();
    }
}
