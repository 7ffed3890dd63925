/*
 * Base for screens built on a Navigation host fragment, a toolbar and a bottom navigation view. It
 * applies nightMode before creation, registers fragment lifecycle callbacks and owns a main-thread
 * coroutine scope that is cancelled in onDestroy. It also serves BaseFragment.Host for back
 * handling, activity results, the keyboard controller and the NavController. Its view properties
 * resolve lazily by id and force-unwrap, so they can be read only after a layout holding those ids
 * is set.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.R
import app.res.drawable.StackTrimmedException
import app.fragment.FragmentNameLogger
import app.fragment.SoftKeyboardController
import app.onesignal.NotificationReceiver
import com.github.fennoza.android.fragment.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import java.util.Locale

abstract class BaseNavActivity : BaseActivity(), CoroutineScope, BaseFragment.Host {

    /**
     * Set through setProgressVisible; the next onPause clears it and skips finishAffinity, so one
     * true value spares exactly one pause.
     */
    private var suppressExit = false
    override fun setProgressVisible(visible: Boolean) {
        suppressExit = visible
    }

    abstract val nightMode: Int

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(normalizeContext(newBase))
    }

    open fun normalizeContext(c: Context?): Context? = c

    /**
     * With a plain Job, one failing child cancels the whole scope.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    override val coroutineContext get() = scope.coroutineContext

    interface OnActivityInteractionListener {

        val interactionListeners: ArrayList<NotificationReceiver.ReceiverCallback>
    }

    /**
     * The Application must implement OnActivityInteractionListener, or every read throws
     * ClassCastException.
     */
    override val cards get() = (application as OnActivityInteractionListener).interactionListeners

    override val locale: Locale? get() = null


    /**
     * Night mode is set before super.onCreate so the first inflation uses it, and
     * FragmentNameLogger is registered early enough to see restored fragments; true extends it to
     * child fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.localNightMode = nightMode

        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentNameLogger(), true)

        super.onCreate(savedInstanceState)

        softInputHelper = SoftKeyboardController(this)
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            softInputHelper, true)

        if (application !is OnActivityInteractionListener) StackTrimmedException()
    }


    override val backHandlers = ArrayList<() -> Boolean>()

    override fun onBackPressed() {
        // map calls every handler before any checks, so all handlers fire even after one returns
        // true; with no handlers, the default back action runs.
        val handled = backHandlers.map { it() }.any { it }
        if (!handled) super.onBackPressed()
    }

    fun setLightStatusBar() {
        val window = this.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    protected lateinit var softInputHelper: SoftKeyboardController
    override val keyboardManager: SoftKeyboardController get() = softInputHelper


    val requestCodeListeners = SparseArray<ArrayList<(Int, Intent?) -> Unit>>()
    val activityResultListeners = ArrayList<(Int, Int, Intent?) -> Unit>()

    override fun addResultListener(onResult: (Int, Int, Intent?) -> Unit) {
        activityResultListeners += onResult
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The first filter calls each listener and keeps them all, making a copy; the second
        // removes each from the original, so every listener fires once.
        activityResultListeners.filter {
            it(requestCode, resultCode, data)
            true
        }.filter {
            activityResultListeners.remove(it)
        }

        // An unknown request code yields null and nothing runs; a known one calls its listeners
        // and leaves an empty list in the array.
        requestCodeListeners[requestCode]?.let { listeners ->
            listeners.filter {
                it(resultCode, data)
                true
            }.filter {
                listeners.remove(it)
            }
        }
    }


    val content by lazy<FrameLayout> { window.decorView.findViewById(android.R.id.content)!! }
    val drawerLayout by lazy { findViewById<DrawerLayout>(R.id.drawer_layout)!! }
    val frameLayout by lazy { findViewById<FrameLayout>(R.id.frame_layout)!! }

    lateinit var currentDestination: NavDestination

    /**
     * The first read records the controller's current destination, which throws if no graph is set
     * yet, and registers the listener that keeps it updated.
     */
    override val navController by lazy {
        NavHostFragment.findNavController(navHostFragment).apply {
            this@BaseNavActivity.currentDestination = currentDestination!!

            addOnDestinationChangedListener(DestinationChangedListener(this@BaseNavActivity))
        }
    }

    override val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar)!! }
    val collapsingToolbar by lazy { findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)!! }
    val bottomNavView by lazy { findViewById<BottomNavigationView>(R.id.bottom_nav_view)!! }
    val appBarLayout by lazy { findViewById<AppBarLayout>(R.id.app_bar_layout)!! }
    val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    open var binding: ViewDataBinding? = null

    fun padStatusBarHeight(view: View) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // getIdentifier returns 0 for an unknown name, which adds 0; otherwise the height in
            // pixels is added, for example 24dp at density 3 gives 72. Each call adds it again.
            topMargin += resources.getIdentifier("status_bar_height", "dimen", "android")
                .takeIf { it > 0 }?.let(resources::getDimensionPixelSize) ?: 0
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navController.handleDeepLink(intent)
    }

    override fun onPause() {
        super.onPause()

        // super.onPause runs first; finishAffinity then closes this activity and those below it in
        // the task that share its affinity.
        if (suppressExit) {
            suppressExit = false
            return
        }

        if (isTaskRoot) return
        StackTrimmedException()
        finishAffinity()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops coroutines from resuming on a destroyed
        // activity.
        scope.cancel()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(softInputHelper)

        super.onDestroy()
    }
}
