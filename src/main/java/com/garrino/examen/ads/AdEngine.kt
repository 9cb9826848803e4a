/*
 * AdEngine puts a full-window overlay from include_ads on the activity's decor view and loads a
 * Smart AdServer interstitial behind it. loadAd picks the path. The BAC exam type goes straight to
 * onCloseAd. Timed calls are throttled through a stored timestamp, and premium users get close.
 * Otherwise open adds the overlay and queues a show message at 3 s and a close message at 5 s on
 * AdEngineHandler. The interstitial is shown by whichever of the load callback or the show message
 * comes second. Dismissal or the timeout calls close, which clears all state.
 */
package com.garrino.examen.ads

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.FrameLayout
import com.garrino.examen.R
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.premium.PremiumActivity
import com.garrino.examen.utils.examType
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.getAdsCreatedAt
import com.garrino.examen.utils.setAdsCreatedAt
import com.garrino.examen.utils.getSmartIdPage
import com.garrino.examen.utils.getSmartIdSite
import com.smartadserver.android.library.model.SASAdElement
import com.smartadserver.android.library.model.SASAdPlacement
import com.smartadserver.android.library.model.SASAdStatus
import com.smartadserver.android.library.ui.SASInterstitialManager
import com.smartadserver.android.library.util.SASConfiguration
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.Calendar

private const val TAG = "AdEngine"
private const val INTERSTITIAL_FORMAT_ID = 29171
private const val BASE_URL = "https://www3.smartadserver.com"

const val BANNER_AD_FORMAT_1 = 86286L
const val BANNER_AD_FORMAT_2 = 96971L

/**
 * Minutes that must pass after the stored timestamp before a timed loadAd may open again.
 */
private const val DELAY_OPEN_NEW_ADS = 3

private const val MESSAGE_SHOW_AD = 1
private const val MESSAGE_CLOSE_AD = 2

private const val TIME_START = 3000
/**
 * At 5000 ms the overlay is removed unless the interstitial has been reported as shown by then.
 */
private const val TIME_CLOSE = TIME_START + 2_000

class AdEngine(private val activity: Activity,
               private val lifecycleScope: CoroutineScope,
               private val onAdListener: OnAdListener? = null) : SASInterstitialManager.InterstitialListener {

    private val adPlacement by lazy { SASAdPlacement(getSmartIdSite(), getSmartIdPage(), INTERSTITIAL_FORMAT_ID.toLong(), "") }
    private val interstitialManager by lazy { SASInterstitialManager(activity, adPlacement) }

    private val adsContainer by lazy { activity.window.decorView as ViewGroup }
    private val adsView by lazy { View.inflate(activity, R.layout.include_ads, null)}

    /**
     * Holds the engine only through a weak reference, so queued delayed messages do not keep it
     * alive.
     */
    private val handler by lazy { AdEngineHandler(this) }

    private val context by lazy { activity.applicationContext }

    /**
     * isVisible is set by onInterstitialAdShown, isShowable by the show message when the ad is not
     * yet READY, and isOpen by open so a second overlay is not added; close clears all three.
     */
    private var isVisible: Boolean = false
    private var isShowable: Boolean = false
    private var isOpen: Boolean = false

    private var disposable: Disposable? = null

    init {
        // The SDK is configured before the lazy interstitialManager is first created on the next
        // line.
        SASConfiguration.getSharedInstance().configure(activity, getSmartIdSite(), BASE_URL)
        interstitialManager.setInterstitialListener(this)

        // Force-closes, so onCloseAd is not sent while the user moves to PremiumActivity.
        adsView.findViewById<Button>(R.id.becamePremium).setOnClickListener {
            activity.startActivity(PremiumActivity.buildIntent(context))
            close(true)
        }
    }

    override fun onInterstitialAdShown(p0: SASInterstitialManager) {
        log(TAG, "onInterstitialAdShown")
        isVisible = true
    }

    override fun onInterstitialAdLoaded(p0: SASInterstitialManager, p1: SASAdElement) {
        log(TAG, "onInterstitialAdLoaded")
        // Shows only if the 3 s show message already arrived and set isShowable; otherwise the
        // handler shows it later.
        Handler(Looper.getMainLooper()).post { if (isShowable) interstitialManager.show() }
    }

    override fun onInterstitialAdVideoEvent(p0: SASInterstitialManager, p1: Int) {
        log(TAG, "onInterstitialAdVideoEvent")
    }

    override fun onInterstitialAdFailedToLoad(p0: SASInterstitialManager, e: java.lang.Exception) {
        log(TAG, "onInterstitialAdFailedToLoad ${e.message}")
    }

    override fun onInterstitialAdDismissed(p0: SASInterstitialManager) {
        log(TAG, "onInterstitialAdDismissed")
        // Non-forced close, so the listener hears that the ad ended.
        Handler(Looper.getMainLooper()).post { close() }
    }

    override fun onInterstitialAdClicked(p0: SASInterstitialManager) {
        log(TAG, "onInterstitialAdClicked")
    }

    override fun onInterstitialAdFailedToShow(p0: SASInterstitialManager, e: java.lang.Exception) {
        log(TAG, "onInterstitialAdFailedToShow ${e.message}")
    }

    /**
     * With timer true, calls are throttled. For example, with a stamp at 10:00, a call at 10:02 is
     * not after 10:03, so close only notifies the listener. A call at 10:04 opens and rewrites the
     * stamp.
     */
    fun loadAd(timer: Boolean = false) {
        if (examType == ExamType.BAC) {
            onAdListener?.onCloseAd()
        } else {
            val adsCreatedAt: Long = context.getAdsCreatedAt()
            val currentTime: Calendar = Calendar.getInstance()
            val adsTime = Calendar.getInstance()
            adsTime.timeInMillis = adsCreatedAt
            adsTime.add(Calendar.MINUTE, DELAY_OPEN_NEW_ADS)

            if (timer && !currentTime.after(adsTime)) {
                close()
            } else {
                // A failure in the premium check still ends with onCloseAd, so the caller is not
                // left waiting.
                val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                    log(TAG, throwable)
                    close()
                }

                lifecycleScope.launch(exceptionHandler) {
                    if (IsUserPremium(activity.getApp().userRepository).execute()) {
                        close()
                    } else if (!isOpen) {
                        // The stamp is rewritten only for timed calls that really open an ad.
                        if (timer) {
                            context.setAdsCreatedAt(Calendar.getInstance().timeInMillis)
                        }
                        open()
                    }
                }
            }
        }
    }

    /**
     * force true skips onCloseAd. Clearing pending messages stops a stale show or timeout from
     * acting after the reset.
     */
    private fun close(force: Boolean = false) {
        log(TAG, "close $force")
        adsContainer.removeView(adsView)
        interstitialManager.reset()

        handler.let {
            it.removeMessages(MESSAGE_SHOW_AD)
            it.removeMessages(MESSAGE_CLOSE_AD)
        }

        if (!force) {
            onAdListener?.onCloseAd()
        }

        isOpen = false
        isVisible = false
        isShowable = false
    }

    private fun open() {
        log(TAG, "open")
        isOpen = true

        adsView.let {
            adsContainer.addView(
                it,
                FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                    // Each array slot goes to the matching margin: left, top, right, bottom.
                    getNeededPadding().apply {
                        setMargins(this[0], this[1], this[2], this[3])
                    }
                }
            )
        }

        handler.let {
            it.sendEmptyMessageDelayed(MESSAGE_SHOW_AD, TIME_START.toLong())
            it.sendEmptyMessageDelayed(MESSAGE_CLOSE_AD, TIME_CLOSE.toLong())
        }

        interstitialManager.loadAd()
    }

    // Margins (left, top, right, bottom) that keep the ad overlay clear of the system bars
    private fun getNeededPadding(): IntArray {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0

        val rootWindowInsets = adsContainer.rootWindowInsets
        if (rootWindowInsets != null) {
            val rect = Rect()
            adsContainer.getWindowVisibleDisplayFrame(rect)
            // Only the bottom margin is set here. For example, with a height of 2000 and
            // rect.bottom of 1880, the frames differ, so the bottom inset is used.
            bottom = if (rect.bottom != adsContainer.height)
                rootWindowInsets.systemWindowInsetBottom
            else
                0
        } else {
            val rect = Rect()
            adsContainer.getWindowVisibleDisplayFrame(rect)
            // Margins come from the visible frame. For example, with a width of 1080 and
            // rect.right of 1000, the right margin is 80.
            bottom = Math.max(0, adsContainer.height - rect.bottom)
            right = Math.max(0, adsContainer.width - rect.right)
            left = rect.left
            top = rect.top
        }

        return intArrayOf(left, top, right, bottom)
    }

    fun onStop() {
        log(TAG, "onStop")
        disposable?.dispose()
        disposable = null
        // A forced close, so stopping the activity does not fire onCloseAd.
        close(true)
    }

    fun onDestroy() {
        log(TAG, "onDestroy")
        // Runs the stop steps first, then releases the SDK manager.
        onStop()
        interstitialManager.onDestroy()
    }

    private class AdEngineHandler(adEngine: AdEngine) : Handler() {
        private val adEngineWeakReference = WeakReference(adEngine)
        override fun handleMessage(msg: Message) {
            val adEngine = adEngineWeakReference.get()

            adEngine?.let {
                when (msg.what) {
                    MESSAGE_CLOSE_AD -> {
                        log(TAG, "MESSAGE_CLOSE_AD")
                        // Once the interstitial is visible, only its dismissal closes the engine.
                        if (!it.isVisible) {
                            it.close()
                        }
                    }
                    MESSAGE_SHOW_AD -> {
                        log(TAG, "MESSAGE_SHOW_AD")
                        // If the ad is not READY, the flag lets onInterstitialAdLoaded show it
                        // when loading finishes.
                        if (it.interstitialManager.adStatus == SASAdStatus.READY) {
                            it.interstitialManager.show()
                        } else {
                            it.isShowable = true
                        }
                    }
                }
            }
        }
    }
}
