/*
 * Lets chapter details be collected as a typed flow by wrapping each collector in a fresh
 * ChapterDetailsMapCollector over the untyped upstream.
 */
package com.garrino.examen.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChapterDetailsMapFlow(private val upstream: Flow<Any?>) :
    Flow<ChapterDetailsQuery.Category?> {
    override suspend fun collect(collector: FlowCollector<ChapterDetailsQuery.Category?>) {
        upstream.collect(ChapterDetailsMapCollector(collector))
    }
}
