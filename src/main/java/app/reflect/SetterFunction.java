/*
 * A setter function type: it extends Function over Unit and declares nothing more.
 */
package app.reflect;

import util.Unit;

public interface SetterFunction<V> extends Function<Unit> {
}
