/*
 * Maps a model to its id converted to Long.
 */
package app.home.navigation

import com.quarotec.common.retrofit.model.Model

object ModelIdMapper: (Model) -> Long {

    override fun invoke(item: Model): Long {
        return item.id.toLong()
    }
}
