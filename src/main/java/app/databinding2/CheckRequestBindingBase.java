/*
 * Abstract data-binding base that holds a CheckRequest variable and leaves its setter, setRequest,
 * to subclasses; the constructor passes its arguments straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.CheckRequest;

public abstract class CheckRequestBindingBase extends ViewDataBinding {
    
    public CheckRequest request;
    
    public CheckRequestBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    
    public abstract void setRequest(CheckRequest request);
    
}
