/*
 * Adds const and lateinit flags over Callable, plus a Getter type that extends Function.
 */
package app.reflect;

public interface PropertyMetadata<V> extends Callable<V> {

   boolean isConst();

   boolean isLateinit();

   interface Getter<V> extends Function<V> {
   }

}
