package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the sign-up binding; the views are final and set once in the constructor, while the
 * nullable variables stay null until they are assigned.
 */
public abstract class AbstractSignUpBinding extends ViewDataBinding {

    // views
    public final android.widget.ScrollView scrollView;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputEditText confirmInput;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    // variables
    @androidx.annotation.Nullable
    public app.ui.auth.SignUpFragmentArgs formState;
    @androidx.annotation.Nullable
    public com.quarotec.client.fragment.landing.SignUpFragment signUpFragment;
    @androidx.annotation.Nullable
    public app.account.AccountViewModel appViewModel;
    @androidx.annotation.Nullable
    public app.catalog.CatalogViewModel errorState;

    /**
     * The parameter order must match the order in which subclasses pass their mapped views.
     */
    public AbstractSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
     com.google.android.material.textfield.TextInputLayout emailLabel, android.widget.ScrollView scrollView, com.google.android.material.textfield.TextInputEditText passwordInput, com.google.android.material.textfield.TextInputEditText confirmInput, com.google.android.material.textfield.TextInputEditText emailInput, com.google.android.material.textfield.TextInputEditText nameInput
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.scrollView = scrollView;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.emailInput = emailInput;
    }
}
