/*
 * Collects the second step of a lead form: a chain of choice questions built from a form fetched
 * through the view model, followed by a city picked from autocomplete suggestions, last and first
 * name, zip code, phone and email. onCreateView wires text watchers that keep the send button
 * state current and restores values the view model kept, while onViewCreated observes the form
 * request and the city suggestions and starts the fetch. Answering a question can replace every
 * question below it with the one its answer points to. onPause copies inputs and answers into the
 * view model and onResume reapplies the answers. Sending validates every field, shows its errors
 * and, only if all pass, hands the data to LeadFunnelActivity.
 */
package com.garrino.examen.orientation.step2

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentLeadFormStep2Binding
import com.garrino.examen.domain.orientation.model.FormAnswer
import com.garrino.examen.domain.orientation.model.FormQuestion
import com.garrino.examen.domain.orientation.model.OrientationForm
import com.garrino.examen.domain.orientation.model.OrientationUserInfo
import com.garrino.examen.orientation.LeadFunnelActivity
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.google.android.material.textfield.TextInputLayout

class LeadFormStep2Fragment : BaseFragment() {

    companion object {
        val TAG: String = LeadFormStep2Fragment::class.java.simpleName

        fun newInstance(): LeadFormStep2Fragment {
            return LeadFormStep2Fragment()
        }
    }

    /**
     * Set only between onCreateView and onDestroyView, so later callbacks reach it through safe
     * calls and do nothing once the view is gone.
     */
    private var binding: FragmentLeadFormStep2Binding? = null

    /**
     * Scoped to this fragment, so the field values and answers it holds outlive the views when
     * they are recreated.
     */
    private val viewModel: LeadFormStep2ViewModel by viewModels {
        LeadFormStep2ViewModel.Factory(getApp())
    }

    /**
     * Lazy because requireContext needs an attached fragment; it is first touched in onCreateView.
     */
    private val cityAdapter by lazy {
        CityAutoCompleteAdapter(requireContext())
    }

    /**
     * Last city taken from the suggestion list; validation accepts the typed city only when it
     * equals this value, so a typed but never picked name fails.
     */
    private var citySuggestionClicked: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLeadFormStep2Binding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.apply {
            // binding was assigned just above, so the non-null assertion holds at this point.
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        }

        binding?.cityAutoCompleteTextView?.setAdapter(cityAdapter)

        // Picking a suggestion is the only way a typed city becomes selected, apart from the value
        // restored below.
        binding?.cityAutoCompleteTextView?.setOnItemClickListener { _, _, position, _ ->
            val city = cityAdapter.getItem(position)
            onCityClicked(city)
        }

        // Every change to this field re-evaluates the send button; the four watchers below do the
        // same for their fields.
        binding?.lastNameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateValidationButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding?.firstNameEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateValidationButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding?.zipCodeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateValidationButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}


        })

        binding?.phoneEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateValidationButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding?.emailEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateValidationButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Restored before the city watcher is attached, so setting the saved city does not ask for
        // suggestions, while the other fields' watchers already fire and update the button.
        binding?.cityAutoCompleteTextView?.setText(viewModel.city)
        // The restored city is treated as already picked, since onPause stores the picked value
        // and not the raw text.
        citySuggestionClicked = viewModel.city
        binding?.lastNameEditText?.setText(viewModel.lastName)
        binding?.firstNameEditText?.setText(viewModel.firstName)
        binding?.zipCodeEditText?.setText(viewModel.zipCode)
        binding?.phoneEditText?.setText(viewModel.phone)
        binding?.emailEditText?.setText(viewModel.email)

        binding?.cityAutoCompleteTextView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke asks the view model for suggestions; they arrive through the
                // citySuggestionList observer and fill the adapter.
                viewModel.autoCompleteCity(s.toString())
                updateValidationButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding?.sendButton?.setOnClickListener { sendForm() }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        viewModel.formRequestStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is ErrorStatus -> {
                    hideLoading()
                    (status.message.content as? String)?.let {
                        activity?.displaySnackbarMessage(it)
                    }
                }
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    // A replayed success after view recreation rebuilds the question chain from
                    // the first question; onResume then reapplies the saved answers.
                    renderForm(status.result)
                }
            }
        }

        viewModel.citySuggestionList.observe(viewLifecycleOwner) { suggestionList ->
            cityAdapter.setData(suggestionList)
        }

        // Fetch on first creation, or again after recreation only when the last attempt failed;
        // otherwise the stored status is replayed to the observer.
        if (savedInstanceState == null || viewModel.formRequestStatus.value is ErrorStatus) {
            viewModel.getForm()
        }
    }

    override fun onPause() {
        super.onPause()

        // Answers are keyed by question id, matching the lookup done in onResume.
        viewModel.selectedChoiceQuestionAnswers = getSelectedChoiceQuestionAnswers()
        // Stores the picked suggestion, so text typed after picking is not kept.
        viewModel.city = citySuggestionClicked
        viewModel.lastName = binding?.lastNameEditText?.text?.toString()
        viewModel.firstName = binding?.firstNameEditText?.text?.toString()
        viewModel.zipCode = binding?.zipCodeEditText?.text?.toString()
        viewModel.phone = binding?.phoneEditText?.text?.toString()
        viewModel.email = binding?.emailEditText?.text?.toString()
    }

    override fun onResume() {
        super.onResume()

        // Each question view present in the container gets back the answer ids saved under its
        // questionId; views without saved answers are left untouched.
        viewModel.selectedChoiceQuestionAnswers?.let {
            binding?.formContainer?.children?.forEach { questionView ->
                if (questionView is OrientationChoiceQuestionView) {
                    it[questionView.questionId]?.let { selectedAnswerList ->
                        questionView.setSelectedAnswers(selectedAnswerList.map { formAnswer ->
                            formAnswer.id
                        })
                    }
                }
            }
        }
    }

    private fun showLoading() {
        binding?.loader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    /**
     * Starts the chain at the form's first question, then fills name, email and zip code only when
     * blank, so typed or restored input is never overwritten.
     */
    private fun renderForm(form: OrientationForm) {
        addQuestion(form, form.firstQuestionKey)

        if (binding?.firstNameEditText?.text.isNullOrBlank()) {
            binding?.firstNameEditText?.setText(form.firstName)
        }

        if (binding?.emailEditText?.text.isNullOrBlank()) {
            binding?.emailEditText?.setText(form.email)
        }

        if (binding?.zipCodeEditText?.text.isNullOrBlank()) {
            binding?.zipCodeEditText?.setText(form.zipCode)
        }
    }

    /**
     * An unknown key adds no view and shows an error message instead.
     */
    private fun addQuestion(form: OrientationForm, key: String) {
        val choiceQuestion = form.choiceQuestionMap[key]

        if (choiceQuestion != null) {
            createChoiceQuestion(form, choiceQuestion)
        } else {
            activity?.displaySnackbarMessage(getString(R.string.error_getting_orientation_form))
        }
    }

    /**
     * The question is stored as the view's tag so getSelectedChoiceQuestionAnswers can read its
     * id; the view reports the next question key and asks for a button update through the two
     * callbacks.
     */
    private fun createChoiceQuestion(form: OrientationForm, choiceQuestion: FormQuestion) {
        binding?.let { view ->

            context?.let { context ->
                val questionView = OrientationChoiceQuestionView(context)
                view.formContainer.addView(questionView)
                questionView.tag = choiceQuestion
                questionView.setData(
                    choiceQuestion,
                    { nextQuestionKey ->
                        onNextQuestionChanged(
                            form,
                            questionView,
                            nextQuestionKey
                        )
                    },
                    this::updateValidationButtonState
                )
            }
        }
    }

    /**
     * Example: container holds [Q1, Q2, Q3] and Q1's answer changes; its index is 0, childCount 3
     * exceeds 1, so 2 views are removed from index 1, leaving [Q1] before the next question is
     * appended.
     */
    private fun onNextQuestionChanged(
        form: OrientationForm,
        questionView: OrientationChoiceQuestionView,
        nextQuestionKey: String?
    ) {
        binding?.let {
            val questionViewPosition = it.formContainer.indexOfChild(questionView)
            if (it.formContainer.childCount > (questionViewPosition + 1)) {
                it.formContainer.removeViews(
                    questionViewPosition + 1,
                    it.formContainer.childCount - questionViewPosition - 1
                )
            }

            // A null key or the form's end key ends the chain, so nothing is appended.
            if (nextQuestionKey != null && nextQuestionKey != form.endKey) {
                addQuestion(form, nextQuestionKey)
                updateValidationButtonState()
            }
        }
    }

    private fun onCityClicked(city: String?) {
        citySuggestionClicked = city
    }

    /**
     * Enables sending when every choice question view reports a valid answer and all six text
     * fields are non-blank; whether the city was picked and the field formats are checked only in
     * checkIfFormIsValid.
     */
    fun updateValidationButtonState() {
        binding?.let { view ->
            var isAllChoiceQuestionAnswered = true

            view.formContainer.children.forEach { questionView ->
                if (questionView is OrientationChoiceQuestionView) {
                    if (!questionView.isAnswerValid) {
                        isAllChoiceQuestionAnswered = false
                    }
                }
            }

            view.sendButton.isEnabled =
                isAllChoiceQuestionAnswered && listOf(
                    view.cityAutoCompleteTextView.text,
                    view.lastNameEditText.text,
                    view.firstNameEditText.text,
                    view.zipCodeEditText.text,
                    view.phoneEditText.text,
                    view.emailEditText.text
                ).all { !it.isNullOrBlank() }
        }
    }

    /**
     * Reads only views that are both choice question views and tagged with a question, so removed
     * branches leave no answers behind.
     */
    private fun getSelectedChoiceQuestionAnswers(): HashMap<String, List<FormAnswer>> {
        val choiceAnswerMap = hashMapOf<String, List<FormAnswer>>()

        binding?.formContainer?.children?.forEach { questionView ->
            val view = questionView as? OrientationChoiceQuestionView
            val question = questionView?.tag as? FormQuestion

            if (view != null && question != null) {
                choiceAnswerMap[question.id] = view.selectedAnswerList
            }
        }

        return choiceAnswerMap
    }

    /**
     * The city sent is the typed text; checkIfFormIsValid rejects it unless it matches the picked
     * suggestion.
     */
    private fun sendForm() {
        binding?.let { view ->
            val choiceAnswerMap = getSelectedChoiceQuestionAnswers()
            val city = view.cityAutoCompleteTextView.text.toString()
            val userInfo = OrientationUserInfo(
                lastName = view.lastNameEditText.text.toString(),
                firstName = view.firstNameEditText.text.toString(),
                zipCode = view.zipCodeEditText.text.toString(),
                phone = view.phoneEditText.text.toString(),
                email = view.emailEditText.text.toString()
            )

            // Only a fully valid form is passed on; what follows is up to the activity.
            if (checkIfFormIsValid(choiceAnswerMap, city, userInfo)) {
                (activity as? LeadFunnelActivity)?.setStep2Answers(
                    selectedChoiceQuestionAnswers = choiceAnswerMap,
                    city = city,
                    userInfo = userInfo
                )
            }
        }
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors appear at once;
     * returns false when the view is already gone.
     */
    private fun checkIfFormIsValid(
        selectedChoiceQuestionAnswers: HashMap<String, List<FormAnswer>>,
        city: String,
        userInfo: OrientationUserInfo
    ): Boolean {
        binding?.let { view ->
            val isAllChoiceQuestionAnswered =
                selectedChoiceQuestionAnswers.isNotEmpty() && selectedChoiceQuestionAnswers.values.all { formAnswerList ->
                    formAnswerList.isNotEmpty()
                }

            if (!isAllChoiceQuestionAnswered) {
                activity?.displaySnackbarMessage(getString(R.string.error_orientation_choice_questions))
            }

            // Example: picking "Lyon" and sending "Lyon" passes; editing the text to "Lyons"
            // afterwards fails and sets the city error.
            var isCitySelected = citySuggestionClicked == city && city.isNotBlank()
            view.cityAutoCompleteTextView.error =
                if (isCitySelected) null else getString(R.string.error_orientation_city)

            val isLastNameValid = checkTextNotBlank(userInfo.lastName, view.lastNameInputLayout)
            val isFirstNameValid = checkTextNotBlank(userInfo.firstName, view.firstNameInputLayout)

            var isZipCodeValid = checkTextNotBlank(userInfo.zipCode, view.zipCodeInputLayout)
            // Special zipCode check
            if (isZipCodeValid && (!TextUtils.isDigitsOnly(userInfo.zipCode) || userInfo.zipCode.length != 5)) {
                view.zipCodeInputLayout.error = getString(R.string.error_zip_code_length)
                isZipCodeValid = false
            }

            var isPhoneValid = checkTextNotBlank(userInfo.phone, view.phoneInputLayout)
            // Special phone number check
            if (isPhoneValid && !Patterns.PHONE.matcher(view.phoneEditText.text.toString()).matches()) {
                view.phoneInputLayout.error = getString(R.string.error_invalid_email)
                isPhoneValid = false
            }

            var isEmailValid = checkTextNotBlank(userInfo.email, view.emailInputLayout)
            // Special email check
            if (isEmailValid && !Patterns.EMAIL_ADDRESS.matcher(view.emailEditText.text.toString()).matches()) {
                view.emailInputLayout.error = getString(R.string.error_invalid_email)
                isEmailValid = false
            }

            return isAllChoiceQuestionAnswered && isCitySelected && isLastNameValid &&
                    isFirstNameValid && isZipCodeValid && isPhoneValid && isEmailValid
        }

        return false
    }

    /**
     * Sets or clears the error on each call, so a corrected field loses its earlier message.
     */
    private fun checkTextNotBlank(text: String?, textInputLayout: TextInputLayout): Boolean {
        val isTextBlank = text.isNullOrBlank()
        textInputLayout.error =
            if (isTextBlank) getString(R.string.error_incomplete_fields) else null
        return !isTextBlank
    }


    override fun onDestroyView() {
        // Cleared before the superclass call so nothing keeps the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }
}
