package com.quarotec.client.activity

import android.os.Looper
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.destination
import testsupport.launchMain
import testsupport.settle
import testsupport.storeSession
import testsupport.withText
import java.time.Duration

/** J1 and J4: the start, and landing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private var backend = testsupport.backend

    @Before fun start() = backend.start()

    @After fun stop() = backend.stop()

    private fun prefs() = org.robolectric.RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, 0) }

    @Test
    fun `the splash hands over to MainActivity, which shows landing when logged out and home with a session`() {
        storeSession(null)
        testsupport.hostSetup()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals("landingFragment", launchMain().destination())
        storeSession("user@example.com")
        assertEquals("homeFragment", launchMain().destination())
    }

    @Test
    fun `landing's sign-in button leads to sign in`() {
        storeSession(null)
        val main = launchMain()
        main.window.decorView.withText<MaterialButton>("Sign in").performClick()
        settle()
        assertEquals("signInFragment", main.destination())
    }
}
