/*
 * Holds a flat table of named int constants, each public static final, and no two of them share a
 * value. Eight are blank finals that the static initializer at the bottom fills in. All the others
 * carry their value in the declaration. There are no methods and no other state, so the fields can
 * only be read by name. The one ordering the code imposes is that the static block runs once, when
 * the class is first initialized. The inline values run in strictly ascending order, and the eight
 * static-block values fall into gaps in that run.
 */
package app.databinding3;

/**
 * Declared final, so it cannot be subclassed. Every member is a static field, so users reach the
 * values through the class name, as in ResourceIds.carbon_margin, and never need an instance.
 */
public final class ResourceIds {

	/**
	 * The first eight fields are blank finals. Because they have no initializer, they are not
	 * compile-time constants. A read from another class therefore goes through the field at run
	 * time and triggers initialization of this class. These fields also cannot serve as switch
	 * case labels or annotation element values.
	 */
	public static final int carbon_margin;
	public static final int carbon_1dip;
	public static final int carbon_padding;
	public static final int carbon_paddingHalf;
	public static final int carbon_listItemHeight;
	public static final int carbon_translationButton;
	public static final int carbon_iconSize;
	public static final int carbon_dividerHeight;
	/**
	 * From here on each field has a constant initializer, so each is a compile-time constant. Java
	 * copies such values into every class that references them. After a value here changes, those
	 * classes must be recompiled or they keep the old number. Unlike the eight fields above, these
	 * can be used as switch case labels.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165185;
	public static final int abc_action_bar_content_inset_with_nav = 2131165186;
	public static final int abc_action_bar_default_height_material = 2131165187;
	public static final int abc_action_bar_default_padding_end_material = 2131165188;
	public static final int abc_action_bar_default_padding_start_material = 2131165189;
	public static final int abc_action_bar_elevation_material = 2131165190;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165191;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165192;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165193;
	public static final int abc_action_bar_stacked_max_height = 2131165194;
	public static final int abc_action_bar_stacked_tab_max_width = 2131165195;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165197;
	public static final int abc_action_button_min_height_material = 2131165198;
	public static final int abc_action_button_min_width_material = 2131165199;
	public static final int abc_action_button_min_width_overflow_material = 2131165200;
	/**
	 * Values rise by exactly one between neighbours through most of this list. A jump marks a
	 * value that no field in this class uses, for example 2131165232 at abc_floating_window_z
	 * followed by 2131165236 on the next line.
	 */
	public static final int abc_alert_dialog_button_bar_height = 2131165201;
	public static final int abc_alert_dialog_button_dimen = 2131165202;
	public static final int abc_button_inset_horizontal_material = 2131165203;
	public static final int abc_button_inset_vertical_material = 2131165204;
	public static final int abc_button_padding_horizontal_material = 2131165205;
	public static final int abc_button_padding_vertical_material = 2131165206;
	public static final int abc_cascading_menus_min_smallest_width = 2131165207;
	public static final int abc_config_prefDialogWidth = 2131165208;
	public static final int abc_control_corner_material = 2131165209;
	public static final int abc_control_inset_material = 2131165210;
	public static final int abc_control_padding_material = 2131165211;
	public static final int abc_dialog_corner_radius_material = 2131165212;
	public static final int abc_dialog_fixed_height_major = 2131165213;
	public static final int abc_dialog_fixed_height_minor = 2131165214;
	public static final int abc_dialog_fixed_width_major = 2131165215;
	public static final int abc_dialog_fixed_width_minor = 2131165216;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
	public static final int abc_dialog_list_padding_top_no_title = 2131165218;
	public static final int abc_dialog_min_width_major = 2131165219;
	public static final int abc_dialog_min_width_minor = 2131165220;
	public static final int abc_dialog_padding_material = 2131165221;
	public static final int abc_dialog_padding_top_material = 2131165222;
	public static final int abc_dialog_title_divider_material = 2131165223;
	/**
	 * abc_disabled_alpha_material_dark (2131165224) and disabled_alpha_material_dark further down
	 * (2131165446) differ only in prefix but hold different values. Swapping one for the other
	 * changes which entry a caller gets.
	 */
	public static final int abc_disabled_alpha_material_dark = 2131165224;
	public static final int abc_disabled_alpha_material_light = 2131165225;
	public static final int abc_dropdownitem_icon_width = 2131165226;
	public static final int abc_dropdownitem_text_padding_left = 2131165227;
	public static final int abc_dropdownitem_text_padding_right = 2131165228;
	public static final int abc_edit_text_inset_bottom_material = 2131165229;
	public static final int abc_edit_text_inset_horizontal_material = 2131165230;
	public static final int abc_edit_text_inset_top_material = 2131165231;
	public static final int abc_floating_window_z = 2131165232;
	/**
	 * This value is 2131165236, so 2131165233 to 2131165235 are not held by any field in this
	 * class.
	 */
	public static final int abc_list_item_padding_horizontal_material = 2131165236;
	public static final int abc_panel_menu_list_width = 2131165237;
	public static final int abc_progress_bar_height_material = 2131165238;
	public static final int abc_search_view_preferred_height = 2131165239;
	public static final int abc_search_view_preferred_width = 2131165240;
	public static final int abc_seekbar_track_background_height_material = 2131165241;
	public static final int abc_seekbar_track_progress_height_material = 2131165242;
	public static final int abc_select_dialog_padding_start_material = 2131165243;
	public static final int abc_switch_padding = 2131165244;
	public static final int abc_text_size_body_1_material = 2131165245;
	public static final int abc_text_size_body_2_material = 2131165246;
	public static final int abc_text_size_button_material = 2131165247;
	public static final int abc_text_size_caption_material = 2131165248;
	public static final int abc_text_size_display_1_material = 2131165249;
	public static final int abc_text_size_display_2_material = 2131165250;
	public static final int abc_text_size_display_3_material = 2131165251;
	public static final int abc_text_size_display_4_material = 2131165252;
	public static final int abc_text_size_headline_material = 2131165253;
	public static final int abc_text_size_large_material = 2131165254;
	public static final int abc_text_size_medium_material = 2131165255;
	public static final int abc_text_size_menu_header_material = 2131165256;
	public static final int abc_text_size_menu_material = 2131165257;
	public static final int abc_text_size_small_material = 2131165258;
	public static final int abc_text_size_subhead_material = 2131165259;
	public static final int abc_text_size_subtitle_material_toolbar = 2131165260;
	public static final int abc_text_size_title_material = 2131165261;
	public static final int abc_text_size_title_material_toolbar = 2131165262;
	/**
	 * 2131165280 sits directly after 2131165279, which the static block assigns to carbon_1dip.
	 * The two kinds of field share a single ascending sequence even though they are declared
	 * apart.
	 */
	public static final int carbon_avatarSize = 2131165280;
	public static final int carbon_bottomBarActiveMargin = 2131165284;
	public static final int carbon_bottomBarActiveMaxWidth = 2131165285;
	public static final int carbon_bottomBarActiveMinWidth = 2131165286;
	public static final int carbon_bottomBarActiveTextSize = 2131165287;
	public static final int carbon_bottomBarHeight = 2131165288;
	public static final int carbon_bottomBarInactiveMaxWidth = 2131165289;
	public static final int carbon_bottomBarInactiveMinWidth = 2131165290;
	public static final int carbon_bottomBarInactiveTextSize = 2131165291;
	/**
	 * The field name is used exactly as spelled, so any reference must match it letter for letter.
	 * Its value, 2131165292, is distinct from carbon_bottomBarActiveMargin's 2131165284.
	 */
	public static final int carbon_bottomBarInctiveMargin = 2131165292;
	public static final int carbon_charCounterTextSize = 2131165293;
	public static final int carbon_chipCloseMargin = 2131165294;
	public static final int carbon_chipHeight = 2131165295;
	public static final int carbon_chipPadding = 2131165296;
	public static final int carbon_chipTextSize = 2131165297;
	public static final int carbon_contentPadding = 2131165298;
	public static final int carbon_contentSpace = 2131165299;
	public static final int carbon_cornerRadiusButton = 2131165300;
	public static final int carbon_cornerRadiusCard = 2131165301;
	public static final int carbon_cornerRadiusSnackbar = 2131165302;
	public static final int carbon_dialogMinimumWidth = 2131165303;
	public static final int carbon_dialogPadding = 2131165304;
	/**
	 * The step from 2131165304 to 2131165306 skips 2131165305, the value the static block gives
	 * carbon_dividerHeight.
	 */
	public static final int carbon_elevationBottomNavigationBar = 2131165306;
	public static final int carbon_elevationBottomSheet = 2131165307;
	public static final int carbon_elevationButton = 2131165308;
	public static final int carbon_elevationCard = 2131165309;
	public static final int carbon_elevationDialog = 2131165310;
	public static final int carbon_elevationDrawer = 2131165311;
	public static final int carbon_elevationDropDown = 2131165312;
	public static final int carbon_elevationFAB = 2131165313;
	public static final int carbon_elevationFlat = 2131165314;
	public static final int carbon_elevationHigh = 2131165315;
	public static final int carbon_elevationLow = 2131165316;
	public static final int carbon_elevationMax = 2131165317;
	public static final int carbon_elevationMedium = 2131165318;
	public static final int carbon_elevationMenu = 2131165319;
	public static final int carbon_elevationPicker = 2131165320;
	public static final int carbon_elevationRefreshIndicator = 2131165321;
	public static final int carbon_elevationSnackbar = 2131165322;
	public static final int carbon_elevationSwitch = 2131165323;
	public static final int carbon_elevationToolbar = 2131165324;
	public static final int carbon_elevationTooltip = 2131165325;
	public static final int carbon_errorTextSize = 2131165326;
	public static final int carbon_fabSize = 2131165327;
	/**
	 * carbon_grid8 is 2131165328 and the next line is 2131165330. The value between them,
	 * 2131165329, goes to carbon_iconSize in the static block.
	 */
	public static final int carbon_grid8 = 2131165328;
	/**
	 * These three carbon_item_touch_helper fields share their suffixes with the item_touch_helper
	 * fields further down, but the values differ (2131165330 here, 2131165459 there). A lookup
	 * through one name never yields the other's value.
	 */
	public static final int carbon_item_touch_helper_max_drag_scroll_per_frame = 2131165330;
	public static final int carbon_item_touch_helper_swipe_escape_max_velocity = 2131165331;
	public static final int carbon_item_touch_helper_swipe_escape_velocity = 2131165332;
	public static final int carbon_labelTextSize = 2131165333;
	public static final int carbon_largeListItemHeight = 2131165334;
	/**
	 * The jump from 2131165334 to 2131165339 leaves four values. The static block takes 2131165335
	 * and 2131165336 for carbon_listItemHeight and carbon_margin. No field here holds 2131165337
	 * or 2131165338.
	 */
	public static final int carbon_marginHalf = 2131165339;
	public static final int carbon_mediumListItemHeight = 2131165346;
	public static final int carbon_menuHeight = 2131165347;
	public static final int carbon_navigationBarHeight = 2131165348;
	/**
	 * The jump from 2131165348 to 2131165359 covers carbon_padding (2131165349) and
	 * carbon_paddingHalf (2131165352) from the static block. The other values in that span are
	 * unused in this class.
	 */
	public static final int carbon_progressSize = 2131165359;
	public static final int carbon_smallFabSize = 2131165360;
	public static final int carbon_statusBarHeight = 2131165361;
	public static final int carbon_subtitleHeight = 2131165362;
	public static final int carbon_tableFooterHeight = 2131165363;
	public static final int carbon_tableHeaderHeight = 2131165364;
	public static final int carbon_tableRowHeight = 2131165365;
	public static final int carbon_textSizeBody = 2131165366;
	public static final int carbon_textSizeButton = 2131165367;
	public static final int carbon_textSizeCaption = 2131165368;
	public static final int carbon_textSizeHeadline = 2131165369;
	public static final int carbon_textSizeListHeader = 2131165370;
	public static final int carbon_textSizeSubhead = 2131165371;
	public static final int carbon_textSizeTitle = 2131165372;
	public static final int carbon_timelineTextSize = 2131165373;
	public static final int carbon_toolbarHeight = 2131165374;
	public static final int carbon_toolbarItemMargin = 2131165375;
	public static final int carbon_toolbarItemPadding = 2131165376;
	public static final int carbon_toolbarItemSize = 2131165377;
	public static final int carbon_toolbarTextSize = 2131165378;
	public static final int carbon_toolbarUpTitleMargin = 2131165379;
	public static final int carbon_tooltipHeight = 2131165380;
	public static final int carbon_tooltipPadding = 2131165381;
	public static final int carbon_tooltipTextSize = 2131165382;
	/**
	 * 2131165383, skipped between carbon_tooltipTextSize and this line, is assigned to
	 * carbon_translationButton in the static block.
	 */
	public static final int carbon_windowPadding = 2131165384;
	/**
	 * Fields with the cardview_ and compat_ prefixes continue the ascending run after the carbon_
	 * block. 2131165388 is skipped between cardview_default_radius and
	 * compat_button_inset_horizontal_material.
	 */
	public static final int cardview_compat_inset_shadow = 2131165385;
	public static final int cardview_default_elevation = 2131165386;
	public static final int cardview_default_radius = 2131165387;
	public static final int compat_button_inset_horizontal_material = 2131165389;
	public static final int compat_button_inset_vertical_material = 2131165390;
	public static final int compat_button_padding_horizontal_material = 2131165391;
	public static final int compat_button_padding_vertical_material = 2131165392;
	public static final int compat_control_corner_material = 2131165393;
	public static final int compat_notification_large_icon_max_height = 2131165394;
	public static final int compat_notification_large_icon_max_width = 2131165395;
	/**
	 * default_gap (2131165399) follows a jump of four from 2131165395. The design_ fields then run
	 * in steps of one, apart from single skips at 2131165412 and 2131165431.
	 */
	public static final int default_gap = 2131165399;
	public static final int design_appbar_elevation = 2131165400;
	public static final int design_bottom_navigation_active_item_max_width = 2131165401;
	public static final int design_bottom_navigation_active_item_min_width = 2131165402;
	public static final int design_bottom_navigation_active_text_size = 2131165403;
	public static final int design_bottom_navigation_elevation = 2131165404;
	public static final int design_bottom_navigation_height = 2131165405;
	public static final int design_bottom_navigation_icon_size = 2131165406;
	public static final int design_bottom_navigation_item_max_width = 2131165407;
	public static final int design_bottom_navigation_item_min_width = 2131165408;
	public static final int design_bottom_navigation_margin = 2131165409;
	public static final int design_bottom_navigation_shadow_height = 2131165410;
	public static final int design_bottom_navigation_text_size = 2131165411;
	public static final int design_bottom_sheet_modal_elevation = 2131165413;
	public static final int design_bottom_sheet_peek_height_min = 2131165414;
	public static final int design_fab_border_width = 2131165415;
	public static final int design_fab_elevation = 2131165416;
	public static final int design_fab_image_size = 2131165417;
	public static final int design_fab_size_mini = 2131165418;
	public static final int design_fab_size_normal = 2131165419;
	public static final int design_fab_translation_z_hovered_focused = 2131165420;
	public static final int design_fab_translation_z_pressed = 2131165421;
	public static final int design_navigation_elevation = 2131165422;
	public static final int design_navigation_icon_padding = 2131165423;
	public static final int design_navigation_icon_size = 2131165424;
	public static final int design_navigation_item_horizontal_padding = 2131165425;
	public static final int design_navigation_item_icon_padding = 2131165426;
	public static final int design_navigation_max_width = 2131165427;
	public static final int design_navigation_padding_bottom = 2131165428;
	public static final int design_navigation_separator_vertical_padding = 2131165429;
	public static final int design_snackbar_action_inline_max_width = 2131165430;
	public static final int design_snackbar_background_corner_radius = 2131165432;
	public static final int design_snackbar_elevation = 2131165433;
	public static final int design_snackbar_extra_spacing_horizontal = 2131165434;
	public static final int design_snackbar_max_width = 2131165435;
	public static final int design_snackbar_min_width = 2131165436;
	public static final int design_snackbar_padding_horizontal = 2131165437;
	public static final int design_snackbar_padding_vertical = 2131165438;
	public static final int design_snackbar_padding_vertical_2lines = 2131165439;
	public static final int design_snackbar_text_size = 2131165440;
	public static final int design_tab_max_width = 2131165441;
	public static final int design_tab_scrollable_min_width = 2131165442;
	public static final int design_tab_text_size = 2131165443;
	public static final int design_tab_text_size_2line = 2131165444;
	public static final int design_textinput_caption_translate_y = 2131165445;
	public static final int disabled_alpha_material_dark = 2131165446;
	public static final int disabled_alpha_material_light = 2131165447;
	public static final int fastscroll_default_thickness = 2131165448;
	public static final int fastscroll_margin = 2131165449;
	public static final int fastscroll_minimum_range = 2131165450;
	public static final int highlight_alpha_material_colored = 2131165452;
	public static final int highlight_alpha_material_dark = 2131165453;
	public static final int highlight_alpha_material_light = 2131165454;
	public static final int hint_alpha_material_dark = 2131165455;
	public static final int hint_alpha_material_light = 2131165456;
	public static final int hint_pressed_alpha_material_dark = 2131165457;
	public static final int hint_pressed_alpha_material_light = 2131165458;
	/**
	 * Fields differing only by prefix, such as this one and
	 * carbon_item_touch_helper_max_drag_scroll_per_frame, are independent constants. Both must be
	 * kept if both names are referenced.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165459;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131165460;
	public static final int item_touch_helper_swipe_escape_velocity = 2131165461;
	/**
	 * The sequence jumps from 2131165461 to 2131165526 here, so the 64 values in between belong to
	 * no field in this class.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165526;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165528;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165529;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165530;
	public static final int mtrl_bottomappbar_height = 2131165531;
	public static final int mtrl_btn_corner_radius = 2131165532;
	public static final int mtrl_btn_dialog_btn_min_width = 2131165533;
	public static final int mtrl_btn_disabled_elevation = 2131165534;
	public static final int mtrl_btn_disabled_z = 2131165535;
	public static final int mtrl_btn_elevation = 2131165536;
	public static final int mtrl_btn_focused_z = 2131165537;
	public static final int mtrl_btn_hovered_z = 2131165538;
	public static final int mtrl_btn_icon_btn_padding_left = 2131165539;
	public static final int mtrl_btn_icon_padding = 2131165540;
	public static final int mtrl_btn_inset = 2131165541;
	public static final int mtrl_btn_letter_spacing = 2131165542;
	public static final int mtrl_btn_padding_bottom = 2131165543;
	public static final int mtrl_btn_padding_left = 2131165544;
	public static final int mtrl_btn_padding_right = 2131165545;
	public static final int mtrl_btn_padding_top = 2131165546;
	public static final int mtrl_btn_pressed_z = 2131165547;
	public static final int mtrl_btn_stroke_size = 2131165548;
	public static final int mtrl_btn_text_btn_icon_padding = 2131165549;
	public static final int mtrl_btn_text_btn_padding_left = 2131165550;
	public static final int mtrl_btn_text_btn_padding_right = 2131165551;
	public static final int mtrl_btn_text_size = 2131165552;
	public static final int mtrl_btn_z = 2131165553;
	/**
	 * Another jump, from 2131165553 to 2131165599. The mtrl_ fields after it are sparse, with
	 * skips such as 2131165625 between mtrl_fab_elevation and
	 * mtrl_fab_translation_z_hovered_focused.
	 */
	public static final int mtrl_card_elevation = 2131165599;
	public static final int mtrl_card_spacing = 2131165600;
	public static final int mtrl_chip_pressed_translation_z = 2131165601;
	public static final int mtrl_chip_text_size = 2131165602;
	public static final int mtrl_fab_elevation = 2131165624;
	public static final int mtrl_fab_translation_z_hovered_focused = 2131165626;
	public static final int mtrl_fab_translation_z_pressed = 2131165627;
	public static final int mtrl_navigation_elevation = 2131165638;
	public static final int mtrl_navigation_item_horizontal_padding = 2131165639;
	public static final int mtrl_navigation_item_icon_padding = 2131165640;
	public static final int mtrl_snackbar_background_corner_radius = 2131165658;
	public static final int mtrl_snackbar_margin = 2131165660;
	public static final int mtrl_textinput_box_corner_radius_medium = 2131165662;
	public static final int mtrl_textinput_box_corner_radius_small = 2131165663;
	public static final int mtrl_textinput_box_label_cutout_padding = 2131165664;
	public static final int mtrl_textinput_box_stroke_width_default = 2131165665;
	public static final int mtrl_textinput_box_stroke_width_focused = 2131165666;
	public static final int mtrl_textinput_outline_box_expanded_padding = 2131165669;
	public static final int mtrl_toolbar_default_height = 2131165671;
	/**
	 * The notification_ fields form an unbroken run of fifteen values, from 2131165678 to
	 * 2131165692.
	 */
	public static final int notification_action_icon_size = 2131165678;
	public static final int notification_action_text_size = 2131165679;
	public static final int notification_big_circle_margin = 2131165680;
	public static final int notification_content_margin_start = 2131165681;
	public static final int notification_large_icon_height = 2131165682;
	public static final int notification_large_icon_width = 2131165683;
	public static final int notification_main_column_padding_top = 2131165684;
	public static final int notification_media_narrow_margin = 2131165685;
	public static final int notification_right_icon_size = 2131165686;
	public static final int notification_right_side_padding_top = 2131165687;
	public static final int notification_small_icon_background_padding = 2131165688;
	public static final int notification_small_icon_size_as_large = 2131165689;
	public static final int notification_subtext_size = 2131165690;
	public static final int notification_top_pad = 2131165691;
	public static final int notification_top_pad_large_text = 2131165692;
	/**
	 * The tooltip_ fields end the list. tooltip_y_offset_touch, at 2131165778, is the largest
	 * value in the class. That is 16317869 below Integer.MAX_VALUE, so arithmetic that adds more
	 * than that to it overflows into negative ints.
	 */
	public static final int tooltip_corner_radius = 2131165771;
	public static final int tooltip_horizontal_padding = 2131165772;
	public static final int tooltip_margin = 2131165773;
	public static final int tooltip_precise_anchor_extra_offset = 2131165774;
	public static final int tooltip_precise_anchor_threshold = 2131165775;
	public static final int tooltip_vertical_padding = 2131165776;
	public static final int tooltip_y_offset_non_touch = 2131165777;
	public static final int tooltip_y_offset_touch = 2131165778;

	static {
		// Runs once, during class initialization. The assignments go in ascending value order, not
		// declaration order, which is harmless because none reads another field. The compiler
		// requires each of the eight blank finals to be assigned exactly once here, so dropping a
		// line or adding a second assignment to the same field fails to compile.
		carbon_1dip = 2131165279;
		carbon_dividerHeight = 2131165305;
		carbon_iconSize = 2131165329;
		carbon_listItemHeight = 2131165335;
		// carbon_listItemHeight and carbon_margin take adjacent values, 2131165335 and 2131165336.
		// Both fall inside the gap left before carbon_marginHalf's 2131165339.
		carbon_margin = 2131165336;
		carbon_padding = 2131165349;
		carbon_paddingHalf = 2131165352;
		// This is the last assignment. Once it completes, all eight blank finals hold their values
		// and every later read sees them unchanged.
		carbon_translationButton = 2131165383;
	}
}
