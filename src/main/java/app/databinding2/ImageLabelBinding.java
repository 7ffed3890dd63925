/*
 * Shows a TutorialImage as an image with a caption and a description, laid out against a
 * guideline. setCardItem stores the item and sets bit 0x1. executeBindings copies the item's
 * drawable, caption and description into the three views whenever 0x1 or the full-refresh bit 0x2
 * is set. Nothing is observed, so a later change inside the item appears only after setCardItem or
 * invalidateAll runs again.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;

import app.tutorial.TutorialImage;
import app.binding.adapters.TextBindingAdapters;

public class ImageLabelBinding extends GuidelineBinding {

    /**
     * Only the guideline is found by id, in slot 4; slots 0 to 3 are the tagged views bound below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_1, 4);
    }
    // views
    public final ConstraintLayout layoutRoot;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public ImageLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 46 is handled; any other id returns false.
        if (46 == variableId) {
            setCardItem((TutorialImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialImage cardItem = this.cardItem;
        Drawable drawable = null;
        String caption;
        String description;

        // Example: setCardItem(null) sets 0x1, so all three views are cleared: the image gets a
        // null drawable and both texts get null.
        if ((dirtyFlags & 0x3L) != 0 && cardItem != null) {
            description = cardItem.getDescription();
            drawable = cardItem.getDrawable();
            caption = cardItem.getCaption();
        } else {
            description = null;
            caption = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setImageDrawable(drawable);
            TextBindingAdapters.setText(this.mboundView2, caption);
            TextBindingAdapters.setText(this.mboundView3, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 matches the 0x3 mask, so the first pass after construction binds the item even
            // if setCardItem was never called, clearing the views when the item is null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setCardItem(TutorialImage cardItem) {
        this.cardItem = cardItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
