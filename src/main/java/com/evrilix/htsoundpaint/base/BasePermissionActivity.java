/*
 * Runtime permission handling for the app's ordinary activities. requestPermission reports success
 * at once, asks the system, or offers the app's settings page. onRequestPermissionsResult turns
 * the answer into calls to the overridable success and fail hooks, and passes back the type stored
 * by the two-argument request. Unlike a bare loop over the results, verifyPermissions treats empty
 * results as a failure. The explanation and settings dialogs are kept in fields so that they can
 * be closed later.
 */
package com.evrilix.htsoundpaint.base;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.evrilix.htsoundpaint.R;
import com.evrilix.htsoundpaint.ui.dialog.CustomAlertDialog;
import com.evrilix.htsoundpaint.ui.dialog.PermissionExplainDialog;

import java.util.ArrayList;
import java.util.List;

public class BasePermissionActivity<VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VB> {

  private static final String TAG = "BasePermissionActivity";

  /**
   * Request code attached to each request made here. Results that carry another code are ignored.
   */
  private int REQUEST_CODE_PERMISSION = 0x99;

  private Dialog dialog;


  /**
   * Written only by the two-argument requestPermission. The one-argument form reports the last
   * stored value, which is 0 before any such call.
   */
  private int type;

  /**
   * Shown beside the system prompt. It is closed when the answer arrives or in onDestroy.
   */
  private PermissionExplainDialog explainDialog;


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (explainDialog != null && explainDialog.isShowing()) {
      explainDialog.dismiss();
    }
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * 权限申请结果回调
   *
   * @param requestCode  用来区分不同权限申请的请求码
   * @param permissions  所需要的全部权限
   * @param grantResults 对应申请结果
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Closed on any answer, whatever its request code.
    if (explainDialog != null && explainDialog.isShowing()) {
      explainDialog.dismiss();
    }
    if (requestCode == REQUEST_CODE_PERMISSION) {
      // An empty grantResults array counts as not granted.
      if (verifyPermissions(grantResults)) {
        //已经获取到权限
        permissionSuccess();
        // The no-argument success hook runs first, then the typed one.
        permissionSuccess(type);
      } else {
        //未获取到权限
        permissionFail();
      }
    }
  }

  /**
   * 检查SDK版本并申请相应权限
   *
   * @param permissions 所需要的全部权限
   */
  public void requestPermission(String[] permissions) {
    // Below API 23 this is always true, so no system prompt appears.
    if (this.checkPermissions(permissions)) {
      //已经获取到权限
      permissionSuccess();
      permissionSuccess(type);
    } else {
      // 获取到权限列表
      List<String> deniedList = this.getDeniedPermissions(permissions);
      //判断是否请求权限组
      if (deniedList.size() > 0) {
        //申请权限
        ActivityCompat.requestPermissions(this, deniedList.toArray(new String[deniedList.size()]),
                REQUEST_CODE_PERMISSION);
      } else {
        // Each missing permission was denied once and needs a rationale; they are asked for again,
        // so the result still reaches the success or fail hook.
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION);
      }
    }
  }

  /**
   * 检查SDK版本并申请相应权限
   *
   * @param permissions 所需要的全部权限
   */
  public void requestPermission(String[] permissions, int type) {
    // Saved before any check because the result arrives later in onRequestPermissionsResult.
    this.type = type;
    if (this.checkPermissions(permissions)) {
      //已经获取到权限
      permissionSuccess();
      permissionSuccess(type);
    } else {
      // 获取到权限列表
      List<String> deniedList = this.getDeniedPermissions(permissions);
      // Equal only when every requested permission is ungranted and none of them wants a
      // rationale. Example: {CAMERA, RECORD_AUDIO} with CAMERA already granted and RECORD_AUDIO
      // never asked gives a size of 1 against a length of 2, so the settings dialog is shown.
      if (deniedList.size() == permissions.length) {
        //有权限没有通过，需要申请
        if (this.checkRecordPermission(permissions)) {
          // Chosen whenever RECORD_AUDIO appears in the requested array. Any other set goes to
          // permissionExplain instead.
          showPermission();
        } else {
          permissionExplain(type);
        }
        // Here deniedList holds every requested permission, so the whole set is asked for.
        ActivityCompat.requestPermissions(this, deniedList.toArray(new String[deniedList.size()]),
                REQUEST_CODE_PERMISSION);
      } else {
        // Offers the app's details page in place of a system prompt.
        startAppSettings();
      }
    }
  }


  /**
   * 检查某些权限是否已经授权
   *
   * @param permissions 所需要的全部权限
   * @return true 为已经获取应有权限
   */
  private boolean checkPermissions(String[] permissions) {
    // Runtime permissions begin at API 23. Earlier versions grant at install time.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    } else {
      for (String permission : permissions) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    }
  }

  /**
   * 检查所需要申请的权限是否有录音权限
   *
   * @param permissions 所需要的全部权限
   * @return true 有录音权限
   */
  private boolean checkRecordPermission(String[] permissions) {
    // Exact match against the RECORD_AUDIO string; an empty array yields false.
    for (String permission : permissions) {
      if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 获取未授权且无需显示申请说明的权限
   *
   * @param permissions 权限组
   * @return 符合条件的权限列表
   */
  private List<String> getDeniedPermissions(String[] permissions) {
    List<String> deniedPermissionList = new ArrayList<>();
    for (String permission : permissions) {
      // shouldShowRequestPermissionRationale is false both before the first request and after
      // "don't ask again". The list keeps permissions in either state and drops those denied only
      // once.
      if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
        //沒有授權
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
          deniedPermissionList.add(permission);
        }
      }
    }
    return deniedPermissionList;
  }

  /**
   * 跳转到应用详情
   */
  private void startAppSettings() {
    // The dialog is also kept in the field so onDestroy can dismiss it.
    CustomAlertDialog dialog = new CustomAlertDialog(mContext);
    this.dialog = dialog;
    dialog.setContent(
            getResources().getString(R.string.toast_permission),
            getResources().getString(R.string.label_cancel), "去开启",
            new CustomAlertDialog.OnClickListener() {
              @Override
              public void onCancelClick() {
                dialog.dismiss();
              }

              @Override
              public void onConfirmClick() {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI opens the settings screen on this app's own details page.
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
              }
            });

    dialog.show();
  }

  /**
   * Empty hooks that subclasses override. The flow calls them and needs nothing back from them.
   */
  public void permissionSuccess(int type) {

  }

  public void permissionSuccess() {

  }


  public void permissionFail() {

  }

  /**
   * Runs right before the system prompt when RECORD_AUDIO is not requested, so a subclass can
   * explain the typed request itself.
   */
  public void permissionExplain(int type) {

  }


  private void showPermission() {
    explainDialog = new PermissionExplainDialog(mContext);
    String title = getResources().getString(R.string.title_record_desc);
    String desc = getResources().getString(R.string.toast_permission_record);
    explainDialog.setContent(title, desc);
    // Not shown once the activity is finishing. The field keeps the dialog for the later isShowing
    // checks.
    if (!isFinishing()) {
      explainDialog.show();
    }
  }


  /**
   * 确认所有的权限是否都已授权
   *
   * @param grantResults 授权结果
   * @return 所有的权限都被授权
   */
  private static boolean verifyPermissions(int[] grantResults) {
    // An empty array returns false.
    if (grantResults.length == 0) {
      return false;
    }
    // One denied entry is enough to fail the whole request.
    for (int grantResult : grantResults) {
      if (grantResult != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }
}
