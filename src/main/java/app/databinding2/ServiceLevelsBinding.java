/*
 * Binds three service-level entries, each with an icon, a title and a credit text, from the list
 * in the loadServiceLevels LiveData of the view model. The view model, resources and context come
 * through setters, while the LiveData is registered as observed slot 0 inside executeBindings.
 * Each source ORs a bit into dirtyFlags and requests a rebind: 0x1 for the levels LiveData, 0x2
 * for resources, 0x4 for the view model, 0x8 for context and 0x10 for invalidation. Titles depend
 * on the list only, credits also on resources and icons also on context, so each group is
 * refreshed under its own mask.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.catalog.CatalogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import carbon.widget.FrameLayout;

import com.quarotec.common.retrofit.model.ServiceLevel;

import java.util.List;

public class ServiceLevelsBinding  extends SettingsBinding2 {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView level1Icon;
    @NonNull
    public final TextView level1Title;
    @NonNull
    public final TextView level1Credit;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView levelTitle;
    @NonNull
    public final TextView levelCredit;
    @NonNull
    public final ImageView level2Icon;
    @NonNull
    public final TextView level2Title;
    @NonNull
    public final TextView level2Credit;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public ServiceLevelsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private ServiceLevelsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field: slot 0, the levels LiveData.
        super(bindingComponent, root, 1);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Slots 1 to 3 show the first list entry, slots 4 to 6 (levelIcon, levelTitle,
        // levelCredit) the second, and slots 7 to 9 the third.
        this.level1Icon = (ImageView) bindings[1];
        this.level1Icon.setTag(null);
        this.level1Title = (TextView) bindings[2];
        this.level1Title.setTag(null);
        this.level1Credit = (TextView) bindings[3];
        this.level1Credit.setTag(null);
        this.levelIcon = (ImageView) bindings[4];
        this.levelIcon.setTag(null);
        this.levelTitle = (TextView) bindings[5];
        this.levelTitle.setTag(null);
        this.levelCredit = (TextView) bindings[6];
        this.levelCredit.setTag(null);
        this.level2Icon = (ImageView) bindings[7];
        this.level2Icon.setTag(null);
        this.level2Title = (TextView) bindings[8];
        this.level2Title.setTag(null);
        this.level2Credit = (TextView) bindings[9];
        this.level2Credit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so it alone refreshes every
                // view.
                dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 selects resources, 9 the view model and 10 the context. Any other id changes
        // nothing and returns false.
        if (38 == variableId) {
            setResources((Resources) variable);
        }
        else if (9 == variableId) {
            setViewModel((CatalogViewModel) variable);
        }
        else if (10 == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Context affects only the icons, through bit 0x8 and the 0x1d mask.
     */
    public void setContext(@Nullable Context context) {
        this.context = context;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Resources affect only the credit texts, through bit 0x2 and the 0x17 mask.
     */
    public void setResources(@Nullable Resources resources) {
        this.resources = resources;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Stored in themeHelper; the LiveData is fetched from it during the next binding pass rather
     * than here.
     */
    public void setViewModel(@Nullable CatalogViewModel themeHelper) {
        this.themeHelper = themeHelper;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so setters or LiveData changes
            // arriving during the pass mark a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Resources resources = this.resources;
        CatalogViewModel themeHelper = this.themeHelper;
        Context context = this.context;
        // levels are taken by position: first, second and third entry of the list
        ServiceLevel firstLevel;
        ServiceLevel secondLevel;
        ServiceLevel thirdLevel;
        String firstTitle;
        String secondTitle;
        String thirdTitle;
        String firstCredit;
        String secondCredit;
        String thirdCredit;
        // Every dirty bit reaches this block, so loadServiceLevels is called even when only the
        // context or resources changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            LiveData<List<ServiceLevel>> levels;
            if (themeHelper != null) {
                levels = themeHelper.loadServiceLevels();
            }
            else {
                levels = null;
            }
            // Registering slot 0 routes this LiveData's value changes back through onFieldChange.
            // Passing null when the view model is null unregisters it.
            updateLiveDataRegistration(0, levels);
            List<ServiceLevel> levelList;
            if (levels != null) {
                levelList = levels.getValue();
            }
            else {
                levelList = null;
            }
            // getFromList returns null for an index past the end. A two-entry list therefore
            // leaves thirdLevel null, and its views receive null text and a null drawable.
            if (levelList != null) {
                secondLevel = ViewDataBinding.getFromList(levelList, 1);
                firstLevel = ViewDataBinding.getFromList(levelList, 0);
                thirdLevel = ViewDataBinding.getFromList(levelList, 2);
            }
            else {
                thirdLevel = null;
                firstLevel = null;
                secondLevel = null;
            }
            // Titles need only the list, so a pass caused only by resources or only by context
            // skips them.
            if ((dirtyFlags & 0x15L) != 0) {
                secondTitle = secondLevel != null ? secondLevel.title() : null;
                firstTitle = firstLevel != null ? firstLevel.title() : null;
                if (thirdLevel != null) {
                    thirdTitle = thirdLevel.title();
                }
                else {
                    thirdTitle = null;
                }
            }
            else {
                secondTitle = null;
                firstTitle = null;
                thirdTitle = null;
            }
            // credit(resources) also needs the resources. Example: a pass caused only by context
            // (0x8) matches neither 0x15 nor 0x17, so titles and credits stay as they were.
            if ((dirtyFlags & 0x17L) != 0) {
                if (secondLevel != null) {
                    secondCredit = secondLevel.credit(resources);
                }
                else {
                    secondCredit = null;
                }
                if (firstLevel != null) {
                    firstCredit = firstLevel.credit(resources);
                }
                else {
                    firstCredit = null;
                }
                if (thirdLevel != null) {
                    thirdCredit = thirdLevel.credit(resources);
                }
                else {
                    thirdCredit = null;
                }
            }
            else {
                thirdCredit = null;
                secondCredit = null;
                firstCredit = null;
            }
        }
        else {
            thirdCredit = null;
            thirdLevel = null;
            firstLevel = null;
            secondLevel = null;
            thirdTitle = null;
            secondTitle = null;
            firstTitle = null;
            secondCredit = null;
            firstCredit = null;
        }
        Drawable firstDrawable;
        Drawable thirdDrawable;
        Drawable secondDrawable;
        // Mask 0x1d omits resources (0x2), so changing resources alone leaves the icons untouched.
        // A context change redraws all three icons from drawable(context).
        if ((dirtyFlags & 0x1dL) != 0) {
            firstDrawable = firstLevel != null ? firstLevel.drawable(context) : null;
            thirdDrawable = thirdLevel != null ? thirdLevel.drawable(context) : null;
            secondDrawable = secondLevel != null ? secondLevel.drawable(context) : null;
        }
        else {
            thirdDrawable = null;
            secondDrawable = null;
            firstDrawable = null;
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.level1Icon.setImageDrawable(firstDrawable);
            this.levelIcon.setImageDrawable(secondDrawable);
            this.level2Icon.setImageDrawable(thirdDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(level1Title, firstTitle);
            TextViewBindingAdapter.setText(levelTitle, secondTitle);
            TextViewBindingAdapter.setText(this.level2Title, thirdTitle);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewBindingAdapter.setText(level1Credit, firstCredit);
            TextViewBindingAdapter.setText(levelCredit, secondCredit);
            TextViewBindingAdapter.setText(level2Credit, thirdCredit);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                LiveData<?> levels = (LiveData<?>) object;
                return onLevelsChanged(fieldId);
            }
        }
        return false;
    }
    public final boolean onLevelsChanged(int fieldId) {
        // fieldId 0 means the LiveData value changed. It marks bit 0x1, which is in every group's
        // mask, so every group is recomputed from the new list; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                        return true;
                }
            }
        }
        return false;
    }
}
