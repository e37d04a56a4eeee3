package androidx.databinding;

/**
 * Stands for the class a data binding build generates as androidx.databinding.DataBinderMapperImpl
 * (this build runs no data binding compiler): the merged mapper DataBindingUtil looks up by that
 * name. It adds the app's mapper, unnamed.AppDataBinderMapper, which brings in the mappers it
 * depends on (its BaseAdaptersDataBinderMapper and the SDK's com.ixvobex.messenger.sdk.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.AppDataBinderMapper());
    }
}
