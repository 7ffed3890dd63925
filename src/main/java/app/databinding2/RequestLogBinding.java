/*
 * Abstract binding base that holds a public RequestLog field and forwards its constructor
 * arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.RequestLog;

/**
 * Base class for request log bindings.
 */
public abstract class RequestLogBinding extends ViewDataBinding {
    public RequestLog requestLog;

    public RequestLogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
