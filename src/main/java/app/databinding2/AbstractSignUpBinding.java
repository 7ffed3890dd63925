/*
 * Base holder for the sign-up binding. The constructor keeps the scroll view and the email, name
 * and password inputs as final fields. Four nullable variables start null until a subclass assigns
 * them: the profile arguments, the fragment, the account view model and the catalog view model.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSignUpBinding extends ViewDataBinding {

    // views
    public final android.widget.ScrollView scrollView;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    // variables
    @androidx.annotation.Nullable
    public app.ui.auth.SignUpFragmentArgs mProfile;
    @androidx.annotation.Nullable
    public com.quarotec.client.fragment.landing.SignUpFragment mFragment;
    @androidx.annotation.Nullable
    public app.account.AccountViewModel mViewModel;
    @androidx.annotation.Nullable
    public app.catalog.CatalogViewModel mToggleState;

    /**
     * Of the six views passed in, only four are stored; layoutName and referralInput are accepted
     * but assigned to no field here.
     */
    public AbstractSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
     com.google.android.material.textfield.TextInputLayout layoutName, android.widget.ScrollView scrollView, com.google.android.material.textfield.TextInputEditText emailInput, com.google.android.material.textfield.TextInputEditText nameInput, com.google.android.material.textfield.TextInputEditText passwordInput, com.google.android.material.textfield.TextInputEditText referralInput
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.scrollView = scrollView;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
    }
}
