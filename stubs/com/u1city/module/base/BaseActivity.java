package com.u1city.module.base;

import android.app.Activity;

/**
 * Stand-in for the u1city framework's base screen (not served): an Activity that hands permission
 * results to the framework's permission helper.
 */
public class BaseActivity extends Activity {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.u1city.androidframe.common.permission.a.a().a(permissions, grantResults);
    }
}
