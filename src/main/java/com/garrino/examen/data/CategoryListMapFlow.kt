/*
 * Adapts an untyped upstream flow into category results: each collect call wraps the caller's
 * collector in a new CategoryListMapCollector.
 */
package com.garrino.examen.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryListMapFlow(private val upstream: Flow<Any?>) :
    Flow<CategoryListQuery.Category?> {
    override suspend fun collect(collector: FlowCollector<CategoryListQuery.Category?>) {
        upstream.collect(CategoryListMapCollector(collector))
    }
}
