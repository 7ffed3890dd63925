/*
 * Binds the plan details screen to an order view model and a plan details fragment. The view
 * model's discount code and selected plan LiveData are registered as local fields 0 and 1, so
 * their changes arrive through onFieldChange and raise dirty bits 0x1 and 0x2. The setters raise
 * 0x4 and 0x8, and invalidateAll raises 0x10. executeBindings recomputes only the view groups
 * whose mask overlaps the snapshot: discount status (0x15), plan texts (0x16), buttons (0x17) and
 * click listeners (0x18).
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;

import app.binding.list.BindingAdapters;
import app.binding.adapters.TextBindingAdapters;

public class PlanDetailsFragmentBinding extends AbstractPlanDetailsBinding  {

    /**
     * Views that carry an id but no binding expression go to the slot given here, so the scroll
     * view lands at index 12 and the code input at 13, after the twelve expression-bound views at
     * 0 to 11.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.text_code, 13);
    }
    // views
    public final android.widget.RelativeLayout planContainer;
    public final com.google.android.material.button.MaterialButton applyButton;
    public final android.widget.TextView couponText;
    public final android.widget.TextView creditsText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView discountText;
    public final android.widget.RelativeLayout discountContainer;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final android.widget.TextView helpText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView titleText;

    /**
     * The layout is mapped into a 14-slot array first, so the private constructor can pass slots
     * 12 and 13 to the parent constructor, which must run before any field is set.
     */
    public PlanDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PlanDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two LiveData registrations made in
        // executeBindings: id 0 for the discount code and id 1 for the selected plan.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
        );
        this.planContainer = (android.widget.RelativeLayout) bindings[0];
        // Each mapped view's binding tag is cleared once the view has been found.
        this.planContainer.setTag(null);
        this.applyButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.applyButton.setTag(null);
        this.couponText = (android.widget.TextView) bindings[11];
        this.couponText.setTag(null);
        this.creditsText = (android.widget.TextView) bindings[5];
        this.creditsText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[3];
        this.discountText.setTag(null);
        this.discountContainer = (android.widget.RelativeLayout) bindings[6];
        this.discountContainer.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[9];
        this.submitButton.setTag(null);
        this.helpText = (android.widget.TextView) bindings[8];
        this.helpText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x15, 0x16, 0x17, 0x18),
                // so this single bit makes the next pass rebuild every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the id of the viewModel variable, 15 the id of the fragment variable
        if (27 == variableId) {
            setViewModel((app.account.OrderViewModel) variable);
        }
        else if (15 == variableId) {
            setPlanDetailsFragment((com.quarotec.client.fragment.plans.PlanDetailsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raising 0x4 rereads both LiveData fields and reruns every group except the click listeners,
     * since 0x4 is in 0x15, 0x16 and 0x17 but not in 0x18.
     */
    public void setViewModel(@Nullable app.account.OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Raising 0x8 affects only the 0x18 group, so a new fragment swaps the five click listeners
     * without recomputing any text.
     */
    public void setPlanDetailsFragment(@Nullable com.quarotec.client.fragment.plans.PlanDetailsFragment PlanDetailsFragment) {
        this.planDetailsFragment = PlanDetailsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateLiveDataRegistration: 0 is the discount
        // code and 1 the selected plan; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onDiscountChanged(fieldId);
            case 1 :
                return onPlanChanged(fieldId);
        }
        return false;
    }
    /**
     * A discount change sets 0x1, which reruns the discount status and button groups but not the
     * plan texts, because 0x1 lies outside 0x16.
     */
    public final boolean onDiscountChanged(int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The selected plan's bit 0x2 reruns the plan texts and the buttons but leaves the discount
     * status alone, because 0x2 lies outside 0x15.
     */
    public final boolean onPlanChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and zeroed under the lock. The branch bits 0x20 to 0x100 added later go
        // only into this local copy and never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidWidgetTextViewGetDrawableValidAndroidGraphicsDrawableDrawableStatusTextContextContextCompatGetDrawableStatusTextContextRDrawableIconTickAndroidGraphicsDrawableDrawableStatusTextContextContextCompatGetDrawableStatusTextContextRDrawableIconError = null;
        java.lang.String androidWidgetTextViewGetResourcesGetStringInvalidDiscountAndroidWidgetTextViewGetResourcesGetStringValidDiscountXAndroidWidgetTextViewGetResourcesGetStringDiscountGetTitle = null;
        java.lang.String PlanDescription = null;
        java.lang.String discountCodeGetTitle = null;
        com.quarotec.common.retrofit.model.DiscountCode discountCode = null;
        boolean discountValid = false;
        java.math.BigDecimal PlanPriceDiscount = null;
        boolean PlanPriceDiscountCompareToJavaMathBigDecimalZero = false;
        java.lang.String PlanPrice = null;
        app.account.OrderViewModel viewModel = this.viewModel;
        com.quarotec.client.fragment.plans.PlanDetailsFragment planDetailsFragment = this.planDetailsFragment;
        com.quarotec.common.retrofit.model.Plan selectedPlan = null;
        app.binding.list.TrackedLiveData<com.quarotec.common.retrofit.model.Plan> viewModelSelectedPlan = null;
        int PlanCredit = 0;
        java.lang.String PlanJavaLangDollarPlanGetPrice = null;
        java.lang.String titleTextGetResourcesGetStringXCredits = null;
        boolean PlanDescriptionJavaLangStringLength0 = false;
        int PlanDescriptionJavaLangStringLength6 = 0;
        androidx.lifecycle.LiveData<com.quarotec.common.retrofit.model.DiscountCode> viewModelDiscountCode = null;
        android.view.View.OnClickListener planDetailsFragmentPurchaseClickListener = null;
        android.view.View.OnClickListener planDetailsFragmentShowProgressListener = null;
        android.view.View.OnClickListener planDetailsFragmentApplyCodeClickListener = null;
        android.view.View.OnClickListener planDetailsFragmentTermsClickListener = null;
        android.view.View.OnClickListener planDetailsFragmentClearCodeClickListener = null;

        // Both LiveData fields are reread whenever the view model or either value changes, because
        // the price check needs both the plan and the discount code.
        if ((dirtyFlags & 0x17L) != 0) {

                if (viewModel != null) {
                    // read viewModel.discountCode
                    viewModelDiscountCode = viewModel.getDiscountCode();
                    // read viewModel.selectedPlan
                    viewModelSelectedPlan = viewModel.getSelectedPlan();
                }
                // Registering on every pass replaces any earlier registration for the same id, so
                // the observers follow the current view model; with a null view model, both ids
                // receive null.
                updateLiveDataRegistration(0, viewModelDiscountCode);
                updateLiveDataRegistration(1, viewModelSelectedPlan);

                if (viewModelDiscountCode != null) {
                    // read viewModel.discountCode.getValue()
                    discountCode = (com.quarotec.common.retrofit.model.DiscountCode) viewModelDiscountCode.getValue();
                }
                if (viewModelSelectedPlan != null) {
                    // read viewModel.selectedPlan.getValue()
                    selectedPlan = viewModelSelectedPlan.getValue();
                }

                if ((dirtyFlags & 0x15L) != 0) {

                        // A null discount code leaves discountValid false, so the status gets the
                        // error icon and the invalid text.
                        if (discountCode != null) {
                            // read viewModel.discountCode.getValue().valid()
                            discountValid = discountCode.valid();
                        }
                    if((dirtyFlags & 0x15L) != 0) {
                        // The branch is recorded as local bits: 0x40 and 0x100 for a valid code,
                        // 0x20 and 0x80 otherwise. Only 0x40 is tested later, to build the
                        // valid-discount text.
                        if(discountValid) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }

                    androidWidgetTextViewGetDrawableValidAndroidGraphicsDrawableDrawableStatusTextContextContextCompatGetDrawableStatusTextContextRDrawableIconTickAndroidGraphicsDrawableDrawableStatusTextContextContextCompatGetDrawableStatusTextContextRDrawableIconError = ViewDataBinding.getDrawableFromResource(statusText, discountValid ? R.drawable.icon_tick : R.drawable.icon_error);
                }

                // price receives the current discount code, possibly null. With no selected plan
                // the price stays null and counts as 0. Example: a discounted 0.00 compares as 0
                // and hides both buttons, while 4.99 compares as 1 and shows them.
                if (selectedPlan != null) {
                    // read viewModel.selectedPlan.getValue().price(viewModel.discountCode.getValue())
                    PlanPriceDiscount = selectedPlan.price(discountCode);
                }
                // the buttons are shown only for a price above zero
                PlanPriceDiscountCompareToJavaMathBigDecimalZero = (PlanPriceDiscount != null ? PlanPriceDiscount.compareTo(java.math.BigDecimal.ZERO) : 0) > 0;

                // Plan texts depend only on the selected plan, not on the discount code, so this
                // block ignores bit 0x1.
                if ((dirtyFlags & 0x16L) != 0) {

                        // With no selected plan, the description and price stay null and the
                        // credit count stays 0, yet the dollar and credits strings below are still
                        // formatted from those values.
                        if (selectedPlan != null) {
                            // read viewModel.selectedPlan.getValue().getDescription()
                            PlanDescription = selectedPlan.getDescription();
                            // read viewModel.selectedPlan.getValue().getPrice()
                            PlanPrice = selectedPlan.getPrice();
                            // read viewModel.selectedPlan.getValue().getCredit()
                            PlanCredit = selectedPlan.getCredit();
                        }

                        // A null description keeps the length at 0, so both visibility flags get
                        // false; for example, a description of "Pro" gives length 3 and true.
                        if (PlanDescription != null) {
                            PlanDescriptionJavaLangStringLength6 = PlanDescription.length();
                        }
                        // read @string/dollar_x
                        PlanJavaLangDollarPlanGetPrice = priceText.getResources().getString(R.string.dollar_x, PlanPrice);
                        // read @string/x_credits
                        titleTextGetResourcesGetStringXCredits = titleText.getResources().getString(R.string.x_credits, java.lang.Integer.valueOf(PlanCredit));
                        PlanDescriptionJavaLangStringLength0 = PlanDescriptionJavaLangStringLength6 > 0;
                }
        }
        // Listeners depend only on the fragment, so they are read when it changes (0x8) or on a
        // full pass (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

                if (planDetailsFragment != null) {
                    // read planDetailsFragment.purchaseClickListener
                    planDetailsFragmentPurchaseClickListener = planDetailsFragment.getPurchaseClickListener();
                    // read planDetailsFragment.showProgressListener
                    planDetailsFragmentShowProgressListener = planDetailsFragment.getShowProgressListener();
                    // read planDetailsFragment.applyCodeClickListener
                    planDetailsFragmentApplyCodeClickListener = planDetailsFragment.getApplyCodeClickListener();
                    // read planDetailsFragment.termsClickListener
                    planDetailsFragmentTermsClickListener = planDetailsFragment.getTermsClickListener();
                    // read planDetailsFragment.clearCodeClickListener
                    planDetailsFragmentClearCodeClickListener = planDetailsFragment.getClearCodeClickListener();
                }
        }
        // 0x40 is set only when the code was valid in this pass, so the valid-discount text with
        // the code's title is built only then.
        if ((dirtyFlags & 0x40L) != 0) {

                if (discountCode != null) {
                    // read viewModel.discountCode.getValue().getTitle()
                    discountCodeGetTitle = discountCode.getTitle();
                }

                // read @string/valid_discount_x
                androidWidgetTextViewGetResourcesGetStringInvalidDiscountAndroidWidgetTextViewGetResourcesGetStringValidDiscountXAndroidWidgetTextViewGetResourcesGetStringDiscountGetTitle = statusText.getResources().getString(R.string.valid_discount_x, discountCodeGetTitle);
        }
        // On a discount pass, an invalid or missing code replaces the text with the
        // invalid-discount string. Outside such passes the text is reset to null but not applied,
        // since the statusText update below runs only under 0x15.
        if ((dirtyFlags & 0x15L) != 0) {
                if (!discountValid) {
                    // read @string/invalid_discount
                    androidWidgetTextViewGetResourcesGetStringInvalidDiscountAndroidWidgetTextViewGetResourcesGetStringValidDiscountXAndroidWidgetTextViewGetResourcesGetStringDiscountGetTitle = statusText.getResources().getString(R.string.invalid_discount);
                }
        }
        else {
                androidWidgetTextViewGetResourcesGetStringInvalidDiscountAndroidWidgetTextViewGetResourcesGetStringValidDiscountXAndroidWidgetTextViewGetResourcesGetStringDiscountGetTitle = null;
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextBindingAdapters.setText(this.titleText, titleTextGetResourcesGetStringXCredits);
            TextBindingAdapters.setText(this.priceText, PlanJavaLangDollarPlanGetPrice);
            // discountText and descriptionText share one visibility flag and are shown only when
            // the description is non-empty.
            BindingAdapters.bindVisibilityAndHeight(this.discountText, java.lang.Boolean.valueOf(PlanDescriptionJavaLangStringLength0), null);
            TextBindingAdapters.setText(this.descriptionText, PlanDescription);
            BindingAdapters.bindVisibilityAndHeight(this.descriptionText, java.lang.Boolean.valueOf(PlanDescriptionJavaLangStringLength0), null);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // applyButton uses bindVisibility while submitButton uses bindVisibilityAndHeight, and
            // both are driven by the price above zero.
            BindingAdapters.bindVisibility(this.applyButton, PlanPriceDiscountCompareToJavaMathBigDecimalZero);
            BindingAdapters.bindVisibilityAndHeight(this.submitButton, java.lang.Boolean.valueOf(PlanPriceDiscountCompareToJavaMathBigDecimalZero), null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Listeners are wired as follows: purchase to applyButton, terms to couponText,
            // apply-code to creditsText, clear-code to helpText and show-progress to submitButton.
            // A null fragment sets all five to null.
            this.applyButton.setOnClickListener(planDetailsFragmentPurchaseClickListener);
            this.couponText.setOnClickListener(planDetailsFragmentTermsClickListener);
            this.creditsText.setOnClickListener(planDetailsFragmentApplyCodeClickListener);
            this.helpText.setOnClickListener(planDetailsFragmentClearCodeClickListener);
            this.submitButton.setOnClickListener(planDetailsFragmentShowProgressListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The container's visibility gets the DiscountCode object itself, not a boolean, so
            // bindVisibilityAndHeight decides how a null code is shown.
            BindingAdapters.bindVisibilityAndHeight(this.discountContainer, discountCode, null);
            TextBindingAdapters.setDrawable(this.statusText, androidWidgetTextViewGetDrawableValidAndroidGraphicsDrawableDrawableStatusTextContextContextCompatGetDrawableStatusTextContextRDrawableIconTickAndroidGraphicsDrawableDrawableStatusTextContextContextCompatGetDrawableStatusTextContextRDrawableIconError);
            TextBindingAdapters.setText(this.statusText, androidWidgetTextViewGetResourcesGetStringInvalidDiscountAndroidWidgetTextViewGetResourcesGetStringValidDiscountXAndroidWidgetTextViewGetResourcesGetStringDiscountGetTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): viewModel.discountCode
            flag 1 (0x2L): viewModel.selectedPlan
            flag 2 (0x4L): viewModel
            flag 3 (0x8L): planDetailsFragment
            flag 4 (0x10L): null
            flag 5 (0x20L): discount code not valid
            flag 6 (0x40L): discount code valid
            flag 7 (0x80L): discount code not valid
            flag 8 (0x100L): discount code valid
        flag mapping end*/
}
