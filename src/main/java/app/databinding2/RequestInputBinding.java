/*
 * Binds a request-entry screen to a CheckRequestViewModel, a CatalogViewModel, a
 * RequestInputFragment and a Resources object, and passes their values to its own views and to 23
 * included child bindings: a category layout, a summary layout, a details layout and twenty
 * image-upload slots. Setters and LiveData observers only record which inputs changed, as bits in
 * dirtyFlags, and then ask for a rebind. executeBindings later reads and clears those bits under
 * the object lock and recomputes only the outputs that depend on them. LiveData sources are
 * tracked in three observer slots, numbered 0 to 2, and onFieldChange maps each slot back to a
 * flag bit. Each pass ends by running the pending bindings of every included layout, so values
 * handed to them earlier in the pass take effect in that same pass.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.account.CheckRequestViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.TrackedLiveData;
import app.catalog.CatalogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quarotec.client.R;
import com.quarotec.client.fragment.request.RequestInputFragment;
import com.quarotec.common.retrofit.enums.RequestStatus;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.RequestImage;
import com.quarotec.common.retrofit.model.ServiceLevel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

/**
 * Flag bits used throughout: 0x1 the check-request LiveData, 0x2 the loading LiveData, 0x4 the
 * can-submit LiveData, 0x8 viewModel, 0x10 resources, 0x20 fragment, 0x40 the credit model and
 * 0x80 a full invalidation. The derived pairs 0x100/0x200 record a non-zero or zero service-level
 * credit, and 0x400/0x800 record loading false or true.
 */
public class RequestInputBinding extends RequestInputBindingBase {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Set to null in the static block, so every view is located through its binding tag and none
     * by a plain id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // 53 is the size of the array that mapBindings fills: slots 0 to 29 hold views and slots
        // 30 to 52 hold included child bindings. Each setIncludes call names a parent view slot,
        // the included layout names, the array slots for the child bindings and their layout
        // resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes
                .setIncludes(1, new String[] {"layout_request_cat"}, new int[] {30}, new int[] {R.layout.layout_request_cat});
        // Parent view 2, detailsSection, takes two includes, so slot 31 becomes summaryInclude and
        // slot 32 becomes detailsInclude.
        sIncludes
                .setIncludes(2, new String[] {"layout_request_summary", "layout_request_details"}, new int[] {31, 32},
                        new int[] {
                                R.layout.layout_request_summary, R.layout.layout_request_details
                        });
        // Each image-upload include has its own parent view. For example, view 4 (uploadFrameN)
        // receives slot 33, which the constructor stores as uploadImageFifteenth, the slot that
        // shows ordered image 0.
        sIncludes
                .setIncludes(4, new String[] {"item_image_upload"}, new int[] {33}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(5, new String[] {"item_image_upload"}, new int[] {34}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(6, new String[] {"item_image_upload"}, new int[] {35}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(7, new String[] {"item_image_upload"}, new int[] {36}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(8, new String[] {"item_image_upload"}, new int[] {37}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(9, new String[] {"item_image_upload"}, new int[] {38}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(10, new String[] {"item_image_upload"}, new int[] {39}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(11, new String[] {"item_image_upload"}, new int[] {40}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(13, new String[] {"item_image_upload"}, new int[] {41}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(14, new String[] {"item_image_upload"}, new int[] {42}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(15, new String[] {"item_image_upload"}, new int[] {43}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(16, new String[] {"item_image_upload"}, new int[] {44}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(18, new String[] {"item_image_upload"}, new int[] {45}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(19, new String[] {"item_image_upload"}, new int[] {46}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(20, new String[] {"item_image_upload"}, new int[] {47}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(21, new String[] {"item_image_upload"}, new int[] {48}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(23, new String[] {"item_image_upload"}, new int[] {49}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(24, new String[] {"item_image_upload"}, new int[] {50}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(25, new String[] {"item_image_upload"}, new int[] {51}, new int[] {R.layout.item_image_upload});
        sIncludes
                .setIncludes(26, new String[] {"item_image_upload"}, new int[] {52}, new int[] {R.layout.item_image_upload});
        sViewsWithIds = null;
    }

    // views
    public final RelativeLayout rootLayout;

    /**
     * View slot 10. It hosts child slot 39, uploadImageFirst, which shows ordered image 6.
     */
    public final FrameLayout cardLayout;

    /**
     * View slot 1. It hosts the category include, and its visibility and height follow the flag
     * that is true when the request status is not ADDITIONAL_PHOTO_PENDING.
     */
    public final FrameLayout statusLayout;

    /**
     * View slot 2. It hosts the summary and details includes, and its flag is always the opposite
     * of the statusLayout flag.
     */
    public final LinearLayout detailsSection;

    /**
     * Hosts uploadImageSecond, ordered image 7. Frames B to M host uploadImageThird to
     * uploadImageFourteenth, ordered images 8 to 19, in the same order.
     */
    public final FrameLayout uploadFrameA;

    /**
     * Shown by its flag when getImages() holds more than 7 entries, that is 8 or more.
     */
    public final LinearLayout imageRowOne;

    public final FrameLayout uploadFrameB;

    public final FrameLayout uploadFrameC;

    public final FrameLayout uploadFrameD;

    public final FrameLayout uploadFrameE;

    /**
     * Shown by its flag when getImages() holds more than 11 entries.
     */
    public final LinearLayout imageRowTwo;

    public final FrameLayout uploadFrameF;

    public final FrameLayout uploadFrameG;

    public final FrameLayout uploadFrameH;

    public final FrameLayout uploadFrameI;

    /**
     * Shown by its flag when getImages() holds more than 15 entries.
     */
    public final LinearLayout imageRowThree;

    public final FrameLayout uploadFrameJ;

    public final FrameLayout uploadFrameK;

    public final FrameLayout uploadFrameL;

    public final FrameLayout uploadFrameM;

    /**
     * Its text is either R.string.submit or the pay_with_x text, its enabled state follows loading
     * and can-submit, and its visibility and height follow whether the request id is 0.
     */
    public final MaterialButton submitButton;

    /**
     * Shares the submit click listener and the enabled state with submitButton, and its visibility
     * follows the same request-id-is-0 flag through the plain visibility adapter.
     */
    public final MaterialButton cancelButton;

    /**
     * Gets the fragment's guideline listener and the shared enabled state; no visibility is bound
     * for it.
     */
    public final MaterialButton backButton;

    /**
     * Frames N to S (view slots 4 to 9) host uploadImageFifteenth to uploadImageTwentieth, which
     * show ordered images 0 to 5.
     */
    public final FrameLayout uploadFrameN;

    public final FrameLayout uploadFrameO;

    public final FrameLayout uploadFrameP;

    public final FrameLayout uploadFrameQ;

    public final FrameLayout uploadFrameR;

    public final FrameLayout uploadFrameS;

    /**
     * Receives the whole current CheckRequest value whenever request-driven bits are dirty.
     */
    public final CheckRequestBinding2 categoryInclude;

    /**
     * Receives both the request value and the bound Resources.
     */
    public final RequestBaseBinding summaryInclude;

    /**
     * Receives only the request value.
     */
    public final CheckRequestBindingBase detailsInclude;

    // included image upload layouts
    public final RequestImageBinding3 uploadImageFirst;

    /**
     * uploadImageFirst to uploadImageFourteenth show ordered images 6 to 19. Each one's setSize
     * argument equals the index of the image it shows.
     */
    public final RequestImageBinding3 uploadImageSecond;

    public final RequestImageBinding3 uploadImageThird;

    public final RequestImageBinding3 uploadImageFourth;

    public final RequestImageBinding3 uploadImageFifth;

    public final RequestImageBinding3 uploadImageSixth;

    public final RequestImageBinding3 uploadImageSeventh;

    public final RequestImageBinding3 uploadImageEighth;

    public final RequestImageBinding3 uploadImageNinth;

    public final RequestImageBinding3 uploadImageTenth;

    public final RequestImageBinding3 uploadImageEleventh;

    public final RequestImageBinding3 uploadImageTwelfth;

    public final RequestImageBinding3 uploadImageThirteenth;

    public final RequestImageBinding3 uploadImageFourteenth;

    /**
     * uploadImageFifteenth to uploadImageTwentieth show ordered images 0 to 5. Only
     * uploadImageFifteenth also receives a URL string, R.string.required, during a full
     * invalidation.
     */
    public final RequestImageBinding3 uploadImageFifteenth;

    public final RequestImageBinding3 uploadImageSixteenth;

    public final RequestImageBinding3 uploadImageSeventeenth;

    public final RequestImageBinding3 uploadImageEighteenth;

    public final RequestImageBinding3 uploadImageNineteenth;

    public final RequestImageBinding3 uploadImageTwentieth;

    // Invalidate Flags
    public long dirtyFlags = -1L;

    public RequestInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tagged view tree under root into a 53-slot array and builds the
        // included child bindings described by sIncludes. The private constructor then picks the
        // fields out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private RequestInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots (0 to 2) that executeBindings registers.
        // bindings[27] is the text input that the base class exposes as inputField.
        super(bindingComponent, root, 3, (TextInputEditText) bindings[27]);
        this.backButton = (MaterialButton) bindings[3];
        // The tag was only needed so mapBindings could find the view. Each mapped view has its tag
        // cleared the same way.
        this.backButton.setTag(null);
        this.cancelButton = (MaterialButton) bindings[29];
        this.cancelButton.setTag(null);
        this.cardLayout = (FrameLayout) bindings[10];
        this.cardLayout.setTag(null);
        this.categoryInclude = (CheckRequestBinding2) bindings[30];
        // Makes this binding the child's container, so the child's own rebinds run inside this
        // binding's executeBindings through executeBindingsOn.
        setContainedBinding(this.categoryInclude);
        this.detailsInclude = (CheckRequestBindingBase) bindings[32];
        setContainedBinding(this.detailsInclude);
        this.detailsSection = (LinearLayout) bindings[2];
        this.detailsSection.setTag(null);
        this.imageRowOne = (LinearLayout) bindings[12];
        this.imageRowOne.setTag(null);
        this.imageRowThree = (LinearLayout) bindings[22];
        this.imageRowThree.setTag(null);
        this.imageRowTwo = (LinearLayout) bindings[17];
        this.imageRowTwo.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (FrameLayout) bindings[1];
        this.statusLayout.setTag(null);
        this.submitButton = (MaterialButton) bindings[28];
        this.submitButton.setTag(null);
        this.summaryInclude = (RequestBaseBinding) bindings[31];
        setContainedBinding(this.summaryInclude);
        this.uploadFrameA = (FrameLayout) bindings[11];
        this.uploadFrameA.setTag(null);
        this.uploadFrameB = (FrameLayout) bindings[13];
        this.uploadFrameB.setTag(null);
        this.uploadFrameC = (FrameLayout) bindings[14];
        this.uploadFrameC.setTag(null);
        this.uploadFrameD = (FrameLayout) bindings[15];
        this.uploadFrameD.setTag(null);
        this.uploadFrameE = (FrameLayout) bindings[16];
        this.uploadFrameE.setTag(null);
        this.uploadFrameF = (FrameLayout) bindings[18];
        this.uploadFrameF.setTag(null);
        this.uploadFrameG = (FrameLayout) bindings[19];
        this.uploadFrameG.setTag(null);
        this.uploadFrameH = (FrameLayout) bindings[20];
        this.uploadFrameH.setTag(null);
        this.uploadFrameI = (FrameLayout) bindings[21];
        this.uploadFrameI.setTag(null);
        this.uploadFrameJ = (FrameLayout) bindings[23];
        this.uploadFrameJ.setTag(null);
        this.uploadFrameK = (FrameLayout) bindings[24];
        this.uploadFrameK.setTag(null);
        this.uploadFrameL = (FrameLayout) bindings[25];
        this.uploadFrameL.setTag(null);
        this.uploadFrameM = (FrameLayout) bindings[26];
        this.uploadFrameM.setTag(null);
        this.uploadFrameN = (FrameLayout) bindings[4];
        this.uploadFrameN.setTag(null);
        this.uploadFrameO = (FrameLayout) bindings[5];
        this.uploadFrameO.setTag(null);
        this.uploadFrameP = (FrameLayout) bindings[6];
        this.uploadFrameP.setTag(null);
        this.uploadFrameQ = (FrameLayout) bindings[7];
        this.uploadFrameQ.setTag(null);
        this.uploadFrameR = (FrameLayout) bindings[8];
        this.uploadFrameR.setTag(null);
        this.uploadFrameS = (FrameLayout) bindings[9];
        this.uploadFrameS.setTag(null);
        this.uploadImageEighteenth = (RequestImageBinding3) bindings[36];
        setContainedBinding(this.uploadImageEighteenth);
        this.uploadImageEighth = (RequestImageBinding3) bindings[46];
        setContainedBinding(this.uploadImageEighth);
        this.uploadImageEleventh = (RequestImageBinding3) bindings[49];
        setContainedBinding(this.uploadImageEleventh);
        this.uploadImageFifteenth = (RequestImageBinding3) bindings[33];
        setContainedBinding(this.uploadImageFifteenth);
        this.uploadImageFifth = (RequestImageBinding3) bindings[43];
        setContainedBinding(this.uploadImageFifth);
        this.uploadImageFirst = (RequestImageBinding3) bindings[39];
        setContainedBinding(this.uploadImageFirst);
        this.uploadImageFourteenth = (RequestImageBinding3) bindings[52];
        setContainedBinding(this.uploadImageFourteenth);
        this.uploadImageFourth = (RequestImageBinding3) bindings[42];
        setContainedBinding(this.uploadImageFourth);
        this.uploadImageNineteenth = (RequestImageBinding3) bindings[37];
        setContainedBinding(this.uploadImageNineteenth);
        this.uploadImageNinth = (RequestImageBinding3) bindings[47];
        setContainedBinding(this.uploadImageNinth);
        this.uploadImageSecond = (RequestImageBinding3) bindings[40];
        setContainedBinding(this.uploadImageSecond);
        this.uploadImageSeventeenth = (RequestImageBinding3) bindings[35];
        setContainedBinding(this.uploadImageSeventeenth);
        this.uploadImageSeventh = (RequestImageBinding3) bindings[45];
        setContainedBinding(this.uploadImageSeventh);
        this.uploadImageSixteenth = (RequestImageBinding3) bindings[34];
        setContainedBinding(this.uploadImageSixteenth);
        this.uploadImageSixth = (RequestImageBinding3) bindings[44];
        setContainedBinding(this.uploadImageSixth);
        this.uploadImageTenth = (RequestImageBinding3) bindings[48];
        setContainedBinding(this.uploadImageTenth);
        this.uploadImageThird = (RequestImageBinding3) bindings[41];
        setContainedBinding(this.uploadImageThird);
        this.uploadImageThirteenth = (RequestImageBinding3) bindings[51];
        setContainedBinding(this.uploadImageThirteenth);
        this.uploadImageTwelfth = (RequestImageBinding3) bindings[50];
        setContainedBinding(this.uploadImageTwelfth);
        this.uploadImageTwentieth = (RequestImageBinding3) bindings[38];
        setContainedBinding(this.uploadImageTwentieth);
        this.inputField.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id, so the binding can be
        // looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 flags with the full-invalidation mark and schedules the first
        // pass, so every output is set once even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that setters, observers and executeBindings use.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because its views would change on the
        // next pass.
        if (categoryInclude.hasPendingBindings()) {
            return true;
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        if (detailsInclude.hasPendingBindings()) {
            return true;
        }
        if (uploadImageFifteenth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageSixteenth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageSeventeenth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageEighteenth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageNineteenth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageTwentieth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageFirst.hasPendingBindings()) {
            return true;
        }
        if (uploadImageSecond.hasPendingBindings()) {
            return true;
        }
        if (uploadImageThird.hasPendingBindings()) {
            return true;
        }
        if (uploadImageFourth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageFifth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageSixth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageSeventh.hasPendingBindings()) {
            return true;
        }
        if (uploadImageEighth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageNinth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageTenth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageEleventh.hasPendingBindings()) {
            return true;
        }
        if (uploadImageTwelfth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageThirteenth.hasPendingBindings()) {
            return true;
        }
        if (uploadImageFourteenth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x80 appears in every mask that executeBindings tests,
            // so one bit is enough to recompute everything, and the derived bits 0x100 to 0x800
            // are rebuilt from scratch.
            dirtyFlags = 0x80L;
        }
        // Each child is fully invalidated as well, so it rebinds all of its own outputs on its
        // next pass.
        categoryInclude.invalidateAll();
        summaryInclude.invalidateAll();
        detailsInclude.invalidateAll();
        uploadImageFifteenth.invalidateAll();
        uploadImageSixteenth.invalidateAll();
        uploadImageSeventeenth.invalidateAll();
        uploadImageEighteenth.invalidateAll();
        uploadImageNineteenth.invalidateAll();
        uploadImageTwentieth.invalidateAll();
        uploadImageFirst.invalidateAll();
        uploadImageSecond.invalidateAll();
        uploadImageThird.invalidateAll();
        uploadImageFourth.invalidateAll();
        uploadImageFifth.invalidateAll();
        uploadImageSixth.invalidateAll();
        uploadImageSeventh.invalidateAll();
        uploadImageEighth.invalidateAll();
        uploadImageNinth.invalidateAll();
        uploadImageTenth.invalidateAll();
        uploadImageEleventh.invalidateAll();
        uploadImageTwelfth.invalidateAll();
        uploadImageThirteenth.invalidateAll();
        uploadImageFourteenth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The variable ids are integer literals: 27 viewModel, 38 resources, 15 fragment and 9 the
        // credit model. The setters pass the same ids to notifyPropertyChanged. A value of the
        // wrong type fails at the cast with a ClassCastException.
        if (27 == variableId) {
            setViewModel((CheckRequestViewModel) variable);
        }
        else if (38 == variableId) {
            setResources((Resources) variable);
        }
        else if (15 == variableId) {
            setFragment((RequestInputFragment) variable);
        }
        else if (9 == variableId) {
            setCreditModel((CatalogViewModel) variable);
        }
        else {
            // Any other id leaves the bindings untouched and returns false, so the caller can tell
            // that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CheckRequestViewModel viewModel) {
        // The field lives in the base class. The new model's LiveData are registered only in the
        // next executeBindings, which calls getCheckRequest and getLoading again.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x99, 0x89 and 0xce. A new view model therefore refreshes the
            // request-driven views, the submit text and the enabled state, but not the listeners
            // or the child resources.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setResources(Resources resources) {
        this.resources = resources;
        synchronized(this) {
            // 0x10 is part of 0x99 and 0x90. A new Resources recomputes the submit text, whose
            // credit part is formatted with it, and is pushed to the child bindings.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setFragment(RequestInputFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // 0x20 is only part of 0xa0, so a new fragment refreshes only the click listeners.
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setCreditModel(CatalogViewModel brandViewModel) {
        // The value goes into the brandViewModel field. Its bit 0x40 is only part of 0xce, so it
        // affects only the enabled state of the three buttons.
        this.brandViewModel = brandViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so LiveData bound inside the included layouts follow
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        categoryInclude.setLifecycleOwner(lifecycleOwner);
        summaryInclude.setLifecycleOwner(lifecycleOwner);
        detailsInclude.setLifecycleOwner(lifecycleOwner);
        uploadImageFifteenth.setLifecycleOwner(lifecycleOwner);
        uploadImageSixteenth.setLifecycleOwner(lifecycleOwner);
        uploadImageSeventeenth.setLifecycleOwner(lifecycleOwner);
        uploadImageEighteenth.setLifecycleOwner(lifecycleOwner);
        uploadImageNineteenth.setLifecycleOwner(lifecycleOwner);
        uploadImageTwentieth.setLifecycleOwner(lifecycleOwner);
        uploadImageFirst.setLifecycleOwner(lifecycleOwner);
        uploadImageSecond.setLifecycleOwner(lifecycleOwner);
        uploadImageThird.setLifecycleOwner(lifecycleOwner);
        uploadImageFourth.setLifecycleOwner(lifecycleOwner);
        uploadImageFifth.setLifecycleOwner(lifecycleOwner);
        uploadImageSixth.setLifecycleOwner(lifecycleOwner);
        uploadImageSeventh.setLifecycleOwner(lifecycleOwner);
        uploadImageEighth.setLifecycleOwner(lifecycleOwner);
        uploadImageNinth.setLifecycleOwner(lifecycleOwner);
        uploadImageTenth.setLifecycleOwner(lifecycleOwner);
        uploadImageEleventh.setLifecycleOwner(lifecycleOwner);
        uploadImageTwelfth.setLifecycleOwner(lifecycleOwner);
        uploadImageThirteenth.setLifecycleOwner(lifecycleOwner);
        uploadImageFourteenth.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 is the
        // check-request LiveData, slot 1 the loading LiveData and slot 2 the can-submit LiveData.
        // Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
            case 1 :
                return onChangeCreditInfo(fieldId);
            case 2 :
                return onChangeCanSubmit(fieldId);
        }
        return false;
    }

    public final boolean onChangeCanSubmit(int fieldId) {
        // A LiveData change arrives as BR._all. Any other field id is not tracked, so it returns
        // false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCreditInfo(int fieldId) {
        // Handles slot 1, the loading LiveData, by marking 0x2, which belongs to the enabled-state
        // mask 0xce.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Handles slot 0, the check-request LiveData, by marking 0x1, which belongs to the
        // request-driven masks 0x99 and 0x89.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock. A change that arrives while this
            // pass runs sets fresh bits and leads to another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // The variables are copied into locals, so a setter called during the pass cannot mix old
        // and new values within it.
        CheckRequestViewModel viewModel = this.viewModel;
        Resources resources = this.resources;
        RequestInputFragment fragment = this.fragment;
        CatalogViewModel brandViewModel = this.brandViewModel;
        CheckRequest viewModelCheckRequestValue = null;
        String viewModelCheckRequestRemarks = null;
        ServiceLevel viewModelCheckRequestServiceLevel = null;
        boolean viewModelCheckRequestStatusNotPending = false;
        boolean viewModelCheckRequestStatusPending = false;
        boolean viewModelCheckRequestIdEmpty = false;
        boolean imagesMoreThanFifteen = false;
        boolean imagesMoreThanEleven = false;
        boolean imagesMoreThanSeven = false;
        boolean viewModelCheckRequestServiceLevelCreditZero = false;
        boolean viewModelLoadingValue = false;
        RequestImage viewModelCheckRequestOrderedImages0RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages1RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages2RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages3RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages4RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages5RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages6RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages7RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages8RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages9RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages10RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages11RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages12RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages13RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages14RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages15RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages16RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages17RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages18RequestImage = null;
        RequestImage viewModelCheckRequestOrderedImages19RequestImage = null;

        // 0xdf covers every input bit except fragment (0x20), so a fragment-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0xdfL) != 0) {

            // 0x99 covers the check-request LiveData, viewModel, resources and full invalidation.
            if ((dirtyFlags & 0x99L) != 0) {
                TrackedLiveData<CheckRequest> viewModelCheckRequest = null;
                if (viewModel != null) {
                    viewModelCheckRequest = viewModel.getCheckRequest();
                }
                // Registers or replaces the observer in slot 0. With no view model the LiveData is
                // null, and the previous registration is dropped.
                updateLiveDataRegistration(0, viewModelCheckRequest);

                if (viewModelCheckRequest != null) {
                    viewModelCheckRequestValue = viewModelCheckRequest.getValue();
                }

                // 0x89 leaves out resources, so a Resources-only change reuses nothing from this
                // block and skips the list work.
                if ((dirtyFlags & 0x89L) != 0) {
                    List<RequestImage> viewModelCheckRequestImages = null;
                    RequestStatus viewModelCheckRequestStatus = null;
                    List<RequestImage> viewModelCheckRequestOrderedImages = null;
                    int viewModelCheckRequestId = 0;
                    // With no request value, remarks and status stay null, both lists stay null
                    // and the id stays 0.
                    if (viewModelCheckRequestValue != null) {
                        viewModelCheckRequestRemarks = viewModelCheckRequestValue.getRemarks();
                        viewModelCheckRequestStatus = viewModelCheckRequestValue.getStatus();
                        viewModelCheckRequestImages = viewModelCheckRequestValue.getImages();
                        viewModelCheckRequestOrderedImages = viewModelCheckRequestValue.orderedImages();
                        viewModelCheckRequestId = viewModelCheckRequestValue.getId();
                    }

                    // Example: with a null status, NotPending is true and Pending is false. The
                    // two flags are always opposites.
                    viewModelCheckRequestStatusNotPending = viewModelCheckRequestStatus != RequestStatus.ADDITIONAL_PHOTO_PENDING;
                    viewModelCheckRequestStatusPending = viewModelCheckRequestStatus == RequestStatus.ADDITIONAL_PHOTO_PENDING;
                    // A missing request also gives id 0, so the submit and cancel flags are true
                    // before any request is loaded.
                    viewModelCheckRequestIdEmpty = viewModelCheckRequestId == 0;

                    // The row thresholds use the size of getImages(), while the twenty slots are
                    // filled from orderedImages().
                    int length = 0;
                    if (viewModelCheckRequestImages != null) {
                        length = viewModelCheckRequestImages.size();
                    }

                    // getFromList returns null for an index past the end of the list. For example,
                    // with 3 ordered images, slots for indices 3 to 19 receive null.
                    if (viewModelCheckRequestOrderedImages != null) {
                        viewModelCheckRequestOrderedImages2RequestImage = getFromList(viewModelCheckRequestOrderedImages, 2);
                        viewModelCheckRequestOrderedImages9RequestImage = getFromList(viewModelCheckRequestOrderedImages, 9);
                        viewModelCheckRequestOrderedImages13RequestImage = getFromList(viewModelCheckRequestOrderedImages, 13);
                        viewModelCheckRequestOrderedImages17RequestImage = getFromList(viewModelCheckRequestOrderedImages, 17);
                        viewModelCheckRequestOrderedImages1RequestImage = getFromList(viewModelCheckRequestOrderedImages, 1);
                        viewModelCheckRequestOrderedImages8RequestImage = getFromList(viewModelCheckRequestOrderedImages, 8);
                        viewModelCheckRequestOrderedImages5RequestImage = getFromList(viewModelCheckRequestOrderedImages, 5);
                        viewModelCheckRequestOrderedImages16RequestImage = getFromList(viewModelCheckRequestOrderedImages, 16);
                        viewModelCheckRequestOrderedImages12RequestImage = getFromList(viewModelCheckRequestOrderedImages, 12);
                        viewModelCheckRequestOrderedImages0RequestImage = getFromList(viewModelCheckRequestOrderedImages, 0);
                        viewModelCheckRequestOrderedImages7RequestImage = getFromList(viewModelCheckRequestOrderedImages, 7);
                        viewModelCheckRequestOrderedImages4RequestImage = getFromList(viewModelCheckRequestOrderedImages, 4);
                        viewModelCheckRequestOrderedImages15RequestImage = getFromList(viewModelCheckRequestOrderedImages, 15);
                        viewModelCheckRequestOrderedImages19RequestImage = getFromList(viewModelCheckRequestOrderedImages, 19);
                        viewModelCheckRequestOrderedImages11RequestImage = getFromList(viewModelCheckRequestOrderedImages, 11);
                        viewModelCheckRequestOrderedImages6RequestImage = getFromList(viewModelCheckRequestOrderedImages, 6);
                        viewModelCheckRequestOrderedImages14RequestImage = getFromList(viewModelCheckRequestOrderedImages, 14);
                        viewModelCheckRequestOrderedImages3RequestImage = getFromList(viewModelCheckRequestOrderedImages, 3);
                        viewModelCheckRequestOrderedImages18RequestImage = getFromList(viewModelCheckRequestOrderedImages, 18);
                        viewModelCheckRequestOrderedImages10RequestImage = getFromList(viewModelCheckRequestOrderedImages, 10);
                    }

                    // Example: with 12 images, the more-than-seven and more-than-eleven flags are
                    // true and the more-than-fifteen flag is false, so row three gets a false
                    // flag.
                    imagesMoreThanFifteen = length > 15;
                    imagesMoreThanEleven = length > 11;
                    imagesMoreThanSeven = length > 7;
                }

                // Read outside the 0x89 block so that a Resources-only change still has the
                // service level for formatting the credit text.
                if (viewModelCheckRequestValue != null) {
                    viewModelCheckRequestServiceLevel = viewModelCheckRequestValue.getServiceLevel();
                }

                // A missing service level counts as credit 0. Example: credit 0 sets 0x200 and the
                // button shows R.string.submit; credit 3 sets 0x100, which later enables the
                // pay_with_x formatting.
                viewModelCheckRequestServiceLevelCreditZero =
                        (viewModelCheckRequestServiceLevel != null ? viewModelCheckRequestServiceLevel.getCredit() : 0) == 0;
                if ((dirtyFlags & 0x99L) != 0) {
                    if (viewModelCheckRequestServiceLevelCreditZero) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }

            // 0xce covers viewModel, loading, can-submit, the credit model and full invalidation.
            if ((dirtyFlags & 0xceL) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registers the loading LiveData in slot 1. A null view model drops the old
                // registration.
                updateLiveDataRegistration(1, viewModelLoading);

                // safeUnbox turns a null LiveData or a null value into false.
                viewModelLoadingValue = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0xceL) != 0) {
                    // 0x400 (not loading) is the bit that later decides whether can-submit is read
                    // at all. 0x800 marks loading.
                    if (viewModelLoadingValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        // These stay null unless the fragment is set and the fragment or full-invalidation bit is
        // dirty. If 0xa0 is dirty with no fragment, the nulls are applied and clear the listeners.
        View.OnClickListener fragmentImageDeleteListener = null;
        View.OnClickListener fragmentGuidelineClickListener = null;
        View.OnClickListener fragmentSubmitClickListener = null;
        if ((dirtyFlags & 0xa0L) != 0 && fragment != null) {
            fragmentImageDeleteListener = fragment.getImageDeleteListener();
            fragmentGuidelineClickListener = fragment.getGuidelineClickListener();
            fragmentSubmitClickListener = fragment.getSubmitClickListener();
        }

        String payWithCreditString = null;
        if ((dirtyFlags & 0x100L) != 0) {
            String viewModelCheckRequestServiceLevelCredit = null;
            if (viewModelCheckRequestServiceLevel != null) {
                viewModelCheckRequestServiceLevelCredit = viewModelCheckRequestServiceLevel.credit(resources);
            }
            // The template comes from the submit button's own resources, while the credit value is
            // produced by credit() with the bound Resources.
            payWithCreditString = submitButton.getResources().getString(R.string.pay_with_x, viewModelCheckRequestServiceLevelCredit);
        }

        boolean creditModelCanSubmitValue = false;
        // Can-submit is read and registered only when not loading. While loading, slot 2 keeps
        // whatever registration it had.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Boolean> creditModelCanSubmit = null;
            if (brandViewModel != null) {
                creditModelCanSubmit = brandViewModel.getCanSubmit();
            }
            // Registers the credit model's can-submit LiveData in slot 2, matching case 2 in
            // onFieldChange.
            updateLiveDataRegistration(2, creditModelCanSubmit);
            creditModelCanSubmitValue = safeUnbox(creditModelCanSubmit != null ? creditModelCanSubmit.getValue() : null);
        }

        // This is null when 0x99 is clear, but the text is applied only under that same mask, so
        // the null is never written.
        String submitButtonText = (dirtyFlags & 0x99L) != 0
                ? (viewModelCheckRequestServiceLevelCreditZero
                        ? submitButton.getResources().getString(R.string.submit)
                        : payWithCreditString)
                : null;

        // false while loading, otherwise the credit model's submit state
        boolean buttonsEnabled = false;
        if ((dirtyFlags & 0xceL) != 0) {
            // Outside 0xce this stays false, but the enabled state is applied only under the same
            // mask, so that default is never written.
            buttonsEnabled = viewModelLoadingValue ? false : creditModelCanSubmitValue;
        }

        if ((dirtyFlags & 0x89L) != 0) {
            // Only request-driven outputs are set in this block, so it runs when the view model,
            // the request LiveData or a full invalidation is dirty.
            BindingAdapters.bindVisibilityAndHeight(this.statusLayout, viewModelCheckRequestStatusNotPending, null);
            // Slots are assigned out of numeric order but the mapping is fixed: uploadImageFirst
            // gets ordered image 6, and each following slot gets the next index.
            uploadImageFirst.setRequestImage(viewModelCheckRequestOrderedImages6RequestImage);
            categoryInclude.setCheckRequest(viewModelCheckRequestValue);
            uploadImageSecond.setRequestImage(viewModelCheckRequestOrderedImages7RequestImage);
            // Each row's visibility and height follow its own image-count threshold.
            BindingAdapters.bindVisibilityAndHeight(this.imageRowOne, imagesMoreThanSeven, null);
            uploadImageThird.setRequestImage(viewModelCheckRequestOrderedImages8RequestImage);
            uploadImageFourth.setRequestImage(viewModelCheckRequestOrderedImages9RequestImage);
            uploadImageFifth.setRequestImage(viewModelCheckRequestOrderedImages10RequestImage);
            uploadImageSixth.setRequestImage(viewModelCheckRequestOrderedImages11RequestImage);
            BindingAdapters.bindVisibilityAndHeight(this.imageRowTwo, imagesMoreThanEleven, null);
            uploadImageSeventh.setRequestImage(viewModelCheckRequestOrderedImages12RequestImage);
            uploadImageEighth.setRequestImage(viewModelCheckRequestOrderedImages13RequestImage);
            BindingAdapters.bindVisibilityAndHeight(this.detailsSection, viewModelCheckRequestStatusPending, null);
            uploadImageNinth.setRequestImage(viewModelCheckRequestOrderedImages14RequestImage);
            // The summary and details includes get the same request value as the category include.
            summaryInclude.setRequest(viewModelCheckRequestValue);
            uploadImageTenth.setRequestImage(viewModelCheckRequestOrderedImages15RequestImage);
            detailsInclude.setRequest(viewModelCheckRequestValue);
            BindingAdapters.bindVisibilityAndHeight(this.imageRowThree, imagesMoreThanFifteen, null);
            uploadImageEleventh.setRequestImage(viewModelCheckRequestOrderedImages16RequestImage);
            uploadImageTwelfth.setRequestImage(viewModelCheckRequestOrderedImages17RequestImage);
            uploadImageThirteenth.setRequestImage(viewModelCheckRequestOrderedImages18RequestImage);
            uploadImageFourteenth.setRequestImage(viewModelCheckRequestOrderedImages19RequestImage);
            // Submit and cancel follow the same request-id-is-0 flag. Submit uses the
            // visibility-and-height adapter, cancel the plain visibility adapter.
            BindingAdapters.bindVisibilityAndHeight(this.submitButton, viewModelCheckRequestIdEmpty, null);
            BindingAdapters.bindVisibility(this.cancelButton, viewModelCheckRequestIdEmpty);
            uploadImageFifteenth.setRequestImage(viewModelCheckRequestOrderedImages0RequestImage);
            uploadImageSixteenth.setRequestImage(viewModelCheckRequestOrderedImages1RequestImage);
            uploadImageSeventeenth.setRequestImage(viewModelCheckRequestOrderedImages2RequestImage);
            uploadImageEighteenth.setRequestImage(viewModelCheckRequestOrderedImages3RequestImage);
            uploadImageNineteenth.setRequestImage(viewModelCheckRequestOrderedImages4RequestImage);
            uploadImageTwentieth.setRequestImage(viewModelCheckRequestOrderedImages5RequestImage);
            // A missing request sets null remarks into the input field.
            TextViewBindingAdapter.setText(this.inputField, viewModelCheckRequestRemarks);
        }

        // 0x80 is set only by invalidateAll, so the sizes and the required URL are set once per
        // full invalidation and not on later data changes.
        if ((dirtyFlags & 0x80L) != 0) {
            // Each slot's size equals the ordered-image index it shows: 6 to 19 here and 0 to 5
            // for the slots below.
            uploadImageFirst.setSize(6);
            uploadImageSecond.setSize(7);
            uploadImageThird.setSize(8);
            uploadImageFourth.setSize(9);
            uploadImageFifth.setSize(10);
            uploadImageSixth.setSize(11);
            uploadImageSeventh.setSize(12);
            uploadImageEighth.setSize(13);
            uploadImageNinth.setSize(14);
            uploadImageTenth.setSize(15);
            uploadImageEleventh.setSize(16);
            uploadImageTwelfth.setSize(17);
            uploadImageThirteenth.setSize(18);
            uploadImageFourteenth.setSize(19);
            // the resolved drawables below are not used
            uploadImageFifteenth.setSize(0);
            getDrawableFromResource(getRoot(), R.drawable.image_1);
            if (uploadImageFifteenth == null) {
                throw new NullPointerException();
            }
            // The string comes from the root view's resources, not from the bound Resources.
            uploadImageFifteenth.setUrl(getRoot().getResources().getString(R.string.required));
            uploadImageSixteenth.setSize(1);
            getDrawableFromResource(getRoot(), R.drawable.image_2);
            if (uploadImageSixteenth == null) {
                throw new NullPointerException();
            }
            uploadImageSeventeenth.setSize(2);
            getDrawableFromResource(getRoot(), R.drawable.image_4);
            if (uploadImageSeventeenth == null) {
                throw new NullPointerException();
            }
            uploadImageEighteenth.setSize(3);
            getDrawableFromResource(getRoot(), R.drawable.image_3);
            if (uploadImageEighteenth == null) {
                throw new NullPointerException();
            }
            uploadImageNineteenth.setSize(4);
            getDrawableFromResource(getRoot(), R.drawable.image_5);
            if (uploadImageNineteenth == null) {
                throw new NullPointerException();
            }
            uploadImageTwentieth.setSize(5);
            getDrawableFromResource(getRoot(), R.drawable.image_6);
            if (uploadImageTwentieth == null) {
                throw new NullPointerException();
            }
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // All twenty image slots share the fragment's single delete listener.
            this.uploadImageFirst.setClickListener(fragmentImageDeleteListener);
            this.uploadImageSecond.setClickListener(fragmentImageDeleteListener);
            this.uploadImageThird.setClickListener(fragmentImageDeleteListener);
            this.uploadImageFourth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageFifth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageSixth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageSeventh.setClickListener(fragmentImageDeleteListener);
            this.uploadImageEighth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageNinth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageTenth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageEleventh.setClickListener(fragmentImageDeleteListener);
            this.uploadImageTwelfth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageThirteenth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageFourteenth.setClickListener(fragmentImageDeleteListener);
            this.submitButton.setOnClickListener(fragmentSubmitClickListener);
            // Cancel reuses the submit listener, and back uses the guideline listener.
            this.cancelButton.setOnClickListener(fragmentSubmitClickListener);
            this.backButton.setOnClickListener(fragmentGuidelineClickListener);
            this.uploadImageFifteenth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageSixteenth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageSeventeenth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageEighteenth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageNineteenth.setClickListener(fragmentImageDeleteListener);
            this.uploadImageTwentieth.setClickListener(fragmentImageDeleteListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The bound Resources reach every image slot and the summary include, but not the
            // category include.
            this.uploadImageFirst.setResources(resources);
            this.uploadImageSecond.setResources(resources);
            this.uploadImageThird.setResources(resources);
            this.uploadImageFourth.setResources(resources);
            this.uploadImageFifth.setResources(resources);
            this.uploadImageSixth.setResources(resources);
            this.uploadImageSeventh.setResources(resources);
            this.uploadImageEighth.setResources(resources);
            this.uploadImageNinth.setResources(resources);
            this.summaryInclude.setResources(resources);
            this.uploadImageTenth.setResources(resources);
            // the details layout does not bind the resources
            if (this.detailsInclude == null) {
                throw new NullPointerException();
            }
            this.uploadImageEleventh.setResources(resources);
            this.uploadImageTwelfth.setResources(resources);
            this.uploadImageThirteenth.setResources(resources);
            this.uploadImageFourteenth.setResources(resources);
            this.uploadImageFifteenth.setResources(resources);
            this.uploadImageSixteenth.setResources(resources);
            this.uploadImageSeventeenth.setResources(resources);
            this.uploadImageEighteenth.setResources(resources);
            this.uploadImageNineteenth.setResources(resources);
            this.uploadImageTwentieth.setResources(resources);
        }
        if ((dirtyFlags & 0xceL) != 0) {
            // All three buttons share one enabled state, so they are disabled together while
            // loading.
            BindingAdapters.bindEnabled(this.submitButton, buttonsEnabled);
            BindingAdapters.bindEnabled(this.cancelButton, buttonsEnabled);
            BindingAdapters.bindEnabled(this.backButton, buttonsEnabled);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // Written only under the same mask in which submitButtonText was computed.
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }

        // The children run last, so the request, image, size, listener and resource values set on
        // them above are applied in this same pass.
        executeBindingsOn(categoryInclude);
        executeBindingsOn(summaryInclude);
        executeBindingsOn(detailsInclude);
        executeBindingsOn(uploadImageFifteenth);
        executeBindingsOn(uploadImageSixteenth);
        executeBindingsOn(uploadImageSeventeenth);
        executeBindingsOn(uploadImageEighteenth);
        executeBindingsOn(uploadImageNineteenth);
        executeBindingsOn(uploadImageTwentieth);
        executeBindingsOn(uploadImageFirst);
        executeBindingsOn(uploadImageSecond);
        executeBindingsOn(uploadImageThird);
        executeBindingsOn(uploadImageFourth);
        executeBindingsOn(uploadImageFifth);
        executeBindingsOn(uploadImageSixth);
        executeBindingsOn(uploadImageSeventh);
        executeBindingsOn(uploadImageEighth);
        executeBindingsOn(uploadImageNinth);
        executeBindingsOn(uploadImageTenth);
        executeBindingsOn(uploadImageEleventh);
        executeBindingsOn(uploadImageTwelfth);
        executeBindingsOn(uploadImageThirteenth);
        executeBindingsOn(uploadImageFourteenth);
    }
}
