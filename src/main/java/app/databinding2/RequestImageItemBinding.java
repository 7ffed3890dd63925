/*
 * Binds one request-image item. Three setters store the resources, the request image and a size;
 * each sets its own dirty bit and requests a rebind. executeBindings resolves the large thumbnail
 * URL from the image using the resources and passes it to BindingAdapters.loadImage with a loading
 * placeholder. All bits feed the same single load call, so changing any one value reloads the
 * image with the current values of all three.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.list.BindingAdapters;

import carbon.widget.ImageView;

import com.quarotec.client.R;
import com.quarotec.common.retrofit.model.RequestImage;

public class RequestImageItemBinding extends RequestImageBinding4 {
			/**
			 * Bits: 0x1 resources, 0x2 request image, 0x4 size, 0x8 full rebind. The 0xf mask in
			 * executeBindings covers all four.
			 */
			public long mDirtyFlags = -1L;
			public final ConstraintLayout container;
			public final ImageView image;

			public RequestImageItemBinding(DataBindingComponent bindingComponent, View root) {
				// Two slots: the root container at 0 and the image at 1.
				this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
			}

			private RequestImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
				super(bindingComponent, root, 0);
				this.container = (ConstraintLayout) bindings[0];
				this.container.setTag(null);
				this.image = (ImageView) bindings[1];
				this.image.setTag(null);
				setRootTag(root);
				invalidateAll();
			}

			@Override
			public void invalidateAll() {
				synchronized(this) {
						mDirtyFlags = 0x8L;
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
				// Ids other than the three handled leave variableSet false, so the caller learns
				// the variable is not used here.
				boolean variableSet = true;
					if (38 == variableId) {
						setResources((android.content.res.Resources) variable);
					}
					else if (20 == variableId) {
						setRequestImage((com.quarotec.common.retrofit.model.RequestImage) variable);
					}
					else if (48 == variableId) {
						setImageSize((java.lang.Float) variable);
					}
					else {
						variableSet = false;
					}
				return variableSet;
			}

			public void setResources(android.content.res.Resources Resources) {
				this.resources = Resources;
				// The lock matches the one in executeBindings, which reads and resets the mask in
				// a single step.
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				notifyPropertyChanged(38);
				super.requestRebind();
			}

			public void setRequestImage(com.quarotec.common.retrofit.model.RequestImage RequestImage) {
				this.requestImage = RequestImage;
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				notifyPropertyChanged(20);
				super.requestRebind();
			}

			public void setImageSize(Float ImageSize) {
				this.imageSize = ImageSize;
				synchronized(this) {
					mDirtyFlags |= 0x4L;
				}
				notifyPropertyChanged(48);
				super.requestRebind();
			}

			@Override
			public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
				// No observable fields are registered (local field count 0), so this always
				// returns false.
				return false;
			}

			@Override
			public void executeBindings() {
				long dirtyFlags = 0;
				synchronized(this) {
					// Clearing under the lock means a setter that runs during binding raises its
					// bit for the next pass.
					dirtyFlags = mDirtyFlags;
					mDirtyFlags = 0;
				}
				android.content.res.Resources resources = this.resources;
				com.quarotec.common.retrofit.model.RequestImage requestImage = this.requestImage;
				java.lang.Float imageSize = this.imageSize;
				java.lang.String imageThumbnailLargeUrl = null;
				// A null request image leaves the URL null, and loadImage is still called with
				// that null URL.
				if ((dirtyFlags & 0xfL) != 0) {
					if(requestImage != null) {
						imageThumbnailLargeUrl = requestImage.imageThumbnailLargeUrl(resources);
					}

					// imageSize is passed unchanged in two argument positions and, being a boxed
					// Float, can be null when no size was set.
					BindingAdapters.loadImage(this.image, imageThumbnailLargeUrl, null, getDrawableFromResource(this.image, R.drawable.icon_loading_listing_image), null, imageSize, imageSize, null, true, null, null, null, false);
				}
			}
		}
