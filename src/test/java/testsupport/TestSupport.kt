package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendStandIn

/** A free port for this test run's backend stand-in; tests point the app at it (RetrofitClient.baseUrl). */
val PORT = java.net.ServerSocket(0).use { it.localPort }

val API_URL = "http://127.0.0.1:$PORT/api/"

val backend = BackendStandIn(PORT)

/** Stops [running] and starts a stand-in on the seed changed by [edit], signed in as the user; the caller stops it. */
fun reseed(running: BackendStandIn, edit: (org.json.JSONObject) -> Unit): BackendStandIn {
    running.stop()
    val seed = org.json.JSONObject(java.io.File("stubs/standin/backend/seed.json").readText()).also(edit)
    val file = java.io.File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
    return BackendStandIn(PORT, file).also { it.start(); storeSession("user@example.com", it.tokenFor("user@example.com")) }
}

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

/** The first visible view under this one of type [T] whose text is [text]. */
inline fun <reified T : android.widget.TextView> android.view.View.withText(text: String): T =
    views().filterIsInstance<T>().firstOrNull { it.text.toString() == text && it.visibility == android.view.View.VISIBLE }
        ?: error("no ${T::class.java.simpleName} \"$text\" among " + views().filterIsInstance<android.widget.TextView>().map { it.text }.toList())

/** The activity's window, dialogs aside. */
fun com.quarotec.client.activity.MainActivity.root(): android.view.View = window.decorView

/** The fragment of the current destination. */
fun com.quarotec.client.activity.MainActivity.fragment() = navHostFragment.childFragmentManager.primaryNavigationFragment!!

/** The account view model the activity shares with its screens. */
fun com.quarotec.client.activity.MainActivity.account() =
    androidx.lifecycle.ViewModelProvider(this)[app.account.AccountViewModel::class.java]

/** The texts shown under this view, in order. */
fun android.view.View.shownTexts() =
    views().filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

/** The clickable row that holds [text]. */
fun android.view.View.rowOf(text: String): android.view.View {
    var v: android.view.View = withText<android.widget.TextView>(text)
    while (!v.hasOnClickListeners()) v = v.parent as android.view.View
    return v
}

/** Clicks the text [text] and lets the app settle. */
fun android.view.View.click(text: String) = withText<android.widget.TextView>(text).also { check(it.isEnabled) { "\"$text\" is disabled" } }.performClick().also { settle() }

/** This view and all below it. */
fun android.view.View.views(): Sequence<android.view.View> = sequenceOf(this) +
    ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).views() } } ?: emptySequence())

/** Stores a session for [email] as a signed-in app would, or for a token the backend doesn't know. */
fun storeSession(email: String?, token: String? = null) {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val prefs = app.getSharedPreferences(app.packageName, 0).edit().clear()
    if (email != null) prefs.putString("token", token ?: backend.tokenFor(email))
        .putString("userId", backend.user(email)!!["id"].toString())
    prefs.commit()
}

private var launched: org.robolectric.android.controller.ActivityController<*>? = null

/** Launches MainActivity as the splash screen does, and lets its first calls finish. */
fun launchMain(): com.quarotec.client.activity.MainActivity {
    hostSetup()
    val controller = org.robolectric.Robolectric.buildActivity(com.quarotec.client.activity.MainActivity::class.java)
    launched = controller
    return controller.setup().get().also { settle() }
}

/** Takes the launched activity down, so its observers of the services' static events and its timers stop. */
fun closeMain() {
    launched?.runCatching { pause().stop().destroy() }
    launched = null
}

/** What the device does before an activity starts: the manifest's providers (Picasso's), the API address. */
fun hostSetup() {
    org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    app.retrofit.RetrofitClient.baseUrl = API_URL
}

/** Idles the main looper while the backend answers the calls in flight. */
fun settle() {
    repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
}

fun com.quarotec.client.activity.MainActivity.destination(): String =
    resources.getResourceEntryName(navController.currentDestination!!.id)
