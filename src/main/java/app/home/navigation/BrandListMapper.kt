/*
 * Reshapes grouped brand lists before display. With includeAll the groups pass through unchanged;
 * otherwise exactly one group is returned.
 */
package app.home.navigation

import com.quarotec.client.fragment.home.BrandsAdapterFactory
import com.quarotec.common.retrofit.model.Brand

class BrandListMapper(
        private val owner: BrandsAdapterFactory,
        private val includeAll: Boolean
) : (List<List<Brand>>) -> List<List<Brand>> {

    // Keeps only the first group, with an extra leading brand when navigating up
    override fun invoke(groups: List<List<Brand>>): List<List<Brand>> {
        return if (!includeAll) when (owner.fragment.navArgs.navigateUp) {

            // Example: [[A,B],[C]] becomes [[A,B]], and an empty input becomes [[]].
            false -> listOf(groups.firstOrNull() ?: emptyList())

            // Example: [[A,B],[C]] becomes [[X,A,B]], where X is a Brand built from the fragment's
            // resources.
            true -> listOf(listOf(Brand(owner.fragment.resources)) + (groups.firstOrNull() ?: emptyList()))
        } else groups
    }
}
