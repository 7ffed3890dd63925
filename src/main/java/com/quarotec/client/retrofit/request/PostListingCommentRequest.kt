/*
 * Wraps one comment string as a JSON request body.
 */
package com.quarotec.client.retrofit.request

data class PostListingCommentRequest(var comment: String)
