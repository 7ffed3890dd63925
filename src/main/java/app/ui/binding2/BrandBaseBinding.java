/*
 * Abstract data-binding base that keeps a Brand and the Resources used to resolve it as public
 * fields, which BrandItemBinding reads whenever it rebinds.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.Brand;

public abstract class BrandBaseBinding extends ViewDataBinding {

    public Brand brand;

    public Resources resources;

    public BrandBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
