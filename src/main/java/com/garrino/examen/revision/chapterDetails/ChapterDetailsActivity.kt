/*
 * Shows one category's chapter details as a pager of lesson and quiz lists, driven by a view
 * model. onCreate chooses a theme, sets up the toolbar, and observes the request status and the
 * premium flag. onStart asks the view model to reload both each time the screen becomes visible.
 * The first successful result builds the pager and tabs once. Later results and premium changes go
 * to the list fragments the fragment manager already holds, so the pager is never rebuilt.
 */
package com.garrino.examen.revision.chapterDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.ActivityChapterDetailsBinding
import com.garrino.examen.domain.revision.model.ChapterDetails
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode
import com.google.android.material.tabs.TabLayoutMediator

class ChapterDetailsActivity : BaseActivity() {

    companion object {
        private const val KEY_CATEGORY_ID = "CATEGORY_ID"
        private const val KEY_CATEGORY_NAME = "CATEGORY_NAME"

        /**
         * categoryName may be null. In that case the toolbar title stays empty until the loaded
         * chapter name replaces it.
         */
        fun buildIntent(context: Context, categoryId: String, categoryName: String? = null): Intent {
            return Intent(context, ChapterDetailsActivity::class.java).apply {
                putExtra(KEY_CATEGORY_ID, categoryId)
                putExtra(KEY_CATEGORY_NAME, categoryName)
            }
        }
    }

    /**
     * The non-null assertion means an intent without a category id throws when onStart first reads
     * this value.
     */
    private val categoryId by lazy { intent.getStringExtra(KEY_CATEGORY_ID)!! }
    private val categoryName by lazy { intent.getStringExtra(KEY_CATEGORY_NAME) }
    private val binding by lazy { ActivityChapterDetailsBinding.inflate(layoutInflater) }
    internal val viewModel: ChapterDetailsViewModel by viewModels {
        ChapterDetailsViewModel.Factory(getApp())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lazy and is first touched in setContentView below, so the views inflate with
        // the theme chosen here.
        if (isDarkMode()) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = categoryName

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.chapterDetailsRequestStatus.observe(this) { status ->
            when (status) {
                is ErrorStatus -> {
                    hideLoading()
                    // If the content is null, only the loader is hidden, and neither a snackbar
                    // nor the error layout appears.
                    status.message.content?.let { showError(it) }
                }
                is LoadingStatus -> showLoading()
                is SuccessStatus -> {
                    hideLoading()
                    renderChapterDetails(status.result)
                }
            }
        }

        // Only fragments that are already attached get the new flag. Fragments created later read
        // the current value in createFragment instead.
        viewModel.isUserPremium.observe(this) { isPremium ->
            supportFragmentManager.fragments.forEach { f ->
                when (f) {
                    is QuizListFragment -> f.updatePremiumStatus(isPremium)
                    is LessonListFragment -> f.updatePremiumStatus(isPremium)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so returning to the screen fetches again and takes the
        // update branch of renderChapterDetails.
        viewModel.getChapterDetails(categoryId)
        viewModel.updatePremiumStatus()
    }

    private fun showLoading() {
        binding.loader.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loader.visibility = View.GONE
    }

    private fun showError(message: String) {
        displaySnackbarMessage(message)
        binding.errorLayout.visibility = View.VISIBLE
        binding.viewpager.visibility = View.GONE
    }

    private fun renderChapterDetails(chapterDetails: ChapterDetails) {
        binding.errorLayout.visibility = View.GONE
        binding.viewpager.visibility = View.VISIBLE

        supportActionBar?.title = chapterDetails.name

        // The adapter is built only once, so the page count is fixed by the first successful
        // result even if later data adds or drops quizzes or lessons.
        if (binding.viewpager.adapter == null) {
            // Subchapters count too. For example, a chapter with no quizzes of its own but one
            // subchapter with quizzes still gets a quiz page.
            val hasQuiz = chapterDetails.quizList.isNotEmpty() || chapterDetails.subChapterList.any { it.quizList.isNotEmpty() }
            val hasLesson = chapterDetails.lessonList.isNotEmpty() || chapterDetails.subChapterList.any { it.lessonList.isNotEmpty() }

            binding.viewpager.adapter = object : FragmentStateAdapter(this@ChapterDetailsActivity) {
                override fun getItemCount(): Int = if (hasQuiz && hasLesson) 2 else 1
                override fun createFragment(position: Int): Fragment {
                    // With both kinds of content, lessons are at position 0 and quizzes at
                    // position 1. With only quizzes (hasQuiz true, hasLesson false), the count is
                    // 1 and position 0 is a QuizListFragment. Any other case, including neither
                    // kind, gives a single lesson page.
                    return if ((position == 1 && hasQuiz && hasLesson) || (position == 0 && hasQuiz && !hasLesson)) {
                        QuizListFragment.newInstance(
                            chapterDetails,
                            viewModel.isUserPremium.value ?: false
                        )
                    } else {
                        LessonListFragment.newInstance(
                            chapterDetails,
                            viewModel.isUserPremium.value ?: false
                        )
                    }
                }
            }

            // Tabs appear only when there are two pages, and their labels follow the
            // createFragment order, with position 1 being quizzes.
            if (hasQuiz && hasLesson) {
                binding.tabLayout.visibility = View.VISIBLE
                TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
                    tab.text = getString(if (position == 1) R.string.title_tab_quizzes else R.string.title_tab_lessons)
                }.attach()
            } else {
                binding.tabLayout.visibility = View.GONE
            }
        } else {
            // The pager's fragments live in this activity's fragment manager because the adapter
            // is bound to the activity, so iterating it reaches the current pages.
            supportFragmentManager.fragments.forEach { f ->
                when (f) {
                    is QuizListFragment -> f.updateChapterDetails(chapterDetails)
                    is LessonListFragment -> f.updateChapterDetails(chapterDetails)
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation simply finishes the activity, which returns to whatever screen launched
        // it.
        finish()
        return true
    }
}
