/*
 * Stand-in for the hipermission library's PermissionItem; written from its callers in this app.
 * The app only builds these (permission, label, icon); it asks for permissions through ActivityCompat.
 */
package me.weyye.hipermission;

public class PermissionItem {
    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }
}
