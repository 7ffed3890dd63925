/*
 * Abstract binding base that fixes the thumbnail ImageView at construction and exposes
 * listingRequest and resources as public nullable fields. The other constructor arguments go
 * unchanged to ViewDataBinding, and subclasses do the binding.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.quarotec.client.retrofit.model.ListingRequest;

public abstract class ListingRequestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnailImage;
    @Nullable
    public ListingRequest listingRequest;

    @Nullable
    public Resources resources;

    public ListingRequestBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount,
                                    ImageView thumbnailImage) {
        super(bindingComponent, view, localFieldCount);
        this.thumbnailImage = thumbnailImage;
    }
}
