/*
 * Second step of profile completion: it edits a UserProfile taken from ProfileCompletionActivity,
 * covering postal code, level and diploma, specialities, domain and sectors. Each card opens a
 * picker activity through one of four result launchers, passing the profile as input. Each
 * launcher's parseResult feeds the returned choices into the set* methods, which write ids into
 * the profile and restyle the cards. A new level or diploma clears the specialities, and a new
 * domain clears the sectors. Edits refresh the validation button from profile.isComplete(), and
 * validation hands the profile back to the activity.
 */
package com.garrino.examen.profilecompletion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentProfileCompletionSecondBinding
import com.garrino.examen.domain.userprofile.model.DiplomaInfo
import com.garrino.examen.domain.userprofile.model.DomainInfo
import com.garrino.examen.domain.userprofile.model.LevelInfo
import com.garrino.examen.domain.userprofile.model.SectorInfo
import com.garrino.examen.domain.userprofile.model.SpecialityInfo
import com.garrino.examen.domain.userprofile.model.UserProfile
import com.garrino.examen.utils.isDarkMode

class ProfileCompletionSecondFragment : BaseFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView. All access goes through ?., so updates that
     * arrive while no view exists do nothing.
     */
    private var binding: FragmentProfileCompletionSecondBinding? = null

    /**
     * Taken from the host activity when the view is created and changed in place by every edit. It
     * stays null if the host is not a ProfileCompletionActivity, and then every edit and launch is
     * skipped.
     */
    private var profile: UserProfile? = null

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. The contract returns Unit, and the work happens as side effects inside
     * parseResult, so the registration callback is empty.
     */
    private val levelAndDiplomaRequest = registerForActivityResult(object : ActivityResultContract<UserProfile, Unit>() {
        override fun createIntent(context: Context, profile: UserProfile): Intent {
            // Offers the levels of the scholarship entry whose status matches the profile's
            // status, or an empty list when no entry matches.
            val levelList = profile.statusScholarshipInfoList.firstOrNull {
                it.status == profile.status
            }?.levelList.orEmpty()
            return LevelListActivity.buildIntent(
                context = context,
                status = profile.status,
                levelList = ArrayList(levelList),
                currentLevelId = profile.scholarship.levelId,
                currentDiplomaId = profile.scholarship.diplomaId,
                currentSpecialityIdList = ArrayList(profile.scholarship.specialityIdList)
            )
        }

        // Only RESULT_OK changes the profile. A cancelled picker leaves the level, diploma and
        // specialities untouched.
        override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
            Activity.RESULT_OK -> {
                val levelInfo = intent?.getSerializableExtra("RESULT_LEVEL") as? LevelInfo
                val diplomaInfo = intent?.getSerializableExtra("RESULT_DIPLOMA") as? DiplomaInfo
                // Must run before setSpecialityList. When the level or diploma id changes,
                // setLevelAndDiploma clears the specialities. Reversing the two calls would wipe
                // the specialities the picker just returned.
                setLevelAndDiploma(levelInfo, diplomaInfo)
                // A missing or mistyped extra becomes an empty list, which clears the stored
                // specialities.
                val specialityList = intent?.getSerializableExtra("RESULT_SPECIALITY_LIST") as? ArrayList<SpecialityInfo>
                setSpecialityList(specialityList.orEmpty())
            }
            else -> Unit
        }
    }) {}

    private val specialityListRequest = registerForActivityResult(object : ActivityResultContract<UserProfile, Unit>() {
        override fun createIntent(context: Context, profile: UserProfile): Intent {
            val selectedIdList = ArrayList(profile.scholarship.specialityIdList)
            val levelId = profile.scholarship.levelId
            val diplomaId = profile.scholarship.diplomaId
            // Walks status, then level id, then diploma id to find the selectable specialities. A
            // missing link at any step yields an empty list.
            val specialityList = profile.statusScholarshipInfoList.firstOrNull {
                it.status == profile.status
            }?.levelList?.firstOrNull {
                it.id == levelId
            }?.diplomaList?.firstOrNull {
                it.id == diplomaId
            }?.specialityList.orEmpty()
            return SpecialityListActivity.buildIntent(
                context = context,
                specialityList = ArrayList(specialityList),
                selectedSpecialityIdList = selectedIdList
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
            Activity.RESULT_OK -> {
                val specialityList = intent?.getSerializableExtra("RESULT_SPECIALITY_LIST") as? ArrayList<SpecialityInfo>
                setSpecialityList(specialityList.orEmpty())
            }
            else -> Unit
        }
    }) {}

    /**
     * The domain picker receives every domain in the profile, not a filtered subset.
     */
    private val domainRequest = registerForActivityResult(object : ActivityResultContract<UserProfile, Unit>() {
        override fun createIntent(context: Context, profile: UserProfile): Intent {
            return DomainListActivity.buildIntent(
                context = context,
                status = profile.status,
                domainList = ArrayList(profile.domainInfoList),
                currentDomainId = profile.studyArea.domainId,
                currentSectorIdList = ArrayList(profile.studyArea.sectorIdList)
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
            Activity.RESULT_OK -> {
                val domainInfo = intent?.getSerializableExtra("RESULT_DOMAIN") as? DomainInfo
                // Same order as the level picker: setDomain clears the sectors when the domain id
                // changes, so the returned sector list is applied after it.
                setDomain(domainInfo)
                val sectorList = intent?.getSerializableExtra("RESULT_SECTOR_LIST") as? ArrayList<SectorInfo>
                setSectorList(sectorList.orEmpty())
            }
            else -> Unit
        }
    }) {}

    private val sectorListRequest = registerForActivityResult(object : ActivityResultContract<UserProfile, Unit>() {
        override fun createIntent(context: Context, profile: UserProfile): Intent {
            val selectedIdList = ArrayList(profile.studyArea.sectorIdList)
            val domainId = profile.studyArea.domainId
            // The sector options come from the currently stored domain. An unknown or null domain
            // id gives an empty list.
            val sectorList = profile.domainInfoList.firstOrNull {
                it.id == domainId
            }?.sectorList.orEmpty()
            return SectorListActivity.buildIntent(
                context = context,
                sectorList = ArrayList(sectorList),
                selectedSectorIdList = selectedIdList
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) = when (resultCode) {
            Activity.RESULT_OK -> {
                val sectorList = intent?.getSerializableExtra("RESULT_SECTOR_LIST") as? ArrayList<SectorInfo>
                setSectorList(sectorList.orEmpty())
            }
            else -> Unit
        }
    }) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentProfileCompletionSecondBinding.inflate(inflater, container, false).let {
        this.binding = it
        // Transition names let these two views take part as shared elements in a fragment
        // transition.
        ViewCompat.setTransitionName(binding!!.validationButton, "buttonTransition")
        ViewCompat.setTransitionName(binding!!.buttonImage, "imageTransition")

        profile = (activity as? ProfileCompletionActivity)?.getProfile()

        val context = requireContext()
        // The back arrow drawable is chosen to contrast with the dark or light theme.
        if (context.isDarkMode()) {
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_black)
        }

        initTooltips()
        // These labels always use the high-school strings, whatever the profile's status.
        binding?.levelAndDiplomaLabel?.text = getString(R.string.level_and_diploma_label_high_school)
        binding?.domainLabel?.text = getString(R.string.domain_label_high_school)
        // The text is set before the TextWatcher is attached, so restoring the postal code does
        // not fire afterTextChanged.
        binding?.zipCodeEditText?.setText(profile?.postalCode)
        // Restores level and diploma first. Ids not found in the option lists resolve to null,
        // which counts as a change: for example, a stored level id "L9" absent from the list sets
        // both ids to null and clears the specialities. The next line then reads the possibly
        // cleared speciality list.
        updateLevelAndDiploma(profile?.scholarship?.levelId, profile?.scholarship?.diplomaId)
        updateSpecialityList(profile?.scholarship?.specialityIdList.orEmpty())
        // Domain before sectors, for the same reason: an unknown domain id clears the sector ids
        // that updateSector then reads.
        updateDomain(profile?.studyArea?.domainId)
        updateSector(profile?.studyArea?.sectorIdList.orEmpty())
        // Sets the button state explicitly once all restored values are in place.
        updateValidationButtonState()

        binding?.zipCodeEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                profile?.postalCode = s.toString()
                updateValidationButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding?.levelAndDiplomaCard?.setOnClickListener {
            displayLevelAndDiploma()
        }

        binding?.specialityCard?.setOnClickListener {
            displaySpecialities()
        }

        binding?.domainCard?.setOnClickListener {
            displayDomain()
        }

        binding?.subdomainCard?.setOnClickListener {
            displaySubdomain()
        }

        binding?.validationButton?.setOnClickListener {
            validateForm()
        }

        return@let binding?.root
    }

    private fun initTooltips() {
        binding?.zipCodeInputLayout?.setEndIconOnClickListener {
            binding?.tooltipZipCode?.visibility = if (binding?.tooltipZipCode?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding?.levelAndDiplomaCue?.setOnClickListener {
            binding?.tooltipLevelAndDiploma?.visibility = if (binding?.tooltipLevelAndDiploma?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun displayLevelAndDiploma() {
        // Nothing launches while the profile is null. The profile becomes the input to the
        // contract's createIntent.
        profile?.let(levelAndDiplomaRequest::launch)
    }

    private fun displaySpecialities() {
        profile?.let(specialityListRequest::launch)
    }

    private fun displayDomain() {
        profile?.let(domainRequest::launch)
    }

    private fun displaySubdomain() {
        profile?.let(sectorListRequest::launch)
    }

    private fun updateValidationButtonState() {
        // A null profile keeps the button disabled.
        binding?.validationButton?.isEnabled = profile?.isComplete() ?: false
    }

    private fun validateForm() {
        // Saving is delegated entirely to the host activity. If the host is another type, the
        // click does nothing.
        profile?.let { profile ->
            (activity as? ProfileCompletionActivity)?.saveProfile(profile)
        }
    }

    private fun updateLevelAndDiploma(levelId: String?, diplomaId: String?) {
        // The diploma is looked up only inside the level found here, so a diploma id that belongs
        // to another level resolves to null.
        val levelInfo = profile?.statusScholarshipInfoList?.firstOrNull {
            it.status == profile?.status
        }?.levelList?.firstOrNull {
            it.id == levelId
        }
        val diplomaInfo = levelInfo?.diplomaList?.firstOrNull {
            it.id == diplomaId
        }
        setLevelAndDiploma(levelInfo, diplomaInfo)
    }

    private fun setLevelAndDiploma(level: LevelInfo?, diploma: DiplomaInfo?) {
        val oldLevelId = profile?.scholarship?.levelId
        val oldDiplomaId = profile?.scholarship?.diplomaId
        // Compares ids, not objects. Specialities are cleared before the new ids are written, and
        // the button is refreshed only when something changed.
        if (oldLevelId != level?.id || oldDiplomaId != diploma?.id) {
            setSpecialityList(emptyList())
            profile?.scholarship?.levelId = level?.id
            profile?.scholarship?.diplomaId = diploma?.id
            updateValidationButtonState()
        }
        // Only both-null shows the placeholder. A level without a diploma still takes the filled
        // style.
        if (level == null && diploma == null) {
            binding?.levelAndDiplomaCard?.setCardBackgroundColor(Color.WHITE)
            binding?.levelAndDiplomaText?.text = getString(R.string.choose_level_or_diploma)
            context?.let {
                binding?.levelAndDiplomaText?.setTextColor(ContextCompat.getColor(it, R.color.blue_grey))
            }
            binding?.specialityCard?.visibility = View.GONE
            binding?.specialityLabel?.visibility = View.GONE
        } else {
            context?.let {
                binding?.levelAndDiplomaCard?.setCardBackgroundColor(ContextCompat.getColor(it, R.color.profile_completion))
            }
            var text = level?.name
            // A non-blank diploma name goes on a second line: level "A" and diploma "B" display as
            // "A\nB".
            if (!diploma?.name.isNullOrBlank()) {
                text += "\n${diploma?.name}"
            }
            binding?.levelAndDiplomaText?.text = text
            binding?.levelAndDiplomaText?.setTextColor(Color.WHITE)
            // The speciality picker is shown only when the level has diplomas and the chosen
            // diploma offers specialities. Otherwise it is hidden.
            if (!level?.diplomaList.isNullOrEmpty() && !diploma?.specialityList.isNullOrEmpty()) {
                binding?.specialityCard?.visibility = View.VISIBLE
                binding?.specialityLabel?.visibility = View.VISIBLE
            } else {
                binding?.specialityCard?.visibility = View.GONE
                binding?.specialityLabel?.visibility = View.GONE
            }
        }
    }

    private fun updateSpecialityList(specialityIdList: List<String>) {
        val levelId = profile?.scholarship?.levelId
        val diplomaId = profile?.scholarship?.diplomaId
        // Keeps only the stored ids that exist among the current diploma's specialities, in option
        // order. For example, stored ["s2","x"] with options [s1, s2] gives [s2].
        val specialityList = profile?.statusScholarshipInfoList?.firstOrNull {
            it.status == profile?.status
        }?.levelList?.firstOrNull {
            it.id == levelId
        }?.diplomaList?.firstOrNull {
            it.id == diplomaId
        }?.specialityList?.filter {
            it.id in specialityIdList
        }.orEmpty()
        setSpecialityList(specialityList)
    }

    private fun setSpecialityList(specialityList: List<SpecialityInfo>) {
        // The profile keeps ids only, in the order of the given list.
        profile?.scholarship?.specialityIdList = specialityList.map { it.id }
        if (specialityList.isEmpty()) {
            binding?.specialityCard?.setCardBackgroundColor(Color.WHITE)
            binding?.specialityText?.text = getString(R.string.choose_speciality)
            context?.let {
                binding?.specialityText?.setTextColor(ContextCompat.getColor(it, R.color.blue_grey))
            }
        } else {
            context?.let {
                binding?.specialityCard?.setCardBackgroundColor(ContextCompat.getColor(it, R.color.profile_completion))
            }
            // Names are joined one per line with a trailing comma: "A" and "B" display as "A,\nB".
            binding?.specialityText?.text = specialityList.map { it.name }.joinToString(",\n")
            binding?.specialityText?.setTextColor(Color.WHITE)
        }
        // Called on every update, including clears, so emptying the specialities can disable the
        // button.
        updateValidationButtonState()
    }

    private fun updateDomain(domainId: String?) {
        // A null or unknown id gives a null domain, which shows the placeholder and hides the
        // sector card.
        val domainInfo = profile?.domainInfoList?.firstOrNull { it.id == domainId }
        setDomain(domainInfo)
    }

    private fun setDomain(domain: DomainInfo?) {
        val oldDomainId = profile?.studyArea?.domainId
        // Clears the sectors through updateSector(emptyList()), which filters against an empty id
        // list and so always stores an empty sector list.
        if (oldDomainId != domain?.id) {
            updateSector(emptyList())
            profile?.studyArea?.domainId = domain?.id
            updateValidationButtonState()
        }
        if (domain == null) {
            binding?.domainCard?.setCardBackgroundColor(Color.WHITE)
            binding?.domainText?.text = getString(R.string.choose_domain)
            context?.let {
                binding?.domainText?.setTextColor(ContextCompat.getColor(it, R.color.blue_grey))
            }
            binding?.subdomainCard?.visibility = View.GONE
            binding?.subdomainLabel?.visibility = View.GONE
        } else {
            context?.let {
                binding?.domainCard?.setCardBackgroundColor(ContextCompat.getColor(it, R.color.profile_completion))
            }
            binding?.domainText?.text = domain.name
            binding?.domainText?.setTextColor(Color.WHITE)
            // Unlike specialities, the sector card appears for any chosen domain, even one with no
            // sectors.
            binding?.subdomainCard?.visibility = View.VISIBLE
            binding?.subdomainLabel?.visibility = View.VISIBLE
        }
    }

    private fun updateSector(sectorIdList: List<String>) {
        val domainId = profile?.studyArea?.domainId
        // Keeps stored sector ids that exist in the current domain's sectors, in the domain's
        // order, and drops unknown ids.
        val sectorList = profile?.domainInfoList?.firstOrNull {
            it.id == domainId
        }?.sectorList?.filter {
            it.id in sectorIdList
        }.orEmpty()
        setSectorList(sectorList)
    }

    private fun setSectorList(sectorList: List<SectorInfo>) {
        // Like setSpecialityList, this stores ids, restyles the card and refreshes the button even
        // when the list is empty.
        profile?.studyArea?.sectorIdList = sectorList.map { it.id }
        if (sectorList.isEmpty()) {
            binding?.subdomainCard?.setCardBackgroundColor(Color.WHITE)
            binding?.subdomainText?.text = getString(R.string.choose_subdomain)
            context?.let {
                binding?.subdomainText?.setTextColor(ContextCompat.getColor(it, R.color.blue_grey))
            }
        } else {
            context?.let {
                binding?.subdomainCard?.setCardBackgroundColor(ContextCompat.getColor(it, R.color.profile_completion))
            }
            binding?.subdomainText?.text = sectorList.map { it.name }.joinToString(",\n")
            binding?.subdomainText?.setTextColor(Color.WHITE)
        }
        updateValidationButtonState()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, and later ?. calls become no-ops.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The class's simple name.
         */
        val TAG: String = ProfileCompletionSecondFragment::class.java.simpleName

        fun newInstance() = ProfileCompletionSecondFragment()
    }
}
