/*
 * Registers the app's own binding mapper with the merged mapper, so layout lookups reach the app's
 * binding classes.
 */
package androidx.databinding;

/**
 * Normally generated: the class DataBindingUtil loads to find the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.rensatro.bmap.DataBinderMapperImpl());
    }
}
