/*
 * Covers the profile screen and the screens its menu opens, driving MainActivity under Robolectric
 * against the shared test backend with the seeded user signed in. Menu rows are tapped through the
 * ListView's item click so the list's own listener runs. Fields are found by id in the current
 * fragment's view and buttons by their text, with settle() after each tap. Results are checked on
 * the backend (user row, uploaded images, a direct sign-in call) as well as on screen and in
 * shared preferences.
 */
package com.quarotec.client.fragment.profile

import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding2.HomeBindingImpl
import app.databinding2.ProfileHeaderBinding
import com.google.android.material.textfield.TextInputEditText
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.client.retrofit.request.PostAuthenticationRequest
import com.quarotec.common.retrofit.RetrofitResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.aprilapps.easyimage.EasyImage
import testsupport.await
import testsupport.backend
import testsupport.closeMain
import testsupport.destination
import testsupport.fragment
import testsupport.launchMain
import testsupport.root
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText
import java.io.File

/** Profile, edit profile, change password, settings and logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Reset runs before the session is stored, so every test starts from the same seeded rows with
     * the user signed in.
     */
    @Before fun start() { backend.start(); backend.reset(); storeSession("user@example.com") }

    /**
     * The activity closes before the backend stops, so no pending call reaches a stopped server.
     */
    @After fun stop() { closeMain(); backend.stop() }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Searches only the current fragment's view, so the id is resolved on the screen now shown.
     */
    private fun MainActivity.field(id: Int) = fragment().requireView().findViewById<TextInputEditText>(id)!!
    /**
     * Clicks the view showing [text] and lets the resulting work settle.
     */
    private fun MainActivity.click(text: String) = root().withText<TextView>(text).performClick().also { settle() }
    /**
     * Re-read on each call, because each action may open a new dialog.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * Reads the seeded user's row from the backend to check what was saved.
     */
    private fun user() = backend.user("user@example.com")!!

    /** Taps the menu row titled [text] as the list does. */
    private fun MainActivity.row(text: String) {
        val list = fragment().requireView().views().filterIsInstance<ListView>().first()
        // Climbs from the row's text view through its parents to the direct child of the list,
        // which is the row getPositionForView needs.
        val row = generateSequence(list.withText<TextView>(text) as View) { it.parent as View }.first { it.parent === list }
        val position = list.getPositionForView(row)
        // performItemClick calls the list's item click listener, which a plain performClick on the
        // row view would not.
        list.performItemClick(row, position, list.getItemIdAtPosition(position)); settle()
    }

    /** Home's profile button, as a signed-in user starts. */
    private fun profile() = launchMain().also { main ->
        DataBindingUtil.getBinding<HomeBindingImpl>(main.fragment().requireView())!!.mboundView5.performClick(); settle()
        assertEquals("profileFragment", main.destination())
    }

    private fun MainActivity.back() { navController.popBackStack(); settle() }

    @Test
    fun `profile shows the user, the balance opens plans, menu rows navigate by their ids`() {
        val main = profile()
        listOf("Ursula User", "user@example.com", "5 credits").forEach { main.root().withText<TextView>(it) }
        // The balance area of the profile header opens the plans.
        DataBindingUtil.getBinding<ProfileHeaderBinding>(main.fragment().requireView())!!.balanceLayout.performClick(); settle()
        assertEquals("plansFragment", main.destination()); main.back()
        // Each row is tapped and checked, then popped back so the next row starts from the profile
        // again.
        mapOf("Edit profile" to "editProfileFragment", "Change password" to "editPasswordFragment", "Settings" to "settingsFragment")
            .forEach { (row, dest) -> main.row(row); assertEquals(dest, main.destination()); main.back() }
    }

    @Test
    fun `a checker's profile adds the checks row`() {
        // This replaces the session stored in setup, and must come before profile() launches the
        // activity.
        storeSession("checker@example.com")
        val main = profile()
        main.root().withText<TextView>("Chris Checker")
        main.row("Checks")
        assertEquals("checksFragment", main.destination())
    }

    @Test
    fun `edit profile saves name, e-mail and an uploaded avatar on the stand-in`() {
        // The camera permission lets the photo picker run, and the png mapping lets the picked
        // file resolve to an image MIME type.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val main = profile()
        main.row("Edit profile")
        assertEquals("Ursula User", main.field(R.id.text_name).text.toString())
        // The picker returns this file the next time it is opened.
        EasyImage.nextPick = File("stubs/standin/backend/files/red.png")
        // The first carbon ImageView in the form is tapped to pick the avatar.
        main.fragment().requireView().views().first { it is carbon.widget.ImageView }.performClick(); settle()
        main.field(R.id.text_name).setText("Ursula Renamed")
        main.field(R.id.text_email).setText("ursula@example.com")
        main.click("Save")
        assertEquals("profileFragment", main.destination())
        // The user is looked up by the new address, since saving changed the e-mail.
        val saved = backend.user("ursula@example.com")!!
        assertEquals("Ursula Renamed", saved["name"])
        // The saved profile image URL matches the URL of the last uploaded asset image.
        assertEquals(backend.table("asset_images").last()["url"], saved["profile_image_url"])
        main.root().withText<TextView>("Ursula Renamed")
    }

    @Test
    fun `a blank name or a bad e-mail is a required field and nothing is saved`() {
        val main = profile()
        main.row("Edit profile")
        // A name of only spaces counts as blank.
        main.field(R.id.text_name).setText("  ")
        main.click("Save")
        assertEquals("Required field", main.field(R.id.text_name).error)
        main.field(R.id.text_name).setText("Ursula")
        main.field(R.id.text_email).setText("not-an-email")
        main.click("Save")
        assertEquals("Required field", main.field(R.id.text_email).error)
        assertEquals("editProfileFragment", main.destination())
        // Neither rejected save reached the backend, so the seeded name is unchanged.
        assertEquals("Ursula User", user()["name"])
    }

    /**
     * [repeat] defaults to [new], so only the mismatch case passes a third value.
     */
    private fun MainActivity.passwords(current: String, new: String, repeat: String = new) {
        field(R.id.text_current).setText(current); field(R.id.text_new).setText(new); field(R.id.text_repeat).setText(repeat)
        click("Save")
    }

    /**
     * Signs in through the service directly, outside the UI, to learn which password the backend
     * now accepts.
     */
    private fun signIn(password: String) =
        await<RetrofitResult<*>> { ClientRetrofitService.postAuthentication(PostAuthenticationRequest("user@example.com", password), it) }

    @Test
    fun `change password updates it on the stand-in and the sheet leads back`() {
        val main = profile()
        main.row("Change password")
        main.passwords("password123", "newpassword1")
        sheet().withText<TextView>("Password updated")
        sheet().withText<TextView>("OK").performClick(); settle()
        assertEquals("profileFragment", main.destination())
        assertTrue(signIn("newpassword1") is RetrofitResult.Success)
        // After the change the old password is refused.
        assertTrue(signIn("password123") is RetrofitResult.Error)
    }

    @Test
    fun `short passwords, a differing repeat and a wrong current password are refused`() {
        val main = profile()
        main.row("Change password")
        // "short" has 5 characters, under the 8 required, and the current password field is the
        // one flagged.
        main.passwords("short", "newpassword1")
        assertEquals("At least 8 characters", main.field(R.id.text_current).error)
        main.passwords("password123", "short")
        assertEquals("At least 8 characters", main.field(R.id.text_new).error)
        main.passwords("password123", "newpassword1", "newpassword2")
        assertEquals("Passwords do not match", main.field(R.id.text_repeat).error)
        // A wrong current password passes the local checks and is refused by the backend, so the
        // error shows in a sheet and the screen stays put.
        main.passwords("wrongpassword", "newpassword1")
        sheet().withText<TextView>("Wrong password")
        assertEquals("editPasswordFragment", main.destination())
        // The refused change left the original password working.
        assertTrue(signIn("password123") is RetrofitResult.Success)
    }

    @Test
    fun `settings open the links, compose the e-mail, show the version, and logout lands clearing the session`() {
        val main = profile()
        main.row("Settings")
        // Each call consumes the next started activity, so it must be called once after each row
        // that starts one.
        val started = { shadowOf(app).nextStartedActivity.let { it.action to it.data.toString() } }
        main.row("Homepage"); assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:18080/", started())
        main.row("Instagram"); assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:18080/instagram", started())
        main.row("Facebook"); assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:18080/facebook", started())
        // Contact us builds a SENDTO mailto intent with a fixed subject.
        main.row("Contact us"); assertEquals(Intent.ACTION_SENDTO to "mailto:support@example.com?subject=Enquiry", started())
        main.root().withText<TextView>("v1.4.2 (42)")
        main.row("Log out")
        sheet().withText<TextView>("Do you want to log out?")
        sheet().withText<TextView>("Confirm").performClick(); settle()
        assertEquals("landingFragment", main.destination())
        // The session lives in preferences named after the package, opened with mode 0.
        val prefs = app.getSharedPreferences(app.packageName, 0)
        assertNull(prefs.getString("token", null)); assertNull(prefs.getString("userId", null))
    }
}
