/*
 * Extends the signature message with a revealed key, passing the protocol version and the
 * encrypted and MAC arrays up to SignatureMessage under a fixed MESSAGE_REVEALSIG type. hashCode
 * and equals compare the key by content through Arrays, on top of the superclass's checks. Each
 * method hands off to the static $change hook when it is set, and access$super gives that hook the
 * superclass methods, here including SignatureMessage's verify and decrypt.
 */
package net.java.otr4j.io.messages;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.Arrays;

import net.java.otr4j.OtrException;

/**
 * A signature message that also carries the revealed key; its message type is fixed at MESSAGE_REVEALSIG.
 */
public class RevealSignatureMessage extends SignatureMessage {
/**
 * Volatile, so a hook stored by one thread is visible to the checks that every method in this
 * class makes.
 */
public static transient volatile IncrementalChange $change;
    /**
     * The array reference is stored as given, so a caller who later writes into it changes this
     * message's hash and equality.
     */
    public byte[] revealedKey;
    
    public RevealSignatureMessage(int protocolVersion, byte[] xEncrypted,
            byte[] xEncryptedMAC, byte[] revealedKey) {
        // The type is fixed here rather than taken from the caller, unlike the protocol version
        // and the two byte arrays.
        super(
                MESSAGE_REVEALSIG,
                protocolVersion, xEncrypted, xEncryptedMAC);
        
if($change!=null) {
$change._access$dispatch("init$body.(Lnet/java/otr4j/io/messages/RevealSignatureMessage;I[B[B[B)V",new Object[]{this,new Integer(protocolVersion),xEncrypted,xEncryptedMAC,revealedKey});
// Returning here skips the key assignment, so revealedKey stays null unless the dispatched code
// sets it.
return;
}
this.revealedKey = revealedKey;
    }
    
    @Override
    public int hashCode() {
        if($change!=null) {
return ((Number)$change._access$dispatch("hashCode.()I",new Object[]{this})).intValue();
}
final int prime = 31;
        int result = super.hashCode();
        // Arrays.hashCode reads the contents and gives 0 for null; a key of {1} hashes to 31 * 1 +
        // 1 = 32, so with a superclass hash of 4 the result is 31 * 4 + 32 = 156.
        result = prime * result + Arrays.hashCode(revealedKey);
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if($change!=null) {
return ((Boolean)$change._access$dispatch("equals.(Ljava/lang/Object;)Z",new Object[]{this,obj})).booleanValue();
}
if (this == obj) {
            return true;
        }
        // The superclass comparison runs first and must pass before the class check and the cast.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires exactly this class, so a subclass instance is never equal in this method.
        if (getClass() != obj.getClass()) {
            return false;
        }
        RevealSignatureMessage other = (RevealSignatureMessage) obj;
        // Arrays.equals compares length and each byte, and treats two null keys as equal.
        if (!Arrays.equals(revealedKey, other.revealedKey)) {
            return false;
        }
        return true;
    }

    // Routes hot-swapped code to the superclass implementations, keyed by the hash of the method signature.
    public static Object access$super(RevealSignatureMessage message, String methodSignature, Object... args) {
        try {
            Object result;
            // Beyond the Object methods, this switch also routes two superclass methods that take
            // a key array.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = message.super$toString();
                    break;
                case -1740014261:
                    {
                        // The argument is cast to a byte array; an OtrException from verify is
                        // caught below and rethrown unwrapped.
                        boolean verify = message.super$verify((byte[]) args[0]);
                        result = new Boolean(verify);
                        break;
                    }
                case -1600833221:
                    message.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    message.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    message.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    message.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -850412318:
                    // The decrypted bytes are returned as they come; a failure propagates through
                    // the catch.
                    result = message.super$decrypt((byte[]) args[0]);
                    break;
                case -712101345:
                    message.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = message.super$getClass();
                    break;
                case 244142972:
                    message.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = message.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = message.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = message.super$clone();
                    break;
                default:
                    // The thrown exception is itself caught below and passes through rethrow$
                    // unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "net/java/otr4j/io/messages/RevealSignatureMessage"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so checked exceptions such as OtrException
        // leave without being declared.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    /**
     * Calls SignatureMessage's verify directly, so an override in this class, if added, would not
     * be reached through this path.
     */
    private boolean super$verify(byte[] key) throws OtrException {
        return super.verify(key);
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    /**
     * Like super$verify, this gives access$super SignatureMessage's decrypt rather than any
     * version in this class.
     */
    private byte[] super$decrypt(byte[] key) throws OtrException {
        return super.decrypt(key);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    /**
     * Returns the superclass hash without the revealed key folded in.
     */
    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * Calls the inherited clone, which may throw CloneNotSupportedException; access$super rethrows
     * that unchanged.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
