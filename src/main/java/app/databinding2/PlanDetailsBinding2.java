/*
 * Keeps a plan details screen in step with an OrderViewModel and a PlanDetailsFragment. Setters
 * and LiveData change callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the LiveData those bits touch,
 * re-registers each source in its observer slot and writes only the affected views. The loading
 * state of the view model and of the fragment decides, through temporary bits in the local mask,
 * whether paymentReady is read at all. Together those values enable or disable the action
 * container and the action button.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarotec.client.R;
import com.quarotec.client.fragment.plans.PlanDetailsFragment;
import com.quarotec.common.retrofit.model.DiscountCode;
import com.quarotec.common.retrofit.model.Plan;

import java.math.BigDecimal;

import app.account.OrderViewModel;
import app.binding.adapters.TextBindingAdapters;
import app.binding.list.BindingAdapters;
import app.binding.list.TrackedLiveData;

/**
 * Binds plan details to an OrderViewModel and a PlanDetailsFragment. Bits: 0x1 discount code, 0x2
 * fragment discountCodeLiveData, 0x4 fragment paymentReady, 0x8 selected plan, 0x10 fragment
 * drawableLiveData, 0x20 fragment loadingLiveData, 0x40 view model loading, 0x80 view model, 0x100
 * fragment, 0x200 full rebind.
 */
public class PlanDetailsBinding2 extends PlanDetailsBinding  {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.RelativeLayout actionContainer;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView detailsText;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;

    public PlanDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views by their layout tags into indices 0 to 5, with no include layouts and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // The views are mapped before the superclass constructor runs.
    private PlanDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes seven observable slots to the superclass, one for each case 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view; each view
        // below gets the same treatment.
        this.container.setTag(null);
        this.actionContainer = (android.widget.RelativeLayout) bindings[2];
        this.actionContainer.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.detailsText = (android.widget.TextView) bindings[4];
        this.detailsText.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[5];
        this.actionButton.setTag(null);
        // Stores this binding on the root view under the data binding tag, so the binding can be
        // found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-rebind bit 0x200. Every input mask in executeBindings contains that
        // bit, so the first pass reads and registers every source.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a rebind that has not run yet. The check
            // runs under the same lock the setters use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask instead of ORing into it, because 0x200 alone already makes
                // every input mask match.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each cast checks the type of the observed object
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> viewModelCode = (MutableLiveData<?>) object;
                return onChangeViewModelCode(fieldId);
            }
            case 1 : {
                MutableLiveData<?> fragmentTitle = (MutableLiveData<?>) object;
                return onChangeFragmentTitle(fieldId);
            }
            // Slot 2 holds fragment.paymentReady.
            case 2 : {
                MutableLiveData<?> fragmentFlagTwo = (MutableLiveData<?>) object;
                return onChangeFragmentFlagTwo(fieldId);
            }
            case 3 : {
                TrackedLiveData<?> viewModelPlan = (TrackedLiveData<?>) object;
                return onChangeViewModelPlan(fieldId);
            }
            case 4 : {
                MutableLiveData<?> fragmentIcon = (MutableLiveData<?>) object;
                return onChangeFragmentIcon(fieldId);
            }
            case 5 : {
                MutableLiveData<?> fragmentFlag = (MutableLiveData<?>) object;
                return onChangeFragmentFlag(fieldId);
            }
            case 6 : {
                LiveData<?> viewModelFlag = (LiveData<?>) object;
                return onChangeViewModelFlag(fieldId);
            }
        }
        // An unknown slot returns false, so no rebind is requested for it. A true result from one
        // of the helpers makes the base class request a rebind.
        return false;
    }
    // field id 0 means that all properties changed
    public final boolean onChangeViewModelCode(int fieldId) {
        // Any field id other than 0 returns false and leaves the mask unchanged. Each helper below
        // follows the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentFlagTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlan(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFragmentFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 27 takes the view model and id 15 the fragment; any other id returns false. A value
        // of the wrong type throws ClassCastException from the cast.
        if (27 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else if (15 == variableId) {
            setFragment((PlanDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 makes the next pass re-read the view model's discount code, selected plan and
     * loading LiveData, and move observer slots 0, 3 and 6 to them.
     */
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x100 makes the next pass re-read the fragment's code and drawable sources into slots 1
     * and 4 and reset both click listeners. Depending on the loading state, it also re-registers
     * slots 5 and 2.
     */
    public void setFragment(@Nullable PlanDetailsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask under the lock means a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderViewModel viewModel = mViewModel;
        PlanDetailsFragment fragment = mFragment;
        String dollarString;
        boolean safeUnboxViewModelFlagGetValue;
        // Mask 0x3ed is 0x200, 0x100, 0x80, 0x40, 0x20, 0x8, 0x4 and 0x1: every input that needs
        // either the price or the view model loading value.
        if ((dirtyFlags & 0x3edL) != 0) {
            if ((dirtyFlags & 0x289L) != 0) {
                LiveData<DiscountCode> viewModelDiscountCode;
                TrackedLiveData<Plan> viewModelSelectedPlan;
                if (viewModel != null) {
                    viewModelDiscountCode = viewModel.getDiscountCode();
                    viewModelSelectedPlan = viewModel.getSelectedPlan();
                } else {
                    viewModelDiscountCode = null;
                    viewModelSelectedPlan = null;
                }
                // Registering null when there is no view model drops the observer held in that
                // slot.
                updateLiveDataRegistration(0, viewModelDiscountCode);
                updateLiveDataRegistration(3, viewModelSelectedPlan);
                DiscountCode viewModelDiscountCodeGetValue = viewModelDiscountCode != null ? viewModelDiscountCode.getValue() : null;
                Plan viewModelSelectedPlanGetValue;
                if (viewModelSelectedPlan != null) {
                    viewModelSelectedPlanGetValue = viewModelSelectedPlan.getValue();
                } else {
                    viewModelSelectedPlanGetValue = null;
                }
                // The price depends on both the plan and the discount code, so a change to either
                // (0x8 or 0x1) recomputes it. With no plan the price is null.
                BigDecimal viewModelSelectedPlanGetValuePriceViewModelDiscountCodeGetValue = viewModelSelectedPlanGetValue != null ? viewModelSelectedPlanGetValue.price(viewModelDiscountCodeGetValue) : null;
                // Formats the price through the dollar_x string resource, using nameText's
                // resources.
                dollarString = nameText.getResources().getString(R.string.dollar_x, viewModelSelectedPlanGetValuePriceViewModelDiscountCodeGetValue);
            } else {
                dollarString = null;
            }
            long loadingFlags = dirtyFlags & 0x3e4L;
            // 0x3e4 includes the paymentReady bit, so a paymentReady change also re-reads
            // viewModel.loading to choose the branch below.
            if (loadingFlags != 0) {
                LiveData<Boolean> viewModelFlag;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getLoading();
                } else {
                    viewModelFlag = null;
                }
                updateLiveDataRegistration(6, viewModelFlag);
                // safeUnbox turns a null value into false.
                safeUnboxViewModelFlagGetValue = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
                if (loadingFlags != 0) {
                    // These bits exist only in the local copy. 0x2000 means the view model is
                    // loading and 0x1000 means it is not. Only 0x1000 leads to reading the
                    // fragment's loading source below.
                    dirtyFlags |= safeUnboxViewModelFlagGetValue ? 0x2000L : 0x1000L;
                }
            } else {
                safeUnboxViewModelFlagGetValue = false;
            }
        } else {
            safeUnboxViewModelFlagGetValue = false;
            dollarString = null;
        }
        String fragmentCodeLiveDataGetValue;
        boolean codeEmpty;
        android.view.View.OnClickListener fragmentActionButtononClick;
        android.view.View.OnClickListener fragmentActionContaineronClick;
        Drawable fragmentDrawableLiveDataGetValue;
        if ((dirtyFlags & 0x312L) != 0) {
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> fragmentCodeLiveData;
                if (fragment != null) {
                    fragmentCodeLiveData = fragment.getDiscountCodeLiveData();
                } else {
                    fragmentCodeLiveData = null;
                }
                updateLiveDataRegistration(1, fragmentCodeLiveData);
                if (fragmentCodeLiveData != null) {
                    fragmentCodeLiveDataGetValue = fragmentCodeLiveData.getValue();
                } else {
                    fragmentCodeLiveDataGetValue = null;
                }
                // codeEmpty is true for a null or zero-length value. For example, null gives true
                // and a three-character code gives false.
                codeEmpty = (fragmentCodeLiveDataGetValue != null ? fragmentCodeLiveDataGetValue.length() : 0) == 0;
            } else {
                fragmentCodeLiveDataGetValue = null;
                codeEmpty = false;
            }
            // Listeners are fetched only on a fragment change or a full rebind, and both stay null
            // when there is no fragment.
            if ((dirtyFlags & 0x300L) != 0 && fragment != null) {
                fragmentActionButtononClick = fragment.getTermsDialogClickListener();
                fragmentActionContaineronClick = fragment.getPaymentSelectionClickListener();
            } else {
                fragmentActionButtononClick = null;
                fragmentActionContaineronClick = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Drawable> fragmentDrawableLiveData;
                if (fragment != null) {
                    fragmentDrawableLiveData = fragment.getDrawableLiveData();
                } else {
                    fragmentDrawableLiveData = null;
                }
                updateLiveDataRegistration(4, fragmentDrawableLiveData);
                if (fragmentDrawableLiveData != null) {
                    fragmentDrawableLiveDataGetValue = fragmentDrawableLiveData.getValue();
                } else {
                    fragmentDrawableLiveDataGetValue = null;
                }
            } else {
                fragmentDrawableLiveDataGetValue = null;
            }
        } else {
            fragmentCodeLiveDataGetValue = null;
            fragmentDrawableLiveDataGetValue = null;
            codeEmpty = false;
            fragmentActionButtononClick = null;
            fragmentActionContaineronClick = null;
        }
        boolean loading;
        // This runs only when the view model is not loading. Only then is the fragment's
        // getCommunicating source read and registered in slot 5.
        if ((dirtyFlags & 0x1000L) != 0) {
            LiveData<Boolean> fragmentLoadingLiveData;
            if (fragment != null) {
                fragmentLoadingLiveData = fragment.getCommunicating();
            } else {
                fragmentLoadingLiveData = null;
            }
            updateLiveDataRegistration(5, fragmentLoadingLiveData);
            loading = ViewDataBinding.safeUnbox(fragmentLoadingLiveData != null ? fragmentLoadingLiveData.getValue() : null);
        } else {
            loading = false;
        }
        long loadingFlags = dirtyFlags & 0x3e4L;
        if (loadingFlags != 0) {
            // The result is view model loading OR fragment loading. View model true gives true
            // without reading the fragment; view model false with fragment true also gives true.
            if (safeUnboxViewModelFlagGetValue) {
                loading = true;
            }
            if (loadingFlags != 0) {
                if (loading) {
                    // 0x800 means loading and 0x400 not loading. paymentReady is consulted only
                    // under 0x400.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            loading = false;
        }
        boolean actionButtonEnabled;
        // paymentReady is read, and registered in slot 2, only in the not-loading case, because
        // while loading its value cannot change the result.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Boolean> fragmentPaymentReadyLiveData;
            if (fragment != null) {
                fragmentPaymentReadyLiveData = fragment.getPaymentReady();
            } else {
                fragmentPaymentReadyLiveData = null;
            }
            updateLiveDataRegistration(2, fragmentPaymentReadyLiveData);
            // The button is enabled once the payment is ready. Example: loading false with
            // paymentReady true gives true; paymentReady null gives false.
            actionButtonEnabled = ViewDataBinding.safeUnbox(fragmentPaymentReadyLiveData != null ? fragmentPaymentReadyLiveData.getValue() : null);
        } else {
            actionButtonEnabled = false;
        }
        long actionButtonFlags = dirtyFlags & 0x3e4L;
        if (actionButtonFlags != 0) {
            // Loading overrides paymentReady, so the action button is disabled whenever either
            // loading flag is true.
            if (loading) {
                actionButtonEnabled = false;
            }
        } else {
            actionButtonEnabled = false;
        }
        if ((dirtyFlags & 0x289L) != 0) {
            // nameText receives the formatted price whenever the plan, discount code, view model
            // or full-rebind bit was set.
            TextBindingAdapters.setText(this.nameText, dollarString);
        }
        if ((dirtyFlags & 0x3e0L) != 0) {
            // The container is disabled while loading. The 0x3e0 mask leaves out the
            // paymentReady bit because this value does not depend on it.
            BindingAdapters.bindEnabled(this.actionContainer, Boolean.valueOf(!loading));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // With no fragment both listeners are null, which removes any listener set earlier.
            this.actionContainer.setOnClickListener(fragmentActionContaineronClick);
            this.actionButton.setOnClickListener(fragmentActionButtononClick);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // priceText shows while no card is chosen, detailsText shows the chosen card's label.
            BindingAdapters.bindVisibilityAndHeight(this.priceText, Boolean.valueOf(codeEmpty), null);
            // Exactly one of the two views is visible. codeEmpty true shows priceText and hides
            // detailsText; false does the reverse and shows the raw code value.
            BindingAdapters.bindVisibility(this.detailsText, !codeEmpty);
            TextBindingAdapters.setText(this.detailsText, fragmentCodeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // Applies the fragment's drawable to detailsText; it is null when the fragment or its
            // value is missing.
            TextBindingAdapters.setDrawable(this.detailsText, fragmentDrawableLiveDataGetValue);
        }
        if (actionButtonFlags != 0) {
            // This uses the same mask as the computation above, so a pass where that mask is zero
            // leaves the button's enabled state untouched.
            BindingAdapters.bindEnabled(this.actionButton, Boolean.valueOf(actionButtonEnabled));
        }
    }
    /**
     * invalidateAll in the constructor overwrites the all-ones initializer. After that, this class
     * only stores the bits 0x1 to 0x200 here, never the local bits 0x400 to 0x2000.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
