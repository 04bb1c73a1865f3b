/*
 * Holds a plain text together with a list of versions, reusing QueryMessage's version handling but
 * with the type fixed at MESSAGE_PLAINTEXT by the constructor. hashCode and equals build on
 * QueryMessage's, which already cover the versions list, and add cleanText. The constructor and
 * both methods defer to the static $change hook when it is set, and access$super lets that hook
 * call the inherited superclass methods through the private super$ helpers.
 */
package net.java.otr4j.io.messages;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class PlainTextMessage extends QueryMessage {
/**
 * Declared again here, so inside this class's code the name refers to this class's own hook and
 * hides QueryMessage's field of the same name.
 */
public static transient volatile IncrementalChange $change;
    /**
     * Public and mutable, and part of equals and hashCode, so editing it after insertion into a
     * hash-based collection changes its hash.
     */
    public String cleanText;
    
    public PlainTextMessage(List<Integer> versions, String cleanText) {
        // Fixes the message type at MESSAGE_PLAINTEXT, while QueryMessage(List) uses MESSAGE_QUERY.
        super(
                MESSAGE_PLAINTEXT,
                versions);
        
// By this point QueryMessage's constructor has already stored the type and versions; only the
// cleanText assignment is skipped when the body is dispatched.
if($change!=null) {
$change._access$dispatch("init$body.(Lnet/java/otr4j/io/messages/PlainTextMessage;Ljava/util/List;Ljava/lang/String;)V",new Object[]{this,versions,cleanText});
return;
}
this.cleanText = cleanText;
    }
    
    @Override
    public int hashCode() {
        if($change!=null) {
return ((Number)$change._access$dispatch("hashCode.()I",new Object[]{this})).intValue();
}
final int prime = 31;
        // Example: with a QueryMessage hash of 10 and a null cleanText this returns 31 * 10 + 0 =
        // 310.
        int result = super.hashCode();
        result = prime * result
                + ((cleanText == null) ? 0 : cleanText.hashCode());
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
        // QueryMessage.equals already compares the versions lists, so this method only adds the
        // cleanText comparison.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires exactly the same class, so a PlainTextMessage never equals a QueryMessage or a
        // further subclass in this method.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PlainTextMessage other = (PlainTextMessage) obj;
        // Null texts match only other null texts.
        if (cleanText == null) {
            if (other.cleanText != null) {
                return false;
            }
        } else if (!cleanText.equals(other.cleanText)) {
            return false;
        }
        return true;
    }

    // Routes hot-swapped code to the superclass implementations, keyed by the hash of the method signature.
    public static Object access$super(PlainTextMessage message, String methodSignature, Object... args) {
        try {
            Object result;
            // Each case maps one signature hash to one superclass method; an unknown hash falls
            // through to default.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = message.super$toString();
                    break;
                case -1600833221:
                    // Boxed arguments are unboxed through Number before the call; a wrong type
                    // throws ClassCastException, which the catch rethrows.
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
                        // Wrapped because the result variable is an Object; the no-result cases
                        // store null instead.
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
                    // The message names the signature, its hash and this class, so a failed lookup
                    // can be traced to its source.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "net/java/otr4j/io/messages/PlainTextMessage"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast disappears at runtime, letting checked exceptions pass without being
        // declared or wrapped.
        throw (T) thrown;
    }

    /**
     * These private helpers exist so the static access$super can invoke QueryMessage's and
     * Object's versions rather than this class's overrides.
     */
    private String super$toString() {
        return super.toString();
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

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
