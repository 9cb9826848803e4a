/*
 * Fetches the about payload through AboutService and maps it to the domain model, both on the IO
 * dispatcher, so callers need not leave the main thread.
 */
package com.garrino.examen.data.about

import android.content.Context

import com.garrino.examen.domain.about.model.AboutInfo
import com.garrino.examen.domain.about.repository.AboutRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AboutRepositoryImpl(context: Context) : AboutRepository {

    private val aboutService by lazy { AboutService(context) }

    override suspend fun getAboutInfo(): AboutInfo = withContext(Dispatchers.IO) {
        val aboutInfoData = aboutService.getAboutInfo()
        AboutInfoMapper.map(aboutInfoData)
    }
}
