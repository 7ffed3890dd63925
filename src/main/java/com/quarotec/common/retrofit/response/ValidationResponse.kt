/*
 * Maps the JSON key validation onto the valid property.
 */
package com.quarotec.common.retrofit.response

import com.squareup.moshi.Json

data class ValidationResponse(@Json(name = "validation") var valid: Boolean)
