package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.profile.EditProfileFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.account.AccountViewModel;

/**
 * Base for the edit-profile form. The e-mail and name fields are fixed at construction, while fragment
 * and viewModel are variables assigned later.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
  
  public EditProfileFragment fragment;
  public final TextInputEditText emailInput;
  public AccountViewModel viewModel;
  public final TextInputEditText nameInput;
  
  public EditProfileBinding(Object bindingComponent, View root,
      int localFieldCount, ScrollView contentLayout, TextInputEditText emailInput,
      TextInputEditText nameInput) {
    super(bindingComponent, root, localFieldCount);
    this.emailInput = emailInput;
    this.nameInput = nameInput;
  }
}
