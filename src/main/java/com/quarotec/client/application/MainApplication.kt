package com.quarotec.client.application

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.Logger
import app.res.drawable.getApplicationString
import app.lifecycle.AppBase
import app.retrofit.RetrofitClient
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.quarotec.common.retrofit.enums.App
import com.quarotec.common.retrofit.model.CheckCheckNotification
import com.quarotec.common.retrofit.request.AppRequest
import d.k.u1

class MainApplication : AppBase() {
    private val mode = 1

    private val onReceivedHandler = u1.q_2 { notification ->
        if (notification == null) return@q_2
        notification.a.b.e?.also { data ->
            data.toString()
            Logger(1)
            // When newInstance yields null no listener hears about it, but MainActivity is still
            // started below.
            CheckCheckNotification.newInstance(notification.a.a, data)?.also { checkCheckNotification ->
                listeners.forEach {
                    it.onReceive(checkCheckNotification)
                }
            }

            // always launch MainActivity when the notification carries data
            val intent = Intent(this@MainApplication, MainActivity::class.java)
            // An Application context has no task of its own, so starting an activity from it needs
            // this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this@MainApplication.startActivity(intent)
        }
    }

    private val onOpenedHandler = u1.r_2 { result ->
        if (result == null) return@r_2
        result.b.e?.also { data ->
            data.toString()
            Logger(1)
            CheckCheckNotification.newInstance(result.a, data)?.also { checkCheckNotification ->
                pendingListeners.forEach {
                    it.onReceive(checkCheckNotification)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        AppRequest.init(
            app = App.CLIENT,
            version = packageManager.getPackageInfo(packageName, 0).let {
                // R.string.version_x must take versionName first and versionCode second.
                resources.getString(R.string.version_x).format(it.versionName, it.versionCode)
            },
            deviceInfo = buildString {
                // Strings are quoted and other values are not, giving JSON such as
                // {"Build.VERSION.SDK_INT":33}; a null os.version comes out as JSON null.
                append("{")
                mapOf(
                    "os.version" to System.getProperty("os.version"),
                    "Build.VERSION.SDK_INT" to Build.VERSION.SDK_INT,
                    "Build.DEVICE" to Build.DEVICE,
                    "Build.MODEL" to Build.MODEL,
                    "Build.PRODUCT" to Build.PRODUCT
                ).map {
                    "\"${it.key}\":" + when (it.value) {
                        is String -> "\"${it.value}\""
                        else -> "${it.value}"
                    }
                }.joinToString(",").also {
                    append(it)
                }
                append("}")
            }
        )

        val builder = u1.d(this)
        builder.c = onOpenedHandler
        builder.b = onReceivedHandler
        val displayOption = u1.s_2.Notification
        builder.i = false
        builder.j = displayOption
        builder.g = true
        // keep the display option of the previous builder if it asked to be carried over
        val previous = u1.G
        // The stored builder is read here, before it is replaced with the new one.
        if (previous.i) {
            builder.j = previous.j
        }
        u1.G = builder
        val context = builder.a
        builder.a = null
        // A missing meta-data bundle or any other failure is only printed, so the base URL below
        // is still set.
        try {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            val projectNumber = metaData.getString("onesignal_google_project_number")
            // A project number longer than four characters loses its first four, so "xxxx123456"
            // becomes "123456".
            u1.a(
                context,
                if (projectNumber != null && projectNumber.length > 4) projectNumber.substring(4) else projectNumber,
                metaData.getString("onesignal_app_id"),
                u1.G.b,
                u1.G.c
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Retrofit needs a base URL that ends in "/".
        RetrofitClient.baseUrl = "${getApplicationString(R.string.url_api)}/"
    }
}
