/*
 * Three modes for Lazy creation, with a private entries list built from values().
 */
package util;

import peltevan.EnumEntries;
import peltevan.EnumEntriesKt;

public enum LazyMode {
  SYNCHRONIZED,
  PUBLICATION,
  NONE;

  private static final EnumEntries<LazyMode> entries = EnumEntriesKt.enumEntries(values());
}
