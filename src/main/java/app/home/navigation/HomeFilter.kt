/*
 * Trims grouped models for the models screen according to the showGroups argument.
 */
package app.home.navigation

import com.quarotec.client.fragment.home.ModelsAdapterFactory
import com.quarotec.common.retrofit.model.Model

class HomeFilter(private val owner: ModelsAdapterFactory) : (List<List<Model>>) -> List<List<Model>> {

    // Without groups, only the first group is kept
    override fun invoke(groups: List<List<Model>>): List<List<Model>> {
        // Example: with showGroups false, [[M1],[M2]] becomes [[M1]] and an empty input becomes
        // [[]].
        return if (!owner.fragment.navArgs.showGroups) listOf(groups.firstOrNull() ?: emptyList()) else groups
    }
}
