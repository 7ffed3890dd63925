/*
 * Tests the user's request list, its status filters and paging, a request's details and its log
 * under Robolectric against the test backend. The list's rows are read by their "Ref. " texts, and
 * a row is tapped through its first clickable ancestor. Refresh and paging listeners are invoked
 * directly and then settled or waited for. Two tests replace the seeded data with reseed, which
 * hands back the backend used from then on, so later calls go to the new instance.
 */
package com.quarotec.client.fragment.requests

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.util.ReflectionHelpers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.closeMain
import testsupport.destination
import testsupport.fragment
import testsupport.idleUntil
import testsupport.launchMain
import testsupport.reseed
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText

/** My requests with their filters and paging, a request's details and its log. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class RequestsTest {

    /**
     * Held in a var because reseed returns a new backend, and the teardown must stop that one.
     */
    private var backend = testsupport.backend

    /**
     * Reset runs before the session is stored, so every test starts from the same seeded rows with
     * the user signed in.
     */
    @Before fun start() { backend.start(); backend.reset(); storeSession("user@example.com") }

    @After fun stop() { closeMain(); backend.stop() }

    /**
     * Opens home first, then navigates straight to the requests list.
     */
    private fun openRequests() = launchMain().also { it.navController.navigate(R.id.requestsFragment); settle() }

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.list_requests)!!

    /** The sids shown in the list's rows. */
    private fun MainActivity.sids() = list().views().filterIsInstance<TextView>()
        .map { it.text.toString() }.filter { it.startsWith("Ref. ") }.toList()

    /**
     * Climbs from the reference text to the first ancestor with a click listener, the view the
     * row's tap is bound to.
     */
    private fun MainActivity.rowOf(sid: String): View {
        var v: View = list().withText<TextView>("Ref. $sid")
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    @Test
    fun `my requests list the user's requests, and the filters narrow them`() {
        val main = openRequests()
        // The user's three seeded requests are listed in this order.
        assertEquals(listOf("Ref. QX7K2M9A", "Ref. PB4N8W2C", "Ref. LM3T6R5D"), main.sids())
        main.window.decorView.withText<MaterialButton>("Checking").performClick(); settle()
        // The Checking filter keeps the first two and the Completed filter keeps only the third.
        assertEquals(listOf("Ref. QX7K2M9A", "Ref. PB4N8W2C"), main.sids())
        main.window.decorView.withText<MaterialButton>("Completed").performClick(); settle()
        assertEquals(listOf("Ref. LM3T6R5D"), main.sids())
    }

    @Test
    fun `a request's details show it, a photo opens the viewer, the enquiry composes an e-mail, the log lists its entries`() {
        val main = openRequests()
        main.rowOf("LM3T6R5D").performClick(); settle()
        assertEquals("requestDetailsFragment", main.destination())
        val root = main.window.decorView
        listOf("Ref. LM3T6R5D", "real", "Alpha", "Wallet").forEach { root.withText<TextView>(it) }
        // Photos are the shown clickable views with an Int tag, and their count must match request
        // 3's image list.
        val photos = root.views().filter { it.tag is Int && it.hasOnClickListeners() && it.isShown }.toList()
        assertEquals((backend.checkRequest(3)!!["product_check_request_image"] as List<*>).size, photos.size)
        photos[0].performClick(); settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // A pull reloads the request: the indicator shows until it is back
        val swipe = main.findViewById<View>(R.id.nav_host_fragment)!!.views().filterIsInstance<SwipeRefreshLayout>().first()
        // The listener is read by reflection and called directly, as a pull would call it.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        assertTrue(swipe.isRefreshing)
        // The refresh flag is set at once and cleared when the reload returns, so the test waits
        // for it to clear.
        idleUntil { !swipe.isRefreshing }
        root.withText<TextView>("Ref. LM3T6R5D")

        root.withText<MaterialButton>("Enquiry").performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The enquiry e-mail carries the request's reference.
        assertTrue(mail.data.toString().contains("LM3T6R5D"))

        // Tapping text_end opens the log.
        main.findViewById<TextView>(R.id.text_end)!!.performClick(); settle()
        assertEquals("requestLogsFragment", main.destination())
        val logs = backend.checkRequest(3)!!["product_check_request_log"] as List<*>
        val list = main.findViewById<View>(R.id.nav_host_fragment)!!.views().filterIsInstance<RecyclerView>().first()
        // One row per log entry, and the empty text is not shown.
        assertEquals(logs.size, list.childCount)
        assertTrue(main.window.decorView.views().none { it is TextView && it.isShown && it.text == "Nothing here yet" })
    }

    @Test
    fun `a swipe at the bottom appends the next page, a pull reloads the first, and no requests show the empty text`() {
        backend = reseed(backend) { seed ->
            val requests = seed.getJSONArray("check_requests")
            val first = requests.getJSONObject(0)
            // Copies the first request 22 times with ids 10 to 31 and new uuids, so the user has 3
            // + 22 = 25 requests.
            for (id in 10 until 32) requests.put(JSONObject(first.toString()).put("id", id).put("uuid", "P$id"))
        }
        val main = openRequests()
        // The first page holds 20 of the 25.
        assertEquals(20, main.list().adapter!!.itemCount)
        assertTrue(main.window.decorView.views().none { it is TextView && it.isShown && it.text == "Nothing here yet" })
        val fragment = main.fragment() as RequestsFragment
        fragment.loadMoreListener.value.onRefresh(); settle()
        // Loading more appends the remaining 5, giving 25.
        assertEquals(25, main.list().adapter!!.itemCount)
        fragment.refreshListener.value.onRefresh(); settle()
        // A refresh reloads only the first page, back to 20.
        assertEquals(20, main.list().adapter!!.itemCount)
        // The activity is closed before the next reseed, so the empty case opens a new one.
        closeMain()

        // An empty check_requests array leaves the user with no requests.
        backend = reseed(backend) { it.put("check_requests", org.json.JSONArray()) }
        val empty = openRequests()
        assertEquals(0, empty.list().adapter!!.itemCount)
        empty.window.decorView.withText<TextView>("Nothing here yet")
    }
}
