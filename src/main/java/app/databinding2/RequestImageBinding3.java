/*
 * Abstract ViewDataBinding base for a request image item. It keeps a frameLayout view fixed at
 * construction plus public variable fields, and declares setters that a concrete subclass
 * implements.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.quarotec.common.retrofit.model.RequestImage;

public abstract class RequestImageBinding3 extends ViewDataBinding {
  
  public Resources resources;
  public Integer sizeValue;
  public RequestImage requestImage;
  public View.OnClickListener clickListener;
  public String urlValue;
  public Boolean flagOne;
  public Boolean flagTwo;
  public Boolean flagThree;
  public final FrameLayout frameLayout;
  
  /**
   * Every field except frameLayout starts null until a setter or a direct assignment fills it.
   */
  public RequestImageBinding3(Object bindingComponent, View root,
      int localFieldCount, FrameLayout frameLayout) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
  }
  
  public abstract void setResources(Resources resources);
  
  public abstract void setSize(Integer sizeValue);
  
  public abstract void setRequestImage(RequestImage requestImage);
  
  public abstract void setClickListener(View.OnClickListener clickListener);
  
  public abstract void setUrl(String urlValue);
  
  public abstract void setFlagOne(Boolean flagOne);
  
  public abstract void setFlagTwo(Boolean flagTwo);
}
