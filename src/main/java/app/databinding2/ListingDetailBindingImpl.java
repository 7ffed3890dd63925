/*
 * Binds one ListingRequest to a row showing a thumbnail, a colored bar, the result text, a
 * reference, a title and a date, with a Resources variable used to resolve the image URL and the
 * result string. The setters for listing (id 39) and resources (id 38) set bits 0x1 and 0x2, and
 * invalidateAll sets 0x4. executeBindings recomputes parts by mask: values read from the listing's
 * own fields run on 0x5, and values that also need the resources variable run on 0x7. It records
 * which branch each value took in higher bits of its local flag copy, and later steps test those
 * bits to pick the model icon as a fallback image and the bar color from the result.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.list.BindingAdapters;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;

import com.quarotec.client.R;
import com.quarotec.client.retrofit.model.ListingModel;
import com.quarotec.client.retrofit.model.ListingRequest;
import com.quarotec.common.retrofit.enums.RequestResult;

import java.util.Date;

public class ListingDetailBindingImpl extends ListingRequestBinding {
    
    // 0x1: listing, 0x2: resources, 0x4: invalidate all, higher bits: branches taken in executeBindings
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final FrameLayout colorBar;
    public final TextView resultText;
    public final TextView refText;
    public final TextView titleText;
    public final TextView dateText;
    
    public ListingDetailBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, null, null));
    }
    
    private ListingDetailBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1, the thumbnail, goes to the base constructor, and the other slots become fields
        // here; 0 observed values are registered.
        super(component, root, 0, (ImageView) bindings[1]);
        thumbnailImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.colorBar = (FrameLayout) bindings[2];
        colorBar.setTag(null);
        this.resultText = (TextView) bindings[3];
        resultText.setTag(null);
        this.refText = (TextView) bindings[4];
        refText.setTag(null);
        this.titleText = (TextView) bindings[5];
        titleText.setTag(null);
        this.dateText = (TextView) bindings[6];
        dateText.setTag(null);
        setRootTag(root);
        // Runs a first full pass, with null listing values until setListing is called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 39 and 38 match the ids the two setters notify; anything else returns false.
        switch (variableId) {
            case 39:
                setListing((ListingRequest) variable);
                return true;
            case 38:
                setResources((Resources) variable);
                return true;
        }
        return false;
    }
    
    public void setListing(ListingRequest Listing) {
        this.listingRequest = Listing;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    
    public void setResources(Resources Resources) {
        this.resources = Resources;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags were taken and cleared under the lock just above, so a setter that runs during
        // binding survives to the next pass; the variables are read once for a consistent pass.
        ListingRequest listing = this.listingRequest;
        Resources resources = this.resources;
        String listingTitle;
        RequestResult requestResult;
        String resultTextDate;
        boolean resultRealRequestResult;
        String refTextId;
        int resultTextColor;
        String listingCoverImageUrl;
        String listingRequestResultString;
        boolean listingCoverImageUrlNull;
        
        if ((dirtyFlags & 0x7L) != 0) {
            
            // Fields are read directly from the listing, and strings are formatted with the views'
            // own resources, so the resources variable (0x2) is not needed here.
            if ((dirtyFlags & 0x5L) != 0) {
                Date listingCreatedAt;
                String listingSId;
                if (listing != null) {
                    listingTitle = listing.title();
                    listingCreatedAt = listing.getCreatedAt();
                    requestResult = listing.getResult();
                    listingSId = listing.getSid();
                } else {
                    listingTitle = null;
                    listingCreatedAt = null;
                    requestResult = null;
                    listingSId = null;
                }
                // Formatted even for a null listing, with null date and id arguments.
                resultTextDate = dateText.getResources().getString(R.string.date_x, listingCreatedAt);
                boolean listingHasNoResult = requestResult == null;
                resultRealRequestResult = requestResult == RequestResult.REAL;
                refTextId = refText.getResources().getString(R.string.ref_x, listingSId);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (listingHasNoResult) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Branch bit 0x40 means REAL; 0x20 means any other result, including none, and
                // enables the fake and indeterminable checks below.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (resultRealRequestResult) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // no result yet ? default text color : white on a colored bar
                resultTextColor = ViewDataBinding.getColorFromResource(resultText, listingHasNoResult ? R.color.color_on_background : R.color.carbon_white);
            } else {
                refTextId = null;
                resultTextColor = 0;
                resultTextDate = null;
                listingTitle = null;
                resultRealRequestResult = false;
                requestResult = null;
            }
            // Both calls take the resources variable, so they also run on 0x2, unlike the block
            // above.
            if (listing != null) {
                listingCoverImageUrl = listing.coverImageUrl(resources);
                listingRequestResultString = listing.result(resources);
            } else {
                listingCoverImageUrl = null;
                listingRequestResultString = null;
            }
            listingCoverImageUrlNull = listingCoverImageUrl == null;
            // 0x100 marks a missing cover URL and triggers the model-icon lookup below; 0x80 marks
            // one that is present.
            if ((dirtyFlags & 0x7L) != 0) {
                if (listingCoverImageUrlNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            refTextId = null;
            resultTextColor = 0;
            resultTextDate = null;
            listingCoverImageUrl = null;
            listingTitle = null;
            resultRealRequestResult = false;
            requestResult = null;
            listingRequestResultString = null;
            listingCoverImageUrlNull = false;
        }
        String iconImageUrl;
        boolean resultFakeRequestResult;
        // Entered when the cover is missing (0x100) or the result is not REAL (0x20).
        if ((dirtyFlags & 0x120L) != 0) {
            
            if ((dirtyFlags & 0x100L) != 0) {
                // the model icon is only needed when there is no cover image
                ListingModel listingModel = (listing != null) ? listing.getModel() : null;
                iconImageUrl = (listingModel != null) ? listingModel.iconImageUrl(resources) : null;
            } else {
                iconImageUrl = null;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (listing != null) {
                    requestResult = listing.getResult();
                }
                // 0x10 marks FAKE, and 0x8 marks any other non-REAL result, null included.
                resultFakeRequestResult = requestResult == RequestResult.FAKE;
                if ((dirtyFlags & 0x20L) != 0) {
                    if (resultFakeRequestResult) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            } else {
                resultFakeRequestResult = false;
            }
        } else {
            resultFakeRequestResult = false;
            iconImageUrl = null;
        }
        // Example: a null cover with a model icon gives the icon URL, and a non-null cover wins
        // over the icon; outside 0x7 the value goes unused.
        String imageUrl = ((dirtyFlags & 0x7L) != 0) ? (listingCoverImageUrlNull ? iconImageUrl : listingCoverImageUrl) : null;
        
        // Example: FAKE sets 0x20 and 0x10 but not 0x8, so this step yields 0 and the FAKE check
        // below sets red; a null result sets 0x20 and 0x8, giving the background color.
        int colorBarColor;
        // Only for results that are neither REAL nor FAKE: INDETERMINABLE picks purple, and
        // anything else, null included, picks the background color.
        if ((dirtyFlags & 0x8L) != 0) {
            boolean resultIndeterminable = requestResult == RequestResult.INDETERMINABLE;
            if ((dirtyFlags & 0x8L) != 0) {
                if (resultIndeterminable) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            colorBarColor = ViewDataBinding.getColorFromResource(colorBar, resultIndeterminable ? R.color.checkcheck_purple : R.color.color_background);
        } else {
            colorBarColor = 0;
        }
        // FAKE overwrites the color with red; a REAL result leaves 0 here because green is chosen
        // on the next line.
        if ((dirtyFlags & 0x20L) != 0) {
            if (resultFakeRequestResult) {
                colorBarColor = ViewDataBinding.getColorFromResource(colorBar, R.color.checkcheck_red);
            }
        } else {
            colorBarColor = 0;
        }
        // green for a real result, otherwise the color picked above
        int colorBarBackground = ((dirtyFlags & 0x5L) != 0) ? (resultRealRequestResult ? ViewDataBinding.getColorFromResource(colorBar, R.color.checkcheck_green) : colorBarColor) : 0;
        // The image and result text depend on the resources variable, so they also update on 0x2.
        if ((dirtyFlags & 0x7L) != 0) {
            // Loads the chosen URL with the icon_loading_listing drawable and the avatar_size_5
            // dimension passed twice.
            BindingAdapters.loadImage(thumbnailImage, imageUrl, null, ViewDataBinding.getDrawableFromResource(thumbnailImage, R.drawable.icon_loading_listing), null,
                    Float.valueOf(thumbnailImage.getResources().getDimension(R.dimen.avatar_size_5)),
                    Float.valueOf(thumbnailImage.getResources().getDimension(R.dimen.avatar_size_5)), null,
                    Boolean.valueOf(true), null, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(resultText, listingRequestResultString);
        }
        // These depend only on the listing's own fields, so a resources change alone leaves them
        // as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            this.colorBar.setBackground(new ColorDrawable(colorBarBackground));
            this.resultText.setTextColor(resultTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(refText, refTextId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, listingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, resultTextDate);
        }
    }
    
}
