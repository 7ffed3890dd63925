/*
 * Holds a success flag, read through the TinyintBool Moshi qualifier.
 */
package com.quarotec.common.retrofit.response

import com.github.fennoza.android.moshi.TinyintBool

data class SuccessResponse(@TinyintBool var success: Boolean)
