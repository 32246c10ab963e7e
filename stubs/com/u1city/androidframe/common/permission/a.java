package com.u1city.androidframe.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the u1city framework's permission helper (not served): reports each granted
 * permission at once, asks for the others and reports them when the screen hands on the answer.
 */
public class a {
    private static final a INSTANCE = new a();
    private PermissionCallBack pending;

    public static a a() {
        return INSTANCE;
    }

    public void a(Activity activity, PermissionCallBack callBack, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                callBack.onSuccess(permission);
            } else {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            pending = callBack;
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    /** The answer to the last request, from BaseActivity.onRequestPermissionsResult. */
    public void a(String[] permissions, int[] grantResults) {
        if (pending == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                pending.onSuccess(permissions[i]);
            } else {
                pending.onfail(permissions[i]);
            }
        }
        pending = null;
    }
}
