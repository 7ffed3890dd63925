/*
 * Holds the resources, request image and image size that RequestImageItemBinding sets through its
 * setters and reads in executeBindings to load its image.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.common.retrofit.model.RequestImage;

public abstract class RequestImageBinding4 extends
		ViewDataBinding {
			public Resources resources;

			public RequestImage requestImage;

			public Float imageSize;

			public RequestImageBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
				super(_bindingComponent, _root, _localFieldCount);
			}
		}
