package com.prinevia.api.v5;

import org.json.JSONArray;

/**
 * Stand-in for the threat-defence library's troubleshooting listeners (the library is not served
 * by any registry): its log lines and its troubleshooting details.
 */
public final class ZDefendTroubleshoot {
    private ZDefendTroubleshoot() {
    }

    public interface ZLogCallback {
        void onZLog(String logLevel);
    }

    public interface TroubleshootDetailsCallback {
        void onTroubleshootDetails(JSONArray troubleshootDetails);
    }
}
