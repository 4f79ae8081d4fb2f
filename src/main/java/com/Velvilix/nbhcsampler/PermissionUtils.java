/*
 * Small static helpers for runtime permissions: one asks for a single permission when it is not
 * yet granted, and two report whether storage write or camera access is held.
 */
package com.Velvilix.nbhcsampler;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Below API 23 permissions are granted at install time, so it returns at once; otherwise it
     * requests the permission only when it is missing, using img_src as the request code that
     * comes back in the activity's permission result.
     */
    public static void checkPermission(Activity context, String permission, int img_src) {

        if (Build.VERSION.SDK_INT < 23)
            return;

        if (ContextCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED) {
        } else {
            ActivityCompat.requestPermissions(context,
                    new String[]{permission}, img_src);
        }

    }

    /**
     * Checks only write access to external storage; read access is not tested here.
     */
    public static boolean isStorageGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCameraGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
