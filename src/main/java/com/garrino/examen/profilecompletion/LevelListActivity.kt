/*
 * Shows a screen where the user picks one school level from a list of tags, then returns that
 * level to the caller with a diploma and, when there is one, a list of specialities. `buildIntent`
 * packs the status, the level list and the current selection into the intent, and the lazy fields
 * read them back. Tapping a tag calls `onLevelViewCheckChange` and then `selectLevel`, which keeps
 * a single checked view and sets the FAB's visibility and icon. If the chosen level has more than
 * one diploma, `validate` opens `DiplomaListActivity`, and `parseResult` forwards that screen's
 * answer. Otherwise the level and its first diploma are returned directly.
 */
package com.garrino.examen.profilecompletion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.ViewCompat
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.databinding.ActivityScholarshipTagListBinding
import com.garrino.examen.domain.userprofile.model.DiplomaInfo
import com.garrino.examen.domain.userprofile.model.LevelInfo
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.utils.ElevationOnScrollDelegate

class LevelListActivity : BaseActivity() {

    private val status: UserProfile.Status by lazy { intent.getSerializableExtra(KEY_STATUS) as UserProfile.Status }
    private val initialLevelId: String? by lazy { intent.getStringExtra(KEY_LEVEL_ID) }
    private val initialDiplomaId: String? by lazy { intent.getStringExtra(KEY_CURRENT_DIPLOMA_ID) }
    /**
     * The `!!` expects this extra to be present; `buildIntent` always puts it, even as an empty
     * list.
     */
    private val initialSpecialityIdList: ArrayList<String> by lazy { intent.getStringArrayListExtra(KEY_CURRENT_SPECIALITY_ID_LIST)!! }

    private val binding by lazy { ActivityScholarshipTagListBinding.inflate(layoutInflater) }
    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }

    /**
     * This checked view, through its tag, is the selection that `selectLevel` and `validate` read.
     */
    private var selectedLevelView: ScholarshipSingleTagView? = null
    /**
     * Set only just before the diploma screen is launched, so that `parseResult` can report the
     * level that was chosen.
     */
    private var selectedLevel: LevelInfo? = null

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val diplomaListRequest: ActivityResultLauncher<LevelInfo?> = registerForActivityResult(object : ActivityResultContract<LevelInfo?, Unit>() {
        override fun createIntent(context: Context, input: LevelInfo?): Intent {
            // The previous diploma and speciality choices are prefilled only when the user reopens
            // the level that was selected on entry; any other level starts empty.
            return if (input != null && input.id == initialLevelId) {
                val diplomaList = ArrayList(input.diplomaList)
                DiplomaListActivity.buildIntent(context, status, diplomaList, initialDiplomaId, initialSpecialityIdList)
            } else {
                val diplomaList = input?.diplomaList ?: emptyList()
                DiplomaListActivity.buildIntent(context, status, ArrayList(diplomaList), null, ArrayList())
            }
        }

        // Any result other than `RESULT_OK` leaves this screen open, so the user can pick again.
        override fun parseResult(resultCode: Int, intent: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, Intent()
                        .putExtra(RESULT_LEVEL, selectedLevel)
                        .putExtra(RESULT_DIPLOMA, intent?.getSerializableExtra(RESULT_DIPLOMA) as? DiplomaInfo)
                        .putExtra(RESULT_SPECIALITY_LIST, intent?.getSerializableExtra(RESULT_SPECIALITY_LIST) as? ArrayList<*>))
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
        supportActionBar?.title = getString(R.string.level_and_diploma_label_high_school)

        elevationOnScrollDelegate.initElevationOnScroll(binding.scrollView) { elevateAppBar(it) }

        // This is an unchecked cast of the serialized list that `buildIntent` stored.
        val levelList: ArrayList<LevelInfo> = intent.getSerializableExtra(KEY_LEVEL_LIST) as ArrayList<LevelInfo>
        levelList.forEach { level -> binding.flexbox.addView(level.createLevelView(initialLevelId)) }

        binding.fab.setOnClickListener { validate() }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        elevationOnScrollDelegate.onDestroyView()
        super.onDestroy()
    }

    private fun LevelInfo.createLevelView(selectedLevelId: String?) = ScholarshipSingleTagView(this@LevelListActivity).apply {
        text = name ?: ""
        // The view id is derived from the level id's hash, and the tag keeps the whole `LevelInfo`
        // for later lookups.
        id = this@createLevelView.id.hashCode()
        tag = this@createLevelView
        // The initial level is checked before the listener is attached, so the pre-selection is
        // recorded through `selectLevel` without going through `onLevelViewCheckChange`.
        if (this@createLevelView.id == selectedLevelId) {
            isChecked = true
            this@LevelListActivity.selectLevel(this)
        }
        onCheckedChangeListener = ScholarshipSingleTagView.OnCheckedChangeListener { this@LevelListActivity.onLevelViewCheckChange(it) }
    }

    private fun onLevelViewCheckChange(levelView: ScholarshipSingleTagView) {
        if (levelView.isChecked) {
            // The previous tag is unchecked before the new view is stored, so that only one tag
            // stays checked.
            selectedLevelView?.isChecked = false
            selectLevel(levelView)
        } else {
            selectLevel(null)
        }
    }

    private fun selectLevel(levelView: ScholarshipSingleTagView?) {
        this.selectedLevelView = levelView

        // The FAB is shown only while a level is selected.
        binding.fab.visibility = if (selectedLevelView == null) View.GONE else View.VISIBLE

        // A level with more than one diploma shows the "next" icon; for example, 3 diplomas gives
        // "next", while 1 or 0 gives "validate". The null case counts as 0.
        if ((selectedLevelView?.tag as LevelInfo?)?.diplomaList?.size ?: 0 > 1) {
            binding.fab.setImageResource(R.drawable.ic_next_profile)
        } else {
            binding.fab.setImageResource(R.drawable.ic_validate_profile)
        }
    }

    private fun validate() {
        val selectedLevel = selectedLevelView?.tag as LevelInfo?
        if ((selectedLevel?.diplomaList?.size ?: 0) > 1) {
            this.selectedLevel = selectedLevel
            diplomaListRequest.launch(selectedLevel)
        } else {
            // With one diploma, that diploma is returned; with none, `getOrNull(0)` yields null,
            // and no speciality list is sent.
            setResult(Activity.RESULT_OK, Intent()
                    .putExtra(RESULT_LEVEL, selectedLevel)
                    .putExtra(RESULT_DIPLOMA, selectedLevel?.diplomaList?.getOrNull(0)))
            finish()
        }
    }

    /**
     * This is called by the scroll delegate with the elevation to apply.
     */
    internal fun elevateAppBar(elevation: Float) {
        ViewCompat.setElevation(binding.appBarLayout, elevation)
    }

    companion object {
        const val RESULT_LEVEL = "RESULT_LEVEL"
        const val RESULT_DIPLOMA = "RESULT_DIPLOMA"
        const val RESULT_SPECIALITY_LIST = "RESULT_SPECIALITY_LIST"

        private const val KEY_STATUS = "STATUS"
        private const val KEY_LEVEL_LIST = "LEVEL_LIST"
        private const val KEY_LEVEL_ID = "LEVEL_ID"
        private const val KEY_CURRENT_DIPLOMA_ID = "CURRENT_DIPLOMA_ID"
        private const val KEY_CURRENT_SPECIALITY_ID_LIST = "CURRENT_SPECIALITY_ID_LIST"

        /**
         * This packs every extra that the lazy fields read. `currentSpecialityIdList` must be
         * non-null because `initialSpecialityIdList` asserts it.
         */
        fun buildIntent(context: Context,
                        status: UserProfile.Status,
                        levelList: ArrayList<LevelInfo>,
                        currentLevelId: String?,
                        currentDiplomaId: String?,
                        currentSpecialityIdList: ArrayList<String>) = Intent(context, LevelListActivity::class.java).apply {
            putExtra(KEY_STATUS, status)
            putExtra(KEY_LEVEL_LIST, levelList)
            putExtra(KEY_LEVEL_ID, currentLevelId)
            putExtra(KEY_CURRENT_DIPLOMA_ID, currentDiplomaId)
            putExtra(KEY_CURRENT_SPECIALITY_ID_LIST, currentSpecialityIdList)
        }
    }
}
