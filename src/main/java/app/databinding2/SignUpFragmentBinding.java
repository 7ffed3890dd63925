/*
 * Binds a sign-up screen to four variables: an account view model, a SignUpFragmentArgs profile, a
 * catalog view model held as toggleState, and the fragment. These drive an avatar image, a
 * password toggle, click listeners and a submit button's loading state. Each setter or observed
 * change sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and recomputes only the view groups whose masks they hit. While it runs it registers
 * observers for two LiveData and two ObservableField sources under local ids 0 to 3, so that
 * onFieldChange can mark them dirty again; the derived bits 9 to 14 record branch outcomes, so a
 * nested value is read only when it is needed.
 */
package app.databinding2;

import android.text.method.PasswordTransformationMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quarotec.client.R;
import com.quarotec.client.fragment.landing.SignUpFragment;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import app.catalog.CatalogViewModel;
import app.ui.auth.SignUpFragmentArgs;

public class SignUpFragmentBinding extends AbstractSignUpBinding  {

    /**
     * Gives the two views found by id fixed slots 10 and 11 in the bindings array; both slots are
     * handed to the parent constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_name, 10);
        sViewsWithIds.put(R.id.text_referral, 11);
    }
    // views
    public final carbon.widget.ImageView mboundView1;
    /**
     * The row that receives the fragment's password-toggle listener.
     */
    public final android.widget.LinearLayout mboundView5;
    /**
     * Its visibility follows the fragment's passwordVisible value.
     */
    public final android.widget.ImageView mboundView6;
    /**
     * Receives the fragment's terms listener; the next view receives the privacy listener.
     */
    public final android.widget.TextView mboundView7;
    public final android.widget.TextView mboundView8;
    /**
     * The submit button: it gets the fragment's submit listener and the combined loading state.
     */
    public final com.google.android.material.button.MaterialButton mboundView9;

    public SignUpFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, from the root's tagged views and the
        // ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SignUpFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 10, 0, 3, 2, 4 and 11 to the parent; the count 4 reserves the observer ids
        // 0 to 3 used by updateRegistration and updateLiveDataRegistration below.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            );
        this.mboundView1 = (carbon.widget.ImageView) bindings[1];
        // Each view's tag is cleared once it has been found, so the lookup tags are not left on
        // the views.
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.button.MaterialButton) bindings[9];
        this.mboundView9.setTag(null);
        // Views held by the parent class are cleared the same way.
        this.scrollView.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.passwordInput.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every view field is assigned, so the first bind finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 8 alone; every group mask in
                // executeBindings (0x159, 0x1a2, 0x120, 0x184, 0x180) contains 0x100, so the next
                // pass recomputes every group.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any flag still set means a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Maps variable ids 27, 2, 9 and 15 to their setters; any other id returns false so
            // the caller knows nothing was set, and a value of the wrong type fails the cast.
            if (27 == variableId) {
                setViewModel((AccountViewModel) variable);
            }
            else if (2 == variableId) {
                setProfile((SignUpFragmentArgs) variable);
            }
            else if (9 == variableId) {
                setToggleState((CatalogViewModel) variable);
            }
            else if (15 == variableId) {
                setFragment((SignUpFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(AccountViewModel ViewModel) {
        // A null value is allowed; executeBindings treats a missing source as null listeners and
        // text, and as not loading.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 is part of mask 0x159 only, so a new view model recomputes just the submit
            // button's loading state.
            mDirtyFlags |= 0x10L;
        }
        // Notifies with the same id that setVariable uses for this variable.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setProfile(SignUpFragmentArgs Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Flag 5 is part of masks 0x1a2 and 0x120, so the avatar URL, name and email are
            // recomputed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setToggleState(CatalogViewModel ToggleState) {
        this.mToggleState = ToggleState;
        synchronized(this) {
            // Flag 6 is part of mask 0x159 only.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setFragment(SignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 7 is part of masks 0x1a2, 0x184 and 0x180: the avatar, password visibility and
            // all five listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the registration slots used in executeBindings: 0
        // toggleState.loading, 1 fragment.avatarUrl, 2 fragment.passwordVisible, 3
        // viewModel.loading.
        switch (localFieldId) {
            case 0 :
                return onChangeToggleStateLoading(fieldId);
            case 1 :
                return onChangeFragmentAvatarUrl(fieldId);
            case 2 :
                return onChangeFragmentPasswordVisible(fieldId);
            case 3 :
                return onChangeViewModelLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeToggleStateLoading(int fieldId) {
        // Only a change reported with field id 0 sets the flag; any other id returns false and
        // nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentAvatarUrl(int fieldId) {
        // Flag 1 is part of mask 0x1a2, so a new chosen avatar reloads the image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentPasswordVisible(int fieldId) {
        // Flag 2 is part of mask 0x184: visibility and the password transformation.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int fieldId) {
        // Flag 3 is part of mask 0x159: the button's loading state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so one pass works on a single snapshot.
        AccountViewModel viewModel = mViewModel;
        SignUpFragmentArgs profile = mProfile;
        CatalogViewModel toggleState = mToggleState;
        SignUpFragment fragment = mFragment;

        boolean viewModelLoadingGetValue;
        // Example: when only setProfile was called, the flags are 0x20; 0x20 & 0x159 is 0, so this
        // block is skipped and the button's loading is left as it is.
        if ((dirtyFlags & 0x159L) != 0) {
                LiveData viewModelLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                // Moves observer slot 3 to the current LiveData, or clears it when the LiveData is
                // null, so later values reach onChangeViewModelLoading.
                updateLiveDataRegistration(3, viewModelLoading);

                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            // Records the outcome: flag 14 if the view model is loading, flag 13 if not; only flag
            // 13 leads to the toggle-state loading being read below.
            if((dirtyFlags & 0x159L) != 0) {
                // safeUnbox has turned a missing view model or a null value into false, so a
                // missing source counts as not loading.
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        } else {
            // This default is never applied, because setLoading is guarded by the same mask.
            viewModelLoadingGetValue = false;
        }

        boolean profileProfileImageUrlIsNull;
        String profileName;
        String profileEmail;
        String profileProfileImageUrl;
        // Example: flags 0x20 with a profile whose image URL is non-null set flag 11, so the
        // fragment's avatar is not read.
        if ((dirtyFlags & 0x1a2L) != 0) {
                if (profile != null) {
                    // read profile.profileImageUrl
                    profileProfileImageUrl = profile.getProfileImageUrl();
                } else {
                    profileProfileImageUrl = null;
                }
                // A null profile also yields a null URL, so flag 12 is set and the fragment's
                // chosen avatar becomes the fallback.
                profileProfileImageUrlIsNull = profileProfileImageUrl == null;
            if((dirtyFlags & 0x1a2L) != 0) {
                if(profileProfileImageUrlIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Name and email are read only for a profile change or a full rebind; when only the
            // fragment changed they stay null here, but their setText is guarded by 0x120, so the
            // fields are not cleared.
            if ((dirtyFlags & 0x120L) != 0 && profile != null) {
                // read profile.name and profile.email
                profileName = profile.getName();
                profileEmail = profile.getEmail();
            } else {
                profileEmail = null;
                profileName = null;
            }
        } else {
            profileEmail = null;
            profileProfileImageUrl = null;
            profileName = null;
            profileProfileImageUrlIsNull = false;
        }

        View.OnClickListener fragmentAvatarClickListener;
        View.OnClickListener fragmentPrivacyClickListener;
        View.OnClickListener fragmentTermsClickListener;
        View.OnClickListener fragmentSignUpClickListener;
        View.OnClickListener fragmentPasswordToggleClickListener;
        boolean fragmentPasswordVisibleUnboxed;
        Boolean fragmentPasswordVisibleGetValue;
        // Entered for a fragment change, a passwordVisible change or a full rebind.
        if ((dirtyFlags & 0x184L) != 0) {
            // The listeners are read only when the fragment itself changed; a passwordVisible
            // change alone leaves them null, and the setOnClickListener block is guarded by 0x180,
            // so they are not overwritten.
            if ((dirtyFlags & 0x180L) != 0 && fragment != null) {
                fragmentAvatarClickListener = fragment.getPickImageListener();
                fragmentPrivacyClickListener = fragment.getPrivacyListener();
                fragmentTermsClickListener = fragment.getTermsListener();
                fragmentSignUpClickListener = fragment.getSubmitListener();
                fragmentPasswordToggleClickListener = fragment.getTogglePasswordListener();
            } else {
                fragmentPasswordToggleClickListener = null;
                fragmentAvatarClickListener = null;
                fragmentTermsClickListener = null;
                fragmentSignUpClickListener = null;
                fragmentPrivacyClickListener = null;
            }
                ObservableField<Boolean> fragmentPasswordVisible;
                if (fragment != null) {
                    // read fragment.passwordVisible
                    fragmentPasswordVisible = fragment.getPasswordVisible();
                } else {
                    fragmentPasswordVisible = null;
                }
                // Moves observer slot 2 to the fragment's current passwordVisible field, so a
                // later toggle reaches onChangeFragmentPasswordVisible.
                updateRegistration(2, fragmentPasswordVisible);

                if (fragmentPasswordVisible != null) {
                    // read fragment.passwordVisible.get()
                    fragmentPasswordVisibleGetValue = fragmentPasswordVisible.get();
                } else {
                    fragmentPasswordVisibleGetValue = null;
                }
                // A null field or value unboxes to false, so flag 9 (still hidden) is set and the
                // password is masked.
                fragmentPasswordVisibleUnboxed = ViewDataBinding.safeUnbox(fragmentPasswordVisibleGetValue);
            if((dirtyFlags & 0x184L) != 0) {
                if(fragmentPasswordVisibleUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        } else {
            fragmentPasswordToggleClickListener = null;
            fragmentPasswordVisibleGetValue = null;
            fragmentPasswordVisibleUnboxed = false;
            fragmentAvatarClickListener = null;
            fragmentTermsClickListener = null;
            fragmentSignUpClickListener = null;
            fragmentPrivacyClickListener = null;
        }

        // The shared transformation instance is fetched only when flag 9 shows the password is not
        // visible.
        PasswordTransformationMethod passwordTransformationMethod = (dirtyFlags & 0x200L) != 0 ? PasswordTransformationMethod.getInstance() : null;

        boolean toggleStateLoadingGetValue;
        // The toggle-state loading is read only when the view model is not loading; with the view
        // model loading, the button's value is already true.
        if ((dirtyFlags & 0x2000L) != 0) {
                LiveData toggleStateLoading;
                if (toggleState != null) {
                    // read toggleState.loading
                    toggleStateLoading = toggleState.getLoading();
                } else {
                    toggleStateLoading = null;
                }
                // Observer slot 0 follows the toggle-state LiveData, so its changes reach
                // onChangeToggleStateLoading.
                updateLiveDataRegistration(0, toggleStateLoading);

                // read toggleState.loading.getValue()
                toggleStateLoadingGetValue = ViewDataBinding.safeUnbox(toggleStateLoading != null ? (Boolean) toggleStateLoading.getValue() : null);
        } else {
            toggleStateLoadingGetValue = false;
        }

        String fragmentAvatarUrlGetValue;
        // The fragment's avatar is read only when the profile has no image URL (flag 12).
        if ((dirtyFlags & 0x1000L) != 0) {
                ObservableField<String> fragmentAvatarUrl;
                if (fragment != null) {
                    // read fragment.avatarUrl
                    fragmentAvatarUrl = fragment.getAvatarUrl();
                } else {
                    fragmentAvatarUrl = null;
                }
                // Observer slot 1 follows the fragment's avatarUrl field.
                updateRegistration(1, fragmentAvatarUrl);

                if (fragmentAvatarUrl != null) {
                    // read fragment.avatarUrl.get()
                    fragmentAvatarUrlGetValue = fragmentAvatarUrl.get();
                } else {
                    fragmentAvatarUrlGetValue = null;
                }
        } else {
            fragmentAvatarUrlGetValue = null;
        }

        // the password stays masked unless it is toggled visible
        PasswordTransformationMethod passwordInputTransformationMethod = (dirtyFlags & 0x184L) != 0 ? (fragmentPasswordVisibleUnboxed ? null : passwordTransformationMethod) : null;
        // the profile image wins; the image chosen in the fragment is the fallback
        String mboundView1ImageUrl = (dirtyFlags & 0x1a2L) != 0 ? (!profileProfileImageUrlIsNull ? profileProfileImageUrl : fragmentAvatarUrlGetValue) : null;
        // Example: view model loading false and toggle-state loading true give true; a view model
        // that is loading gives true without reading the toggle state.
        boolean mboundView9Loading = (dirtyFlags & 0x159L) != 0 ? (viewModelLoadingGetValue ? true : toggleStateLoadingGetValue) : false;

        // Listeners are applied only when the fragment changed or on a full rebind; a null
        // fragment sets all five to null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.mboundView1.setOnClickListener(fragmentAvatarClickListener);
            this.mboundView5.setOnClickListener(fragmentPasswordToggleClickListener);
            this.mboundView7.setOnClickListener(fragmentTermsClickListener);
            this.mboundView8.setOnClickListener(fragmentPrivacyClickListener);
            this.mboundView9.setOnClickListener(fragmentSignUpClickListener);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {
            // Loads the chosen URL into the avatar view with the default avatar drawable, and
            // passes the avatar_size_5 dimension in pixels as two arguments; the other arguments
            // are fixed.
            BindingAdapters.loadImage(this.mboundView1, mboundView1ImageUrl, null,
                    ViewDataBinding.getDrawableFromResource(this.mboundView1, R.drawable.icon_avatar_default), null,
                    Float.valueOf(this.mboundView1.getResources().getDimension(R.dimen.avatar_size_5)),
                    Float.valueOf(this.mboundView1.getResources().getDimension(R.dimen.avatar_size_5)), null,
                    Boolean.valueOf(true), null, null, null, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The boxed value is passed as is, so a missing fragment or field passes null rather
            // than false.
            BindingAdapters.bindVisibility(this.mboundView6, fragmentPasswordVisibleGetValue);
            // Only the transformation argument varies; it is null when the password is visible.
            BindingAdapters.setHtmlText(this.passwordInput, null, null, passwordInputTransformationMethod);
        }
        if ((dirtyFlags & 0x159L) != 0) {
            // Reapplied whenever either loading source, either view model or a full rebind marks
            // mask 0x159.
            BindingAdapters.setLoading(this.mboundView9, Boolean.valueOf(mboundView9Loading));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // A null profile clears both inputs, because the setText calls then receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, profileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, profileName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toggleState.loading
        flag 1 (0x2L): fragment.avatarUrl
        flag 2 (0x4L): fragment.passwordVisible
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): profile
        flag 6 (0x40L): toggleState
        flag 7 (0x80L): fragment
        flag 8 (0x100L): null
        flag 9 (0x200L): !fragment.passwordVisible
        flag 10 (0x400L): fragment.passwordVisible
        flag 11 (0x800L): profile.profileImageUrl != null
        flag 12 (0x1000L): profile.profileImageUrl == null
        flag 13 (0x2000L): !viewModel.loading
        flag 14 (0x4000L): viewModel.loading
    flag mapping end*/
}
