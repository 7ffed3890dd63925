/*
 * Abstract data-binding base that keeps a Model and the Resources used to resolve it as public
 * fields, which ModelItemBinding reads whenever it rebinds.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.Model;

public abstract class ModelBaseBinding extends ViewDataBinding {

    public Model model;

    public Resources resources;

    public ModelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
