/*
 * Pins a progress circle at the bottom centre and drives it from touch. Interception claims a
 * gesture only when no content child can scroll further down; onTouchEvent then moves the circle
 * up with the finger and, on release, either refreshes or animates the circle back. isRefreshing
 * is the state these steps share: it shows, raises and spins the circle, and while it is true,
 * touches pass through.
 */
package com.github.fennoza.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.binding.list.CircularProgressDrawable
import app.binding.list.OvalBackgroundView
import app.binding.list.ReversedRefreshAnimation

/**
 * Swipe-to-refresh from the bottom ("load more"): when its content can't scroll further down, dragging
 * up past a threshold shows the progress circle at the bottom and calls the refresh listener.
 */
class SwipeRefreshReversedLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private val density = resources.displayMetrics.density
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * A pull must exceed 64 dp to refresh; at density 2 that is 128 px, and the circle follows the
     * finger at most 1.5 times that, 192 px up.
     */
    private val triggerDistance = 64 * density
    private val progress = CircularProgressDrawable(context, this)
    private val circle = OvalBackgroundView(context, 0xFFFAFAFA.toInt(), 20 * density).apply {
        setImageDrawable(progress)
        visibility = View.GONE
    }
    private var listener: OnRefreshListener? = null
    private var downY = 0f
    private var pulling = false

    init {
        val size = (40 * density).toInt()
        addView(circle, LayoutParams(size, size, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    var isRefreshing = false
        set(value) {
            field = value
            // While refreshing, the circle rests half the trigger distance above the bottom, 64 px
            // at density 2.
            circle.translationY = if (value) -triggerDistance / 2 else 0f
            circle.visibility = if (value) View.VISIBLE else View.GONE
            if (value) progress.start() else progress.stop()
        }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun setProgressBackgroundColorSchemeColor(color: Int) = circle.setBackgroundColor(color)

    fun setColorSchemeColors(vararg colors: Int) {
        colors.copyInto(progress.colors, endIndex = minOf(colors.size, progress.colors.size))
    }

    /**
     * The circle is skipped so that only content counts; while any child can still scroll down,
     * the gesture stays with that child.
     */
    private fun canScrollDown() = (0 until childCount).any { getChildAt(it) !== circle && getChildAt(it).canScrollVertically(1) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || isRefreshing || canScrollDown()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            // A pull starts only once the finger has risen more than the touch slop above the
            // point where it went down.
            MotionEvent.ACTION_MOVE -> pulling = downY - ev.y > touchSlop
        }
        return pulling
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || isRefreshing) return super.onTouchEvent(ev)
        val pulled = downY - ev.y
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> if (pulling) {
                circle.visibility = View.VISIBLE
                circle.translationY = -minOf(pulled, triggerDistance * 1.5f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pulling) {
                pulling = false
                // Only a release past the threshold refreshes; a cancel, or a shorter pull,
                // animates the circle back over 200 ms instead.
                if (pulled > triggerDistance && ev.actionMasked == MotionEvent.ACTION_UP) {
                    isRefreshing = true
                    listener?.onRefresh()
                } else {
                    circle.startAnimation(ReversedRefreshAnimation(this).apply { duration = 200 })
                }
            }
        }
        return true
    }

    companion object {
        /** One frame of the indicator's return to its resting place below the content. */
        @JvmStatic
        fun b(layout: SwipeRefreshReversedLayout, interpolatedTime: Float) {
            // Multiplying the current offset by 1 - t on each frame compounds, so the circle slows
            // to 0 at t = 1; it is then hidden unless a refresh has started.
            layout.circle.translationY *= 1 - interpolatedTime
            if (interpolatedTime >= 1f && !layout.isRefreshing) layout.circle.visibility = View.GONE
        }
    }
}
