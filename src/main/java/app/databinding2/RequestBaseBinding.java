/*
 * Abstract base that declares the request and resources variables. Subclasses implement both
 * setters, which decide how a change is marked and rebound.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.Request;

public abstract class RequestBaseBinding extends ViewDataBinding {
    /**
     * Writing these public fields directly skips whatever marking and rebinding the setters do.
     */
    public Request request;
    public Resources resources;
    public RequestBaseBinding(@Nullable Object bindingComponent,
                              @NonNull View root,
                              int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setResources(@Nullable Resources resources);
    public abstract void setRequest(@Nullable Request request);
}
