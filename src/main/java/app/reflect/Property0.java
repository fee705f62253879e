/*
 * A receiver-less property read through get(); both the property and its getter are Suppliers of
 * the value.
 */
package app.reflect;

import app.functions.Supplier;

public interface Property0<V> extends PropertyMetadata<V>, Supplier<V> {

   V get();

   Object getDelegate();

   Property0.Getter0<V> getGetter();

   interface Getter0<V> extends PropertyMetadata.Getter<V>, Supplier<V> {
   }

}
