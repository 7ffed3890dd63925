/*
 * Checks two layout rules of BindingAdapters under Robolectric: where list dividers are drawn
 * around RecyclerView rows, depending on the before-first and after-last flags, and that a bound
 * height is turned from dp into pixels. The divider helper builds a real RecyclerView whose
 * divider Drawable records where it is drawn. It then measures, lays out and draws the list onto a
 * bitmap and returns those pixel tops, so the assertions compare plain positions.
 */
package app.binding.list

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The binding adapters' layout rules: dividers only where asked, heights in dp. */
@RunWith(RobolectricTestRunner::class)
class ListLayoutTest {

    /**
     * Robolectric's application context, used by every view the tests build.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The tops of the 2 px dividers drawn over three 10 px rows. */
    private fun dividerTops(drawBeforeFirst: Boolean?, drawAfterLast: Boolean?): List<Int> {
        // Filled by the divider's draw calls in drawing order, one entry for each divider painted.
        val tops = mutableListOf<Int>()
        // Only getIntrinsicHeight and draw matter here. The expected tops below rest on the height
        // of 2, and draw records bounds.top, which is set just before each divider is drawn.
        val divider = object : Drawable() {
            override fun getIntrinsicHeight() = 2
            override fun draw(canvas: Canvas) { tops += bounds.top }
            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}
            @Suppress("OVERRIDE_DEPRECATION")
            override fun getOpacity() = PixelFormat.OPAQUE
        }
        // Three rows, each a plain View 10 px tall at full width, so with no offsets the rows sit
        // at tops 0, 10 and 20.
        val rows = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val view = RecyclerView(context)
        // drawAfterLast is passed before drawBeforeFirst, the reverse of this helper's own
        // parameter order, so keep that mapping if either signature changes.
        BindingAdapters.setupRecyclerView(view, LinearLayoutManager(context), null, divider, drawAfterLast, drawBeforeFirst, rows, null, null, null)
        // Measuring and laying out at 100 by 100 creates all three rows. Drawing onto a
        // bitmap-backed canvas runs the decorations, and that is when tops fills.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        view.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        return tops
    }

    @Test
    fun `dividers go between rows, and before the first or after the last only when asked`() {
        // With both flags null, only the two gaps between rows get a divider, at 10 and 20, the
        // bottom edges of the first two rows. Null therefore counts as not asked.
        assertEquals(listOf(10, 20), dividerTops(null, null))
        // The leading divider is drawn at 0 and moves the first row down to 2 to 12. The next rows
        // follow at 12 and 22 with no gap between them, so the dividers drawn at the row bottoms
        // land at 12 and 22.
        assertEquals(listOf(0, 12, 22), dividerTops(drawBeforeFirst = true, drawAfterLast = false))
        // The rows stay at 0, 10 and 20, and a third divider is drawn at the last row's bottom
        // edge, 30.
        assertEquals(listOf(10, 20, 30), dividerTops(drawBeforeFirst = false, drawAfterLast = true))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun `a bound height is in dp`() {
        val view = View(context)
        // Adding the view to a FrameLayout gives it layout params for the adapter to change.
        FrameLayout(context).addView(view, 0, 0)
        BindingAdapters.bindVisibilityAndHeight(view, "shown", 40)
        // At xhdpi the density is 2, so 40 dp becomes 80 px.
        assertEquals(80, view.layoutParams.height)
    }
}
