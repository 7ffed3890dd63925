/*
 * Binds a request-details screen made of a summary include, a details include, twenty image-upload
 * includes, three row containers and a submit button, all driven by the CheckRequest held in the
 * view model's request live data. The view model, resources and fragment setters each set a bit in
 * mDirtyFlags and ask for a rebind. A change in the observed live data sets bit 1 through
 * onFieldChange. executeBindings then takes and clears the flags under the lock and hands images
 * to the upload includes by list position. It also shows or hides the rows by image count, passes
 * down resources, fixed per-slot values and click listeners, and finally runs each include's
 * pending bindings so the whole tree updates in one pass.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.TrackedLiveData;

import com.quarotec.client.R;
import com.quarotec.client.fragment.requests.RequestDetailsFragment;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.RequestImage;
import com.google.android.material.button.MaterialButton;

import java.util.List;

/**
 * Extends RequestDetailsBinding and uses its viewModel, resources and fragment fields, which the
 * setters below assign and executeBindings reads.
 */
public class RequestDetailsBinding2 extends RequestDetailsBinding {

    /**
     * Tells mapBindings, for each container index in the binding array, which layouts are included
     * under it and which array slots their bindings land in; it is filled in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ScrollView scrollRoot;
    public final LinearLayout summaryContainer;
    /**
     * Shown only when the image list has more than 7 entries; the includes fed by this row's image
     * range are uploadItem36 to uploadItem39, which get positions 8 to 11.
     */
    public final LinearLayout firstRowContainer;
    /**
     * Include at array index 26 under container index 1; it and detailsLayoutBinding get the same
     * CheckRequest whenever bit 1, 2 or 16 is set.
     */
    public final RequestBaseBinding summaryBinding;
    public final FrameLayout imageSlot11;
    /**
     * Each uploadItemN for N from 28 to 47 receives the image at list position N minus 28, and
     * that same number is passed to setSize; for example uploadItem36 shows images.get(8) and gets
     * setSize(8).
     */
    public final RequestImageBinding3 uploadItem36;
    public final CheckRequestBindingBase detailsLayoutBinding;
    public final FrameLayout imageSlot12;
    public final RequestImageBinding3 uploadItem37;
    public final FrameLayout imageSlot13;
    public final RequestImageBinding3 uploadItem38;
    public final FrameLayout imageSlot14;
    public final RequestImageBinding3 uploadItem39;
    /**
     * Shown only when the list has more than 11 entries; uploadItem40 to uploadItem43 get image
     * positions 12 to 15.
     */
    public final LinearLayout secondRowContainer;
    public final FrameLayout imageSlot16;
    public final RequestImageBinding3 uploadItem40;
    public final FrameLayout imageSlot17;
    public final RequestImageBinding3 uploadItem41;
    public final FrameLayout imageSlot18;
    public final RequestImageBinding3 uploadItem42;
    public final FrameLayout imageSlot19;
    public final RequestImageBinding3 uploadItem43;
    /**
     * Slots 2 to 9 host includes 28 to 35, which get image positions 0 to 7; unlike the row
     * containers at 10, 15 and 20, no visibility is bound for these slots here.
     */
    public final FrameLayout imageSlot2;
    /**
     * Shown only when the list has more than 15 entries; uploadItem44 to uploadItem47 get image
     * positions 16 to 19, the last positions read.
     */
    public final LinearLayout thirdRowContainer;
    public final RequestImageBinding3 uploadItem28;
    public final FrameLayout imageSlot21;
    public final RequestImageBinding3 uploadItem44;
    public final FrameLayout imageSlot22;
    public final RequestImageBinding3 uploadItem45;
    public final FrameLayout imageSlot23;
    public final RequestImageBinding3 uploadItem46;
    public final FrameLayout imageSlot24;
    public final RequestImageBinding3 uploadItem47;
    /**
     * Its click listener comes from the fragment's getOnActionClickListener and is reassigned
     * whenever bit 8 or 16 is set; a null fragment leaves it with a null listener.
     */
    public final MaterialButton submitButton;
    public final FrameLayout imageSlot3;
    public final RequestImageBinding3 uploadItem29;
    public final FrameLayout imageSlot4;
    public final RequestImageBinding3 uploadItem30;
    public final FrameLayout imageSlot5;
    public final RequestImageBinding3 uploadItem31;
    public final FrameLayout imageSlot6;
    public final RequestImageBinding3 uploadItem32;
    public final FrameLayout imageSlot7;
    public final RequestImageBinding3 uploadItem33;
    public final FrameLayout imageSlot8;
    public final RequestImageBinding3 uploadItem34;
    public final FrameLayout imageSlot9;
    public final RequestImageBinding3 uploadItem35;
    // Dirty bits: 1 request event, 2 view model, 4 resources, 8 fragment, 16 constant values.
    public long mDirtyFlags;

    /**
     * Maps the inflated root into a 48-slot array using sIncludes and keeps the typed views and
     * include bindings. It clears the tags that served only for mapping and links each include to
     * this parent through setContainedBinding.
     */
    public RequestDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; only local field id 0, the request live
        // data, is ever registered.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 16 before any pass runs.
        this.mDirtyFlags = -1;
        // 48 is the highest index used, 47, plus one; the include indices 26 to 47 come from
        // sIncludes rather than from views in the root layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds);
        this.scrollRoot = (ScrollView) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.scrollRoot.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[1];
        this.summaryContainer.setTag(null);
        this.firstRowContainer = (LinearLayout) bindings[10];
        this.firstRowContainer.setTag(null);
        this.summaryBinding = (RequestBaseBinding) bindings[26];
        if (this.summaryBinding != null) {
            setContainedBinding(this.summaryBinding);
        }
        this.imageSlot11 = (FrameLayout) bindings[11];
        this.imageSlot11.setTag(null);
        this.uploadItem36 = (RequestImageBinding3) bindings[36];
        if (this.uploadItem36 != null) {
            setContainedBinding(this.uploadItem36);
        }
        this.detailsLayoutBinding = (CheckRequestBindingBase) bindings[27];
        if (this.detailsLayoutBinding != null) {
            setContainedBinding(this.detailsLayoutBinding);
        }
        this.imageSlot12 = (FrameLayout) bindings[12];
        this.imageSlot12.setTag(null);
        this.uploadItem37 = (RequestImageBinding3) bindings[37];
        if (this.uploadItem37 != null) {
            setContainedBinding(this.uploadItem37);
        }
        this.imageSlot13 = (FrameLayout) bindings[13];
        this.imageSlot13.setTag(null);
        this.uploadItem38 = (RequestImageBinding3) bindings[38];
        if (this.uploadItem38 != null) {
            setContainedBinding(this.uploadItem38);
        }
        this.imageSlot14 = (FrameLayout) bindings[14];
        this.imageSlot14.setTag(null);
        this.uploadItem39 = (RequestImageBinding3) bindings[39];
        if (this.uploadItem39 != null) {
            setContainedBinding(this.uploadItem39);
        }
        this.secondRowContainer = (LinearLayout) bindings[15];
        this.secondRowContainer.setTag(null);
        this.imageSlot16 = (FrameLayout) bindings[16];
        this.imageSlot16.setTag(null);
        this.uploadItem40 = (RequestImageBinding3) bindings[40];
        if (this.uploadItem40 != null) {
            setContainedBinding(this.uploadItem40);
        }
        this.imageSlot17 = (FrameLayout) bindings[17];
        this.imageSlot17.setTag(null);
        this.uploadItem41 = (RequestImageBinding3) bindings[41];
        if (this.uploadItem41 != null) {
            setContainedBinding(this.uploadItem41);
        }
        this.imageSlot18 = (FrameLayout) bindings[18];
        this.imageSlot18.setTag(null);
        this.uploadItem42 = (RequestImageBinding3) bindings[42];
        if (this.uploadItem42 != null) {
            setContainedBinding(this.uploadItem42);
        }
        this.imageSlot19 = (FrameLayout) bindings[19];
        this.imageSlot19.setTag(null);
        this.uploadItem43 = (RequestImageBinding3) bindings[43];
        if (this.uploadItem43 != null) {
            setContainedBinding(this.uploadItem43);
        }
        this.imageSlot2 = (FrameLayout) bindings[2];
        this.imageSlot2.setTag(null);
        this.thirdRowContainer = (LinearLayout) bindings[20];
        this.thirdRowContainer.setTag(null);
        this.uploadItem28 = (RequestImageBinding3) bindings[28];
        if (this.uploadItem28 != null) {
            setContainedBinding(this.uploadItem28);
        }
        this.imageSlot21 = (FrameLayout) bindings[21];
        this.imageSlot21.setTag(null);
        this.uploadItem44 = (RequestImageBinding3) bindings[44];
        if (this.uploadItem44 != null) {
            setContainedBinding(this.uploadItem44);
        }
        this.imageSlot22 = (FrameLayout) bindings[22];
        this.imageSlot22.setTag(null);
        this.uploadItem45 = (RequestImageBinding3) bindings[45];
        if (this.uploadItem45 != null) {
            setContainedBinding(this.uploadItem45);
        }
        this.imageSlot23 = (FrameLayout) bindings[23];
        this.imageSlot23.setTag(null);
        this.uploadItem46 = (RequestImageBinding3) bindings[46];
        if (this.uploadItem46 != null) {
            setContainedBinding(this.uploadItem46);
        }
        this.imageSlot24 = (FrameLayout) bindings[24];
        this.imageSlot24.setTag(null);
        this.uploadItem47 = (RequestImageBinding3) bindings[47];
        if (this.uploadItem47 != null) {
            setContainedBinding(this.uploadItem47);
        }
        this.submitButton = (MaterialButton) bindings[25];
        this.submitButton.setTag(null);
        this.imageSlot3 = (FrameLayout) bindings[3];
        this.imageSlot3.setTag(null);
        this.uploadItem29 = (RequestImageBinding3) bindings[29];
        if (this.uploadItem29 != null) {
            setContainedBinding(this.uploadItem29);
        }
        this.imageSlot4 = (FrameLayout) bindings[4];
        this.imageSlot4.setTag(null);
        this.uploadItem30 = (RequestImageBinding3) bindings[30];
        if (this.uploadItem30 != null) {
            setContainedBinding(this.uploadItem30);
        }
        this.imageSlot5 = (FrameLayout) bindings[5];
        this.imageSlot5.setTag(null);
        this.uploadItem31 = (RequestImageBinding3) bindings[31];
        if (this.uploadItem31 != null) {
            setContainedBinding(this.uploadItem31);
        }
        this.imageSlot6 = (FrameLayout) bindings[6];
        this.imageSlot6.setTag(null);
        this.uploadItem32 = (RequestImageBinding3) bindings[32];
        if (this.uploadItem32 != null) {
            setContainedBinding(this.uploadItem32);
        }
        this.imageSlot7 = (FrameLayout) bindings[7];
        this.imageSlot7.setTag(null);
        this.uploadItem33 = (RequestImageBinding3) bindings[33];
        if (this.uploadItem33 != null) {
            setContainedBinding(this.uploadItem33);
        }
        this.imageSlot8 = (FrameLayout) bindings[8];
        this.imageSlot8.setTag(null);
        this.uploadItem34 = (RequestImageBinding3) bindings[34];
        if (this.uploadItem34 != null) {
            setContainedBinding(this.uploadItem34);
        }
        this.imageSlot9 = (FrameLayout) bindings[9];
        this.imageSlot9.setTag(null);
        this.uploadItem35 = (RequestImageBinding3) bindings[35];
        if (this.uploadItem35 != null) {
            setContainedBinding(this.uploadItem35);
        }
        // Storing this binding on the root under the data binding tag lets the library find the
        // binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 16, which every dirty mask in executeBindings includes, so the first pass binds
        // every section.
        invalidateAll();
    }

    /**
     * Dispatches by variable id: 27 goes to the view model, 38 to resources and 15 to the
     * fragment, the same ids each setter passes to notifyPropertyChanged. Any other id returns
     * false so the caller knows this layout lacks that variable. A value of the wrong type for a
     * known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (27 == variableId) {
            setViewModel((AccountViewModel) variable);
            return true;
        } else if (38 == variableId) {
            setResources((Resources) variable);
            return true;
        } else if (15 != variableId) {
            return false;
        } else {
            setFragment((RequestDetailsFragment) variable);
            return true;
        }
    }

    /**
     * Called by the base class when an observed field changes. Local field 0 is the request live
     * data registered in executeBindings, and every other local id returns false. The object is
     * cast, but only fieldId decides the result.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                TrackedLiveData requestEvent = (TrackedLiveData) object;
                return onUiStateChange(fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 only for fieldId 0, the id a LiveData change is reported with. Returning true
     * asks the base class to schedule a rebind, while false leaves the flags untouched.
     */
    public final boolean onUiStateChange(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Done under the same lock executeBindings uses to read and clear the flags, so this
            // bit cannot fall between that read and clear.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * True if this binding has any dirty bit or any of its 22 includes has pending work. Its own
     * flags are read under the lock; the includes are then checked in turn, and the first pending
     * one ends the scan.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.detailsLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem28.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem29.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem30.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem31.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem32.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem33.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem34.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem35.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem36.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem37.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem38.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem39.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem40.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem41.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem42.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem43.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem44.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem45.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem46.hasPendingBindings()) {
            return true;
        }
        if (this.uploadItem47.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to exactly 16 rather than OR-ing it in; no pending work is lost,
            // because 16 is part of the request, resources and fragment masks, so the next pass
            // redoes every block.
            this.mDirtyFlags = 16;
        }
        // Each include is invalidated too, so its own bindings are all redone when
        // executeBindingsOn runs it at the end of this class's pass.
        this.summaryBinding.invalidateAll();
        this.detailsLayoutBinding.invalidateAll();
        this.uploadItem28.invalidateAll();
        this.uploadItem29.invalidateAll();
        this.uploadItem30.invalidateAll();
        this.uploadItem31.invalidateAll();
        this.uploadItem32.invalidateAll();
        this.uploadItem33.invalidateAll();
        this.uploadItem34.invalidateAll();
        this.uploadItem35.invalidateAll();
        this.uploadItem36.invalidateAll();
        this.uploadItem37.invalidateAll();
        this.uploadItem38.invalidateAll();
        this.uploadItem39.invalidateAll();
        this.uploadItem40.invalidateAll();
        this.uploadItem41.invalidateAll();
        this.uploadItem42.invalidateAll();
        this.uploadItem43.invalidateAll();
        this.uploadItem44.invalidateAll();
        this.uploadItem45.invalidateAll();
        this.uploadItem46.invalidateAll();
        this.uploadItem47.invalidateAll();
        // Only schedules the pass; executeBindings runs afterwards, not inside this call.
        requestRebind();
    }

    /**
     * Bit 2 is in the request mask 19, so the next pass re-reads getRequestEvent from this view
     * model and moves the live data observation to it. notifyPropertyChanged(27) tells listeners
     * on this binding about the new value.
     */
    public void setViewModel(AccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits and leads to another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read once into locals, so a setter called during the pass takes effect on the
        // next one.
        AccountViewModel viewModel = this.viewModel;
        Resources resources = this.resources;
        RequestDetailsFragment fragment = this.fragment;
        // Mask 19 is bits 1, 2 and 16: the request is recomputed when its live data fires, when
        // the view model changes, or after invalidateAll. When this block is skipped, the locals
        // keep their null, false and 0 defaults, but they are only used under the same condition.
        long requestDirty = dirtyFlags & 19;
        List<RequestImage> images = null;
        CheckRequest requestEventGet = null;
        RequestImage item0 = null;
        RequestImage item1 = null;
        RequestImage item2 = null;
        RequestImage item3 = null;
        RequestImage item4 = null;
        RequestImage item5 = null;
        RequestImage item6 = null;
        RequestImage item7 = null;
        RequestImage item8 = null;
        RequestImage item9 = null;
        RequestImage item10 = null;
        RequestImage item11 = null;
        RequestImage item12 = null;
        RequestImage item13 = null;
        RequestImage item14 = null;
        RequestImage item15 = null;
        RequestImage item16 = null;
        RequestImage item17 = null;
        RequestImage item18 = null;
        RequestImage item19 = null;
        boolean flag2 = false;
        boolean flag1 = false;
        boolean flag0 = false;
        int size = 0;
        if (requestDirty != 0) {
            // A null view model gives null live data, and the next call then drops any earlier
            // observation. The request, images and size stay null or 0, so all three rows are
            // hidden and every upload include gets a null image.
            TrackedLiveData<CheckRequest> trackedLiveData = viewModel != null ? viewModel.getRequestEvent() : null;
            // Must run on every request pass so that a new view model's live data replaces the old
            // one as local field 0.
            updateLiveDataRegistration(0, trackedLiveData);
            if (trackedLiveData != null) {
                requestEventGet = trackedLiveData.getValue();
            } else {
                requestEventGet = null;
            }
            if (requestEventGet != null) {
                images = requestEventGet.getImages();
            } else {
                images = null;
            }
            if (images != null) {
                size = images.size();
                // getFromList returns null for positions past the end, so a list of three images
                // fills item0 to item2 and leaves item3 to item19 null; images past position 19
                // are never read.
                item0 = ViewDataBinding.getFromList(images, 0);
                item1 = ViewDataBinding.getFromList(images, 1);
                item2 = ViewDataBinding.getFromList(images, 2);
                item3 = ViewDataBinding.getFromList(images, 3);
                item4 = ViewDataBinding.getFromList(images, 4);
                item5 = ViewDataBinding.getFromList(images, 5);
                item6 = ViewDataBinding.getFromList(images, 6);
                item7 = ViewDataBinding.getFromList(images, 7);
                item8 = ViewDataBinding.getFromList(images, 8);
                item9 = ViewDataBinding.getFromList(images, 9);
                item10 = ViewDataBinding.getFromList(images, 10);
                item11 = ViewDataBinding.getFromList(images, 11);
                item12 = ViewDataBinding.getFromList(images, 12);
                item13 = ViewDataBinding.getFromList(images, 13);
                item14 = ViewDataBinding.getFromList(images, 14);
                item15 = ViewDataBinding.getFromList(images, 15);
                item16 = ViewDataBinding.getFromList(images, 16);
                item17 = ViewDataBinding.getFromList(images, 17);
                item18 = ViewDataBinding.getFromList(images, 18);
                item19 = ViewDataBinding.getFromList(images, 19);
            } else {
                // A request with no image list counts as zero images, which hides all three rows.
                size = 0;
            }
            // Each further row of image slots is shown only once enough images exist.
            flag0 = size > 15;
            // With 10 images, flag0 above is false because 10 > 15 fails, this one is false
            // because 10 > 11 fails, and flag2 is true. Only firstRowContainer shows, and its
            // includes 36 to 39 get images 8 and 9 plus two nulls.
            flag1 = size > 11;
            flag2 = size > 7;
        }
        // Mask 20 is bits 4 and 16, so resources are pushed down after setResources or
        // invalidateAll.
        long resourcesDirty = dirtyFlags & 20;
        // Mask 24 is bits 8 and 16, for the two listeners taken from the fragment.
        long fragmentDirty = dirtyFlags & 24;
        View.OnClickListener fragmentImageClickListener = null;
        View.OnClickListener fragmentActionClickListener = null;
        // With a null fragment both listeners stay null and are still assigned below, which
        // removes any listeners set on an earlier pass.
        if (fragmentDirty != 0 && fragment != null) {
            fragmentImageClickListener = fragment.getImageClickListener();
            fragmentActionClickListener = fragment.getOnActionClickListener();
        }
        if (requestDirty != 0) {
            // Row visibility goes to the adapter as a boxed Boolean, with null as its third
            // argument.
            BindingAdapters.bindVisibilityAndHeight(this.firstRowContainer, Boolean.valueOf(flag2), null);
            // The summary and details includes receive the same CheckRequest object, which may be
            // null.
            this.summaryBinding.setRequest(requestEventGet);
            // The calls follow include field order, not image position; each include still gets
            // the image at its own position, here uploadItem36 with item8.
            this.uploadItem36.setRequestImage(item8);
            this.detailsLayoutBinding.setRequest(requestEventGet);
            this.uploadItem37.setRequestImage(item9);
            this.uploadItem38.setRequestImage(item10);
            this.uploadItem39.setRequestImage(item11);
            BindingAdapters.bindVisibilityAndHeight(this.secondRowContainer, Boolean.valueOf(flag1), null);
            this.uploadItem40.setRequestImage(item12);
            this.uploadItem41.setRequestImage(item13);
            this.uploadItem42.setRequestImage(item14);
            this.uploadItem43.setRequestImage(item15);
            BindingAdapters.bindVisibilityAndHeight(this.thirdRowContainer, Boolean.valueOf(flag0), null);
            this.uploadItem28.setRequestImage(item0);
            this.uploadItem44.setRequestImage(item16);
            this.uploadItem45.setRequestImage(item17);
            this.uploadItem46.setRequestImage(item18);
            this.uploadItem47.setRequestImage(item19);
            this.uploadItem29.setRequestImage(item1);
            this.uploadItem30.setRequestImage(item2);
            this.uploadItem31.setRequestImage(item3);
            this.uploadItem32.setRequestImage(item4);
            this.uploadItem33.setRequestImage(item5);
            this.uploadItem34.setRequestImage(item6);
            this.uploadItem35.setRequestImage(item7);
        }
        // The summary and all twenty upload includes get the same Resources; detailsLayoutBinding
        // receives none from this class.
        if (resourcesDirty != 0) {
            this.summaryBinding.setResources(resources);
            this.uploadItem36.setResources(resources);
            this.uploadItem37.setResources(resources);
            this.uploadItem38.setResources(resources);
            this.uploadItem39.setResources(resources);
            this.uploadItem40.setResources(resources);
            this.uploadItem41.setResources(resources);
            this.uploadItem42.setResources(resources);
            this.uploadItem43.setResources(resources);
            this.uploadItem28.setResources(resources);
            this.uploadItem44.setResources(resources);
            this.uploadItem45.setResources(resources);
            this.uploadItem46.setResources(resources);
            this.uploadItem47.setResources(resources);
            this.uploadItem29.setResources(resources);
            this.uploadItem30.setResources(resources);
            this.uploadItem31.setResources(resources);
            this.uploadItem32.setResources(resources);
            this.uploadItem33.setResources(resources);
            this.uploadItem34.setResources(resources);
            this.uploadItem35.setResources(resources);
        }
        // Bit 16 is set by invalidateAll, so these fixed per-slot values are applied on the first
        // pass and after each full invalidation, not on ordinary data changes.
        if ((dirtyFlags & 16) != 0) {
            this.uploadItem36.setFlagTwo(true);
            this.uploadItem36.setFlagOne(true);
            // The value given to setSize equals the image position this include is bound to, here
            // 8 for images.get(8).
            this.uploadItem36.setSize(8);
            this.uploadItem37.setFlagTwo(true);
            this.uploadItem37.setFlagOne(true);
            this.uploadItem37.setSize(9);
            this.uploadItem38.setFlagTwo(true);
            this.uploadItem38.setFlagOne(true);
            this.uploadItem38.setSize(10);
            this.uploadItem39.setFlagTwo(true);
            this.uploadItem39.setFlagOne(true);
            this.uploadItem39.setSize(11);
            this.uploadItem40.setFlagTwo(true);
            this.uploadItem40.setFlagOne(true);
            this.uploadItem40.setSize(12);
            this.uploadItem41.setFlagTwo(true);
            this.uploadItem41.setFlagOne(true);
            this.uploadItem41.setSize(13);
            this.uploadItem42.setFlagTwo(true);
            this.uploadItem42.setFlagOne(true);
            this.uploadItem42.setSize(14);
            this.uploadItem43.setFlagTwo(true);
            this.uploadItem43.setFlagOne(true);
            this.uploadItem43.setSize(15);
            this.uploadItem28.setFlagTwo(true);
            this.uploadItem28.setFlagOne(true);
            this.uploadItem28.setSize(0);
            // The resolved drawables are not kept by the item bindings.
            ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.image_1);
            // uploadItem28, the include for position 0, is the only one that also gets a string,
            // R.string.required, through setUrl.
            this.uploadItem28.setUrl(getRoot().getResources().getString(R.string.required));
            this.uploadItem44.setFlagTwo(true);
            this.uploadItem44.setFlagOne(true);
            this.uploadItem44.setSize(16);
            this.uploadItem45.setFlagTwo(true);
            this.uploadItem45.setFlagOne(true);
            this.uploadItem45.setSize(17);
            this.uploadItem46.setFlagTwo(true);
            this.uploadItem46.setFlagOne(true);
            this.uploadItem46.setSize(18);
            this.uploadItem47.setFlagTwo(true);
            this.uploadItem47.setFlagOne(true);
            this.uploadItem47.setSize(19);
            this.uploadItem29.setFlagTwo(true);
            this.uploadItem29.setFlagOne(true);
            this.uploadItem29.setSize(1);
            ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.image_2);
            this.uploadItem30.setFlagTwo(true);
            this.uploadItem30.setFlagOne(true);
            this.uploadItem30.setSize(2);
            ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.image_3);
            this.uploadItem31.setFlagTwo(true);
            this.uploadItem31.setFlagOne(true);
            this.uploadItem31.setSize(3);
            ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.image_4);
            this.uploadItem32.setFlagTwo(true);
            this.uploadItem32.setFlagOne(true);
            this.uploadItem32.setSize(4);
            ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.image_5);
            this.uploadItem33.setFlagTwo(true);
            this.uploadItem33.setFlagOne(true);
            this.uploadItem33.setSize(5);
            ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.image_6);
            this.uploadItem34.setFlagTwo(true);
            this.uploadItem34.setFlagOne(true);
            this.uploadItem34.setSize(6);
            this.uploadItem35.setFlagTwo(true);
            this.uploadItem35.setFlagOne(true);
            this.uploadItem35.setSize(7);
        }
        // Every image include shares the one listener from getImageClickListener; only
        // submitButton gets the action listener.
        if (fragmentDirty != 0) {
            this.uploadItem36.setClickListener(fragmentImageClickListener);
            this.uploadItem37.setClickListener(fragmentImageClickListener);
            this.uploadItem38.setClickListener(fragmentImageClickListener);
            this.uploadItem39.setClickListener(fragmentImageClickListener);
            this.uploadItem40.setClickListener(fragmentImageClickListener);
            this.uploadItem41.setClickListener(fragmentImageClickListener);
            this.uploadItem42.setClickListener(fragmentImageClickListener);
            this.uploadItem43.setClickListener(fragmentImageClickListener);
            this.uploadItem28.setClickListener(fragmentImageClickListener);
            this.uploadItem44.setClickListener(fragmentImageClickListener);
            this.uploadItem45.setClickListener(fragmentImageClickListener);
            this.uploadItem46.setClickListener(fragmentImageClickListener);
            this.uploadItem47.setClickListener(fragmentImageClickListener);
            this.submitButton.setOnClickListener(fragmentActionClickListener);
            this.uploadItem29.setClickListener(fragmentImageClickListener);
            this.uploadItem30.setClickListener(fragmentImageClickListener);
            this.uploadItem31.setClickListener(fragmentImageClickListener);
            this.uploadItem32.setClickListener(fragmentImageClickListener);
            this.uploadItem33.setClickListener(fragmentImageClickListener);
            this.uploadItem34.setClickListener(fragmentImageClickListener);
            this.uploadItem35.setClickListener(fragmentImageClickListener);
        }
        // Runs each include's pending bindings now, after the setters above have marked them
        // dirty, so the child views update within this same pass.
        executeBindingsOn(this.summaryBinding);
        executeBindingsOn(this.detailsLayoutBinding);
        executeBindingsOn(this.uploadItem28);
        executeBindingsOn(this.uploadItem29);
        executeBindingsOn(this.uploadItem30);
        executeBindingsOn(this.uploadItem31);
        executeBindingsOn(this.uploadItem32);
        executeBindingsOn(this.uploadItem33);
        executeBindingsOn(this.uploadItem34);
        executeBindingsOn(this.uploadItem35);
        executeBindingsOn(this.uploadItem36);
        executeBindingsOn(this.uploadItem37);
        executeBindingsOn(this.uploadItem38);
        executeBindingsOn(this.uploadItem39);
        executeBindingsOn(this.uploadItem40);
        executeBindingsOn(this.uploadItem41);
        executeBindingsOn(this.uploadItem42);
        executeBindingsOn(this.uploadItem43);
        executeBindingsOn(this.uploadItem44);
        executeBindingsOn(this.uploadItem45);
        executeBindingsOn(this.uploadItem46);
        executeBindingsOn(this.uploadItem47);
    }

    /**
     * Bit 4 makes the next pass hand the new Resources to the summary and the twenty upload
     * includes; id 38 is the one setVariable routes here.
     */
    public void setResources(Resources resources) {
        this.resources = resources;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Bit 8 makes the next pass fetch both listeners from the new fragment; passing null clears
     * the image and submit listeners on that pass.
     */
    public void setFragment(RequestDetailsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Passes the owner to every include after setting it on this binding, so the live data this
     * binding and its includes observe all follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
        this.detailsLayoutBinding.setLifecycleOwner(lifecycleOwner);
        this.uploadItem28.setLifecycleOwner(lifecycleOwner);
        this.uploadItem29.setLifecycleOwner(lifecycleOwner);
        this.uploadItem30.setLifecycleOwner(lifecycleOwner);
        this.uploadItem31.setLifecycleOwner(lifecycleOwner);
        this.uploadItem32.setLifecycleOwner(lifecycleOwner);
        this.uploadItem33.setLifecycleOwner(lifecycleOwner);
        this.uploadItem34.setLifecycleOwner(lifecycleOwner);
        this.uploadItem35.setLifecycleOwner(lifecycleOwner);
        this.uploadItem36.setLifecycleOwner(lifecycleOwner);
        this.uploadItem37.setLifecycleOwner(lifecycleOwner);
        this.uploadItem38.setLifecycleOwner(lifecycleOwner);
        this.uploadItem39.setLifecycleOwner(lifecycleOwner);
        this.uploadItem40.setLifecycleOwner(lifecycleOwner);
        this.uploadItem41.setLifecycleOwner(lifecycleOwner);
        this.uploadItem42.setLifecycleOwner(lifecycleOwner);
        this.uploadItem43.setLifecycleOwner(lifecycleOwner);
        this.uploadItem44.setLifecycleOwner(lifecycleOwner);
        this.uploadItem45.setLifecycleOwner(lifecycleOwner);
        this.uploadItem46.setLifecycleOwner(lifecycleOwner);
        this.uploadItem47.setLifecycleOwner(lifecycleOwner);
    }
    static {
        // Sized 48 to match the array mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Container index 1 holds two includes: the summary layout at array index 26 and the
        // details layout at 27.
        sIncludes.setIncludes(1, new String[]{"layout_request_summary", "layout_request_details"}, new int[]{26, 27}, new int[]{R.layout.layout_request_summary, R.layout.layout_request_details});
        // Containers 2 to 9, 11 to 14, 16 to 19 and 21 to 24 each hold one item_image_upload
        // include, at indices 28 to 47 in ascending order. Indices 10, 15 and 20, the row
        // containers, have no include entries of their own.
        sIncludes.setIncludes(2, new String[]{"item_image_upload"}, new int[]{28}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(3, new String[]{"item_image_upload"}, new int[]{29}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(4, new String[]{"item_image_upload"}, new int[]{30}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(5, new String[]{"item_image_upload"}, new int[]{31}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(6, new String[]{"item_image_upload"}, new int[]{32}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(7, new String[]{"item_image_upload"}, new int[]{33}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(8, new String[]{"item_image_upload"}, new int[]{34}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(9, new String[]{"item_image_upload"}, new int[]{35}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(11, new String[]{"item_image_upload"}, new int[]{36}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(12, new String[]{"item_image_upload"}, new int[]{37}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(13, new String[]{"item_image_upload"}, new int[]{38}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(14, new String[]{"item_image_upload"}, new int[]{39}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(16, new String[]{"item_image_upload"}, new int[]{40}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(17, new String[]{"item_image_upload"}, new int[]{41}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(18, new String[]{"item_image_upload"}, new int[]{42}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(19, new String[]{"item_image_upload"}, new int[]{43}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(21, new String[]{"item_image_upload"}, new int[]{44}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(22, new String[]{"item_image_upload"}, new int[]{45}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(23, new String[]{"item_image_upload"}, new int[]{46}, new int[]{R.layout.item_image_upload});
        sIncludes.setIncludes(24, new String[]{"item_image_upload"}, new int[]{47}, new int[]{R.layout.item_image_upload});
        // No views are registered by id alone, so every field comes from the tag and include
        // mapping.
        sViewsWithIds = null;
    }
}
