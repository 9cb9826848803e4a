/*
 * Downloads the update data on the IO dispatcher and returns a domain UpdateApp for the requested
 * exam. It takes the bac or brevet entry from the single downloaded wrapper.
 */
package com.garrino.examen.data.updateapp

import android.content.Context

import com.garrino.examen.domain.ExamType
import com.garrino.examen.domain.updateapp.UpdateApp
import com.garrino.examen.domain.updateapp.repository.UpdateAppRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateAppRepositoryImpl(val context: Context) : UpdateAppRepository {
    private val updateService: UpdateAppService = UpdateAppService(context = context)

    override suspend fun getUpdateApp(exam: ExamType): UpdateApp = withContext(Dispatchers.IO) {
        val updateAppListEntity = updateService.getUpdateApp()
        // The when has no else branch, so adding an ExamType value stops compilation here until it
        // is mapped.
        val updateAppEntity = when (exam) {
            ExamType.BAC -> updateAppListEntity.bacUpdateApp
            ExamType.BREVET -> updateAppListEntity.brevetUpdateApp
        }
        UpdateApp(updateAppEntity.androidVersion, updateAppEntity.updateText)
    }
}
