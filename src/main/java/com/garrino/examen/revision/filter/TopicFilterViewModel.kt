/*
 * Loads the topic filter list for the current exam type and publishes each request status through
 * LiveData for the UI to observe. It also passes excluded topic ids on to be stored. getFilterList
 * runs the fetch through BaseViewModel's executeFlowWithStatusUpdate and forwards every status it
 * reports. Factory builds the model from the application's repositories.
 */
package com.garrino.examen.revision.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.topicFilters.GetTopicFilterList
import com.garrino.examen.domain.topicFilters.SetTopicFilters
import com.garrino.examen.domain.topicFilters.TopicFilter
import com.garrino.examen.utils.getExamType

class TopicFilterViewModel constructor(application: BApplication, private val getTopicFilterList: GetTopicFilterList, private val setTopicFilters: SetTopicFilters) : BaseViewModel(application) {

    /**
     * The mutable backing field stays private; observers only get the read-only
     * filterListRequestStatus.
     */
    private val _filterListRequestStatus = MutableLiveData<RequestStatus<List<TopicFilter>>>()
    val filterListRequestStatus: LiveData<RequestStatus<List<TopicFilter>>> = _filterListRequestStatus

    fun getFilterList() {
        executeFlowWithStatusUpdate({
            // The exam type is read on every call, so each reload uses the current value.
            val examType = getExamType()
            getTopicFilterList.execute(examType)
        }) {
            // Assigning value uses LiveData's setValue, so this callback must run on the main
            // thread.
            _filterListRequestStatus.value = it
        }
    }

    fun saveExcludedTopicList(excludedTopicIdList: List<String>) {
        // Runs directly, with no status reported back to observers.
        setTopicFilters.execute(excludedTopicIdList)
    }

    class Factory constructor(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // GetTopicFilterList reads from categoryRepository, while SetTopicFilters writes to
            // sectionRepository.
            return TopicFilterViewModel(
                application, GetTopicFilterList(application.categoryRepository),
                SetTopicFilters(application.sectionRepository)
            ) as? T
                ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
