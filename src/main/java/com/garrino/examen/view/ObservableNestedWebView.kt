/*
 * Extends MathJaxWebView to act as a nested-scrolling child and to report when the user reaches
 * the end of the page. onTouchEvent turns vertical drags into pre-scroll and scroll dispatches
 * through a NestedScrollingChildHelper, which every NestedScrollingChild2 override here delegates
 * to. It also shifts a copy of each event by the distance the parent's scrolling moved this view,
 * so the WebView sees steady coordinates. Each draw and scroll change checks whether the bottom is
 * visible and, if a listener is set, calls it at most once per instance.
 */
package com.garrino.examen.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import com.garrino.examen.mathjax.MathJaxWebView
import kotlin.math.floor

class ObservableNestedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : MathJaxWebView(context, attrs, defStyle), NestedScrollingChild2 {
    /**
     * Sum of the window offsets caused by parent scrolling since the last ACTION_DOWN, applied to
     * each copied event.
     */
    private var mNestedOffsetY: Float = 0f
    private val mChildHelper: NestedScrollingChildHelper by lazy { NestedScrollingChildHelper(this) }
    private val mScrollOffset = IntArray(2)
    private val mScrollConsumed = IntArray(2)
    private var mLastY: Int = 0
    private var onPageListener: OnPageListener? = null
    /**
     * Latch set when the completion callback fires; nothing clears it, so onCompleted runs at most
     * once per view.
     */
    private var determinate = false

    init {
        isNestedScrollingEnabled = true
    }

    fun setOnPageListener(onPageListener: OnPageListener?) {
        this.onPageListener = onPageListener
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        calculatePageCompleted()
    }

    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(newX, newY, oldX, oldY)
        calculatePageCompleted()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val returnValue: Boolean
        // Works on a copy so the caller's event keeps its coordinates; only the copy is passed to
        // the WebView.
        val e = MotionEvent.obtain(event)
        val action = MotionEvent.ACTION_MASK and event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0f
        }
        // The raw y is used for deltas, while the offset is applied only to the copy.
        val eventY = event.y.toInt()
        e.offsetLocation(0f, mNestedOffsetY)
        when (action) {
            MotionEvent.ACTION_CANCEL , MotionEvent.ACTION_UP -> {
                returnValue = super.onTouchEvent(e)
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_DOWN -> {
                returnValue = super.onTouchEvent(e)
                mLastY = eventY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: going from y 500 to 480 gives 20.
                var deltaY = mLastY - eventY
                mLastY = eventY
                // NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset, ViewCompat.TYPE_TOUCH)) {
                    // The parent took part of the delta first, for example 8 of 20, leaving 12.
                    // Because the parent's scroll moved this view, the copy, the running offset
                    // and mLastY are shifted by the same amount, so the next delta is measured
                    // from the view's new position.
                    deltaY -= mScrollConsumed[1]
                    e.offsetLocation(0f, -mScrollOffset[1].toFloat())
                    mNestedOffsetY += mScrollOffset[1].toFloat()
                    mLastY -= mScrollOffset[1]
                }
                // NestedScroll
                if (dispatchNestedScroll(0, mScrollOffset[1], 0, deltaY, mScrollOffset, ViewCompat.TYPE_TOUCH)) {
                    // Same correction after the parent handles what the WebView left over.
                    e.offsetLocation(0f, mScrollOffset[1].toFloat())
                    mNestedOffsetY += mScrollOffset[1].toFloat()
                    mLastY -= mScrollOffset[1]
                }
                returnValue = super.onTouchEvent(e)
            }
            else -> returnValue = super.onTouchEvent(e)
        }
        return returnValue
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        mChildHelper.isNestedScrollingEnabled = enabled
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mChildHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        mChildHelper.stopNestedScroll(type)
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return mChildHelper.hasNestedScrollingParent(type)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    private fun calculatePageCompleted() {
        onPageListener?.let {
            // contentHeight is in CSS pixels, so multiplying by density gives view pixels: 1000 at
            // density 2 gives 2000.
            val pageHeight = floor(contentHeight * resources.displayMetrics.density)
            // Allows 10 pixels of slack: with pageHeight 2000 and a view 800 tall, the callback
            // fires once scrollY reaches 1190. A zero height means no content has been measured
            // yet, so nothing fires.
            if (pageHeight > 0 && !determinate && scrollY + measuredHeight >= (pageHeight - 10)) {
                determinate = true
                it.onCompleted()
            }
        }
    }

    interface OnPageListener {
        fun onCompleted()
    }
}
