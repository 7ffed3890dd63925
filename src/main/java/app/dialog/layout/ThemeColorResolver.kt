package app.dialog.layout

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

object ThemeColorResolver {

    /**
     * Resolves a color. If [themeAttrId] is given, the color is read from that theme attribute;
     * when it yields 0 and [fallbackColor] is given, the result of [fallbackColor] is returned
     * instead. Otherwise [colorResId] (or 0 when not given) is resolved.
     */
    @ColorInt
    fun resolveColor(context: Context, @ColorRes colorResId: Int? = null,
                     @AttrRes themeAttrId: Int? = null, fallbackColor: (()->Int)? = null): Int {
        return if (themeAttrId != null)
            context.theme.obtainStyledAttributes(intArrayOf(themeAttrId)).run {
                try {
                    // A theme color of 0 counts as missing; with no fallback the result is 0.
                    getColor(0, 0).takeIf {it != 0} ?: fallbackColor?.invoke() ?: 0
                } finally {
                    // Recycled even when reading the attribute throws.
                    recycle()
                }
            }
        else
            androidx.core.content.ContextCompat.getColor(context, colorResId ?: 0)
    }
}
