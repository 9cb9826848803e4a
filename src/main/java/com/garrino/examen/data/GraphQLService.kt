/*
 * Turns the app's GraphQL queries and mutations into suspend results or Flows, covering content,
 * users, time tracking, bookmarks, flashcards and reports. Each call builds a fresh ApolloClient
 * through getApolloClient. It picks a short (2 s) or long (10 s) timeout and may add a token
 * interceptor. All these clients share one SQL-backed normalized cache keyed by object id. Calls
 * that need a user go through callWithTokenHandling, which retries once with a refreshed token
 * when a network failure is caused by TokenException. Anonymous calls go through
 * runAndConvertException, and Flow calls through convertException. Many methods raise ApiException
 * only when the expected data is also missing, so partial data that comes with errors reaches
 * callers. Paged lists are read in loops, and uploads and id lookups are sent in chunks of 50.
 */
package com.garrino.examen.data

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Executable
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.ApolloStore
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.api.CacheKey
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGenerator
import com.apollographql.apollo3.cache.normalized.api.CacheKeyGeneratorContext
import com.apollographql.apollo3.cache.normalized.api.CacheKeyResolver
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.apollographql.apollo3.cache.normalized.executeCacheAndNetwork
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCacheFactory
import com.apollographql.apollo3.cache.normalized.store
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.okHttpClient
import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.exception.ApiException
import com.garrino.examen.data.exception.SubscribedUserException
import com.garrino.examen.data.exception.TokenException
import com.garrino.examen.data.type.BookmarkProduct
import com.garrino.examen.data.type.ContactInput
import com.garrino.examen.data.type.FlashcardProgressInput
import com.garrino.examen.data.type.FlashcardType
import com.garrino.examen.data.type.GeneratedQuizCriteriaInput
import com.garrino.examen.data.type.LearningType
import com.garrino.examen.data.type.LessonProgressInput
import com.garrino.examen.data.type.QuizProgressInput
import com.garrino.examen.data.type.ReportInput
import com.garrino.examen.data.type.Timescale
import com.garrino.examen.data.type.UserPatchInput
import com.garrino.examen.data.user.AuthHeaderProvider
import com.garrino.examen.data.utils.getErrorMessage
import com.garrino.examen.data.utils.getStringErrorCode
import com.garrino.examen.data.utils.runAndConvertException
import com.garrino.examen.domain.ExamType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.OkHttpClient

/**
 * Owns the one normalized cache that every per-call client shares. context is used for the cache
 * database and for the not-authenticated error text, and authManager supplies and refreshes access
 * tokens.
 */
class GraphQLService(private val context: Context, private val authManager: AuthManager) {

    /**
     * Backs the normalized cache with an SQLite database file named apollocache.db, so cached
     * records persist between runs of the app.
     */
    private val cacheFactory = SqlNormalizedCacheFactory(context, "apollocache.db")
    /**
     * Normalizes every response object that has an id field under the string form of that id. The
     * same entity returned by different queries is then stored once and updated everywhere.
     * Objects without an id return null and stay stored under their parent record; a numeric id 42
     * becomes the key "42".
     */
    private val cacheKeyGenerator = object : CacheKeyGenerator {
        override fun cacheKeyForObject(obj: Map<String, Any?>, context: CacheKeyGeneratorContext): CacheKey? =
            obj["id"]?.toString()?.let { CacheKey(it) }
    }
    /**
     * Lets a field that takes a String id argument, such as a quiz fetched by quizId, read the
     * record stored under that id directly from the cache, even if another query wrote it. A
     * non-String or missing id argument yields null, leaving Apollo's default path-based lookup.
     */
    private val cacheKeyResolver = object : CacheKeyResolver() {
        override fun cacheKeyForField(field: CompiledField, variables: Executable.Variables): CacheKey? =
            (field.resolveArgument("id", variables) as? String)?.let { CacheKey(it) }
    }
    /**
     * Lazy, so the database is not opened when the service is constructed. This single instance is
     * what makes cached data common to all the clients that getApolloClient builds per call.
     */
    private val apolloStore by lazy { ApolloStore(cacheFactory, cacheKeyGenerator, cacheKeyResolver) }
    /**
     * Template for createClient: OkHttp clients made with newBuilder share its connection pool and
     * dispatcher, so building one client per call does not open a new pool each time.
     */
    private val baseOkHttpClient by lazy { OkHttpClient() }

    companion object {
        /**
         * Applied separately to connect, read and write in createClient, so each phase may take up
         * to 2 seconds on its own.
         */
        private const val SHORT_TIMEOUT_IN_SEC = 2L
        /**
         * Used for mutations, paged downloads and heavier queries such as lessons, quiz scores and
         * generated quizzes.
         */
        private const val LONG_TIMEOUT_IN_SEC = 10L
    }

    /**
     * Emits the cached category first when there is one, then the network result. Any emission
     * without a category throws ApiException, which ends the flow. convertException then unwraps
     * network failures to their cause.
     */
    fun getCategoryList(parentCategoryId: String): Flow<CategoryListQuery.Category> =
        getApolloClient(SHORT_TIMEOUT_IN_SEC)
            .query(CategoryListQuery(parentCategoryId))
            .executeCacheAndNetwork()
            .map { response ->
                response.data?.category ?: throw ApiException(response.errors.getErrorMessage())
            }
            .convertException()

    /**
     * Returns one value, trying the network first and falling back to the cache when the network
     * fails. Errors throw only when category is missing too, so partial data with errors is
     * returned. No errors and no category returns null.
     */
    suspend fun getCategoryListNetworkFirst(parentCategoryId: String): CategoryListQuery.Category? =
        runAndConvertException {
            val response = getApolloClient(SHORT_TIMEOUT_IN_SEC)
                .query(CategoryListQuery(parentCategoryId))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.category == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.category
        }

    /**
     * Follows the same error rule as getCategoryListNetworkFirst: ApiException only when errors
     * arrive with no category, otherwise the possibly null category.
     */
    suspend fun getCategoryShort(categoryId: String): CategoryShortQuery.Category? =
        runAndConvertException {
            val response = getApolloClient(SHORT_TIMEOUT_IN_SEC)
                .query(CategoryShortQuery(categoryId))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.category == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.category
        }

    /**
     * Uses the same cache-then-network flow as getCategoryList, mapping each response to its
     * category or ending the flow with ApiException.
     */
    fun getChapterDetails(chapterId: String): Flow<ChapterDetailsQuery.Category> =
        getApolloClient(SHORT_TIMEOUT_IN_SEC)
            .query(ChapterDetailsQuery(chapterId))
            .executeCacheAndNetwork()
            .map { response ->
                response.data?.category ?: throw ApiException(response.errors.getErrorMessage())
            }
            .convertException()

    /**
     * Uses the same cache-then-network flow, ending it with ApiException when an emission carries
     * no quiz.
     */
    fun getFailedQuiz(quizId: String): Flow<FailedQuizQuery.Quiz> =
        getApolloClient(SHORT_TIMEOUT_IN_SEC)
            .query(FailedQuizQuery(quizId))
            .executeCacheAndNetwork()
            .map { response ->
                response.data?.quiz ?: throw ApiException(response.errors.getErrorMessage())
            }
            .convertException()

    /**
     * Makes no GraphQL error check, so a response with errors and no quiz simply yields null.
     */
    suspend fun getQuiz(quizId: String): QuizQuery.Quiz? =
        runAndConvertException {
            getApolloClient(SHORT_TIMEOUT_IN_SEC)
                .query(QuizQuery(quizId))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
                .data
                ?.quiz
        }

    /**
     * NetworkOnly together with doNotStore means a generated quiz is never read from or written to
     * the cache. Each call asks the server again, using the long timeout.
     */
    suspend fun getSuperQuiz(input: GeneratedQuizCriteriaInput): CustomGeneratedQuizQuery.CustomGeneratedQuiz? =
        runAndConvertException {
            getApolloClient(LONG_TIMEOUT_IN_SEC)
                .query(CustomGeneratedQuizQuery(input))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .doNotStore(true)
                .execute()
                .data
                ?.customGeneratedQuiz
        }

    /**
     * Tries the network and falls back to cached data; a response without a quiz yields null
     * without raising its errors.
     */
    suspend fun getQuizScore(quizId: String): QuizScoreQuery.Quiz? =
        runAndConvertException {
            getApolloClient(LONG_TIMEOUT_IN_SEC)
                .query(QuizScoreQuery(quizId))
                .canBeBatched(true)
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
                .data
                ?.quiz
        }

    /**
     * Follows the same pattern as getQuizScore: network first, long timeout, null when the quiz is
     * absent.
     */
    suspend fun getQuizQuestionList(quizId: String): QuizQuestionListQuery.Quiz? =
        runAndConvertException {
            getApolloClient(LONG_TIMEOUT_IN_SEC)
                .query(QuizQuestionListQuery(quizId))
                .canBeBatched(true)
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
                .data
                ?.quiz
        }

    /**
     * Uses the short timeout with network-first fallback; a missing exercise returns null rather
     * than throwing.
     */
    suspend fun getExercise(exerciseId: String): ExerciseQuery.Exercise? =
        runAndConvertException {
            getApolloClient(SHORT_TIMEOUT_IN_SEC)
                .query(ExerciseQuery(exerciseId))
                .canBeBatched(true)
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
                .data
                ?.exercise
        }

    /**
     * Lessons use the long timeout but otherwise follow the same cache-then-network flow as the
     * category queries.
     */
    fun getLesson(lessonId: String): Flow<LessonQuery.Lesson> =
        getApolloClient(LONG_TIMEOUT_IN_SEC)
            .query(LessonQuery(lessonId))
            .executeCacheAndNetwork()
            .map { response ->
                response.data?.lesson ?: throw ApiException(response.errors.getErrorMessage())
            }
            .convertException()

    @Suppress("TooGenericExceptionCaught")
    fun getTrainingPaperList(
        categoryId: String,
        isOfficial: Boolean
    ): Flow<List<TrainingPapersQuery.Data1>> = flow {
        // Records whether the cache pass failed, so the network pass can tell whether a list has
        // already reached the collector.
        var cacheException: ApolloException? = null
        try {
            // Reads every page with CacheOnly, so this pass never touches the network.
            val list = getAllTrainingPaperList(categoryId, isOfficial, FetchPolicy.CacheOnly)
            emit(list)
        } catch (exception: ApolloException) {
            cacheException = exception
        }
        try {
            // NetworkOnly skips reading the cache. Because the query is not marked doNotStore, its
            // pages are written to the cache for a later CacheOnly pass.
            val list = getAllTrainingPaperList(categoryId, isOfficial, FetchPolicy.NetworkOnly)
            emit(list)
        } catch (exception: ApolloException) {
            if (cacheException != null) {
                // Throws the underlying cause when there is one, matching how convertException and
                // callWithTokenHandling unwrap Apollo exceptions.
                throw exception.cause ?: exception
            }
        }
    }

    /**
     * Collects pages from 1 until the response meta reports the last page. With totalPages 3, it
     * requests pages 1, 2 and 3 and stops after the third. A null list or null meta makes both
     * compared values null and equal, so loading stops after that page. The maxPage check returns
     * before page 50 is requested, so at most 49 pages load.
     */
    private suspend fun getAllTrainingPaperList(
        categoryId: String,
        isOfficial: Boolean,
        fetchPolicy: FetchPolicy
    ): ArrayList<TrainingPapersQuery.Data1> {
        val result = ArrayList<TrainingPapersQuery.Data1>()
        var currentPage = 1
        val maxPage = 50
        while (true) {
            if (currentPage >= maxPage) {
                return result
            }
            val trainingPaperList = requestTrainingPaperList(categoryId, isOfficial, currentPage, fetchPolicy)
            // A missing page body and null entries are skipped rather than failing the whole load.
            result.addAll(trainingPaperList?.data?.filterNotNull() ?: emptyList())
            currentPage++
            // Stop if we have loaded all the pages, or if we have reached our max page number
            if (trainingPaperList?.meta?.currentPage == trainingPaperList?.meta?.totalPages) {
                return result
            }
        }
    }

    private suspend fun requestTrainingPaperList(
        categoryId: String,
        isOfficial: Boolean,
        page: Int,
        fetchPolicy: FetchPolicy
    ): TrainingPapersQuery.TrainingPapersFromCategory? =
        runAndConvertException {
            val response = getApolloClient(LONG_TIMEOUT_IN_SEC)
                .query(TrainingPapersQuery(categoryId, isOfficial, page))
                .canBeBatched(true)
                .fetchPolicy(fetchPolicy)
                .execute()
            // Fails only when errors arrive with no page data, so a page carrying both data and
            // errors is kept.
            if (response.hasErrors() && response.data?.trainingPapersFromCategory?.data == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.trainingPapersFromCategory
        }

    /**
     * Needs a signed-in user. callWithTokenHandling fails with the not-authenticated message when
     * there is no token, and retries once with a refreshed token on TokenException. NetworkOnly
     * with doNotStore keeps the full user record out of the cache.
     */
    suspend fun getUser(keycloakId: String): UserQuery.User =
        callWithTokenHandling { token ->
            val response = getApolloClient(SHORT_TIMEOUT_IN_SEC, token)
                .query(UserQuery(keycloakId))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .doNotStore(true)
                .execute()
            if (response.hasErrors() && response.data?.user == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            // Throws IllegalStateException when the server returns neither errors nor a user.
            response.data?.user ?: throw IllegalStateException("Could not find user")
        }

    /**
     * Unlike getUser, this reads the cache when the network fails and stores its result. A user
     * fetched earlier can therefore still be returned from the cache.
     */
    suspend fun getUserFirstName(keycloakId: String): UserFirstNameQuery.User =
        callWithTokenHandling { token ->
            val response = getApolloClient(SHORT_TIMEOUT_IN_SEC, token)
                .query(UserFirstNameQuery(keycloakId))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.user == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.user ?: throw IllegalStateException("Could not find user")
        }

    /**
     * The mutation is sent with doNotStore, so its response does not update cached records; a
     * response with neither errors nor a result throws IllegalStateException.
     */
    suspend fun setUser(userEntity: UserPatchInput): UserPatchMutation.UserPatchv2 =
        callWithTokenHandling { token ->
            val response = getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                .mutation(UserPatchMutation(userEntity))
                .doNotStore(true)
                .execute()
            if (response.hasErrors() && response.data?.userPatchv2 == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.userPatchv2 ?: throw IllegalStateException("Could not edit user")
        }

    /**
     * Any GraphQL error makes the deletion fail, regardless of what data came back.
     */
    suspend fun removeUser() {
        callWithTokenHandling { token ->
            val response = getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                .mutation(UserDeleteMutation())
                .doNotStore(true)
                .execute()
            if (response.hasErrors()) {
                val errorCode = response.errors.getStringErrorCode()
                // The string code SUBSCRIBED_USER_ERROR becomes SubscribedUserException, so
                // callers can handle a subscribed account apart from other failures.
                if (errorCode == "SUBSCRIBED_USER_ERROR") {
                    throw SubscribedUserException()
                }
                throw ApiException(response.errors.getErrorMessage())
            }
        }
    }

    /**
     * Anonymous and network-first. It throws IllegalStateException when neither errors nor
     * constraints come back.
     */
    suspend fun getSituationConstraints(): SituationConstraintsQuery.SituationConstraints =
        runAndConvertException {
            val response = getApolloClient(SHORT_TIMEOUT_IN_SEC)
                .query(SituationConstraintsQuery())
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.situationConstraints == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.situationConstraints ?: throw IllegalStateException("Could not get situation constraints")
        }

    /**
     * Returns nothing; only exceptions raised while sending reach the caller. learningType is
     * non-null, so presentIfNotNull always includes it in the mutation.
     */
    suspend fun addTimeActivity(
        examType: ExamType,
        userSsoId: String,
        startTimestampSeconds: Int,
        endTimestampSeconds: Int,
        learningType: LearningType
    ) {
        callWithTokenHandling { token ->
            getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                .mutation(
                    TimeMutation(
                        examType.id,
                        userSsoId,
                        startTimestampSeconds,
                        endTimestampSeconds,
                        Optional.presentIfNotNull(learningType)
                    )
                )
                .doNotStore(true)
                .execute()
        }
    }

    /**
     * The error check runs after callWithTokenHandling returns, so any token retry has already
     * happened. A null timescale becomes an absent variable and is left out of the request. Errors
     * that come with some data still return that data.
     */
    suspend fun getTimeStats(
        userSsoId: String,
        timescale: Timescale?,
        examType: ExamType
    ): TimeQuery.Data? =
        callWithTokenHandling { token ->
            getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                .query(TimeQuery(userSsoId, Optional.presentIfNotNull(timescale), examType.id))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
        }.also { response ->
            if (response.hasErrors() && response.data == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
        }.data

    /**
     * Sends the current access token when one exists and none otherwise, with no refresh step; the
     * result is the first non-null quiz in the returned list.
     */
    suspend fun getRandomQuiz(
        categoryIdList: List<String>
    ): RandomQuizQuery.RandomQuiz? =
        runAndConvertException {
            val token = authManager.getToken()
            getApolloClient(LONG_TIMEOUT_IN_SEC, token?.accessToken)
                .query(RandomQuizQuery(categoryIdList))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
                .run {
                    // Errors fail only when the list is null or empty; an empty list without
                    // errors gives null.
                    if (hasErrors() && data?.randomQuizzes.isNullOrEmpty()) {
                        throw ApiException(errors.getErrorMessage())
                    }
                    data?.randomQuizzes?.firstNotNullOfOrNull { it }
                }
        }

    /**
     * Any GraphQL error after the authenticated mutation raises ApiException, even if data is
     * present.
     */
    suspend fun sendContactForm(contactInput: ContactInput) {
        val response = callWithTokenHandling { token ->
            getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                .mutation(ContactMutation(contactInput))
                .doNotStore(true)
                .execute()
        }
        if (response.hasErrors()) {
            throw ApiException(response.errors.getErrorMessage())
        }
    }

    /**
     * Missing reasons without errors give an empty list rather than failing.
     */
    suspend fun getReportReasonList(): List<ReportReasonListQuery.Reason> =
        runAndConvertException {
            val response = getApolloClient(SHORT_TIMEOUT_IN_SEC)
                .query(ReportReasonListQuery())
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data?.reasons.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.reasons?.filterNotNull() ?: emptyList()
        }

    /**
     * Sent without any token; any GraphQL error fails the report.
     */
    suspend fun reportContent(input: ReportInput) {
        runAndConvertException {
            val response = getApolloClient(LONG_TIMEOUT_IN_SEC)
                .mutation(ReportMutation(input))
                .doNotStore(true)
                .execute()
            if (response.hasErrors()) {
                throw ApiException(response.errors.getErrorMessage())
            }
        }
    }

    // region Bookmark

    private val bookmarkDateFormatter by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US) }

    /**
     * Downloads lesson progress from page 1 until a page comes back null or empty, with no page
     * cap. Each page runs its own token handling, so a refresh during the loop applies to later
     * pages. If pages 1 and 2 hold items and page 3 is empty, three requests are made and the
     * first two pages are returned. useShortTimeOut chooses 2 seconds instead of 10.
     */
    suspend fun downloadBookmarkLessonList(
        examType: ExamType,
        updatedAfter: Date,
        useShortTimeOut: Boolean
    ): List<GetLessonProgressListQuery.LessonProgress> {
        // SimpleDateFormat keeps mutable state and is not thread-safe, so the shared instance is
        // locked while formatting. It gives yyyy-MM-dd in the device's default time zone.
        val updatedAfterStr = synchronized(bookmarkDateFormatter) { bookmarkDateFormatter.format(updatedAfter) }
        // This when is used as a value with no else branch, so it must cover every ExamType;
        // adding a type breaks compilation here until it is mapped.
        val product = when (examType) {
            ExamType.BAC -> BookmarkProduct.superbac
            ExamType.BREVET -> BookmarkProduct.superbrevet
        }

        val list = mutableListOf<GetLessonProgressListQuery.LessonProgress>()
        var page = 1
        while (true) {
            val response = callWithTokenHandling { token ->
                getApolloClient(
                    if (useShortTimeOut) SHORT_TIMEOUT_IN_SEC else LONG_TIMEOUT_IN_SEC,
                    token
                )
                    .query(
                        GetLessonProgressListQuery(
                            product = product,
                            updatedAfter = updatedAfterStr,
                            page = page
                        )
                    )
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .doNotStore(true)
                    .execute()
            }
            // Unlike the quiz download, any error fails the whole download, even when the page
            // carries entries.
            if (response.hasErrors()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            val lessonList = response.data?.lessonProgress
            if (lessonList.isNullOrEmpty()) {
                break
            } else {
                list.addAll(lessonList.filterNotNull())
                page++
            }
        }
        return list
    }

    suspend fun downloadBookmarkQuizList(
        examType: ExamType,
        createdAfter: Date,
        useShortTimeOut: Boolean
    ): List<GetQuizProgressListQuery.QuizProgress> {
        val createdAfterStr = synchronized(bookmarkDateFormatter) { bookmarkDateFormatter.format(createdAfter) }
        val product = when (examType) {
            ExamType.BAC -> BookmarkProduct.superbac
            ExamType.BREVET -> BookmarkProduct.superbrevet
        }

        val list = mutableListOf<GetQuizProgressListQuery.QuizProgress>()
        var page = 1
        while (true) {
            val response = callWithTokenHandling { token ->
                getApolloClient(
                    if (useShortTimeOut) SHORT_TIMEOUT_IN_SEC else LONG_TIMEOUT_IN_SEC,
                    token
                )
                    .query(
                        GetQuizProgressListQuery(
                            product = product,
                            createdAfter = createdAfterStr,
                            page = page
                        )
                    )
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .doNotStore(true)
                    .execute()
            }
            // Fails only when errors arrive with no entries, so a page holding both is kept and
            // paging continues.
            if (response.hasErrors() && response.data?.quizProgress.isNullOrEmpty()) {
                throw ApiException(response.errors.getErrorMessage())
            }
            val quizList = response.data?.quizProgress
            if (quizList.isNullOrEmpty()) {
                break
            } else {
                list.addAll(quizList.filterNotNull())
                page++
            }
        }
        return list
    }

    /**
     * Upload up to 50 elements at a time
     */
    suspend fun uploadLessonListOnBookmark(
        lessonProgressList: List<LessonProgressInput>
    ): List<SaveLessonProgressListMutation.LessonProgressPostBulk> =
        lessonProgressList.chunked(50).map { lessonList ->
            val response = callWithTokenHandling { token ->
                getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                    .mutation(SaveLessonProgressListMutation(Optional.present(lessonList)))
                    .doNotStore(true)
                    .execute()
            }
            // Each chunk of at most 50 is sent in order as its own mutation with its own token
            // handling. If any chunk gets errors with no result, the call throws and returns
            // nothing, although earlier chunks were already sent. 120 inputs go out as chunks of
            // 50, 50 and 20; an empty input sends nothing and returns an empty list.
            if (response.hasErrors() && response.data?.lessonProgressPostBulk == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.lessonProgressPostBulk?.filterNotNull() ?: emptyList()
        }.flatten()

    /**
     * Upload up to 50 elements at a time
     */
    suspend fun uploadQuizListOnBookmark(
        quizProgressList: List<QuizProgressInput>
    ): List<SaveQuizProgressListMutation.QuizProgressPostBulk> =
        quizProgressList.chunked(50).map { quizList ->
            val response = callWithTokenHandling { token ->
                getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                    .mutation(SaveQuizProgressListMutation(Optional.present(quizList)))
                    .doNotStore(true)
                    .execute()
            }
            // Same per-chunk rule as the lesson upload: a chunk fails only when errors come
            // without any saved entries.
            if (response.hasErrors() && response.data?.quizProgressPostBulk == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.quizProgressPostBulk?.filterNotNull() ?: emptyList()
        }.flatten()

    // endregion

    // region Flashcard

    suspend fun getFlashcardList(type: FlashcardType): ArrayList<GetFlashcardListQuery.Data1> {
        // Pages through flashcards like getAllTrainingPaperList. It stops when meta's currentPage
        // equals totalPages, including when both are null, and never requests page 50 or beyond.
        val result = ArrayList<GetFlashcardListQuery.Data1>()
        var currentPage = 1
        val maxPage = 50
        while (true) {
            if (currentPage >= maxPage) {
                return result
            }
            val flashcardList = requestFlashcardList(type, currentPage)
            // Null cards and a missing page body are dropped, so a bad page adds nothing instead
            // of stopping the load.
            result.addAll(flashcardList?.data?.filterNotNull() ?: emptyList())
            currentPage++
            // Stop if we have loaded all the pages, or if we have reached our max page number
            if (flashcardList?.meta?.currentPage == flashcardList?.meta?.totalPages) {
                return result
            }
        }
    }

    private suspend fun requestFlashcardList(
        type: FlashcardType,
        page: Int
    ): GetFlashcardListQuery.FlashcardsV2? =
        runAndConvertException {
            // Passes the token when there is one, so signed-out users can also load flashcards.
            // Network-first lets pages fall back to the cache.
            val response = callWithOptionalTokenHandling {
                getApolloClient(LONG_TIMEOUT_IN_SEC, it)
                    .query(GetFlashcardListQuery(type, page))
                    .fetchPolicy(FetchPolicy.NetworkFirst)
                    .execute()
            }
            // Fails only when errors come with no flashcardsV2 page.
            if (response.hasErrors() && response.data?.flashcardsV2 == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data?.flashcardsV2
        }

    suspend fun postFlashCardProgress(
        flashCardId: String,
        recognitionCount: Int,
        examType: ExamType
    ) {
        // Maps the exam type to the same product value used by the bookmark downloads.
        val product = when (examType) {
            ExamType.BAC -> BookmarkProduct.superbac
            ExamType.BREVET -> BookmarkProduct.superbrevet
        }
        // flashCardId is sent as the card's uuid, and recognitionCount as its assimilated count,
        // inside one progress input.
        val response = callWithTokenHandling { token ->
            getApolloClient(LONG_TIMEOUT_IN_SEC, token)
                .mutation(
                    FlashCardProgressMutation(
                        Optional.presentIfNotNull(
                            FlashcardProgressInput(
                                gutenberg_uuid = flashCardId,
                                product = Optional.presentIfNotNull(product),
                                assimilated_count = Optional.presentIfNotNull(recognitionCount)
                            )
                        )
                    )
                )
                .execute()
        }
        // Any GraphQL error raises ApiException once the token handling has finished.
        if (response.hasErrors()) {
            throw ApiException(response.errors.getErrorMessage())
        }
    }

    // endregion

    // region Sso revision

    suspend fun getLessonGutenbergIdList(
        learningIdList: Collection<Int>
    ): List<GetLessonsGutenbergIdsQuery.Lesson> =
        learningIdList.chunked(50).map { list ->
            if (list.isEmpty()) emptyList() else runAndConvertException {
                // Ids are sent at most 50 per query. Null lessons are dropped, and a response
                // without data adds an empty list for that chunk rather than failing.
                getApolloClient(LONG_TIMEOUT_IN_SEC)
                    .query(GetLessonsGutenbergIdsQuery(list))
                    .canBeBatched(true)
                    .fetchPolicy(FetchPolicy.NetworkFirst)
                    .execute()
                    .data
                    ?.lessons?.filterNotNull() ?: emptyList()
            }
        }.flatten()

    suspend fun getQuizGutenbergIdList(
        learningIdList: Collection<Int>
    ): List<GetQuizGutenbergIdsQuery.Quiz> =
        learningIdList.chunked(50).map { list ->
            if (list.isEmpty()) emptyList() else runAndConvertException {
                // Same chunking and null handling as getLessonGutenbergIdList, for quizzes.
                getApolloClient(LONG_TIMEOUT_IN_SEC)
                    .query(GetQuizGutenbergIdsQuery(list))
                    .canBeBatched(true)
                    .fetchPolicy(FetchPolicy.NetworkFirst)
                    .execute()
                    .data
                    ?.quizzes?.filterNotNull() ?: emptyList()
            }
        }.flatten()

    suspend fun getCategoryGutenbergIdList(
        learningIdList: Collection<Int>
    ): List<GetCategoryGutenbergIdsQuery.Category> =
        learningIdList.chunked(50).map { list ->
            if (list.isEmpty()) emptyList() else runAndConvertException {
                // Same chunking and null handling as getLessonGutenbergIdList, for categories.
                getApolloClient(LONG_TIMEOUT_IN_SEC)
                    .query(GetCategoryGutenbergIdsQuery(list))
                    .canBeBatched(true)
                    .fetchPolicy(FetchPolicy.NetworkFirst)
                    .execute()
                    .data
                    ?.categories?.filterNotNull() ?: emptyList()
            }
        }.flatten()

    // endregion

    // region Class choice

    suspend fun getClassChoiceQuery(
        rootCategoryId: String
    ): GetClassChoiceQuery.Data =
        runAndConvertException {
            // Returns the whole data object; errors fail only when no data came back.
            val response = getApolloClient(LONG_TIMEOUT_IN_SEC)
                .query(GetClassChoiceQuery(rootCategoryId))
                .fetchPolicy(FetchPolicy.NetworkFirst)
                .execute()
            if (response.hasErrors() && response.data == null) {
                throw ApiException(response.errors.getErrorMessage())
            }
            response.data!!
        }

    // endregion

    // region Private methods

    internal fun getApolloClient(timeoutSeconds: Long, authToken: String? = null): ApolloClient {
        // A new client is built for every call so each one gets its own timeouts and token. All
        // clients share the same cache store, so cached records are shared between them.
        val cacheBuilder = ApolloClient.Builder()
            .serverUrl("https://graphql.learning.example/graphql")
            .store(apolloStore)
        return cacheBuilder.okHttpClient(createClient(timeoutSeconds, authToken)).build()
    }

    /**
     * Derives a client from baseOkHttpClient with one timeout for connect, read and write. A null
     * or empty token adds no AuthHeaderProvider, so that request goes out without it.
     */
    private fun createClient(timeoutInSeconds: Long, token: String?): OkHttpClient {
        val builder = baseOkHttpClient.newBuilder()
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
        if (!token.isNullOrEmpty()) {
            builder.addInterceptor(AuthHeaderProvider(token))
        }
        return builder.build()
    }

    /**
     * Unwraps ApolloNetworkException to its cause so collectors see the underlying failure; every
     * other exception is rethrown unchanged.
     */
    private fun <T> Flow<T>.convertException(): Flow<T> =
        catch { exception ->
            throw if (exception is ApolloNetworkException) exception.cause ?: exception else exception
        }

    // In case the access token has expired, renew it and retry the function passed in parameter
    private suspend fun <T> callWithTokenHandling(call: suspend (String) -> T): T {
        // error() throws IllegalStateException with the localized not-authenticated text before
        // any request is made.
        val token = authManager.getToken()?.accessToken
            ?: error(context.getString(R.string.error_not_authenticated))
        try {
            return call(token)
        } catch (e: ApolloNetworkException) {
            // Only a network failure caused by TokenException leads to a refresh. Any other
            // network failure is rethrown as its cause, and non-network exceptions propagate
            // untouched.
            if (e.cause !is TokenException) {
                throw e.cause ?: e
            }
        }
        // The retry runs once with the refreshed token and is not wrapped, so a second network
        // failure reaches the caller still as ApolloNetworkException.
        val refreshedToken = authManager.refreshToken()?.accessToken
            ?: error(context.getString(R.string.error_not_authenticated))
        return call(refreshedToken)
    }

    // The token is optional: without a signed-in user the call is made without one
    private suspend fun <T : Operation.Data> callWithOptionalTokenHandling(
        call: suspend (token: String?) -> ApolloResponse<T>
    ): ApolloResponse<T> {
        // No refresh or retry here: with no signed-in user, null is passed and createClient adds
        // no auth header.
        val token = authManager.getToken()?.accessToken
        return runAndConvertException { call(token) }
    }

    // endregion
}
