/*
 * Binds the forgot-password layout to its fragment. setFragment stores the fragment, sets bit 0x1
 * and requests a rebind. executeBindings then attaches the fragment's submit click listener to the
 * submit button. The scroll view and email field are passed up to ForgotPasswordBaseBinding; the
 * email field is only located by id and receives no bound value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.quarotec.client.R;
import com.quarotec.client.fragment.landing.ForgotPasswordFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding {
			/**
			 * Maps views that have an id but no bound expression to their slot in the bindings
			 * array. The email field goes into slot 2.
			 */
			public static final SparseIntArray sViewsWithIds = new SparseIntArray();
			public long mDirtyFlags = -1L;
			public final MaterialButton submitButton;

			static {
				sViewsWithIds.put(R.id.text_email, 2);
			}

			public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
				// Three slots: the root scroll view at 0, the submit button at 1 and the email
				// field at 2.
				this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
			}

			private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				super(bindingComponent, root, 0
					, (ScrollView) bindings[0], (TextInputEditText) bindings[2]);
				this.submitButton = (MaterialButton) bindings[1];
				this.submitButton.setTag(null);
				this.scrollView.setTag(null);
				setRootTag(root);
				invalidateAll();
			}

			@Override
			public void invalidateAll() {
				synchronized(this) {
						// 0x2 alone is enough to pass the 0x3 test in executeBindings, so every
						// bound view is rewritten.
						mDirtyFlags = 0x2L;
				}
				requestRebind();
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
			public boolean setVariable(int variableId, Object variable)  {
				boolean variableSet = true;
					if (15 == variableId) {
						setFragment((com.quarotec.client.fragment.landing.ForgotPasswordFragment) variable);
					}
					else {
						// Unknown ids return false so the caller can offer the variable elsewhere.
						variableSet = false;
					}
				return variableSet;
			}

			public void setFragment(com.quarotec.client.fragment.landing.ForgotPasswordFragment ForgotPasswordFragment) {
				this.fragment = ForgotPasswordFragment;
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				notifyPropertyChanged(15);
				super.requestRebind();
			}

			@Override
			public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				// No observable fields are registered, so there is nothing to react to.
				return false;
			}

			@Override
			public void executeBindings() {
				long dirtyFlags = 0;
				synchronized(this) {
					dirtyFlags = mDirtyFlags;
					mDirtyFlags = 0;
				}
				com.quarotec.client.fragment.landing.ForgotPasswordFragment fragment = this.fragment;
				android.view.View.OnClickListener fragmentSubmitClickListener = null;
				// With a null fragment the listener stays null, so setOnClickListener clears any
				// listener left from an earlier fragment.
				if ((dirtyFlags & 0x3L) != 0) {
					if(fragment != null) {
						fragmentSubmitClickListener = fragment.getSubmitClickListener();
					}
					this.submitButton.setOnClickListener(fragmentSubmitClickListener);
				}
			}
		}
