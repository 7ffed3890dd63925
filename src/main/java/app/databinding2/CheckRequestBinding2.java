/*
 * Abstract data-binding base that keeps one CheckRequest in a public field. Subclasses must
 * implement setCheckRequest, and the constructor passes its three arguments unchanged to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.CheckRequest;

public abstract class CheckRequestBinding2 extends ViewDataBinding {
    public CheckRequest checkRequest;

    public CheckRequestBinding2(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
    public abstract void setCheckRequest(@Nullable CheckRequest checkRequest);
}
