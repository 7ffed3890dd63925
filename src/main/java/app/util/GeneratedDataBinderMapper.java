/*
 * Maps seven layout resource ids to their binding classes for Android data binding. A static table
 * gives each known layout a case number from 1 to 7. getDataBinder looks the layout up, checks
 * that the inflated root view has the expected tag and builds the matching binding. Layouts it
 * does not know give null, dependent mappers are listed, and getLayoutId turns a root tag back
 * into a layout id by reflection over LayoutIds.
 */
package app.util;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.BrandItemBinding;
import app.ui.binding2.BrandSectionHeaderBinding;
import app.ui.binding2.LayoutDialogBinding;
import app.ui.binding2.ModelItemBinding;
import app.ui.binding2.ModelSectionHeaderBinding;
import app.ui.binding2.ScrollLayoutBinding;
import app.ui.binding2.ServiceLevelCardBinding;

import java.util.ArrayList;
import java.util.List;

public class GeneratedDataBinderMapper extends DataBinderMapper {
    /**
     * SparseIntArray returns 0 for a missing key, and every caller here treats 0 as a layout this
     * mapper does not handle.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(7);
    
    static {
        layoutIdLookup.put(LayoutIds.item_brand, 1);
        layoutIdLookup.put(LayoutIds.item_brand_section_header, 2);
        layoutIdLookup.put(LayoutIds.item_model, 3);
        layoutIdLookup.put(LayoutIds.item_model_section_header, 4);
        layoutIdLookup.put(LayoutIds.item_service_level, 5);
        layoutIdLookup.put(LayoutIds.layout_dialog, 6);
        layoutIdLookup.put(LayoutIds.variables, 7);
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        final int value = GeneratedDataBinderMapper.layoutIdLookup.get(layoutId);
        // Unknown layouts return null before the tag is read, so a view without a tag is rejected
        // only for known layouts.
        if (value <= 0) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (value) {
            default: {
                return null;
            }
            case 7: {
                // Only the tag ending in _0 is accepted; any other tag, such as one with a
                // different variant suffix, throws with the received value.
                if ("layout/variables_0".equals(tag)) {
                    return new ScrollLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for variables is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/layout_dialog_0".equals(tag)) {
                    return new LayoutDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/item_service_level_0".equals(tag)) {
                    return new ServiceLevelCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_service_level is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/item_model_section_header_0".equals(tag)) {
                    return new ModelSectionHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_model_section_header is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/item_model_0".equals(tag)) {
                    return new ModelItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/item_brand_section_header_0".equals(tag)) {
                    return new BrandSectionHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_brand_section_header is invalid. Received: " + tag);
            }
            case 1: {
                if ("layout/item_brand_0".equals(tag)) {
                    return new BrandItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
            }
        }
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // This overload builds no binding: it throws only when a known layout's first root view
        // has no tag, and otherwise returns null.
        if (views != null && views.length != 0 && GeneratedDataBinderMapper.layoutIdLookup.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 fits the three mappers added below.
        final ArrayList<DataBinderMapper> list = new ArrayList<>(3);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new app.databinding3.CarbonDataBinderMapper());
        list.add(new com.github.fennoza.android.DataBinderMapperImpl());
        return list;
    }

    @Override
    public int getLayoutId(final String tag) {
        // LayoutIds supplies the fields to search, and the static table filters the result.
        return layoutIdOfTag(LayoutIds.class, tag, layoutIdLookup);
    }

    /** This module's variables are in the app's BR, which the app's mapper names. */
    @Override
    public String convertBrIdToString(final int id) {
        return null;
    }

    /** Looks the layout named in a root tag up in a holder of layout ids (R.layout or a LayoutIds). */
    public static int layoutIdOfTag(Class<?> holder, String tag, SparseIntArray known) {
        // Example: "layout/item_model_0" passes these checks, and the name runs from after the
        // slash (index 7) to before "_0", giving "item_model". A tag with no slash or no _0 suffix
        // gives 0.
        if (tag == null || tag.indexOf('/') < 0 || !tag.endsWith("_0")) return 0;
        try {
            // getField finds only public fields, and getInt(null) reads the field as a static int;
            // a missing name throws NoSuchFieldException, which is caught below and gives 0.
            int id = holder.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
            // A field that exists but is not in the lookup table also gives 0, so only this
            // mapper's layouts are returned.
            return known.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
