/*
 * Lists the sectors passed in its launch intent as checkable chips in a flexbox and returns the
 * checked ones. buildIntent packs the extras. onCreate reads them and adds one chip per sector via
 * createSectorView, and each chip's listener shows or hides the confirm button. The checked set is
 * not stored: selectedSectorList rescans the chips on every read. The button finishes with
 * RESULT_OK and that list under RESULT_SECTOR_LIST.
 */
package com.garrino.examen.profilecompletion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.databinding.ActivityScholarshipTagListBinding
import com.garrino.examen.domain.userprofile.model.SectorInfo
import com.garrino.examen.utils.ElevationOnScrollDelegate

class SectorListActivity : BaseActivity() {

    private val binding: ActivityScholarshipTagListBinding by lazy { ActivityScholarshipTagListBinding.inflate(layoutInflater) }
    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }

    companion object {
        const val RESULT_SECTOR_LIST = "RESULT_SECTOR_LIST"
        private const val KEY_SECTOR_LIST = "SECTOR_LIST"
        private const val KEY_SELECTED_SECTOR_ID_LIST = "SELECTED_SECTOR_ID_LIST"

        /**
         * Sector objects travel as a Serializable list, while preselection is passed as ids only,
         * which createSectorView matches against each sector's id.
         */
        fun buildIntent(context: Context, sectorList: ArrayList<SectorInfo>, selectedSectorIdList: ArrayList<String>): Intent {

            return Intent(context, SectorListActivity::class.java).apply {
                putExtra(KEY_SECTOR_LIST, sectorList)
                putExtra(KEY_SELECTED_SECTOR_ID_LIST, selectedSectorIdList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        supportActionBar?.title = getString(R.string.sector)

        elevationOnScrollDelegate.initElevationOnScroll(binding.scrollView, this::elevateAppBar)

        // Reads back the two extras written by buildIntent; a missing id list means nothing starts
        // checked.
        val sectorList = intent.getSerializableExtra(KEY_SECTOR_LIST) as ArrayList<SectorInfo>
        val preSelectedSectorIdList = intent.getStringArrayListExtra(KEY_SELECTED_SECTOR_ID_LIST) ?: emptyList<String>()


        sectorList.forEach { sectorInfo ->
            binding.flexbox.addView(createSectorView(sectorInfo, preSelectedSectorIdList))
        }

        // Preselected chips are already checked by now, so the button shows at once when any id
        // matched. For example, ids [a, c] with sectors a, b, c check two chips.
        if (selectedSectorList.isNotEmpty()) {
            binding.fab.visibility = View.VISIBLE
        }

        binding.fab.setOnClickListener {
            val resultIntent = Intent().apply { putExtra(RESULT_SECTOR_LIST, selectedSectorList) }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

    }

    private fun elevateAppBar(elevation: Float) = ViewCompat.setElevation(binding.appBarLayout, elevation)

    private fun createSectorView(sector: SectorInfo, selectedSectorIdList: List<String>): ScholarshipMultipleTagView {
        return ScholarshipMultipleTagView(this).apply {
            text = sector.name ?: ""
            id = sector.id.hashCode()
            tag = sector
            // The chip is checked before the listener is attached below, so this initial state
            // does not pass through onCheckedChange.
            if (selectedSectorIdList.contains(sector.id)) {
                isChecked = true
            }

            setOnCheckedChangeListener(object : ScholarshipMultipleTagView.OnCheckedChangeListener {
                override fun onCheckedChange(view: ScholarshipMultipleTagView) {
                    if (view.isChecked) {
                        binding.fab.visibility = View.VISIBLE
                    } else {
                        // Unchecking one chip hides the button only when no other chip remains
                        // checked, which is found by rescanning all chips.
                        binding.fab.visibility = if (selectedSectorList.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Rebuilt on every read from the flexbox children in view order; a chip whose tag is not a
     * SectorInfo is skipped.
     */
    private val selectedSectorList: ArrayList<SectorInfo>
        get() = arrayListOf<SectorInfo>().apply {
            binding.flexbox.children.forEach { view ->
                if (view is ScholarshipMultipleTagView && view.isChecked) {
                    val sectorInfo = view.tag as? SectorInfo
                    if (sectorInfo != null) {
                        this.add(sectorInfo)
                    }
                }
            }
        }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        elevationOnScrollDelegate.onDestroyView()
        super.onDestroy()
    }

}
