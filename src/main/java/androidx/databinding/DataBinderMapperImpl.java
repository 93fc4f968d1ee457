/*
 * Glue the data-binding compiler generates into every app that uses data binding; this project
 * builds without that compiler, so it is written by hand. DataBindingUtil (databinding-runtime)
 * creates it with its package-private constructor and asks it for every binding; it merges the
 * app's mapper, and MergedDataBinderMapper.addMapper adds the mappers that one names in
 * collectDependencies().
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravavo.timenode.www.DataBinderMapperImpl());
    }
}
