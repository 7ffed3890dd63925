/*
 * Wraps the email in a request and posts it via CommonRetrofitService.retrofit.
 */
package com.quarotec.common.retrofit

import com.quarotec.common.retrofit.request.PostCheckEmailRequest

suspend fun sendCheckEmail(email: String): Any? {
    return CommonRetrofitService.retrofit.postCheckEmail(PostCheckEmailRequest(email))
}
