/*
 * Builds the revision screen's model by fetching news and premium status at the same time, then
 * mapping the topic list flow into a RevisionModel that holds all three. Each status from that
 * flow is published through revisionModelRequestStatus by the base class's status helper. Factory
 * builds the use cases from the application's repositories.
 */
package com.garrino.examen.revision

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.data.utils.log
import com.garrino.examen.domain.news.GetNews
import com.garrino.examen.domain.revision.interactor.GetTopicList
import com.garrino.examen.domain.user.interactor.IsUserPremium
import com.garrino.examen.utils.getExamType

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.map

class RevisionViewModel(
    application: BApplication,
    private val getTopicList: GetTopicList,
    private val getNews: GetNews,
    private val isPremium: IsUserPremium,
) : BaseViewModel(application) {
    private val _revisionModelRequestStatus = MutableLiveData<RequestStatus<RevisionModel>>()
    val revisionModelRequestStatus: LiveData<RequestStatus<RevisionModel>> = _revisionModelRequestStatus

    fun getTopicList() {
        executeFlowWithStatusUpdate(
            {
                // Both async calls start before either is awaited, so the news and premium lookups
                // run in parallel on viewModelScope rather than one after the other.
                val isPremiumAsyncItem = viewModelScope.async { isPremium.execute() }
                val getNewsAsyncItem = viewModelScope.async { getNews.execute(getExamType()) }

                // A failed news fetch is logged and becomes null, so the topic list still loads
                // without news.
                val newsResponse = try {
                    getNewsAsyncItem.await()
                } catch (e: Exception) {
                    log(TAG, e)
                    null
                }

                // A failed premium check is logged and defaults to false, so the user is treated
                // as not premium.
                val isUserPremium = try {
                    isPremiumAsyncItem.await()
                } catch (e: Exception) {
                    log(TAG, e)
                    false
                }


                // Every emission of the topic flow is paired with the news and premium values that
                // were already awaited.
                getTopicList.execute(getExamType(), includeAfnic = true).map { categories ->
                    RevisionModel(newsResponse, categories.categoryList, isUserPremium)
                }
            },
            {
                _revisionModelRequestStatus.value = it
            }
        )
    }

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each use case is built from the matching repository on the application.
            return RevisionViewModel(
                application,
                getTopicList = GetTopicList(application.categoryRepository),
                getNews = GetNews(application.newsRepository),
                isPremium = IsUserPremium(application.userRepository),
            ) as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {
        private const val TAG = "RevisionViewModel"
    }
}
