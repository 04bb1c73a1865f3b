package com.dordalor.im.plugin;

import java.util.Map;

/** A protocol plug-in: its provider settings and the resources it lends to the app. */
public interface ImPlugin {
    /** The provider's settings by key (im.protocol, imps.custom-presence-mapping...). */
    Map<String, String> getProviderConfig();

    /** App resource ids by the plug-in's resource codes. */
    Map<Integer, Integer> getResourceMap();
}
