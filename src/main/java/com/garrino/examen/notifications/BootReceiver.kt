/*
 * Rebuilds the notification dependency chain by hand after the device finishes booting. Auth,
 * GraphQL service, section, planning and revision-session repositories are wired into a
 * notification repository. The scheduler then starts collecting that repository's schedule flows.
 * Finally a coroutine runs the reschedule-all use case for examType.
 */
package com.garrino.examen.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.garrino.api.auth.AuthManager
import com.garrino.examen.data.GraphQLService
import com.garrino.examen.data.notifications.NotificationRepositoryImpl
import com.garrino.examen.data.planning.PlanningRepositoryImpl
import com.garrino.examen.data.revisionsession.RevisionSessionRepositoryImpl
import com.garrino.examen.data.section.SectionRepositoryImpl
import com.garrino.examen.domain.notifications.RescheduleAllNotifications
import com.garrino.examen.utils.examType

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other broadcast action is ignored, so the receiver does nothing unless the
        // boot-completed action arrives.
        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            val applicationContext = context.applicationContext

            val authManager = AuthManager(applicationContext, false)
            val graphQLService = GraphQLService(applicationContext, authManager)
            val sectionRepository = SectionRepositoryImpl(applicationContext)
            val planningRepository = PlanningRepositoryImpl(
                context = applicationContext,
                sectionRepository = sectionRepository,
                graphQLService = graphQLService
            )
            val revisionSessionRepository = RevisionSessionRepositoryImpl(applicationContext)

            val notificationsRepository = NotificationRepositoryImpl(
                context = context,
                planningRepository = planningRepository,
                revisionSessionRepository = revisionSessionRepository
            )

            // The scheduler starts collecting before the reschedule coroutine is launched below,
            // in that order within this call.
            val notificationScheduler = NotificationScheduler(context = context)
            notificationScheduler.collectNotificationScheduleFlows(
                notificationRepository = notificationsRepository
            )

            // GlobalScope ties the coroutine to no receiver lifecycle, so onReceive returns while
            // execute may still be running.
            GlobalScope.launch {
                val rescheduleUseCase = RescheduleAllNotifications(notificationsRepository)
                rescheduleUseCase.execute(examType)
            }
        }
    }
}
