/*
 * Read-only list over an array of enum constants that reports the array's size and reads entries
 * by index. contains and indexOf look only at the element's ordinal slot and compare by identity,
 * so no scan is made.
 */
package peltevan

import java.io.Serializable
import wb.l_2

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : wb.c_2<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        v.a(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return l_2.J(entries, ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (l_2.J(entries, ordinal) !== element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int {
        // Reuses indexOf, so the result is the ordinal or -1.
        return indexOf(element)
    }
}
