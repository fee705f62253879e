/*
 * A single compile-time int constant; changing it means recompiling the classes that use it.
 */
package app.style;

public final class StyleIds {
  public static final int styleId = 2131230822;
}
