// Stand-in for the mapper the data binding build generates for the app: merges in the app's
// com.bravador.videodub.DataBinderMapperImpl (and, through it, the library's mapper).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravador.videodub.DataBinderMapperImpl());
    }
}
