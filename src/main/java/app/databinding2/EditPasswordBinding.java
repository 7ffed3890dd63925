/*
 * Declares the base binding for a password-change layout. It holds the current, new and
 * confirmation input fields that a subclass passes in, plus a fragment variable, and forwards the
 * binding component, root view and observable count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.profile.EditPasswordFragment;
import com.google.android.material.textfield.TextInputEditText;

abstract public class EditPasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText currentPasswordInput;
    @NonNull
    public final TextInputEditText newPasswordInput;
    @NonNull
    public final TextInputEditText confirmPasswordInput;
    /**
     * The constructor does not assign this, so it stays null until something sets it.
     */
    @Nullable
    public EditPasswordFragment fragment;

    public EditPasswordBinding(Object bindingComponent, View view, int var,
                               TextInputEditText currentPasswordInput
        , TextInputEditText newPasswordInput
        , TextInputEditText confirmPasswordInput
       ) {
        super(bindingComponent, view, var);
        this.currentPasswordInput = currentPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
    }
}
