/*
 * A property read from a receiver through get(T); both the property and its getter are
 * ValuePredicate from T to V.
 */
package app.reflect;

import app.functions.ValuePredicate;

public interface Property1<T, V> extends PropertyMetadata<V>, ValuePredicate<T, V> {

   V get(T receiver);

   Property1.Getter1<T, V> getGetter();

   interface Getter1<T, V> extends PropertyMetadata.Getter<V>, ValuePredicate<T, V> {
   }

}
