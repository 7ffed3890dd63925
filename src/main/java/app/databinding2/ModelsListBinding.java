/*
 * Binds the catalog models list: shows an empty-state text when the view model's models have no
 * entries at index 1, and hands the fragment's section adapter to the RecyclerView. setViewModel,
 * setFragment, invalidateAll and changes of the models LiveData each set a bit in dirtyFlags and
 * request a rebind; executeBindings reads the bits and redoes only the parts they touch. The
 * models LiveData, registered under local id 0, is the only observed field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.list.SectionedBindingAdapter;
import app.binding.list.BindingAdapters;
import app.catalog.CatalogViewModel;

import com.quarotec.client.fragment.home.ModelsFragment;
import com.quarotec.common.retrofit.model.Model;

import java.util.List;

/**
 * The catalog models fragment binding.
 * <p>
 * See ViewModel via {@link ModelsBaseBinding}.
 */
public class ModelsListBinding extends ModelsBaseBinding {
    /**
     * Bit 1 means the models LiveData changed, bit 2 a new view model, bit 4 a new fragment and
     * bit 8 a full invalidation. Guarded by this.
     */
    public long dirtyFlags;
    public final FrameLayout frame;
    public final TextView emptyText;

    public ModelsListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // No id map is given, so all three views come from the layout's binding tags: the frame at
        // 0, the empty text at 1 and the RecyclerView at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ModelsListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] views) {
        super(bindingComponent, root, 1, (RecyclerView) views[2]);
        this.dirtyFlags = -1L;

        this.recyclerView.setTag(null);
        this.frame = (FrameLayout) views[0];
        this.frame.setTag(null);
        this.emptyText = (TextView) views[1];
        this.emptyText.setTag(null);
        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 9 and 15 match the ids setViewModel and setFragment notify with; unknown ids return
        // false.
        if (9 == variableId) {
            this.setViewModel((CatalogViewModel) value);
        }
        else if (15 == variableId) {
            this.setFragment((ModelsFragment) value);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Reached through onFieldChange for the models LiveData; field id 0 marks bit 1, any other id
     * changes nothing.
     */
    public final boolean onChangeViewModel(final int fieldId) {
        boolean changed;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 11 and 12, so a full invalidation reloads the models and sets
            // up the RecyclerView again.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    public void setViewModel(CatalogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long loadingDirtyFlags;
        synchronized (this) {
            loadingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final CatalogViewModel viewModel = this.viewModel;
        final ModelsFragment fragment = this.fragment;
        Boolean visibleEmptyText = false;
        SectionedBindingAdapter sectionAdapter = null;
        int sectionCount = 0;
        LiveData<List<List<Model>>> liveModelsObservable = null;
        List<List<Model>> modelsObservable = null;
        List<Model> model = null;

        // Mask 11 is bits 1, 2 and 8, the view-model side. loadModels is called again on each such
        // pass and its result is registered at local id 0 in place of any earlier one; a null view
        // model registers null.
        if ((loadingDirtyFlags & 11) != 0) {
            liveModelsObservable = viewModel != null ? viewModel.loadModels() : null;
            this.updateLiveDataRegistration(0, liveModelsObservable);
        }

        if ((loadingDirtyFlags & 11) != 0) {
            modelsObservable = liveModelsObservable != null ? liveModelsObservable.getValue() : null;
            // getFromList yields null when the index is out of range, so the count is 0 when the
            // outer list has fewer than two entries or holds no value yet. Example: [[a, b], []]
            // gives 0 and the empty text is shown, while [[a], [b]] gives 1 and hides it.
            model = modelsObservable != null ? ViewDataBinding.getFromList(modelsObservable, 1) : null;
            sectionCount = model != null ? model.size() : 0;
        }
        if ((loadingDirtyFlags & 11) != 0) {
            visibleEmptyText = sectionCount == 0;
        }
        // Mask 12 is bits 4 and 8, the fragment side. The adapter's current value is read here but
        // not observed, so a later change to it shows only after setFragment or invalidateAll.
        if ((loadingDirtyFlags & 12) != 0 && fragment != null) {
            sectionAdapter = (SectionedBindingAdapter) fragment.getSectionAdapter().getValue();
        }
        if ((loadingDirtyFlags & 12) != 0) {
            // Only the section adapter is passed, null when there is no fragment. Setting the
            // fragment alone gives flags 4, and since 4 & 11 is 0 the models steps are skipped.
            BindingAdapters.setupRecyclerView(this.recyclerView, null, null, null, null, null, sectionAdapter, true, null, null);
        }
        if ((loadingDirtyFlags & 11) != 0) {
            BindingAdapters.bindVisibility(this.emptyText, visibleEmptyText);
        }
    }

    public void setFragment(ModelsFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
                           final int fieldId) {
        switch (localFieldId) {
            case 0:
                final LiveData changedLiveData = (LiveData) object;
                return this.onChangeViewModel(fieldId);
        }
        return false;
    }
}
