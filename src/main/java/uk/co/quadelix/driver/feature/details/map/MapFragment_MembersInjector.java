/*
 * Writes a ready ViewModelProvider.Factory straight into MapFragment's viewModelFactory field,
 * without looking it up through a provider.
 */
package uk.co.quadelix.driver.feature.details.map;

import androidx.lifecycle.ViewModelProvider;

import app.injection.MembersInjector;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  public static void injectViewModelFactory(MapFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
