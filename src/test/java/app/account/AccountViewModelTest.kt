/*
 * Runs AccountViewModel under Robolectric against the shared test backend and checks
 * SharedPreferences, both services' token fields, LiveData values and push tags. Before any test,
 * the class hooks start the backend, point RetrofitClient at it and initialise AppRequest as the
 * client app; after all tests they stop the backend. Before each test the backend is reset and the
 * preferences are wiped, so every test starts logged out.
 */
package app.account

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.retrofit.RetrofitClient
import com.onesignal.OneSignal
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.CommonRetrofitService
import com.quarotec.common.retrofit.enums.App
import com.quarotec.common.retrofit.enums.ErrorId
import com.quarotec.common.retrofit.request.AppRequest
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.API_URL
import testsupport.backend
import testsupport.idleUntil

/** The session AccountViewModel keeps in SharedPreferences: restored at start, stored on login, cleared on failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun start() {
            backend.start()
            RetrofitClient.baseUrl = API_URL
            AppRequest.init(App.CLIENT, "1.0.0")
        }

        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Read again on each use, in private mode, from the file named after the package; the
     * assertions read the session there, so the view model must store it in this same file.
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)

    private fun tags(): JSONObject {
        var tags: JSONObject? = null
        // Relies on the tags callback running before getTags returns; otherwise tags is still null
        // and the !! throws.
        OneSignal.getTags { tags = it }
        return tags!!
    }

    @Before
    fun reset() {
        backend.reset()
        // commit rather than apply, so that the wipe is on disk before the test body runs.
        prefs.edit().clear().commit()
    }

    @Test
    fun `a stored session is restored into every service, and none means logged out`() {
        assertFalse(AccountViewModel(app, SavedStateHandle()).loggedIn.value!!)
        // A token issued by the backend for this user, so it is one the backend accepts, stored
        // with the user id as a session.
        prefs.edit().putString("token", backend.tokenFor("user@example.com")).putString("userId", "1").commit()
        val model = AccountViewModel(app, SavedStateHandle())
        assertTrue(model.loggedIn.value!!)
        assertEquals(prefs.getString("token", null), CommonRetrofitService.token)
        assertEquals(prefs.getString("token", null), ClientRetrofitService.token)
    }

    @Test
    fun `login stores the token, the user id and the push tag`() {
        val model = AccountViewModel(app, SavedStateHandle())
        var done = false
        // login returns LiveData; the observer only raises a flag, which idleUntil takes as its
        // stop condition.
        model.login("user@example.com", "password123").observeForever { done = true }
        idleUntil { done }
        assertEquals("1", prefs.getString("userId", null))
        assertEquals(ClientRetrofitService.token, prefs.getString("token", null))
        assertEquals("user@example.com", model.user.value!!.email)
        assertTrue(model.loggedIn.value!!)
        assertEquals("1", tags().getString("userId"))
    }

    @Test
    fun `a failed login clears the stored session and reports the server's error`() {
        // A stale session is stored first, so the test can show that a failed login removes it.
        prefs.edit().putString("token", "old").putString("userId", "1").commit()
        val model = AccountViewModel(app, SavedStateHandle())
        model.login("user@example.com", "wrong-password")
        idleUntil { model.errors.value != null }
        assertEquals(ErrorId.INVALID_LOGIN_PASSWORD, model.errors.value!!.id)
        assertNull(prefs.getString("token", null))
        assertNull(prefs.getString("userId", null))
        assertFalse(model.loggedIn.value!!)
    }
}
