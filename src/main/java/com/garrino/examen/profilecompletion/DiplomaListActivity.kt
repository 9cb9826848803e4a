/*
 * Shows a list of diplomas as tags where only one can be checked, and returns the chosen diploma
 * to the caller, along with specialities when that diploma has any. A caller launches it with an
 * intent from buildIntent. onCreate reads the extras and adds one tag per diploma. Checking a tag
 * goes through onDiplomaViewCheckChange into selectDiploma, which stores the selected view and
 * sets the button's visibility and icon. On the button, validate either finishes at once with the
 * diploma, or stores it in selectedDiploma and opens the speciality screen; parseResult then sends
 * that diploma back with the returned specialities.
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
import com.garrino.examen.domain.userprofile.model.DiplomaInfo
import com.garrino.examen.domain.userprofile.model.SpecialityInfo
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.utils.ElevationOnScrollDelegate

class DiplomaListActivity : BaseActivity() {

    companion object {

        private const val KEY_STATUS = "STATUS"
        private const val KEY_DIPLOMA_LIST = "DIPLOMA_LIST"
        private const val KEY_CURRENT_DIPLOMA_ID = "CURRENT_DIPLOMA_ID"
        private const val KEY_CURRENT_SPECIALITY_ID_LIST = "CURRENT_SPECIALITY_ID_LIST"
        const val RESULT_DIPLOMA = "RESULT_DIPLOMA"
        const val RESULT_SPECIALITY_LIST = "RESULT_SPECIALITY_LIST"

        /**
         * currentDiplomaId may be null when nothing is chosen yet; the two ids decide which tag
         * starts checked and which specialities start selected.
         */
        fun buildIntent(
            context:Context,
            status: UserProfile.Status,
            diplomaList: ArrayList<DiplomaInfo>,
            currentDiplomaId: String?,
            currentSpecialityIdList: ArrayList<String>
        ): Intent {
            return Intent(context, DiplomaListActivity::class.java).apply {
                putExtra(KEY_STATUS, status)
                putExtra(KEY_DIPLOMA_LIST, diplomaList)
                putExtra(KEY_CURRENT_DIPLOMA_ID, currentDiplomaId)
                putExtra(KEY_CURRENT_SPECIALITY_ID_LIST, currentSpecialityIdList)
            }
        }
    }

    private val initialDiplomaId: String? by lazy { intent.getStringExtra(KEY_CURRENT_DIPLOMA_ID) }
    /**
     * The !! only runs when the speciality screen is opened for the initial diploma, so a missing
     * extra throws then, not at launch.
     */
    private val initialSpecialityIdList: ArrayList<String> by lazy {
        intent.getStringArrayListExtra(
            KEY_CURRENT_SPECIALITY_ID_LIST
        )!!
    }
    private val binding by lazy { ActivityScholarshipTagListBinding.inflate(layoutInflater) }
    private var selectedDiplomaView: ScholarshipSingleTagView? = null
    /**
     * Holds the diploma across the speciality screen, because parseResult only gets that screen's
     * result intent.
     */
    private var selectedDiploma: DiplomaInfo? = null

    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val specialityListRequest =
        registerForActivityResult(object : ActivityResultContract<DiplomaInfo?, Unit>() {
            override fun createIntent(context: Context, input: DiplomaInfo?): Intent {
                // Previously chosen specialities are only kept when reopening the same diploma
                val initialId = if (input?.id != null && input.id == initialDiplomaId) {
                    initialSpecialityIdList
                } else {
                    arrayListOf()
                }
                return SpecialityListActivity.buildIntent(
                    context = context,
                    specialityList = ArrayList(input?.specialityList.orEmpty()),
                    selectedSpecialityIdList = initialId,
                )
            }

            // On any result other than RESULT_OK, such as going back from the speciality screen,
            // this activity stays open so another diploma can be picked.
            override fun parseResult(resultCode: Int, intent: Intent?) {
                if (resultCode == RESULT_OK) {
                    setResult(
                        /* resultCode = */ RESULT_OK,
                        /* data = */ Intent()
                            .putExtra(Companion.RESULT_DIPLOMA, selectedDiploma)
                            .putExtra(
                                Companion.RESULT_SPECIALITY_LIST,
                                intent?.getSerializableExtra(Companion.RESULT_SPECIALITY_LIST) as? ArrayList<SpecialityInfo>
                            )
                    )
                    finish()
                }
            }
        }) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        supportActionBar?.title = getString(R.string.diploma_high_school)
        elevationOnScrollDelegate.initElevationOnScroll(binding.scrollView, ::elevateAppBar)

        // Unchecked cast; launching without this extra fails here.
        val diplomaList = intent.getSerializableExtra(KEY_DIPLOMA_LIST) as ArrayList<DiplomaInfo>
        diplomaList.forEach { diploma ->
            val diplomaView = createDiplomaView(diploma, initialDiplomaId)
            binding.flexbox.addView(diplomaView)
        }
        binding.fab.setOnClickListener { validate() }
    }

    internal fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBarLayout, elevation)
    }

    private fun createDiplomaView(diploma: DiplomaInfo, initialId: String?) =
        ScholarshipSingleTagView(this).apply {
            text = diploma.name.orEmpty()
            // The view id comes from the diploma id's hash; a null id hashes to 0.
            id = diploma.id.hashCode()
            tag = diploma
            // The initial tag is checked before the listener is attached, so selectDiploma is
            // called directly to record it.
            if (diploma.id == initialId) {
                isChecked = true
                selectDiploma(this)
            }
            setOnCheckedChangeListener(::onDiplomaViewCheckChange)
        }

    private fun onDiplomaViewCheckChange(diplomaView: ScholarshipSingleTagView) {
        if (diplomaView.isChecked) {
            // This unchecks the previous tag first. Calling selectDiploma afterwards means the new
            // view is the one that stays stored, even if that uncheck resets the selection.
            selectedDiplomaView?.isChecked = false
            selectDiploma(diplomaView)
        } else {
            // Unchecking the current tag clears the selection and hides the button.
            selectDiploma(null)
        }
    }

    private fun selectDiploma(diplomaView: ScholarshipSingleTagView?) {
        selectedDiplomaView = diplomaView
        binding.fab.isVisible = selectedDiplomaView != null
        val diploma = selectedDiplomaView?.tag as DiplomaInfo?
        if (diploma?.specialityList.isNullOrEmpty()) {
            binding.fab.setImageResource(R.drawable.ic_validate_profile)
        } else {
            binding.fab.setImageResource(R.drawable.ic_next_profile)
        }
    }

    private fun validate() {
        val diploma = selectedDiplomaView?.tag as DiplomaInfo?
        if (diploma?.specialityList.isNullOrEmpty()) {
            setResult(
                /* resultCode = */ RESULT_OK,
                /* data = */ Intent().putExtra(RESULT_DIPLOMA, diploma)
            )
            finish()
        } else {
            // Stored before launching so parseResult can put it in the final result.
            selectedDiploma = diploma
            specialityListRequest.launch(diploma)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Releases the scroll delegate before the activity is torn down.
        elevationOnScrollDelegate.onDestroyView()
        super.onDestroy()
    }
}
