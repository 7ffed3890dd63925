package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (normally made by the data-binding compiler): joins the app's mappers,
 * which bring in the library mappers they list.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
        addMapper(new app.util.GeneratedDataBinderMapper());
        addMapper(new app.databinding3.CarbonDataBinderMapper());
    }
}
