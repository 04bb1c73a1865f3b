package net.java.solraren;

/** A failure in an OTR step, carrying its cause. */
public class OtrException extends Exception {
    public OtrException(Exception cause) {
        super(cause);
    }
}
