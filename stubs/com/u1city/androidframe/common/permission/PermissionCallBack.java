package com.u1city.androidframe.common.permission;

/**
 * Stand-in for the u1city framework's permission callback (not served): told once per permission.
 */
public interface PermissionCallBack {
    void onSuccess(String requestCode);

    void onfail(String requestCode);
}
