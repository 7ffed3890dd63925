/*
 * Holds the list of Error entries sent back in an error body.
 */
package com.quarotec.common.retrofit.response

import com.quarotec.common.retrofit.model.Error

data class ErrorsResponse(var errors: List<Error>)
