/*
 * Holds a single total count from a response body.
 */
package com.quarotec.common.retrofit.response

data class TotalResponse(var total: Int)
