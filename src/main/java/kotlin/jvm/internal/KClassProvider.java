/*
 * Supplies a Callable through getKClass and has no other members.
 */
package kotlin.jvm.internal;

import util.Callable;

public interface KClassProvider {
   Callable<?> getKClass();
}
