/*
 * Holds data about one emoji in public fields that callers fill in and read directly; nothing in
 * this class sets or reads them. With $change null, construction leaves every field null. With it
 * set, construction is handed to that object through init$0 and init$1, as in the other classes.
 * access$super reaches Object's own methods by signature hash.
 */
package info.briletia.emoji;

import android.content.res.Resources;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Emoji {
    public static transient volatile IncrementalChange $change;
    /**
     * Each field starts null, and the plain constructor path assigns none of them, so callers must
     * set what they later read.
     */
    public String unicode;
    public String name;
    public String category;
    public String emoticon;
    public String assetPath;
    public String moji;
    /**
     * A reference to Android Resources held for callers; no method here reads it.
     */
    public Resources res;

    public Emoji() {
        init$0();
    }

    Emoji(Object[] args, InstantReloadException e) {
        init$1(args, e);
    }

    // Dispatches a superclass method call selected by the hash of its signature.
    public static Object access$super(Emoji emoji, String signature, Object... args) {
        try {
            Object result;
            // Unknown hashes fall to default and throw; known ones each call one private wrapper.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = emoji.super$toString();
                    break;
                case -1600833221:
                    emoji.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    emoji.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    emoji.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    emoji.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    emoji.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = emoji.super$getClass();
                    break;
                case 244142972:
                    emoji.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = emoji.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        // Object.equals compares identity, so two Emoji with equal field values
                        // still compare unequal.
                        boolean equals = emoji.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = emoji.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "info/briletia/emoji/Emoji"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * With $change null both tests fail and construction ends; with it set, init$args and
     * init$body are dispatched in that order.
     */
    private void init$0() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Linfo/briletia/emoji/Emoji;)V", new Object[]{this});
        }
    }

    private void init$1(Object[] args, InstantReloadException e) {
        String signature = (String) args[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            // This accepted hash is specific to this class; a signature prepared for another class
            // reaches default and throws.
            case -917019108:
                init$0();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "info/briletia/emoji/Emoji"));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables leave without a throws clause on callers.
        throw (T) thrown;
    }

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

    /**
     * Identity-based, matching the identity equals above, so an Emoji works as a map key only by
     * reference.
     */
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
