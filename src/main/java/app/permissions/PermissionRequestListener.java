/*
 * Adds no members, so a permission request listener is simply a NavigationItem.
 */
package app.permissions;

import navigation.NavigationItem;

public interface PermissionRequestListener extends NavigationItem {}
