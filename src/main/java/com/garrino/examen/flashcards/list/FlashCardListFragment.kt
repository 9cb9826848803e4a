/*
 * Shows the flash cards for one exercise type, which newInstance stores in the arguments bundle.
 * Each time the fragment starts, it asks the view model to load the list for that type. The view
 * model's status LiveData, observed with the view lifecycle, shows or hides the loader. It then
 * either shows an error snackbar or hands the result to the adapter. The binding is nullable and
 * cleared in onDestroyView, so the view helpers use safe calls and do nothing while no view
 * exists.
 */
package com.garrino.examen.flashcards.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.FragmentFlashCardListBinding
import com.garrino.examen.domain.flashcards.model.FlashCardType
import com.garrino.examen.utils.app
import com.garrino.examen.utils.displaySnackbarMessage

class FlashCardListFragment : BaseFragment() {

    companion object {
        private const val KEY_EXERCISE_TYPE = "EXERCISE_TYPE"

        /**
         * Create the fragment through this factory: exerciseType reads the argument with
         * requireArguments and a cast, so a fragment built without it fails when exerciseType is
         * first read.
         */
        fun newInstance(exerciseType: FlashCardType) = FlashCardListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_EXERCISE_TYPE, exerciseType)
            }
        }
    }

    private val exerciseType: FlashCardType by lazy {
        requireArguments().getSerializable(KEY_EXERCISE_TYPE) as FlashCardType
    }

    private val viewModel: FlashCardListViewModel by viewModels {
        FlashCardListViewModel.Factory(app)
    }

    /**
     * Lazy so requireContext runs only once attached; the same adapter is reattached to each new
     * RecyclerView in onCreateView.
     */
    private val adapter: FlashCardAdapter by lazy {
        FlashCardAdapter(requireContext(), exerciseType)
    }

    private var binding: FragmentFlashCardListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFlashCardListBinding.inflate(inflater, container, false)
        binding?.apply {
            flashCardRecyclerView.adapter = adapter
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so no status arrives after onDestroyView has nulled the
        // binding.
        viewModel.flashCardListRequestStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                is LoadingStatus -> {
                    showLoading()
                }
                is ErrorStatus -> {
                    hideLoading()
                    // A null message content still hides the loader but shows no snackbar.
                    status.message.content?.let { message ->
                        activity?.displaySnackbarMessage(message)
                    }
                }
                is SuccessStatus -> {
                    hideLoading()
                    renderFlashCardList(
                        status.result
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the list.
        viewModel.getFlashCardList(exerciseType)
    }

    private fun renderFlashCardList(model: FlashCardListModel) {
        adapter.setData(model)
    }

    private fun showLoading() {
        binding?.flashCardListLoader?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding?.flashCardListLoader?.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy while the fragment itself
        // stays alive.
        binding = null
        super.onDestroyView()
    }
}
