/*
 * Covers how the app starts for a user: the splash handing over to MainActivity, landing or home
 * depending on the stored session, the version check against the backend, an expired token and the
 * landing tutorial. Each test starts the shared backend and sets state through testsupport helpers
 * such as storeSession and reseed. It then launches MainActivity with launchMain and reads its
 * navigation destination, and afterwards the activity is closed and the backend stopped. Version
 * and session outcomes are read back from the preferences file named after the package.
 */
package com.quarotec.client.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarotec.client.R
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.closeMain
import testsupport.destination
import testsupport.launchMain
import testsupport.reseed
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText
import java.time.Duration

/** The start, the version check, an expired session, and landing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private var backend = testsupport.backend

    @Before fun start() = backend.start()

    @After fun stop() { closeMain(); backend.stop() }

    /**
     * Mode 0 is private. The keys read here are skippedVersion, token and userId.
     */
    private fun prefs() = org.robolectric.RuntimeEnvironment.getApplication().let { it.getSharedPreferences(it.packageName, 0) }

    @Test
    fun `the splash hands over to MainActivity, which shows landing when logged out and home with a session`() {
        storeSession(null)
        // Points RetrofitClient at the test backend before any activity starts.
        app.retrofit.RetrofitClient.baseUrl = testsupport.API_URL
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances main-looper time by 1100 ms so that the splash's delayed start of MainActivity
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The same launch without and then with a stored session ends on landing and then home.
        // closeMain between them makes the second launch a fresh activity.
        assertEquals("landingFragment", launchMain().destination())
        closeMain()
        storeSession("user@example.com")
        assertEquals("homeFragment", launchMain().destination())
    }

    private fun withVersions(latest: String, minimum: String) {
        // Rewrites the app_version entry of the seed data with the given latest and minimum
        // versions.
        backend = reseed(backend) { it.getJSONObject("app_version").put("latest", latest).put("minimum", minimum) }
    }

    @Test
    fun `a newer version is offered, skipping stores it, and a forced one cannot be skipped`() {
        // With latest 2.0.0 above minimum 1.0.0 the offer can be skipped. Skip stores 2.0.0 under
        // skippedVersion and closes the dialog.
        withVersions("2.0.0", "1.0.0")
        launchMain()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.window!!.decorView.withText<MaterialButton>("Skip").performClick()
        settle()
        assertEquals("2.0.0", prefs().getString("skippedVersion", null))
        assertFalse(dialog.isShowing)

        closeMain()
        // With the minimum raised to 2.0.0, the dialog shows even though 2.0.0 was skipped, and it
        // cannot be cancelled.
        withVersions("2.1.0", "2.0.0")
        launchMain()
        val forced = ShadowDialog.getLatestDialog()
        assertEquals(true, forced.isShowing)
        assertEquals(false, shadowOf(forced).isCancelable)
    }

    @Test
    fun `an expired session on a call leads to landing, which clears it`() {
        // Launching with the token "expired" ends on landing, and both token and userId are
        // removed from the preferences.
        storeSession("user@example.com", token = "expired")
        val main = launchMain()
        assertEquals("landingFragment", main.destination())
        assertNull(prefs().getString("token", null))
        assertNull(prefs().getString("userId", null))
    }

    @Test
    fun `landing shows the tutorial pages, and its sign-in button leads to sign in`() {
        storeSession(null)
        val main = launchMain()
        val decor = main.window.decorView
        decor.withText<TextView>("Photograph")
        decor.withText<TextView>("Take photos of your item.")
        // The tutorial pager is the only RecyclerView in the window. Scrolling to position 2
        // brings up the third page's caption.
        decor.views().filterIsInstance<RecyclerView>().single().scrollToPosition(2)
        settle()
        decor.withText<TextView>(main.getString(R.string.tut_3_caption))
        main.window.decorView.withText<MaterialButton>("Sign in").performClick()
        settle()
        assertEquals("signInFragment", main.destination())
    }
}
