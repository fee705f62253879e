/*
 * ClassCastException subtype with a message, so ClassCastException handlers also catch it.
 */
package util;

public class InvalidTypeException extends ClassCastException {
  public InvalidTypeException(String s) {
    super(s);
  }
}
