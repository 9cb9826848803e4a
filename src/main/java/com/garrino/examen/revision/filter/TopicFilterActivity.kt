/*
 * Requests the topic filter list from TopicFilterViewModel when created and shows it in a
 * RecyclerView backed by TopicFilterListAdapter. The observer drives the loader and hands
 * successful results to the adapter. An error hides the loader and shows its message when it has
 * one. The validate button passes the adapter's excluded ids to the view model, returns RESULT_OK
 * and finishes. The up button finishes with no result.
 */
package com.garrino.examen.revision.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrino.examen.R
import com.garrino.examen.core.BaseActivity
import com.garrino.examen.core.ErrorStatus
import com.garrino.examen.core.LoadingStatus
import com.garrino.examen.core.SuccessStatus
import com.garrino.examen.databinding.ActivityTopicFilterBinding
import com.garrino.examen.utils.displaySnackbarMessage
import com.garrino.examen.utils.getApp
import com.garrino.examen.utils.isDarkMode

/**
 * Lists the topics with a check box each; validating saves the unchecked ones as excluded and
 * closes the screen.
 */
class TopicFilterActivity : BaseActivity() {

    private val binding by lazy { ActivityTopicFilterBinding.inflate(layoutInflater) }
    private val viewModel: TopicFilterViewModel by viewModels { TopicFilterViewModel.Factory(getApp()) }
    private val adapter by lazy { TopicFilterListAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before setContentView. That is where the lazy binding first inflates
        // the layout, so the views pick up this theme.
        if (isDarkMode()) {
            setTheme(R.style.AppThemeNightNoActionBarColoredStatusBar)
        } else {
            setTheme(R.style.AppThemeNoActionBarColoredStatusBar)
        }

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.topic_filter_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.filterRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.filterRecyclerView.adapter = adapter

        binding.validateButton.setOnClickListener {
            viewModel.saveExcludedTopicList(adapter.getExcludedFilterIdList())
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Observing with the activity as owner stops updates once it is destroyed.
        viewModel.filterListRequestStatus.observe(this) { status ->
            when (status) {
                is LoadingStatus -> binding.loader.visibility = View.VISIBLE
                is SuccessStatus -> {
                    binding.loader.visibility = View.GONE
                    adapter.setData(status.result)
                }
                is ErrorStatus -> {
                    binding.loader.visibility = View.GONE
                    // A message with null content shows no snackbar.
                    status.message.content?.let { displaySnackbarMessage(it) }
                }
            }
        }

        // Called on every onCreate, so the list is requested again after a configuration change
        // even though the view model is kept.
        viewModel.getFilterList()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        fun buildIntent(context: Context) = Intent(context, TopicFilterActivity::class.java)
    }
}
