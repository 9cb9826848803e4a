/*
 * Lets the user pick categories and an exercise count for a quiz of the type passed in the
 * arguments, then starts that quiz only for premium users. The view model loads the topic list,
 * and the observed request status drives the loader and fills the adapter. The adapter's callbacks
 * write the selection and the count back to the view model, so they outlive the view, and the
 * start button stays hidden while nothing is selected. Tapping it checks premium status in a
 * coroutine, then either opens QuizActivity or shows the premium dialog. The binding is nulled in
 * onDestroyView, so all later view access goes through safe calls.
 */
package com.garrino.examen.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.databinding.FragmentSuperQuizConfigurationBinding
import com.garrino.examen.dialog.PremiumAccessDialogFragment
import com.garrino.examen.domain.quiz.model.GeneratedQuizConfig
import com.garrino.examen.domain.quiz.model.QuizType
import com.garrino.examen.domain.revision.model.CategoryShort
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.quiz.QuizActivity
import com.garrino.examen.utils.ElevationOnScrollDelegate
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class SuperQuizConfigurationFragment: BaseFragment() {

    companion object {
        val TAG = SuperQuizConfigurationFragment::class.java.simpleName
        private const val KEY_QUIZ_TYPE = "QUIZ_TYPE"

        /**
         * The quiz type travels as a serializable argument; building the fragment any other way
         * makes the lazy quizType throw in requireArguments.
         */
        fun newInstance(quizType: QuizType): SuperQuizConfigurationFragment {
            val fragment = SuperQuizConfigurationFragment()

            val bundle = Bundle()
            bundle.putSerializable(KEY_QUIZ_TYPE, quizType)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The view model outlives view recreation, so the selected ids and count it holds survive
     * rotation and are read back when the view is rebuilt.
     */
    private val viewModel: SuperQuizConfigurationViewModel by viewModels { SuperQuizConfigurationViewModel.Factory(getApp()) }
    private val quizType: QuizType by lazy { requireArguments().getSerializable(KEY_QUIZ_TYPE) as QuizType }
    /**
     * Built lazily once per fragment instance, not per view, and seeded with the view model's
     * current exercise count; its two callbacks are this fragment's onSelectionChange and
     * onExerciseCountChange.
     */
    private val adapter by lazy { SuperQuizConfigurationAdapter(requireContext(), quizType, viewModel.selectedExerciseCount, ::onSelectionChange, ::onExerciseCountChange) }
    private var binding: FragmentSuperQuizConfigurationBinding? = null
    private val elevationOnScrollDelegate by lazy { ElevationOnScrollDelegate() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSuperQuizConfigurationBinding.inflate(inflater, container, false)

        (activity as? AppCompatActivity)?.let { appCompatActivity ->
            appCompatActivity.setSupportActionBar(binding!!.toolbar)
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // Sudden-death quizzes get their own title; every other quiz type shares the super
            // quiz title.
            appCompatActivity.supportActionBar?.title = if (quizType == QuizType.SUDDEN_DEATH)
                appCompatActivity.getString(R.string.title_card_mort_subite)
            else appCompatActivity.getString(R.string.title_card_super_quiz)
        }
        val layoutManager = binding?.recyclerView?.layoutManager as? GridLayoutManager
        // The first item spans the full width of the grid
        layoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 2 else 1
            }
        }

        binding?.recyclerView?.adapter = adapter
        binding?.startQuizFab?.setOnClickListener { checkPremiumAccess() }
        // Restores the button state after recreation: with an empty selection in the view model it
        // stays hidden until the adapter reports a choice.
        binding?.startQuizFab?.visibility = if (viewModel.selectedCategoryIdList.isEmpty()) View.GONE else View.VISIBLE
        // The delegate calls elevateAppBar with a new elevation as the list scrolls.
        elevationOnScrollDelegate.initElevationOnScroll(binding!!.recyclerView, ::elevateAppBar)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.categoryListRequestStatus.observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is LoadingStatus -> showLoading()
                is ErrorStatus -> {
                    hideLoading()
                    // A null message content only hides the loader, with no snackbar shown.
                    requestStatus.message.content?.let {
                        activity?.displaySnackbarMessage(it)
                    }
                }
                is SuccessStatus -> {
                    hideLoading()
                    renderCategoryList(requestStatus.result)
                }
            }
        }

        // Fetches on first creation, and again after recreation only if the last attempt failed;
        // otherwise the observer is handed the status the view model already holds.
        if (savedInstanceState == null || viewModel.categoryListRequestStatus.value is ErrorStatus) {
            viewModel.getTopicList()
        }
    }

    internal fun elevateAppBar(elevation: Float) {
        binding?.appBarLayout?.let { appBarLayout -> ViewCompat.setElevation(appBarLayout, elevation) }
    }

    private fun showLoading() {
        binding?.loader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.loader?.visibility = View.GONE
    }

    private fun renderCategoryList(categoryList: List<CategoryShort>) {
        // Passing the stored ids lets the adapter show earlier choices as selected again.
        adapter.setData(categoryList, viewModel.selectedCategoryIdList)
    }

    internal fun onSelectionChange(selectedCategoryIdList: List<String>) {
        // Clear then addAll makes the view model's list match exactly the adapter's latest
        // selection, which is later used to build the quiz config.
        viewModel.selectedCategoryIdList.clear()
        viewModel.selectedCategoryIdList.addAll(selectedCategoryIdList)
        binding?.startQuizFab?.visibility = if (selectedCategoryIdList.isEmpty()) View.GONE else View.VISIBLE
    }

    internal fun onExerciseCountChange(exerciseCount: Int) {
        viewModel.selectedExerciseCount = exerciseCount
    }

    private fun checkPremiumAccess() {
        // Network failures map to the network error string; any other throwable is logged and its
        // own message is shown, or the generic string if it has none. The application context
        // keeps the toast working after the fragment detaches.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            val errorMessage = when (throwable) {
                is UnknownHostException, is SocketTimeoutException -> {
                    getApp().getString(R.string.error_network)
                }
                else -> {
                    log(TAG, throwable)
                    throwable.message ?: getApp().getString(R.string.error_generic)
                }
            }
            Toast.makeText(getApp(), errorMessage, Toast.LENGTH_LONG).show()
        }

        // Runs in the fragment's lifecycle scope, so the check is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(exceptionHandler) {
            val isUserPremium = IsUserPremium(getApp().userRepository).execute()
            // The config captures the count and selected ids at tap time; if the fragment lost its
            // context during the check, nothing is started.
            if (isUserPremium) startActivity(QuizActivity.buildIntentTrainingQuiz(context ?: return@launch, quizType, GeneratedQuizConfig(viewModel.selectedExerciseCount, viewModel.selectedCategoryIdList)))
            else showPremiumAccessDialog()
        }
    }

    private fun showPremiumAccessDialog() {
        val source = if (quizType == QuizType.SUDDEN_DEATH) PremiumAccessDialogFragment.Source.SUDDEN_DEATH
        else PremiumAccessDialogFragment.Source.OTHER
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        PremiumAccessDialogFragment.newInstance(source).show(childFragmentManager, PremiumAccessDialogFragment.TAG)
    }

    override fun onDestroyView() {
        // Releases the adapter's pending media requests and the scroll delegate, both tied to the
        // view being destroyed, before the binding is dropped.
        adapter.cancelMediaRequests()
        elevationOnScrollDelegate.onDestroyView()
        binding = null
        super.onDestroyView()
    }
}
