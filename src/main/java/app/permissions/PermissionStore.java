/*
 * Reads and records a granted flag for each permission name.
 */
package app.permissions;

public interface PermissionStore {
  boolean hasPermission(String permission);

  void setPermission(String permission, boolean isGranted);
}
