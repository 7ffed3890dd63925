/*
 * Request body holding only the checker_id for a check, which may be null.
 */
package com.quarotec.client.retrofit.request

import com.squareup.moshi.Json

data class PatchCheckRequestCheckerId(
        @Json(name = "checker_id") var checkerId: Int?)
