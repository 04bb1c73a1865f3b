/*
 * Checks that several message types compare by content: messages built from equal but separate
 * values (a fresh list, fresh byte arrays) must be equal and hash alike. Changing any single
 * constructor argument, or using another message class, must make them unequal.
 */
package net.java.otr4j.io.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MessageEqualityTest {
    /**
     * Shared versions list; the tests compare it against a fresh Arrays.asList(2, 3), so list
     * equality must go by content.
     */
    private static final List<Integer> V23 = Arrays.asList(2, 3);

    private static void assertSameValue(Object a, Object b) {
        assertEquals(a, b);
        // Equal objects must also give equal hashes, or hashed collections would lose messages.
        assertEquals(a.hashCode(), b.hashCode());
    }

    @Test
    public void equalFieldsGiveEqualMessagesWithEqualHashes() {
        assertSameValue(new ErrorMessage(AbstractMessage.MESSAGE_ERROR, "oops"), new ErrorMessage(AbstractMessage.MESSAGE_ERROR, "oops"));
        assertSameValue(new QueryMessage(V23), new QueryMessage(Arrays.asList(2, 3)));
        assertSameValue(new PlainTextMessage(V23, "hi"), new PlainTextMessage(Arrays.asList(2, 3), "hi"));
        // The byte arrays are separate instances, so this holds only if the arrays are compared by
        // content, not by reference.
        assertSameValue(new RevealSignatureMessage(2, new byte[] {1}, new byte[] {2}, new byte[] {3}),
                new RevealSignatureMessage(2, new byte[] {1}, new byte[] {2}, new byte[] {3}));
    }

    @Test
    public void anyDifferenceMakesMessagesUnequal() {
        assertNotEquals(new ErrorMessage(AbstractMessage.MESSAGE_ERROR, "oops"), new ErrorMessage(AbstractMessage.MESSAGE_ERROR, "other"));
        // Only the message type differs here.
        assertNotEquals(new ErrorMessage(AbstractMessage.MESSAGE_ERROR, "oops"), new ErrorMessage(254, "oops"));
        assertNotEquals(new QueryMessage(V23), new QueryMessage(Arrays.asList(3)));
        // Versions match, and the query is given the MESSAGE_PLAINTEXT type, so only the class or
        // the null text can tell these apart.
        assertNotEquals(new QueryMessage(AbstractMessage.MESSAGE_PLAINTEXT, V23), new PlainTextMessage(V23, null));
        assertNotEquals(new PlainTextMessage(V23, "hi"), new PlainTextMessage(V23, "ho"));
        RevealSignatureMessage reveal =
                new RevealSignatureMessage(2, new byte[] {1}, new byte[] {2}, new byte[] {3});
        // Each of these four lines changes one argument in turn: the version, then each byte
        // array.
        assertNotEquals(reveal, new RevealSignatureMessage(3, new byte[] {1}, new byte[] {2}, new byte[] {3}));
        assertNotEquals(reveal, new RevealSignatureMessage(2, new byte[] {9}, new byte[] {2}, new byte[] {3}));
        assertNotEquals(reveal, new RevealSignatureMessage(2, new byte[] {1}, new byte[] {9}, new byte[] {3}));
        assertNotEquals(reveal, new RevealSignatureMessage(2, new byte[] {1}, new byte[] {2}, new byte[] {9}));
        // reveal.equals(null) must return false rather than throw.
        assertNotEquals(reveal, null);
    }
}
