/*
 * Lets the user pick one domain from a list carried in the launching intent, then opens
 * SectorListActivity with that domain's sectors and, when it returns OK, finishes with the chosen
 * domain and sectors as its result. Each domain becomes a single-select tag view in a flexbox.
 * selectedDomainView tracks the one checked view, and the fab shows only while a view is checked.
 * validate copies the checked view's tag into selectedDomain, which parseResult later reads.
 */
package com.garrino.examen.profilecompletion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.databinding.ActivityScholarshipTagListBinding
import com.garrino.examen.domain.userprofile.model.DomainInfo
import com.garrino.examen.domain.userprofile.model.SectorInfo
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.utils.ElevationOnScrollDelegate

class DomainListActivity : BaseActivity() {

    private val initialDomainId by lazy {
        intent.getStringExtra(KEY_CURRENT_DOMAIN_ID)
    }
    /**
     * The `!!` throws on first access if the extra is absent. That access happens when the sector
     * request is built.
     */
    private val initialSectorIdList by lazy {
        intent.getStringArrayListExtra(KEY_CURRENT_SECTOR_ID_LIST)!!
    }

    private val binding by lazy {
        ActivityScholarshipTagListBinding.inflate(layoutInflater)
    }
    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }

    private var selectedDomainView: ScholarshipSingleTagView? = null
    /**
     * Assigned only in validate and read in parseResult to build this activity's result.
     */
    private var selectedDomain: DomainInfo? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        supportActionBar?.title = getString(R.string.domain_label_high_school)

        elevationOnScrollDelegate.initElevationOnScroll(binding.scrollView) {
            elevateAppBar(it)
        }

        with(intent) {
            // Unchecked cast. One tag view is added per entry, in list order.
            val domainList = getSerializableExtra(KEY_DOMAIN_LIST) as ArrayList<DomainInfo>
            domainList.forEach { domain ->
                binding.flexbox.addView(createDomainView(domain, initialDomainId))
            }
        }

        with(binding.fab) {
            setImageResource(R.drawable.ic_next_profile)
            setOnClickListener { validate() }
        }
    }

    internal fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBarLayout, elevation)
    }

    private fun createDomainView(
        domain: DomainInfo,
        selectedDomainId: String?
    ) =
        ScholarshipSingleTagView(this).apply {
            text = domain.name ?: ""
            // The view id comes from the domain id's hashCode, so two ids with equal hashes give
            // equal view ids.
            id = domain.id.hashCode()
            // The DomainInfo is kept as the view's tag so validate can recover it from the checked
            // view.
            tag = domain

            // Preselection runs before the listener is attached, so it sets selectedDomainView and
            // shows the fab directly instead of through onDomainViewCheckChange.
            if (domain.id == selectedDomainId) {
                isChecked = true
                selectedDomainView = this
                binding.fab.isVisible = true
            }

            setOnCheckedChangeListener(object : ScholarshipSingleTagView.OnCheckedChangeListener {
                override fun onCheckedChange(view: ScholarshipSingleTagView) {
                    this@DomainListActivity.onDomainViewCheckChange(view)
                }
            })
        }

    private fun onDomainViewCheckChange(domainView: ScholarshipSingleTagView) {

        // The previous view is unchecked before selectedDomainView is reassigned and the fab is
        // shown. Any callback from that uncheck through the else branch is therefore overwritten
        // by the new selection.
        if (domainView.isChecked) {
            // Uncheck previously selected domain
            selectedDomainView?.isChecked = false

            // Update current selected domain
            selectedDomainView = domainView

            // Show fab if not already visible
            binding.fab.isVisible = true
        } else {
            // Unchecking the current view leaves no selection, and hiding the fab keeps validate
            // from being clicked.
            selectedDomainView = null
            binding.fab.isVisible = false
        }
    }

    private fun validate() {
        // The safe cast yields null when no view is checked.
        selectedDomain = selectedDomainView?.tag as DomainInfo?
        sectorListRequest.launch(selectedDomain)
    }

    /**
     * This is a property initializer, so registration happens while the activity is constructed,
     * before it starts.
     */
    private val sectorListRequest = registerForActivityResult(object : ActivityResultContract<DomainInfo?, Unit>() {

        // Previous sector ids are forwarded only when the chosen domain matches the initial one.
        // For example, with initial domain "a" and sectors [s1], choosing "b" sends an empty list,
        // while choosing "a" sends [s1].
        override fun createIntent(context: Context, input: DomainInfo?) = SectorListActivity.buildIntent(
            context,
            ArrayList(
                input?.sectorList ?: emptyList()
            ),
            (if (input?.id != null && input.id == initialDomainId) initialSectorIdList else arrayListOf())
        )

        @Suppress("UNCHECKED_CAST")
        override fun parseResult(resultCode: Int, intent: Intent?) {
            // Only RESULT_OK is handled. Any other code leaves this screen open for another
            // choice.
            when (resultCode) {
                RESULT_OK -> {
                    // The sector list is passed through under the same key. It is null if the
                    // child sent none or sent something other than an ArrayList.
                    val result = Intent()
                        .putExtra(RESULT_DOMAIN, selectedDomain)
                        .putExtra(RESULT_SECTOR_LIST, intent?.getSerializableExtra(RESULT_SECTOR_LIST) as? ArrayList<SectorInfo>)
                    setResult(RESULT_OK, result)
                    finish()
                }
            }
        }
    }) {

    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // The scroll delegate is released before the activity's own teardown.
        elevationOnScrollDelegate.onDestroyView()
        super.onDestroy()
    }

    companion object {

        private const val KEY_STATUS = "STATUS"
        private const val KEY_DOMAIN_LIST = "DOMAIN_LIST"
        private const val KEY_CURRENT_DOMAIN_ID = "CURRENT_DOMAIN_ID"
        private const val KEY_CURRENT_SECTOR_ID_LIST = "CURRENT_SECTOR_ID_LIST"

        const val RESULT_DOMAIN = "RESULT_DOMAIN"
        const val RESULT_SECTOR_LIST = "RESULT_SECTOR_LIST"

        /**
         * currentSectorIdList must be non-null because initialSectorIdList asserts its presence.
         */
        fun buildIntent(
            context: Context,
            status: UserProfile.Status,
            domainList: ArrayList<DomainInfo>,
            currentDomainId: String?,
            currentSectorIdList: ArrayList<String>
        ) = Intent(context, DomainListActivity::class.java)
            .putExtra(KEY_STATUS, status)
            .putExtra(KEY_DOMAIN_LIST, domainList)
            .putExtra(KEY_CURRENT_DOMAIN_ID, currentDomainId)
            .putExtra(KEY_CURRENT_SECTOR_ID_LIST, currentSectorIdList)
    }
}
