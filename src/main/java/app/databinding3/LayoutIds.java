package app.databinding3;

/**
 * Ids of the Carbon library's row layouts, read by CarbonDataBinderMapper. The Carbon AAR that holds these
 * layouts is not served here (its widgets and bindings are stand-ins), so none of them exists: each id is 0,
 * "no resource", and the mapper claims no layout.
 */
public final class LayoutIds {
    public static final int carbon_bottomsheet_cell = 0;
    public static final int carbon_bottomsheet_row = 0;
    public static final int carbon_floatingactionmenu_left = 0;
    public static final int carbon_floatingactionmenu_right = 0;
    public static final int carbon_navigation_row = 0;
    public static final int carbon_row_avatartext = 0;
    public static final int carbon_row_avatartextratingsubtextdate = 0;
    public static final int carbon_row_avatartextsubtext2date = 0;
    public static final int carbon_row_avatartextsubtextdate = 0;
    public static final int carbon_row_dialog_checkboxtext = 0;
    public static final int carbon_row_dialog_radiotext = 0;
    public static final int carbon_row_header = 0;
    public static final int carbon_row_iconcheckbox = 0;
    public static final int carbon_row_icondropdown = 0;
    public static final int carbon_row_iconedittext = 0;
    public static final int carbon_row_iconpassword = 0;
    public static final int carbon_row_iconsearch = 0;
    public static final int carbon_row_icontext = 0;
    public static final int carbon_row_imagetextsubtextdate = 0;
    public static final int carbon_row_paddedheader = 0;
    public static final int carbon_row_text = 0;
}
