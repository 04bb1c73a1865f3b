package net.java.solraren.io.messages;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.java.solraren.OtrException;

/**
 * An AKE message with an encrypted signature and its MAC, compared by value. The signature is
 * encrypted with AES-128 in counter mode from counter 0; the MAC is the first 160 bits of
 * HMAC-SHA256 over the encrypted signature as encoded on the wire (4-byte length, then bytes).
 */
public class SignatureMessage extends AbstractMessage {
    public int protocolVersion;
    public byte[] xEncrypted;
    public byte[] xEncryptedMAC;

    protected SignatureMessage(int messageType, int protocolVersion, byte[] xEncrypted,
            byte[] xEncryptedMAC) {
        super(messageType);
        this.protocolVersion = protocolVersion;
        this.xEncrypted = xEncrypted;
        this.xEncryptedMAC = xEncryptedMAC;
    }

    /** Whether the MAC matches the encrypted signature under the MAC key. */
    public boolean verify(byte[] key) throws OtrException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(ByteBuffer.allocate(4).putInt(xEncrypted.length).array());
            byte[] expected = Arrays.copyOf(mac.doFinal(xEncrypted), 20);
            return MessageDigest.isEqual(expected, xEncryptedMAC);
        } catch (GeneralSecurityException e) {
            throw new OtrException(e);
        }
    }

    /** The signature decrypted with the AES key. */
    public byte[] decrypt(byte[] key) throws OtrException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(new byte[16]));
            return cipher.doFinal(xEncrypted);
        } catch (GeneralSecurityException e) {
            throw new OtrException(e);
        }
    }

    @Override
    public int hashCode() {
        int result = 31 * super.hashCode() + protocolVersion;
        result = 31 * result + Arrays.hashCode(xEncrypted);
        return 31 * result + Arrays.hashCode(xEncryptedMAC);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        SignatureMessage other = (SignatureMessage) obj;
        return protocolVersion == other.protocolVersion
                && Arrays.equals(xEncrypted, other.xEncrypted)
                && Arrays.equals(xEncryptedMAC, other.xEncryptedMAC);
    }
}
