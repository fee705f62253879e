/*
 * Holds two compile-time int constants, copied into any class that reads them.
 */
package app.resource;

public final class PairIds {
  public static final int firstId = 2131361794;

  public static final int secondId = 2131361816;
}
