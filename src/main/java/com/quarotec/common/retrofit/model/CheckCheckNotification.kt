/*
 * Wraps a push notification's id and raw JSON payload as a receiver. newInstance checks the
 * payload by parsing it with a lazily built Moshi adapter, then throws the parsed result away and
 * keeps the original JSON; the @Transient fields are left out of that parsing.
 */
package com.quarotec.common.retrofit.model

import com.quarotec.common.retrofit.CommonRetrofitService
import app.onesignal.NotificationReceiver
import com.squareup.moshi.JsonAdapter
import org.json.JSONObject

class CheckCheckNotification(
    @Transient val id: Int = 0,
    @Transient val json: JSONObject = JSONObject()
) : NotificationReceiver() {

    companion object {
        val adapter: JsonAdapter<CheckCheckNotification> by lazy {
            CommonRetrofitService.moshi.adapter<CheckCheckNotification>(
                CheckCheckNotification::class.java
            )
        }

        // Returns null when the JSON cannot be parsed into a notification.
        fun newInstance(id: Int, json: JSONObject): CheckCheckNotification? {
            try {
                // A null parse result is turned into an exception so it is handled like a parse
                // failure.
                adapter.fromJson(json.toString()) ?: throw NullPointerException()
                return CheckCheckNotification(id, json)
            } catch (e: Exception) {}
            return null
        }

    }
}
