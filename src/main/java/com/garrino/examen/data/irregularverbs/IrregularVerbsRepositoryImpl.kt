/*
 * Implements the domain repository by fetching the entities through the service and mapping each
 * one to a domain verb, all off the main thread.
 */
package com.garrino.examen.data.irregularverbs

import android.content.Context
import com.garrino.examen.domain.irregularverbs.IrregularVerb
import com.garrino.examen.domain.irregularverbs.IrregularVerbsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IrregularVerbsRepositoryImpl(context: Context) : IrregularVerbsRepository {

    /**
     * One service per repository, built from the given context.
     */
    private val service = IrregularVerbsService(context)

    override suspend fun getIrregularVerbs(): List<IrregularVerb> {
        // Both the network call and the mapping run on the IO dispatcher, and any exception from
        // the request reaches the caller uncaught.
        return withContext(Dispatchers.IO) {
            service.getIrregularVerbList().map {
                IrregularVerbMapper.map(it)
            }
        }
    }
}
