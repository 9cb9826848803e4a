/*
 * Shows the schools passed in through the fragment arguments, or an empty state when there are
 * none. onCreateView inflates the binding and sets its toolbar as the host activity's action bar.
 * It then wires either the empty-state buttons or the recycler view with its send button. The
 * adapter reports each change in selection to onSchoolSelected, which switches the send button on
 * or off and relabels it. Both send buttons hand off to LeadFunnelActivity.sendLead. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.garrino.examen.orientation.schoollist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrino.examen.R
import com.garrino.examen.core.BaseFragment
import com.garrino.examen.databinding.FragmentSchoolListBinding
import com.garrino.examen.domain.orientation.model.School
import com.garrino.examen.orientation.LeadFunnelActivity
import androidx.appcompat.app.AppCompatActivity

class SchoolListFragment: BaseFragment() {

    companion object {
        private const val KEY_SCHOOL_LIST = "SCHOOL_LIST"

        val TAG = SchoolListFragment::class.java.simpleName!!

        fun newInstance(schoolList: ArrayList<School>): SchoolListFragment {
            val fragment = SchoolListFragment()
            val args = Bundle()
            // Bundles store the list as a Serializable, which is why this takes an ArrayList;
            // schoolList casts it back when it is first read.
            args.putSerializable(KEY_SCHOOL_LIST, schoolList)
            fragment.arguments = args

            return fragment
        }
    }

    private val schoolList: List<School> by lazy {
        // Evaluated on first access, which happens in onCreateView, so the arguments must already
        // be set through newInstance by then.
        requireArguments().getSerializable(KEY_SCHOOL_LIST) as List<School>
    }

    private val adapter: SchoolListAdapter by lazy {
        val context = requireContext()
        // The value the adapter passes to its callback is used as the count of selected schools.
        SchoolListAdapter(context, schoolList) { onSchoolSelected(it) }
    }

    private var binding: FragmentSchoolListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSchoolListBinding.inflate(inflater, container, false)

        val activity = activity as? AppCompatActivity
        activity?.apply {
            // binding was assigned just above, so the non-null assertion holds here.
            setSupportActionBar(binding!!.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        }

        if (schoolList.isEmpty()) {
            initForEmptySchoolList()
        } else {
            initForNotEmptySchoolList()
        }

        return binding?.root
    }


    private fun initForEmptySchoolList() {
        binding?.emptyState?.visibility = View.VISIBLE

        binding?.sendContactInfoButton?.setOnClickListener {
            val activity = activity as? LeadFunnelActivity
            activity?.sendLead()
        }

        binding?.newSearchButton?.setOnClickListener {
            // Finishes the current activity and starts a new LeadFunnelActivity from the
            // application context, which restarts the search from the beginning.
            context?.applicationContext?.let { applicationContext ->
                activity?.finish()

                startActivity(LeadFunnelActivity.buildIntent(applicationContext))
            }
        }
    }

    private fun initForNotEmptySchoolList() {
        binding?.recyclerView?.visibility = View.VISIBLE
        binding?.sendSchoolsButton?.visibility = View.VISIBLE

        binding?.recyclerView?.adapter = adapter

        binding?.sendSchoolsButton?.setOnClickListener {
            val activity = activity as? LeadFunnelActivity
            // Sends the ids that the adapter holds as selected at the moment of the click.
            activity?.sendLead(adapter.selectedSchoolIdList)
        }
    }

    private fun onSchoolSelected(selectedSchoolCount: Int) {
        if (selectedSchoolCount > 0) {
            binding?.sendSchoolsButton?.isEnabled = true
            // With a count of 3, the plural resource is picked for quantity 3 and formatted with 3
            // as its argument.
            binding?.sendSchoolsButton?.text = resources.getQuantityString(R.plurals.selected_school_list_button, selectedSchoolCount, selectedSchoolCount)
        } else {
            binding?.sendSchoolsButton?.isEnabled = false
            binding?.sendSchoolsButton?.text = getString(R.string.select_at_least_one_school)
        }
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held. After this, the binding?. calls
        // elsewhere do nothing.
        binding = null

        super.onDestroyView()
    }

}
