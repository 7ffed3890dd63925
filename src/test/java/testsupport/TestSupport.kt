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
