/*
 * Shows the splash layout for about one second, then opens MainActivity and finishes itself so
 * that Back does not return to the splash.
 */
package com.quarotec.client.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import app.ui.base.BaseNavActivity
import com.quarotec.client.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseNavActivity() {

    /**
     * Overrides the base class's nightMode with MODE_NIGHT_NO.
     */
    override var nightMode: Int = AppCompatDelegate.MODE_NIGHT_NO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        launch {
            delay(1000)
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }
}
