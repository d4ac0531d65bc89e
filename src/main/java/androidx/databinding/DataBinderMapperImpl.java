package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding compiler writes it: DataBindingUtil looks it up
 * by this name and reaches the app's layouts through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.elnelio.android.DataBinderMapperImpl());
    }
}
