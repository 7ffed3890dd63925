package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

const val API_URL = "http://127.0.0.1:18080/api/"

val backend = BackendStandIn(18080)

/** Runs the main looper until [done] holds (network calls run on real threads), at most 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Calls [call] with a callback and waits for the value it receives. */
fun <T> await(call: ((T) -> Unit) -> Unit): T {
    var result: Any? = Unset
    call { result = it }
    idleUntil { result !== Unset }
    @Suppress("UNCHECKED_CAST") return result as T
}

private object Unset

/** The first visible view under [root] of type [T] whose text is [text]. */
inline fun <reified T : android.widget.TextView> android.view.View.withText(text: String): T {
    fun find(v: android.view.View): T? = when {
        v is T && v.text.toString() == text && v.isShown -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(this) ?: error("no ${T::class.java.simpleName} \"$text\"")
}

/** Stores a session for [email] as a signed-in app would, or for a token the backend doesn't know. */
fun storeSession(email: String?, token: String? = null) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val prefs = app.getSharedPreferences(app.packageName, 0).edit().clear()
    if (email != null) prefs.putString("token", token ?: backend.tokenFor(email))
        .putString("userId", backend.user(email)!!["id"].toString())
    prefs.commit()
}

/** Launches MainActivity as the splash screen does, and lets its first calls finish. */
fun launchMain(): com.quarotec.client.activity.MainActivity =
    org.robolectric.Robolectric.buildActivity(com.quarotec.client.activity.MainActivity::class.java).setup().get()
        .also { settle() }

/** Idles the main looper while the backend answers the calls in flight. */
fun settle() {
    repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
}

fun com.quarotec.client.activity.MainActivity.destination(): String =
    resources.getResourceEntryName(navController.currentDestination!!.id)
