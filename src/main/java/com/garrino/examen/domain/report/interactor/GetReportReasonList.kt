/*
 * Suspending pass-through that returns whatever ReportRepository.getReasonList yields, without
 * filtering.
 */
package com.garrino.examen.domain.report.interactor

import com.garrino.examen.domain.report.repository.ReportRepository

class GetReportReasonList(private val reportRepository: ReportRepository) {
    suspend fun execute() = reportRepository.getReasonList()
}
