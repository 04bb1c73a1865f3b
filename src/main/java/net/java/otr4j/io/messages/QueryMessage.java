/*
 * Carries a list of protocol versions under a message type that is passed in or, through the
 * one-argument constructor, fixed at MESSAGE_QUERY. hashCode and equals combine the superclass's
 * result with the versions list, and PlainTextMessage builds on both. Each method defers to the
 * static $change hook when it is set, and access$super offers that hook the superclass versions of
 * inherited methods.
 */
package net.java.otr4j.io.messages;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class QueryMessage extends AbstractMessage {
public static transient volatile IncrementalChange $change;
    /**
     * The constructor stores the caller's list reference, so later changes made through that
     * reference alter this message's equals and hashCode.
     */
    public List<Integer> versions;
    
    public QueryMessage(int messageType, List<Integer> versions) {
        // The superclass constructor runs before the hook check, so the type is recorded even if
        // the body below is dispatched.
        super(messageType);
        
if($change!=null) {
$change._access$dispatch("init$body.(Lnet/java/otr4j/io/messages/QueryMessage;ILjava/util/List;)V",new Object[]{this,new Integer(messageType),versions});
// Returning here leaves versions null unless the dispatched code assigns it.
return;
}
this.versions = versions;
    }
    
    /**
     * A shortcut that fixes the message type at MESSAGE_QUERY.
     */
    public QueryMessage(List<Integer> versions) {
        // Delegates to the two-argument constructor, which makes its own hook check before the one
        // below runs.
        this(
                MESSAGE_QUERY,
                versions);
// This second check dispatches the one-argument body as well; nothing follows it, so it needs no
// return.
if($change!=null) {
$change._access$dispatch("init$body.(Lnet/java/otr4j/io/messages/QueryMessage;Ljava/util/List;)V",new Object[]{this,versions});
}
    }
    
    @Override
    public int hashCode() {
        if($change!=null) {
return ((Number)$change._access$dispatch("hashCode.()I",new Object[]{this})).intValue();
}
final int prime = 31;
        int result = super.hashCode();
        // List hashes depend on order: [2, 3] hashes to 1026 and [3, 2] to 1056, so with a
        // superclass hash of 7 they give 1243 and 1273.
        result = prime * result
                + ((versions == null) ? 0 : versions.hashCode());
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
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so a QueryMessage is never equal to a PlainTextMessage
        // in this method.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QueryMessage other = (QueryMessage) obj;
        if (versions == null) {
            if (other.versions != null) {
                return false;
            }
        } else if (!versions.equals(other.versions)) {
            return false;
        }
        return true;
    }

    // Routes hot-swapped code to the superclass implementations, keyed by the hash of the method signature.
    public static Object access$super(QueryMessage message, String methodSignature, Object... args) {
        try {
            Object result;
            // Dispatch is by the signature's string hash; an unmatched hash reaches default and
            // throws.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = message.super$toString();
                    break;
                case -1600833221:
                    // Numeric arguments are unboxed through Number; a wrongly typed argument fails
                    // the cast and is rethrown by the catch.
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
                        // Boxed because the method returns Object; calls with no result return
                        // null.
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
                    // The exception thrown here is caught by the surrounding catch and passes
                    // through rethrow$ unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "net/java/otr4j/io/messages/QueryMessage"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, leaves this method as it is;
        // the RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }

    /**
     * Each super$ helper reaches the superclass method directly, bypassing this class's overrides.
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
