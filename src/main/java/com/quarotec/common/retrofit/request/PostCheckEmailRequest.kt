/*
 * Request body with only an email to check, without AppRequest's client fields.
 */
package com.quarotec.common.retrofit.request

data class PostCheckEmailRequest(var email: String)
