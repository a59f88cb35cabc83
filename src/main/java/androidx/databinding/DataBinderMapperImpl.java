package androidx.databinding;

/** The mapper DataBindingUtil loads: it merges the app's mapper (and, through it, its dependencies). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app mapper is added here; the base adapters mapper comes in through the app
        // mapper's collectDependencies.
        addMapper(new com.dd.syxjsjpz.DataBinderMapperImpl());
    }
}
