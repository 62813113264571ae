package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: merges the app's mapper (and, through its
 * dependencies, the adapters library's) as the data-binding build step would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvora.qqtq.DataBinderMapperImpl());
  }
}
