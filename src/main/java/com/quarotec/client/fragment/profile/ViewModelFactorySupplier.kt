/*
 * Supplies the hosting activity's default ViewModel factory to a lazy ViewModel creator.
 */
package com.quarotec.client.fragment.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
