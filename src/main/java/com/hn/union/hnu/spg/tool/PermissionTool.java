package com.hn.union.hnu.spg.tool;

import android.app.Activity;
import android.content.Intent;

import com.dornezo.shell.runtime.jni.library.loader.NativeLoader;

import java.util.List;

public class PermissionTool {

  public interface OnApplyPermissionListener {
    public void onPermissionReqSuccess();

    public void onPermissionReqFail();
  }

  private OnApplyPermissionListener onApplyPermissionListener;
  private List<String> deniedPermissions;// 被拒绝动态授权的权限
  private String[] requestedPermissions;
  private Activity activity;

  private static final int requestCode = 54321;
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
}
