/*
 * Adds the app module's generated mapper to the merged chain, which asks each added mapper for a
 * layout's binding.
 */
package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name; it merges the app's
 * mapper with those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenvafen.videoconverter.DataBinderMapperImpl());
  }
}
