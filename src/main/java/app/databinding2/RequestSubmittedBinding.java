/*
 * Holds the request-submitted fragment and the account view model that
 * RequestSubmittedDetailBinding sets and reads when it binds its views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.request.RequestSubmittedFragment;
import app.account.AccountViewModel;

public abstract class RequestSubmittedBinding extends
		ViewDataBinding {
			public RequestSubmittedFragment fragment;

			public AccountViewModel viewModel;

			public RequestSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
				super(_bindingComponent, _root, _localFieldCount);
			}
		}
