/*
 * Forwards the user request to the shared Retrofit interface's postUser call.
 */
package com.quarotec.client.retrofit

import com.quarotec.client.retrofit.request.PostUserRequest

suspend fun postUser(postUserRequest: PostUserRequest) = ClientRetrofitService.retrofit.postUser(postUserRequest)
