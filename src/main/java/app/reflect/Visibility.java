/*
 * Lists four visibility levels; ENTRIES wraps values() once, when the enum class initialises.
 */
package app.reflect;

import peltevan.EnumEntries;
import peltevan.EnumEntriesKt;

public enum Visibility {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;

   private static final EnumEntries<Visibility> ENTRIES = EnumEntriesKt.enumEntries(Visibility.values());
}
