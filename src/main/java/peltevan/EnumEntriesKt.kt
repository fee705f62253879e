/*
 * Wraps an array of enum constants as an EnumEntries list.
 */
package peltevan

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    return EnumEntriesList<E>(entries)
}
