/*
 * Shows a ListingUser row: a profile image, the user's name and a formatted date. setDate and
 * setListingUser set separate bits, 0x1 and 0x2. executeBindings uses masks 0x5 and 0x6, each
 * joined with the full-refresh bit 0x4, so a new date rewrites only the date text and a new user
 * only the image and name. No observable is watched, so values change only through the setters or
 * invalidateAll.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.quarotec.client.R;
import com.quarotec.client.retrofit.model.ListingUser;

import java.util.Date;

import app.binding.list.BindingAdapters;
import app.binding.adapters.TextBindingAdapters;

public class ListingUserItemBinding extends ListingUserBinding {

    // views
    public final LinearLayout layoutRoot;
    public final ImageView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public ListingUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // All four views are found by layout tag, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ListingUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (LinearLayout) bindings[0];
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
        if (12 == variableId) {
            setDate((Date) variable);
        }
        else if (47 == variableId) {
            setListingUser((ListingUser) variable);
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
        Date date = this.date;
        ListingUser listingUser = this.listingUser;
        String listingUserProfileImageUrl = null;
        String listingUserName = null;
        String dateText = null;

        // Example: setDate alone leaves flags at 0x1. 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero,
        // so only the date text is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
                // The date is passed as the format argument of R.string.date_x whenever the bit is
                // set, with no null check here.
                dateText = mboundView3.getResources().getString(R.string.date_x, date);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null user leaves the name and URL null, so the name text is cleared and loadImage
            // gets a null URL, with the icon_profile_bk drawable as its fourth argument.
            if (listingUser != null) {
                listingUserName = listingUser.getName();
                listingUserProfileImageUrl = listingUser.getProfileImageUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, listingUserProfileImageUrl, null, ViewDataBinding.getDrawableFromResource(mboundView1, R.drawable.icon_profile_bk), null, null, null, null, true, null, true, null, false);
            TextBindingAdapters.setText(this.mboundView2, listingUserName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapters.setText(this.mboundView3, dateText);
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
            // 0x4 lies in both masks, so a full refresh rebuilds the date, image and name.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setDate(Date date) {
        this.date = date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setListingUser(ListingUser listingUser) {
        this.listingUser = listingUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
