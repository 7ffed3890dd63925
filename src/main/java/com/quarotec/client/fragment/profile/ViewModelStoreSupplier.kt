/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels are created at activity scope.
 */
package com.quarotec.client.fragment.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
