/*
 * Wraps a cause in an exception that also carries an integer code, read back through getCode.
 */
package app.error;

public class CodedException extends Exception {
  private final int code;
  
  public CodedException(int code, Throwable cause) {
    super(cause);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
  
}
