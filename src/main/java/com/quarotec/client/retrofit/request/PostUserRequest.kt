package com.quarotec.client.retrofit.request

/**
 * All three fields are non-null, and none carries a q_2 name tag.
 */
data class PostUserRequest(var name: String, var email: String, var password: String)
