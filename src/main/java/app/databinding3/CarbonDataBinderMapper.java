/*
 * Maps layout ids from LayoutIds to the binding classes of the Carbon bottom sheet, floating
 * action menu, navigation and row layouts, so a data binding lookup can build the right binding
 * for a view. A static table turns each known layout id into a local number from 1 to 21, and
 * getDataBinder switches on that number. The view's tag must then equal the expected
 * "layout/<name>_0" string before the matching BindingImpl is constructed. Unknown layout ids
 * yield null rather than an error. collectDependencies adds the androidx base adapters mapper, and
 * getLayoutId passes a tag, the LayoutIds class and the same table to a shared helper.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import databinding3.binding.CarbonBottomsheetCellBindingImpl;
import databinding3.binding.CarbonRowIcondropdownBindingImpl;
import databinding3.binding.CarbonRowIconedittextBindingImpl;
import databinding3.binding.CarbonRowIconpasswordBindingImpl;
import databinding3.binding.CarbonRowIconsearchBindingImpl;
import databinding3.binding.CarbonRowIcontextBindingImpl;
import databinding3.binding.CarbonRowImagetextsubtextdateBindingImpl;
import databinding3.binding.CarbonRowPaddedheaderBindingImpl;
import databinding3.binding.CarbonRowTextBindingImpl;
import databinding3.binding.CarbonRowDialogCheckboxtextBindingImpl;
import databinding3.binding.CarbonRowDialogRadiotextBindingImpl;
import databinding3.binding.CarbonRowHeaderBindingImpl;
import databinding3.binding.CarbonRowIconcheckboxBindingImpl;

public class CarbonDataBinderMapper extends DataBinderMapper {

  /**
   * Keys are LayoutIds values and values are local case numbers 1 to 21; the initial capacity of
   * 21 equals the number of entries put below, and 0 is never stored as a value.
   */
  public static final SparseIntArray idToLayout = new SparseIntArray(21);

  static {
    // Each number here must match the case label in getDataBinder that builds that layout's
    // binding; renumbering one side alone would build the wrong class or throw a tag error.
    idToLayout.put(LayoutIds.carbon_bottomsheet_cell, 1);
    idToLayout.put(LayoutIds.carbon_bottomsheet_row, 2);
    idToLayout.put(LayoutIds.carbon_floatingactionmenu_left, 3);
    idToLayout.put(LayoutIds.carbon_floatingactionmenu_right, 4);
    idToLayout.put(LayoutIds.carbon_navigation_row, 5);
    idToLayout.put(LayoutIds.carbon_row_avatartext, 6);
    idToLayout.put(LayoutIds.carbon_row_avatartextratingsubtextdate, 7);
    idToLayout.put(LayoutIds.carbon_row_avatartextsubtext2date, 8);
    idToLayout.put(LayoutIds.carbon_row_avatartextsubtextdate, 9);
    idToLayout.put(LayoutIds.carbon_row_dialog_checkboxtext, 10);
    idToLayout.put(LayoutIds.carbon_row_dialog_radiotext, 11);
    idToLayout.put(LayoutIds.carbon_row_header, 12);
    idToLayout.put(LayoutIds.carbon_row_iconcheckbox, 13);
    idToLayout.put(LayoutIds.carbon_row_icondropdown, 14);
    idToLayout.put(LayoutIds.carbon_row_iconedittext, 15);
    idToLayout.put(LayoutIds.carbon_row_iconpassword, 16);
    idToLayout.put(LayoutIds.carbon_row_iconsearch, 17);
    idToLayout.put(LayoutIds.carbon_row_icontext, 18);
    idToLayout.put(LayoutIds.carbon_row_imagetextsubtextdate, 19);
    idToLayout.put(LayoutIds.carbon_row_paddedheader, 20);
    idToLayout.put(LayoutIds.carbon_row_text, 21);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id not in the table comes back
    // as 0.
    int localizedLayoutId = idToLayout.get(layoutId);
    // Because every stored value is at least 1, this check separates the layouts this mapper knows
    // from all others. For example, LayoutIds.carbon_row_header gives 12, while any other id gives
    // 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error, not as a miss, so the caller
      // gets an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with the single "_0" string for its layout and either returns
      // a new binding or throws. So no case falls through, and a known layout never reaches the
      // final return null.
      switch(localizedLayoutId) {
        case  1: {
          // The string literal is first in equals, so a tag that is not a String simply fails the
          // match and leads to the exception below. Worked case: local id 12 with tag
          // "layout/carbon_row_header_0" returns a new CarbonRowHeaderBindingImpl built on the
          // given view and component.
          if ("layout/carbon_bottomsheet_cell_0".equals(tag)) {
            return new CarbonBottomsheetCellBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was received, so a view inflated from a different or
          // renamed layout shows up in the error.
          throw new IllegalArgumentException("The tag for carbon_bottomsheet_cell is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/carbon_bottomsheet_row_0".equals(tag)) {
            return new databinding3.binding.CarbonBottomsheetRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_bottomsheet_row is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/carbon_floatingactionmenu_left_0".equals(tag)) {
            return new databinding3.binding.CarbonFloatingactionmenuLeftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_floatingactionmenu_left is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/carbon_floatingactionmenu_right_0".equals(tag)) {
            return new databinding3.binding.CarbonFloatingactionmenuRightBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_floatingactionmenu_right is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/carbon_navigation_row_0".equals(tag)) {
            return new databinding3.binding.CarbonNavigationRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_navigation_row is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/carbon_row_avatartext_0".equals(tag)) {
            return new databinding3.binding.CarbonRowAvatartextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_avatartext is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/carbon_row_avatartextratingsubtextdate_0".equals(tag)) {
            return new databinding3.binding.CarbonRowAvatartextratingsubtextdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_avatartextratingsubtextdate is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/carbon_row_avatartextsubtext2date_0".equals(tag)) {
            return new databinding3.binding.CarbonRowAvatartextsubtext2dateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_avatartextsubtext2date is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/carbon_row_avatartextsubtextdate_0".equals(tag)) {
            return new databinding3.binding.CarbonRowAvatartextsubtextdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_avatartextsubtextdate is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/carbon_row_dialog_checkboxtext_0".equals(tag)) {
            return new CarbonRowDialogCheckboxtextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_dialog_checkboxtext is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/carbon_row_dialog_radiotext_0".equals(tag)) {
            return new CarbonRowDialogRadiotextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_dialog_radiotext is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/carbon_row_header_0".equals(tag)) {
            return new CarbonRowHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_header is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/carbon_row_iconcheckbox_0".equals(tag)) {
            return new CarbonRowIconcheckboxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_iconcheckbox is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/carbon_row_icondropdown_0".equals(tag)) {
            return new CarbonRowIcondropdownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_icondropdown is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/carbon_row_iconedittext_0".equals(tag)) {
            return new CarbonRowIconedittextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_iconedittext is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/carbon_row_iconpassword_0".equals(tag)) {
            return new CarbonRowIconpasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_iconpassword is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/carbon_row_iconsearch_0".equals(tag)) {
            return new CarbonRowIconsearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_iconsearch is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/carbon_row_icontext_0".equals(tag)) {
            return new CarbonRowIcontextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_icontext is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/carbon_row_imagetextsubtextdate_0".equals(tag)) {
            return new CarbonRowImagetextsubtextdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_imagetextsubtextdate is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/carbon_row_paddedheader_0".equals(tag)) {
            return new CarbonRowPaddedheaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_paddedheader is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/carbon_row_text_0".equals(tag)) {
            return new CarbonRowTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for carbon_row_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  /**
   * Multi-view variant: a null or empty array returns null before the table is read. For a known
   * layout, only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = idToLayout.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected, so a tag on a later view does not prevent the exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for every input,
    // known layouts included.
    return null;
  }

  /**
   * Returns a new list holding a single base adapters mapper, sized to 1 to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on each call, so repeated calls do not share instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // The helper gets the LayoutIds class together with the same idToLayout table that
    // getDataBinder reads, so both lookups work from one set of entries.
    return app.util.GeneratedDataBinderMapper.layoutIdOfTag(LayoutIds.class, tag, idToLayout);
  }

  /** Carbon's rows have no variables the app sets. */
  @Override
  public String convertBrIdToString(int id) {
    // Null is returned for every id, so no id is given a name by this mapper.
    return null;
  }
}
