/*
 * Holds one error: its identifier, numeric code, message and optional field.
 */
package com.quarotec.common.retrofit.model

import com.quarotec.common.retrofit.enums.ErrorId

data class Error(
        var id: ErrorId,
        var code: Int,
        var message: String,
        var field: String?
)
