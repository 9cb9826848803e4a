package com.miui.referrer.api;

/**
 * Stand-in for the listener of Xiaomi's GetApps install-referrer library, which no registry here
 * serves. AppsFlyer implements it in a class that it loads at start; a device tolerates the
 * missing type, a JVM does not. The library's client class stays absent, so AppsFlyer finds no
 * GetApps store and never calls this.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
