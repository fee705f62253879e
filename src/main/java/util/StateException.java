/*
 * Unchecked exception, built with or without a message string.
 */
package util;

public final class StateException extends RuntimeException {
  public StateException() {
  }

  public StateException(String clazz) {
    super(clazz);
  }
}
