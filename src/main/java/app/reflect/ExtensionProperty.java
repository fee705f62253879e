/*
 * Joins a one-receiver property with property metadata under one type and adds no members of its
 * own.
 */
package app.reflect;

public interface ExtensionProperty<T, V> extends Property1<T, V>, PropertyMetadata<V> {
}
