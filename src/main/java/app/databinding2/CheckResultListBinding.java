/*
 * Binds a list-item layout whose only view is a full-height list. The position and item click
 * listener setters store the values inherited from ListItemBinding, set a dirty bit and request a
 * rebind. executeBindings later reads and clears those bits under the object's lock and passes
 * both values to BindingAdapters.setMenuItems with the check-result row layout. Setters and
 * executeBindings share the mDirtyFlags mask, so a setter must raise its bit before calling
 * requestRebind for its change to be seen.
 */
package app.databinding2;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingComponent;

import app.binding.list.BindingAdapters;

import com.quarotec.client.R;
import com.github.fennoza.android.view.FullHeightListView;

public class CheckResultListBinding extends ListItemBinding {
			/**
			 * Bit 0x1 marks the position, 0x2 the click listener and 0x4 a full rebind. The
			 * initial -1 is replaced with 0x4 by the invalidateAll call in the constructor.
			 */
			public long mDirtyFlags = -1L;
			public final FullHeightListView listView;

			public CheckResultListBinding(DataBindingComponent bindingComponent, View root) {
				// mapBindings is asked for one slot, so the root list view ends up at index 0.
				this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
			}

			private CheckResultListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				super(bindingComponent, root, 0);
				this.listView = (FullHeightListView) bindings[0];
				this.listView.setTag(null);
				setRootTag(root);
				invalidateAll();
			}

			@Override
			public boolean setVariable(int variableId, Object variable)  {
				boolean variableSet = true;
					// An id other than the two handled leaves variableSet false, telling the
					// caller the variable does not belong to this layout.
					if (29 == variableId) {
						setPosition((java.lang.Integer) variable);
					}
					else if (33 == variableId) {
						setItemClickListener((android.widget.AdapterView.OnItemClickListener) variable);
					}
					else {
						variableSet = false;
					}
				return variableSet;
			}

			public void setPosition(Integer Position) {
				this.position = Position;
				// The lock is needed because executeBindings reads and resets the same mask under
				// this object.
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				notifyPropertyChanged(29);
				super.requestRebind();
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
						// This assigns rather than ORs, because 0x4 alone already passes the 0x7
						// test in executeBindings.
						mDirtyFlags = 0x4L;
				}
				requestRebind();
			}

			public void setItemClickListener(android.widget.AdapterView.OnItemClickListener ItemClickListener) {
				this.itemClickListener = ItemClickListener;
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				notifyPropertyChanged(33);
				super.requestRebind();
			}

			@Override
			public void executeBindings() {
				long dirtyFlags = 0;
				synchronized(this) {
					// The snapshot and the clear happen in one locked step, so a setter running
					// meanwhile raises its bit for the next pass instead of having it wiped.
					dirtyFlags = mDirtyFlags;
					mDirtyFlags = 0;
				}
				java.lang.Integer position = this.position;
				AdapterView.OnItemClickListener itemClickListener = this.itemClickListener;
				int ViewDataBindingSafeUnboxPosition = 0;
				// Any of the three bits triggers both steps, so position and listener are always
				// pushed together. A null position is unboxed to 0 by safeUnbox.
				if ((dirtyFlags & 0x7L) != 0) {
						ViewDataBindingSafeUnboxPosition = safeUnbox(position);
				}
				if ((dirtyFlags & 0x7L) != 0) {
					BindingAdapters.setMenuItems(this.listView, null, R.layout.item_check_result, ViewDataBindingSafeUnboxPosition, itemClickListener, null);
				}
			}

			@Override
			public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				// No observable fields are registered (local field count 0), so no field change
				// ever needs handling.
				return false;
			}
		}
