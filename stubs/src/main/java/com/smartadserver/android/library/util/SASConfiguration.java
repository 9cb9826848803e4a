// Stand-in for the SmartAdServer SDK's SASConfiguration (no registry serves the SDK): it keeps the
// settings the app gives and reaches no ad server.
package com.smartadserver.android.library.util;

import android.content.Context;

public class SASConfiguration {
    private static final SASConfiguration SHARED = new SASConfiguration();

    private boolean loggingEnabled;

    public static SASConfiguration getSharedInstance() {
        return SHARED;
    }

    /**
     * The context, site id and base URL are dropped here; only the logging flag is kept.
     */
    public void configure(Context context, int siteId, String baseUrl) {
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }
}
