/*
 * Gathers seven layout resource ids under one class in this package, each constant holding the
 * same value as its R.layout entry, so callers can name these layouts without importing R.
 */
package app.util;

/** Layout ids of this module's bindings, read by GeneratedDataBinderMapper. */
public final class LayoutIds {
    public static final int item_brand = R.layout.item_brand;
    public static final int item_brand_section_header = R.layout.item_brand_section_header;
    public static final int item_model = R.layout.item_model;
    public static final int item_model_section_header = R.layout.item_model_section_header;
    public static final int item_service_level = R.layout.item_service_level;
    public static final int layout_dialog = R.layout.layout_dialog;
    public static final int variables = R.layout.variables;
}
