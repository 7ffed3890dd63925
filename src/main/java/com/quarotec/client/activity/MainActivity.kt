/*
 * Hosts the app's single navigation activity: it forces English and day mode, binds the main
 * layout, and wires the toolbar, collapsing toolbar and bottom navigation to the NavController. It
 * then observes two view models and the shared Retrofit service. Errors raise dialogs over the
 * current fragment, and a logged-out state or an expired token sends the user to the landing
 * graph. On every destination change, a listener resets the toolbar's custom views to a hidden
 * default and then reveals only what that destination uses. The app bar and bottom bar visibility
 * follow from two destination id sets.
 */
package com.quarotec.client.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.quarotec.client.R
import com.quarotec.client.fragment.landing.SignInFragment
import com.quarotec.common.retrofit.CommonRetrofitService
import com.quarotec.common.retrofit.RetrofitResult
import com.quarotec.common.retrofit.request.AppRequest
import com.github.fennoza.android.fragment.BaseFragment
import app.account.AccountViewModel
import app.catalog.CatalogViewModel
import app.dialogs.AppVersionHandler
import app.dialogs.ErrorDialogLauncher
import app.dialogs.RetryDialogLauncher
import app.fragment.SoftKeyboardController
import app.ui.base.BaseNavActivity
import app.ui.base.ExtraLayoutInflater
import app.res.drawable.getViewString
import app.util.alertDialog
import app.util.log
import app.util.navigateUp
import app.util.observe
import app.util.observeOnce
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Locale

class MainActivity : BaseNavActivity() {

    companion object {

        /**
         * Gives outside callers the activity's AccountViewModel, which is the same instance the
         * layout binding and the error and login observers use.
         */
        fun getViewModel(activity: MainActivity): AccountViewModel = activity.mainViewModel

        @JvmStatic
        fun getPreferences(activity: MainActivity): SharedPreferences =
            activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE)!!

        /**
         * The status bar is redrawn by the app instead of being translucent: layout-stable flags
         * keep content stable under it, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets statusBarColor
         * take effect.
         */
        fun setupTransparentStatusBar(activity: MainActivity) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.decorView.requestFitSystemWindows()
            val sdkInt = Build.VERSION.SDK_INT
            // On API 22 and below the status bar gets the scrim colour
            if (Build.VERSION_CODES.LOLLIPOP_MR1 >= sdkInt) {
                activity.window.statusBarColor =
                    ResourcesCompat.getColor(activity.resources, R.color.status_bar_scrim, activity.theme)
            }
        }
    }

    override val nightMode: Int = 1

    private val appViewModel: CatalogViewModel by viewModels()

    private val mainViewModel: AccountViewModel by viewModels()

    /**
     * Every context passed through here gets an English locale, whatever the device language; a
     * null context returns null untouched.
     */
    override fun normalizeContext(context: Context?): Context? {
        if (null == context) return null
        val configuration = context.resources.configuration
        val languageIso = Locale.ENGLISH
        // This changes the configuration taken from the incoming resources before the new context
        // is built from it.
        configuration.locale = languageIso
        return context.createConfigurationContext(configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Day mode is forced here no matter what nightMode above holds.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The block sets variable 27 to the account view model. It runs on the main binding after
        // the activity's own variables are set.
        val bindingBlock = ExtraLayoutInflater(this) { binding: ViewDataBinding ->
            binding.setVariable(27, mainViewModel)
        }
        // Numbers are the layout's data binding variable ids
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main).also {
            it.lifecycleOwner = this
            it.setVariable(1, this)
            it.setVariable(10, this)
            it.setVariable(38, resources)
            bindingBlock.invoke(it)
        }
        /*
         * Set up the collapsing toolbar, the toolbar
         * and the bottom navigation with the NavController.
         */
        var currentDestination: NavDestination = navController.graph
        while (currentDestination is NavGraph) {
            // Nested graphs are followed through their start destinations down to the first real
            // screen. For example, a root graph starting at a landing graph that starts at a
            // landing screen yields that screen. The !! throws if a start id is missing from its
            // graph.
            currentDestination = currentDestination.findNode(currentDestination.startDestination)!!
        }
        // The first screen plus the tab destinations below count as top level, so the app bar
        // shows no up arrow on them.
        val topLevelDestinationIds = mutableSetOf<Int>().apply { add(currentDestination.id) }
        val appBarConfig = AppBarConfiguration.Builder(
            topLevelDestinationIds
        ).setFallbackOnNavigateUpListener { false }
            .build()
        appBarConfig.topLevelDestinations.addAll(topLevelDestinations)

        collapsingToolbar.setupWithNavController(toolbar, navController, appBarConfig)
        toolbar.setupWithNavController(navController, appBarConfig)
        bottomNavView.setupWithNavController(navController)

        /*
         * Update the status bar and the toolbar
         * whenever the destination changes.
         */
        navController.addOnDestinationChangedListener(
            DestinationChangedListener()
        )

        /*
         * Let's observe the ViewModel appViewModel error
         * and display the desired http message
         */
        appViewModel.apply {
            // Errors from the catalog view model show an error dialog over the topmost fragment in
            // the nav host; if there is no fragment, or it is not a BaseFragment, no dialog
            // appears.
            observe(this@MainActivity, errorEvent) { error: RetrofitResult.Error ->

                (navHostFragment.childFragmentManager.fragments.lastOrNull() as? BaseFragment)?.also { fragment ->
                    this@MainActivity.alertDialog(
                        init = ErrorDialogLauncher(
                            fragment, this@MainActivity, error
                        )
                    ).show()
                }

            }
        }

        /*
         * Let's observe this ViewModel error
         * and offer a retry, except on the sign in screen
         */
        mainViewModel.apply {
            observe(this@MainActivity, errors) { error: RetrofitResult.Error ->

                // Put authLoading value to false
                // so user can continue to use the application
                authLoading.value = false

                (navHostFragment.childFragmentManager.fragments.lastOrNull() as? BaseFragment)?.also { fragment ->
                    if (fragment !is SignInFragment) {
                        this@MainActivity.alertDialog(
                            init = RetryDialogLauncher(
                                fragment, this@MainActivity, error
                            )
                        ).show()
                    }
                }

            }
        }

        /*
         * Send the user to the landing graph
         * once they are not logged in.
         */
        mainViewModel.loggedIn.observeOnce(this@MainActivity) { value: Boolean ->
            if (false == value) {
                val graph = R.id.action_global_nav_graph_landing
                val id = resources.getResourceEntryName(graph)
                // Logs the resource entry name of the action before navigating.
                id.log()
                navController.navigate(
                    graph,
                    null/* args */,
                    null/* options */
                )
            }
        }

        /*
         * A call refused for an expired or invalid token
         * takes the user back to landing, which clears the session.
         */
        observe(this@MainActivity, CommonRetrofitService.expiredTokenEvent) { error: RetrofitResult.Error? ->
            if (error != null) {
                // The event is set back to null first, so a later observer or a re-subscription
                // does not react to the same error again. The null check stops the reset itself
                // from looping.
                CommonRetrofitService.expiredTokenEvent.value = null
                navController.navigate(R.id.action_global_nav_graph_landing)
            }
        }

        /*
         * Let's send the current application version
         */
        val appVersion = AppRequest.appVersion
        // Keeps the text before the first "(" and trims it: "1.4.2 (37)" gives "1.4.2". Without a
        // "(" the range is 0 until -1, which is empty, so the version sent is empty.
        val version = appVersion.substring(0 until AppRequest.appVersion.indexOf("(")).trim()
        CommonRetrofitService.getAppVersion(
            version = version,
            callback = AppVersionHandler(
                this@MainActivity,
                version,
            ),
        )
    }

    /**
     * A null authLoading value counts as not loading, so back still works before the value is set.
     */
    override fun onBackPressed() {
        // Back is ignored while authentication is loading
        if (mainViewModel.authLoading.value != true) {
            super.onBackPressed()
        }
    }

    /*
     * Destinations treated as top level by the app bar
     */
    private val topLevelDestinations = setOf(
        R.id.homeFragment,
        R.id.plansFragment,
        R.id.exploreFragment,
        R.id.requestsFragment,
        R.id.profileFragment,
    )

    /*
     * Destinations shown without the app bar
     */
    private val fullScreenDestinations = setOf(
        R.id.landingFragment,
        R.id.homeFragment,
        R.id.planPurchasedFragment,
        R.id.brandSearchFragment,
        R.id.modelSearchFragment,
        R.id.exploreFragment,
        R.id.requestFragment,
        R.id.requestSubmittedFragment,
        R.id.requestFragment,
    )

    /**
     * Each destination change first resets the toolbar to a common state: title cleared, back
     * icon, the plain title hidden, the custom title and its end views hidden, and the search
     * field emptied and hidden. The when block then re-shows the views the destination needs, and
     * the final two assignments settle app bar and bottom bar visibility. The branches read
     * currentDestination, not the destination parameter.
     */
    inner class DestinationChangedListener : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            navController: NavController, destination: NavDestination, arguments: Bundle?
        ) {
            keyboardManager.hideKeyboard(currentFocus)
            // Home gets the primary colour behind the status bar and every other destination gets
            // the background colour; both set light status bar styling.
            if (currentDestination.id != R.id.homeFragment) {
                setupTransparentStatusBar(this@MainActivity)
                window.statusBarColor = ResourcesCompat.getColor(
                    resources, R.color.color_background, theme
                )
                setLightStatusBar()
            } else {
                setupTransparentStatusBar(this@MainActivity)
                window.statusBarColor = ResourcesCompat.getColor(
                    resources, R.color.color_primary, theme
                )
                setLightStatusBar()
            }
            // The up arrow comes from the toolbar navigation icon and the custom back image, not
            // the action bar's home button.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            val toolbar = this@MainActivity.toolbar
            toolbar.apply {

                this.title = null
                navigationIcon = resources.getDrawable(R.drawable.icon_back, theme)
                // The navigation icon and the custom back image both navigate up on the toolbar.
                setNavigationOnClickListener(
                    BackClickListener(toolbar)
                )

                findViewById<TextView>(R.id.text_title)!!.apply {
                    visibility = View.GONE
                }

                findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<ImageView>(R.id.image_back)!!.apply {
                    setImageDrawable(toolbar.resources.getDrawable(R.drawable.icon_back, theme))
                    onClick {
                        toolbar.navigateUp()
                    }
                }

                findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<TextView>(R.id.text_end)!!.apply {
                    visibility = View.GONE
                }
                findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<ImageView>(R.id.image_end)!!.apply {
                    visibility = View.GONE
                }
                findViewById<RelativeLayout>(R.id.layout_custom_title)!!.apply {
                    visibility = View.GONE
                }
                findViewById<LinearLayout>(R.id.layout_search_title)!!.apply {
                    findViewById<EditText>(R.id.text_search)!!.apply {
                        // Clearing the text here means each entry to a search destination starts
                        // with an empty query.
                        setText("")
                    }
                    findViewById<TextView>(R.id.text_cancel)!!.apply {
                        setOnClickListener(
                            CancelSearchClickListener(toolbar)
                        )
                    }
                    visibility = View.GONE
                }

                // Switch destination id
                when (currentDestination.id) {
                    R.id.checksFragment -> {
                        // Destinations with a custom title drop the navigation icon, since the
                        // custom layout has its own back image.
                        navigationIcon = null
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<TextView>(R.id.text_custom_title)!!.apply {
                            text = currentDestination.label!!.toString()
                        }
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<ImageView>(R.id.image_end)!!.apply {
                            setImageDrawable(this@MainActivity.getDrawable(R.drawable.icon_search))
                            visibility = View.VISIBLE
                        }
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.apply {
                            visibility = View.VISIBLE
                        }
                    }

                    R.id.checkDetailsFragment -> {
                        // Here we use a close icon as the navigation icon
                        navigationIcon = toolbar.resources.getDrawable(R.drawable.icon_close, theme)
                        findViewById<TextView>(R.id.text_title)!!.apply {
                            visibility = View.VISIBLE
                        }
                    }

                    R.id.checkSearchFragment -> {
                        navigationIcon = null
                        findViewById<LinearLayout>(R.id.layout_search_title)!!.apply {
                            findViewById<EditText>(R.id.text_search)!!.apply {
                                hint = toolbar.getViewString(R.string.search_ref_num)
                            }
                            visibility = View.VISIBLE
                        }
                    }

                    R.id.exploreDetailsFragment -> {
                        navigationIcon = null
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<TextView>(R.id.text_custom_title)!!.apply {
                            text = currentDestination.label!!.toString()
                        }
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<ImageView>(R.id.image_end)!!.apply {
                            setImageDrawable(this@MainActivity.getDrawable(R.drawable.icon_unlike))
                            visibility = View.VISIBLE
                        }
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.apply {
                            visibility = View.VISIBLE
                        }
                    }

                    R.id.exploreSearchFragment -> {
                        navigationIcon = null
                        findViewById<LinearLayout>(R.id.layout_search_title)!!.apply {
                            findViewById<EditText>(R.id.text_search)!!.apply {
                                hint = toolbar.getViewString(R.string.search_brand_ref)
                            }
                            visibility = View.VISIBLE
                        }
                    }

                    R.id.requestDetailsFragment -> {
                        navigationIcon = null
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<TextView>(R.id.text_custom_title)!!.apply {
                            text = currentDestination.label!!.toString()
                        }
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.findViewById<TextView>(R.id.text_end)!!.apply {
                            text = toolbar.getViewString(R.string.log)
                            visibility = View.VISIBLE
                        }
                        findViewById<RelativeLayout>(R.id.layout_custom_title)!!.apply {
                            visibility = View.VISIBLE
                        }
                    }

                    else -> {

                        /*
                         * Full screen destinations
                         * keep the toolbar as it is
                         */
                        if (-1 == fullScreenDestinations.indexOf(currentDestination.id)) {
                            navigationIcon = toolbar.resources.getDrawable(R.drawable.icon_back, theme)
                            findViewById<TextView>(R.id.text_title)!!.apply {
                                text = currentDestination.label!!.toString()
                                visibility = View.VISIBLE
                            }
                        }

                    }

                }

            }
            // indexOf on a set returns -1 when the id is absent, so -1 means the destination is
            // not full screen and the app bar stays visible.
            appBarLayout.visibility = if (-1 == fullScreenDestinations.indexOf(currentDestination.id)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The bottom navigation is shown on the top-level tab destinations and hidden
            // everywhere else.
            bottomNavView.visibility = if (-1 == topLevelDestinations.indexOf(currentDestination.id)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * This class is nested, not inner, so it holds only the toolbar it was given and no reference
     * to the activity.
     */
    class BackClickListener(private val toolbar: Toolbar) : View.OnClickListener {
        override fun onClick(v: View?) {
            toolbar.navigateUp()
        }
    }

    /**
     * This is an inner class because it needs the activity's keyboard manager and current focus.
     * The keyboard is hidden before navigating up so it does not stay open over the previous
     * screen.
     */
    inner class CancelSearchClickListener(private val toolbar: Toolbar) : View.OnClickListener {
        override fun onClick(v: View?) {

            /**
             * First [SoftKeyboardController.hideKeyboard]
             */
            keyboardManager.hideKeyboard(currentFocus)

            toolbar.navigateUp()

        }
    }

}
