/*
 * ValueState holding two integer states, both starting at Integer.MAX_VALUE; setValues writes the
 * first argument, then the second.
 */
package ui;

import runtime.MutableState;
import runtime.StateFactory;

public final class TwoValueState implements ValueState {

  private MutableState<Integer> first = StateFactory.newState(Integer.MAX_VALUE, null, 2, null);
  private MutableState<Integer> second = StateFactory.newState(Integer.MAX_VALUE, null, 2, null);

  public TwoValueState() {
  }

  public final void setValues(int i, int i2) {
    first.setValue(i);
    second.setValue(i2);
  }
}
