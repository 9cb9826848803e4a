/*
 * Runs a support contact form that only signed-in users can fill in: two linked radio questions, a
 * free-text comment and optional file attachments, sent through ContactFormViewModel. One inflated
 * layout holds three view groups that are switched on and off: a signed-out prompt, the form
 * itself and a sent confirmation. Picked file URIs are kept in the view model's attachmentUriList,
 * which displayFileList turns into rows and checkAllFilesValidity screens by size and MIME type.
 * updateSendButtonState enables sending only when the files are valid, both questions are answered
 * and the comment is not blank. Sending reads each file into Base64 and builds a ContactForm, and
 * the view model's status stream then drives a wait dialog, the sent group or a snackbar.
 */
package com.garrino.examen.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.RadioButton
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.garrino.examen.R
import com.garrino.examen.auth.AuthenticableActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.ActivityContactFormBinding
import com.garrino.examen.databinding.IncludeGroupContactFormBinding
import com.garrino.examen.databinding.IncludeGroupContactFormSentBinding
import com.garrino.examen.databinding.IncludeGroupContactLoggedOutBinding
import com.garrino.examen.databinding.ItemContactAttachmentBinding
import com.garrino.examen.databinding.ItemContactFormAnswerBinding
import com.garrino.examen.dialog.WaitDialogFragment
import com.garrino.examen.domain.contact.Attachment
import com.garrino.examen.domain.contact.ContactForm
import com.garrino.examen.domain.user.interactor.IsConnected
import com.garrino.examen.domain.user.model.AuthenticationType
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode
import okio.buffer
import okio.source

class ContactFormActivity : AuthenticableActivity() {
    private val binding: ActivityContactFormBinding by lazy {
        ActivityContactFormBinding.inflate(layoutInflater)
    }

    /**
     * Binds to views that already exist inside binding.root instead of inflating new ones, so the
     * three group bindings and binding share one view hierarchy.
     */
    private val loggedOutBinding: IncludeGroupContactLoggedOutBinding by lazy {
        IncludeGroupContactLoggedOutBinding.bind(binding.root)
    }

    private val formSentBinding: IncludeGroupContactFormSentBinding by lazy {
        IncludeGroupContactFormSentBinding.bind(binding.root)
    }

    private val contactFormBinding: IncludeGroupContactFormBinding by lazy {
        IncludeGroupContactFormBinding.bind(binding.root)
    }

    /**
     * Scoped to the activity through viewModels, so attachmentUriList and formSent outlive a
     * configuration change and initView can restore the screen from them.
     */
    private val viewModel: ContactFormViewModel by viewModels {
        ContactFormViewModel.Factory(getApp(this))
    }

    // Lets the user pick one or more files to attach
    @Suppress("SpellCheckingInspection")
    private val browseFileRequest = registerForActivityResult(object : ActivityResultContract<Unit, List<Uri>>() {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
        // sendContactForm needs, and EXTRA_ALLOW_MULTIPLE lets it return several files at once.
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            // A cancelled pick yields an empty list, so the callback still runs addFileList, which
            // adds nothing and only redraws the rows.
            if (resultCode != Activity.RESULT_OK || intent == null) return emptyList()
            val clipData = intent.clipData
            // With a multiple selection every URI arrives in clipData; a single pick may arrive
            // only in data, and listOfNotNull turns a null data into an empty list.
            return if (clipData != null) {
                (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
            } else {
                listOfNotNull(intent.data)
            }
        }
    }) { uriList ->
        addFileList(uriList)
    }

    companion object {
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes, and isFileSizeOk accepts sizes up to and including
         * this value.
         */
        private const val MAX_FILE_SIZE_IN_BYTES = 10 * 1024 * 1024 // 10 Mo

        fun buildIntent(context: Context): Intent {
            return Intent(context, ContactFormActivity::class.java)
        }
        /**
         * checkAllFilesValidity rejects a file whose resolved type is missing from this array; a
         * file with no resolved type is not rejected by this check.
         */
        private val supportedMimeTypes = arrayOf(
            "application/pdf",
            "audio/ogg",
            "audio/mp3",
            "audio/mpeg",
            "audio/ogg",
            "image/jpeg",
            "image/png",
            "text/plain",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView, and the lazy binding is first inflated there, so
        // its views take the chosen theme.
        if (isDarkMode(this)) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }
        setContentView(binding.root)

        // Toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        initView()

        // Loading shows the wait dialog; success swaps the form for the sent group; an error
        // dismisses the dialog and shows a snackbar only when the message has content.
        viewModel.sendFormRequestStatus.observe(this) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> {
                    showLoading()
                }
                is SuccessStatus<*> -> {
                    hideLoading()
                    // Display result message
                    contactFormBinding.contactFormGroup.visibility = View.GONE
                    formSentBinding.formSentGroup.visibility = View.VISIBLE
                }
                is ErrorStatus -> {
                    hideLoading()
                    requestStatus.message.content?.let {
                        displaySnackbarMessage(this, it)
                    }
                }
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun initView() {
        // Display form if needed
        if (viewModel.formSent) {
            // The sent state is checked before the sign-in state, so once viewModel.formSent is
            // true the confirmation is shown again after the activity is recreated.
            formSentBinding.formSentGroup.visibility = View.VISIBLE
            contactFormBinding.contactFormGroup.visibility = View.GONE
            loggedOutBinding.loggedOutGroup.visibility = View.GONE
        } else if (IsConnected(getApp(this).userRepository).execute()) {
            // question2Group stays hidden until a question 1 answer fills it in updateQuestion2.
            contactFormBinding.contactFormGroup.visibility = View.VISIBLE
            contactFormBinding.question2Group.visibility = View.GONE
            loggedOutBinding.loggedOutGroup.visibility = View.GONE
        } else {
            loggedOutBinding.loggedOutGroup.visibility = View.VISIBLE
            contactFormBinding.contactFormGroup.visibility = View.GONE
        }

        // Sign-in and register launch the same authRequest and differ only in the
        // AuthenticationType they pass.
        loggedOutBinding.signInButton.setOnClickListener {
            authRequest.launch(AuthenticationType.CONNECT)
        }

        loggedOutBinding.registerButton.setOnClickListener {
            authRequest.launch(AuthenticationType.REGISTER)
        }

        formSentBinding.contactFormSentOkButton.setOnClickListener {
            finish()
        }

        contactFormBinding.question1RadioGroup.setOnCheckedChangeListener { _, checkedId ->
            updateQuestion2(checkedId)
        }

        // The attachment layout is the picker trigger, and its first child stays in place while
        // displayFileList replaces the rows after it.
        contactFormBinding.attachmentLayout.setOnClickListener {
            browseFileRequest.launch(Unit)
        }

        contactFormBinding.contactComment.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every change refreshes the button, whose state already requires a non-blank
                // comment, so clearing the comment disables it again.
                updateSendButtonState()
            }
        })

        contactFormBinding.sendContactFormButton.setOnClickListener {
            sendContactForm()
        }

        // Redraws rows for any URIs the view model already holds and sets the first send-button
        // state.
        displayFileList()

        binding.topText1.requestFocus()
    }

    /**
     * Maps the question 1 choice to its answer strings (6 premium, 5 quiz, 5 lesson, 3 account)
     * and rebuilds question 2 with one radio button per string.
     */
    private fun updateQuestion2(question1CheckedId: Int) {
        val questionResIdArray = when (question1CheckedId) {
            R.id.question_1_premium -> listOf(
                R.string.contact_q2_premium_1,
                R.string.contact_q2_premium_2,
                R.string.contact_q2_premium_3,
                R.string.contact_q2_premium_4,
                R.string.contact_q2_premium_5,
                R.string.contact_q2_premium_6,
            )
            R.id.question_1_quiz -> listOf(
                R.string.contact_q2_quiz_1,
                R.string.contact_q2_quiz_2,
                R.string.contact_q2_quiz_3,
                R.string.contact_q2_quiz_4,
                R.string.contact_q2_quiz_5,
            )
            R.id.question_1_lesson -> listOf(
                R.string.contact_q2_lesson_1,
                R.string.contact_q2_lesson_2,
                R.string.contact_q2_lesson_3,
                R.string.contact_q2_lesson_4,
                R.string.contact_q2_lesson_5,
            )
            R.id.question_1_account -> listOf(
                R.string.contact_q2_account_1,
                R.string.contact_q2_account_2,
                R.string.contact_q2_account_3,
            )
            else -> emptyList()
        }

        // Any other id, including -1 when nothing is checked, hides question 2 and clears its
        // selection so that updateSendButtonState sees no answer.
        if (questionResIdArray.isEmpty()) {
            contactFormBinding.question2Group.visibility = View.GONE
            contactFormBinding.question2RadioGroup.check(-1)
        } else {
            contactFormBinding.question2Group.visibility = View.VISIBLE
            // Old answers are removed first, so switching topics never mixes two answer sets; each
            // inflate call attaches its button to the group directly.
            contactFormBinding.question2RadioGroup.removeAllViews()
            for (questionResId in questionResIdArray) {
                val btn = ItemContactFormAnswerBinding.inflate(
                    layoutInflater,
                    contactFormBinding.question2RadioGroup,
                    true
                )
                btn.root.text = getString(questionResId)
            }
            // Clearing the selection reports -1, which is skipped here, so only a real choice
            // refreshes the button.
            contactFormBinding.question2RadioGroup.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId != -1) updateSendButtonState()
            }
        }

    }

    @Suppress("SpellCheckingInspection")
    private fun addFileList(uriList: List<Uri>) {
        // New URIs are appended to the held list, and all rows are then redrawn from that list.
        viewModel.attachmentUriList.addAll(uriList)
        displayFileList()
    }

    @Suppress("SpellCheckingInspection")
    private fun displayFileList() {
        // Clear previously displayed attachments before rebuilding the list
        if (viewModel.attachmentUriList.isNotEmpty()) {
            // Removes every child after index 0; for example a child count of 4 (the first child
            // plus 3 rows) removes 3 views starting at index 1.
            contactFormBinding.attachmentLayout.removeViews(1, contactFormBinding.attachmentLayout.childCount - 1)
        }
        viewModel.attachmentUriList.forEachIndexed { i, uri ->
            val attachmentBinding = ItemContactAttachmentBinding.inflate(
                layoutInflater, contactFormBinding.attachmentLayout, true
            )
            // file name
            attachmentBinding.attachmentText.text = getFileNameForUri(uri, i)
            // on file remove click
            attachmentBinding.removeAttachmentButton.setOnClickListener {
                // Updates both the list and the view directly without a full redraw, then
                // re-checks the files so the error hides when the bad file was the one removed.
                viewModel.attachmentUriList.remove(uri)
                contactFormBinding.attachmentLayout.removeView(attachmentBinding.root)
                checkAllFilesValidity()
                updateSendButtonState()
            }
        }
        updateSendButtonState()
    }

    /**
     * Takes DISPLAY_NAME from the first row of the resolver query; a null cursor or an empty
     * result falls back to a 1-based default name, so the third file (i = 2) gets number 3.
     */
    private fun getFileNameForUri(uri: Uri, i: Int): String {
        return applicationContext.contentResolver
            .query(uri, null, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    getString(R.string.attachment_default_name, i + 1)
                }
            } ?: getString(R.string.attachment_default_name, i + 1)
    }

    /**
     * RadioGroup reports -1 when no button is checked, so both questions must be answered; an
     * empty attachment list counts as valid.
     */
    private fun updateSendButtonState() {
        val activeButton = checkAllFilesValidity()
                && contactFormBinding.question1RadioGroup.checkedRadioButtonId != -1
                && contactFormBinding.question2RadioGroup.checkedRadioButtonId != -1
                && !contactFormBinding.contactComment.text.isBlank()
        contactFormBinding.sendContactFormButton.isEnabled = activeButton
    }

    /**
     * indexOfFirst returns -1 only when no URI fails, which makes the result true; as a side
     * effect the attachment error view is shown or hidden to match.
     */
    private fun checkAllFilesValidity(): Boolean {
        val allFilesValidity = viewModel.attachmentUriList.indexOfFirst { uri ->
            val mimeType = applicationContext.contentResolver.getType(uri)
            // && binds tighter than ||, so a file fails if it is too large, or if it has a known
            // type that is not in supportedMimeTypes.
            !isFileSizeOk(uri) || mimeType != null && mimeType !in supportedMimeTypes
        } == -1
        contactFormBinding.attachmentError.visibility = if (allFilesValidity) View.GONE else View.VISIBLE
        return allFilesValidity
    }

    /**
     * Returns false only when the first row reports a non-null SIZE above the limit; for example
     * 12,000,000 > 10,485,760 fails, while a missing cursor, no row or an unknown size all pass.
     */
    private fun isFileSizeOk(uri: Uri): Boolean {
        return applicationContext.contentResolver
            .query(uri, null, null, null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    with(cursor.getColumnIndex(OpenableColumns.SIZE)) {
                        if (!cursor.isNull(this)) {
                            val size = cursor.getInt(this)
                            return@use size <= MAX_FILE_SIZE_IN_BYTES
                        }
                    }
                }
                // Reached when there is no row or SIZE is null, so the size is treated as
                // acceptable.
                return@use true
            } ?: true
    }

    @Suppress("SpellCheckingInspection")
    private fun sendContactForm() {
        // Reads the visible text of each checked button; with no selection the id is -1 and the
        // lookup gives null, which leads to the incomplete-fields snackbar below.
        val contactQuestion1 = findViewById<RadioButton>(
            contactFormBinding.question1RadioGroup.checkedRadioButtonId
        )?.text?.toString()
        val contactQuestion2 = findViewById<RadioButton>(
            contactFormBinding.question2RadioGroup.checkedRadioButtonId
        )?.text?.toString()
        val contactComment = contactFormBinding.contactComment.text.toString()

        val listOfAttachments = mutableListOf<Attachment>()

        // Resolves file names the same way as getFileNameForUri, so the sent names match the ones
        // shown in the rows.
        viewModel.attachmentUriList.forEachIndexed { i, uri ->
            val filename = applicationContext.contentResolver
                .query(uri, null, null, null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else {
                        getString(R.string.attachment_default_name, i + 1)
                    }
                } ?: getString(R.string.attachment_default_name, i + 1)

            // A URI whose stream cannot be opened yields null and is left out of the attachments
            // without any error.
            val inputStream = contentResolver.openInputStream(uri)

            inputStream?.let {
                // Each file is read whole into memory and then Base64-encoded with NO_WRAP, which
                // puts no line breaks in the string.
                val data = inputStream.source().buffer().readByteArray()
                val buffer = Base64.encodeToString(data, Base64.NO_WRAP)
                listOfAttachments.add(Attachment(filename, buffer))
            }
        }

        // Attachments are read before this check, so an incomplete form still reads every file
        // before showing the snackbar.
        if (contactQuestion1 != null && contactQuestion2 != null) {
            val contactForm = ContactForm(
                issueType = contactQuestion1,
                issueSubType = contactQuestion2,
                message = contactComment,
                attachmentList = listOfAttachments
            )
            viewModel.sendContactForm(contactForm)
        } else {
            displaySnackbarMessage(this, getString(R.string.error_incomplete_fields))
        }
    }

    /**
     * Shown under a fixed tag so that hideLoading can find the same dialog again.
     */
    private fun showLoading() {
        val message = getString(R.string.sending_form)
        WaitDialogFragment.newInstance(message).show(
            supportFragmentManager, "WaitDialogFragment"
        )
    }

    /**
     * Looks the dialog up by the tag used in showLoading; if none is found, the safe cast gives
     * null and nothing is dismissed.
     */
    private fun hideLoading() {
        (supportFragmentManager.findFragmentByTag("WaitDialogFragment") as? DialogFragment)?.dismiss()
    }

    /**
     * Shows the form and hides the signed-out prompt without changing question2Group or the sent
     * group.
     */
    override fun onUserAuthenticated() {
        contactFormBinding.contactFormGroup.visibility = View.VISIBLE
        loggedOutBinding.loggedOutGroup.visibility = View.GONE
    }

    /**
     * The up arrow enabled in onCreate closes the screen, and returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
