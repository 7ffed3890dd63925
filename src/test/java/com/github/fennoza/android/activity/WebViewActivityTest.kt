/*
 * Drives WebViewActivity through Robolectric with an intent whose data is the address and whose
 * type chooses how it is shown. A plain page is loaded directly. The WebViewClient's start and
 * finish callbacks toast the loading and loaded strings, and the button passes the address to
 * another app with ACTION_VIEW and finishes the activity. A PDF is loaded through an online
 * document viewer, and an image is wrapped in generated HTML with the button hidden.
 */
package com.github.fennoza.android.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.quarotec.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {
    /**
     * setup runs create, start and resume, so the WebView has been told what to load before this
     * returns.
     */
    private fun open(url: String, type: String) = Robolectric.buildActivity(
        WebViewActivity::class.java,
        Intent().setDataAndType(Uri.parse(url), type)
    ).setup().get()

    @Test
    fun `loads the URL of its intent, offers it to other apps and toasts the load state`() {
        val activity = open("http://127.0.0.1:18080/terms", "url")
        val webView = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("http://127.0.0.1:18080/terms", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_1)!!.visibility)

        // The client the activity installed is called by hand to simulate a page starting and
        // finishing, and the latest toast is read after each call.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "http://127.0.0.1:18080/terms", null)
        assertEquals(activity.getString(R.string.web_view_loading), ShadowToast.getTextOfLatestToast())
        client.onPageFinished(webView, "http://127.0.0.1:18080/terms")
        assertEquals(activity.getString(R.string.web_view_loaded), ShadowToast.getTextOfLatestToast())

        // One click both finishes the activity and starts an ACTION_VIEW intent carrying the same
        // address.
        activity.findViewById<View>(R.id.button_1)!!.performClick()
        assertTrue(activity.isFinishing)
        val viewIntent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewIntent.action)
        assertEquals("http://127.0.0.1:18080/terms", viewIntent.dataString)
    }

    @Test
    fun `a PDF goes through the document viewer and an image into a zoomable page`() {
        // The PDF address is appended unencoded to the viewer's url parameter.
        val pdf = open("http://127.0.0.1:18080/a.pdf", "application/pdf").findViewById<WebView>(R.id.web_view)
        assertEquals(
            "https://drive.google.com/viewerng/viewer?embedded=true&url=http://127.0.0.1:18080/a.pdf",
            shadowOf(pdf).lastLoadedUrl
        )
        val image = open("http://127.0.0.1:18080/a.png", "image/*")
        val data = shadowOf(image.findViewById<WebView>(R.id.web_view)).lastLoadData
        assertEquals("text/html", data.mimeType)
        // In the generated page the image address appears JSON-escaped, with each slash written as
        // a backslash and slash, inside the script that sets img.src. The check matches that
        // escaped form.
        assertTrue(data.data.contains("img.src = \"http:\\/\\/127.0.0.1:18080\\/a.png\";"))
        // For an image, the button that passes the address to other apps is hidden.
        assertEquals(View.GONE, image.findViewById<View>(R.id.button_1)!!.visibility)
    }
}
