/*
 * Drives the home screen. It binds the account and catalog view models into the layout, offers
 * click listeners that navigate to the brands, profile, plans and requests screens, and runs an
 * image slideshow while resumed. onResume refreshes the account and starts a timer. On each tick
 * the timer fades out the front image, then increments frontCounter and, 100 ms later,
 * backCounter. onPause cancels that timer, so each resume and pause pair owns one timer.
 */
package com.quarotec.client.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.quarotec.client.R
import app.account.AccountViewModel
import app.home.navigation.HomeRefreshListener
import app.util.navigate
import app.catalog.CatalogViewModel
import com.github.fennoza.android.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.databinding.ObservableBoolean
import java.util.Timer
import java.util.TimerTask

class HomeFragment : BaseFragment(), CarouselAdapterFactory {

    override val fragment get() = this

    private val homeViewModel by activityViewModels<CatalogViewModel>()
    val sharedViewModel by activityViewModels<AccountViewModel>()

    /**
     * This is a plain Lazy value, so callers read it with .value. The order is shuffled once per
     * fragment instance and then stays fixed, and the first read needs the fragment attached so
     * that resources resolve.
     */
    val carouselDrawables = lazy {
        listOf(
            resources.getDrawable(R.drawable.home_carousel_1),
            resources.getDrawable(R.drawable.home_carousel_2),
            resources.getDrawable(R.drawable.home_carousel_3),
            resources.getDrawable(R.drawable.home_carousel_4),
            resources.getDrawable(R.drawable.home_carousel_5),
            resources.getDrawable(R.drawable.home_carousel_6),
        ).shuffled()
    }
    /**
     * Both counters start at 0 and are only ever incremented here, never reset, so the !! reads in
     * onResume always see a value.
     */
    val frontCounter = MutableLiveData<Int>(0)
    val backCounter = MutableLiveData<Int>(0)
    val brandsClickListener = View.OnClickListener {
        navigate(R.id.action_homeFragment_to_brandsFragment)
    }
    val profileClickListener = View.OnClickListener {
        navigate(R.id.profileFragment)
    }
    val plansClickListener = View.OnClickListener {
        navigate(R.id.plansFragment)
    }
    val requestsClickListener = View.OnClickListener {
        navigate(R.id.requestsFragment)
    }

    //Image carousel logic
    private var slideshowTimer: Timer? = null
    val pauseFlag = ObservableBoolean(false)
    val carouselAdapter = lazy {
        HomeRefreshListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateBindingLayout(R.layout.fragment_home, container, false) {
        // data binding variable ids
        it.setVariable(27, sharedViewModel)
        // Id 9 is the same variable id that BrandsFragment uses for its CatalogViewModel.
        it.setVariable(9, homeViewModel)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the account data is reloaded each time the screen returns.
        sharedViewModel.fetchMe()

        val fadeOut = AnimationUtils.loadAnimation(context!!, R.anim.fade_out_slow)

        // Fades out the front image, then advances the front and back counters
        slideshowTimer = Timer(false).also {
            // The first tick comes after 3000 ms, then one every fade duration plus 3000 ms. With
            // a 1000 ms fade, ticks land at 3 s, 7 s and 11 s, giving a 3 s hold after each fade.
            it.schedule(object : TimerTask() {
                override fun run() {
                    // run() executes on the Timer's own thread, and setting MutableLiveData.value
                    // is only allowed on the main thread, so this body relies on launch running
                    // there.
                    launch {
                        // The synthetic view is null once the view is gone, so that tick is
                        // skipped instead of crashing.
                        val viewFront = image_front ?: return@launch
                        viewFront.startAnimation(fadeOut)
                        delay(fadeOut.duration)
                        frontCounter.value = frontCounter.value!! + 1
                        delay(100)
                        backCounter.value = backCounter.value!! + 1
                    }
                }
            }, 3000, fadeOut.duration + 3000)
        }
    }

    override fun onPause() {
        // Cancelled before super.onPause so that no new tick starts while paused. onResume creates
        // a fresh timer.
        slideshowTimer?.cancel()

        super.onPause()
    }

}
