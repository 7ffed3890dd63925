/*
 * Fills a list item with a title, subtitle, drawable and image URL, set through setVariable or the
 * four setters. Each setter stores its value, sets its own bit in dirtyFlags, notifies the
 * property id and requests a rebind. executeBindings then updates only the views whose bits are
 * set. No observable fields are tracked, so only those setters trigger updates.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

import com.quarotec.client.R;

import app.binding.list.BindingAdapters;

public class ListingImageBinding extends IconTitleBinding {
  
  // 0x1 title, 0x2 subtitle, 0x4 image, 0x8 url, 0x10 rebind everything
  public long dirtyFlags = -1L;
  
  public final LinearLayout rootLayout;
  
  public final ImageView imageView;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final ImageView placeholderImage;
  
  public ListingImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five views are mapped, in this index order: root layout, image view, title text, subtitle
    // text and placeholder image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }
  
  private ListingImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[3];
    this.subtitleText.setTag(null);
    this.placeholderImage = (ImageView) bindings[4];
    this.placeholderImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 45, 44, 14 and 21 map to title, subtitle, image and url; anything else returns false.
    if (45 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (44 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (14 == variableId) {
      setImage((android.graphics.drawable.Drawable) variable);
    }
    else if (21 == variableId) {
      setUrl((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  public void setTitle(java.lang.String title) {
    this.title = title;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }
  public void setSubtitle(java.lang.String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  public void setImage(Drawable image) {
    this.image = image;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public void setUrl(java.lang.String url) {
    this.url = url;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock lets a setter that runs during this pass
    // schedule another pass instead of having its bit erased.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String fragmentTitle = this.title;
    java.lang.String fragmentSubtitle = this.subtitle;
    android.graphics.drawable.Drawable fragmentImage = this.image;
    java.lang.String fragmentUrl = this.url;
    java.lang.String subtitleTextViewSubtitleTextBindingAdapterAndroidStringAdditional = null;
    boolean titleNull = false;

    if ((dirtyFlags & 0x11L) != 0) {
            // read title == null
            titleNull = ((fragmentTitle) == (null));
        if((dirtyFlags &0x11L)!= 0) {
            if(titleNull) {
                    dirtyFlags |= 0x40L;
            }else {
                    dirtyFlags |= 0x20L;
            }
        }
    }
    if ((dirtyFlags & 0x11L) != 0) {
        // a missing title falls back to the "additional" label
        subtitleTextViewSubtitleTextBindingAdapterAndroidStringAdditional = titleNull ? subtitleText.getResources().getString(R.string.additional) : fragmentTitle;
    }
      if ((dirtyFlags & 0x14L) != 0) {
        // The image view updates only on 0x4 or a full rebind, and a null drawable clears it.
        this.imageView.setImageDrawable(fragmentImage);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // titleText shows the subtitle variable, while subtitleText shows the title or its
        // fallback. For example, the title "Kitchen" puts "Kitchen" in subtitleText, and a null
        // title puts the additional string there.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fragmentSubtitle);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextViewSubtitleTextBindingAdapterAndroidStringAdditional);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Only a url change or a full rebind reloads placeholderImage, passing the URL together
        // with the icon_loading_listing_image drawable.
        BindingAdapters.loadImage(this.placeholderImage, fragmentUrl, null, ViewDataBinding.getDrawableFromResource(this.placeholderImage, R.drawable.icon_loading_listing_image), null, null, null, null, null, null, null, null, false);
    }
  }
}
