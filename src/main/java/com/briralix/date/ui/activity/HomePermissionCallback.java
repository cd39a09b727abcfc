/*
 * Receives the result of a permission request for the home activity. On grant it starts a download
 * of value through ApkUpdater with the activity; on denial it tells the user and opens the
 * permission screen.
 */
package com.briralix.date.ui.activity;

import cn.trinea.android.common.util.ToastUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.ApkUpdater;

import java.util.List;

class HomePermissionCallback implements OnPermissionCallback {
  final ZimHomeActivity_keyuan activity;

  /**
   * Passed unchanged to ApkUpdater.download and not inspected here.
   */
  final String value;

  HomePermissionCallback(ZimHomeActivity_keyuan activity, String str) {
    this.activity=activity;
    this.value=str;
  }

  @Override
  public void onDenied(List<String> list, boolean flag) {
    // Passes the application instance and "没有权限" to ToastUtils.show, then passes the activity to
    // XXPermissions.startPermissionActivity.
    ToastUtils.show(ZimChatApplication_keyuan.getInstance(), "没有权限");
    XXPermissions.startPermissionActivity(activity);
  }

  @Override
  public void onGranted(List<String> list, boolean flag) {
    // The list and flag are not read, so the download starts on any grant callback.
    new ApkUpdater().download(value, activity);
  }
}
