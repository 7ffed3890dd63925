/*
 * Abstract data-binding base that stores a ListingComment variable and passes its constructor
 * arguments straight to ViewDataBinding; subclasses supply the binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.retrofit.model.ListingComment;

public abstract class ListingCommentBindingBase extends ViewDataBinding {
    
    public ListingComment comment;
    
    public ListingCommentBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
}
