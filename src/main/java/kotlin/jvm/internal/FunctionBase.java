/*
 * Extends Callable with a getter that reports an int arity.
 */
package kotlin.jvm.internal;

import util.Callable;

public interface FunctionBase<R> extends Callable<R> {
   int getArity();
}
