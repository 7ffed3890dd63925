/*
 * ListView that, when its layout height is WRAP_CONTENT, measures itself tall enough to hold every
 * item rather than a scrolling window of them.
 */
package com.github.fennoza.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

class FullHeightListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.listViewStyle,
    defStyleRes: Int = 0
) : ListView(context, attrs, defStyleAttr, defStyleRes) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Integer.MAX_VALUE shr 2 is 536870911, which fits in the size bits below a MeasureSpec's
        // two mode bits; AT_MOST lets ListView add up its children's heights up to that bound.
        super.onMeasure(
            widthMeasureSpec,
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Measure with a very large AT_MOST height so every item is laid out.
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
            } else {
                // Fixed or MATCH_PARENT heights keep the parent's spec, so the list measures and
                // scrolls as a normal ListView.
                heightMeasureSpec
            }
        )
    }
}
