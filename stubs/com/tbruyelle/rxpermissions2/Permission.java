/*
 * Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2): Permission, written from
 * this app's callers (WelComeActivity).
 * The platform's answer for one permission, or for several combined.
 */
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
