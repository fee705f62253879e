/*
 * Holds one compile-time int constant, copied into every class that reads it.
 */
package app.resource;

public final class SingleIds {
  public static final int singleId = 2131689473;
}
