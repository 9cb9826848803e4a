/*
 * Shows a chapter's lessons in one list headed by sub-chapter names, and sends each tap either to
 * a premium prompt or to the lesson screen. newInstance packs the chapter and the premium flag
 * into the arguments, and onCreate reads the chapter back. The adapter takes the flag on first
 * use, and createDataList flattens the chapter into String headings and lessons for the adapter to
 * render.
 */
package com.garrino.examen.revision.chapterDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentLessonListBinding
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.lesson.model.LessonShort
import com.garrino.examen.domain.revision.model.ChapterDetails
import com.garrino.examen.lesson.LessonActivity

class LessonListFragment : BaseFragment() {

    private lateinit var chapterDetails: ChapterDetails
    /**
     * Built on first access, which needs the fragment to be attached. It belongs to the fragment
     * rather than the view, so onCreateView reattaches the same instance each time the view is
     * recreated.
     */
    private val adapter: LessonListAdapter by lazy {
        LessonListAdapter(requireContext(), requireArguments().getBoolean(KEY_IS_USER_PREMIUM, false), this::onLessonClick)
    }
    private var binding: FragmentLessonListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chapterDetails = requireArguments().getSerializable(KEY_CHAPTER_DETAILS) as ChapterDetails
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLessonListBinding.inflate(inflater, container, false)
        binding?.lessonListRecyclerView?.adapter = adapter
        adapter.setData(createDataList())
        return binding?.root
    }

    fun updatePremiumStatus(isUserPremium: Boolean) {
        adapter.updatePremiumStatus(isUserPremium)
    }

    fun updateChapterDetails(chapterDetails: ChapterDetails) {
        this.chapterDetails = chapterDetails
        adapter.setData(createDataList())
    }

    /**
     * Example: sub-chapter A has 2 lessons, sub-chapter B has none, and the chapter has 1 lesson
     * of its own. That gives [A, a1, a2, chapter name, c1], with B dropped. If no sub-chapter has
     * lessons, only the chapter's own lessons appear, with no heading.
     */
    private fun createDataList(): List<Any> {
        val dataList = ArrayList<Any>()

        chapterDetails.subChapterList
            .filter { it.lessonList.isNotEmpty() }
            .forEach {
                dataList.add(it.name)
                dataList.addAll(it.lessonList)
            }

        if (dataList.isNotEmpty()) {
            // When sub chapters are listed, head the chapter's own lessons with the chapter name
            if (chapterDetails.lessonList.isNotEmpty()) {
                dataList.add(chapterDetails.name)
            }
        }
        dataList.addAll(chapterDetails.lessonList)

        return dataList
    }

    private fun onLessonClick(lesson: LessonShort, isUserPremium: Boolean) {
        // A premium lesson tapped by a non-premium user opens the premium dialog instead.
        // Otherwise the lesson activity starts, but only while a context is attached.
        if (lesson.isPremiumAccess && !isUserPremium) {
            PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.LESSON)
                .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
        } else {
            context?.let { startActivity(LessonActivity.buildIntent(it, lesson.id)) }
        }
    }

    override fun onDestroyView() {
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on.
        binding = null
        super.onDestroyView()
    }


    companion object {
        val TAG: String = LessonListFragment::class.java.simpleName
        private const val KEY_CHAPTER_DETAILS = "CHAPTER_DETAILS"
        private const val KEY_IS_USER_PREMIUM = "IS_USER_PREMIUM"

        fun newInstance(chapterDetails: ChapterDetails, isUserPremium: Boolean): LessonListFragment {
            val fragment = LessonListFragment()
            val args = Bundle()
            args.putSerializable(KEY_CHAPTER_DETAILS, chapterDetails)
            args.putBoolean(KEY_IS_USER_PREMIUM, isUserPremium)

            fragment.arguments = args
            return fragment
        }
    }
}
