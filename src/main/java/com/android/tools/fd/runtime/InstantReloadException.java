/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.android.tools.fd.runtime;

/** Thrown by the instrumented classes when a reloaded signature is unknown to them. */
public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
