/*
 * current() returns a new Version object for 1.9.0 on each call.
 */
package util;

final class VersionInfo {
  static {
    new VersionInfo();
  }

  private VersionInfo() {
  }

  public static final Version current() {
    return new Version(1, 9, 0);
  }
}
