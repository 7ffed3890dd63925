/*
 * Checks that OneSignal pushes reach what MainApplication registers. Opening a push about a check
 * request reloads the lists and details that show it, receiving one starts MainActivity in a new
 * task, and a push without data changes nothing. The userId tag is removed when the user leaves
 * for landing and set again on sign-in. Helpers build pushes in the backend's format, complete a
 * request through the backend's HTTP API under the checker's token, and read request statuses out
 * of the adapter on screen. Each assertion therefore compares the screen with a change made behind
 * its back.
 */
package com.quarotec.client.application

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.list.BindingListAdapter
import com.google.android.material.button.MaterialButton
import com.onesignal.OSNotification
import com.onesignal.OneSignal
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.quarotec.client.fragment.check.ChecksFragment
import com.quarotec.common.retrofit.enums.RequestStatus
import com.quarotec.common.retrofit.model.CheckRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.API_URL
import testsupport.account
import testsupport.backend
import testsupport.closeMain
import testsupport.destination
import testsupport.launchMain
import testsupport.settle
import testsupport.storeSession
import testsupport.withText

/** Pushes reach the handlers MainApplication registers; the userId tag follows the session. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Every test starts from reset backend data and a stored session for the user account, so
     * request 1 begins pending.
     */
    @Before fun start() { backend.start(); backend.reset(); storeSession("user@example.com") }

    @After fun stop() { closeMain(); backend.stop() }

    /**
     * A getter, so it always returns the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The tags are taken from the callback passed to getTags. If that callback has not run by the
     * time the call returns, an empty object comes back.
     */
    private fun tags(): JSONObject { var tags = JSONObject(); OneSignal.getTags { tags = it }; return tags }

    /** A push as the backend would send it when request [id] changes. */
    private fun push(id: Int, data: Boolean = true) =
        OSNotification(id, if (data) JSONObject().put("type", "check_request").put("check_request_id", id) else null)

    /** The checker completes request [id] elsewhere, on the backend. */
    private fun completeElsewhere(id: Int) = OkHttpClient().newCall(Request.Builder().url("${API_URL}check-request/$id")
        .header("Authorization", "Bearer " + backend.tokenFor("checker@example.com"))
        .patch("""{"status":"checker_check_completed","result":"real","checker_check_summary":"Genuine."}""".toRequestBody("application/json".toMediaType()))
        .build()).execute().use { assertTrue(it.isSuccessful) }


    /** The requests the list on screen holds (its adapter's rows), by id. */
    @Suppress("UNCHECKED_CAST")
    private fun MainActivity.listed() = (findViewById<RecyclerView>(R.id.list_requests)!!.adapter as BindingListAdapter<CheckRequest>)
        .items.associate { it.id to it.status }

    /**
     * Request 1 is completed on the backend first, so the list can only show it completed if
     * opening the push made the screen reload.
     */
    @Test
    fun `an opened push reloads my requests, a received one starts MainActivity, and the userId tag follows the session`() {
        val main = launchMain()
        // After launch with a session, the userId tag holds "1".
        assertEquals("1", tags().getString("userId"))
        main.navController.navigate(R.id.requestsFragment); settle()
        assertEquals(RequestStatus.CHECKER_CHECK_PENDING, main.listed()[1])

        completeElsewhere(1)
        assertTrue(OneSignal.open(push(1))); settle()
        assertEquals(RequestStatus.CHECKER_CHECK_COMPLETED, main.listed()[1])

        // Delivering the same push starts MainActivity. The and-mask isolates
        // FLAG_ACTIVITY_NEW_TASK from any other flags set.
        assertTrue(OneSignal.deliver(push(1)))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // The global action to landing removes the userId tag. Signing in through the form then
        // sets it back to "1".
        main.navController.navigate(R.id.action_global_nav_graph_landing); settle()
        assertFalse(tags().has("userId"))
        main.window.decorView.withText<MaterialButton>("Sign in").performClick(); settle()
        main.findViewById<TextView>(R.id.text_email)!!.text = "user@example.com"
        main.findViewById<TextView>(R.id.text_password)!!.text = "password123"
        main.window.decorView.withText<MaterialButton>("Sign in").performClick(); settle()
        assertEquals("homeFragment", main.destination())
        assertEquals("1", tags().getString("userId"))
    }

    @Test
    fun `an opened push reloads the request shown and the checker's queue, one without data does nothing, and a screen left stops listening`() {
        val main = launchMain()
        main.navController.navigate(R.id.requestsFragment); settle()
        // Setting requestEvent to request 1, as a tap on its row would, decides which request the
        // details screen opens.
        main.account().requestEvent.value = main.account().requests.value!!.first { it.id == 1 } // as a tap on its row
        main.navController.navigate(R.id.action_requestsFragment_to_requestDetailsFragment); settle()
        // Going to the log and back brings the details screen back, so the pushes below reach a
        // screen that has been shown twice.
        main.findViewById<TextView>(R.id.text_end)!!.performClick(); settle() // its log, and back
        main.onBackPressed(); settle()
        assertEquals("requestDetailsFragment", main.destination())

        completeElsewhere(1)
        // Both calls report true, yet the details still show "pending" and no activity is started,
        // because neither push carries data.
        assertTrue(OneSignal.open(push(1, data = false)) && OneSignal.deliver(push(1, data = false))); settle()
        main.window.decorView.withText<TextView>("pending")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // With data, the details reload and show "real", the result completeElsewhere stored.
        OneSignal.open(push(1)); settle()
        main.window.decorView.withText<TextView>("real")

        // Two backs return home. pendingListeners is then empty, so the screens that were left
        // took away what they had registered.
        main.onBackPressed(); settle()
        main.onBackPressed(); settle()
        assertEquals("homeFragment", main.destination())
        assertTrue((app as MainApplication).pendingListeners.isEmpty())
        assertTrue(OneSignal.open(push(1))); settle() // no screen listens now (the details one was made twice): nothing fails

        closeMain()
        backend.reset()
        storeSession("checker@example.com")
        // The queue's tab is a static shared across screens, so it is set to the pending tab
        // before the checker's activity starts.
        ChecksFragment.status.value = RequestStatus.CHECKER_CHECK_PENDING
        val checker = launchMain()
        checker.navController.navigate(R.id.profileFragment); settle()
        checker.navController.navigate(R.id.action_profileFragment_to_checksFragment); settle()
        // Request 1 appears in the checker's pending queue. After it is completed and the push is
        // opened, the reloaded queue no longer lists it.
        assertTrue(1 in checker.listed())
        completeElsewhere(1)
        OneSignal.open(push(1)); settle()
        assertFalse(1 in checker.listed())
    }
}
