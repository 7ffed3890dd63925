/*
 * Exercises creating a check request with photos, paying for it with credits, the guideline
 * screen, and adding photos to a request that awaits more, against the shared test backend. Each
 * test grants the camera permission and maps png to an image MIME type so picked files pass the
 * picker and the upload. Photos come from temporary copies of one png handed to
 * EasyImage.nextPick, then the slot with the matching tag is tapped. Taps go through tap(), which
 * fails if the view is hidden or disabled, and sheets through sheet(), which fails unless the
 * latest dialog is showing. Results are checked in the backend's check_requests rows and the
 * user's check_balance.
 */
package com.quarotec.client.fragment.request

import android.Manifest
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.aprilapps.easyimage.EasyImage
import testsupport.backend
import testsupport.closeMain
import testsupport.destination
import testsupport.fragment
import testsupport.launchMain
import testsupport.root
import testsupport.rowOf
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText
import java.io.File

/** A request created with photos and paid with credits, the guideline, the submitted screen, photos added later. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1500dp")
class RequestTest {

    @Before fun start() {
        backend.start(); backend.reset(); storeSession("user@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
    }

    @After fun stop() { closeMain(); backend.stop() }

    /** Clicks [v] as a user can: only when shown and enabled. */
    private fun tap(v: View) { assertTrue("$v shown and enabled", v.isShown && v.isEnabled); v.performClick(); settle() }

    /**
     * The check stops an already dismissed dialog from being read as the current sheet.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }.window!!.decorView

    /** Home, brand Alpha, model Handbag: the request form. */
    private fun openForm() = launchMain().also { main ->
        main.navController.navigate(R.id.action_homeFragment_to_brandsFragment); settle()
        tap(main.root().rowOf("Alpha"))
        tap(main.root().rowOf("Handbag"))
        assertEquals("requestCreateFragment", main.destination())
    }

    /**
     * A photo slot is the clickable view whose tag equals [index].
     */
    private fun MainActivity.slot(index: Int) = root().views().first { it.tag == index && it.hasOnClickListeners() }

    /** Picks [file] with the camera for the photo slot [index]. */
    private fun MainActivity.pick(index: Int, file: File = photo()) { EasyImage.nextPick = file; tap(slot(index)) }

    /**
     * Each call makes its own temporary copy so [suffix] sets the extension the picker sees, and
     * the copy is deleted when the JVM exits.
     */
    private fun photo(suffix: String = ".png") =
        File.createTempFile("photo", suffix).also { File("stubs/standin/backend/files/red.png").copyTo(it, true); it.deleteOnExit() }

    private fun balance() = backend.user("user@example.com")!!["check_balance"]

    @Suppress("UNCHECKED_CAST")
    private fun images(request: Map<String, Any?>) = request["product_check_request_image"] as List<Map<String, Any?>>

    @Test
    fun `a request with two photos and a remark is paid with the first level's credits, submitted and listed`() {
        val main = openForm()
        main.pick(0); main.pick(1); main.pick(2)
        // Slot 2 is filled, so this tap removes its photo and leaves the two photos in slots 0 and
        // 1.
        tap(main.slot(2)) // a filled slot: the photo goes
        main.findViewById<TextView>(R.id.text_remarks)!!.text = "Bought abroad"
        tap(main.root().withText<MaterialButton>("Submit"))
        val sheet = sheet()
        // The sheet shows the balance of 5, the level's cost of -3 and the 2 credits left.
        listOf("5", "-3", "2").forEach { sheet.withText<TextView>(it) }
        tap(sheet.withText<MaterialButton>("Confirm"))

        assertEquals("requestSubmittedFragment", main.destination())
        val created = backend.table("check_requests").last()
        // Each image records its slot in user_comment's index, so the saved slots are 0 and 1.
        assertEquals(listOf(0, 1), images(created).map { (it["user_comment"] as Map<*, *>)["index"] })
        assertEquals(1, created["service_level_id"])
        assertEquals("Bought abroad", created["user_remark"])
        // The balance drops from 5 to 2 after the request is paid.
        assertEquals(2, balance())
        val ref = "Ref. ${created["uuid"]}"
        main.root().withText<TextView>(ref)
        tap(main.root().withText<MaterialButton>("Next"))
        assertEquals("requestsFragment", main.destination())
        main.findViewById<RecyclerView>(R.id.list_requests)!!.withText<TextView>(ref)
    }

    @Test
    fun `the form's guideline buttons open the photo guide, its text and six example photos`() {
        val main = openForm()
        // The pay button's label names the level's cost, and tapping it opens the guideline.
        tap(main.root().withText<MaterialButton>("Pay with 3 credits"))
        assertEquals("requestGuidelineFragment", main.destination())
        main.onBackPressedDispatcher.onBackPressed(); settle()
        tap(main.root().withText<MaterialButton>("Photo guide"))
        assertEquals("requestGuidelineFragment", main.destination())
        val guide = main.fragment().requireView()
        assertTrue(guide.withText<TextView>(main.getString(R.string.guideline_photos)).isShown)
        val images = guide.views().filterIsInstance<ImageView>().filter { it.isShown }.toList()
        // The shown images must be drawables image_1 to image_6 in that order, compared by the
        // resource id each was created from.
        assertEquals((1..6).map { main.resources.getIdentifier("image_$it", "drawable", main.packageName) },
            images.map { shadowOf(it.drawable).createdFromResId })
    }

    @Test
    fun `a photo-pending request keeps its photos, gets another and is sent back for checking`() {
        val main = launchMain()
        main.navController.navigate(R.id.requestsFragment); settle()
        // The row with this reference is backend request 2, which is awaiting more photos.
        tap(main.findViewById<RecyclerView>(R.id.list_requests)!!.rowOf("Ref. PB4N8W2C"))
        assertEquals("requestEditFragment", main.destination())
        val before = images(backend.checkRequest(2)!!).size
        // Tapping a photo already sent does not remove it.
        tap(main.slot(0)) // a photo already sent stays
        // New photos go into the first two slots after the existing ones.
        main.pick(before); main.pick(before + 1)
        // Removing the second new photo leaves one added, so the count grows by one.
        tap(main.slot(before + 1)) // a new one can be taken out again
        tap(main.root().withText<MaterialButton>("Submit"))
        sheet().withText<TextView>("Request updated")
        val saved = backend.checkRequest(2)!!
        assertEquals(before + 1, images(saved).size)
        // Resubmitting sends the request back to checker_check_pending.
        assertEquals("checker_check_pending", saved["status"])
    }

    @Test
    fun `bad input - no first photo, an unsupported file, a balance short of the cost, a failed upload`() {
        val main = openForm()
        tap(main.root().withText<MaterialButton>("Submit"))
        // Submitting with no photo is refused before any sheet for payment.
        sheet().withText<TextView>("Upload at least 1 image")

        // Mapping txt to text/plain gives the picked file a MIME type that is not an image, so the
        // picker rejects it.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        main.pick(0, photo(".txt"))
        sheet().withText<TextView>("Unsupported file type.")

        // While the balance covers the cost, "Plans" leads to the plans; the first request leaves 2 credits.
        main.pick(0)
        tap(main.root().withText<MaterialButton>("Submit"))
        // The sheet's Plans button leaves the form for the plans screen.
        tap(sheet().withText<MaterialButton>("Plans"))
        assertEquals("plansFragment", main.destination())
        main.onBackPressedDispatcher.onBackPressed(); settle()
        tap(main.root().withText<MaterialButton>("Submit"))
        // This confirm spends 3 of the 5 credits, leaving 2 for the next form.
        tap(sheet().withText<MaterialButton>("Confirm"))
        // The activity is closed so the next form starts from home with the new balance.
        closeMain()

        // 2 credits are short of the 3 the level costs: no confirm button.
        val again = openForm()
        again.pick(0)
        tap(again.root().withText<MaterialButton>("Submit"))
        val short = sheet()
        // With 2 credits and a cost of 3, the sheet shows 2 and -1.
        listOf("2", "-1").forEach { short.withText<TextView>(it) }
        assertFalse(short.views().any { it is MaterialButton && it.isShown && it.text == "Confirm" })

        // The upload fails: its error shows and the slot stays empty.
        backend.stop()
        again.pick(1)
        assertTrue(sheet().views().any { it is TextView && it.text.startsWith("Failed to connect") })
        // The failed upload leaves slot 1 empty in the view model's request.
        assertEquals(null, (again.fragment() as RequestInputFragment).requestViewModel.checkRequest.value!!.orderedImages()[1])
    }
}
