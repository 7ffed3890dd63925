/*
 * Maps a check request to its id, converted to Long.
 */
package app.requests.listeners

import com.quarotec.common.retrofit.model.CheckRequest

object CheckRequestIdMapper : (CheckRequest) -> Long {
    override fun invoke(request: CheckRequest): Long {
        return request.id.toLong()
    }
}
