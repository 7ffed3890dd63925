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

        // Uses children that are currently laid out, not adapter positions. Each divider is drawn
        // below child `current`, and -1 stands for the one above the first child. For example, 5
        // children with both flags false gives 0..3, drawBeforeFirst adds -1, and drawAfterLast
        // adds 4.
        val start = if (drawBeforeFirst == true) -1 else 0
        val stop = childCount - (if (drawAfterLast == true) 1 else 2)

        // With no children, nothing is drawn.
        for (current in start..stop) {
            val child = parent.getChildAt(maxOf(current, 0)) ?: break
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin, or ends above the first child's
            // top margin, and is divider.intrinsicHeight tall.
            val top = if (current < 0) child.top - params.topMargin - divider.intrinsicHeight
                else child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
