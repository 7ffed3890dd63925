/*
 * Declares the base binding for a profile layout. It holds a nullable AccountViewModel and
 * ProfileFragment, which the constructor leaves unset while forwarding its arguments to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.profile.ProfileFragment;

import app.account.AccountViewModel;

abstract public class ProfileBinding extends ViewDataBinding {
    @Nullable
    public AccountViewModel viewModel;
    @Nullable
    public ProfileFragment fragment;

    public ProfileBinding(Object bindingComponent, View view, int var
    ) {
        super(bindingComponent, view, var);
    }
}
