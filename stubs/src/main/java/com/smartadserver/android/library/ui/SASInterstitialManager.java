// Stand-in for the SmartAdServer SDK's SASInterstitialManager (no registry serves the SDK): no ad
// is ever ready; a load fails at once through the listener.
package com.smartadserver.android.library.ui;

import android.content.Context;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASAdPlacement;
import com.smartadserver.android.library.model.SASAdStatus;

public class SASInterstitialManager {

    public interface InterstitialListener {
        void onInterstitialAdLoaded(SASInterstitialManager interstitialManager, SASAdElement adElement);

        void onInterstitialAdFailedToLoad(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdShown(SASInterstitialManager interstitialManager);

        void onInterstitialAdFailedToShow(SASInterstitialManager interstitialManager, Exception e);

        void onInterstitialAdClicked(SASInterstitialManager interstitialManager);

        void onInterstitialAdDismissed(SASInterstitialManager interstitialManager);

        void onInterstitialAdVideoEvent(SASInterstitialManager interstitialManager, int videoEvent);
    }

    private InterstitialListener listener;

    public SASInterstitialManager(Context context, SASAdPlacement placement) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The failure reaches the listener before loadAd returns, on the caller's thread, whereas the
     * SDK loads over the network and reports later.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onInterstitialAdFailedToLoad(this, new Exception("No ad available"));
        }
    }

    public void show() {
        if (listener != null) {
            listener.onInterstitialAdFailedToShow(this, new Exception("No ad loaded"));
        }
    }

    public SASAdStatus getAdStatus() {
        return SASAdStatus.NOT_AVAILABLE;
    }

    public void reset() {
    }

    public void onDestroy() {
        listener = null;
    }
}
