package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarotec.client.activity.MainActivity
import com.quarotec.client.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.backend
import testsupport.idleUntil
import java.time.Duration

/**
 * The start command (README): the backend stand-in starts, SplashActivity hands over to MainActivity,
 * and what the screen shows is printed. `-Dstart.session=<e-mail>` starts with that user's stored session.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        backend.start()
        try {
            // A missing or blank property means no session is stored. backend.user must know the
            // e-mail, or the !! throws.
            System.getProperty("start.session")?.takeIf { it.isNotBlank() }?.let { email ->
                val app = RuntimeEnvironment.getApplication()
                val userId = backend.user(email)!!["id"].toString()
                app.getSharedPreferences(app.packageName, 0).edit()
                    .putString("token", backend.tokenFor(email)).putString("userId", userId).commit()
            }
            testsupport.hostSetup()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Moves the main looper's clock 1100 ms ahead so the splash's delayed posts up to then
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            val intent = shadowOf(splash).nextStartedActivity
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // With a condition that already holds, idleUntil just idles the looper once.
            idleUntil { true }
            Thread.sleep(500)
            idleUntil { true }
            println("Screen: " + main.navController.currentDestination?.let { main.resources.getResourceEntryName(it.id) })
            print(main.window.decorView, 0)
        } finally {
            backend.stop()
        }
    }

    /**
     * Prints one indented line per visible view with an id or text. An invisible view hides its
     * whole subtree, while unnamed, textless views are skipped but still walked.
     */
    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // Ids that are not resource ids make getResourceEntryName throw, hence runCatching.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        if (id != null || text != null) println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
