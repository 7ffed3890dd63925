package app.binding.list

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * DividerItemDecoration draws dividers between items
 *
 * @param divider The divider to use (Drawable)
 */
class DividerItemDecoration(val drawBeforeFirst: Boolean?,
                            recyclerview: RecyclerView,
                            val divider: Drawable,
                            val drawAfterLast: Boolean?) : RecyclerView.ItemDecoration() {

    /**
     * Draws the divider just below each child in start..stop, between the padding edges of parent.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight

        val childCount = parent.childCount

        // Uses children that are currently laid out, not adapter positions. For example, 5
        // children with both flags false gives 0..4. drawAfterLast gives 1..4, and drawBeforeFirst
        // gives 0..3.
        val start = if (drawAfterLast == true) 1 else 0
        val stop = childCount - (if (drawBeforeFirst == true) 2 else 1)

        // With no children, stop is -1 or lower, so nothing is drawn.
        for (current in start..stop) {
            val child = parent.getChildAt(current)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is divider.intrinsicHeight
            // tall.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
