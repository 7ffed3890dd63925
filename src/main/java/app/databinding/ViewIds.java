/*
 * Holds one flat table of public static final int constants and nothing else, with no methods, no
 * mutable state and no call order to respect. The values run upward one at a time from 2131361792
 * to 2131362524 and rise with the ASCII order of the names. So all-uppercase names come first,
 * digits and capitals sort below an underscore, and an underscore sorts below lowercase letters.
 * Declaration order follows the same sort except that root and rootContainer, and scrollable, sit
 * out of place while their values still keep it. Every initializer is a constant expression, so
 * Java copies each value into the code that reads it at compile time.
 */
package app.databinding;

/**
 * Declared final, so nothing can extend it. It declares no constructor, so Java supplies a public
 * no-argument one, and an instance adds nothing because every member is static. Reading one of
 * these constants never triggers initialization of this class, since constant variables are
 * inlined rather than fetched from the class at run time.
 */
public final class ViewIds {
  /**
   * ALT opens the run at 2131361792, and each following name takes the next integer. The ten
   * all-uppercase names come before every lowercase name because capital letters have lower ASCII
   * codes, so TOP_START ends at 2131361801 and the lowercase names begin at 2131361802.
   */
  public static final int ALT = 2131361792;
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  public static final int CTRL = 2131361795;
  public static final int FUNCTION = 2131361796;
  public static final int META = 2131361797;
  public static final int SHIFT = 2131361798;
  public static final int SYM = 2131361799;
  public static final int TOP_END = 2131361800;
  public static final int TOP_START = 2131361801;
  /**
   * accessibility_action_clickable_span sorts before every accessibility_custom_ name because 'a'
   * precedes 'c', which gives it 2131361802, one above TOP_START.
   */
  public static final int accessibility_action_clickable_span = 2131361802;
  /**
   * The thirty-two accessibility_custom_action_ names sort as text, not as numbers. _0 is
   * 2131361803 and _1 is 2131361804, then _10 to _19 fill 2131361805 to 2131361814, and _2 only
   * arrives at 2131361815. Adding an index n to _0 gives the right constant only for n of 0 or 1;
   * for n of 2 it lands on _10.
   */
  public static final int accessibility_custom_action_0 = 2131361803;
  public static final int accessibility_custom_action_1 = 2131361804;
  public static final int accessibility_custom_action_10 = 2131361805;
  public static final int accessibility_custom_action_11 = 2131361806;
  public static final int accessibility_custom_action_12 = 2131361807;
  public static final int accessibility_custom_action_13 = 2131361808;
  public static final int accessibility_custom_action_14 = 2131361809;
  public static final int accessibility_custom_action_15 = 2131361810;
  public static final int accessibility_custom_action_16 = 2131361811;
  public static final int accessibility_custom_action_17 = 2131361812;
  public static final int accessibility_custom_action_18 = 2131361813;
  public static final int accessibility_custom_action_19 = 2131361814;
  /**
   * _2 follows _19 because the character '2' sorts after '1'. The same rule puts _20 to _29 at
   * 2131361816 to 2131361825 and _3 at 2131361826.
   */
  public static final int accessibility_custom_action_2 = 2131361815;
  public static final int accessibility_custom_action_20 = 2131361816;
  public static final int accessibility_custom_action_21 = 2131361817;
  public static final int accessibility_custom_action_22 = 2131361818;
  public static final int accessibility_custom_action_23 = 2131361819;
  public static final int accessibility_custom_action_24 = 2131361820;
  public static final int accessibility_custom_action_25 = 2131361821;
  public static final int accessibility_custom_action_26 = 2131361822;
  public static final int accessibility_custom_action_27 = 2131361823;
  public static final int accessibility_custom_action_28 = 2131361824;
  public static final int accessibility_custom_action_29 = 2131361825;
  public static final int accessibility_custom_action_3 = 2131361826;
  /**
   * _30 and _31 take 2131361827 and 2131361828, and _4 through _9 close the group at 2131361829 to
   * 2131361834. The largest suffix therefore does not hold the largest value.
   */
  public static final int accessibility_custom_action_30 = 2131361827;
  public static final int accessibility_custom_action_31 = 2131361828;
  public static final int accessibility_custom_action_4 = 2131361829;
  public static final int accessibility_custom_action_5 = 2131361830;
  public static final int accessibility_custom_action_6 = 2131361831;
  public static final int accessibility_custom_action_7 = 2131361832;
  public static final int accessibility_custom_action_8 = 2131361833;
  public static final int accessibility_custom_action_9 = 2131361834;
  /**
   * account_ sorts after accessibility_ because its fourth letter, 'o', follows 'e'. Within the
   * pair, edit_text precedes text_input_layout since 'e' sorts before 't', giving 2131361835 and
   * 2131361836.
   */
  public static final int account_number_edit_text = 2131361835;
  public static final int account_number_text_input_layout = 2131361836;
  /**
   * action0 at 2131361837 sorts before action_bar because the digit '0' has a lower code than the
   * underscore. Under this ordering, any action followed by a digit lands ahead of every action_
   * name.
   */
  public static final int action0 = 2131361837;
  /**
   * A name that is an exact prefix of another sorts first. So action_bar holds 2131361838, and the
   * longer action_bar_ names follow it, ending with action_bar_title at 2131361844.
   */
  public static final int action_bar = 2131361838;
  public static final int action_bar_activity_content = 2131361839;
  public static final int action_bar_container = 2131361840;
  public static final int action_bar_root = 2131361841;
  public static final int action_bar_spinner = 2131361842;
  public static final int action_bar_subtitle = 2131361843;
  public static final int action_bar_title = 2131361844;
  /**
   * The action_X_to_Y names sort by their whole text, so names sharing a source part stay
   * together. Both action_brandsFragment_ names sit at 2131361845 and 2131361846, ahead of any
   * action_check name.
   */
  public static final int action_brandsFragment_to_brandSearchFragment = 2131361845;
  public static final int action_brandsFragment_to_modelsFragment = 2131361846;
  public static final int action_checkCommentFragment_to_checksFragment = 2131361847;
  public static final int action_checkDetailsFragment_to_checkCommentFragment = 2131361848;
  public static final int action_checkSearchFragment_to_nav_graph_check = 2131361849;
  public static final int action_checksFragment_to_checkSearchFragment = 2131361850;
  public static final int action_checksFragment_to_nav_graph_check = 2131361851;
  /**
   * action_close (2131361852) sorts after every action_check name because 'l' follows 'h'.
   * action_container comes next because 'o' follows 'l', and action_context_bar follows it because
   * 'e' sorts before 'x' one letter later.
   */
  public static final int action_close = 2131361852;
  public static final int action_container = 2131361853;
  public static final int action_context_bar = 2131361854;
  public static final int action_divider = 2131361855;
  public static final int action_exploreFragment_to_exploreDetailsFragment = 2131361856;
  public static final int action_exploreFragment_to_exploreSearchFragment = 2131361857;
  public static final int action_exploreSearchFragment_to_brandsFragment = 2131361858;
  public static final int action_exploreSearchFragment_to_exploreDetailsFragment = 2131361859;
  /**
   * Each value here is a compile-time constant, so these fields can serve as switch case labels.
   * Two labels with the same value in one switch do not compile, which is where giving two names
   * one value would surface first.
   */
  public static final int action_global_nav_graph = 2131361860;
  public static final int action_global_nav_graph_landing = 2131361861;
  public static final int action_homeFragment_to_brandsFragment = 2131361862;
  public static final int action_image = 2131361863;
  public static final int action_landingFragment_to_signInFragment = 2131361864;
  public static final int action_landingFragment_to_signUpFragment = 2131361865;
  /**
   * action_menu_divider and action_menu_presenter, at 2131361866 and 2131361867, fall between the
   * action_landingFragment_ and action_mode names purely by text order.
   */
  public static final int action_menu_divider = 2131361866;
  public static final int action_menu_presenter = 2131361867;
  public static final int action_mode_bar = 2131361868;
  public static final int action_mode_bar_stub = 2131361869;
  public static final int action_mode_close_button = 2131361870;
  public static final int action_modelsFragment_to_modelSearchFragment = 2131361871;
  public static final int action_modelsFragment_to_nav_graph_request = 2131361872;
  public static final int action_planDetailsFragment_to_planPurchasedFragment = 2131361873;
  public static final int action_plansFragment_to_planDetailsFragment = 2131361874;
  public static final int action_plansFragment_to_planPurchasedFragment = 2131361875;
  /**
   * The action_profileFragment_to_ names, 2131361876 to 2131361880, order by their target part:
   * checksFragment, editPasswordFragment, editProfileFragment, plansFragment, then
   * settingsFragment, since 'a' sorts before 'r' at the fifth letter of the two edit names.
   */
  public static final int action_profileFragment_to_checksFragment = 2131361876;
  public static final int action_profileFragment_to_editPasswordFragment = 2131361877;
  public static final int action_profileFragment_to_editProfileFragment = 2131361878;
  public static final int action_profileFragment_to_plansFragment = 2131361879;
  public static final int action_profileFragment_to_settingsFragment = 2131361880;
  public static final int action_requestCreateFragment_to_plansFragment = 2131361881;
  public static final int action_requestCreateFragment_to_requestGuideLineFragment = 2131361882;
  public static final int action_requestCreateFragment_to_requestSubmittedFragment = 2131361883;
  /**
   * action_requestDetailsFragment_ precedes the requestEdit and requestFragment names because 'D'
   * sorts below 'E' and 'F'. The action_requestsFragment_ pair at 2131361890 and 2131361891 comes
   * after requestSubmitted, because lowercase 's' sorts above every capital.
   */
  public static final int action_requestDetailsFragment_to_requestLogsFragment = 2131361884;
  public static final int action_requestEditFragment_to_requestGuideLineFragment = 2131361885;
  public static final int action_requestEditFragment_to_requestsFragment = 2131361886;
  public static final int action_requestFragment_to_requestCreateFragment = 2131361887;
  public static final int action_requestFragment_to_requestEditFragment = 2131361888;
  public static final int action_requestSubmittedFragment_to_requestsFragment = 2131361889;
  public static final int action_requestsFragment_to_nav_graph_request = 2131361890;
  public static final int action_requestsFragment_to_requestDetailsFragment = 2131361891;
  /**
   * action_save (2131361892) follows every action_request name since 's' follows 'r'. The
   * action_signInFragment_ names follow it because 'i' follows 'a'.
   */
  public static final int action_save = 2131361892;
  public static final int action_signInFragment_to_forgotPasswordFragment = 2131361893;
  public static final int action_signInFragment_to_signUpFragment = 2131361894;
  public static final int action_text = 2131361895;
  /**
   * actions at 2131361896 comes after action0 and every action_ name, because 's' has a higher
   * code than both '0' and '_'. It still precedes activity_chooser_view_content, since 'o' sorts
   * before 'v'.
   */
  public static final int actions = 2131361896;
  public static final int activity_chooser_view_content = 2131361897;
  /**
   * add, adjust_height and adjust_width take 2131361898 to 2131361900. add comes first because its
   * third letter 'd' sorts before 'j'.
   */
  public static final int add = 2131361898;
  public static final int adjust_height = 2131361899;
  public static final int adjust_width = 2131361900;
  /**
   * alertTitle (2131361901) precedes alignBounds because 'e' sorts before 'i'. A capital inside a
   * name only decides the order when two names match up to it, as with alignBounds before
   * alignMargins.
   */
  public static final int alertTitle = 2131361901;
  public static final int alignBounds = 2131361902;
  public static final int alignMargins = 2131361903;
  public static final int all = 2131361904;
  public static final int always = 2131361905;
  public static final int app_bar_layout = 2131361906;
  public static final int async = 2131361907;
  public static final int auth_web_view = 2131361908;
  public static final int auth_web_view_container = 2131361909;
  public static final int auth_web_view_progress_bar = 2131361910;
  public static final int auto = 2131361911;
  public static final int background = 2131361912;
  public static final int backgroundView = 2131361913;
  public static final int balanced = 2131361914;
  public static final int bar_determinate = 2131361915;
  public static final int bar_indeterminate = 2131361916;
  public static final int bar_query = 2131361917;
  public static final int barrier = 2131361918;
  public static final int baseline = 2131361919;
  public static final int beginning = 2131361920;
  public static final int billing_address_widget = 2131361921;
  public static final int blocking = 2131361922;
  public static final int borderless = 2131361923;
  public static final int bottom = 2131361924;
  public static final int bottom_nav_view = 2131361925;
  public static final int brandSearchFragment = 2131361926;
  public static final int brand_icon = 2131361927;
  public static final int brand_logo = 2131361928;
  public static final int brandsFragment = 2131361929;
  public static final int brightnessSaturationFade = 2131361930;
  public static final int browser_actions_header_text = 2131361931;
  public static final int browser_actions_menu_item_icon = 2131361932;
  public static final int browser_actions_menu_item_text = 2131361933;
  public static final int browser_actions_menu_items = 2131361934;
  public static final int browser_actions_menu_view = 2131361935;
  public static final int bsb_edit_text = 2131361936;
  public static final int bsb_text_input_layout = 2131361937;
  /**
   * buttonPanel takes 2131361938, ahead of button_1 at 2131361939, because the capital 'P' (code
   * 80) sorts below the underscore (code 95). button_1 to button_3 then follow in digit order.
   */
  public static final int buttonPanel = 2131361938;
  public static final int button_1 = 2131361939;
  public static final int button_2 = 2131361940;
  public static final int button_3 = 2131361941;
  public static final int ca_brand_zone = 2131361942;
  public static final int ca_challenge_zone = 2131361943;
  public static final int ca_information_zone = 2131361944;
  public static final int cancel_action = 2131361945;
  public static final int cancel_button = 2131361946;
  /**
   * The carbon_ names fill 2131361947 to 2131362021 in one unbroken run, ordered by the text after
   * the prefix with capitals below lowercase. So carbon_bottomBarContent precedes
   * carbon_bottomDivider and carbon_bottomIcon.
   */
  public static final int carbon_actionButton = 2131361947;
  public static final int carbon_autoCompleteLayoutRowText = 2131361948;
  public static final int carbon_autoCompleteResults = 2131361949;
  public static final int carbon_autoCompleteSearch = 2131361950;
  public static final int carbon_avatar = 2131361951;
  public static final int carbon_bottomBarContent = 2131361952;
  public static final int carbon_bottomDivider = 2131361953;
  public static final int carbon_bottomIcon = 2131361954;
  public static final int carbon_bottomSheetRecycler = 2131361955;
  public static final int carbon_bottomSheetTitle = 2131361956;
  public static final int carbon_bottomText = 2131361957;
  public static final int carbon_bottomTextMarker = 2131361958;
  public static final int carbon_bubble = 2131361959;
  public static final int carbon_buttonContainer = 2131361960;
  public static final int carbon_buttonNegative = 2131361961;
  public static final int carbon_buttonPositive = 2131361962;
  public static final int carbon_checkBox = 2131361963;
  public static final int carbon_chipClose = 2131361964;
  public static final int carbon_chipIcon = 2131361965;
  public static final int carbon_chipText = 2131361966;
  public static final int carbon_clear = 2131361967;
  public static final int carbon_copy = 2131361968;
  public static final int carbon_counter = 2131361969;
  public static final int carbon_coverImage = 2131361970;
  public static final int carbon_cut = 2131361971;
  public static final int carbon_date = 2131361972;
  public static final int carbon_dropDown = 2131361973;
  public static final int carbon_error = 2131361974;
  public static final int carbon_expansionPanelContent = 2131361975;
  public static final int carbon_expansionPanelHeader = 2131361976;
  public static final int carbon_fab = 2131361977;
  public static final int carbon_groupExpandedIndicator = 2131361978;
  public static final int carbon_groupText = 2131361979;
  public static final int carbon_input = 2131361980;
  public static final int carbon_inputLayoutContainer = 2131361981;
  public static final int carbon_itemCheckText = 2131361982;
  public static final int carbon_itemIcon = 2131361983;
  public static final int carbon_itemText = 2131361984;
  public static final int carbon_label = 2131361985;
  /**
   * carbon_marker, carbon_marker2 and carbon_marker3 take 2131361986, 2131361987 and 2131361988.
   * The bare prefix comes first, then the digits in order.
   */
  public static final int carbon_marker = 2131361986;
  public static final int carbon_marker2 = 2131361987;
  public static final int carbon_marker3 = 2131361988;
  public static final int carbon_mask = 2131361989;
  public static final int carbon_menuContainer = 2131361990;
  public static final int carbon_menuContent = 2131361991;
  public static final int carbon_messageText = 2131361992;
  public static final int carbon_paste = 2131361993;
  public static final int carbon_popupContainer = 2131361994;
  public static final int carbon_popupContent = 2131361995;
  public static final int carbon_progressDialogText = 2131361996;
  public static final int carbon_query = 2131361997;
  public static final int carbon_radioButton = 2131361998;
  public static final int carbon_rating = 2131361999;
  public static final int carbon_selectAll = 2131362000;
  public static final int carbon_showPassword = 2131362001;
  public static final int carbon_snackbarContent = 2131362002;
  public static final int carbon_subtext = 2131362003;
  public static final int carbon_tabText = 2131362004;
  /**
   * carbon_table precedes the longer carbon_table names as their prefix, and those order by the
   * capital after it (F, H, P, R, T). This gives 2131362005 to 2131362011, with
   * carbon_tableHeaderText between tableHeader and tablePageNumbers.
   */
  public static final int carbon_table = 2131362005;
  public static final int carbon_tableFooter = 2131362006;
  public static final int carbon_tableHeader = 2131362007;
  public static final int carbon_tableHeaderText = 2131362008;
  public static final int carbon_tablePageNumbers = 2131362009;
  public static final int carbon_tableRowNumber = 2131362010;
  public static final int carbon_tableToolbar = 2131362011;
  public static final int carbon_text = 2131362012;
  public static final int carbon_toolbarContent = 2131362013;
  public static final int carbon_toolbarIcon = 2131362014;
  public static final int carbon_toolbarTitle = 2131362015;
  public static final int carbon_tooltip = 2131362016;
  public static final int carbon_topDivider = 2131362017;
  public static final int carbon_voiceInput = 2131362018;
  public static final int carbon_window = 2131362019;
  public static final int carbon_windowContent = 2131362020;
  public static final int carbon_windowTitle = 2131362021;
  public static final int card_icon = 2131362022;
  public static final int card_multiline_widget = 2131362023;
  public static final int card_number_edit_text = 2131362024;
  public static final int card_number_text_input_layout = 2131362025;
  /**
   * center, centerCrop, center_horizontal and center_vertical take 2131362026 to 2131362029. The
   * bare prefix comes first, then the capital-C name, then the two underscore names.
   */
  public static final int center = 2131362026;
  public static final int centerCrop = 2131362027;
  public static final int center_horizontal = 2131362028;
  public static final int center_vertical = 2131362029;
  public static final int chains = 2131362030;
  public static final int checkCommentFragment = 2131362031;
  public static final int checkDetailsFragment = 2131362032;
  public static final int checkSearchFragment = 2131362033;
  public static final int check_icon = 2131362034;
  public static final int checkbox = 2131362035;
  public static final int checked = 2131362036;
  public static final int checksFragment = 2131362037;
  /**
   * chip, then chip1 to chip3, then chip_group. Digits sort below the underscore, so chip_group at
   * 2131362042 follows chip3 at 2131362041.
   */
  public static final int chip = 2131362038;
  public static final int chip1 = 2131362039;
  public static final int chip2 = 2131362040;
  public static final int chip3 = 2131362041;
  public static final int chip_group = 2131362042;
  public static final int chronometer = 2131362043;
  public static final int circular_determinate = 2131362044;
  public static final int circular_indeterminate = 2131362045;
  public static final int clear = 2131362046;
  public static final int clear_text = 2131362047;
  public static final int clip_horizontal = 2131362048;
  public static final int clip_vertical = 2131362049;
  public static final int collapseActionView = 2131362050;
  public static final int collapsing_toolbar_layout = 2131362051;
  public static final int column = 2131362052;
  public static final int column_reverse = 2131362053;
  public static final int confirm_button = 2131362054;
  /**
   * contactUs (2131362055) precedes container (2131362056) because at the sixth letter 'c' sorts
   * before 'i'. container then precedes content, since 'a' sorts before 'e'.
   */
  public static final int contactUs = 2131362055;
  /**
   * If a value in this table changes, classes compiled against the old value keep the old number
   * until they are recompiled, because the constant was copied into them rather than read from
   * this class.
   */
  public static final int container = 2131362056;
  public static final int content = 2131362057;
  public static final int contentPanel = 2131362058;
  public static final int continuous = 2131362059;
  public static final int coordinator = 2131362060;
  public static final int country_autocomplete = 2131362061;
  public static final int country_autocomplete_aaw = 2131362062;
  public static final int country_text_input_layout = 2131362063;
  /**
   * custom, customPanel and cut take 2131362064 to 2131362066. The capital-P name sits between the
   * bare prefix and the name that already differs at its third letter.
   */
  public static final int custom = 2131362064;
  public static final int customPanel = 2131362065;
  public static final int cut = 2131362066;
  public static final int cvc_edit_text = 2131362067;
  public static final int cvc_text_input_layout = 2131362068;
  public static final int czv_entry_view = 2131362069;
  public static final int czv_header = 2131362070;
  public static final int czv_info = 2131362071;
  public static final int czv_resend_button = 2131362072;
  public static final int czv_submit_button = 2131362073;
  public static final int czv_whitelist_no_button = 2131362074;
  public static final int czv_whitelist_radio_group = 2131362075;
  public static final int czv_whitelist_yes_button = 2131362076;
  public static final int czv_whitelisting_label = 2131362077;
  public static final int dark = 2131362078;
  public static final int dataBinding = 2131362079;
  public static final int date_picker_actions = 2131362080;
  public static final int decor_content_parent = 2131362081;
  public static final int default_activity_button = 2131362082;
  public static final int description = 2131362083;
  public static final int design_bottom_sheet = 2131362084;
  public static final int design_menu_item_action_area = 2131362085;
  public static final int design_menu_item_action_area_stub = 2131362086;
  public static final int design_menu_item_text = 2131362087;
  public static final int design_navigation_view = 2131362088;
  public static final int details = 2131362089;
  public static final int dialog_button = 2131362090;
  public static final int dimensions = 2131362091;
  public static final int direct = 2131362092;
  public static final int disableHome = 2131362093;
  public static final int discrete = 2131362094;
  public static final int dismissContainer = 2131362095;
  public static final int drawer_layout = 2131362096;
  public static final int dropdown_menu = 2131362097;
  public static final int editPasswordFragment = 2131362098;
  public static final int editProfileFragment = 2131362099;
  public static final int edit_query = 2131362100;
  public static final int editable = 2131362101;
  public static final int email_edit_text = 2131362102;
  public static final int email_text_input_layout = 2131362103;
  public static final int end = 2131362104;
  public static final int end_padder = 2131362105;
  public static final int enterAlways = 2131362106;
  public static final int enterAlwaysCollapsed = 2131362107;
  /**
   * The et_ names, 2131362108 to 2131362118, order by their suffix. et_address_line_one_aaw
   * precedes et_address_line_two_aaw since 'o' sorts before 't', and et_postal_code precedes
   * et_postal_code_aaw as its prefix.
   */
  public static final int et_address_line_one_aaw = 2131362108;
  public static final int et_address_line_two_aaw = 2131362109;
  public static final int et_card_number = 2131362110;
  public static final int et_city_aaw = 2131362111;
  public static final int et_cvc = 2131362112;
  public static final int et_expiry = 2131362113;
  public static final int et_name_aaw = 2131362114;
  public static final int et_phone_number_aaw = 2131362115;
  public static final int et_postal_code = 2131362116;
  public static final int et_postal_code_aaw = 2131362117;
  public static final int et_state_aaw = 2131362118;
  public static final int exitUntilCollapsed = 2131362119;
  public static final int expand_activities_button = 2131362120;
  public static final int expand_arrow = 2131362121;
  public static final int expand_container = 2131362122;
  public static final int expand_label = 2131362123;
  public static final int expand_text = 2131362124;
  public static final int expanded_menu = 2131362125;
  public static final int expiry_date_edit_text = 2131362126;
  public static final int expiry_date_text_input_layout = 2131362127;
  public static final int exploreDetailsFragment = 2131362128;
  public static final int exploreFragment = 2131362129;
  public static final int exploreSearchFragment = 2131362130;
  public static final int facebook = 2131362131;
  public static final int fade = 2131362132;
  /**
   * fill, fill_horizontal, fill_vertical and filled take 2131362133 to 2131362136. filled comes
   * last because the underscore sorts below lowercase 'e'.
   */
  public static final int fill = 2131362133;
  public static final int fill_horizontal = 2131362134;
  public static final int fill_vertical = 2131362135;
  public static final int filled = 2131362136;
  /**
   * fit, fitCenter, fitToContents and fitXY (2131362137 to 2131362140) order by the capital after
   * the shared prefix: C, T, then X.
   */
  public static final int fit = 2131362137;
  public static final int fitCenter = 2131362138;
  public static final int fitToContents = 2131362139;
  public static final int fitXY = 2131362140;
  public static final int fixed = 2131362141;
  public static final int flex_end = 2131362142;
  public static final int flex_start = 2131362143;
  public static final int floating = 2131362144;
  public static final int fly = 2131362145;
  public static final int forever = 2131362146;
  public static final int forgotPasswordFragment = 2131362147;
  public static final int fpx_list = 2131362148;
  public static final int fragment_container_view_tag = 2131362149;
  public static final int frame = 2131362150;
  public static final int frame_layout = 2131362151;
  public static final int ghost_view = 2131362152;
  public static final int ghost_view_holder = 2131362153;
  public static final int gone = 2131362154;
  public static final int group_divider = 2131362155;
  public static final int groups = 2131362156;
  public static final int guideline_1 = 2131362157;
  public static final int hideable = 2131362158;
  public static final int hint = 2131362159;
  /**
   * home, homeAsUp, homeFragment and homepage run 2131362160 to 2131362163. homepage is last
   * because lowercase 'p' sorts above every capital.
   */
  public static final int home = 2131362160;
  public static final int homeAsUp = 2131362161;
  public static final int homeFragment = 2131362162;
  public static final int homepage = 2131362163;
  public static final int horizontal = 2131362164;
  public static final int icon = 2131362165;
  public static final int icon_group = 2131362166;
  public static final int icon_only = 2131362167;
  public static final int ifContentScrolls = 2131362168;
  public static final int ifNotEmpty = 2131362169;

  /**
   * ifContentScrolls, ifNotEmpty and ifRoom keep capital-letter order C, N, R, at 2131362168 to
   * 2131362170.
   */
  public static final int ifRoom = 2131362170;

  public static final int image = 2131362171;

  public static final int image_back = 2131362172;

  public static final int image_doctor = 2131362173;

  public static final int image_end = 2131362174;

  public static final int image_front = 2131362175;

  /**
   * imagesPager (2131362176) comes after every image_ name rather than before them, since the
   * underscore sorts below lowercase 's'.
   */
  public static final int imagesPager = 2131362176;

  public static final int info = 2131362177;

  public static final int instagram = 2131362178;

  public static final int invisible = 2131362179;

  public static final int issuer_image = 2131362180;

  public static final int italic = 2131362181;

  public static final int item_touch_helper_previous_elevation = 2131362182;

  /**
   * label (2131362183) precedes labeled (2131362184) as its prefix. landingFragment follows both
   * because its third letter 'n' sorts after 'b'.
   */
  public static final int label = 2131362183;

  public static final int labeled = 2131362184;

  public static final int landingFragment = 2131362185;

  public static final int largeLabel = 2131362186;

  public static final int layout_custom_title = 2131362187;

  public static final int layout_name = 2131362188;

  public static final int layout_ongoing_buttons = 2131362189;

  public static final int layout_overlay = 2131362190;

  public static final int layout_result = 2131362191;

  public static final int layout_search_title = 2131362192;

  public static final int layout_summary = 2131362193;

  public static final int layout_terminate = 2131362194;

  public static final int left = 2131362195;

  public static final int light = 2131362196;

  /**
   * line1 and line3 take the consecutive values 2131362197 and 2131362198. Values follow the
   * sorted position of the names present, not the digits inside them.
   */
  public static final int line1 = 2131362197;

  public static final int line3 = 2131362198;

  /**
   * listMode (2131362199) precedes list_brands because the capital 'M' sorts below the underscore,
   * so the list_ group starts one value later, at 2131362200.
   */
  public static final int listMode = 2131362199;

  public static final int list_brands = 2131362200;

  public static final int list_images = 2131362201;

  public static final int list_item = 2131362202;

  public static final int list_listings = 2131362203;

  public static final int list_requests = 2131362204;

  public static final int literal = 2131362205;

  public static final int loading_mask = 2131362206;

  public static final int mandate_acceptance_text_view = 2131362207;

  public static final int masked = 2131362208;

  public static final int masked_card_item = 2131362209;

  /**
   * The md_ names run from 2131362210 to 2131362228. md_text_message and md_text_title come before
   * md_title because 'e' sorts before 'i', and md_title precedes md_title_layout as its prefix.
   */
  public static final int md_button_layout = 2131362210;

  public static final int md_button_negative = 2131362211;

  public static final int md_button_neutral = 2131362212;

  public static final int md_button_positive = 2131362213;

  public static final int md_checkbox_prompt = 2131362214;

  public static final int md_content_layout = 2131362215;

  public static final int md_control = 2131362216;

  public static final int md_grid_icon = 2131362217;

  public static final int md_grid_title = 2131362218;

  public static final int md_icon_title = 2131362219;

  public static final int md_recyclerview_content = 2131362220;

  public static final int md_root = 2131362221;

  public static final int md_root_bottom_sheet = 2131362222;

  public static final int md_scrollview_content = 2131362223;

  public static final int md_scrollview_frame_content = 2131362224;

  public static final int md_text_message = 2131362225;

  public static final int md_text_title = 2131362226;

  public static final int md_title = 2131362227;

  public static final int md_title_layout = 2131362228;

  public static final int media_actions = 2131362229;

  public static final int message = 2131362230;

  public static final int middle = 2131362231;

  public static final int mini = 2131362232;

  public static final int modelSearchFragment = 2131362233;

  public static final int modelsFragment = 2131362234;

  /**
   * month_grid to month_title take 2131362235 to 2131362240. The month_navigation_ names sit
   * between them because 'n' falls between 'g' and 't'.
   */
  public static final int month_grid = 2131362235;

  public static final int month_navigation_bar = 2131362236;

  public static final int month_navigation_fragment_toggle = 2131362237;

  public static final int month_navigation_next = 2131362238;

  public static final int month_navigation_previous = 2131362239;

  public static final int month_title = 2131362240;

  /**
   * The mtrl_ names span 2131362241 to 2131362260. The calendar_, card_, child_, internal_ and
   * picker_ groups come in that text order, since "cal" sorts before "car" and "car" before "chi".
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362241;

  public static final int mtrl_calendar_days_of_week = 2131362242;

  public static final int mtrl_calendar_frame = 2131362243;

  public static final int mtrl_calendar_main_pane = 2131362244;

  public static final int mtrl_calendar_months = 2131362245;

  public static final int mtrl_calendar_selection_frame = 2131362246;

  public static final int mtrl_calendar_text_input_frame = 2131362247;

  public static final int mtrl_calendar_year_selector_frame = 2131362248;

  public static final int mtrl_card_checked_layer_id = 2131362249;

  public static final int mtrl_child_content_container = 2131362250;

  public static final int mtrl_internal_children_alpha_tag = 2131362251;

  public static final int mtrl_picker_fullscreen = 2131362252;

  public static final int mtrl_picker_header = 2131362253;

  public static final int mtrl_picker_header_selection_text = 2131362254;

  public static final int mtrl_picker_header_title_and_selection = 2131362255;

  public static final int mtrl_picker_header_toggle = 2131362256;

  public static final int mtrl_picker_text_input_date = 2131362257;

  public static final int mtrl_picker_text_input_range_end = 2131362258;

  public static final int mtrl_picker_text_input_range_start = 2131362259;

  public static final int mtrl_picker_title_text = 2131362260;

  /**
   * multiSelect (2131362261) precedes multiply because capital 'S' sorts below lowercase 'p', even
   * though a case-blind ordering would put multiply first.
   */
  public static final int multiSelect = 2131362261;

  public static final int multiply = 2131362262;

  public static final int name = 2131362263;

  public static final int name_edit_text = 2131362264;

  public static final int name_text_input_layout = 2131362265;

  public static final int nav_controller_view_tag = 2131362266;

  /**
   * nav_graph precedes nav_graph_check, nav_graph_landing and nav_graph_request (2131362267 to
   * 2131362270). navigation_header_container follows every nav_ name because '_' sorts below 'i'.
   */
  public static final int nav_graph = 2131362267;

  public static final int nav_graph_check = 2131362268;

  public static final int nav_graph_landing = 2131362269;

  public static final int nav_graph_request = 2131362270;

  public static final int nav_host_fragment = 2131362271;

  public static final int nav_host_fragment_container = 2131362272;

  public static final int navigation_header_container = 2131362273;

  public static final int never = 2131362274;

  /**
   * noScroll, none and normal take 2131362275 to 2131362277. The capital 'S' in noScroll sorts
   * below the lowercase 'n' of none.
   */
  public static final int noScroll = 2131362275;

  public static final int none = 2131362276;

  public static final int normal = 2131362277;

  public static final int notification_background = 2131362278;

  public static final int notification_main_column = 2131362279;

  public static final int notification_main_column_container = 2131362280;

  public static final int nowrap = 2131362281;

  public static final int off = 2131362282;

  public static final int on = 2131362283;

  /**
   * onAttachStateChangeListener and onDateChanged follow on (2131362283) as longer names sharing
   * its prefix, and order between themselves by A before D.
   */
  public static final int onAttachStateChangeListener = 2131362284;

  public static final int onDateChanged = 2131362285;

  /**
   * The os_bgimage_notif_ names run 2131362286 to 2131362290. The three bgimage forms stay
   * together because they share the whole longer prefix, and _body and _title follow.
   */
  public static final int os_bgimage_notif_bgimage = 2131362286;

  public static final int os_bgimage_notif_bgimage_align_layout = 2131362287;

  public static final int os_bgimage_notif_bgimage_right_aligned = 2131362288;

  public static final int os_bgimage_notif_body = 2131362289;

  public static final int os_bgimage_notif_title = 2131362290;

  public static final int outline = 2131362291;

  public static final int over = 2131362292;

  public static final int packed = 2131362293;

  public static final int parallax = 2131362294;

  /**
   * parent, parentPanel and parent_matrix take 2131362295 to 2131362297. The capital-P name falls
   * between the prefix and the underscore name.
   */
  public static final int parent = 2131362295;

  public static final int parentPanel = 2131362296;

  public static final int parent_matrix = 2131362297;

  public static final int paris_tag_view_style = 2131362298;

  public static final int password_toggle = 2131362299;

  public static final int payment_system_image = 2131362300;

  public static final int peekHeight = 2131362301;

  public static final int percent = 2131362302;

  public static final int persistent = 2131362303;

  public static final int pin = 2131362304;

  public static final int planDetailsFragment = 2131362305;

  public static final int planPurchasedFragment = 2131362306;

  public static final int plansFragment = 2131362307;

  public static final int pop = 2131362308;

  public static final int postal_code_edit_text = 2131362309;

  public static final int postal_code_text_input_layout = 2131362310;

  public static final int price = 2131362311;

  public static final int primary_video_view = 2131362312;

  public static final int profileFragment = 2131362313;

  /**
   * progressWidth (2131362314) precedes progress_bar, progress_circular and progress_horizontal,
   * because the capital 'W' sorts below the underscore.
   */
  public static final int progressWidth = 2131362314;

  public static final int progress_bar = 2131362315;

  public static final int progress_circular = 2131362316;

  public static final int progress_horizontal = 2131362317;

  public static final int radio = 2131362318;

  public static final int reconnecting_progress_bar = 2131362319;

  public static final int recycler = 2131362320;

  public static final int relative_layout_container = 2131362321;

  public static final int requestCreateFragment = 2131362322;

  public static final int requestDetailsFragment = 2131362323;

  public static final int requestEditFragment = 2131362324;

  public static final int requestFragment = 2131362325;

  public static final int requestGuidelineFragment = 2131362326;

  public static final int requestLogsFragment = 2131362327;

  public static final int requestSubmittedFragment = 2131362328;

  public static final int requestsFragment = 2131362329;

  public static final int right = 2131362330;

  public static final int right_icon = 2131362331;

  public static final int right_side = 2131362332;

  /**
   * rootContainer is declared before root but holds the larger value, 2131362334 against
   * 2131362333. root is a prefix of rootContainer and so sorts first, which means the values keep
   * name order even where the declarations do not.
   */
  public static final int rootContainer = 2131362334;

  /**
   * Swapping these two declarations would change nothing at run time, since each value comes only
   * from its own initializer and never from its position in the file.
   */
  public static final int root = 2131362333;

  public static final int rounded = 2131362335;

  public static final int row = 2131362336;

  public static final int row_index_key = 2131362337;

  public static final int row_reverse = 2131362338;

  public static final int save_non_transition_alpha = 2131362339;

  public static final int save_overlay_view = 2131362340;

  public static final int scale = 2131362341;

  /**
   * scrollable is declared ahead of screen but holds 2131362348, right after scroll_view at
   * 2131362347. Under ASCII order, screen, scroll, the two scrollIndicator names, scrollView and
   * scroll_view all sort before it, since capitals and '_' precede lowercase 'a' and "scre"
   * precedes "scro".
   */
  public static final int scrollable = 2131362348;

  /**
   * screen therefore holds 2131362342, six below scrollable, although it is declared right after
   * it.
   */
  public static final int screen = 2131362342;

  public static final int scroll = 2131362343;

  public static final int scrollIndicatorDown = 2131362344;

  public static final int scrollIndicatorUp = 2131362345;

  public static final int scrollView = 2131362346;

  public static final int scroll_view = 2131362347;

  /**
   * The search_ names run from search_badge at 2131362349 to search_voice_btn at 2131362358 in
   * plain text order.
   */
  public static final int search_badge = 2131362349;

  public static final int search_bar = 2131362350;

  public static final int search_button = 2131362351;

  public static final int search_close_btn = 2131362352;

  public static final int search_edit_frame = 2131362353;

  public static final int search_go_btn = 2131362354;

  public static final int search_mag_icon = 2131362355;

  public static final int search_plate = 2131362356;

  public static final int search_src_text = 2131362357;

  public static final int search_voice_btn = 2131362358;

  public static final int second_row_layout = 2131362359;

  public static final int select_dialog_listview = 2131362360;

  public static final int select_group = 2131362361;

  public static final int select_shipping_method_widget = 2131362362;

  /**
   * selected precedes selected_icon as its prefix (2131362363 and 2131362364). settingsFragment
   * follows because its third letter 't' sorts after 'l'.
   */
  public static final int selected = 2131362363;

  public static final int selected_icon = 2131362364;

  public static final int settingsFragment = 2131362365;

  public static final int shipping_flow_viewpager = 2131362366;

  public static final int shipping_info_widget = 2131362367;

  public static final int shipping_methods = 2131362368;

  public static final int shortcut = 2131362369;

  public static final int showCustom = 2131362370;

  public static final int showHome = 2131362371;

  public static final int showPassword = 2131362372;

  public static final int showTitle = 2131362373;

  public static final int signInFragment = 2131362374;

  public static final int signUpFragment = 2131362375;

  public static final int singleSelect = 2131362376;

  public static final int skipCollapsed = 2131362377;

  public static final int slide = 2131362378;

  public static final int smallLabel = 2131362379;

  public static final int snackbar_action = 2131362380;

  public static final int snackbar_text = 2131362381;

  public static final int snap = 2131362382;

  public static final int snapMargins = 2131362383;

  /**
   * space_around, space_between and space_evenly come before spacer (2131362387) because the
   * underscore sorts below lowercase 'r'.
   */
  public static final int space_around = 2131362384;

  public static final int space_between = 2131362385;

  public static final int space_evenly = 2131362386;

  public static final int spacer = 2131362387;

  public static final int split_action_bar = 2131362388;

  public static final int spread = 2131362389;

  public static final int spread_inside = 2131362390;

  public static final int src_atop = 2131362391;

  public static final int src_in = 2131362392;

  public static final int src_over = 2131362393;

  public static final int standard = 2131362394;

  public static final int start = 2131362395;

  public static final int status = 2131362396;

  public static final int status_bar_latest_event_content = 2131362397;

  public static final int stretch = 2131362398;

  public static final int stripe_3ds2_default_challenge_zone_select_view_id = 2131362399;

  public static final int stripe_add_payment_method_footer = 2131362400;

  public static final int stripe_add_payment_method_form = 2131362401;

  public static final int stripe_default_reader_id = 2131362402;

  public static final int stripe_payment_methods_add_card = 2131362403;

  public static final int stripe_payment_methods_add_fpx = 2131362404;

  public static final int submenuarrow = 2131362405;

  public static final int submit_area = 2131362406;

  public static final int tabMode = 2131362407;

  /**
   * The tag_ names run 2131362408 to 2131362415. The four tag_accessibility_ names come first in
   * the order actions, clickable_spans, heading, pane_title, followed by
   * tag_screen_reader_focusable and the rest.
   */
  public static final int tag_accessibility_actions = 2131362408;

  public static final int tag_accessibility_clickable_spans = 2131362409;

  public static final int tag_accessibility_heading = 2131362410;

  public static final int tag_accessibility_pane_title = 2131362411;

  public static final int tag_screen_reader_focusable = 2131362412;

  public static final int tag_transition_group = 2131362413;

  public static final int tag_unhandled_key_event_manager = 2131362414;

  public static final int tag_unhandled_key_listeners = 2131362415;

  public static final int test_checkbox_android_button_tint = 2131362416;

  public static final int test_checkbox_app_button_tint = 2131362417;

  /**
   * text (2131362418) comes first, then text2, then the capital names textEnd to textWatcher, then
   * text_1. Digits sort below capitals and capitals below '_', so text_1 only arrives at
   * 2131362425.
   */
  public static final int text = 2131362418;

  public static final int text2 = 2131362419;

  public static final int textEnd = 2131362420;

  public static final int textSpacerNoButtons = 2131362421;

  public static final int textSpacerNoTitle = 2131362422;

  public static final int textStart = 2131362423;

  public static final int textWatcher = 2131362424;

  public static final int text_1 = 2131362425;

  public static final int text_2 = 2131362426;

  public static final int text_call_status = 2131362427;

  public static final int text_cancel = 2131362428;

  public static final int text_code = 2131362429;

  public static final int text_current = 2131362430;

  public static final int text_custom_title = 2131362431;

  public static final int text_email = 2131362432;

  public static final int text_end = 2131362433;

  public static final int text_entry = 2131362434;

  public static final int text_input_card_number = 2131362435;

  public static final int text_input_cvc = 2131362436;

  public static final int text_input_end_icon = 2131362437;

  public static final int text_input_expiry_date = 2131362438;

  public static final int text_input_start_icon = 2131362439;

  public static final int text_name = 2131362440;

  public static final int text_new = 2131362441;

  public static final int text_password = 2131362442;

  public static final int text_referral = 2131362443;

  public static final int text_remarks = 2131362444;

  public static final int text_repeat = 2131362445;

  public static final int text_result = 2131362446;

  public static final int text_search = 2131362447;

  public static final int text_summary = 2131362448;

  public static final int text_title = 2131362449;

  public static final int text_version = 2131362450;

  /**
   * textinput_counter (2131362451) follows text_version because, after the shared "text", the
   * underscore sorts below lowercase 'i'. The textinput_ names then run to 2131362456.
   */
  public static final int textinput_counter = 2131362451;

  public static final int textinput_error = 2131362452;

  public static final int textinput_helper_text = 2131362453;

  public static final int textinput_placeholder = 2131362454;

  public static final int textinput_prefix_text = 2131362455;

  public static final int textinput_suffix_text = 2131362456;

  public static final int thumbnail_video_view = 2131362457;

  public static final int time = 2131362458;

  /**
   * title, titleDividerNoCustom and title_template take 2131362459 to 2131362461, in the order
   * bare prefix, capital, underscore.
   */
  public static final int title = 2131362459;

  public static final int titleDividerNoCustom = 2131362460;

  public static final int title_template = 2131362461;

  /**
   * The tl_ names, 2131362462 to 2131362472, line up one for one with the et_ names in sorted
   * position, so each pair differs by 354 (et_cvc 2131362112, tl_cvc 2131362466). That gap holds
   * only while no name sorts between the two groups, so deriving one constant from the other
   * breaks as soon as one is added.
   */
  public static final int tl_address_line1_aaw = 2131362462;

  public static final int tl_address_line2_aaw = 2131362463;

  public static final int tl_card_number = 2131362464;

  public static final int tl_city_aaw = 2131362465;

  public static final int tl_cvc = 2131362466;

  public static final int tl_expiry = 2131362467;

  public static final int tl_name_aaw = 2131362468;

  public static final int tl_phone_number_aaw = 2131362469;

  public static final int tl_postal_code = 2131362470;

  public static final int tl_postal_code_aaw = 2131362471;

  public static final int tl_state_aaw = 2131362472;

  public static final int toolbar = 2131362473;

  public static final int top = 2131362474;

  public static final int topPanel = 2131362475;

  public static final int touch_outside = 2131362476;

  public static final int track_name_text_view = 2131362477;

  /**
   * transitionImageContainer and transitionImageView (2131362478, 2131362479) precede
   * transition_current_scene (2131362480) because capital 'I' sorts below '_'.
   */
  public static final int transitionImageContainer = 2131362478;

  public static final int transitionImageView = 2131362479;

  public static final int transition_current_scene = 2131362480;

  public static final int transition_layout_save = 2131362481;

  public static final int transition_position = 2131362482;

  public static final int transition_scene_layoutid_cache = 2131362483;

  public static final int transition_transform = 2131362484;

  public static final int unchecked = 2131362485;

  public static final int uniform = 2131362486;

  public static final int unlabeled = 2131362487;

  /**
   * up (2131362488) precedes upper as its prefix, and useLogo follows because its second letter
   * 's' sorts after 'p'.
   */
  public static final int up = 2131362488;

  public static final int upper = 2131362489;

  public static final int useLogo = 2131362490;

  public static final int vertical = 2131362491;

  public static final int video_status_textview = 2131362492;

  public static final int video_texture_view = 2131362493;

  public static final int view_offset_helper = 2131362494;

  public static final int view_stub = 2131362495;

  /**
   * visible (2131362496) precedes visible_removing_fragment_view_tag as its prefix, and voiceInput
   * follows both since 'o' sorts after 'i'.
   */
  public static final int visible = 2131362496;

  public static final int visible_removing_fragment_view_tag = 2131362497;

  public static final int voiceInput = 2131362498;

  public static final int web_view = 2131362499;

  public static final int whenInvalid = 2131362500;

  public static final int why_arrow = 2131362501;

  public static final int why_container = 2131362502;

  public static final int why_label = 2131362503;

  public static final int why_text = 2131362504;

  public static final int wide = 2131362505;

  public static final int withText = 2131362506;

  public static final int withinBounds = 2131362507;

  /**
   * wrap, wrap_content and wrap_reverse take 2131362508 to 2131362510. None of these values is
   * zero or negative, so a 0 default in calling code differs from every constant here.
   */
  public static final int wrap = 2131362508;

  public static final int wrap_content = 2131362509;

  public static final int wrap_reverse = 2131362510;

  public static final int zero_corner_chip = 2131362511;

  /**
   * The zxing_ names close the table from 2131362512 to 2131362524. zxing_prewiew_size_ready sorts
   * after zxing_preview_failed because, at the fourth letter after the prefix, 'w' follows 'v'.
   */
  public static final int zxing_back_button = 2131362512;

  public static final int zxing_barcode_scanner = 2131362513;

  public static final int zxing_barcode_surface = 2131362514;

  public static final int zxing_camera_closed = 2131362515;

  public static final int zxing_camera_error = 2131362516;

  public static final int zxing_decode = 2131362517;

  public static final int zxing_decode_failed = 2131362518;

  public static final int zxing_decode_succeeded = 2131362519;

  public static final int zxing_possible_result_points = 2131362520;

  public static final int zxing_preview_failed = 2131362521;

  public static final int zxing_prewiew_size_ready = 2131362522;

  public static final int zxing_status_view = 2131362523;

  /**
   * zxing_viewfinder_view holds the largest value, 2131362524, which is 16121123 below
   * Integer.MAX_VALUE (2147483647). Continuing the one-step sequence past it would still fit in an
   * int for that many further names.
   */
  public static final int zxing_viewfinder_view = 2131362524;
}
