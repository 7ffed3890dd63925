/*
 * Wraps one boolean like flag as a JSON request body.
 */
package com.quarotec.client.retrofit.request

data class PostListingLikeRequest(var like: Boolean)
