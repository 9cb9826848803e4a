/*
 * Wraps the Play Billing client so the app can list subscription offers, buy or upgrade a
 * subscription, and turn a finished purchase into a user role. Each callback-based billing call is
 * wrapped in an RxJava Single and awaited from a coroutine. Requests go through
 * executeServiceRequest, which connects first when no connection is recorded. init must run before
 * anything else, because it creates the client that every later call reaches through a nullable
 * field. Purchase results arrive in onPurchasesUpdated, which completes the emitter stored by
 * subscribe or upgrade, and verifyBilling then derives the role.
 */
package com.garrino.examen.data.premium

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.garrino.api.agentSmith.AgentSmith
import com.garrino.api.agentSmith.ws.model.Transaction
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.R
import com.garrino.examen.data.premium.mapper.billingInfoMapper
import com.garrino.examen.data.user.RoleMapper
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.premium.model.BillingInfo
import com.garrino.examen.domain.user.model.Role
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

/**
 * Registers itself as the client's PurchasesUpdatedListener, so one instance owns both the
 * requests and the purchase callbacks that answer them.
 */
class BillingService(
    private val context: Context,
    private val authManager: AuthManager
): PurchasesUpdatedListener {

    companion object {
        internal const val TAG = "BillingService"

        /**
         * Keys are the product ids sent to the store for BAC, and values are the plan types the
         * app shows. Every query in this class asks only for ids taken from these keys.
         */
        private val bacProductList = mapOf(
            "com.kreactive.garrino.bac.abonnement.app.1mois" to BillingInfo.Type.SOLO_MONTH,
            "com.kreactive.garrino.bac.abonnement.app.1semaine" to BillingInfo.Type.SOLO_WEEK,
            "com.garrino.bac.abonnement.digipass.1month.high" to BillingInfo.Type.DIGI_PASS_MONTH,
            "com.garrino.bac.abonnement.digipass.1year.95.88" to BillingInfo.Type.DIGI_PASS_YEAR,
        )

        /**
         * Same four plan types as the BAC map, but with BREVET product ids. getProductList picks
         * one of the two maps by exam type.
         */
        private val brevetProductList = mapOf(
            "com.kreactive.garrino.brevet.abonnement.app.1mois" to BillingInfo.Type.SOLO_MONTH,
            "com.kreactive.garrino.brevet.abonnement.app.1semaine" to BillingInfo.Type.SOLO_WEEK,
            "com.garrino.brevet.abonnement.digipass.1month.high" to BillingInfo.Type.DIGI_PASS_MONTH,
            "com.garrino.brevet.abonnement.digipass.1year.95.88" to BillingInfo.Type.DIGI_PASS_YEAR,
        )
    }

    /**
     * Stays null until init's Play services check succeeds. release sets it back to null, and
     * every use goes through a null-safe call, so calls made before init do nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set to true only when setup finishes with OK, and set back to false when the service
     * disconnects. executeServiceRequest reads this flag, not the client's own state.
     */
    private var isServiceConnected = false
    /**
     * A single shared slot. Each subscribe or upgrade call overwrites it, so if two flows overlap,
     * only the latest one receives the onPurchasesUpdated result.
     */
    private var emitter: SingleEmitter<Boolean>? = null

    /**
     * Set to true when the purchase history query returns null or an empty list. subscribe sets it
     * back to false after a successful purchase.
     */
    var isEligibleToTrialPeriod: Boolean = false

    /**
     * When a client already exists, emits the current connection flag at once. Otherwise the
     * Single emits only after Play services are available and setup succeeds. A failure is only
     * logged, so the Single then never emits.
     */
    fun init(activity: Activity) =
        Single.create { e: SingleEmitter<Boolean> ->
            if(billingClient == null) {
                val playTask = GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity)
                // The billing client is built only after Play services confirm they are available,
                // and it is built with the given activity.
                playTask.addOnSuccessListener { initPlayBilling(e, activity) }
                playTask.addOnFailureListener { log(TAG, it) }
            }
            else if(!e.isDisposed)
                e.onSuccess(isServiceConnected)
        }


    /**
     * Enables pending purchases and sets this object as the listener, so purchase flow results
     * reach onPurchasesUpdated.
     */
    private fun initPlayBilling(e: SingleEmitter<Boolean>, activity: Activity) {
        billingClient = BillingClient
            .newBuilder(activity)
            .enablePendingPurchases()
            .setListener(this)
            .build()

        // Emits true before the history query runs. The trial flag is therefore filled in
        // asynchronously, and a subscriber reading it right after init may still see false.
        startServiceConnection(Runnable {
            if(e.isDisposed.not())
                e.onSuccess(true)

            billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { _, purchases ->
                isEligibleToTrialPeriod = purchases.isNullOrEmpty()
            }
        })
    }

    /**
     * Ends and clears the client only when it reports ready. A client that is not yet ready is
     * kept, and because it is not null, a later init call skips building a new one.
     */
    fun release() {
        if(billingClient != null && billingClient!!.isReady) {
            billingClient!!.endConnection()
            billingClient = null
        }
    }

    /**
     * The runnable runs only when setup returns OK. On any other code the runnable is dropped and
     * the flag stays as it was, so a Single waiting on it stays pending.
     */
    private fun startServiceConnection(executeOnSuccess: Runnable?) {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    isServiceConnected = true
                    executeOnSuccess?.run()
                }
            }

            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
            }
        })
    }

    internal fun executeServiceRequest(runnable: Runnable) {

        // When not connected, connect first and run the request once setup succeeds.
        if (isServiceConnected)
            // Runs on the caller's thread right away. If the stored flag is stale, the request
            // reaches a client that may already be disconnected.
            runnable.run()
        else
            startServiceConnection(runnable)
    }

    /**
     * Queries the currently owned subscriptions, not the history. An OK result with no purchases
     * gives an empty list, which verifyBilling reads as no role.
     */
    fun getDetails(): Single<List<Purchase>>  =
        Single.create { e ->
            executeServiceRequest(Runnable {
                billingClient?.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
                    if (!e.isDisposed) {
                        when (billingResult.responseCode) {
                            BillingResponseCode.OK -> {
                                e.onSuccess(purchases)
                            }
                            // SERVICE_UNAVAILABLE is turned into UnknownHostException, while every
                            // other failure becomes a plain Throwable that carries the code and is
                            // also logged.
                            BillingResponseCode.SERVICE_UNAVAILABLE -> {
                                e.onError(UnknownHostException("Service unavailable"))
                            }
                            else -> {
                                e.onError(Throwable("Got an error response trying to query subscription " +
                                        "purchases, error code = ${billingResult.responseCode}"))
                                log(TAG, "Got an error response trying to query subscription " +
                                        "purchases, error code = ${billingResult.responseCode}")
                            }
                        }
                    }
                }
            })
        }

    /**
     * Gets the store details for the exam's four product ids, then the purchase history, and
     * merges the two. Both calls must return OK and the details list must be non-empty. Otherwise
     * the error is chosen by the details call's code alone, even when it was the history call that
     * failed.
     */
    suspend fun getBillingInfo(examType: ExamType): List<BillingInfo> {
        return withContext(Dispatchers.IO) {
            Single.create { emitter: SingleEmitter<List<BillingInfo>> ->
                executeServiceRequest(Runnable {
                    val params = SkuDetailsParams
                        .newBuilder()
                        .setSkusList(getProductList(examType).keys.toMutableList())
                        .setType(BillingClient.SkuType.SUBS)
                        .build()
                    billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->

                        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS) { historyBillingResult, historyList ->
                            if (billingResult.responseCode == BillingResponseCode.OK && historyBillingResult.responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                                // Allocated with the size of the details list, because each
                                // returned product yields exactly one entry.
                                val billingInfoList = ArrayList<BillingInfo>(skuDetailsList!!.size)
                                for (skuDetails in skuDetailsList) {
                                    // getValue throws for a product id that is missing from the
                                    // map. Each returned product must be one of the ids requested
                                    // from the same map.
                                    val billingInfo = getProductList(examType).getValue(skuDetails.sku)
                                    // An entry is marked as subscribed when any history record
                                    // lists its product id. Example: if a BREVET history record
                                    // contains the 1mois id, only the SOLO_MONTH entry is marked
                                    // true.
                                    val isUserSubscribe = historyList?.find { it.skus.contains(skuDetails.sku) } != null
                                    billingInfoList.add(billingInfoMapper(billingInfo, skuDetails, isUserSubscribe))
                                }
                                if (!emitter.isDisposed)
                                    emitter.onSuccess(billingInfoList)

                            } else if (!emitter.isDisposed) {
                                // When the details call returned OK but the history call failed,
                                // or no details came back, this takes the else branch. The message
                                // then carries both codes, for example "Unsuccessful query Error
                                // code: 0 6".
                                when (billingResult.responseCode) {
                                    BillingResponseCode.SERVICE_UNAVAILABLE -> {
                                        emitter.onError(UnknownHostException("Service unavailable"))
                                    }
                                    else -> {
                                        emitter.onError(
                                            Throwable(
                                                "Unsuccessful query Error code: " + billingResult.responseCode + " " + historyBillingResult.responseCode))
                                        log(
                                            TAG,
                                            "Unsuccessful query Error code: " + billingResult.responseCode + " " + historyBillingResult.responseCode)
                                    }
                                }
                            }
                        }
                    }
                })
            }.await()
        }
    }

    /**
     * The when covers every ExamType, so it returns a map without a fallback branch.
     */
    internal fun getProductList(examType: ExamType) =
        when(examType) {
            ExamType.BAC -> bacProductList
            ExamType.BREVET -> brevetProductList
        }

    /**
     * Launching the flow does not complete the Single. It stays pending until onPurchasesUpdated
     * uses the stored emitter. A false result, meaning the user cancelled, returns null. A true
     * result leads to server verification.
     */
    suspend fun subscribe(examType: ExamType, billingInfoType: BillingInfo.Type, activity: Activity): Role? =
        withContext(Dispatchers.IO) {
            val success = Single.create { e: SingleEmitter<Boolean> ->
                emitter = e
                executeServiceRequest(Runnable {
                    val params = SkuDetailsParams
                        .newBuilder()
                        .setSkusList(arrayListOf<String>().apply {
                            // Takes the first key whose value matches the plan type. Example: BAC
                            // with SOLO_WEEK gives the 1semaine BAC id. If no key matches,
                            // elementAt(0) throws.
                            add(getProductList(examType).filter { it.value == billingInfoType }.keys.elementAt(0))
                        })
                        .setType(BillingClient.SkuType.SUBS)
                    billingClient?.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                        if (billingResult.responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                            val flowParams = BillingFlowParams
                                .newBuilder()
                                .setSkuDetails(skuDetailsList[0])
                                .build()

                            // Only the first product detail is used, because exactly one id was
                            // requested.
                            billingClient?.launchBillingFlow(activity, flowParams)
                        } else if (!e.isDisposed) {
                            if (billingResult.responseCode == BillingResponseCode.SERVICE_UNAVAILABLE)
                                e.onError(UnknownHostException("Upgrade query failed because service is unavailable"))
                            else {
                                log(
                                    TAG,
                                    "Error in subscribe : querySkuDetailsAsync result = ${billingResult.responseCode}")
                                e.onError(Throwable(context.getString(R.string.purchase_error)))
                            }
                        }
                    }
                })
            }.await()

            if(!success) null
            else {
                // Cleared before verification, so a later offer screen no longer treats the user
                // as eligible for a trial.
                isEligibleToTrialPeriod = false
                return@withContext verifyBilling()
            }
        }

    /**
     * Replaces the user's current subscription with a DIGI_PASS plan. Any other plan type is
     * rejected before any billing call is made.
     */
    suspend fun upgrade(examType: ExamType, billingInfoType: BillingInfo.Type, activity: Activity): Role? =
        withContext(Dispatchers.IO) {
            if(billingInfoType != BillingInfo.Type.DIGI_PASS_MONTH && billingInfoType != BillingInfo.Type.DIGI_PASS_YEAR) {
                throw IllegalStateException("Subscription $billingInfoType is not suitable for upgrade")
            }

            val success = Single.create { e: SingleEmitter<Boolean> ->
                emitter = e
                executeServiceRequest(Runnable {
                    // Returns without emitting when there is no client, so the awaited Single
                    // stays pending.
                    val client = billingClient ?: return@Runnable
                    client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
                        if(billingResult.responseCode == BillingResponseCode.OK) {
                            if (purchases.isNullOrEmpty()) {
                                if (!e.isDisposed)
                                    // Raised when the store reports no active subscription to
                                    // replace.
                                    e.onError(NoPurchaseToUpgradeException())
                            } else {
                                val sku = getProductList(examType).filter { it.value == billingInfoType }.keys.elementAt(0)
                                val params = SkuDetailsParams.newBuilder()
                                    .setSkusList(listOf(sku))
                                    .setType(BillingClient.SkuType.SUBS)
                                    .build()
                                client.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                                    if (billingResult.responseCode == BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {

                                        // Uses the first active purchase's token as the
                                        // subscription being replaced.
                                        // IMMEDIATE_WITH_TIME_PRORATION makes the change take
                                        // effect at once and credits the time left on the old
                                        // plan.
                                        val flowParams =
                                            BillingFlowParams.newBuilder().setSubscriptionUpdateParams(
                                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                                    .setOldSkuPurchaseToken(purchases.first().purchaseToken)
                                                    .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                                                    .build()
                                            )
                                                .setSkuDetails(skuDetailsList[0])
                                                .build()

                                        client.launchBillingFlow(activity, flowParams)
                                    } else if (!e.isDisposed) {
                                        if (billingResult.responseCode == BillingResponseCode.SERVICE_UNAVAILABLE)
                                            e.onError(UnknownHostException("Upgrade query failed because service is unavailable"))
                                        else {
                                            log(
                                                TAG,
                                                "Error in upgrade : querySkuDetailsAsync result = ${billingResult.responseCode}")
                                            e.onError(Throwable(context.getString(R.string.purchase_error)))
                                        }
                                    }
                                }
                            }
                        }
                        else if(!e.isDisposed){
                            if (billingResult.responseCode == BillingResponseCode.SERVICE_UNAVAILABLE)
                                e.onError(UnknownHostException("Upgrade query failed because service is unavailable"))
                            else {
                                log(
                                    TAG,
                                    "Error in upgrade : queryPurchaseAsync result = ${billingResult.responseCode}")
                                e.onError(Throwable(context.getString(R.string.purchase_error)))
                            }
                        }
                    }
                })
            }.await()

            // As in subscribe, a cancelled flow gives null and a completed one is checked by
            // verifyBilling. The trial flag is left unchanged here.
            if(!success) null
            else {
                return@withContext verifyBilling()
            }
        }

    /**
     * Acts only while a stored emitter exists and is not disposed. Both OK and ITEM_ALREADY_OWNED
     * emit true, so an already-owned product still leads to verification.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if(emitter?.isDisposed == false) {
            when (billingResult.responseCode) {
                BillingResponseCode.OK -> {
                    emitter?.onSuccess(true)
                }
                BillingResponseCode.USER_CANCELED -> {
                    emitter?.onSuccess(false)
                }
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    emitter?.onSuccess(true)
                }
                else -> {
                    // Every other code fails the flow with the localized purchase error.
                    // SERVICE_UNAVAILABLE is the one code that fails it without being logged.
                    emitter?.onError(Throwable(context.getString(R.string.purchase_error)))
                    if (billingResult.responseCode != BillingResponseCode.SERVICE_UNAVAILABLE) {
                        log(TAG, "onPurchasesUpdated() got BillingResponseCode: ${billingResult.responseCode}")
                    }
                }
            }
        }
    }

    /**
     * Turns the owned subscriptions into a role. It waits 1s, then reads the purchases, waits 1s,
     * sends the first purchase to AgentSmith.verify, waits 5s, and then refreshes the token. So a
     * successful run takes at least 7s. An empty purchase list, an empty verify response, or an
     * unmapped token each give Role.NONE.
     */
    internal suspend fun verifyBilling(): Role =
        withContext(Dispatchers.IO) {
            delay(1000)
            val purchaseList = getDetails()
                .doOnError { log(TAG, "billingService.getDetails()", it) }
                .await()
            // getting details successful but not have a purchase
            if(purchaseList.isEmpty())
                return@withContext Role.NONE

            delay(1000)
            // The access token may be null when no token is stored. It is passed on to verify as
            // it is.
            val token = authManager.getToken()?.accessToken
            // Only the first owned purchase is sent, as its raw JSON and its signature.
            val response = AgentSmith.verify(token, Transaction(purchaseList[0].originalJson, purchaseList[0].signature))
                .await()
            // verification failed
            if(response.isEmpty()) {
                return@withContext Role.NONE
            }
            delay(5000)

            // The role is read from the refreshed token. A null token or a role that RoleMapper
            // cannot map falls through to Role.NONE.
            authManager.refreshToken()?.let {
                RoleMapper.mapRole(it)?.let { role -> return@withContext role }
            }

            return@withContext Role.NONE
        }
}
