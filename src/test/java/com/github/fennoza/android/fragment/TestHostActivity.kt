/*
 * Gives the library fragments an AppCompatActivity that implements BaseFragment.Host with inert
 * members: no locale or toolbar, empty callback and back-handler lists, and progress and result
 * hooks that do nothing. Navigation and keyboard objects are built lazily from the activity on
 * first use.
 */
package com.github.fennoza.android.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import app.fragment.SoftKeyboardController
import app.onesignal.NotificationReceiver.ReceiverCallback
import com.quarotec.client.R
import java.util.Locale

/** A bare host for the library fragments, which need an activity that is a [BaseFragment.Host]. */
class TestHostActivity : AppCompatActivity(), BaseFragment.Host {
    override val locale: Locale? = null
    /**
     * Built from the activity only; no navigation graph is set here.
     */
    override val navController by lazy { NavController(this) }
    override fun setProgressVisible(value: Boolean) {}
    override fun addResultListener(listener: (Int, Int, Intent?) -> Unit) {}
    override val cards = ArrayList<ReceiverCallback>()
    override val keyboardManager by lazy { SoftKeyboardController(this) }
    override val backHandlers = ArrayList<() -> Boolean>()
    override val toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that AppCompat and Material views inflated
        // afterwards resolve their attributes.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
}
