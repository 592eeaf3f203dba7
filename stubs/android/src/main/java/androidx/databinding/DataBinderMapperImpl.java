// Stands for the class the data binding compiler generates at build time: the app's mapper merged
// with those of its dependencies. Like the generated class does for feature modules, it loads the
// app's mapper (com.meltalin.link.DataBinderMapperImpl) by name, so the runtime builds and runs
// whether or not that mapper is in the build yet.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.meltalin.link");
    }
}
