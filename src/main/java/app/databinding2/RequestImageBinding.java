/*
 * Abstract data-binding base exposing Resources, a Float avatar size and a RequestImage as public
 * variables, with a constructor that forwards its three arguments unchanged to ViewDataBinding.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.RequestImage;

public abstract class RequestImageBinding extends ViewDataBinding {
    // variables
    public Resources resources;
    public Float avatarSize;
    public RequestImage requestImage;

    public RequestImageBinding(Object bindingComponent
            , View root
            , int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }
}
