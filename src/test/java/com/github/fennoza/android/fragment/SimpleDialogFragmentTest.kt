/*
 * Shows SimpleDialogFragment on TestHostActivity and checks which views its parameters fill or
 * hide and what its buttons do. The parameters come either as a Params object or as named
 * constructor arguments, including the fragment manager that show() uses. The main looper must be
 * idled after showing before the dialog's view exists.
 */
package com.github.fennoza.android.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.fennoza.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleDialogFragmentTest {
    private val activity = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()

    /**
     * show() commits the fragment asynchronously. Idling the main looper runs the transaction so
     * that requireView does not throw.
     */
    private fun show(dialog: SimpleDialogFragment): View {
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.requireView()
    }

    @Test
    fun `shows its texts and buttons, and a button runs its listener then closes the dialog`() {
        var clicked = 0
        val dialog = SimpleDialogFragment(SimpleDialogFragment.Params(
            title = "Request sent", message = "We <b>check</b> it soon",
            firstButtonText = "OK", firstButtonListener = View.OnClickListener { clicked++ },
            secondButtonText = "Later", manager = activity.supportFragmentManager
        ))
        val view = show(dialog)
        assertEquals("Request sent", view.findViewById<TextView>(R.id.text_1)!!.text.toString())
        // The message is read as HTML: the b tags are consumed and only the plain text is left.
        assertEquals("We check it soon", view.findViewById<TextView>(R.id.text_2)!!.text.toString())
        assertEquals("OK", view.findViewById<TextView>(R.id.button_1)!!.text.toString())
        assertEquals("Later", view.findViewById<TextView>(R.id.button_2)!!.text.toString())
        // No third button text and no image were given, so both of those views are gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_3)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.image)!!.visibility)
        // With these parameters the dialog is not dismissible.
        assertFalse(dialog.dismissible)

        // The click runs the listener once and then removes the fragment. After the looper drains,
        // nothing is left under the tag "SimpleDialogFragment".
        view.findViewById<View>(R.id.button_1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicked)
        assertNull(activity.supportFragmentManager.findFragmentByTag("SimpleDialogFragment"))
    }

    @Test
    fun `missing texts hide their views`() {
        // Given only a message, the title and first button are hidden and the message is shown.
        val view = show(SimpleDialogFragment(message = "Only a message", manager = activity.supportFragmentManager))
        assertEquals(View.GONE, view.findViewById<View>(R.id.text_1)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.button_1)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.text_2)!!.visibility)
    }
}
