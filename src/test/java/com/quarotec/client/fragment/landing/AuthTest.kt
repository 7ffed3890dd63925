/*
 * Tests landing's sign-in, sign-up and forgot-password flows in MainActivity under Robolectric,
 * checking field errors, dialogs, stored preferences, OneSignal tags and backend tables. Each test
 * starts signed out against a reset backend; fromLanding() launches and taps a landing button, and
 * signIn, signUp and forgot build on it. The avatar path sets EasyImage.nextPick before tapping
 * the picker, and stop() clears it so a pick cannot carry into the next test. Local validation
 * failures are told apart from server ones by asserting that no dialog has been shown at all.
 */
package com.quarotec.client.fragment.landing

import android.Manifest
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.onesignal.OneSignal
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.quarotec.client.retrofit.ClientRetrofitService
import com.quarotec.common.retrofit.enums.ErrorId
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
import testsupport.account
import testsupport.backend
import testsupport.closeMain
import testsupport.destination
import testsupport.idleUntil
import testsupport.launchMain
import testsupport.root
import testsupport.settle
import testsupport.storeSession
import testsupport.views
import testsupport.withText
import java.io.File

/** Sign in, sign up with an avatar (picker and upload), forgot password; all from landing. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    /**
     * storeSession(null) makes the app start signed out, on landing.
     */
    @Before fun start() { backend.start(); backend.reset(); storeSession(null) }

    @After fun stop() { closeMain(); backend.stop(); EasyImage.nextPick = null }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Preferences named after the package, opened with mode 0 (MODE_PRIVATE).
     */
    private val prefs get() = app.getSharedPreferences(app.packageName, 0)
    /**
     * Starts at the label itself and climbs to the nearest view with a click listener; first()
     * throws if none exists.
     */
    private fun MainActivity.click(text: String) =
        generateSequence(root().withText<TextView>(text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick().also { settle() }
    private fun MainActivity.button(text: String) = root().withText<MaterialButton>(text).performClick().also { settle() }
    private fun MainActivity.field(id: Int) = root().findViewById<EditText>(id)!!
    /**
     * Clearing error before each submit makes the next error assertion reflect only that submit.
     */
    private fun MainActivity.type(id: Int, text: String) = field(id).run { setText(text); error = null }
    /**
     * Collects the shown texts of every dialog still showing, not only the latest one.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { d -> d.window!!.decorView.views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList() }
    /** idleUntil, with more time: the permission check runs on AndPermission's own background task. */
    private fun waitLong(done: () -> Boolean) = repeat(3) { if (!done()) runCatching { idleUntil(done) } }.also { assertTrue(done()) }
    /**
     * optString with a null fallback leaves v null when the tag is absent.
     */
    private fun tag(name: String): String? { var v: String? = null; OneSignal.getTags { v = it.optString(name, null) }; return v }

    /** Landing, then its button [button] (Sign in / Sign up). */
    private fun fromLanding(button: String) = launchMain().also { main ->
        assertEquals("landingFragment", main.destination())
        // The logged-out start passes home, whose calls are refused without a token: no error dialog follows
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // The tap on the landing button opens the chosen form.
        main.root().withText<MaterialButton>(button).performClick(); settle()
    }

    private fun signIn(email: String, password: String) = fromLanding("Sign in").also { main ->
        assertEquals("signInFragment", main.destination())
        main.type(R.id.text_email, email); main.type(R.id.text_password, password)
        // Fills both fields, then submits.
        main.button("Sign in")
    }

    @Test
    fun `good credentials store the session, tag the push user and lead home`() {
        val main = signIn("user@example.com", "password123")
        idleUntil { main.destination() == "homeFragment" }
        val id = backend.user("user@example.com")!!["id"].toString()
        assertEquals(id, prefs.getString("userId", null))
        // The token in preferences must match the one the Retrofit service uses.
        assertEquals(ClientRetrofitService.token, prefs.getString("token", null))
        assertTrue(ClientRetrofitService.token.isNotBlank())
        assertEquals(id, tag("userId"))
    }

    @Test
    fun `sign-in bad input - blank or malformed e-mail, short password, wrong password, and the password toggle`() {
        // Submitting a blank e-mail.
        val main = signIn("", "password123")
        assertEquals("Required field", main.field(R.id.text_email).error)
        // "user@example" has no dot after the @ and is rejected.
        main.type(R.id.text_email, "user@example"); main.button("Sign in")
        assertEquals("Required field", main.field(R.id.text_email).error)
        // " passwd7 " is 9 characters, yet is rejected as short, so length is counted after
        // trimming (7).
        main.type(R.id.text_email, "user@example.com"); main.type(R.id.text_password, " passwd7 "); main.button("Sign in")
        assertEquals("At least 8 characters", main.field(R.id.text_password).error)
        // No dialog has opened, so validation stopped the submit before any request.
        assertEquals(0, ShadowDialog.getShownDialogs().size)

        main.type(R.id.text_password, "wrong-password"); main.button("Sign in")
        // A wrong password reaches account().errors instead of a dialog, as checked at the end of
        // this block.
        idleUntil { main.account().errors.value != null }
        assertEquals(ErrorId.INVALID_LOGIN_PASSWORD, main.account().errors.value!!.id)
        assertEquals("signInFragment", main.destination())
        assertNull(prefs.getString("token", null))
        assertEquals(false, main.account().loggedIn.value)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        assertTrue(main.field(R.id.text_password).transformationMethod is PasswordTransformationMethod)
        // "Show password" removes the transformation, so the password shows in plain text.
        main.click("Show password")
        assertNull(main.field(R.id.text_password).transformationMethod)
    }

    /** Sign-up from landing, filled in; the avatar is picked when [avatar] is given. */
    private fun signUp(name: String, email: String, password: String, avatar: File? = null) = fromLanding("Sign up").also { main ->
        assertEquals("signUpFragment", main.destination())
        main.type(R.id.text_name, name); main.type(R.id.text_email, email); main.type(R.id.text_password, password)
        // Only signUp calls with an avatar run the picker.
        if (avatar != null) pick(main, avatar)
    }

    private fun pick(main: MainActivity, file: File) {
        // Grants the camera permission and registers the png type in Robolectric's MimeTypeMap
        // before the pick.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        // The next pick returns this file.
        EasyImage.nextPick = file
        // The first clickable carbon ImageView on screen is taken as the avatar picker.
        main.root().views().first { it is carbon.widget.ImageView && it.hasOnClickListeners() }.performClick(); settle()
    }

    @Test
    fun `sign-up with a picked avatar uploads it, creates the user with its URL, signs in and leads home`() {
        // The path is relative to the test's working directory.
        val main = signUp("New User", "new@example.com", "password456", File("stubs/standin/backend/files/blue.png"))
        // The upload starts as soon as the picture is picked, before "Sign up" is pressed.
        waitLong { backend.table("asset_images").isNotEmpty() }
        // single() also checks that exactly one image was stored.
        val url = backend.table("asset_images").single()["url"]
        main.button("Sign up")
        idleUntil { main.destination() == "homeFragment" }
        val user = backend.user("new@example.com")!!
        assertEquals("New User", user["name"])
        assertEquals(url, user["profile_image_url"])
        assertEquals(user["id"].toString(), prefs.getString("userId", null))
        assertEquals(user["id"].toString(), tag("userId"))
    }

    @Test
    fun `sign-up bad input - blank name, bad e-mail, short password, taken e-mail, picker error`() {
        // A name of one space counts as blank.
        val main = signUp(" ", "new@example.com", "password456")
        main.button("Sign up")
        assertEquals("Required field", main.field(R.id.text_name).error)
        // "new@" is malformed.
        main.type(R.id.text_name, "New User"); main.type(R.id.text_email, "new@"); main.button("Sign up")
        assertEquals("Required field", main.field(R.id.text_email).error)
        // "1234567" has 7 characters.
        main.type(R.id.text_email, "new@example.com"); main.type(R.id.text_password, "1234567"); main.button("Sign up")
        assertEquals("At least 8 characters", main.field(R.id.text_password).error)
        assertEquals(0, ShadowDialog.getShownDialogs().size)

        // Counted so the test can check that the taken e-mail created no user.
        val users = backend.table("users").size
        main.type(R.id.text_email, "user@example.com"); main.type(R.id.text_password, "password456"); main.button("Sign up")
        idleUntil { dialogTexts().contains("E-mail already registered") }
        assertEquals(users, backend.table("users").size)
        assertEquals("signUpFragment", main.destination())
        // Closes the error so the picker's dialog can be found next.
        ShadowDialog.getLatestDialog().dismiss()

        // A file that doesn't exist ends in a dialog naming it, and nothing is uploaded.
        pick(main, File("missing.png"))
        waitLong { dialogTexts().contains("missing.png") }
        assertTrue(backend.table("asset_images").isEmpty())
    }

    /** Landing, sign in, its forgot-password link, the e-mail typed and submitted. */
    private fun forgot(email: String) = fromLanding("Sign in").also { main ->
        main.click("Forgot password?")
        assertEquals("forgotPasswordFragment", main.destination())
        // Submitting asks for confirmation first.
        main.type(R.id.text_email, email); main.button("Submit")
    }

    @Test
    fun `a confirmed reset is sent to the backend and leads back to sign in`() {
        val main = forgot("user@example.com")
        // The confirmation names the e-mail.
        assertTrue(dialogTexts().contains("Send a password reset e-mail to user@example.com?"))
        ShadowDialog.getLatestDialog().window!!.decorView.withText<TextView>("Confirm").performClick()
        idleUntil { main.destination() == "signInFragment" }
        // Exactly one reset was recorded, for that user's id.
        assertEquals(listOf(backend.user("user@example.com")!!["id"]), backend.table("password_resets").map { it["user_id"] })
    }

    @Test
    fun `reset bad input - blank or malformed e-mail shows no sheet, an unknown one stays with the error`() {
        // A blank e-mail.
        val main = forgot("")
        assertEquals("Required field", main.field(R.id.text_email).error)
        main.type(R.id.text_email, "user.example.com"); main.button("Submit")
        assertEquals("Required field", main.field(R.id.text_email).error)
        // No dialog was shown, so the confirmation sheet never opened for bad input.
        assertEquals(0, ShadowDialog.getShownDialogs().size)

        main.type(R.id.text_email, "nobody@example.com"); main.button("Submit")
        // The confirmation is accepted; the server then answers "Not found".
        ShadowDialog.getLatestDialog().window!!.decorView.withText<TextView>("Confirm").performClick()
        idleUntil { dialogTexts().contains("Not found") }
        assertEquals("forgotPasswordFragment", main.destination())
        // No reset row is written for an unknown e-mail.
        assertTrue(backend.table("password_resets").isEmpty())
    }
}
