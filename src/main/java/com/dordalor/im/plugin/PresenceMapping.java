/*
 * Converts the app's presence status codes to a protocol's online flag, availability string and
 * extras, and getPresenceStatus turns those values back into one code.
 */
package com.dordalor.im.plugin;

import java.util.Map;

/** Maps between the app's presence status codes and a protocol's availability values. */
public interface PresenceMapping {
    int[] getSupportedPresenceStatus();

    boolean getOnlineStatus(int status);

    String getUserAvaibility(int status);

    Map<String, Object> getExtra(int status);

    boolean requireAllPresenceValues();

    int getPresenceStatus(boolean onlineStatus, String userAvailability, Map<String, Object> allValues);
}
