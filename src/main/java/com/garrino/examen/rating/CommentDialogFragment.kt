/*
 * Collects a free-text comment after a low rating and hands it to a mail app as a mailto link. The
 * subject carries the app version, and the body carries the version, the rating text, the comment
 * and device details. The send button validates the input, locks screen orientation and launches a
 * chooser through a custom result contract. Whatever result comes back, the dialog dismisses
 * itself, restores the saved orientation and calls onClosed on its parent fragment, which must
 * implement CommentDialogListener. Only an OK result also shows a confirmation snackbar.
 */
package com.garrino.examen.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.garrino.examen.R
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentDialogCommentBinding
import com.garrino.examen.dialog.BaseDialogFragment
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.disposables.CompositeDisposable

class CommentDialogFragment : BaseDialogFragment() {

    /**
     * Implemented by the parent fragment and called once this dialog has dismissed itself, so the
     * parent can close as well.
     */
    interface CommentDialogListener {
        fun onClosed()
    }

    companion object {
        private const val KEY_RATING = "RATING"

        val TAG = "CommentDialogFragment"

        /**
         * The rating argument is already formatted text and goes into the mail body unchanged; it
         * is read lazily and must be present, or the non-null assertion throws.
         */
        fun newInstance(rating: String): CommentDialogFragment = CommentDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_RATING, rating)
            }
        }
    }

    private var binding: FragmentDialogCommentBinding? = null

    private val sendMailDisposable: CompositeDisposable = CompositeDisposable()

    private val rating: String by lazy { requireArguments().getString(KEY_RATING)!! }
    /**
     * Holds the activity's requested orientation, captured just before the mail app opens; it
     * stays LOCKED until the first send.
     */
    private var orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

    /**
     * The contract wraps a SENDTO intent for the given mailto Uri in a chooser, and its
     * parseResult performs all the closing steps, so the callback block passed here does nothing.
     */
    private val emailRequest: ActivityResultLauncher<Uri> = registerForActivityResult(
        object : ActivityResultContract<Uri, Unit>() {
            override fun createIntent(context: Context, input: Uri): Intent {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = input
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                return Intent.createChooser(intent, getString(R.string.send_mail))
            }

            // Runs on every return from the chooser. The cast to CommentDialogListener throws
            // unless this dialog was shown from the child fragment manager of a fragment that
            // implements it.
            override fun parseResult(resultCode: Int, intent: Intent?) {
                if (resultCode == Activity.RESULT_OK) {
                    dismiss()
                    requireActivity().requestedOrientation = orientation
                    (parentFragment as CommentDialogListener).onClosed()

                    // activity may already be null after dismissal, in which case the snackbar is
                    // skipped. It attaches to the activity's content view so it stays visible
                    // after this dialog is gone.
                    activity?.let {
                        Snackbar.make(
                            it.findViewById(android.R.id.content),
                            R.string.comment_success_send_mail,
                            Snackbar.LENGTH_LONG,
                        ).show()
                    }
                } else {
                    dismiss()
                    requireActivity().requestedOrientation = orientation
                    (parentFragment as CommentDialogListener).onClosed()
                }
            }
        },
    ) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogCommentBinding.inflate(inflater, container, false)
        // No title bar and a transparent window let the layout's own background define the
        // dialog's look.
        dialog!!.requestWindowFeature(STYLE_NO_TITLE)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so the only ways out are the two buttons.
        isCancelable = false
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The orientation is left alone on this path because it was never locked.
        binding?.laterButton?.setOnClickListener {
            dismiss()
            (parentFragment as CommentDialogListener).onClosed()
        }

        binding?.sendEmailButton?.setOnClickListener {
            if (binding?.commentTextInput?.editText != null) {
                // A comment of only whitespace counts as empty; for example, three spaces trim to
                // an empty string and show the error instead of opening mail.
                if (TextUtils.isEmpty(binding?.commentTextInput?.editText?.text.toString().trim())) {
                    binding?.commentTextInput?.error = getString(R.string.report_issue_no_comment)
                } else {
                    hideKeyboard()

                    // Lock the orientation while the mail app is open; it is restored on result.
                    orientation = requireActivity().requestedOrientation
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

                    // Subject and body are percent-encoded, so characters such as & or # in the
                    // comment or strings stay inside their mailto query values.
                    emailRequest.launch(
                        Uri.parse(
                            "mailto:contact@support.example" +
                                "?subject=" + Uri.encode(buildSubject()) + "&body=" + Uri.encode(buildContent()),
                        ),
                    )
                }
            }
        }
    }

    override fun onDetach() {
        hideKeyboard()
        super.onDetach()
    }

    override fun onStop() {
        sendMailDisposable.dispose()
        super.onStop()
    }

    private fun hideKeyboard() {
        if (view != null && context != null) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(requireView().windowToken, 0)
        }
    }

    private fun buildSubject(): String {
        return getString(R.string.comment_subject, getTagAppVersion())
    }

    private fun buildContent(): String {
        val appVersion = getTagAppVersion()
        // comment is null when the layout has no edit text, and it is then formatted into the body
        // as the text null.
        val comment = binding?.commentTextInput?.editText?.let { binding?.commentTextInput?.editText?.text.toString() }
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val sdkVersion = Build.VERSION.SDK_INT
        val androidVersion = Build.VERSION.RELEASE
        // The argument order must match the placeholders of comment_body: version, rating,
        // comment, manufacturer, model, release name, then SDK number.
        return getString(R.string.comment_body, appVersion, rating, comment, manufacturer, model, androidVersion, sdkVersion)
    }

    /**
     * Returns null when detached and the package's versionName otherwise, or UNKNOWN_VERSION after
     * logging if the package lookup fails.
     */
    private fun getTagAppVersion(): String? {
        var versionName: String? = null
        try {
            if (context != null) {
                val packageInfo = requireContext().packageManager
                    .getPackageInfo(requireContext().applicationContext.packageName, 0)
                versionName = packageInfo.versionName
            }
        } catch (nameNotFoundException: PackageManager.NameNotFoundException) {
            log(TAG, nameNotFoundException)
            versionName = "UNKNOWN_VERSION"
        }
        return versionName
    }
}
