/*
 * Declares two dispatch calls, each taking a string id and varargs arguments and returning an
 * Object.
 */
package com.android.tools.fd.runtime;

/** The Instant Run hook that the instrumented classes read from their $change field. */
public interface IncrementalChange {
    Object _access$dispatch(String id, Object... args);

    Object access$dispatch(String id, Object... args);
}
