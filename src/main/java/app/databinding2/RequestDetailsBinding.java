/*
 * Abstract ViewDataBinding base with public resources, viewModel and fragment fields that are
 * assigned from outside; its constructor only forwards the observed local field count.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.requests.RequestDetailsFragment;

import app.account.AccountViewModel;

public abstract class RequestDetailsBinding extends ViewDataBinding {
  
  public Resources resources;
  public AccountViewModel viewModel;
  public RequestDetailsFragment fragment;
  
  public RequestDetailsBinding(Object bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
