/*
 * Bootstraps app-wide services when the process starts and acts as the single holder of the app's
 * repositories, which screens reach through the application instance. onCreate runs in a fixed
 * order: it installs the Rx error handler, then the security provider, AppsFlyer, the asset
 * manager, the agent config and the notification channels. After that it starts notification
 * collection and a connectivity watcher, and fires background coroutines for token refresh,
 * migrations and bookmark sync. Repositories are lazy properties wired to each other through one
 * shared GraphQLService, AuthManager and SectionRepository, so each graph is built on first
 * access. Concrete subclasses supply the API domain.
 */
package com.garrino.examen

import android.accounts.OperationCanceledException
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.webkit.WebView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.garrino.api.agentSmith.AgentSmithConfig
import com.garrino.api.auth.AuthManager
import com.garrino.api.auth.model.AuthException
import com.garrino.api.auth.model.KeycloakToken
import com.garrino.asset.manager.AssetManager
import com.garrino.asset.manager.internal.AssetConfig
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.about.AboutRepositoryImpl
import com.garrino.examen.data.analytics.AnalyticsEngine
import com.garrino.examen.data.bookmark.BookmarkRepositoryImpl
import com.garrino.examen.data.category.CategoryRepositoryImpl
import com.garrino.examen.data.coach.CoachRepositoryImpl
import com.garrino.examen.data.contact.ContactFormRepositoryImpl
import com.garrino.examen.data.definition.DefinitionRepositoryImpl
import com.garrino.examen.data.examdates.ExamDatesRepositoryImpl
import com.garrino.examen.data.faq.FaqRepositoryImpl
import com.garrino.examen.data.flashcard.FlashCardRepositoryImpl
import com.garrino.examen.data.gradesimulator.GradeSimulatorRepositoryImpl
import com.garrino.examen.data.irregularverbs.IrregularVerbsRepositoryImpl
import com.garrino.examen.data.learningmigration.LearningMigrationRepositoryImpl
import com.garrino.examen.data.lesson.LessonRepositoryImpl
import com.garrino.examen.data.likelysubject.LikelySubjectRepositoryImpl
import com.garrino.examen.data.news.NewsRepositoryImpl
import com.garrino.examen.data.notifications.NotificationRepositoryImpl
import com.garrino.examen.data.orientation.OrientationRepositoryImpl
import com.garrino.examen.data.orientation.service.OrientationGraphQLService
import com.garrino.examen.data.planning.PlanningRepositoryImpl
import com.garrino.examen.data.premium.BillingService
import com.garrino.examen.data.premium.PremiumRepositoryImpl
import com.garrino.examen.data.profile.UserProfileRepositoryImpl
import com.garrino.examen.data.quiz.QuizRepositoryImpl
import com.garrino.examen.data.rating.RatingRepositoryImpl
import com.garrino.examen.data.remotemessage.RemoteMessageRepositoryImpl
import com.garrino.examen.data.report.ReportRepositoryImpl
import com.garrino.examen.data.review.ReviewRepositoryImpl
import com.garrino.examen.data.revisionsession.RevisionSessionRepositoryImpl
import com.garrino.examen.data.section.SectionRepositoryImpl
import com.garrino.examen.data.time.TimeRepositoryImpl
import com.garrino.examen.data.trainingpaper.TrainingPaperRepositoryImpl
import com.garrino.examen.data.updateapp.UpdateAppRepositoryImpl
import com.garrino.examen.data.user.UserRepositoryImpl
import com.garrino.examen.data.utils.log
import com.garrino.examen.data.videos.VideoRepositoryImpl
import com.garrino.examen.domain.bookmark.BookmarkRepository
import com.garrino.examen.domain.bookmark.SyncLessonsAndQuizzesWithBookmark
import com.garrino.examen.domain.coach.CoachRepository
import com.garrino.examen.domain.contact.ContactFormRepository
import com.garrino.examen.domain.definition.DefinitionRepository
import com.garrino.examen.domain.faq.FaqRepository
import com.garrino.examen.domain.learningMigration.LearningMigrationRepository
import com.garrino.examen.domain.likelysubject.LikelySubjectRepository
import com.garrino.examen.domain.live.repository.VideoRepository
import com.garrino.examen.domain.news.NewsRepository
import com.garrino.examen.domain.notifications.NotificationRepository
import com.garrino.examen.domain.notifications.RescheduleAllNotifications
import com.garrino.examen.domain.orientation.OrientationRepository
import com.garrino.examen.domain.planning.PlanningRepository
import com.garrino.examen.domain.premium.repository.PremiumRepository
import com.garrino.examen.domain.review.ReviewRepository
import com.garrino.examen.domain.revisionsession.RevisionSessionRepository
import com.garrino.examen.domain.time.interactor.AddTimeActivity
import com.garrino.examen.domain.time.interactor.UploadPendingTimeActivities
import com.garrino.examen.domain.time.model.TimeActivity
import com.garrino.examen.domain.time.repository.TimeRepository
import com.garrino.examen.domain.trainingpaper.TrainingPaperRepository
import com.garrino.examen.notifications.NotificationScheduler
import com.garrino.examen.utils.ConnectivityHelper
import com.garrino.examen.utils.getExamType
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.smartadserver.android.library.util.SASConfiguration

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Concrete subclasses must implement getAgentSmithDomain, because onCreate reads it to configure
 * the API base URL before any repository makes a network call.
 */
abstract class BaseApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext so MultiDex has a base context, and before onCreate
        // so classes in secondary dex files are loadable by the time startup code touches them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Installed first so that any Rx error raised by the initialisation steps below already
        // goes through the custom routing instead of RxJava's default handling.
        setGlobalRxErrorHandler()
        // Called on the main thread before any network setup; it is a synchronous call, and its
        // failures are only logged, so startup carries on with whatever provider is present.
        initPlayServices()

        initAppsFlyer()

        // AssetManager is configured with baseContext rather than applicationContext, and before
        // any repository is created.
        AssetManager.init(AssetConfig.Builder(baseContext).build())

        //Initialize agent smith config
        AgentSmithConfig.setApiServiceUrl(getAgentSmithDomain())

        // Channels are registered ahead of the notification scheduler and the rescheduling
        // coroutine below.
        initNotificationChannels()

        // Collect notification schedule flows
        NotificationScheduler(applicationContext).apply {
            // Reading notificationRepository here forces its lazy graph to be built on the main
            // thread: planningRepository, which pulls in sectionRepository, graphQLService and
            // authManager, plus revisionSessionRepository.
            collectNotificationScheduleFlows(notificationRepository)
        }

        // Upload pending time activities on network connectivity change
        uploadPendingTimeActivitiesOnConnectivityChange()

        // Reschedule all existing notifications on startup
        GlobalScope.launch(CoroutineExceptionHandler() { _, throwable ->
            if (throwable is UnknownHostException ||
                throwable is SocketTimeoutException) {
                // Ignore network errors
            } else {
                // The flag passed here is also passed by addTimeActivity's handler, but not by the
                // handlers used after authentication.
                log(TAG, "Error rescheduling notifications", throwable, true)
            }
        }) {
            // Launched on GlobalScope, so it runs on the default dispatcher, detached from any
            // lifecycle, and independently of the coroutine below. The handler above drops
            // UnknownHostException and SocketTimeoutException silently and logs every other
            // failure.
            RescheduleAllNotifications(notificationRepository).apply {
                val examType = getExamType()
                execute(examType)
            }
        }

        // A separate top-level launch, so a failure here does not cancel the rescheduling job
        // above. Inside it the steps run in sequence, and if one throws, the steps after it are
        // skipped for this start.
        GlobalScope.launch(CoroutineExceptionHandler() { _, throwable ->
            if (throwable is UnknownHostException ||
                throwable is SocketTimeoutException) {
                // Ignore network errors
            } else {
                log(TAG, "Error in onCreate operations", throwable, true)
            }
        }) {
            // Refresh authentication token in background on app start
            authManager.refreshToken()

            /**
             * Try to migrate saved quiz score and saved questions ids to new local data source
             */
            coachRepository.migrateSavedQuizScoreAndSavedQuestions()

            /**
             * Try migrate old download quiz to the normalized cache
             */
            val channelId = getString(R.string.notification_download_channel_id)
            // Both values are pixel sizes read from resources at launch time;
            // getDimensionPixelSize converts the dimension to whole pixels for the current screen
            // density.
            val screenWidth = resources.displayMetrics.widthPixels
            val converterQuestionImageSize = resources.getDimensionPixelSize(R.dimen.image_question)
            quizRepository.migrateDownloadedQuizToNormalizedCache(channelId, screenWidth, converterQuestionImageSize)

            // Sync bookmarked lessons and quizzes
            val examType = getExamType()
            // Runs only after the token refresh and both migration steps have finished without
            // throwing.
            SyncLessonsAndQuizzesWithBookmark(bookmarkRepository).execute(examType)
        }

        //Add screen size in px to analytics config
        val width = resources.displayMetrics.widthPixels
        // Runs on the main thread right away, without waiting for the coroutines above. The values
        // are sent as strings, so a 1080-pixel-wide screen logs "1080".
        AnalyticsEngine.logProperty(applicationContext, "screenWidthPx", width.toString())
        val height = resources.displayMetrics.heightPixels
        AnalyticsEngine.logProperty(applicationContext, "screenHeightPx", height.toString())
    }

    /**
     * Updates the platform security provider through Google Play services. Both caught exceptions
     * are logged and swallowed, so devices without usable Play services still start normally.
     */
    private fun initPlayServices() {
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (e: GooglePlayServicesRepairableException) {
            // Indicates that Google Play services is out of date, disabled, etc.
            log(TAG, "GooglePlayServicesRepairableException ", e)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Indicates a non-recoverable error; the ProviderInstaller is not able to install an up-to-date Provider.
            log(TAG, "GooglePlayServicesNotAvailableException ", e)
        }
    }

    private fun initDebug() {
        WebView.setWebContentsDebuggingEnabled(true)
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectCustomSlowCalls()
                .detectNetwork()
                .penaltyLog()
                .build())

        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder()
                .detectActivityLeaks()
                .detectLeakedClosableObjects()
                .detectLeakedRegistrationObjects()
                .detectLeakedSqlLiteObjects()
                .penaltyLog()
                .build())

        AgentSmithConfig.setDefaultCurlLogging(true)
        AgentSmithConfig.setDefaultRetrofitLogging(true)
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        SASConfiguration.getSharedInstance().isLoggingEnabled = true

    }

    /**
     * Every error that RxJava cannot deliver to a subscriber ends up here, for the whole process.
     */
    private fun setGlobalRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            val error = if (throwable is UndeliverableException) {
                // Unwraps UndeliverableException to the error it carries, falling back to the
                // wrapper itself when its cause is null. For example, a wrapped IOException
                // becomes the IOException and is then ignored.
                throwable.cause ?: throwable
            } else {
                throwable
            }
            // Network, interruption and cancellation errors are not forwarded
            val ignoredException = error is IOException || error is InterruptedException || error is OperationCanceledException
            // AuthException is checked before the ignore list, so it shows the toast whichever
            // category it might also belong to. The toast is posted to the main looper because
            // this handler can run on any Rx thread.
            if (error is AuthException) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(applicationContext, getString(R.string.auth_error), Toast.LENGTH_SHORT).show() }
            } else if (!ignoredException) {
                val thread = Thread.currentThread()
                // Other errors are passed to the current thread's uncaught exception handler,
                // which normally ends the process. If that thread has no handler set, the error is
                // dropped.
                thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
            }
        }
    }

    /**
     * initialize notification channels (only for API >= O)
     */
    private fun initNotificationChannels() {
        // Channels exist only from API 26 on; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The result is cast as nullable; if the service is missing, the channels below are
            // still built but never registered.
            val notificationManager: NotificationManager? = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            // downloading channel
            NotificationChannel(getString(R.string.notification_download_channel_id),
                    getString(R.string.notification_download_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT).apply {
                // Creating a channel whose id already exists only updates its name and
                // description, so this code is repeated on every start without side effects.
                // Settings the user changed are kept.
                description = getString(R.string.notification_download_channel_description)
                enableLights(true)
                lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                enableVibration(true)
            }.also { notificationManager?.createNotificationChannel(it) }

            // Firebase message channel
            NotificationChannel(getString(R.string.firebase_notification_channel_id),
                    getString(R.string.firebase_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT).apply {
                // This channel uses the same default importance, lights, colour and vibration as
                // the download channel.
                description = getString(R.string.firebase_notification_channel_description)
                enableLights(true)
                lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                enableVibration(true)
            }.also { notificationManager?.createNotificationChannel(it) }

            // Planning channel
            NotificationChannel(getString(R.string.notification_planning_channel_id),
                    getString(R.string.notification_planning_channel_name),
                    NotificationManager.IMPORTANCE_HIGH).apply {
                // Planning and revision-session channels use IMPORTANCE_HIGH, unlike the other
                // three. Once a channel exists on a device, changing its importance here does not
                // change the installed channel.
                description = getString(R.string.notification_planning_channel_description)
                enableLights(true)
                lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                enableVibration(true)
            }.also { notificationManager?.createNotificationChannel(it) }

            // Revision session channel
            NotificationChannel(getString(R.string.notification_revision_session_channel_id),
                    getString(R.string.notification_revision_session_channel_name),
                    NotificationManager.IMPORTANCE_HIGH).apply {
                description = getString(R.string.notification_revision_session_channel_description)
                enableLights(true)
                lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                enableVibration(true)
            }.also { notificationManager?.createNotificationChannel(it) }

            // Coach notifications channel
            NotificationChannel(getString(R.string.notification_coach_channel_id),
                getString(R.string.notification_coach_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT).apply {
                // The coach channel returns to default importance but keeps lights and vibration
                // enabled like the others.
                description = getString(R.string.notification_coach_channel_description)
                enableLights(true)
                lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
                enableVibration(true)
            }.also { notificationManager?.createNotificationChannel(it) }
        }
    }

    /**
     * init must come before start. Debug logging is turned off, and no conversion listener is
     * registered.
     */
    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().setDebugLog(false)
        AppsFlyerLib.getInstance().init(APPS_FLYER_DEV_KEY, null, this)
        AppsFlyerLib.getInstance().start(this)
    }

    /**
     * Supplies the domain passed to AgentSmithConfig in onCreate; each concrete application
     * decides which one is used.
     */
    protected abstract fun getAgentSmithDomain(): AgentSmithConfig.DigiDomain

    /**
     * Shared dependency of most repositories below. It takes only the context, so building it
     * never pulls in the network stack.
     */
    val sectionRepository by lazy {
        SectionRepositoryImpl(applicationContext)
    }

    val userProfileRepository by lazy {
        UserProfileRepositoryImpl(applicationContext, graphQLService, authManager)
    }

    val userRepository by lazy {
        UserRepositoryImpl(applicationContext, sectionRepository, authManager, graphQLService)
    }

    /**
     * The OrientationGraphQLService is created inline and owned only by this repository, while the
     * general graphQLService and authManager are the shared instances.
     */
    val orientationRepository: OrientationRepository by lazy {
        OrientationRepositoryImpl(applicationContext, OrientationGraphQLService(applicationContext, authManager), graphQLService, authManager)
    }

    /**
     * A single BillingService instance; premiumRepository reaches billing only through this
     * property.
     */
    val billingService: BillingService by lazy {
        BillingService(applicationContext, authManager)
    }

    val categoryRepository by lazy {
        CategoryRepositoryImpl(applicationContext, graphQLService, sectionRepository, bookmarkRepository)
    }

    val lessonRepository by lazy {
        LessonRepositoryImpl(applicationContext, graphQLService, sectionRepository, bookmarkRepository)
    }

    /**
     * Also used by onCreate's download migration, which is the first access on most starts and so
     * triggers creation of the bookmark graph.
     */
    val quizRepository by lazy {
        QuizRepositoryImpl(applicationContext, graphQLService, sectionRepository, bookmarkRepository)
    }
    val premiumRepository: PremiumRepository by lazy {
        PremiumRepositoryImpl(applicationContext, billingService)
    }

    val updateAppRepository by lazy {
        UpdateAppRepositoryImpl(applicationContext)
    }

    val examDatesRepository by lazy {
        ExamDatesRepositoryImpl(applicationContext, sectionRepository)
    }

    val ratingRepository by lazy {
        RatingRepositoryImpl(applicationContext)
    }

    val reportRepository by lazy {
        ReportRepositoryImpl(graphQLService)
    }

    val aboutRepository by lazy {
        AboutRepositoryImpl(applicationContext)
    }

    val irregularVerbsRepository by lazy {
        IrregularVerbsRepositoryImpl(applicationContext)
    }

    val gradeSimulatorRepository by lazy {
        GradeSimulatorRepositoryImpl(applicationContext, sectionRepository)
    }

    val flashCardRepository by lazy {
        FlashCardRepositoryImpl(applicationContext, graphQLService)
    }

    val remoteMessageRepository by lazy {
        RemoteMessageRepositoryImpl(applicationContext)
    }

    /**
     * Category, lesson and quiz repositories all depend on this one instance, as do the startup
     * sync and the post-login sync, so they all see the same bookmark state.
     */
    val bookmarkRepository: BookmarkRepository by lazy {
        BookmarkRepositoryImpl(applicationContext, graphQLService, sectionRepository, authManager)
    }

    /**
     * Used by both time-activity interactors together with userRepository.
     */
    val timeRepository: TimeRepository by lazy {
        TimeRepositoryImpl(applicationContext, graphQLService)
    }

    val definitionRepository: DefinitionRepository by lazy {
        DefinitionRepositoryImpl(applicationContext)
    }

    val faqRepository: FaqRepository by lazy {
        FaqRepositoryImpl(applicationContext)
    }

    val reviewRepository: ReviewRepository by lazy {
        ReviewRepositoryImpl(applicationContext)
    }

    val contactFormRepository: ContactFormRepository by lazy {
        ContactFormRepositoryImpl(graphQLService, authManager)
    }

    val planningRepository: PlanningRepository by lazy {
        PlanningRepositoryImpl(applicationContext, sectionRepository, graphQLService)
    }

    val videoRepository: VideoRepository by lazy {
        VideoRepositoryImpl(applicationContext)
    }

    val likelySubjectRepository: LikelySubjectRepository by lazy {
        LikelySubjectRepositoryImpl(applicationContext, sectionRepository)
    }

    val newsRepository: NewsRepository by lazy {
        NewsRepositoryImpl(applicationContext, sectionRepository)
    }

    val coachRepository: CoachRepository by lazy {
        CoachRepositoryImpl(applicationContext, graphQLService, sectionRepository)
    }

    val learningMigrationRepository: LearningMigrationRepository by lazy {
        LearningMigrationRepositoryImpl(applicationContext, graphQLService, sectionRepository)
    }

    val trainingPaperRepository: TrainingPaperRepository by lazy {
        TrainingPaperRepositoryImpl(applicationContext, graphQLService, sectionRepository)
    }

    val revisionSessionRepository: RevisionSessionRepository by lazy {
        RevisionSessionRepositoryImpl(applicationContext)
    }

    /**
     * Combines planning and revision-session data. It is first read during onCreate, by the
     * notification scheduler.
     */
    val notificationRepository: NotificationRepository by lazy {
        NotificationRepositoryImpl(applicationContext, planningRepository, revisionSessionRepository)
    }

    /**
     * Declared after the repositories that use it; this works because each lazy body reads its
     * dependencies only when first invoked, which happens after construction is complete.
     */
    private val graphQLService: GraphQLService by lazy {
        GraphQLService(applicationContext, authManager)
    }

    /**
     * The one AuthManager instance shared by the GraphQL service, billing and several
     * repositories, and refreshed in onCreate.
     */
    private val authManager: AuthManager by lazy {
        AuthManager(applicationContext, false)
    }

    /**
     * Fires four independent actions: the AppsFlyer registration event, a pending time-activity
     * upload and two coroutines. None of them waits for the others, and a failure in one does not
     * stop the rest.
     */
    fun onUserAuthenticated(token: KeycloakToken) {
        // Log connect event to appsflyer
        AppsFlyerLib.getInstance().logEvent(applicationContext, AFInAppEventType.COMPLETE_REGISTRATION, mapOf())

        // Upload pending time activities
        uploadPendingTimeActivities()

        // Replace previous orientation temp id by sso id
        GlobalScope.launch(CoroutineExceptionHandler() { _, throwable ->
            log(TAG, "Error replacing temp orientation id by sso id", throwable)
        }) {
            val newId = token.userSsoId
            // Passes the token's userSsoId to the orientation repository. Failures only reach the
            // log, with no retry.
            orientationRepository.syncUserId(newId)
        }

        // Reset bookmark sync timestamps and sync bookmarks again
        GlobalScope.launch(CoroutineExceptionHandler { _, throwable ->
            log(TAG, "Error during bookmark sync after auth", throwable)
        }) {
            // The timestamps are reset in the same coroutine just before the sync, so the sync
            // always runs after the reset has finished.
            bookmarkRepository.resetLastSyncTimestamps()
            val examType = getExamType()
            bookmarkRepository.syncLessonsAndQuizzes(examType)
        }
    }

    /**
     * Fire-and-forget: the caller gets no result, and a failure only reaches the log.
     */
    fun addTimeActivity(timeActivity: TimeActivity) {
        GlobalScope.launch(CoroutineExceptionHandler() { _, throwable -> log(TAG, throwable, true) }) {
            // The exam type is read inside the coroutine, when it runs, not at the moment
            // addTimeActivity is called.
            AddTimeActivity(timeRepository, userRepository).apply {
                val examType = getExamType()
                execute(examType, timeActivity)
            }
        }
    }

    /**
     * The subscription is never disposed, so it lives as long as the process. Only CONNECTED
     * states pass the filter, so each reconnection starts a new upload.
     */
    private fun uploadPendingTimeActivitiesOnConnectivityChange() {
        ConnectivityHelper(applicationContext).getConnectivityObservable()
                .filter { it == ConnectivityHelper.NetworkState.CONNECTED }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Upload pending time activities
                    uploadPendingTimeActivities()
                }, {})
    }

    /**
     * Shared by the connectivity watcher and onUserAuthenticated. Each call launches its own
     * coroutine, so two triggers close together run two uploads at the same time.
     */
    private fun uploadPendingTimeActivities() {
        GlobalScope.launch(CoroutineExceptionHandler() { _, throwable ->
            log(TAG, "Error uploading pending time activities", throwable)
        }) {
            UploadPendingTimeActivities(timeRepository, userRepository).apply {
                val examType = getExamType()
                execute(examType)
            }
        }
    }

    companion object {
        /**
         * Computed from BaseApplication itself, so it stays "BaseApplication" in every subclass.
         */
        internal val TAG = BaseApplication::class.java.simpleName
        private const val APPS_FLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }
}
