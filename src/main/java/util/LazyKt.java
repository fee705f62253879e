/*
 * Creates Lazy values through LazyFactory, with or without an explicit LazyMode.
 */
package util;

import functions.Initializer;

public final class LazyKt extends LazyKtBase {

  public static <T> Lazy<T> lazy(Initializer<? extends T> lazy) {
    return LazyFactory.create(lazy);
  }

  public static <T> Lazy<T> lazyWithMode(LazyMode mode, Initializer<? extends T> initializer) {
    return LazyFactory.createWithMode(mode, initializer);
  }
}
