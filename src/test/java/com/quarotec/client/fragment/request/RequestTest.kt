package com.quarotec.client.fragment.request

import android.Manifest
import android.view.View
import android.webkit.MimeTypeMap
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
import org.robolectric.shadows.ShadowDialog
import pl.aprilapps.easyimage.EasyImage
import testsupport.backend
import testsupport.closeMain
import testsupport.destination
import testsupport.launchMain
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText
import java.io.File

/** J11-J14: a request created with photos and paid with credits, the guideline, the submitted screen, photos added later. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {

    @Before fun start() {
        backend.start(); backend.reset(); storeSession("user@example.com")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
    }

    @After fun stop() { closeMain(); backend.stop() }

    private fun MainActivity.root() = window.decorView

    private fun View.rowOf(text: String): View {
        var v: View = withText<TextView>(text)
        while (!v.hasOnClickListeners()) v = v.parent as View
        return v
    }

    /** Home, brand Alpha, model Handbag: the request form. */
    private fun openForm() = launchMain().also { main ->
        main.navController.navigate(R.id.action_homeFragment_to_brandsFragment); settle()
        main.root().rowOf("Alpha").performClick(); settle()
        main.root().rowOf("Handbag").performClick(); settle()
        assertEquals("requestCreateFragment", main.destination())
    }

    /** Picks [file] with the camera for the photo slot [index]. */
    private fun MainActivity.pick(index: Int, file: File = photo()) {
        EasyImage.nextPick = file
        root().views().first { it.tag == index && it.hasOnClickListeners() }.performClick()
        settle()
    }

    private fun photo(suffix: String = ".png") =
        File.createTempFile("photo", suffix).also { File("stubs/standin/backend/files/red.png").copyTo(it, true); it.deleteOnExit() }

    private fun balance() = backend.user("user@example.com")!!["check_balance"]

    @Test
    fun `J11 J13 a request with two photos is submitted, paid with the level's credits, and shows its reference`() {
        val main = openForm()
        main.pick(0); main.pick(1)
        main.root().withText<MaterialButton>("Submit").performClick(); settle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.withText<TextView>("5")
        sheet.withText<MaterialButton>("Confirm").performClick(); settle()

        assertEquals("requestSubmittedFragment", main.destination())
        val created = backend.table("check_requests").last()
        assertEquals(2, (created["product_check_request_image"] as List<*>).size)
        assertEquals(5 - (created["request_credit"] as Int), balance())
        main.root().withText<TextView>("Ref. ${created["uuid"]}")
    }

    @Test
    fun `J12 the form's guideline link opens the guideline`() {
        val main = openForm()
        main.root().views().filterIsInstance<MaterialButton>().first { it.isShown && it.text.startsWith("Pay with") }.performClick(); settle()
        assertEquals("requestGuidelineFragment", main.destination())
    }

    @Test
    fun `J14 a photo-pending request gets another photo and is sent back for checking`() {
        val main = launchMain()
        main.navController.navigate(R.id.requestsFragment); settle()
        main.findViewById<RecyclerView>(R.id.list_requests)!!.rowOf("Ref. PB4N8W2C").performClick(); settle()
        assertEquals("requestEditFragment", main.destination())
        val before = (backend.checkRequest(2)!!["product_check_request_image"] as List<*>).size
        main.pick(before)
        main.root().withText<MaterialButton>("Submit").performClick(); settle()
        ShadowDialog.getLatestDialog().window!!.decorView.withText<TextView>("Request updated")
        val saved = backend.checkRequest(2)!!
        assertEquals(before + 1, (saved["product_check_request_image"] as List<*>).size)
        assertEquals("checker_check_pending", saved["status"])
    }

    @Test
    fun `bad input - no first photo, an unsupported file, a failed upload, a balance short of the cost`() {
        val main = openForm()
        main.root().withText<MaterialButton>("Submit").performClick(); settle()
        ShadowDialog.getLatestDialog().window!!.decorView.withText<TextView>("Upload at least 1 image")

        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        main.pick(0, photo(".txt"))
        ShadowDialog.getLatestDialog().window!!.decorView.withText<TextView>("Unsupported file type.")

        backend.stop()
        val before = ShadowDialog.getLatestDialog()
        main.pick(0)
        assertTrue(ShadowDialog.getLatestDialog() !== before && ShadowDialog.getLatestDialog().isShowing)
        backend.start()

        // The first request leaves 2 credits, short of the 3 the default level costs: no confirm button.
        main.pick(0)
        main.root().withText<MaterialButton>("Submit").performClick(); settle()
        ShadowDialog.getLatestDialog().window!!.decorView.withText<MaterialButton>("Confirm").performClick(); settle()
        val again = openForm()
        again.pick(0)
        again.root().withText<MaterialButton>("Submit").performClick(); settle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.withText<TextView>("2")
        assertFalse(sheet.views().any { it is MaterialButton && it.isShown && it.text == "Confirm" })
    }
}
