/*
 * Calls the listener with the view on each global layout pass where its measured width changes
 * while both dimensions are positive. The first pass that repeats the recorded width unregisters
 * this listener from the view's tree observer.
 */
package app.dialog.layout

import android.view.View
import android.view.ViewTreeObserver

class WidthChangeListener(private val view: View,
                          private val listener: (View)->Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastWidth: Int? = null

    override fun onGlobalLayout() {
        if (lastWidth != null && lastWidth == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        if (view.measuredWidth > 0 && view.measuredHeight > 0 &&
                (lastWidth == null || lastWidth != view.measuredWidth)) {
            lastWidth = view.measuredWidth
            listener(view)
        }
    }
}
