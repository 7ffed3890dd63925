/*
 * Base for request bodies that carry the client's app, app version, device and device version.
 * Each value comes from the companion's shared fields, set once through init, unless the caller
 * passes its own. Moshi writes the two version fields under snake_case keys.
 */
package com.quarotec.common.retrofit.request

import com.quarotec.common.retrofit.enums.App
import com.squareup.moshi.Json

abstract class AppRequest {

    /**
     * The defaults are read from the companion each time an instance is built. A later init
     * therefore changes new requests but not ones already built, and building before init throws
     * UninitializedPropertyAccessException.
     */
    constructor(
        app: App = AppRequest.app,
        appVersion: String = AppRequest.appVersion,
        device: String = AppRequest.device,
        deviceVersion: String = AppRequest.deviceVersion
    ) {
        this.app = app
        this.appVersion = appVersion
        this.device = device
        this.deviceVersion = deviceVersion
    }

    var app: App

    @Json(name = "app_version")
    var appVersion: String

    var device: String

    @Json(name = "device_version")
    var deviceVersion: String

    // Client details used as defaults for every request; must be set through init first
    companion object {

        lateinit var app: App

        lateinit var appVersion: String

        lateinit var device: String

        lateinit var deviceVersion: String

        fun init(
            app: App,
            appVersion: String = "0.0.0",
            device: String = "android",
            deviceVersion: String = ""
        ) {
            Companion.app = app
            Companion.appVersion = appVersion
            Companion.device = device
            Companion.deviceVersion = deviceVersion
        }

    }

}
