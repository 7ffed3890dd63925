/*
 * Abstract binding base that only holds a public landing fragment field and passes the root view
 * and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LandingBindingBase extends ViewDataBinding {
    public com.quarotec.client.fragment.landing.LandingFragment fragment;

    public LandingBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
