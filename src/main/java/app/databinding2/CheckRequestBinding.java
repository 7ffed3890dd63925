/*
 * Abstract binding base holding the Resources and CheckRequest that RequestDetailBinding assigns
 * through its setters and reads in executeBindings to fill its text views.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.CheckRequest;

/**
 * Base class for check request bindings.
 */
public abstract class CheckRequestBinding extends ViewDataBinding {
    public Resources resources;
    public CheckRequest checkRequest;

    public CheckRequestBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
