// Stands for the class the data binding compiler generates at build time: the app's mapper merged
// with those of its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meltalin.link.DataBinderMapperImpl());
    }
}
