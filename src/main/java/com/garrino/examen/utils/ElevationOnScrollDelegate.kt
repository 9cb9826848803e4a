/*
 * Keeps the watched view and its listener so onDestroyView can detach them later. Either overload
 * reports a target elevation through elevateAppBar on each scroll: the app bar elevation while the
 * view is off its top, and 0 at the top.
 */
package com.garrino.examen.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Passed through toPx before use, so the callback gets the converted value.
 */
private const val APP_BAR_ELEVATION_DP = 4f

/**
 * Lifts the app bar while the content under it is scrolled away from the top, and lays it flat
 * again at the top. onDestroyView drops the listener and the view.
 */
class ElevationOnScrollDelegate {

    private var recyclerView: RecyclerView? = null
    private var onScrollListener: RecyclerView.OnScrollListener? = null
    private var scrollView: View? = null

    fun initElevationOnScroll(recyclerView: RecyclerView, elevateAppBar: (Float) -> Unit) {
        this.recyclerView = recyclerView
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true while the list can still scroll up, that is
                // while its start is not at the top.
                elevateAppBar(if (recyclerView.canScrollVertically(-1)) APP_BAR_ELEVATION_DP.toPx else 0f)
            }
        }.also { recyclerView.addOnScrollListener(it) }
    }

    fun initElevationOnScroll(scrollView: View, elevateAppBar: (Float) -> Unit) {
        this.scrollView = scrollView
        // A positive scrollY means the content has moved away from the top.
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            elevateAppBar(if (scrollY > 0) APP_BAR_ELEVATION_DP.toPx else 0f)
        }
    }

    fun onDestroyView() {
        // The listener is removed before the references are cleared. Clearing them first would
        // leave it attached with nothing left to remove it.
        onScrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        scrollView?.setOnScrollChangeListener(null)
        onScrollListener = null
        recyclerView = null
        scrollView = null
    }
}
