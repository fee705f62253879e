/*
 * Fallback SettingsContract singleton whose index is always 0 and whose item list is the empty
 * list from CollectionUtils.
 */
package ui;

import java.util.List;

import collections.CollectionUtils;
import layouts.Orientation;
import unit.Size;

final class DefaultSettings implements SettingsContract {

  private static final int defaultIndex = 0;
  public static final DefaultSettings INSTANCE = new DefaultSettings();

  private static final List<ImageRepository> items = CollectionUtils.emptyList();


  static {
    Size.Companion.zero();
    Orientation orientation = Orientation.Vertical;
  }

  private DefaultSettings() {
  }

  @Override // ui.SettingsContract
  public int getIndex() {
    return defaultIndex;
  }

  @Override
  public List<ImageRepository> getItems() {
    // Returns the same shared list on every call.
    return items;
  }
}
