/*
 * Shows the lessons of one category, whose id and name come from the arguments built by
 * newInstance. onCreateView inflates the binding, makes its toolbar the action bar and attaches
 * the adapter. onViewCreated then observes the view model's request status to toggle the loader,
 * fill the adapter or show a snackbar. A click either opens the premium dialog or starts the
 * lesson activity. The binding is only set between onCreateView and onDestroyView.
 */
package com.garrino.examen.exercises

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentExerciseListBinding
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.lesson.model.Lesson
import com.garrino.examen.lesson.LessonActivity
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage

class ExerciseListFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the view model and its last status survive configuration
     * changes.
     */
    private val viewModel: ExerciseListViewModel by viewModels {
        ExerciseListViewModel.Factory(app)
    }

    /**
     * Lazy because requireContext needs an attached fragment; it is first read in onCreateView.
     */
    private val adapter: ExerciseAdapter by lazy {
        ExerciseAdapter(requireContext(), ::onExerciseClick)
    }

    /**
     * Throws if the arguments lack a category id, so the fragment must be created with
     * newInstance.
     */
    private val categoryId: String by lazy { requireArguments().getString(KEY_CATEGORY_ID)!! }
    private val categoryName: String? by lazy { requireArguments().getString(KEY_CATEGORY_NAME) }

    /**
     * Nullable because the view can be destroyed while the fragment lives on, so later callbacks
     * use safe calls.
     */
    private var binding: FragmentExerciseListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentExerciseListBinding.inflate(inflater, container, false)

        val activity = activity as? AppCompatActivity
        if (activity != null) {
            // The binding was assigned just above, so it is non-null here.
            activity.setSupportActionBar(binding!!.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.title = categoryName
        }

        binding?.recyclerView?.adapter = adapter

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe les changements de status de la liste d'exercice
        viewModel.exerciseListRequestStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is SuccessStatus -> {
                    hideLoading()
                    renderExerciseList(status.result)
                }
                is ErrorStatus -> {
                    hideLoading()
                    val errorMessage = status.message.content
                    if (errorMessage != null) {
                        activity?.displaySnackbarMessage(errorMessage)
                    }
                }
                is LoadingStatus -> {
                    showLoading()
                }
            }
        }

        // récupère les exercices uniquement s'il le faut
        if (savedInstanceState == null || viewModel.exerciseListRequestStatus.value is ErrorStatus) {
            // Fetches on first creation, or after recreation if the last request failed, so the
            // user gets a retry. A kept success or loading status is redelivered to the observer
            // instead.
            viewModel.getExerciseList(categoryId)
        }
    }

    private fun showLoading() {
        this.binding?.loader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        this.binding?.loader?.visibility = View.GONE
    }

    private fun renderExerciseList(list: List<Lesson>) {
        // The premium flag is read each time a list is rendered and passed along with it.
        this.adapter.setData(list, isUserPremium = viewModel.isUserPremium)
    }

    fun onExerciseClick(lesson: Lesson) {
        // For example, a premium lesson for a non-premium user shows the dialog, while any other
        // case opens the lesson.
        if (lesson.isPremiumAccess && !viewModel.isUserPremium) {
            PremiumAccessDialogFragment.newInstance(PremiumAccessDialogFragment.Source.OTHER)
                .show(childFragmentManager, PremiumAccessDialogFragment.TAG)
        } else {
            // With no context the fragment is detached, and the click is ignored.
            context?.let {
                startActivity(LessonActivity.buildIntentExercise(context = it, lesson = lesson))
            }
        }
    }

    override fun onDestroyView() {
        // Drops view references once the view is gone.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_CATEGORY_ID = "CATEGORY_ID"
        private const val KEY_CATEGORY_NAME = "CATEGORY_NAME"

        val TAG: String = ExerciseListFragment::class.java.simpleName

        /**
         * Both values go into the arguments, so they are restored when the system recreates the
         * fragment.
         */
        fun newInstance(categoryId: String, categoryName: String?): ExerciseListFragment {
            val fragment = ExerciseListFragment()
            val bundle = Bundle()
            bundle.putString(KEY_CATEGORY_ID, categoryId)
            bundle.putString(KEY_CATEGORY_NAME, categoryName)
            fragment.arguments = bundle
            return fragment
        }
    }
}
