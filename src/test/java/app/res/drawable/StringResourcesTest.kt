/*
 * Checks getStringResource: a server message is looked up by name as a string resource, and an
 * unknown message, a null message or a null context each give null.
 */
package app.res.drawable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Server error messages are looked up as string resources by name; unknown or missing ones give null. */
@RunWith(RobolectricTestRunner::class)
class StringResourcesTest {

    @Test
    fun `a message finds the string named after it, other messages find none`() {
        val context = RuntimeEnvironment.getApplication()
        // Messages with spaces, a hyphen and capitals still resolve, and what comes back is the
        // resource's text, not the message itself.
        assertEquals("Log out", getStringResource(context, "Confirm Logout", "test"))
        assertEquals("Passwords do not match", getStringResource(context, "Not-Match", "test"))
        assertNull(getStringResource(context, "No such message here", "test"))
        assertNull(getStringResource(context, null, "test"))
        assertNull(getStringResource(null, "Confirm logout", "test"))
    }
}
