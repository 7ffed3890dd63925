/*
 * Keeps a merged plans screen in step with an OrderViewModel and a PlansMergedFragment. The
 * discount code, selected plan and plan list are observed LiveData in slots 0 to 2, and the
 * fragment supplies the click listeners and a list adapter. Change callbacks and setters only set
 * bits in mDirtyFlags (0x1 code, 0x2 plan, 0x4 plans, 0x8 view model, 0x80 fragment, 0x100 full
 * rebind) and request a rebind. executeBindings takes and clears the mask under the lock, derives
 * 0x200 or 0x400 for a present or absent plan, and updates only the views whose inputs changed.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quarotec.client.R;
import com.quarotec.client.fragment.plans.PlansMergedFragment;
import com.quarotec.common.retrofit.model.DiscountCode;
import com.quarotec.common.retrofit.model.Plan;
import com.google.android.material.textfield.TextInputEditText;

import java.math.BigDecimal;
import java.util.List;

import app.account.OrderViewModel;
import app.binding.adapters.TextBindingAdapters;
import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.binding.list.TrackedLiveData;
import app.catalog.CatalogViewModel;

public class PlansMergedBinding2 extends PlansMergedBinding  {

    /**
     * Lists views found by id rather than by a binding tag; the text_code view lands at index 12
     * of the mapped array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_code, 12);
    }
    @NonNull
    public final android.widget.LinearLayout discountSection;
    @NonNull
    public final com.google.android.material.button.MaterialButton applyButton;
    @NonNull
    public final android.widget.RelativeLayout discountContainer;
    @NonNull
    public final android.widget.TextView discountText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView plansRecycler;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final com.google.android.material.button.MaterialButton removeButton;
    @NonNull
    public final android.widget.TextView discountValidText;
    @NonNull
    public final android.widget.TextView discountLabel;
    @NonNull
    public final android.widget.LinearLayout plansContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton selectPlanButton;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public PlansMergedBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps thirteen views into indices 0 to 12; index 12 is filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // The views are mapped before the superclass constructor runs.
    private PlansMergedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes three observable slots, matching cases 0 to 2 in onFieldChange, and hands the
        // text_code view to the superclass constructor.
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[12]
            );
        this.discountSection = (android.widget.LinearLayout) bindings[8];
        this.discountSection.setTag(null);
        this.applyButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.applyButton.setTag(null);
        this.discountContainer = (android.widget.RelativeLayout) bindings[4];
        this.discountContainer.setTag(null);
        this.discountText = (android.widget.TextView) bindings[5];
        this.discountText.setTag(null);
        this.plansRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.plansRecycler.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.removeButton = (com.google.android.material.button.MaterialButton) bindings[9];
        this.removeButton.setTag(null);
        this.discountValidText = (android.widget.TextView) bindings[6];
        this.discountValidText.setTag(null);
        this.discountLabel = (android.widget.TextView) bindings[11];
        this.discountLabel.setTag(null);
        this.plansContainer = (android.widget.LinearLayout) bindings[2];
        this.plansContainer.setTag(null);
        this.selectPlanButton = (com.google.android.material.button.MaterialButton) bindings[10];
        this.selectPlanButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with only the full-rebind bit 0x100. Every input mask in executeBindings contains
        // that bit, so the first pass reads and registers all sources.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The check runs under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each cast checks the type of the observed object
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<?> discountCode = (MutableLiveData<?>) object;
                return onChangeCode(fieldId);
            }
            case 1 : {
                TrackedLiveData<?> selectedPlan = (TrackedLiveData<?>) object;
                return onChangePlan(fieldId);
            }
            case 2 : {
                LiveData<?> plans = (LiveData<?>) object;
                return onChangePlans(fieldId);
            }
        }
        // An unknown slot returns false, so no rebind is requested for it.
        return false;
    }
    // field id 0 means that all properties changed
    public final boolean onChangeCode(int fieldId) {
        // Any field id other than 0 leaves the mask unchanged and returns false. The two helpers
        // below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlan(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlans(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 10, 38 and 9 still return true after their casts. A wrong type fails with
        // ClassCastException, while a right one is accepted without being stored.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else if (10 == variableId) {
            // not used by this layout, only type-checked
            Context context = (Context) variable;
        }
        else if (38 == variableId) {
            // not used by this layout, only type-checked
            Resources resources = (Resources) variable;
        }
        else if (9 == variableId) {
            // not used by this layout, only type-checked
            CatalogViewModel catalogViewModel = (CatalogViewModel) variable;
        }
        else if (15 == variableId) {
            setFragment((PlansMergedFragment) variable);
        }
        else {
            // Any other id reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read all three view model LiveData and move slots 0 to 2
        // to them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setFragment(@Nullable PlansMergedFragment Fragment) {
        // Bit 0x80 makes the next pass fetch the adapter and the five click listeners from the
        // fragment again.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock keeps any bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel viewModel = mViewModel;
        PlansMergedFragment fragment = mFragment;
        boolean discountCodeValid;
        String string;
        boolean planNull;
        Plan plan;
        boolean plansNotEmpty;
        boolean planSelected;
        LiveData<DiscountCode> viewModelDiscountCode;
        DiscountCode code;
        // Mask 0x10f is the union of every view model input and the full-rebind bit. When none of
        // them is set, all derived values fall back to false or null.
        if ((dirtyFlags & 0x10fL) != 0) {
            if ((dirtyFlags & 0x109L) != 0) {
                if (viewModel != null) {
                    viewModelDiscountCode = viewModel.getDiscountCode();
                } else {
                    viewModelDiscountCode = null;
                }
                updateLiveDataRegistration(0, viewModelDiscountCode);
                if (viewModelDiscountCode != null) {
                    code = viewModelDiscountCode.getValue();
                } else {
                    code = null;
                }
                String title;
                if (code != null) {
                    discountCodeValid = code.valid();
                    title = code.getTitle();
                } else {
                    discountCodeValid = false;
                    title = null;
                }
                // Formats the code's title into valid_discount_x; with no code, the title argument
                // is null.
                string = discountText.getResources().getString(R.string.valid_discount_x, title);
            } else {
                viewModelDiscountCode = null;
                code = null;
                string = null;
                discountCodeValid = false;
            }
            // Mask 0x10b adds the code bit to the plan bits, because the price check below also
            // needs the discount code.
            long selectedPlanFlags = dirtyFlags & 0x10bL;
            if (selectedPlanFlags != 0) {
                TrackedLiveData<Plan> viewModelSelectedPlan;
                if (viewModel != null) {
                    viewModelSelectedPlan = viewModel.getSelectedPlan();
                } else {
                    viewModelSelectedPlan = null;
                }
                updateLiveDataRegistration(1, viewModelSelectedPlan);
                if (viewModelSelectedPlan != null) {
                    plan = viewModelSelectedPlan.getValue();
                } else {
                    plan = null;
                }
                planNull = plan == null;
                if (selectedPlanFlags != 0) {
                    if (planNull) {
                        // These bits exist only in the local copy: 0x400 means no selected plan
                        // and 0x200 means a selected plan. Bit 0x200 triggers the price check
                        // below.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Mask 0x10a leaves out the code bit, so a code-only change gives false here. That
                // value is never written, because the enable step below uses the same 0x10a mask.
                planSelected = (dirtyFlags & 0x10aL) != 0 && plan != null;
            } else {
                plan = null;
                planNull = false;
                planSelected = false;
            }
            if ((dirtyFlags & 0x10cL) != 0) {
                LiveData<? extends List<?>> viewModelPlans;
                if (viewModel != null) {
                    viewModelPlans = viewModel.getPlans();
                } else {
                    viewModelPlans = null;
                }
                updateLiveDataRegistration(2, viewModelPlans);
                List<?> gettedPlans;
                if (viewModelPlans != null) {
                    gettedPlans = viewModelPlans.getValue();
                } else {
                    gettedPlans = null;
                }
                // A null list counts as size zero, so plansNotEmpty is false for both a null list
                // and an empty list.
                plansNotEmpty = (gettedPlans != null ? gettedPlans.size() : 0) > 0;
            } else {
                plansNotEmpty = false;
            }
        } else {
            planSelected = false;
            viewModelDiscountCode = null;
            string = null;
            code = null;
            planNull = false;
            discountCodeValid = false;
            plan = null;
            plansNotEmpty = false;
        }
        long fragmentFlags = dirtyFlags & 0x180L;
        android.view.View.OnClickListener applyButtonOnClick;
        android.view.View.OnClickListener discountLabelOnClick;
        android.view.View.OnClickListener priceTextOnClick;
        BindingListAdapter fragmentMergedAdapter;
        android.view.View.OnClickListener removeButtonOnClick;
        android.view.View.OnClickListener selectPlanButtonOnClick;
        // Mask 0x180 means a full rebind or a fragment change. Without a fragment, every listener
        // and the adapter are null.
        if (fragmentFlags != 0 && fragment != null) {
            selectPlanButtonOnClick = fragment.getPurchaseClickListener();
            removeButtonOnClick = fragment.getShowProgressListener();
            applyButtonOnClick = fragment.getApplyCodeClickListener();
            // The adapter is read once from the value of getMergedAdapter and is not registered,
            // so a later change of that value does not by itself cause a rebind.
            fragmentMergedAdapter = (BindingListAdapter) fragment.getMergedAdapter().getValue();
            discountLabelOnClick = fragment.getTermsClickListener();
            priceTextOnClick = fragment.getClearCodeClickListener();
        } else {
            discountLabelOnClick = null;
            selectPlanButtonOnClick = null;
            priceTextOnClick = null;
            removeButtonOnClick = null;
            applyButtonOnClick = null;
            fragmentMergedAdapter = null;
        }
        // true when no plan is selected or the selected plan costs more than zero
        boolean planNullOrHasPrice;
        // The discount code is fetched and registered again here because the block above skips it
        // when only the plan bit changed. For example, a pass with just 0x2 set left code null at
        // that point.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelDiscountCode = viewModel.getDiscountCode();
            }
            updateLiveDataRegistration(0, viewModelDiscountCode);
            if (viewModelDiscountCode != null) {
                code = viewModelDiscountCode.getValue();
            }
            BigDecimal price;
            if (plan != null) {
                price = plan.price(code);
            } else {
                price = null;
            }
            // compareTo ignores scale, so 0.00 counts as zero. A price of 0.00 gives false, 4.99
            // gives true and a null price gives false.
            planNullOrHasPrice = (price != null ? price.compareTo(BigDecimal.ZERO) : 0) > 0;
        } else {
            planNullOrHasPrice = false;
        }
        long selectPlanFlags = dirtyFlags & 0x10bL;
        if (selectPlanFlags != 0) {
            // No plan also counts as true, so the select and remove controls stay visible; through
            // planSelected they are disabled.
            if (planNull) {
                planNullOrHasPrice = true;
            }
        } else {
            planNullOrHasPrice = false;
        }
        if (fragmentFlags != 0) {
            // Hands the fragment's adapter to the recycler on each fragment change or full rebind.
            BindingAdapters.setupRecyclerView(this.plansRecycler, null, null, null, null, null, fragmentMergedAdapter, true, null, null);
            this.selectPlanButton.setOnClickListener(selectPlanButtonOnClick);
            this.discountLabel.setOnClickListener(discountLabelOnClick);
            this.applyButton.setOnClickListener(applyButtonOnClick);
            this.priceText.setOnClickListener(priceTextOnClick);
            this.removeButton.setOnClickListener(removeButtonOnClick);
        }
        if (selectPlanFlags != 0) {
            // Visibility of both the select and remove buttons follows planNullOrHasPrice, so a
            // selected plan whose discounted price is zero hides them.
            BindingAdapters.bindVisibility(this.selectPlanButton, planNullOrHasPrice);
            BindingAdapters.bindVisibilityAndHeight(this.removeButton, Boolean.valueOf(planNullOrHasPrice), null);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            this.selectPlanButton.setEnabled(planSelected);
            this.removeButton.setEnabled(planSelected);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            // A missing or empty plan list hides both the plans container and the discount
            // section.
            BindingAdapters.bindVisibilityAndHeight(this.plansContainer, Boolean.valueOf(plansNotEmpty), null);
            BindingAdapters.bindVisibilityAndHeight(this.discountSection, Boolean.valueOf(plansNotEmpty), null);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // discountContainer's visibility takes the DiscountCode object itself instead of a
            // Boolean. The two discount text views follow code.valid().
            BindingAdapters.bindVisibilityAndHeight(this.discountContainer, code, null);
            TextBindingAdapters.setText(this.discountText, string);
            BindingAdapters.bindVisibilityAndHeight(this.discountText, Boolean.valueOf(discountCodeValid), null);
            BindingAdapters.bindVisibility(this.discountValidText, discountCodeValid);
        }
    }
    /**
     * The constructor replaces the all-ones initializer with 0x100. After that, this class only
     * stores bits up to 0x100 here, never the local bits 0x200 or 0x400.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
