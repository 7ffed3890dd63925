/*
 * Abstract ViewDataBinding subclass that SearchBinding extends; its constructor only forwards the
 * binding component, root view and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for the model search bindings.
 */
public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(final Object _bindingComponent, final View _root,
                          final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
