/*
 * Answers whether a permission is granted and whether to show a rationale for it.
 */
package app.permissions;

public interface PermissionChecker {
  boolean isGranted(String permission);
  boolean shouldShowRationale(String permission);
}
