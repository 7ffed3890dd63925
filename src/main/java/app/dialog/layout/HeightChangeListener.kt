/*
 * Calls the listener with the view on each global layout pass where its measured height differs
 * from the last one seen and both dimensions are positive. The first pass that repeats the
 * recorded height unregisters this listener from the view's tree observer.
 */
package app.dialog.layout

import android.view.View
import android.view.ViewTreeObserver

class HeightChangeListener(private val view: View,
                           private val listener: (View)->Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastHeight: Int? = null
    
    override fun onGlobalLayout() {
        if (lastHeight != null && lastHeight == view.measuredHeight) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }
        
        if (view.measuredWidth > 0 && view.measuredHeight > 0 && (lastHeight == null || lastHeight != view.measuredHeight)) {
            lastHeight = view.measuredHeight
            listener(view)
        }
    }
}
