/*
 * Lists four permission outcomes: granted, denied, denied needing explanation, and blocked.
 */
package app.permissions;

public enum PermissionState {
  GRANTED,
  DENIED,
  DENIED_NEEDS_EXPLANATION,
  BLOCKED
}
