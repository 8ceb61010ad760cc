package ar.gob.selrorel.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Static checks run against the application; the requests go through the activity the helper
 * was made for.
 */
public class PermissionHelper {

    public static final int REQUEST_PERMISSIONS = 100;
    public static final int REQUEST_READ_STORAGE = 101;
    public static final int REQUEST_WRITE_STORAGE = 102;
    public static final int REQUEST_CAMERA = 103;

    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    private static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppApplication.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * From Android 10 on, apps write their own files without the storage permissions.
     */
    private static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasReadPermission() {
        return isScopedStorage() || isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasWritePermission() {
        return isScopedStorage() || isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasReadStoragePermission() {
        return hasReadPermission();
    }

    public static boolean hasWriteStoragePermission() {
        return hasWritePermission();
    }

    public static boolean hasCameraPermission() {
        return isGranted(Manifest.permission.CAMERA);
    }

    public static boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean arePermissionsGranted() {
        return hasPermissions();
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_PERMISSIONS);
    }

    public void requestReadPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
    }

    public void requestWritePermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_STORAGE);
    }

    public void requestReadStoragePermission() {
        requestReadPermission();
    }

    public void requestWriteStoragePermission() {
        requestWritePermission();
    }

    public void requestCameraPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
