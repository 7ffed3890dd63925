// Stand-in for the Carbon UI library's widgets (com.github.ZieIony:Carbon, served by no registry here).
// The app's bindings, layouts and fragments use them only through the Android widget members, so each
// is the plain Android widget under Carbon's name, with the constructors layout inflation calls.
package carbon.widget

import android.content.Context
import android.util.AttributeSet

class FrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.FrameLayout(context, attrs)

class ImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.ImageView(context, attrs)

class LinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.LinearLayout(context, attrs)

class TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.TextView(context, attrs)
