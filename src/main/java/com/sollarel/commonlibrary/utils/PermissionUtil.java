package com.sollarel.commonlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static boolean requestStoragePermissions(Activity activity) {
        // From Android 13 on, pictures have a permission of their own and storage is never granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return requestPermissions(activity, Manifest.permission.READ_MEDIA_IMAGES);
        }
        return requestPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean requestCalendarPermissions(Activity activity) {
        return requestPermissions(activity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * True when every permission is already granted; otherwise asks for them and returns false.
     */
    private static boolean requestPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 1);
                return false;
            }
        }
        return true;
    }
}
