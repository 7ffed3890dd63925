/*
 * Abstract ViewDataBinding base holding a public context, resources and a CatalogViewModel named
 * themeHelper; the constructor only forwards the observed local field count.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.catalog.CatalogViewModel;

public abstract class SettingsBinding2 extends ViewDataBinding {
  
  public Context context;
  public Resources resources;
  public CatalogViewModel themeHelper;
  
  public SettingsBinding2(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
