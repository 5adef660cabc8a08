package androidx.databinding;

/** What the data-binding compiler generates per app: DataBindingUtil's mapper, merging the app's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bit.mintheinkha.DataBinderMapperImpl());
    }
}
