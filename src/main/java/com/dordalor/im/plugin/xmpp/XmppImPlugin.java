/*
 * An Android Service that acts as an XMPP instant-messaging plugin: it returns no binder and
 * builds fresh maps describing the provider's settings and its resource mapping. Every method
 * first reads the static change hook once into a local; if it is set, the call and its arguments
 * are forwarded there and that result is returned instead of running the method's own body.
 */
package com.dordalor.im.plugin.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.tools.fd.runtime.IncrementalChange;
import com.dordalor.im.app.R;
import com.dordalor.im.plugin.ImPlugin;

import java.util.HashMap;
import java.util.Map;

public class XmppImPlugin extends Service implements ImPlugin {
    // Instant Run hook: when set, calls are dispatched to the reloaded implementation.
    public static transient volatile IncrementalChange $change;

    /*
     * (non-Javadoc)
     * @see android.app.Service#onBind(android.content.Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
    	IncrementalChange change = $change;
    	if (change != null) {
    		return (IBinder)change._access$dispatch("onBind.(Landroid/content/Intent;)Landroid/os/IBinder;", new Object[] { this, intent });
    	}
        // Returning null means clients cannot bind to this service.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dordalor.im.plugin.ImPlugin#getProviderConfig()
     */
    public Map getProviderConfig() {
    	IncrementalChange change = $change;
    	if (change != null) {
    		return (Map)change._access$dispatch("getProviderConfig.()Ljava/util/Map;", new Object[] { this });
    	}
    	// A new map is built on every call, so a caller changing it does not affect later calls.
    	HashMap config = new HashMap();
    	config.put("im.protocol", "XMPP");
    	config.put("im.plugin.version", "0.1");
    	config.put("imps.host", "http://xmpp.org/services/");
    	config.put("imps.support-user-defined-presence", "true");
    	config.put("imps.custom-presence-mapping",
    			"com.dordalor.im.plugin.xmpp.XmppPresenceMapping");
        return config;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dordalor.im.plugin.ImPlugin#getResourceMap()
     */
    public Map getResourceMap() {
    	IncrementalChange change = $change;
    	if (change != null) {
    		return (Map)change._access$dispatch("getResourceMap.()Ljava/util/Map;", new Object[] { this });
    	}
    	HashMap resources = new HashMap();
        // The literal key is autoboxed to an Integer, and the value is the string resource id.
        resources.put(318, R.string.xmpp_provider_name);
        return resources;
    }
}
