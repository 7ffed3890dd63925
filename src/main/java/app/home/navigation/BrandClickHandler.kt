/*
 * Handles a brand being picked. It stores the brand in the shared brand view model, then either
 * returns to the previous screen or moves on to the models screen.
 */
package app.home.navigation

import com.quarotec.client.R
import com.quarotec.client.fragment.home.BrandsAdapterFactory
import com.quarotec.common.retrofit.model.Brand
import app.util.CommonUtils

class BrandClickHandler(private val owner: BrandsAdapterFactory) : (Brand) -> Unit {

    override fun invoke(brand: Brand) {
        owner.fragment.brandViewModel.selectedBrand.setValue(brand)
        // navigateUp comes from the fragment's navigation arguments and is false when not given.
        if (owner.fragment.navArgs.navigateUp) {
            CommonUtils.navigateUp(owner.fragment)
        } else {
            CommonUtils.navigate(owner.fragment, R.id.action_brandsFragment_to_modelsFragment)
        }
    }
}
