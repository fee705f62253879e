/*
 * Declares three constants and caches their list in a static field, built once from values().
 */
package ac;

import peltevan.EnumEntries;
import peltevan.EnumEntriesKt;

public enum State {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
