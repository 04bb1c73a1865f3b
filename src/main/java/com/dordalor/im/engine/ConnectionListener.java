/*
 * Implemented by a connection's listeners; it runs on whichever thread calls
 * ImConnection.setState.
 */
package com.dordalor.im.engine;

/** Told of each state change of an ImConnection. */
public interface ConnectionListener {
    void onStateChanged(int state, ImErrorInfo error);
}
