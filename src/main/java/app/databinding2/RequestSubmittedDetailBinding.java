/*
 * Binds the request-submitted screen. setViewModel and setFragment store their value, set bit 0x2
 * or 0x4 and request a rebind. executeBindings fills the reference text from the view model's
 * request event and attaches the fragment's next and back listeners to the two buttons. The
 * request event is live data observed as local field 0: when its value changes, onFieldChange
 * routes to onChangeViewModelRequest, which sets bit 0x1 and returns true. A true return triggers
 * a rebind that rewrites only the reference text.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.account.AccountViewModel;
import app.binding.list.TrackedLiveData;

import com.quarotec.client.R;
import com.quarotec.client.fragment.request.RequestSubmittedFragment;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.google.android.material.button.MaterialButton;

public class RequestSubmittedDetailBinding extends RequestSubmittedBinding {
			/**
			 * Bits: 0x1 request event value, 0x2 view model, 0x4 fragment, 0x8 full rebind.
			 */
			public long mDirtyFlags = -1L;
			public final LinearLayout rootLayout;
			public final TextView refText;
			public final MaterialButton firstButton;
			public final MaterialButton secondButton;

			public RequestSubmittedDetailBinding(DataBindingComponent bindingComponent, View root) {
				this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
			}

			private RequestSubmittedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				// One observable local field: slot 0 holds the view model's request event.
				super(bindingComponent, root, 1);
				this.rootLayout = (LinearLayout) bindings[0];
				this.rootLayout.setTag(null);
				this.refText = (TextView) bindings[1];
				this.refText.setTag(null);
				this.firstButton = (MaterialButton) bindings[2];
				this.firstButton.setTag(null);
				this.secondButton = (MaterialButton) bindings[3];
				this.secondButton.setTag(null);
				setRootTag(root);
				invalidateAll();
			}

			@Override
			public boolean setVariable(int variableId, Object variable)  {
				boolean variableSet = true;
					if (27 == variableId) {
						setViewModel((AccountViewModel) variable);
					}
					else if (15 == variableId) {
						setFragment((com.quarotec.client.fragment.request.RequestSubmittedFragment) variable);
					}
					else {
						variableSet = false;
					}
				return variableSet;
			}

			public final boolean onChangeViewModelRequest(int fieldId) {
				// Only field id 0 marks the reference text dirty. Any other id returns false and
				// causes no rebind.
				if (fieldId == 0) {
					synchronized (this) {
						mDirtyFlags |= 0x1L;
						return true;
					}
				}
				return false;
			}

			@Override
			public boolean hasPendingBindings() {
				synchronized(this) {
					if (mDirtyFlags != 0) {
						return true;
					}
				}
				return false;
			}

			@Override
			public void invalidateAll() {
				synchronized(this) {
						mDirtyFlags = 0x8L;
				}
				requestRebind();
			}

			public void setViewModel(AccountViewModel ViewModel) {
				this.viewModel = ViewModel;
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				notifyPropertyChanged(27);
				super.requestRebind();
			}

			@Override
			public void executeBindings() {
				long dirtyFlags = 0;
				synchronized(this) {
					dirtyFlags = mDirtyFlags;
					mDirtyFlags = 0;
				}
				AccountViewModel viewModel = this.viewModel;
				com.quarotec.client.fragment.request.RequestSubmittedFragment fragment = this.fragment;
				android.view.View.OnClickListener fragmentNextClickListener = null;
				// 0xb covers the request value, the view model and a full rebind, so a fragment
				// change alone leaves the reference text untouched.
				long requestDirty = 0xbL & dirtyFlags;
				String refString;
				if (requestDirty != 0L) {
					TrackedLiveData<CheckRequest> viewModelRequest;
					if (viewModel != null) {
						viewModelRequest = viewModel.getRequestEvent();
					} else {
						viewModelRequest = null;
					}
					// Registering on each pass moves the observer to the current view model's live
					// data, or drops it when the view model or its event is null. Changes on a
					// replaced view model then stop reaching this binding.
					updateLiveDataRegistration(0, viewModelRequest);
					CheckRequest request;
					if (viewModelRequest != null) {
						request = viewModelRequest.getValue();
					} else {
						request = null;
					}
					String sid = request != null ? request.getSid() : null;
					// With no request value yet, sid is null and the text is still formatted with
					// that null argument rather than skipped.
					refString = this.refText.getResources().getString(R.string.ref_x, sid);
				} else {
					refString = null;
				}
				// 0xc covers the fragment and a full rebind.
				long fragmentDirty = dirtyFlags & 0xcL;
				android.view.View.OnClickListener fragmentBackClickListener;
				// A null fragment leaves both listeners null, so both buttons' click listeners are
				// cleared.
				if (fragmentDirty != 0L && fragment != null) {
					fragmentBackClickListener = fragment.getBackClickListener();
					fragmentNextClickListener = fragment.getNextClickListener();
				} else {
					fragmentBackClickListener = null;
				}
				if (requestDirty != 0L) {
					androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refText, refString);
				}
				if (fragmentDirty != 0L) {
					// The first button gets the next listener and the second the back listener.
					this.firstButton.setOnClickListener(fragmentNextClickListener);
					this.secondButton.setOnClickListener(fragmentBackClickListener);
				}
			}

			public void setFragment(com.quarotec.client.fragment.request.RequestSubmittedFragment Fragment) {
				this.fragment = Fragment;
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				notifyPropertyChanged(15);
				super.requestRebind();
			}

			@Override
			public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				// Only local field 0, the request event, is observed; any other id is ignored.
				if (localFieldId != 0) {
					return false;
				}
				TrackedLiveData<?> viewModelRequest = (TrackedLiveData<?>) object;
				return onChangeViewModelRequest(fieldId);
			}
		}
