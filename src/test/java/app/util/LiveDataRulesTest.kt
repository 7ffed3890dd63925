/*
 * Tests two LiveData extension helpers, setValueUnlessEqual and observeOnce, and repeats the
 * string-resource lookup with other messages. Each LiveData test observes through one lifecycle
 * owner held at RESUMED and collects the delivered values in a list, so the assertions compare
 * exactly what an observer received.
 */
package app.util

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import org.robolectric.RuntimeEnvironment
import app.res.drawable.getStringResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The LiveData helpers' rules, and the lookup of server messages as string resources. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveDataRulesTest {

    /**
     * Set to RESUMED from the start, so observers registered with this owner are active at once
     * and receive each value as it is set.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun `setValueUnlessEqual notifies only for a different value, and null never replaces null`() {
        val data = MutableLiveData<String?>()
        val seen = mutableListOf<String?>()
        data.observe(owner) { seen += it }
        // Trace: the first null equals the unset value and is skipped, "a" is delivered, and a
        // separate String equal to "a" is skipped, so equality counts, not identity. Then "b" is
        // delivered, and null is delivered because it differs from "b".
        data.setValueUnlessEqual(null)
        data.setValueUnlessEqual("a")
        data.setValueUnlessEqual(String(charArrayOf('a')))
        data.setValueUnlessEqual("b")
        data.setValueUnlessEqual(null)
        assertEquals(listOf("a", "b", null), seen)
    }

    @Test
    fun `observeOnce delivers one value and then stops observing`() {
        val data = MutableLiveData(1)
        val seen = mutableListOf<Int>()
        // The LiveData already holds 1, so the observer fires as it registers and then removes
        // itself. Setting 2 afterwards reaches nobody, and no observers are left.
        data.observeOnce(owner) { seen += it }
        data.value = 2
        assertEquals(listOf(1), seen)
        assertEquals(false, data.hasObservers())
    }

    @Test
    fun `a server message is looked up as a string resource by its name`() {
        val context = RuntimeEnvironment.getApplication()
        // Each message resolves to its resource's own wording, which can be longer than the
        // message.
        assertEquals("Invalid discount code", getStringResource(context, "Invalid discount", "test"))
        assertEquals("Required field", getStringResource(context, "Required-Field", "test"))
        assertNull(getStringResource(context, "No such message at all", "test"))
    }
}
