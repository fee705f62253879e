/*
 * Wraps two values of any types into a new KeyValuePair.
 */
package util;

public final class PairsKt {

  public static final <A, B> KeyValuePair<A, B> pair(A a, B b) {
    return new KeyValuePair<A, B>(a, b);
  }
}
