/*
 * Abstract binding base holding the SettingsFragment that SettingsListBinding.setFragment stores
 * and its executeBindings reads menu data from.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.profile.SettingsFragment;

/**
 * Base class for settings bindings.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public SettingsFragment fragment;

    public SettingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
