/*
 * Binds a profile screen to an AccountViewModel and a ProfileFragment. The view model's user
 * LiveData is observed as local field 0, and the fragment's menuProvider ObservableInt as local
 * field 1. Their notifications, like the two setters, only set bits in dirtyFlags and request a
 * rebind. executeBindings then reads the current User to fill the name, e-mail, balance and avatar
 * views. It reads the fragment for the balance click listener and the settings menu items. Either
 * variable may be null; text views then get null, or values derived from a credit of 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import carbon.widget.ImageView;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;

import com.quarotec.client.R;
import com.quarotec.client.fragment.profile.ProfileFragment;
import com.quarotec.common.retrofit.model.User;

public class ProfileHeaderBinding extends ProfileBinding {
  
  // 0x1 viewModel.user, 0x2 fragment.menuProvider, 0x4 viewModel, 0x8 fragment, 0x10 rebind everything
  public long dirtyFlags = -1L;
  
  public final LinearLayout rootLayout;
  
  public final TextView nameText;
  
  public final ImageView avatarImage;
  
  public final TextView creditText;
  
  public final LinearLayout balanceLayout;
  
  public final ImageView balanceAvatarImage;
  
  public final TextView userNameText;
  
  public final TextView emailText;
  
  public final TextView balanceText;
  
  public final ListView settingsList;
  
  public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten views are mapped, at indices 0 to 9, in the order of the fields below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
  }
  
  private ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are two observed local fields: 0 for viewModel.user and 1 for fragment.menuProvider,
    // both registered in executeBindings.
    super(bindingComponent, root, 2);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.avatarImage = (ImageView) bindings[2];
    this.avatarImage.setTag(null);
    this.creditText = (TextView) bindings[3];
    this.creditText.setTag(null);
    this.balanceLayout = (LinearLayout) bindings[4];
    this.balanceLayout.setTag(null);
    this.balanceAvatarImage = (ImageView) bindings[5];
    this.balanceAvatarImage.setTag(null);
    this.userNameText = (TextView) bindings[6];
    this.userNameText.setTag(null);
    this.emailText = (TextView) bindings[7];
    this.emailText.setTag(null);
    this.balanceText = (TextView) bindings[8];
    this.balanceText.setTag(null);
    this.settingsList = (ListView) bindings[9];
    this.settingsList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 27 goes to setViewModel and id 15 to setFragment; other ids return false.
    if (27 == variableId) {
      setViewModel((AccountViewModel) variable);
    }
    else if (15 == variableId) {
      setFragment((ProfileFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Handles notifications from local field 1 (menuProvider): only field id 0 marks it dirty with
   * 0x2, and other ids return false.
   */
  public final boolean onProfileChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
        dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles notifications from local field 0 (the user LiveData): field id 0 sets 0x1, and other
   * ids return false.
   */
  public final boolean onViewModelChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
        dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field index picks the handler: 0 is the user LiveData and 1 is the menuProvider;
    // any other index returns false.
    switch (localFieldId) {
      case 0 : {
        LiveData data = (LiveData) object;
        return onViewModelChanged(fieldId);
      }
      case 1 : {
        androidx.databinding.ObservableInt menuProvider = (androidx.databinding.ObservableInt) object;
        return onProfileChanged(fieldId);
      }
    }
    return false;
  }
  public void setViewModel(AccountViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  
  public void setFragment(ProfileFragment fragment) {
    this.fragment = fragment;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a notification during this pass
    // schedules a new one.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelUsername = null;
    java.lang.String viewModelEmail = null;
    int viewModelCredit = 0;
    java.lang.String viewModelAvatar = null;
    android.view.View.OnClickListener fragmentPlansClickListener = null;
    java.lang.String creditXString = null;
    java.lang.String creditString = null;
    User viewModelProfile = null;
    AccountViewModel viewModel = this.viewModel;
    int fragmentMenuProviderItem = 0;
    ProfileFragment fragment = this.fragment;
    androidx.databinding.ObservableInt fragmentMenuProvider = null;

    // Mask 0x15 covers user changes, a new viewModel and full rebinds; any of them re-reads the
    // user and recomputes every text derived from it.
    if ((dirtyFlags & 0x15L) != 0) {
        // read viewModel.user
        LiveData viewModelUser = null;
        if(viewModel != null) {
            viewModelUser = viewModel.getUser();
        }
        // Moving the registration to the current LiveData keeps observation on the latest view
        // model; with a null view model, the observer is dropped.
        updateLiveDataRegistration(0, viewModelUser);

        viewModelProfile = (viewModelUser != null) ? (User) viewModelUser.getValue() : null;

        // A missing User leaves name, e-mail and avatar null and credit at 0.
        if (viewModelProfile != null) {
            viewModelUsername = viewModelProfile.getName();
            viewModelCredit = viewModelProfile.getBalance();
            viewModelEmail = viewModelProfile.getEmail();
            viewModelAvatar = viewModelProfile.getProfileImageUrl();
        }
        // For example, a balance of 120 gives creditString "120" and passes 120 to the credit_x
        // format; with no user, both use 0.
        creditXString = creditText.getResources().getString(R.string.credit_x, viewModelCredit);
        creditString = String.valueOf(viewModelCredit);
    }
    // Mask 0x1a covers menuProvider changes, a new fragment and full rebinds. The click listener
    // inside is re-read only for 0x18, the fragment or full-rebind bits.
    if ((dirtyFlags & 0x1aL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if(fragment != null) {
                    // read fragment.plansClickListener
                    fragmentPlansClickListener = fragment.getPlansClickListener();
                }
            }


                if(fragment != null) {
                    // read fragment.menuProvider
                    fragmentMenuProvider = fragment.getMenuProvider();
                }
            // Re-registers local field 1, so set() calls on the current fragment's menuProvider
            // reach onProfileChanged; a null provider unregisters it.
            updateRegistration(1, fragmentMenuProvider);


                if(fragmentMenuProvider != null) {
                    // With no fragment or no provider, the item value stays 0.
                    fragmentMenuProviderItem = fragmentMenuProvider.get();
                }
        }
    if ((dirtyFlags & 0x15L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUsername);
        // Both avatar images load the same URL with the avatar_size_47 dimension in two argument
        // slots. They differ only in their default drawables, icon_profile_wt here and
        // icon_avatar_default below.
        BindingAdapters.loadImage(this.avatarImage, viewModelAvatar, null, ViewDataBinding.getDrawableFromResource(this.avatarImage, R.drawable.icon_profile_wt), null, avatarImage.getResources().getDimension(R.dimen.avatar_size_47), avatarImage.getResources().getDimension(R.dimen.avatar_size_47), null, true, null, null, null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditText, creditXString);
        BindingAdapters.loadImage(this.balanceAvatarImage, viewModelAvatar, null, ViewDataBinding.getDrawableFromResource(this.balanceAvatarImage, R.drawable.icon_avatar_default), null, balanceAvatarImage.getResources().getDimension(R.dimen.avatar_size_47), balanceAvatarImage.getResources().getDimension(R.dimen.avatar_size_47), null, true, null, null, null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, viewModelUsername);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEmail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, creditString);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Only a fragment change or a full rebind replaces this listener; a null fragment leaves
        // balanceLayout with a null listener.
        this.balanceLayout.setOnClickListener(fragmentPlansClickListener);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // The provider's int goes to setMenuItems along with the item_setting row layout. A change
        // to it alone (0x2) refreshes the settings list without touching the user views.
        BindingAdapters.setMenuItems(this.settingsList, null, R.layout.item_setting, fragmentMenuProviderItem, null, null);
    }
  }
}
