/*
 * Requests Android runtime permissions for one activity. It asks only for the permissions not yet
 * granted, and if any are refused it opens the app's settings page. Back from settings, it checks
 * again and reports success or failure to the listener. The owning activity must forward its
 * onRequestPermissionsResult and onActivityResult calls here, because the two request codes tie
 * each result to the right step.
 */
package com.hn.union.hnu.spg.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.List;
import java.util.ArrayList;

public class PermissionTool {

  public interface OnApplyPermissionListener {
    public void onPermissionReqSuccess();

    public void onPermissionReqFail();
  }

  /**
   * answer dereferences this listener with no null check, so it must be set before
   * applyPermissions or before any result is forwarded.
   */
  private OnApplyPermissionListener onApplyPermissionListener;
  /**
   * Refilled on each applyPermissions call with only the permissions not yet granted at that
   * moment.
   */
  private List<String> deniedPermissions;// 被拒绝动态授权的权限
  private String[] requestedPermissions;
  private Activity activity;

  /**
   * Tags the system permission dialog's result; results carrying other codes are ignored.
   */
  private static final int requestCode = 54321;
  /**
   * Tags the return from the settings page, so onActivityResult can tell it apart from the
   * activity's other results.
   */
  private static final int settingsRequestCode = 45540;

  static {
    NativeLoader.registerNatives(179);
  }

  public PermissionTool(Activity activity, String[] permissions) {
    this.activity = activity;
    this.requestedPermissions = permissions;
  }

  public native void onActivityResult(int requestCode, int resultCode, Intent data);

  public native boolean isAllRequestedPermissionGranted();

  public native void setOnApplyPermissionListener(OnApplyPermissionListener listener);

  /** 实现系统的申请动态授权的回调 */
  public native void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults);

  /** 申请权限的方法 */
  public native void applyPermissions();

  /**
   * The user may have changed any permission in settings, so every requested permission is checked
   * again rather than only the denied ones.
   */
  private void onActivityResult_(int requestCode, int resultCode, Intent data) {
    if (requestCode == settingsRequestCode) {
      answer(isAllRequestedPermissionGranted());
    }
  }

  /**
   * An empty permission array counts as all granted.
   */
  private boolean isAllRequestedPermissionGranted_() {
    for (String permission : requestedPermissions) {
      if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  private void setOnApplyPermissionListener_(OnApplyPermissionListener listener) {
    this.onApplyPermissionListener = listener;
  }

  /**
   * Empty grantResults, as when the dialog is interrupted, start with granted false. One refusal
   * also gives false: for example, results [GRANTED, DENIED] fold to true && false. Either way the
   * settings page opens and no failure is reported yet.
   */
  private void onRequestPermissionsResult_(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != PermissionTool.requestCode) {
      return;
    }
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    if (granted) {
      answer(true);
    } else {
      // This step's outcome arrives later through onActivityResult with settingsRequestCode, which
      // decides between success and failure.
      activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
          Uri.parse("package:" + activity.getPackageName())), settingsRequestCode);
    }
  }

  /**
   * When nothing is missing, success is reported at once and no system dialog is shown.
   */
  private void applyPermissions_() {
    deniedPermissions = new ArrayList<>();
    for (String permission : requestedPermissions) {
      if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        deniedPermissions.add(permission);
      }
    }
    if (deniedPermissions.isEmpty()) {
      answer(true);
    } else {
      activity.requestPermissions(deniedPermissions.toArray(new String[0]), requestCode);
    }
  }

  private void answer(boolean granted) {
    if (granted) {
      onApplyPermissionListener.onPermissionReqSuccess();
    } else {
      onApplyPermissionListener.onPermissionReqFail();
    }
  }
}
