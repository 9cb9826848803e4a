/*
 * Asks the user for a star rating. Above three stars it opens the app's store page and closes;
 * otherwise it shows CommentDialogFragment as a child dialog. Every way out goes through close,
 * which may also finish the host activity: the Later button, the store link, or onClosed from the
 * comment dialog.
 */
package com.garrino.examen.rating

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.garrino.examen.R
import com.garrino.examen.databinding.FragmentDialogRatingBinding
import com.garrino.examen.dialog.BaseDialogFragment

/**
 * Bundle key for whether closing this dialog also finishes its activity.
 */
private const val EXTRA_FINISH_ACTIVITY = "FINISH_ACTIVITY"

class RatingDialogFragment : BaseDialogFragment(), CommentDialogFragment.CommentDialogListener {

    companion object {
        val TAG: String = RatingDialogFragment::class.java.simpleName

        fun newInstance(finishActivity: Boolean = false): RatingDialogFragment = RatingDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_FINISH_ACTIVITY, finishActivity)
            }
        }
    }

    private var binding: FragmentDialogRatingBinding? = null

    /**
     * Read lazily from arguments; newInstance defaults it to false.
     */
    private val finishActivity: Boolean by lazy { requireArguments().getBoolean(EXTRA_FINISH_ACTIVITY) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogRatingBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(STYLE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tints layers 1 and 2 of the bar's layer drawable dark and light yellow. The cast throws
        // if the progress drawable is not a LayerDrawable.
        val progress = binding?.ratingBar?.progressDrawable as LayerDrawable
        DrawableCompat.setTint(
            progress.getDrawable(1),
            ContextCompat.getColor(requireContext(), R.color.colorYellowDark),
        )
        DrawableCompat.setTint(
            progress.getDrawable(2),
            ContextCompat.getColor(requireContext(), R.color.colorYellow),
        )

        binding?.laterButton?.setOnClickListener { close() }
        binding?.checkButton?.setOnClickListener {
            binding?.let {
                // rating is a float, so 4.0 opens the store while exactly 3.0 takes the comment
                // path.
                if (it.ratingBar.rating > 3.0) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=" + requireContext().packageName)
                        },
                    )
                    close()
                } else if (canTransitionFragment) {
                    // The comment dialog is a child of this fragment, so its cast to
                    // CommentDialogListener finds this instance. The star count is truncated
                    // before formatting, so 2.5 becomes 2.
                    CommentDialogFragment.newInstance(
                        getString(
                            R.string.rating_comment_info,
                            it.ratingBar.rating.toInt(),
                        ),
                    ).show(childFragmentManager, CommentDialogFragment.TAG)
                }
            }
        }
    }

    override fun onClosed() {
        close()
    }

    private fun close() {
        // The activity is finished before dismiss, and only when finishing was requested and the
        // fragment is still attached.
        if (finishActivity && activity != null) {
            requireActivity().finish()
        }
        dismiss()
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view tree is not kept alive by this fragment.
        binding = null
        super.onDestroyView()
    }
}
