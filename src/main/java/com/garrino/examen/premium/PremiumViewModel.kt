/*
 * Runs the premium purchase screen. getStateToDisplay reads the user's role, the pass info and the
 * offer list, then publishes one of three display states through stateRequestStatus. subscribe
 * buys the offer held in selectedOffer and publishes the outcome through subscribeRequestStatus.
 * Both requests run through executeWithStatusUpdate from the base class, which hands status
 * changes to a callback that writes the matching LiveData. The upgrade path in subscribe depends
 * on the last successful display state, so getStateToDisplay must have succeeded first for that
 * path to be taken.
 */
package com.garrino.examen.premium

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.R
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.Consumable
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.premium.BillingService
import com.garrino.examen.data.premium.NoPurchaseToUpgradeException
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.premium.interactor.GetBillingInfo
import com.garrino.examen.domain.premium.interactor.GetDigiPassInfo
import com.garrino.examen.domain.premium.model.BillingInfo
import com.garrino.examen.domain.premium.model.DigiPassInfo
import com.garrino.examen.domain.user.interactor.GetRole
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.domain.user.model.Role
import com.garrino.examen.premium.model.BillingInfoModel
import com.garrino.examen.premium.model.BillingInfoModelMapper
import com.garrino.examen.utils.getExamType

class PremiumViewModel(
    application: BApplication,
    private val billingService: BillingService,
    private val getDigiPassInfo: GetDigiPassInfo,
    private val getBillingInfo: GetBillingInfo,
    private val getRole: GetRole,
    private val isConnected: IsConnected
) : BaseViewModel(application) {

    companion object {
        private const val TAG = "PremiumViewModel"
    }

    /**
     * The screen sets this before calling subscribe; while it is null, subscribe posts an error
     * status and starts no purchase.
     */
    var selectedOffer: BillingInfoModel? = null

    private val _stateRequestStatus = MutableLiveData<RequestStatus<DisplayState>>()
    val stateRequestStatus: LiveData<RequestStatus<DisplayState>> = _stateRequestStatus

    /**
     * Purchase outcomes are wrapped in Consumable, and the no-offer error wraps its message the
     * same way to match this type.
     */
    private val _subscribeRequestStatus = MutableLiveData<RequestStatus<Consumable<SubscriptionResult>>>()
    val subscribeRequestStatus: LiveData<RequestStatus<Consumable<SubscriptionResult>>> = _subscribeRequestStatus

    fun getStateToDisplay() {
        executeWithStatusUpdate(request = {
            val digiPassInfo = getDigiPassInfo.execute()
            val role = getRole.execute()
            when {
                // Checked before isPremium so a pass holder always gets AlreadyPassPremium, even
                // if isPremium also holds for that role; no offers are fetched in this branch.
                role == Role.PREMIUM_DIGI_PASS -> DisplayState.AlreadyPassPremium(
                    digiPassInfo
                )
                role.isPremium() -> {
                    val billingInfoModelList = getBillingInfoModelList()
                    // find keeps the first offer of each type and listOfNotNull drops any type
                    // that is absent, so the list holds zero to two entries, year before month; if
                    // only a month offer exists, the list is just that one.
                    val billingInfoModelDigiPassList = listOfNotNull(
                        billingInfoModelList.find { billingInfoModel -> billingInfoModel.billingType == BillingInfo.Type.DIGI_PASS_YEAR },
                        billingInfoModelList.find { billingInfoModel -> billingInfoModel.billingType == BillingInfo.Type.DIGI_PASS_MONTH }
                    )
                    DisplayState.AlreadySoloPremium(digiPassInfo, billingInfoModelDigiPassList)
                }
                else -> {
                    val billingInfoModelList = getBillingInfoModelList()
                    val billingInfoModelDigiPassList = listOfNotNull(
                        billingInfoModelList.find { billingInfoModel -> billingInfoModel.billingType == BillingInfo.Type.DIGI_PASS_YEAR },
                        billingInfoModelList.find { billingInfoModel -> billingInfoModel.billingType == BillingInfo.Type.DIGI_PASS_MONTH }
                    )
                    // Same selection for the solo offers, week before month, so a non-premium user
                    // gets both lists.
                    val billingInfoModelSoloList = listOfNotNull(
                        billingInfoModelList.find { billingInfoModel -> billingInfoModel.billingType == BillingInfo.Type.SOLO_WEEK },
                        billingInfoModelList.find { billingInfoModel -> billingInfoModel.billingType == BillingInfo.Type.SOLO_MONTH }
                    )
                    DisplayState.NotPremium(
                        digiPassInfo,
                        billingInfoModelDigiPassList,
                        billingInfoModelSoloList
                    )
                }
            }
        }, onRequestStatusChanged = {
            _stateRequestStatus.value = it
        })
    }

    /**
     * Delegates to the IsConnected interactor and answers synchronously, unlike the two request
     * methods.
     */
    fun isConnected(): Boolean {
        return isConnected.execute()
    }

    /**
     * The activity is passed through to the billing service for both the upgrade and the subscribe
     * calls.
     */
    fun subscribe(activity: Activity) {
        selectedOffer?.let { offer ->
            executeWithStatusUpdate(request = {
                Consumable(
                    when {
                        // Solo premium users choosing a DigiPass offer upgrade their existing purchase
                        stateRequestStatus.value?.let { (it as? SuccessStatus)?.result } is DisplayState.AlreadySoloPremium &&
                            ((offer.billingType == BillingInfo.Type.DIGI_PASS_YEAR) ||
                                (offer.billingType == BillingInfo.Type.DIGI_PASS_MONTH)) -> {
                            // This branch is taken only when the current display status is a
                            // success holding AlreadySoloPremium and the offer is a pass type; a
                            // loading or error status, or any other state, falls through to a
                            // plain subscribe.
                            try {
                                getSubscriptionResultForRole(billingService.upgrade(getExamType(), offer.billingType, activity), offer)
                            } catch (exception: NoPurchaseToUpgradeException) {
                                // This exception is turned into an ordinary result rather than a
                                // failed request; any other exception propagates to
                                // executeWithStatusUpdate.
                                SubscriptionResult.NoPurchaseToUpgrade
                            }
                        }
                        else -> getSubscriptionResultForRole(billingService.subscribe(getExamType(), offer.billingType, activity), offer)
                    }
                )
            }, onRequestStatusChanged = {
                _subscribeRequestStatus.value = it
            })
        } ?: displayNoSelectedOfferError()
    }

    private fun displayNoSelectedOfferError() {
        log(TAG, "No selected offer")
        // Posted directly without running a request, so no loading status comes before this error.
        _subscribeRequestStatus.value = ErrorStatus(Consumable((getApplication() as BApplication).getString(R.string.error_no_offer_selected)))
    }

    /**
     * Offers are sorted by billingType before mapping, so the find calls above work on that order.
     */
    private suspend fun getBillingInfoModelList() = BillingInfoModelMapper.mapBillingInfoModel(
        getApplication(),
        getBillingInfo.execute(getExamType()).sortedBy { billingInfo -> billingInfo.billingType }
    )

    /**
     * A null role from the billing call means the purchase was cancelled. A premium role means
     * success. Any other role throws with the subscription_error text, so the request fails
     * instead of returning a result.
     */
    private fun getSubscriptionResultForRole(role: Role?, offer: BillingInfoModel): SubscriptionResult {
        return when {
            role == null -> SubscriptionResult.Cancelled
            role.isPremium() -> SubscriptionResult.Subscribed(offer)
            else -> throw Throwable((getApplication() as BApplication).getString(R.string.subscription_error))
        }
    }

    /**
     * Every state carries digiPassInfo; only the two states without a pass also carry offer lists
     * for the screen to show.
     */
    sealed class DisplayState(
        val digiPassInfo: DigiPassInfo
    ) {
        class AlreadyPassPremium(
            digiPassInfo: DigiPassInfo
        ) : DisplayState(digiPassInfo)

        class AlreadySoloPremium(
            digiPassInfo: DigiPassInfo,
            val digiPassBillingInfoList: List<BillingInfoModel>
        ) : DisplayState(digiPassInfo)

        class NotPremium(
            digiPassInfo: DigiPassInfo,
            val digiPassBillingInfoList: List<BillingInfoModel>,
            val soloBillingInfoList: List<BillingInfoModel>
        ) : DisplayState(digiPassInfo)
    }

    sealed class SubscriptionResult {
        /**
         * Carries the offer that was bought, taken from selectedOffer at the time of the request.
         */
        class Subscribed(val offer: BillingInfoModel) : SubscriptionResult()
        object NoPurchaseToUpgrade : SubscriptionResult()
        object Cancelled : SubscriptionResult()
    }

    class Factory(
        private val application: BApplication
    ) : ViewModelProvider.Factory {
        /**
         * Builds PremiumViewModel whatever class is requested. It wires the interactors to the
         * application's premiumRepository and userRepository and takes billingService from the
         * application.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PremiumViewModel(
                application,
                application.billingService,
                GetDigiPassInfo(application.premiumRepository),
                GetBillingInfo(application.premiumRepository),
                GetRole(application.userRepository),
                IsConnected(application.userRepository)
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
