/*
 * Adds a setter accessor to a receiver-less property; the setter type combines SetterFunction with
 * ValuePredicate over Unit.
 */
package app.reflect;

import app.functions.ValuePredicate;
import util.Unit;

public interface MutableProperty0<V> extends Property0<V>, PropertyMetadata<V> {

    MutableProperty0.Setter0<V> getSetter();

    interface Setter0<V> extends SetterFunction<V>, ValuePredicate<V, Unit> {
    }

}
