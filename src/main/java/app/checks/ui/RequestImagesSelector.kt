package app.checks.ui

import com.quarotec.common.retrofit.model.CheckRequest
import com.quarotec.common.retrofit.model.RequestImage

/** The request's photos; none gives an empty list. */
object RequestImagesSelector : (CheckRequest) -> List<RequestImage> {
    override fun invoke(request: CheckRequest): List<RequestImage> = request.images.orEmpty()
}
