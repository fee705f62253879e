/*
 * Sends every layout lookup through the merged mapper to the app's one mapper, which is added at
 * construction.
 */
package androidx.databinding;

/**
 * The data-binding mapper that DataBindingUtil loads, as the data-binding compiler writes it: it
 * hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new uk.co.quadelix.driver.DataBinderMapperImpl());
  }
}
