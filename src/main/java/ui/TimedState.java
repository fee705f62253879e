/*
 * Mutable holder that pairs a long timestamp, starting at Offset.Companion.zero(), with a list of
 * listeners. getListeners returns the list itself, so callers edit it in place.
 */
package ui;

import java.util.ArrayList;
import java.util.List;

import unit.Offset;

final class TimedState {

  private long timestamp = Offset.Companion.zero();
  private final List<Listener> listeners = new ArrayList();

  public TimedState() {
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final void setTimestamp(long j) {
    this.timestamp = j;
  }

  public final List<Listener> getListeners() {
    return this.listeners;
  }
}
