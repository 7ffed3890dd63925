/*
 * Shows the address from the launching intent in a WebView, choosing how by the intent's MIME
 * type. PDFs go through an embedded online viewer, images are wrapped in a generated HTML page
 * with zoom enabled, and "url" loads the address directly. onCreate wires in two clients:
 * PageToastClient swaps the shared loadToast on each page start and finish, and ConsoleLogClient
 * copies page console output to the log. For PDFs and plain URLs, a button hands the address to
 * another app.
 */
package com.github.fennoza.android.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import app.res.drawable.LayoutIds
import app.res.drawable.StringIds
import app.res.drawable.ViewIds
import app.res.drawable.getViewString
import app.ui.base.BaseActivity

import org.json.JSONObject

class WebViewActivity : BaseActivity() {

    /**
     * Holds the latest progress toast so the next page event or onDestroy can cancel it. It stays
     * null until a page first starts.
     */
    var loadToast: Toast? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_web_view)
        // The !! on the intent and its data throws if either is missing, while the type may be
        // null.
        val mimeType = this.intent!!.type
        val url = this.intent!!.data!!.toString()
        if ((this.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Allow inspecting the web contents from desktop devtools in debuggable builds
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val webView = findViewById<WebView>(ViewIds.web_view)!!
        with(webView.settings) {
            javaScriptEnabled = true
            // JavaScript is enabled, so file URLs are also barred from reading other files or any
            // other origin.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }
        // The client receives the activity so that it can replace loadToast.
        webView.webViewClient = PageToastClient(webView, this, mimeType, url)
        webView.webChromeClient = ConsoleLogClient()
        when (mimeType) {
            "application/pdf" -> {
                // The document address becomes the viewer's url parameter, so the viewer fetches
                // the document rather than the WebView.
                webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url)
                // Reveals the button; a tap closes this screen and then starts ACTION_VIEW on the
                // same address.
                findViewById<View>(ViewIds.button_1)!!.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        finish()
                        startActivity(Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(url)
                        })
                    }
                }
            }
            "image/*" -> {
                with(webView.settings) {
                    @Suppress("DEPRECATION")
                    setSupportZoom(true)
                    builtInZoomControls = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                }
                // The smallest initial scale, combined with overview mode and a wide viewport,
                // starts fully zoomed out, and the zoom controls let the user enlarge the image.
                webView.setInitialScale(1)
                // JSONObject.quote makes the URL an escaped JavaScript string literal. The script
                // centers the image on an axis only when it is smaller than the screen size times
                // devicePixelRatio along that axis. For example, an 800-wide image on a 1080-wide
                // screen gets left and right set to 0, so margin auto centers it.
                webView.loadData(
                    """
            <!DOCTYPE html>
            <html>
              <head>
                <meta charset="utf-8">
              </head>
              <body>
                <div>
                  <img style="top: 60px; position: absolute; margin: auto;">
                </div>
              </body>
              <script type="text/javascript" charset="utf-8">
                window.onload = function () {
                  var div = document.querySelector('div');
                  var img = document.querySelector('img');
                  function onLoad() {
                    if (img.height < (window.screen.height * window.devicePixelRatio)) {
                      img.style.top = 0;
                      img.style.bottom = 0;
                    };
                    if (img.width < (window.screen.width * window.devicePixelRatio)) {
                      img.style.left = 0;
                      img.style.right = 0;
                    };
                  };
                  img.addEventListener('load', onLoad, false);
                  img.src = ${JSONObject.quote(url)};
                };
              </script>
            </html>
            """.trimIndent(), "text/html", "UTF-8")
            }
            "url" -> {
                webView.loadUrl(url)
                findViewById<View>(ViewIds.button_1)!!.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        finish()
                        startActivity(Intent().apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(url)
                        })
                    }
                }
            }
            else -> TODO()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a toast that may still be pending, so it does not appear after the screen is
        // gone.
        loadToast?.cancel()
    }

    /**
     * Keeps at most one progress toast visible by cancelling the previous toast before showing the
     * next.
     */
    private class PageToastClient(
        private val webView: WebView,
        private val activity: WebViewActivity,
        mimeType: String?,
        url: String,
    ) : WebViewClient() {

        /**
         * Defers to the default implementation, so every request loads normally.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            activity.loadToast?.cancel()
            // also(Toast::show) shows the toast and stores the same instance for later cancelling.
            activity.loadToast = Toast
                .makeText(activity, webView.getViewString(StringIds.web_view_loading), Toast.LENGTH_SHORT)
                .also(Toast::show)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            activity.loadToast?.cancel()
            activity.loadToast = Toast
                .makeText(activity, webView.getViewString(StringIds.web_view_loaded), Toast.LENGTH_SHORT)
                .also(Toast::show)
        }
    }

    /**
     * Logs every page console message at error level, whatever its own level, in the form
     * console.<level>:<line>: <message>, for example console.warning:12: oops.
     */
    private class ConsoleLogClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            if (consoleMessage != null) Log.e(
                "WebViewActivity",
                "console." + consoleMessage.messageLevel().toString().toLowerCase() + ':' + consoleMessage.lineNumber() + ": " + consoleMessage.message()
            )
            // Returning the default result leaves the WebView's own console handling in place.
            return super.onConsoleMessage(consoleMessage)
        }
    }

    companion object
}
