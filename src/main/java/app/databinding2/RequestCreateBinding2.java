/*
 * Binds a request-confirmation screen to a CheckRequestViewModel, a User and a
 * RequestCreateFragment. Setting any variable, or a change in the view model's checkRequest
 * TrackedLiveData (observed as local field 0), sets bits in dirtyFlags and requests a rebind.
 * executeBindings subtracts the selected service level's credit from the user's balance. It shows
 * the cost, balance and remainder, and colors the balance label and remainder by whether the
 * balance covers the cost. The same result is passed to the visibility adapters of the plans and
 * confirm buttons.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;
import com.quarotec.client.fragment.request.RequestCreateFragment;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.ServiceLevel;
import com.quarotec.common.retrofit.model.User;
import com.google.android.material.button.MaterialButton;

import app.account.CheckRequestViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.TrackedLiveData;

public class RequestCreateBinding2 extends RequestCreateBinding {
  
  // 0x1 viewModel.checkRequest, 0x2 viewModel, 0x4 user, 0x8 fragment, 0x10 rebind everything
  public long dirtyFlags = -1L;
  
  public final LinearLayout rootLayout;
  
  public final TextView balanceText;
  
  public final TextView creditText;
  
  public final TextView balanceLabel;
  
  public final TextView remainingText;
  
  public final MaterialButton plansButton;
  
  public final MaterialButton confirmButton;
  
  public final MaterialButton cancelButton;
  
  public RequestCreateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eight views are mapped in field order, with index 0 being the root layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
  }
  
  private RequestCreateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field, the checkRequest TrackedLiveData at index 0.
    super(bindingComponent, root, 1);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.balanceText = (TextView) bindings[1];
    this.balanceText.setTag(null);
    this.creditText = (TextView) bindings[2];
    this.creditText.setTag(null);
    this.balanceLabel = (TextView) bindings[3];
    this.balanceLabel.setTag(null);
    this.remainingText = (TextView) bindings[4];
    this.remainingText.setTag(null);
    this.plansButton = (MaterialButton) bindings[5];
    this.plansButton.setTag(null);
    this.confirmButton = (MaterialButton) bindings[6];
    this.confirmButton.setTag(null);
    this.cancelButton = (MaterialButton) bindings[7];
    this.cancelButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 27 sets the view model through setCheckRequest, 47 sets the user and 15 sets the
    // fragment; any other id returns false.
    if (27 == variableId) {
      setCheckRequest((CheckRequestViewModel) variable);
    }
    else if (47 == variableId) {
      setUser((User) variable);
    }
    else if (15 == variableId) {
      setFragment((RequestCreateFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Only field id 0 marks checkRequest dirty (0x1); other ids return false and schedule nothing.
   */
  public final boolean onCheckChanged(int localFieldId) {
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
    switch (localFieldId) {
      case 0 : {
        // Local field 0 is the checkRequest TrackedLiveData registered in executeBindings, and its
        // notifications go to onCheckChanged.
        TrackedLiveData checkRequest = (TrackedLiveData) object;
        return onCheckChanged(fieldId);
      }
    }
    return false;
  }
  /**
   * Stores the whole view model; its checkRequest LiveData is read and registered later, in
   * executeBindings.
   */
  public void setCheckRequest(CheckRequestViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  
  public void setFragment(RequestCreateFragment fragment) {
    this.fragment = fragment;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  /**
   * Setting only the user (0x4) recomputes the remainder, the colors and the balance text.
   * creditText is left alone, because its mask 0x13 excludes 0x4.
   */
  public void setUser(User user) {
    this.user = user;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The flags are copied and cleared under the lock, so a change during this pass schedules
      // another instead of being lost.
      this.dirtyFlags = 0;
    }
    CheckRequestViewModel viewModel = this.viewModel;
    User user = this.user;
    java.lang.String viewModelCheckRequestServiceLevelAmountSubtraction = null;
    java.lang.String creditTextViewCreditTextBindingAdapterCommonStringHyphen = null;
    int creditTextViewCreditTextBindingAdapterAccountColorOnBackgroundRemainingTextViewRemainingTextBindingAdapterCommonColorCheckcheckRed = 0;
    int remainingTextColor = 0;
    RequestCreateFragment fragment = this.fragment;
    boolean balanceCovers = false;
    java.lang.String viewModelUserBalance = null;
    android.view.View.OnClickListener fragmentSubmitListener = null;
    android.view.View.OnClickListener fragmentCancelListener = null;
    android.view.View.OnClickListener fragmentPlansListener = null;
    CheckRequest viewModelCheckRequest = null;

    // Mask 0x17 means checkRequest, viewModel, user or a full rebind, and all derived values come
    // from this one block.
    if ((dirtyFlags & 0x17L) != 0) {
        // read viewModel.checkRequest
        TrackedLiveData<CheckRequest> viewModelCheckRequestJavaLangInteger = null;
        if(viewModel != null) {
            viewModelCheckRequestJavaLangInteger = viewModel.getCheckRequest();
        }
        // Registers local field 0 on the current LiveData so later value changes reach
        // onCheckChanged; a null view model drops the observer.
        updateLiveDataRegistration(0, viewModelCheckRequestJavaLangInteger);

        // A null user counts as a balance of 0, so any positive cost gives a negative remainder.
        int userCredit = (user != null) ? user.getBalance() : 0;

        viewModelCheckRequest = (viewModelCheckRequestJavaLangInteger != null) ? viewModelCheckRequestJavaLangInteger.getValue() : null;
        ServiceLevel viewModelCheckRequestServiceLevel = ((viewModelCheckRequest != null) ? viewModelCheckRequest.getServiceLevel() : null);
        // A missing request or service level costs 0.
        int viewModelCheckRequestServiceLevelAmount = ((viewModelCheckRequestServiceLevel != null) ? viewModelCheckRequestServiceLevel.getCredit() : 0);

        // balance left after paying for the selected service level
        int remainingCredit = userCredit - viewModelCheckRequestServiceLevelAmount;
        // Zero left counts as affordable. For example, balance 50 and cost 80 give "-30" in red
        // with balanceCovers false.
        balanceCovers = remainingCredit >= 0;
        viewModelCheckRequestServiceLevelAmountSubtraction = String.valueOf(remainingCredit);

        if ((dirtyFlags & 0x17L) != 0) {
            if (balanceCovers) {
                dirtyFlags |= 0x40L | 0x100L;
            } else {
                dirtyFlags |= 0x20L | 0x80L;
            }
        }

        // balanceLabel and remainingText get the same choice: color_on_background when the balance
        // covers the cost, checkcheck_red otherwise.
        creditTextViewCreditTextBindingAdapterAccountColorOnBackgroundRemainingTextViewRemainingTextBindingAdapterCommonColorCheckcheckRed = balanceCovers ? ViewDataBinding.getColorFromResource(balanceLabel, R.color.color_on_background) : ViewDataBinding.getColorFromResource(balanceLabel, R.color.checkcheck_red);
        remainingTextColor = balanceCovers ? ViewDataBinding.getColorFromResource(remainingText, R.color.color_on_background) : ViewDataBinding.getColorFromResource(remainingText, R.color.checkcheck_red);

        if ((dirtyFlags & 0x13L) != 0) {
            // For example, a cost of 80 gives "-80", and no service level gives "-0".
            creditTextViewCreditTextBindingAdapterCommonStringHyphen = "-" + viewModelCheckRequestServiceLevelAmount;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // balanceText gets user.balance() rather than the int used in the subtraction, and a
            // null user leaves it null.
            if(user != null) {
                // read user.balance
                viewModelUserBalance = user.balance();
            }
        }
    }

    // Listeners are re-read only on a fragment change or a full rebind; a null fragment sets all
    // three button listeners to null below.
    if ((dirtyFlags & 0x18L) != 0) {
        if(fragment != null) {
            // read fragment.submitListener
            fragmentSubmitListener = fragment.getSubmitListener();
            // read fragment.cancelListener
            fragmentCancelListener = fragment.getCancelListener();
            // read fragment.plansListener
            fragmentPlansListener = fragment.getPlansListener();
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelUserBalance);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditText, creditTextViewCreditTextBindingAdapterCommonStringHyphen);
    }
    if ((dirtyFlags & 0x17L) != 0) {
        this.balanceLabel.setTextColor(creditTextViewCreditTextBindingAdapterAccountColorOnBackgroundRemainingTextViewRemainingTextBindingAdapterCommonColorCheckcheckRed);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingText, viewModelCheckRequestServiceLevelAmountSubtraction);
        this.remainingText.setTextColor(remainingTextColor);
        // Both buttons follow balanceCovers, so they show together only when the balance covers
        // the cost.
        BindingAdapters.bindVisibility(this.plansButton, balanceCovers);
        BindingAdapters.bindVisibilityAndHeight(this.confirmButton, Boolean.valueOf(balanceCovers), null);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.plansButton.setOnClickListener(fragmentPlansListener);
        this.confirmButton.setOnClickListener(fragmentSubmitListener);
        this.cancelButton.setOnClickListener(fragmentCancelListener);
    }
  }
}
