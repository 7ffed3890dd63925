/*
 * Base type holding the date and ListingUser that a subclass shows; it adds no views and passes
 * the local field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.retrofit.model.ListingUser;

import java.util.Date;

public abstract class ListingUserBinding extends ViewDataBinding {

    public Date date;
    public ListingUser listingUser;

    public ListingUserBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
