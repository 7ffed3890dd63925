/*
 * Maps drawable names to fixed int resource IDs, each held in a public static final field of
 * DrawableIds, with no methods and no other state. Callers read a field by name and pass its
 * number on. Most fields are compile-time constants, so their values are copied into the code that
 * reads them. Eight stripe_card_* fields are blank finals that the static initializer at the end
 * fills in, so reads of those go through the field at run time. Fields appear in name order, and
 * their values rise with that order, with no two alike.
 */
package app.res.drawable;

/**
 * Class containing resource IDs.
 *
 */
public final class DrawableIds {
    /**
     * From here to abc_vector_test the values rise by exactly one per field, 2131230727 through
     * 2131230812, with no holes. A field inserted into this run can keep it ascending only by
     * taking a free number or by moving later values, and callers holding an inlined copy of a
     * moved constant keep the old number until they are recompiled.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * 2131230813 falls between this field and avd_hide_password. It is one of several numbers
     * inside the range 2131230727 to 2131231140 that no field holds, so a lookup of such a number
     * against these fields finds no match.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * The two avd_ fields take 2131230814 and 2131230815. bg_black_rounded then jumps to
     * 2131230820, so 2131230816 through 2131230819, four numbers, are held by no field.
     */
    public static final int avd_hide_password = 2131230814;
    public static final int avd_show_password = 2131230815;
    public static final int bg_black_rounded = 2131230820;
    public static final int bg_darken_gradient = 2131230821;
    public static final int bg_primary = 2131230824;
    public static final int bg_primary_ripple = 2131230825;
    public static final int bg_white_rounded = 2131230827;
    public static final int btn_checkbox_checked_mtrl = 2131230829;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230830;
    public static final int btn_checkbox_unchecked_mtrl = 2131230831;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230832;
    public static final int btn_radio_off_mtrl = 2131230833;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230834;
    public static final int btn_radio_on_mtrl = 2131230835;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230836;
    /**
     * The carbon_ group runs from 2131230837 to 2131230843 without holes, seven fields in all.
     */
    public static final int carbon_defaultcolorstatelist = 2131230837;
    public static final int carbon_iconplaceholder = 2131230838;
    public static final int carbon_scrollbar_thumb = 2131230839;
    public static final int carbon_tab_text = 2131230840;
    public static final int carbon_textcursor = 2131230841;
    public static final int carbon_windowbackground_dark = 2131230842;
    public static final int carbon_windowbackground_light = 2131230843;
    /**
     * ci_selected and ci_unselected are 2131230846 and 2131230848, so 2131230847 between them is
     * unassigned. Code that steps from one ID to the next by adding one would land on a number
     * that no field carries.
     */
    public static final int ci_selected = 2131230846;
    public static final int ci_unselected = 2131230848;
    /**
     * The nineteen common_ fields hold 2131230849 through 2131230867, one per field in name order.
     */
    public static final int common_full_open_on_phone = 2131230849;
    public static final int common_google_signin_btn_icon_dark = 2131230850;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230851;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230852;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230853;
    public static final int common_google_signin_btn_icon_disabled = 2131230854;
    public static final int common_google_signin_btn_icon_light = 2131230855;
    public static final int common_google_signin_btn_icon_light_focused = 2131230856;
    public static final int common_google_signin_btn_icon_light_normal = 2131230857;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230858;
    public static final int common_google_signin_btn_text_dark = 2131230859;
    public static final int common_google_signin_btn_text_dark_focused = 2131230860;
    public static final int common_google_signin_btn_text_dark_normal = 2131230861;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230862;
    public static final int common_google_signin_btn_text_disabled = 2131230863;
    public static final int common_google_signin_btn_text_light = 2131230864;
    public static final int common_google_signin_btn_text_light_focused = 2131230865;
    public static final int common_google_signin_btn_text_light_normal = 2131230866;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230867;
    public static final int design_bottom_navigation_item_background = 2131230869;
    public static final int design_fab_background = 2131230870;
    public static final int design_ic_visibility = 2131230871;
    public static final int design_ic_visibility_off = 2131230872;
    public static final int design_password_eye = 2131230873;
    public static final int design_snackbar_background = 2131230874;
    /**
     * This is an ordinary compile-time constant like its neighbours. Its name says nothing about
     * its value, 2131230876, which is nonzero like every other value in the class.
     */
    public static final int empty = 2131230876;
    public static final int googleg_disabled_color_18 = 2131230879;
    public static final int googleg_standard_color_18 = 2131230880;
    public static final int ic_amex = 2131230890;
    public static final int ic_arrow = 2131230891;
    public static final int ic_discover = 2131230892;
    public static final int ic_indicator = 2131230893;
    public static final int ic_launcher_background = 2131230894;
    public static final int ic_launcher_foreground = 2131230895;
    public static final int ic_mastercard = 2131230896;
    public static final int ic_mtrl_checked_circle = 2131230897;
    public static final int ic_mtrl_chip_checked_black = 2131230898;
    public static final int ic_mtrl_chip_checked_circle = 2131230899;
    public static final int ic_mtrl_chip_close_circle = 2131230900;
    public static final int ic_os_notification_fallback_white_24dp = 2131230901;
    public static final int ic_visa = 2131230902;
    /**
     * Fifteen numbers, 2131230909 through 2131230923, lie unassigned between this field and
     * icon_decline_video.
     */
    public static final int icon_accept_video = 2131230908;
    public static final int icon_decline_video = 2131230924;
    /**
     * From icon_decline_video at 2131230924 to this field at 2131230993 is the widest gap in the
     * class, with 68 numbers held by no field.
     */
    public static final int material_ic_calendar_black_24dp = 2131230993;
    public static final int material_ic_clear_black_24dp = 2131230994;
    public static final int material_ic_edit_black_24dp = 2131230995;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230996;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230997;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230998;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230999;
    /**
     * From md_btn_selected at 2131231000 through mtrl_tabs_default_indicator at 2131231020, the
     * values run without a gap across both prefixes, 21 fields in all.
     */
    public static final int md_btn_selected = 2131231000;
    public static final int md_btn_selected_dark = 2131231001;
    public static final int md_btn_selector = 2131231002;
    public static final int md_btn_selector_dark = 2131231003;
    public static final int md_btn_shape = 2131231004;
    public static final int md_item_selected = 2131231005;
    public static final int md_item_selected_dark = 2131231006;
    public static final int md_item_selector = 2131231007;
    public static final int md_item_selector_dark = 2131231008;
    public static final int md_item_shape = 2131231009;
    public static final int md_nav_back = 2131231010;
    public static final int md_transparent = 2131231011;
    public static final int mtrl_dialog_background = 2131231012;
    public static final int mtrl_dropdown_arrow = 2131231013;
    public static final int mtrl_ic_arrow_drop_down = 2131231014;
    public static final int mtrl_ic_arrow_drop_up = 2131231015;
    public static final int mtrl_ic_cancel = 2131231016;
    public static final int mtrl_ic_error = 2131231017;
    public static final int mtrl_popupmenu_background = 2131231018;
    public static final int mtrl_popupmenu_background_dark = 2131231019;
    public static final int mtrl_tabs_default_indicator = 2131231020;
    /**
     * The values 2131231021 and 2131231022 are skipped. From here through null_, the run
     * 2131231023 to 2131231036 is contiguous.
     */
    public static final int navigation_empty_icon = 2131231023;
    public static final int notification_action_background = 2131231024;
    public static final int notification_bg = 2131231025;
    public static final int notification_bg_low = 2131231026;
    public static final int notification_bg_low_normal = 2131231027;
    public static final int notification_bg_low_pressed = 2131231028;
    public static final int notification_bg_normal = 2131231029;
    public static final int notification_bg_normal_pressed = 2131231030;
    public static final int notification_icon_background = 2131231031;
    public static final int notification_template_icon_bg = 2131231032;
    public static final int notification_template_icon_low_bg = 2131231033;
    public static final int notification_tile_bg = 2131231034;
    public static final int notify_panel_notification_icon_bg = 2131231035;
    /**
     * Referenced as DrawableIds.null_, trailing underscore included. Its value 2131231036 closes
     * the run that began at navigation_empty_icon.
     */
    public static final int null_ = 2131231036;
    /**
     * 2131231037 is unused, and after this field the numbers jump from 2131231038 to 2131231050 at
     * stripe_card_amex.
     */
    public static final int permission_shape_wait_background = 2131231038;
    /**
     * Declared without an initializer, so this is a blank final. The compiler demands exactly one
     * assignment in the static initializer below, and dropping that assignment or adding a second
     * one is a compile error. Unlike the fields above, its value is not a constant expression, so
     * it cannot appear as a switch case label.
     */
    public static final int stripe_card_amex;
    public static final int stripe_card_diners;
    public static final int stripe_card_discover;
    /**
     * This field has its initializer inline, so unlike its stripe_card_ neighbours it is a
     * compile-time constant. Its value 2131231053 sits inside the 2131231050 to 2131231059 run
     * that the static block fills in around it.
     */
    public static final int stripe_card_discover_template = 2131231053;
    public static final int stripe_card_jcb;
    public static final int stripe_card_mastercard;
    public static final int stripe_card_unionpay_en;
    /**
     * stripe_card_unionpay_en, one line up, gets its value only when the class is initialized.
     * This field, by contrast, is a constant with 2131231057, so a switch may use this one as a
     * case label but not that one.
     */
    public static final int stripe_card_unionpay_zh = 2131231057;
    public static final int stripe_card_unknown;
    public static final int stripe_card_visa;
    /**
     * stripe_google_pay_mark at 2131231060 follows straight after stripe_card_visa's 2131231059.
     * The values therefore climb without a break from stripe_card_amex to
     * stripe_simple_button_background at 2131231104, whether a field is set inline or in the
     * static block.
     */
    public static final int stripe_google_pay_mark = 2131231060;
    public static final int stripe_ic_add_black_32dp = 2131231061;
    public static final int stripe_ic_amex = 2131231062;
    public static final int stripe_ic_amex_template_32 = 2131231063;
    /**
     * Twenty stripe_ic_bank fields, the generic and error ones included, hold 2131231064 to
     * 2131231083 in name order.
     */
    public static final int stripe_ic_bank = 2131231064;
    public static final int stripe_ic_bank_affin = 2131231065;
    public static final int stripe_ic_bank_alliance = 2131231066;
    public static final int stripe_ic_bank_ambank = 2131231067;
    public static final int stripe_ic_bank_bsn = 2131231068;
    public static final int stripe_ic_bank_cimb = 2131231069;
    public static final int stripe_ic_bank_error = 2131231070;
    public static final int stripe_ic_bank_generic = 2131231071;
    public static final int stripe_ic_bank_hong_leong = 2131231072;
    public static final int stripe_ic_bank_hsbc = 2131231073;
    public static final int stripe_ic_bank_islam = 2131231074;
    public static final int stripe_ic_bank_kfh = 2131231075;
    public static final int stripe_ic_bank_maybank = 2131231076;
    public static final int stripe_ic_bank_muamalat = 2131231077;
    public static final int stripe_ic_bank_ocbc = 2131231078;
    public static final int stripe_ic_bank_public = 2131231079;
    public static final int stripe_ic_bank_raykat = 2131231080;
    public static final int stripe_ic_bank_rhb = 2131231081;
    public static final int stripe_ic_bank_standard_chartered = 2131231082;
    public static final int stripe_ic_bank_uob = 2131231083;
    public static final int stripe_ic_checkmark = 2131231084;
    public static final int stripe_ic_checkmark_tinted = 2131231085;
    public static final int stripe_ic_cvc = 2131231086;
    public static final int stripe_ic_cvc_amex = 2131231087;
    /**
     * Each card icon in this group is followed by its _template_32 counterpart at the next number.
     * For example, stripe_ic_diners is 2131231088 and stripe_ic_diners_template_32 is 2131231089.
     */
    public static final int stripe_ic_diners = 2131231088;
    public static final int stripe_ic_diners_template_32 = 2131231089;
    public static final int stripe_ic_discover = 2131231090;
    public static final int stripe_ic_discover_template_32 = 2131231091;
    public static final int stripe_ic_error = 2131231092;
    public static final int stripe_ic_error_amex = 2131231093;
    public static final int stripe_ic_jcb = 2131231094;
    public static final int stripe_ic_jcb_template_32 = 2131231095;
    public static final int stripe_ic_mastercard = 2131231096;
    public static final int stripe_ic_mastercard_template_32 = 2131231097;
    public static final int stripe_ic_trash = 2131231098;
    public static final int stripe_ic_unionpay = 2131231099;
    public static final int stripe_ic_unionpay_template_32 = 2131231100;
    public static final int stripe_ic_unknown = 2131231101;
    public static final int stripe_ic_visa = 2131231102;
    public static final int stripe_ic_visa_template_32 = 2131231103;
    public static final int stripe_simple_button_background = 2131231104;
    /**
     * After 2131231104, the 27 numbers 2131231105 through 2131231131 go unused before this field.
     */
    public static final int test_custom_background = 2131231132;
    public static final int tooltip_frame_dark = 2131231133;
    public static final int tooltip_frame_light = 2131231134;
    /**
     * This is the last and largest value, 2131231140. The five numbers after tooltip_frame_light's
     * 2131231134 belong to no field. A new field placed after this one in name order keeps the
     * ascending pattern only with a value above 2131231140.
     */
    public static final int white_radius = 2131231140;

    // Assigned here rather than inline, so these are not compile-time constants
    static {
        // Runs once, when the class is initialized, and sets each of the eight blank finals in
        // turn. Reading a constant field such as abc_vector_test does not initialize the class,
        // because its value was copied into the reader at compile time. The first read of any
        // stripe_card_ field set here does initialize it. A number changed in this block reaches
        // callers without recompiling them, whereas a changed inline constant does not.
        stripe_card_amex = 2131231050;
        stripe_card_diners = 2131231051;
        stripe_card_discover = 2131231052;
        // stripe_card_jcb gets 2131231054 and skips 2131231053, which already belongs to the
        // inline constant stripe_card_discover_template. Both kinds of field share one ascending
        // sequence, so a value chosen here must not collide with one set inline.
        stripe_card_jcb = 2131231054;
        stripe_card_mastercard = 2131231055;
        stripe_card_unionpay_en = 2131231056;
        // stripe_card_unknown is 2131231058, one past the inline stripe_card_unionpay_zh. Like
        // every field set in this block, it cannot be a switch case label, so code branching on it
        // must compare with if/else instead.
        stripe_card_unknown = 2131231058;
        // This last assignment, 2131231059, closes the run that stripe_google_pay_mark continues
        // at 2131231060.
        stripe_card_visa = 2131231059;
    }
}
