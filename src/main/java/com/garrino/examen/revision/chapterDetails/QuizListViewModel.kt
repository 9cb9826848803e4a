/*
 * Offers two offline actions for a quiz list, downloading a quiz and deleting its media, and
 * reports each on its own LiveData of RequestStatus through the base class's
 * executeWithStatusUpdate. Deletion takes two steps: the caller first stores the target in
 * quizToDeleteId, then calls deleteQuiz with the image size. If no id is stored, nothing runs. The
 * nested Factory builds both use cases from the application's quizRepository.
 */
package com.garrino.examen.revision.chapterDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrino.examen.BApplication
import com.garrino.examen.core.BaseViewModel
import com.garrino.examen.core.RequestStatus
import com.garrino.examen.domain.offline.DeleteQuizMedia
import com.garrino.examen.domain.offline.DownloadQuiz

class QuizListViewModel(
        application: BApplication,
        private val downloadQuiz: DownloadQuiz,
        private val deleteQuizMedia: DeleteQuizMedia
) : BaseViewModel(application) {

    // region Download

    private val _startQuizDownloadRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    val startQuizDownloadRequestStatus: LiveData<RequestStatus<Unit>> = _startQuizDownloadRequestStatus

    fun startQuizDownload(quizId: String,
                          notificationChannelId: String,
                          questionImageWidthInPx: Int,
                          questionImageHeightInPx: Int) {
            // The first lambda runs the download use case. Every RequestStatus handed to the
            // second lambda becomes the value of startQuizDownloadRequestStatus.
            executeWithStatusUpdate(
                    { downloadQuiz.execute(quizId, notificationChannelId, questionImageWidthInPx, questionImageHeightInPx) },
                    { _startQuizDownloadRequestStatus.value = it }
            )
    }

    // endregion

    // region Delete

    var quizToDeleteId: String? = null

    private val _deleteQuizRequestStatus = MutableLiveData<RequestStatus<Unit>>()
    val deleteQuizRequestStatus: LiveData<RequestStatus<Unit>> = _deleteQuizRequestStatus

    fun deleteQuiz(
        questionImageWidthInPx: Int,
        questionImageHeightInPx: Int
    ) {
        // The id is read when this is called, so it must be set beforehand, and it is not cleared
        // after the deletion starts.
        quizToDeleteId?.let {
            executeWithStatusUpdate(
                { deleteQuizMedia.execute(it, questionImageWidthInPx, questionImageHeightInPx) },
                { _deleteQuizRequestStatus.value = it }
            )
        }
    }

    // endregion

    class Factory(private val application: BApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds a QuizListViewModel, with both use cases
            // sharing the application's quizRepository.
            return QuizListViewModel(application, DownloadQuiz(application.quizRepository), DeleteQuizMedia(application.quizRepository)) as T
        }
    }
}
