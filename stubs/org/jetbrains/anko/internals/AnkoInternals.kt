// Stand-in for Anko's AnkoInternals (org.jetbrains.anko:anko-commons 0.10.x): served by no registry here.
// Only applyRecursively, the one member the app calls.
package org.jetbrains.anko.internals

import android.view.View
import android.view.ViewGroup

object AnkoInternals {
    /** Applies [style] to [v] and to every view below it; returns [v]. */
    @JvmStatic
    fun <T : View> applyRecursively(v: T, style: (View) -> Unit): T {
        fun apply(view: View) {
            style(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) apply(view.getChildAt(i))
        }
        apply(v)
        return v
    }
}
