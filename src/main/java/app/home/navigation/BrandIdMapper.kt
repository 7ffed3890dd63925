/*
 * Maps a brand to its id converted to Long.
 */
package app.home.navigation

import com.quarotec.common.retrofit.model.Brand

object BrandIdMapper: (Brand) -> Long {

    override fun invoke(item: Brand): Long {
        return item.id.toLong()
    }
}
