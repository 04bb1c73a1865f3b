/*
 * Carries an error text as a message whose type is given by the caller, with hashing and equality
 * built on the superclass's and extended by the text. Each public method first checks the static
 * $change hook and, when it is set, forwards the call through _access$dispatch and returns that
 * answer instead of running its own body. access$super gives the hook a way back into the
 * superclass versions of inherited methods, through the private super$ helpers.
 */
package net.java.otr4j.io.messages;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ErrorMessage extends AbstractMessage {
/**
 * Shared by all instances; volatile so that a value stored by one thread is seen by the checks in
 * every method on other threads.
 */
public static transient volatile IncrementalChange $change;
    /**
     * Public and mutable; hashCode and equals read it, so changing it while the message sits in a
     * hash-based collection leaves it filed under its old hash.
     */
    public String error;
    
    public ErrorMessage(int messageType, String error) {
        // The superclass constructor runs before the hook check, so the message type is stored
        // even when the rest of the body is dispatched away.
        super(messageType);
        
if($change!=null) {
$change._access$dispatch("init$body.(Lnet/java/otr4j/io/messages/ErrorMessage;ILjava/lang/String;)V",new Object[]{this,new Integer(messageType),error});
// Returning here skips the assignment below, so error stays null unless the dispatched code sets
// it.
return;
}
this.error = error;
    }
    
    @Override
    public int hashCode() {
        if($change!=null) {
return ((Number)$change._access$dispatch("hashCode.()I",new Object[]{this})).intValue();
}
final int prime = 31;
        // Folds the text into the superclass hash: with a superclass hash of 5 and a null error
        // the result is 31 * 5 + 0 = 155.
        int result = super.hashCode();
        result = prime * result
                + ((error == null) ? 0 : error.hashCode());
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
        // The superclass comparison runs before the class check and the cast, and a false from it
        // ends the test at once.
        if (!super.equals(obj)) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass never equals a plain
        // ErrorMessage in this method.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ErrorMessage other = (ErrorMessage) obj;
        // Two null texts count as equal; a null against a non-null text does not.
        if (error == null) {
            if (other.error != null) {
                return false;
            }
        } else if (!error.equals(other.error)) {
            return false;
        }
        return true;
    }

    // Routes hot-swapped code to the superclass implementations, keyed by the hash of the method signature.
    public static Object access$super(ErrorMessage message, String methodSignature, Object... args) {
        try {
            Object result;
            // A signature with no matching case reaches default, whose exception is itself caught
            // below and rethrown unchanged.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = message.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed and are unboxed through Number; an argument of the
                    // wrong type fails the cast and is rethrown by the catch.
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
                        // Primitive results are boxed because the method returns Object; cases for
                        // methods without a result return null.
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
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "net/java/otr4j/io/messages/ErrorMessage"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves unwrapped; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the superclass method directly, so access$super reaches inherited
     * behaviour rather than this class's overrides.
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
