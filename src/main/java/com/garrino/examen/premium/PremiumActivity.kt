/*
 * Shows the premium screen. It starts the billing service, asks the view model for the state to
 * display, and renders one of two views: a list of premium sections with anchors for users who are
 * already premium, or a two-page offer pager with a bottom sheet of up to two purchase buttons for
 * users who are not. Two LiveData streams drive the screen. The state stream toggles a full-screen
 * loader and renders the state, while the subscribe stream shows a wait dialog with the
 * orientation locked and reacts to the purchase result. A purchase starts in onSubscribeClick,
 * which stores the chosen offer on the view model and then either subscribes or asks the user to
 * sign in, resuming in onUserAuthenticated. A successful purchase logs analytics events and
 * reloads the state.
 */
package com.garrino.examen.premium

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.AppsFlyerLib
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.examen.R
import com.garrino.examen.analytics.FacebookAnalyticsEngine
import com.garrino.examen.contact.ContactFormActivity
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.user.RoleMapper
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.ActivityPremiumBinding
import com.garrino.examen.dialog.AlertDialogFragment
import com.garrino.examen.dialog.ConnectedAccessDialogFragment
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.premium.model.BillingInfo
import com.garrino.examen.premium.model.BillingInfoModel
import com.garrino.examen.premium.model.PremiumAnchor
import com.garrino.examen.utils.ElevationOnScrollDelegate
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.math.min

/**
 * Implements three sets of callbacks: the already-premium adapter (scroll, link, upgrade,
 * unsubscribe and terms), the sign-in dialog result and the alert-button result. These dialogs and
 * the list therefore report back to this activity rather than to a separate object.
 */
class PremiumActivity
    : BaseActivity(),
    AlreadyPremiumAdapter.Listener,
    ConnectedAccessDialogFragment.OnUserAuthenticatedListener,
    AlertDialogFragment.OnAlertButtonClickListener {

    // Request codes tell apart the dialogs that report back. onAlertButtonClick only acts on
    // REQUEST_UNSUBSCRIBE_DIALOG, so the no-purchase-to-upgrade alert is simply dismissed. The
    // sign-in code is passed to the dialog but never checked in onUserAuthenticated.
    companion object {
        private const val REQUEST_NO_PURCHASE_TO_UPGRADE = 2323
        private const val REQUEST_SUBSCRIBE_AFTER_AUTH = 7890
        private const val REQUEST_UNSUBSCRIBE_DIALOG = 9012

        private const val TAG = "PremiumActivity"

        /**
         * Builds an explicit intent with no extras; everything the screen shows is loaded by the
         * view model after billing initialises.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, PremiumActivity::class.java)
        }
    }

    // Built through the factory with the application object. Being a ViewModel, it outlives
    // configuration changes, unlike this activity and its views.
    private val viewModel: PremiumViewModel by viewModels {
        PremiumViewModel.Factory(getApp(this))
    }
    // Holds the billing-init subscription so onDestroy can cut it off; clear leaves the container
    // reusable, unlike dispose.
    private val compositeDisposable = CompositeDisposable()
    // Lazy, but onDestroy calls onDestroyView on it unconditionally, so it gets created there even
    // when the already-premium list was never shown.
    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }

    // UI
    private val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.offersLayout.root) }
    // Inflation happens on first access, which is the setContentView call in onCreate. The lazy
    // bottomSheetBehavior above reads binding.offersLayout.root, so it too resolves only once this
    // binding exists.
    private val binding by lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    // Keeps the requested orientation from before the wait dialog: showSubscribeLoading saves it
    // before locking, and hideSubscribeLoading writes it back.
    private var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_LOCKED


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme must be set before the next line, because the lazy binding inflates views with
        // whatever theme is current at its first access. Views inflated before a later setTheme
        // call would keep the old styling.
        if (isDarkMode(this)) setTheme(R.style.PremiumThemeNight) else setTheme(R.style.PremiumTheme)
        setContentView(binding.root)

        // The toolbar becomes the action bar so that its up button, drawn as a close icon, is
        // routed to onSupportNavigateUp.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white)

        // Every scroll of the already-premium list recomputes which section anchor is highlighted
        // and whether the anchor bar is visible.
        binding.alreadyPremiumRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                onAlreadyPremiumRecyclerViewScrolled()
            }
        })

        // If the layout manager is not a FlexboxLayoutManager, the cast yields null. The
        // row-centred layout is then skipped here, and scrollTo and the anchor updates also do
        // nothing.
        val flexboxLayoutManager = binding.alreadyPremiumRecyclerView.layoutManager as? FlexboxLayoutManager

        flexboxLayoutManager?.let { flexboxManager ->
            flexboxManager.flexDirection = FlexDirection.ROW
            flexboxManager.justifyContent = JustifyContent.CENTER
        }

        // Each of the four anchors smooth-scrolls to the title position its section reports
        // through the adapter. Before displayAlreadyPremiumState sets an AlreadyPremiumAdapter,
        // the cast gives null and the tap does nothing.
        binding.anchorListLayout.scholarSupportAnchor.setOnClickListener {
            val adapter = binding.alreadyPremiumRecyclerView.adapter as? AlreadyPremiumAdapter

            adapter?.let {
                scrollTo(adapterPosition = it.scholarSupportTitlePosition)
            }
        }

        binding.anchorListLayout.languageAnchor.setOnClickListener {
            val adapter = binding.alreadyPremiumRecyclerView.adapter as? AlreadyPremiumAdapter

            adapter?.let {
                scrollTo(adapterPosition = it.languageTitlePosition)
            }
        }

        binding.anchorListLayout.essentialsAnchor.setOnClickListener {
            val adapter = binding.alreadyPremiumRecyclerView.adapter as? AlreadyPremiumAdapter

            adapter?.let {
                scrollTo(adapterPosition = it.essentialsTitlePosition)
            }
        }

        binding.anchorListLayout.orientationAnchor.setOnClickListener {
            val adapter = binding.alreadyPremiumRecyclerView.adapter as? AlreadyPremiumAdapter

            adapter?.let {
                scrollTo(adapterPosition = it.orientationTitlePosition)
            }
        }

        viewModel.stateRequestStatus.observe(this) { requestStatus ->
            if (requestStatus is ErrorStatus) {
                // On an error the loader is hidden but nothing else is shown, because showLoading
                // hid every content area and only renderState makes content visible again. The
                // screen is left with just the snackbar.
                hideLoading()

                requestStatus.message.content?.let { throwable ->
                    displaySnackbarMessage(this, throwable)
                }
            } else if (requestStatus is LoadingStatus<*>) {
                // Loading hides all content behind the spinner; success then hides the spinner and
                // renders the state only when a result is present.
                showLoading()
            } else if (requestStatus is SuccessStatus) {
                hideLoading()

                requestStatus.result?.let { renderState(it) }
            }
        }

        // Purchase progress uses a separate wait dialog rather than the full-screen loader, so the
        // offers stay visible behind it.
        viewModel.subscribeRequestStatus.observe(this) { requestStatus ->
            if (requestStatus is ErrorStatus) {
                hideSubscribeLoading()

                requestStatus.message.content?.let { throwable ->
                    displaySnackbarMessage(this, throwable)
                }
            } else if (requestStatus is LoadingStatus<*>) {
                // Locks the orientation while the purchase runs; the matching unlock is in
                // hideSubscribeLoading, reached on both error and success.
                showSubscribeLoading()
            } else if (requestStatus is SuccessStatus) {

                // Action when subscribe OK or cancelled
                requestStatus.result?.content?.let { result ->
                    when (result) {

                        is PremiumViewModel.SubscriptionResult.Subscribed -> onSubscribeSuccess(result.offer)
                        // Shows an alert with only an OK button. Its click arrives in
                        // onAlertButtonClick, which just dismisses it because the request code is
                        // not the unsubscribe one.
                        PremiumViewModel.SubscriptionResult.NoPurchaseToUpgrade -> {
                            AlertDialogFragment.newInstance(
                                REQUEST_NO_PURCHASE_TO_UPGRADE,
                                null,
                                getString(R.string.no_purchase_to_upgrade),
                                getString(R.string.ok)
                            ).show(supportFragmentManager, AlertDialogFragment.TAG)
                        }
                        else -> Unit
                    }
                }
                // Runs after the result is handled, even when the result is null or falls into the
                // else branch, so the dialog closes and the orientation unlocks in every success
                // case.
                hideSubscribeLoading()
            }
        }


        // The state is only requested once billing has initialised. An init error shows a snackbar
        // and never calls getStateToDisplay, so no content appears. The Boolean value is not
        // checked, so true and false both trigger the state request. Callbacks are moved to the
        // main thread because they touch views and the view model.
        getApp(this).billingService.init(activity = this).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : SingleObserver<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    // Registered so that onDestroy can cancel the callback if the activity goes
                    // away before init finishes.
                    compositeDisposable.add(d)
                }

                override fun onSuccess(value: Boolean) {
                    // This is the only place in onCreate that starts the first state load; later
                    // reloads come from onSubscribeSuccess and onUserAuthenticated.
                    viewModel.getStateToDisplay()
                }

                override fun onError(e: Throwable) {
                    log(TAG, e)

                    displaySnackbarMessage(
                        anchorView = this@PremiumActivity,
                        message = getString(R.string.error_init_billing)
                    )
                }
            }
        )
    }

    // Hides every content area, including the anchor bar and the offers sheet. hideLoading undoes
    // only the spinner, so content returns solely through renderState.
    private fun showLoading() {
        binding.loader.visibility = View.VISIBLE
        binding.alreadyPremiumRecyclerView.visibility = View.GONE
        binding.goPremiumPager.visibility = View.GONE
        binding.premiumTabLayout.visibility = View.GONE
        binding.anchorListLayout.root.visibility = View.GONE
        binding.offersLayout.root.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.loader.visibility = View.GONE
    }

    // State to render
    private fun renderState(displayState: PremiumViewModel.DisplayState) {
        // Both already-premium variants share one view. Any DisplayState other than these three
        // leaves the screen as showLoading left it.
        if (displayState is PremiumViewModel.DisplayState.AlreadyPassPremium
            || displayState is PremiumViewModel.DisplayState.AlreadySoloPremium
        ) {
            displayAlreadyPremiumState(displayState)
        } else if (displayState is PremiumViewModel.DisplayState.NotPremium) {
            displayNotPremiumState(displayState)
        }
    }

    // Render elements if user is already premium
    private fun displayAlreadyPremiumState(displayState: PremiumViewModel.DisplayState) {
        // Only the solo variant carries billing info. For AlreadyPassPremium this is null, so the
        // adapter gets no offer and both offer slots below are hidden.
        val digiPassBillingInfoList = (displayState as? PremiumViewModel.DisplayState.AlreadySoloPremium)?.digiPassBillingInfoList

        // A new adapter is set on every render. Passing this as the listener routes its scrollTo,
        // openLink, upgrade, unsubscribe and terms callbacks back to this activity.
        binding.alreadyPremiumRecyclerView.adapter = AlreadyPremiumAdapter(
            context = this,
            digiPassInfo = displayState.digiPassInfo,
            passBillingInfoIfSolo = digiPassBillingInfoList?.firstOrNull(),
            listener = this
        )

        binding.alreadyPremiumRecyclerView.visibility = View.VISIBLE
        binding.premiumTabLayout.visibility = View.GONE
        binding.goPremiumPager.visibility = View.GONE

        // The elevation starts flat. elevateAppBar is handed to the delegate, which may change it
        // from there as the list scrolls.
        binding.appBarLayout.elevation = 0f

        elevationOnScrollDelegate.initElevationOnScroll(
            recyclerView = binding.alreadyPremiumRecyclerView,
            elevateAppBar = ::elevateAppBar
        )

        // The offer slots are filled from the first two solo entries, and any third entry is never
        // shown. The sheet itself stays GONE from showLoading until onUpgradeClick reveals it.
        setFirstOffer(billingInfoModel = digiPassBillingInfoList?.firstOrNull())
        setSecondOffer(billingInfoModel = digiPassBillingInfoList?.getOrNull(1))
    }

    // Render elements if user is not premium
    private fun displayNotPremiumState(displayState: PremiumViewModel.DisplayState.NotPremium) {

        // Page 0 is the pass offer and page 1 the solo offer. The same index picks the tab title
        // and the billing list that fills the sheet, so these three places must stay in step. Each
        // page receives the trial period of its list's first entry, or null when that list is
        // empty.
        binding.goPremiumPager.adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                return if (position == 0) {
                    GoPremiumPassFragment.newInstance(
                        digiPassInfo = displayState.digiPassInfo,
                        trialPeriod = displayState.digiPassBillingInfoList.firstOrNull()?.trialPeriod
                    )
                } else {
                    GoPremiumSoloFragment.newInstance(
                        trialPeriod = displayState.soloBillingInfoList.firstOrNull()?.trialPeriod
                    )
                }
            }

            // Fixed at two pages, so every position other than 0 means the solo page.
            override fun getItemCount(): Int = 2
        }

        // Swiping pages swaps the sheet's buttons to the billing list of the selected page.
        binding.goPremiumPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) updateOffersLayout(billingInfoList = displayState.digiPassBillingInfoList)
                else updateOffersLayout(billingInfoList = displayState.soloBillingInfoList)
            }
        })
        // attach must run after the pager has its adapter, which it does here, or the tabs would
        // have no pages to mirror.
        TabLayoutMediator(binding.premiumTabLayout, binding.goPremiumPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.garrino_pass else R.string.premium_solo_tab)
        }.attach()

        binding.alreadyPremiumRecyclerView.visibility = View.GONE
        binding.premiumTabLayout.visibility = View.VISIBLE
        binding.goPremiumPager.visibility = View.VISIBLE
        // The pass offers are also filled directly below, so the sheet is correct without waiting
        // for a page-selected callback.
        binding.goPremiumPager.currentItem = 0

        updateOffersLayout(billingInfoList = displayState.digiPassBillingInfoList)
        // The non-upgrade sheet cannot be hidden and peeks at the collapsed height.
        displayBottomSheet(isUpgradeBottomSheet = false)
    }

    // Works in two modes. The upgrade sheet, opened from onUpgradeClick, is hideable, has a zero
    // peek height and opens expanded. The regular sheet is not hideable, peeks at the collapsed
    // height, and opens expanded only on tablets.
    private fun displayBottomSheet(isUpgradeBottomSheet: Boolean) {
        binding.offersLayout.root.visibility = View.VISIBLE

        // Tablet detection compares the shorter screen side in pixels with a dimension, so the
        // answer is the same in both orientations. Example: a 1080 x 2340 screen has 1080 as its
        // shorter side; if the dimension resolves to 1200 px, 1080 < 1200 and the screen counts as
        // a phone.
        val smallestDisplaySize = min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
        val isTablet = smallestDisplaySize >= resources.getDimensionPixelSize(R.dimen.premium_tablet_design_sw)

        bottomSheetBehavior.apply {
            isHideable = isUpgradeBottomSheet
            peekHeight = if (isUpgradeBottomSheet) 0 else resources.getDimensionPixelSize(R.dimen.premium_bottom_sheet_collapsed_height)
            state = if (isUpgradeBottomSheet || isTablet) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED

            // Bottom padding follows the sheet's settled states, and the offer details fade with
            // its slide offset.
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    updateScrollingLayoutBottomPadding(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    updateOffersAlpha(bottomSheetSlideOffset = slideOffset)
                }
            })
        }

        // Makes the detail texts fully opaque straight away for the upgrade sheet instead of
        // waiting for slide callbacks.
        if (isUpgradeBottomSheet) updateOffersAlpha(bottomSheetSlideOffset = 1f)
    }

    // Alpha changes apply only on phones, using the same shorter-side test as displayBottomSheet.
    // Title, conditions, trial and savings fade in as the sheet opens, while the optional from
    // view fades out. The slide offset runs from 0 when collapsed to 1 when expanded, so at 0.25
    // the details are at 25% opacity and from is at 75%. Tablets keep their alphas unchanged
    // because the sheet opens expanded there.
    private fun updateOffersAlpha(bottomSheetSlideOffset: Float) {
        if (min(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
            < resources.getDimensionPixelSize(R.dimen.premium_tablet_design_sw)
        ) {
            binding.offersLayout.firstOfferTitle.alpha = bottomSheetSlideOffset
            binding.offersLayout.firstOfferConditions.alpha = bottomSheetSlideOffset
            binding.offersLayout.firstOfferTrialPeriod.alpha = bottomSheetSlideOffset
            binding.offersLayout.savingsText.alpha = bottomSheetSlideOffset

            // from is nullable in the binding, which means it exists only in some layout variants;
            // the safe call skips it when it is absent.
            binding.offersLayout.from?.alpha = 1 - bottomSheetSlideOffset
        }
    }

    // Sets bottom padding on the pager pages' scroll containers equal to the height the sheet
    // covers. These views live inside the pager's fragments and may not exist yet, in which case
    // findViewById returns null and listOfNotNull drops them. Dragging and settling states leave
    // the padding unchanged.
    private fun updateScrollingLayoutBottomPadding(bottomSheetState: Int) {
        // Scrolling layouts of the pager pages that are currently present
        val scrollingLayouts = listOfNotNull<View>(
            binding.root.findViewById(R.id.go_premium_pass_layout),
            binding.root.findViewById(R.id.go_premium_solo_scroll_view)
        )

        when (bottomSheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Example: with a collapsed height of 120 px and an expanded height of 300 px, a
                // page's bottom padding switches between 120 and 300 as the sheet settles, and
                // drops to 0 if it is hidden.
                val expandedContentMargin = resources.getDimensionPixelSize(R.dimen.premium_bottom_sheet_expanded_height)

                scrollingLayouts.forEach {
                    it.setPaddingRelative(
                        it.paddingStart,
                        it.paddingTop,
                        it.paddingEnd,
                        expandedContentMargin
                    )
                }
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                val collapsedContentMargin = resources
                    .getDimensionPixelSize(R.dimen.premium_bottom_sheet_collapsed_height)

                scrollingLayouts.forEach {
                    it.setPaddingRelative(
                        it.paddingStart,
                        it.paddingTop,
                        it.paddingEnd,
                        collapsedContentMargin
                    )
                }
            }
            // Only the upgrade sheet is hideable, so only that sheet can reach this branch.
            BottomSheetBehavior.STATE_HIDDEN -> {
                scrollingLayouts.forEach {
                    it.setPaddingRelative(
                        it.paddingStart,
                        it.paddingTop,
                        it.paddingEnd,
                        0
                    )
                }
            }
        }
    }

    // Passed to the elevation delegate as a function reference; ViewCompat applies the elevation
    // on the platform levels that support it.
    private fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBarLayout, elevation)
    }

    // Fills the two slots from the first and second entries. A missing entry hides its slot, so an
    // empty list hides both buttons.
    private fun updateOffersLayout(billingInfoList: List<BillingInfoModel>) {
        setFirstOffer(billingInfoModel = billingInfoList.firstOrNull())
        setSecondOffer(billingInfoModel = billingInfoList.getOrNull(1))
    }

    private fun setFirstOffer(billingInfoModel: BillingInfoModel?) {
        if (billingInfoModel == null) {
            binding
                .offersLayout
                .firstOfferButton
                .visibility = View.GONE

            binding.offersLayout.firstOfferConditions.visibility = View.GONE
        } else {
            binding
                .offersLayout
                .firstOfferButton
                .visibility = View.VISIBLE

            binding.offersLayout.firstOfferConditions.visibility = View.VISIBLE

            // This when is an expression, so it must cover every BillingInfo.Type. Adding a type
            // needs a branch here and in setSecondOffer.
            binding.offersLayout.firstOfferTitle.text = when (billingInfoModel.billingType) {
                BillingInfo.Type.SOLO_WEEK -> getString(R.string.weekly)
                BillingInfo.Type.SOLO_MONTH, BillingInfo.Type.DIGI_PASS_MONTH -> getString(R.string.monthly)
                BillingInfo.Type.DIGI_PASS_YEAR -> getString(R.string.yearly)
            }

            // The yearly pass shows its smaller-period price as the headline, the full nominal
            // price in the conditions, and a savings badge. This needs both smaller-period fields
            // to be non-blank; otherwise the offer falls back to the nominal price like every
            // other offer. The badge text is always set, but a savingsPercentage of 0 or less
            // hides it.
            if (billingInfoModel.billingType == BillingInfo.Type.DIGI_PASS_YEAR
                && billingInfoModel.smallerPeriodPrice.isNotBlank()
                && billingInfoModel.smallerPeriod.isNotBlank()
            ) {
                binding.offersLayout.firstOfferPrice.text = billingInfoModel.smallerPeriodPrice
                binding.offersLayout.firstOfferPeriod.text = getString(R.string.by_period, billingInfoModel.smallerPeriod)
                binding.offersLayout.firstOfferPeriod.contentDescription = getString(
                    R.string.content_desc_by_period,
                    billingInfoModel.smallerPeriod
                )

                binding.offersLayout.firstOfferConditions.text = getString(
                    R.string.digi_pass_year_conditions,
                    billingInfoModel.nominalPeriodPrice,
                    billingInfoModel.smallerPeriodPrice
                )

                binding.offersLayout.savingsText.text = getString(R.string.savings, billingInfoModel.savingsPercentage)
                binding.offersLayout.savingsText.visibility = if (billingInfoModel.savingsPercentage > 0) View.VISIBLE else View.GONE
            } else {
                binding.offersLayout.firstOfferPrice.text = billingInfoModel.nominalPeriodPrice
                binding.offersLayout.firstOfferPeriod.text = getString(R.string.by_period, billingInfoModel.nominalPeriod)
                binding.offersLayout.firstOfferPeriod.contentDescription =
                    getString(R.string.content_desc_by_period, billingInfoModel.nominalPeriod)

                binding.offersLayout.firstOfferConditions.text = getString(R.string.no_commitment)
                binding.offersLayout.savingsText.visibility = View.GONE
            }

            // When there is no trial the line is hidden and its text set to null. Otherwise
            // getQuantityString picks the plural form by value and formats value and time period
            // into it; for example, a value of 7 selects the form for 7.
            binding.offersLayout.firstOfferTrialPeriod.visibility = if (billingInfoModel.trialPeriod == null) View.GONE else View.VISIBLE
            binding.offersLayout.firstOfferTrialPeriod.text = billingInfoModel.trialPeriod?.let {
                resources.getQuantityString(R.plurals.free_trial_period, it.value, it.value, it.timePeriod)
            }

            // On a sheet that is not expanded, the first tap only expands it so the conditions
            // become visible, and a second tap subscribes. Tablets and the upgrade sheet already
            // open expanded, so there a single tap subscribes.
            binding.offersLayout.firstOfferButton.setOnClickListener {
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    onSubscribeClick(billingInfoModel)
                }
            }
        }
    }

    // Unlike the first slot, the second button subscribes at once whatever the sheet state, and it
    // never touches the savings badge.
    private fun setSecondOffer(billingInfoModel: BillingInfoModel?) {
        if (billingInfoModel == null) {
            binding.offersLayout.secondOfferButton.visibility = View.GONE
            binding.offersLayout.secondOfferConditions.visibility = View.GONE
        } else {
            binding.offersLayout.secondOfferButton.visibility = View.VISIBLE
            binding.offersLayout.secondOfferConditions.visibility = View.VISIBLE

            binding.offersLayout.secondOfferTitle.text = when (billingInfoModel.billingType) {
                BillingInfo.Type.SOLO_WEEK -> getString(R.string.weekly)
                BillingInfo.Type.SOLO_MONTH, BillingInfo.Type.DIGI_PASS_MONTH -> getString(R.string.monthly)
                BillingInfo.Type.DIGI_PASS_YEAR -> getString(R.string.yearly)
            }

            // Both branches show the nominal price and period. They differ only in the conditions
            // text, which mentions the smaller-period price for a monthly solo offer that has one.
            if (billingInfoModel.billingType == BillingInfo.Type.SOLO_MONTH
                && billingInfoModel.smallerPeriodPrice.isNotBlank()
            ) {
                binding.offersLayout.secondOfferPrice.text = billingInfoModel.nominalPeriodPrice
                binding.offersLayout.secondOfferPeriod.text =
                    getString(R.string.by_period, billingInfoModel.nominalPeriod)
                binding.offersLayout.secondOfferPeriod.contentDescription =
                    getString(R.string.content_desc_by_period, billingInfoModel.nominalPeriod)

                binding.offersLayout.secondOfferConditions.text =
                    getString(R.string.solo_month_conditions, billingInfoModel.smallerPeriodPrice)
            } else {
                binding.offersLayout.secondOfferPrice.text = billingInfoModel.nominalPeriodPrice
                binding.offersLayout.secondOfferPeriod.text =
                    getString(R.string.by_period, billingInfoModel.nominalPeriod)
                binding.offersLayout.secondOfferPeriod.contentDescription =
                    getString(R.string.content_desc_by_period, billingInfoModel.nominalPeriod)

                binding.offersLayout.secondOfferConditions.text = getString(R.string.no_commitment)
            }

            binding.offersLayout.secondOfferTrialPeriod.visibility =
                if (billingInfoModel.trialPeriod == null) View.GONE else View.VISIBLE
            binding.offersLayout.secondOfferTrialPeriod.text = billingInfoModel.trialPeriod?.let {
                resources.getQuantityString(R.plurals.free_trial_period, it.value, it.value, it.timePeriod)
            }

            binding.offersLayout.secondOfferButton.setOnClickListener {
                onSubscribeClick(billingInfoModel)
            }
        }
    }

    // subscribe receives only the activity, so the offer stored here is what the view model has to
    // go on. onUserAuthenticated later calls subscribe again without passing an offer, relying on
    // this same stored value.
    private fun onSubscribeClick(
        billingInfoModel: BillingInfoModel
    ) {
        viewModel.selectedOffer = billingInfoModel

        if (viewModel.isConnected()) {
            viewModel.subscribe(this)
        } else {
            showConnectedAccessDialog()
        }
    }

    private fun showConnectedAccessDialog() {
        // The request code is passed to the dialog, but onUserAuthenticated ignores it.
        ConnectedAccessDialogFragment.newInstance(
            requestCode = REQUEST_SUBSCRIBE_AFTER_AUTH,
            source = ConnectedAccessDialogFragment.Source.OTHER,
            message = getString(R.string.billing_connect_premium)
        ).show(supportFragmentManager, ConnectedAccessDialogFragment.TAG)
    }

    // After sign-in, an account whose mapped role is already premium just reloads the state
    // instead of buying again. Any other account continues the purchase with the offer saved by
    // onSubscribeClick.
    override fun onUserAuthenticated(requestCode: Int, keycloakToken: KeycloakToken) {
        if (RoleMapper.mapRole(keycloakToken).isPremium()) viewModel.getStateToDisplay()
        else viewModel.subscribe(activity = this)
    }

    // Locks the current orientation while the purchase runs, so rotation does not recreate the
    // activity mid-purchase. The previously requested value is saved first so it can be restored.
    private fun showSubscribeLoading() {
        val message = getString(R.string.loading_wait)

        // The literal tag must match the lookup in hideSubscribeLoading, or the dialog would never
        // be dismissed.
        WaitDialogFragment
            .newInstance(message = message)
            .show(supportFragmentManager, "WaitDialogFragment")

        orientation = requestedOrientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
    }

    // The orientation is restored whether or not a dialog is found. If no wait dialog is showing,
    // the lookup yields null and nothing is dismissed.
    private fun hideSubscribeLoading() {
        requestedOrientation = orientation

        val waitDialog = supportFragmentManager.findFragmentByTag("WaitDialogFragment") as? DialogFragment
        waitDialog?.dismiss()
    }

    // The generic purchase event is always logged. The Facebook purchase event, plus a trial-start
    // event for offers with a trial, is logged only when the currency code is exactly "EUR".
    // AppsFlyer receives exactly one of start-trial or subscribe, with empty attributes. The state
    // reload at the end lets the screen reflect the new purchase.
    private fun onSubscribeSuccess(
        billingInfoModel: BillingInfoModel
    ) {
        // Log on analytic engine
        AnalyticsEngine.logPurchaseEvent(
            context = this,
            type = billingInfoModel.billingType,
            currencyCode = billingInfoModel.currencyCode,
            sellingPriceValue = billingInfoModel.sellingPriceValue
        )

        // Log on Facebook analytic engine
        if (billingInfoModel.currencyCode == "EUR") {
            FacebookAnalyticsEngine.logInAppPurchase(this, billingInfoModel.id, billingInfoModel.sellingPriceValue)

            if (billingInfoModel.trialPeriod != null) FacebookAnalyticsEngine.logStartTrialEvent(
                this,
                billingInfoModel.id,
                billingInfoModel.currencyCode,
                billingInfoModel.sellingPriceValue
            )
        }

        if (billingInfoModel.trialPeriod != null) AppsFlyerLib.getInstance().logEvent(this, "af_start_trial", mapOf())
        else AppsFlyerLib.getInstance().logEvent(this, "af_subscribe", mapOf())

        // Refresh the displayed state
        viewModel.getStateToDisplay()
    }

    // Uses the last fully visible item, or the last partly visible one when no item fits entirely
    // (a result of -1). The adapter maps that position to the section anchor to highlight. The
    // anchor bar appears once the first visible position exceeds 1: at 2 it shows, at 1 it stays
    // hidden.
    private fun onAlreadyPremiumRecyclerViewScrolled() {
        (binding.alreadyPremiumRecyclerView.layoutManager as? FlexboxLayoutManager)?.let { flexboxLayoutManager ->
            val lastCompletelyVisibleItemPosition = flexboxLayoutManager.findLastCompletelyVisibleItemPosition()

            val lastCompletelyOrFirstVisibleItemPosition = if (lastCompletelyVisibleItemPosition >= 0) {
                lastCompletelyVisibleItemPosition
            } else {
                flexboxLayoutManager.findLastVisibleItemPosition()
            }

            val premiumAnchor = (binding.alreadyPremiumRecyclerView.adapter as? AlreadyPremiumAdapter)
                ?.onScroll(lastVisibleItemPosition = lastCompletelyOrFirstVisibleItemPosition)

            binding.anchorListLayout.root.visibility = if (flexboxLayoutManager.findFirstVisibleItemPosition() > 1) View.VISIBLE else View.GONE

            when (premiumAnchor) {
                PremiumAnchor.SCHOLAR_SUPPORT -> updateAppBarAnchors(binding.anchorListLayout.scholarSupportAnchor)
                PremiumAnchor.LANGUAGES -> updateAppBarAnchors(binding.anchorListLayout.languageAnchor)
                PremiumAnchor.ESSENTIALS -> updateAppBarAnchors(binding.anchorListLayout.essentialsAnchor)
                PremiumAnchor.ORIENTATION -> updateAppBarAnchors(binding.anchorListLayout.orientationAnchor)
                // A null anchor clears all four selections.
                null -> updateAppBarAnchors(anchorToSelect = null)
            }
        }
    }

    // Marks at most one anchor as selected by comparing view references; null selects none.
    private fun updateAppBarAnchors(anchorToSelect: View?) {
        binding.anchorListLayout.scholarSupportAnchor.isSelected = (anchorToSelect == binding.anchorListLayout.scholarSupportAnchor)
        binding.anchorListLayout.languageAnchor.isSelected = (anchorToSelect == binding.anchorListLayout.languageAnchor)
        binding.anchorListLayout.essentialsAnchor.isSelected = (anchorToSelect == binding.anchorListLayout.essentialsAnchor)
        binding.anchorListLayout.orientationAnchor.isSelected = (anchorToSelect == binding.anchorListLayout.orientationAnchor)
    }

    // Smooth-scrolls the list to an adapter position and is also called by the adapter through its
    // listener. The highlighted anchor then updates through the scroll listener, not here.
    override fun scrollTo(adapterPosition: Int) {
        (binding.alreadyPremiumRecyclerView.layoutManager as? FlexboxLayoutManager)?.let { flexboxLayoutManager ->
            val smoothScroller = object : LinearSmoothScroller(this) {}

            smoothScroller.targetPosition = adapterPosition

            flexboxLayoutManager.startSmoothScroll(smoothScroller)
        }
    }

    // Any link string is handed to the system as a view intent. If no app can handle it,
    // startActivity throws ActivityNotFoundException.
    override fun openLink(link: String) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        )
    }

    // Opens the upgrade sheet expanded over the already-premium list, with offers filled earlier
    // by displayAlreadyPremiumState. It then moves accessibility focus to the first offer button
    // so screen readers land on it.
    override fun onUpgradeClick() {
        displayBottomSheet(isUpgradeBottomSheet = true)

        binding.offersLayout.firstOfferButton.performAccessibilityAction(
            AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
            Bundle()
        )
    }

    override fun onUnsubscribeClick() {
        showUnsubscribeDialog()
    }

    // The terms URLs come from string resources, so each locale can point to its own page.
    override fun onCguClick() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cgu_url)))
        )
    }

    override fun onCgvClick() {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.cgv_url)))
        )
    }

    // getText keeps any styling spans in the message, unlike getString. The positive button leads
    // to the store and the negative one to the contact form.
    private fun showUnsubscribeDialog() {
        AlertDialogFragment.newInstance(
            REQUEST_UNSUBSCRIBE_DIALOG,
            null,
            getText(R.string.unsubscribe_dialog),
            getString(R.string.go_to_store),
            getString(R.string.contact_us)
        ).show(supportFragmentManager, AlertDialogFragment.TAG)
    }

    // Only the unsubscribe dialog triggers an action: the positive button opens the store's
    // subscription page, and any other button type opens the contact form. The alert found by tag
    // is dismissed for every request code, including the no-purchase alert.
    override fun onAlertButtonClick(requestCode: Int, buttonType: AlertDialogFragment.ButtonType) {
        if (requestCode == REQUEST_UNSUBSCRIBE_DIALOG) {
            if (buttonType == AlertDialogFragment.ButtonType.POSITIVE) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.url_google_play_subscriptions))
                    )
                )
            } else {
                startActivity(ContactFormActivity.buildIntent(this))
            }
        }

        (supportFragmentManager.findFragmentByTag(AlertDialogFragment.TAG) as? AlertDialogFragment)?.dismiss()
    }

    // Pops a fragment back-stack entry if there is one; otherwise it closes the screen. Returning
    // true marks the up action as handled.
    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        else finish()

        return true
    }

    // Clears the init subscription before releasing billing, so a late onSuccess cannot request
    // state afterwards. The elevation delegate is torn down last.
    override fun onDestroy() {
        compositeDisposable.clear()
        getApp(this).billingService.release()
        elevationOnScrollDelegate.onDestroyView()

        super.onDestroy()
    }
}
