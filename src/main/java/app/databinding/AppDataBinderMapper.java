/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass
 * for the app's screens, list items and included layouts. The static table LAYOUT_ID_LOOKUP turns
 * each layout id into a dense index, and the single-view getDataBinder switches on that index. It
 * then checks the root view's tag against one exact expected string before building the binding.
 * The table is also handed to getLayoutId for tag-to-id lookups. collectDependencies lists four
 * further mappers, and convertBrIdToString resolves variable ids by reflection over the BR class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;

import app.databinding2.SearchBinding;
import app.databinding2.BrandsFragmentBinding;
import app.databinding2.CheckCommentBinding2;
import app.databinding2.CheckDetailsBinding2;
import app.databinding2.ChecksListBinding;
import app.databinding2.EditPasswordBinding2;
import app.databinding2.EditProfileBinding2;
import app.databinding2.ExploreBindingImpl;
import app.databinding2.ExploreDetailsBinding;
import app.databinding2.ForgotPasswordBinding;
import app.databinding2.HomeBindingImpl;
import app.databinding2.LandingBinding;
import app.databinding2.ModelsListBinding;
import app.databinding2.PlanDetailsFragmentBinding;
import app.databinding2.PlanPurchasedBinding2;
import app.databinding2.PlansListBinding;
import app.databinding2.PlansMergedBinding2;
import app.databinding2.ProfileHeaderBinding;
import app.databinding2.RequestDetailsBinding2;
import app.databinding2.ScrollViewBinding;
import app.databinding2.RequestInputBinding;
import app.databinding2.RequestLogsBinding;
import app.databinding2.RequestSubmittedDetailBinding;
import app.databinding2.RequestsListBinding;
import app.databinding2.SettingsListBinding;
import app.databinding2.SignInFragmentBinding;
import app.databinding2.SignUpFragmentBinding;
import app.databinding2.RequestImageBinding2;
import app.databinding2.MenuItemViewBinding;
import app.databinding2.CarbonTextBinding;
import app.databinding2.ListingImageBinding;
import app.databinding2.ListingImageBinding2;
import app.databinding2.ListingDetailBindingImpl;
import app.databinding2.CountBinding;
import app.databinding2.ListingCommentBindingImpl;
import app.databinding2.RequestImageItemBinding;
import app.databinding2.PlanSelectionBinding;
import app.databinding2.RequestDetailBinding;
import app.databinding2.RequestLogItemBinding;
import app.databinding2.VersionItemBinding;
import app.databinding2.ImageLabelBinding;
import app.databinding2.ListingUserItemBinding;
import app.databinding2.PlanDetailsBinding2;
import app.databinding2.RequestCreateBinding2;
import app.databinding2.ServiceLevelsBinding;
import app.databinding2.CheckRequestBindingImpl;
import app.databinding2.CheckRequestDetailBinding;
import app.databinding2.RequestResultBinding;
import app.databinding2.CheckResultListBinding;
import app.databinding2.DrawerBinding;
import app.databinding2.BrandSearchBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.InterpolationUtils;
import app.databinding3.CarbonDataBinderMapper;
import app.util.GeneratedDataBinderMapper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

/**
 * Holds no instance state; every method reads only the static LAYOUT_ID_LOOKUP table or its
 * arguments, so one instance can serve any number of calls in any order.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the 1-based indices used by the binding switch below.
    public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(51);

    static {
        // Values run 1 through 51 with no gaps or repeats, and each value v pairs with switch case
        // v - 1 in getDataBinder. Adding a layout therefore needs a new entry here with the next
        // value (52) and a new case 51 below. A second put for the same resource id would
        // overwrite the first.
        LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_search, 2);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands, 3);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_comment, 4);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_details, 5);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_checks, 6);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_password, 7);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, 8);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, 9);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_details, 10);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, 11);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 12);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing, 13);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_model_search, 14);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_models, 15);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_details, 16);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_purchased, 17);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_plans, 18);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_plans_merged, 19);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 20);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_details, 21);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_guideline, 22);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_input, 23);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_logs, 24);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_submitted, 25);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_requests, 26);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 27);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, 28);
        LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, 29);
        LAYOUT_ID_LOOKUP.put(R.layout.item_check_image, 30);
        LAYOUT_ID_LOOKUP.put(R.layout.item_check_result, 31);
        LAYOUT_ID_LOOKUP.put(R.layout.item_check_temp_text, 32);
        LAYOUT_ID_LOOKUP.put(R.layout.item_guideline_image, 33);
        LAYOUT_ID_LOOKUP.put(R.layout.item_image_upload, 34);
        LAYOUT_ID_LOOKUP.put(R.layout.item_listing, 35);
        LAYOUT_ID_LOOKUP.put(R.layout.item_listing__header, 36);
        LAYOUT_ID_LOOKUP.put(R.layout.item_listing_comment, 37);
        LAYOUT_ID_LOOKUP.put(R.layout.item_listing_image, 38);
        LAYOUT_ID_LOOKUP.put(R.layout.item_plan, 39);
        LAYOUT_ID_LOOKUP.put(R.layout.item_request, 40);
        LAYOUT_ID_LOOKUP.put(R.layout.item_request_log, 41);
        LAYOUT_ID_LOOKUP.put(R.layout.item_setting, 42);
        LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial_image, 43);
        LAYOUT_ID_LOOKUP.put(R.layout.layout_listing_user, 44);
        LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_method, 45);
        LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_summary, 46);
        LAYOUT_ID_LOOKUP.put(R.layout.layout_plans, 47);
        LAYOUT_ID_LOOKUP.put(R.layout.layout_request_cat, 48);
        LAYOUT_ID_LOOKUP.put(R.layout.layout_request_details, 49);
        LAYOUT_ID_LOOKUP.put(R.layout.layout_request_summary, 50);
        // With this last entry the table holds 51 mappings, matching the initial capacity of 51
        // passed to the SparseIntArray constructor.
        LAYOUT_ID_LOOKUP.put(R.layout.list_check_results, 51);
    }

    /**
     * Accepts a root view only if its tag equals the exact string expected for that layout. If it
     * matches, the binding constructor receives the component and view unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, which is why the stored indices
        // start at 1. A layout id outside this table therefore yields 0 and falls into the null
        // return below.
        int LAYOUT = LAYOUT_ID_LOOKUP.get(layoutId);
        // A null result here is not an error; it only means this mapper has no binding for the id.
        // Unlike a bad tag, it throws nothing.
        if(LAYOUT<=0) {
            return null;
        }
        // The tag is read only after the id is known to belong to this mapper, so an unknown
        // layout with an untagged view returns null rather than throwing.
        final Object tag = view.getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Subtracting 1 maps the 1-based table values onto cases 0 to 50. For example,
        // R.layout.fragment_home is stored as 12, so it reaches case 11. That case accepts only
        // the tag "layout-v21/fragment_home_0" and builds a HomeBindingImpl.
        switch(LAYOUT - 1) {
            // Within each case the check is a plain String.equals on the whole tag, prefix
            // included. A tag from any other layout, or one with a different prefix or suffix,
            // fails and throws IllegalArgumentException.
            case 0: {
                if("layout/activity_main_0".equals(tag)) {
                    return new DrawerBinding(component, view);
                }
                // The message passes the layout name and the received tag to
                // InterpolationUtils.format, so a mismatch can be traced to the offending view.
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for activity_main is invalid. Received: ", tag));
            }
            case 1: {
                if("layout/fragment_brand_search_0".equals(tag)) {
                    return new BrandSearchBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_brand_search is invalid. Received: ", tag));
            }
            case 2: {
                if("layout/fragment_brands_0".equals(tag)) {
                    return new BrandsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_brands is invalid. Received: ", tag));
            }
            case 3: {
                if("layout/fragment_check_comment_0".equals(tag)) {
                    return new CheckCommentBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_check_comment is invalid. Received: ", tag));
            }
            case 4: {
                if("layout/fragment_check_details_0".equals(tag)) {
                    return new CheckDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_check_details is invalid. Received: ", tag));
            }
            case 5: {
                if("layout/fragment_checks_0".equals(tag)) {
                    return new ChecksListBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_checks is invalid. Received: ", tag));
            }
            case 6: {
                if("layout/fragment_edit_password_0".equals(tag)) {
                    return new EditPasswordBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_edit_password is invalid. Received: ", tag));
            }
            case 7: {
                if("layout/fragment_edit_profile_0".equals(tag)) {
                    return new EditProfileBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_edit_profile is invalid. Received: ", tag));
            }
            case 8: {
                if("layout/fragment_explore_0".equals(tag)) {
                    return new ExploreBindingImpl(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_explore is invalid. Received: ", tag));
            }
            case 9: {
                // This case expects the "layout-v21/" prefix rather than "layout/". A root tagged
                // "layout/fragment_explore_details_0" is rejected here even though the name part
                // matches.
                if("layout-v21/fragment_explore_details_0".equals(tag)) {
                    return new ExploreDetailsBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_explore_details is invalid. Received: ", tag));
            }
            case 10: {
                if("layout/fragment_forgot_password_0".equals(tag)) {
                    return new ForgotPasswordBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_forgot_password is invalid. Received: ", tag));
            }
            case 11: {
                if("layout-v21/fragment_home_0".equals(tag)) {
                    return new HomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_home is invalid. Received: ", tag));
            }
            case 12: {
                if("layout-v21/fragment_landing_0".equals(tag)) {
                    return new LandingBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_landing is invalid. Received: ", tag));
            }
            case 13: {
                // The model-search layout is bound with SearchBinding, while the brand-search
                // layout in case 1 uses BrandSearchBinding. The binding class is chosen per case,
                // not derived from the layout name.
                if("layout/fragment_model_search_0".equals(tag)) {
                    return new SearchBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_model_search is invalid. Received: ", tag));
            }
            case 14: {
                if("layout/fragment_models_0".equals(tag)) {
                    return new ModelsListBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_models is invalid. Received: ", tag));
            }
            case 15: {
                if("layout/fragment_plan_details_0".equals(tag)) {
                    return new PlanDetailsFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_plan_details is invalid. Received: ", tag));
            }
            case 16: {
                if("layout-v21/fragment_plan_purchased_0".equals(tag)) {
                    return new PlanPurchasedBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_plan_purchased is invalid. Received: ", tag));
            }
            case 17: {
                if("layout/fragment_plans_0".equals(tag)) {
                    return new PlansListBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_plans is invalid. Received: ", tag));
            }
            case 18: {
                if("layout/fragment_plans_merged_0".equals(tag)) {
                    return new PlansMergedBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_plans_merged is invalid. Received: ", tag));
            }
            case 19: {
                if("layout/fragment_profile_0".equals(tag)) {
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_profile is invalid. Received: ", tag));
            }
            case 20: {
                // Several request screens (cases 20, 21, 22 and 24) expect "layout-v21/" tags,
                // while fragment_request_logs and fragment_requests in cases 23 and 25 expect
                // plain "layout/" tags. Check which prefix a layout uses before copying a
                // neighbouring case.
                if("layout-v21/fragment_request_details_0".equals(tag)) {
                    return new RequestDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_request_details is invalid. Received: ", tag));
            }
            case 21: {
                if("layout-v21/fragment_request_guideline_0".equals(tag)) {
                    return new ScrollViewBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_request_guideline is invalid. Received: ", tag));
            }
            case 22: {
                if("layout-v21/fragment_request_input_0".equals(tag)) {
                    return new RequestInputBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_request_input is invalid. Received: ", tag));
            }
            case 23: {
                if("layout/fragment_request_logs_0".equals(tag)) {
                    return new RequestLogsBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_request_logs is invalid. Received: ", tag));
            }
            case 24: {
                if("layout-v21/fragment_request_submitted_0".equals(tag)) {
                    return new RequestSubmittedDetailBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_request_submitted is invalid. Received: ", tag));
            }
            case 25: {
                if("layout/fragment_requests_0".equals(tag)) {
                    return new RequestsListBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_requests is invalid. Received: ", tag));
            }
            case 26: {
                if("layout/fragment_settings_0".equals(tag)) {
                    return new SettingsListBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_settings is invalid. Received: ", tag));
            }
            case 27: {
                if("layout/fragment_sign_in_0".equals(tag)) {
                    return new SignInFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_sign_in is invalid. Received: ", tag));
            }
            case 28: {
                if("layout/fragment_sign_up_0".equals(tag)) {
                    return new SignUpFragmentBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for fragment_sign_up is invalid. Received: ", tag));
            }
            case 29: {
                if("layout/item_check_image_0".equals(tag)) {
                    return new RequestImageBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_check_image is invalid. Received: ", tag));
            }
            case 30: {
                if("layout/item_check_result_0".equals(tag)) {
                    return new MenuItemViewBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_check_result is invalid. Received: ", tag));
            }
            case 31: {
                if("layout/item_check_temp_text_0".equals(tag)) {
                    return new CarbonTextBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_check_temp_text is invalid. Received: ", tag));
            }
            case 32: {
                if("layout/item_guideline_image_0".equals(tag)) {
                    return new ListingImageBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_guideline_image is invalid. Received: ", tag));
            }
            case 33: {
                if("layout/item_image_upload_0".equals(tag)) {
                    return new ListingImageBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_image_upload is invalid. Received: ", tag));
            }
            case 34: {
                if("layout/item_listing_0".equals(tag)) {
                    return new ListingDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_listing is invalid. Received: ", tag));
            }
            case 35: {
                // The expected tag keeps the layout's double underscore, "item_listing__header_0",
                // because the string must equal the tag exactly.
                if("layout/item_listing__header_0".equals(tag)) {
                    return new CountBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_listing__header is invalid. Received: ", tag));
            }
            case 36: {
                if("layout/item_listing_comment_0".equals(tag)) {
                    return new ListingCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_listing_comment is invalid. Received: ", tag));
            }
            case 37: {
                if("layout/item_listing_image_0".equals(tag)) {
                    return new RequestImageItemBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_listing_image is invalid. Received: ", tag));
            }
            case 38: {
                // item_plan and item_request (cases 38 and 39) are the only item layouts in this
                // switch that expect the "layout-v21/" prefix.
                if("layout-v21/item_plan_0".equals(tag)) {
                    return new PlanSelectionBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_plan is invalid. Received: ", tag));
            }
            case 39: {
                if("layout-v21/item_request_0".equals(tag)) {
                    return new RequestDetailBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_request is invalid. Received: ", tag));
            }
            case 40: {
                if("layout/item_request_log_0".equals(tag)) {
                    return new RequestLogItemBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_request_log is invalid. Received: ", tag));
            }
            case 41: {
                if("layout/item_setting_0".equals(tag)) {
                    return new VersionItemBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_setting is invalid. Received: ", tag));
            }
            case 42: {
                if("layout/item_tutorial_image_0".equals(tag)) {
                    return new ImageLabelBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for item_tutorial_image is invalid. Received: ", tag));
            }
            case 43: {
                if("layout/layout_listing_user_0".equals(tag)) {
                    return new ListingUserItemBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for layout_listing_user is invalid. Received: ", tag));
            }
            case 44: {
                if("layout/layout_payment_method_0".equals(tag)) {
                    return new PlanDetailsBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for layout_payment_method is invalid. Received: ", tag));
            }
            case 45: {
                if("layout/layout_payment_summary_0".equals(tag)) {
                    return new RequestCreateBinding2(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for layout_payment_summary is invalid. Received: ", tag));
            }
            case 46: {
                if("layout/layout_plans_0".equals(tag)) {
                    return new ServiceLevelsBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for layout_plans is invalid. Received: ", tag));
            }
            case 47: {
                if("layout/layout_request_cat_0".equals(tag)) {
                    return new CheckRequestBindingImpl(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for layout_request_cat is invalid. Received: ", tag));
            }
            case 48: {
                if("layout/layout_request_details_0".equals(tag)) {
                    return new CheckRequestDetailBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for layout_request_details is invalid. Received: ", tag));
            }
            case 49: {
                if("layout/layout_request_summary_0".equals(tag)) {
                    return new RequestResultBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for layout_request_summary is invalid. Received: ", tag));
            }
            case 50: {
                // The last case. Its index 50 is one less than the highest table value, 51.
                if("layout/list_check_results_0".equals(tag)) {
                    return new CheckResultListBinding(component, view);
                }
                throw new IllegalArgumentException(InterpolationUtils.format("The tag for list_check_results is invalid. Received: ", tag));
            }
        }
        // Each case 0 to 50 either returns a binding or throws, and every table value lands on one
        // of them. This line is reached only if the table holds a value above 51 with no matching
        // case.
        return null;
    }

    /**
     * Given an array of root views, this overload returns null for a null or empty array, for a
     * layout id not in the table, and for a known id whose first view has a tag. It throws only
     * when that first view has no tag. None of its paths builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first, so views[0] below is never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same 0-means-absent lookup as the single-view overload, so an unknown id
        // returns null before any view is touched.
        int LAYOUT = LAYOUT_ID_LOOKUP.get(layoutId);
        if(LAYOUT <= 0) {
            return null;
        }
        // Only the first view's tag is read; tags on the other views in the array are not
        // examined.
        final Object tag = views[0].getTag();
        if(tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Even with a valid tag on a known layout, the result is null, because no layout in the
        // table has a case in this overload.
        return null;
    }

    /**
     * Returns a fresh list on each call, holding one instance each of four other mappers, so
     * callers may change the list without affecting later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // This DataBinderMapperImpl is the one imported from
        // androidx.databinding.library.baseAdapters.
        result.add(new DataBinderMapperImpl());
        result.add(new CarbonDataBinderMapper());
        result.add(new GeneratedDataBinderMapper());
        // Written fully qualified because its simple name, DataBinderMapperImpl, clashes with the
        // import used two lines above. It is a separate class from that one.
        result.add(new com.github.fennoza.android.DataBinderMapperImpl());
        return result;
    }

    /** Tag ("layout/<name>_0" or "layout-v21/<name>_0") to the id of one of this mapper's layouts, else 0. */
    @Override
    public int getLayoutId(String tag) {
        // Passes the same LAYOUT_ID_LOOKUP table that getDataBinder reads, along with the R.layout
        // class. The result for a given tag therefore depends on that helper and on the entries in
        // this table.
        return GeneratedDataBinderMapper.layoutIdOfTag(R.layout.class, tag, LAYOUT_ID_LOOKUP);
    }

    /** BR id to its variable name (the first name BR declares for it). */
    @Override
    public String convertBrIdToString(int id) {
        // Class.getFields returns only public fields, including inherited ones, and the Java API
        // does not promise their order. If two BR fields share a value, the name returned is
        // whichever one this loop meets first.
        for (java.lang.reflect.Field field : com.quarotec.client.BR.class.getFields()) {
            try {
                // Passing null to getInt reads a static field. An id that matches no field exits
                // the loop and ends in the null return below.
                if (field.getInt(null) == id) return field.getName();
            } catch (IllegalAccessException e) {
                // An access failure ends the whole search with null rather than skipping that
                // field, so any fields later in the array are never checked.
                return null;
            }
        }
        // Reached when no public field of BR holds the given id, for example an id of 0 when no
        // field has the value 0.
        return null;
    }
}
