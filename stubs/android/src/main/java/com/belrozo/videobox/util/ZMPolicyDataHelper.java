// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import java.util.HashMap;
import java.util.Map;

/** Boolean policies by id, kept in memory. */
public final class ZMPolicyDataHelper {
    private final Map<Integer, Boolean> policies = new HashMap<>();

    private static ZMPolicyDataHelper instance;

    private ZMPolicyDataHelper() {
    }

    public static synchronized ZMPolicyDataHelper getInstance() {
        if (instance == null) {
            instance = new ZMPolicyDataHelper();
        }
        return instance;
    }

    public synchronized boolean getBooleanPolicy(int id, boolean defaultValue) {
        Boolean value = policies.get(id);
        return value != null ? value : defaultValue;
    }

    public synchronized void setBooleanPolicy(int id, boolean value) {
        policies.put(id, value);
    }
}
