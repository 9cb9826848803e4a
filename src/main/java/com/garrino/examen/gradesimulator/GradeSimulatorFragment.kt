/*
 * Shows an exam grade simulator: once the view model loads a GradeSimulatorModel, four collapsible
 * sections (premiere continuous assessment, premiere tests, terminale continuous assessment,
 * terminale tests) are built, each listing topics with an editable grade. Every grade edit writes
 * into the shared TopicModel objects and calls updateView, which recomputes each section's
 * weighted average and a global average, storing the result and a missing-grade flag in the view
 * model. The floating button then opens a bottom sheet with those two values. Options picked in a
 * dialog are kept in fragment lists and appended to the continuous assessment topics wherever they
 * are listed or averaged.
 */
package com.garrino.examen.gradesimulator

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.databinding.FragmentGradeSimulatorBinding
import com.garrino.examen.databinding.ItemTopicBinding
import com.garrino.examen.databinding.ItemTopicSectionBinding
import com.garrino.examen.utils.app
import com.garrino.examen.utils.examType
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso

class GradeSimulatorFragment : BaseFragment() {
    /**
     * The factory receives the app reference from the utils extension, so the view model is built
     * with access to it.
     */
    private val viewModel by viewModels<GradeSimulatorViewModel> { GradeSimulatorViewModel.Factory(app) }

    /**
     * Null outside the onCreateView–onDestroyView window; the many safe calls below make late
     * callbacks do nothing once the view is gone.
     */
    private var binding: FragmentGradeSimulatorBinding? = null

    /**
     * Options chosen for each level; they are concatenated to continuousAssessment on every render
     * and average pass rather than being stored in the model.
     */
    private val selectedPremiereOptions = arrayListOf<TopicModel>()
    private val selectedTerminaleOptions = arrayListOf<TopicModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGradeSimulatorBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.title = getString(R.string.kit_simulator)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The button's listener reads viewModel.oldGrade with !!, relying on updateView having
        // run, since updateView both sets oldGrade and shows the button.
        binding?.buttonCalculated?.setOnClickListener {
            context?.let { AnalyticsEngine.logEvent(it, "simulation_note") }
            // The button is hidden while the bottom sheet is open; restartSimulation shows it
            // again.
            binding?.buttonCalculated?.hide()
            GradeSimulatorBottomSheetDialogFragment.newInstance(
                viewModel.missingGrade, viewModel.oldGrade!!
            ).show(childFragmentManager, GradeSimulatorBottomSheetDialogFragment.TAG)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observes with viewLifecycleOwner so a recreated view receives the latest status again
        // and re-renders from the cached result instead of reloading.
        viewModel.getSimulatorRequestStatus.observe(viewLifecycleOwner) {
            when (it) {
                is LoadingStatus -> {
                    showLoading()
                }
                is SuccessStatus -> {
                    hideLoading()
                    renderGradeSimulator(it.result)
                }
                is ErrorStatus -> {
                    hideLoading()
                    it.message.content?.let { message -> showError(message) }
                }
            }
        }

        // Loads only on first creation or when the last attempt failed; after a configuration
        // change a successful result is already held by the view model and replayed by the
        // observer.
        if (savedInstanceState == null || (viewModel.getSimulatorRequestStatus.value is ErrorStatus)) {
            viewModel.getSimulator(examType)
        }
    }

    private fun renderGradeSimulator(gradeSimulator: GradeSimulatorModel) {
        // Guards against a result arriving after the view was destroyed.
        if (binding == null) return
        binding?.gradeContainer?.visibility = View.VISIBLE

        binding!!.apply {
            // Sections are created in reverse display order so each one can be given the binding
            // of the section that follows it, which its last grade field opens; the chain is
            // premiere options, premiere tests, terminale options, terminale tests.
            val terminaleTestsTopicsSectionViewBinding = createTopicSection(
                containerTerminale,
                getString(R.string.final_tests),
                gradeSimulator.terminale.tests,
                hasOptionsSelected = false,
                showOptionButton = false,
                nextSectionBinding = null,
                nextSectionHasOptionsButton = false
            )
            terminaleTestsTopicsSectionViewBinding.averageTitle.text =
                getString(R.string.final_tests_average)
            // Stores the average layout on the model so updateView can locate the section's score
            // text through it later.
            gradeSimulator.terminale.testsAverageView =
                terminaleTestsTopicsSectionViewBinding.averageLayout

            val terminaleOptionsTopicsSectionViewBinding = createTopicSection(
                containerTerminale,
                getString(R.string.continuous_assessment),
                gradeSimulator.terminale.continuousAssessment + selectedTerminaleOptions,
                hasOptionsSelected = selectedTerminaleOptions.isNotEmpty(),
                showOptionButton = true,
                nextSectionBinding = terminaleTestsTopicsSectionViewBinding,
                nextSectionHasOptionsButton = false
            )
            initOptionsSelection(
                terminaleOptionsTopicsSectionViewBinding.optionsButton,
                gradeSimulator.terminale.options,
                selectedTerminaleOptions
            ) { selectedOptions ->
                selectedTerminaleOptions.clear()
                selectedTerminaleOptions.addAll(selectedOptions)

                updateSectionTopics(
                    topicContainer = terminaleOptionsTopicsSectionViewBinding.containerTopics,
                    topicList = gradeSimulator.terminale.continuousAssessment + selectedTerminaleOptions,
                    hasOptionsSelected = selectedTerminaleOptions.isNotEmpty(),
                    optionButtonView = terminaleOptionsTopicsSectionViewBinding.optionsButton,
                    averageCoefScoreView = terminaleOptionsTopicsSectionViewBinding.averageCoefScore,
                    nextSectionBinding = terminaleTestsTopicsSectionViewBinding,
                    nextSectionHasOptionsButton = false
                )
            }
            terminaleOptionsTopicsSectionViewBinding.averageTitle.text =
                getString(R.string.continuous_assessment_average)
            gradeSimulator.terminale.continuousAssessmentAverageView =
                terminaleOptionsTopicsSectionViewBinding.averageLayout

            val premiereTestsTopicsSectionViewBinding = createTopicSection(
                containerPremiere,
                getString(R.string.anticipated_test),
                gradeSimulator.premiere.tests,
                hasOptionsSelected = false,
                showOptionButton = false,
                nextSectionBinding = terminaleOptionsTopicsSectionViewBinding,
                nextSectionHasOptionsButton = true
            )
            premiereTestsTopicsSectionViewBinding.averageTitle.text =
                getString(R.string.anticipated_tests_average)
            gradeSimulator.premiere.testsAverageView =
                premiereTestsTopicsSectionViewBinding.averageLayout

            val premiereOptionsTopicsSectionViewBinding = createTopicSection(
                containerPremiere,
                getString(R.string.continuous_assessment),
                gradeSimulator.premiere.continuousAssessment + selectedPremiereOptions,
                hasOptionsSelected = selectedPremiereOptions.isNotEmpty(),
                showOptionButton = true,
                nextSectionBinding = premiereTestsTopicsSectionViewBinding,
                nextSectionHasOptionsButton = false
            )
            initOptionsSelection(
                premiereOptionsTopicsSectionViewBinding.optionsButton,
                gradeSimulator.premiere.options,
                selectedPremiereOptions
            ) { selectedOptions ->
                selectedPremiereOptions.clear()
                selectedPremiereOptions.addAll(selectedOptions)

                updateSectionTopics(
                    topicContainer = premiereOptionsTopicsSectionViewBinding.containerTopics,
                    topicList = gradeSimulator.premiere.continuousAssessment + selectedPremiereOptions,
                    hasOptionsSelected = selectedPremiereOptions.isNotEmpty(),
                    optionButtonView = premiereOptionsTopicsSectionViewBinding.optionsButton,
                    averageCoefScoreView = premiereOptionsTopicsSectionViewBinding.averageCoefScore,
                    nextSectionBinding = premiereTestsTopicsSectionViewBinding,
                    nextSectionHasOptionsButton = false
                )
            }
            premiereOptionsTopicsSectionViewBinding.averageTitle.text =
                getString(R.string.continuous_assessment_average)
            gradeSimulator.premiere.continuousAssessmentAverageView =
                premiereOptionsTopicsSectionViewBinding.averageLayout

            // Inflation used attachToParent false, so sections appear only now, in display order:
            // continuous assessment above tests for each level.
            containerPremiere.addView(premiereOptionsTopicsSectionViewBinding.root)
            containerPremiere.addView(premiereTestsTopicsSectionViewBinding.root)
            containerTerminale.addView(terminaleOptionsTopicsSectionViewBinding.root)
            containerTerminale.addView(terminaleTestsTopicsSectionViewBinding.root)
        }
    }

    private fun createTopicSection(
        parent: ViewGroup,
        label: String,
        topicList: List<TopicModel>,
        hasOptionsSelected: Boolean,
        showOptionButton: Boolean,
        nextSectionBinding: ItemTopicSectionBinding?,
        nextSectionHasOptionsButton: Boolean
    ): ItemTopicSectionBinding {
        // Not attached here; the caller adds the root in the order it wants.
        val sectionViewBinding = ItemTopicSectionBinding.inflate(layoutInflater, parent, false)

        sectionViewBinding.title.text = label
        sectionViewBinding.buttonExpandCollapse.contentDescription =
            getString(R.string.content_desc_expand_grade_simulator_section, label)

        sectionViewBinding.buttonExpandCollapse.setOnClickListener {
            // The activated state doubles as the expanded flag; collapsing hides topics, options
            // button and average together and restores the expand description.
            sectionViewBinding.buttonExpandCollapse.isActivated =
                !sectionViewBinding.buttonExpandCollapse.isActivated

            if (sectionViewBinding.buttonExpandCollapse.isActivated) {
                openSection(sectionViewBinding, showOptionButton)
            } else {
                sectionViewBinding.containerTopics.visibility = View.GONE
                sectionViewBinding.optionsButton.visibility = View.GONE
                sectionViewBinding.averageLayout.visibility = View.GONE
                sectionViewBinding.buttonExpandCollapse.contentDescription =
                    getString(R.string.content_desc_expand_grade_simulator_section, label)
            }
        }

        // Fills the topic rows immediately, so a newly created section already contains its topics
        // even while collapsed.
        updateSectionTopics(
            topicContainer = sectionViewBinding.containerTopics,
            topicList = topicList,
            hasOptionsSelected = hasOptionsSelected,
            optionButtonView = sectionViewBinding.optionsButton,
            averageCoefScoreView = sectionViewBinding.averageCoefScore,
            nextSectionBinding = nextSectionBinding,
            nextSectionHasOptionsButton = nextSectionHasOptionsButton
        )

        return sectionViewBinding
    }

    private fun updateSectionTopics(
        topicContainer: ViewGroup,
        topicList: List<TopicModel>,
        hasOptionsSelected: Boolean,
        optionButtonView: TextView,
        averageCoefScoreView: TextView,
        nextSectionBinding: ItemTopicSectionBinding?,
        nextSectionHasOptionsButton: Boolean
    ) {
        // Clears previous rows so this can be called again after an option change without
        // duplicating topics.
        topicContainer.removeAllViews()
        topicList.forEachIndexed { index, topic ->
            val topicView = renderTopicView(topicContainer, topic)
            // Only the last row gets the editor action; an empty topicList installs none.
            if (index == topicList.size - 1) {
                // Validating the last grade of a section opens the next section
                topicView.score.setOnEditorActionListener { _, _, _ ->
                    if (nextSectionBinding != null) {
                        openSection(nextSectionBinding, nextSectionHasOptionsButton)
                    }
                    // Returning false leaves the keyboard action unconsumed, so the default IME
                    // behaviour still runs after the next section opens.
                    false
                }
            }
        }
        updateOptionButtonText(optionButtonView, hasOptionsSelected)
        // Sums coefficients as Double and converts once; for coefficients 2, 1.5 and 1 the label
        // receives 4.5.
        val coefSum = topicList.fold(0.0) { acc, topicModel ->
            acc + topicModel.coefficient
        }.toFloat()
        averageCoefScoreView.text = coefToString(coefSum)
        // Recomputes all averages, not only this section's, because the global average depends on
        // every section.
        updateView()
    }

    private fun openSection(
        sectionViewBinding: ItemTopicSectionBinding,
        showOptionButton: Boolean
    ) {
        sectionViewBinding.containerTopics.visibility = View.VISIBLE
        // Continuous assessment sections pass true so their options button appears; test sections
        // keep it hidden.
        sectionViewBinding.optionsButton.visibility =
            if (showOptionButton) View.VISIBLE else View.GONE
        sectionViewBinding.averageLayout.visibility = View.VISIBLE

        // Swaps the accessibility label to the close wording, using the section title already set
        // in createTopicSection.
        sectionViewBinding.buttonExpandCollapse.contentDescription = getString(
            R.string.content_desc_close_grade_simulator_section,
            sectionViewBinding.title.text
        )
    }

    private fun renderTopicView(
        parent: ViewGroup,
        topic: TopicModel
    ): ItemTopicBinding {
        // Attached to parent directly, which is why updateSectionTopics never calls addView for
        // rows.
        val topicBinding = ItemTopicBinding.inflate(layoutInflater, parent, true)

        Picasso.get()
            .load(topic.icon)
            .into(topicBinding.icon)
        topicBinding.coefScore.text = coefToString(topic.coefficient)
        // The text is set before the watcher is added, so pre-filling an existing grade does not
        // trigger a recalculation.
        topicBinding.score.setText(topic.grade?.toString())
        topicBinding.title.text = topic.label
        topicBinding.score.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(input: Editable?) {
                // Clearing the field removes the grade without changing the text colour.
                if (input.toString().isEmpty()) {
                    topic.grade = null
                    updateView()
                    return
                }

                try {
                    val score = input.toString().toFloatOrNull()
                    // A value that does not parse or is above 20 is shown in the error colour and
                    // counts as missing; for example "21" or "1,5" both set grade to null.
                    if (score == null || score > 20f) {
                        topicBinding.score.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), R.color.grade_text_color_error
                            )
                        )
                        topic.grade = null
                        updateView()
                    } else {
                        context?.let {
                            val typedValue = TypedValue()
                            // The normal colour comes from the theme attribute, so it follows the
                            // active theme rather than a fixed colour resource.
                            it.theme.resolveAttribute(
                                R.attr.colorPrimaryFrontAccent, typedValue, true
                            )
                            topicBinding.score.setTextColor(typedValue.data)
                        }
                        // Writing into the shared TopicModel is what makes the new value visible
                        // to updateView.
                        topic.grade = score
                        updateView()
                    }
                } catch (e: java.lang.NumberFormatException) {
                    topicBinding.score.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.grade_text_color_error
                        )
                    )
                    topic.grade = null
                    updateView()
                }
            }
        })

        return topicBinding
    }

    private fun initOptionsSelection(
        optionButtonView: TextView,
        options: List<TopicModel>,
        selectedOptions: List<TopicModel>,
        onOptionsChosen: (List<TopicModel>) -> Unit
    ) {
        optionButtonView.setOnClickListener {
            // Copies of both lists are passed, so the dialog never holds the fragment's own
            // selection list; changes come back only through onOptionsChosen.
            GradeSimulatorOptionDialogFragment
                .newInstance(ArrayList(options), ArrayList(selectedOptions))
                .apply {
                    setOnOptionsChosen(onOptionsChosen)
                }
                .show(
                    childFragmentManager,
                    GradeSimulatorOptionDialogFragment.TAG
                )
        }
    }

    /**
     * Switches between the edit and add labels and icons depending on whether any option is
     * already selected for the section.
     */
    private fun updateOptionButtonText(
        optionButtonView: TextView,
        hasOptionsSelected: Boolean
    ) {
        if (hasOptionsSelected) {
            optionButtonView.text = getText(R.string.edit_options)
            optionButtonView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_edit_options, 0, 0, 0
            )
        } else {
            optionButtonView.text = getText(R.string.add_option)
            optionButtonView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_add_option, 0, 0, 0
            )
        }
    }

    private fun coefToString(coef: Float): String {
        return if (coef % 1.0 < 1.0) {
            getString(R.string.coef_float, coef)
        } else {
            getString(R.string.coef_int, coef.toInt())
        }
    }

    private fun floatToString(value: Float): String {
        return if (value % 1.0 < 1.0) {
            getString(R.string.value_float, value)
        } else {
            getString(R.string.value_int, value.toInt())
        }
    }

    /**
     * Returns the raw weighted sum and the coefficient total scaled by 20 so updateView can
     * combine sections; the displayed average is gradeSum / coefSum * 20.
     */
    private fun updateAverage(topicList: List<TopicModel>, averageTextView: TextView?): AverageModel {
        var gradeSum: Float? = null
        var coefSum = 0f
        var isMissedGrade = false

        for (topic in topicList) {
            topic.grade?.let {
                // gradeSum stays null until a topic with a grade is found, which lets an all-empty
                // section show the empty score text instead of 0.
                gradeSum = (gradeSum ?: 0f) + it * topic.coefficient
            } ?: run {
                isMissedGrade = true
            }
            // Coefficients of topics without a grade still count, so missing grades pull the
            // average down like zeros; grades 12 (coef 2) and 15 (coef 1) give 39 / 60 * 20 = 13,
            // but with 15 missing they give 24 / 60 * 20 = 8.
            coefSum += (topic.coefficient * 20)
        }
        gradeSum.let { grade ->
            if (grade == null) {
                // averageTextView is null while sections are still being built, because updateView
                // runs before the average layouts are stored on the model.
                averageTextView?.setText(R.string.score_empty)
            } else {
                updateScoreView(
                        averageTextView,
                        "${floatToString(grade / coefSum * 20)}"
                )
            }
        }
        return AverageModel(gradeSum, coefSum, isMissedGrade)
    }

    /**
     * We updateView each average of topics list, then get a global average
     */
    internal fun updateView() {
        // Does nothing until a successful result exists, since the topic models and average views
        // live on that result.
        val gradeSimulator = (viewModel.getSimulatorRequestStatus.value as? SuccessStatus<GradeSimulatorModel>)?.result ?: return

        val premiereOptions = gradeSimulator.premiere.continuousAssessment + selectedPremiereOptions
        val premiereOptionsAverageModel =
            updateAverage(premiereOptions, gradeSimulator.premiere.continuousAssessmentAverageView?.findViewById(R.id.score))
        val premiereTests = gradeSimulator.premiere.tests
        val premiereTestsAverageModel =
            updateAverage(premiereTests, gradeSimulator.premiere.testsAverageView?.findViewById(R.id.score))

        val terminaleOptions = gradeSimulator.terminale.continuousAssessment + selectedTerminaleOptions
        val terminaleOptionsAverageModel =
            updateAverage(terminaleOptions, gradeSimulator.terminale.continuousAssessmentAverageView?.findViewById(R.id.score))
        val terminaleTests = gradeSimulator.terminale.tests
        val terminaleTestsAverageModel =
            updateAverage(terminaleTests, gradeSimulator.terminale.testsAverageView?.findViewById(R.id.score))

        // The flag is true if any topic in any of the four groups has no grade.
        viewModel.missingGrade = premiereOptionsAverageModel.missingGrade ||
            premiereTestsAverageModel.missingGrade ||
            terminaleOptionsAverageModel.missingGrade ||
            terminaleTestsAverageModel.missingGrade

        // Sections with no grades add 0, while their coefficients still enter coefSum, so the
        // global figure is a weighted average across all topics of both levels.
        val gradeSum = (premiereOptionsAverageModel.gradeSum ?: 0f) +
                (premiereTestsAverageModel.gradeSum ?: 0f) +
                (terminaleOptionsAverageModel.gradeSum ?: 0f) +
                (terminaleTestsAverageModel.gradeSum ?: 0f)
        val coefSum = premiereOptionsAverageModel.coefSum +
                premiereTestsAverageModel.coefSum +
                terminaleOptionsAverageModel.coefSum +
                terminaleTestsAverageModel.coefSum

        // Stored formatted as text; the bottom sheet and the floating button both use this string.
        viewModel.oldGrade = floatToString(gradeSum / coefSum * 20)

        binding?.buttonCalculated?.show()
    }

    private fun updateScoreView(scoreView: TextView?, grade: String) {
        // The bold and 1.5x spans cover the first grade.length characters of the formatted text.
        val gradeString = getString(R.string.score, grade, 20.toString())
        val spannableStr = SpannableString(gradeString)
        spannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, grade.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(RelativeSizeSpan(1.5f), 0, grade.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        scoreView?.setText(spannableStr, TextView.BufferType.SPANNABLE)
    }

    /**
     * Simulation note fab button to restart its simulation note
     */
    fun restartSimulation() {
        // Shows the button again after the bottom sheet and writes the last computed grade into it
        // in extended form.
        binding?.buttonCalculated?.show()
        viewModel.oldGrade?.let { updateScoreFab(it) }
    }

    private fun updateScoreFab(grade: String) {
        val gradeString = getString(R.string.score, grade, 20.toString())
        val spannableStr = SpannableString(gradeString)
        spannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, grade.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(RelativeSizeSpan(1.5f), 0, grade.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding?.buttonCalculated?.setText(spannableStr, TextView.BufferType.SPANNABLE)
        binding?.buttonCalculated?.extend()
    }

    private fun showError(message: String) {
        val v = requireActivity().findViewById<View>(android.R.id.content)
        val snackBar: Snackbar = Snackbar.make(v, message, Snackbar.LENGTH_LONG)
        snackBar.show()
    }

    private fun showLoading() {
        binding?.loading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loading?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Cleared before super so any callback reaching this fragment after destruction finds no
        // binding.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Simple class name used as the fragment's tag by callers.
         */
        val TAG: String = GradeSimulatorFragment::class.java.simpleName

        fun newInstance(): GradeSimulatorFragment {
            return GradeSimulatorFragment()
        }
    }
}
