/*
 * Replaces a request's images with a copy of the captured list minus the entry at index. An
 * out-of-range index throws.
 */
package com.quarotec.client.fragment.request

import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.RequestImage

class ImageRemover(
    private val images: List<RequestImage>,
    private val index: Int
) : (CheckRequest) -> Unit {
    override fun invoke(checkRequest: CheckRequest) {
        checkRequest.images = images.toMutableList().apply {
            removeAt(index)
        }
    }
}
