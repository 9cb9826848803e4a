/*
 * Presents the specialities from its launch intent as checkable chips in a flexbox and hands the
 * checked ones back to the caller. buildIntent writes the full list and the preselected ids.
 * onCreate reads them, adds a chip per speciality through createSpecialityView, and wires the
 * confirm button. Selection lives only in the chips' checked state, and selectedSpecialityList
 * recomputes it on every access. Confirming finishes with RESULT_OK and that list under
 * RESULT_SPECIALITY_LIST; the up arrow just finishes.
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
import com.garrino.examen.domain.userprofile.model.SpecialityInfo
import com.garrino.examen.utils.ElevationOnScrollDelegate

class SpecialityListActivity : BaseActivity() {

    private val binding: ActivityScholarshipTagListBinding by lazy { ActivityScholarshipTagListBinding.inflate(layoutInflater) }
    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }

    companion object {
        const val RESULT_SPECIALITY_LIST = "RESULT_SPECIALITY_LIST"
        private const val KEY_SPECIALITY_LIST = "SPECIALITY_LIST"
        private const val KEY_SELECTED_SPECIALITY_ID_LIST = "SELECTED_SPECIALITY_ID_LIST"

        /**
         * Only the ids of preselected specialities are passed; createSpecialityView checks a chip
         * when its speciality's id is among them.
         */
        fun buildIntent(context: Context, specialityList: ArrayList<SpecialityInfo>, selectedSpecialityIdList: ArrayList<String>): Intent {

            return Intent(context, SpecialityListActivity::class.java).apply {
                putExtra(KEY_SPECIALITY_LIST, specialityList)
                putExtra(KEY_SELECTED_SPECIALITY_ID_LIST, selectedSpecialityIdList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        supportActionBar?.title = getString(R.string.speciality_label)

        elevationOnScrollDelegate.initElevationOnScroll(binding.scrollView, this::elevateAppBar)

        // The list extra is cast straight back to the type buildIntent stored; an absent id list
        // falls back to empty, so no chip starts checked.
        val specialityList = intent.getSerializableExtra(KEY_SPECIALITY_LIST) as ArrayList<SpecialityInfo>
        val preSelectedSpecialityIdList = intent.getStringArrayListExtra(KEY_SELECTED_SPECIALITY_ID_LIST) ?: emptyList<String>()


        specialityList.forEach { specialityInfo ->
            binding.flexbox.addView(createSpecialityView(specialityInfo, preSelectedSpecialityIdList))
        }

        // Chips were checked during creation, so this is where the initial button state is set.
        // With no preselection, the button keeps whatever visibility the layout gives it.
        if (selectedSpecialityList.isNotEmpty()) {
            binding.fab.visibility = View.VISIBLE
        }

        binding.fab.setOnClickListener {
            val resultIntent = Intent().apply {
                putExtra(RESULT_SPECIALITY_LIST, selectedSpecialityList)
            }

            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun elevateAppBar(elevation: Float) = ViewCompat.setElevation(binding.appBarLayout, elevation)

    private fun createSpecialityView(speciality: SpecialityInfo, selectedSpecialityIdList: List<String>): ScholarshipMultipleTagView {
        return ScholarshipMultipleTagView(this).apply {
            text = speciality.name ?: ""
            id = speciality.id.hashCode()
            tag = speciality
            // Checking happens before setOnCheckedChangeListener below, so the listener is not yet
            // in place for this initial state.
            if (selectedSpecialityIdList.contains(speciality.id)) {
                isChecked = true
            }

            setOnCheckedChangeListener(object : ScholarshipMultipleTagView.OnCheckedChangeListener {
                override fun onCheckedChange(view: ScholarshipMultipleTagView) {
                    if (view.isChecked) {
                        binding.fab.visibility = View.VISIBLE
                    } else {
                        // For example, with chips A and B checked, unchecking A keeps the button
                        // visible because B remains; unchecking B as well then hides it.
                        binding.fab.visibility = if (selectedSpecialityList.isEmpty()) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * A fresh list is built on each read, in flexbox child order. Views that are not chips,
     * unchecked chips, and tags that are not SpecialityInfo are left out.
     */
    private val selectedSpecialityList: ArrayList<SpecialityInfo>
        get() = arrayListOf<SpecialityInfo>().apply {
            binding.flexbox.children.forEach { view ->
                if (view is ScholarshipMultipleTagView && view.isChecked) {
                    val specialityInfo = view.tag as? SpecialityInfo
                    if (specialityInfo != null) {
                        this.add(specialityInfo)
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
