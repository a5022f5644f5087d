/*
 * Shows short toasts with VTBApplication's stored context, so callers need no activity.
 */
package com.sollarel.commonlibrary.utils;

import android.widget.Toast;

import com.sollarel.commonlibrary.base.VTBApplication;

public class ToastUtils {

    public static void showShort(String message) {
        Toast.makeText(VTBApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
