/*
 * Exposes the current permission state and a way to request the permission.
 */
package app.permissions;

public interface PermissionStateHolder {
  PermissionState getState();

  void requestPermission();
}
