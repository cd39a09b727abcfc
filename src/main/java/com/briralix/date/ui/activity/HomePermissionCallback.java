package com.briralix.date.ui.activity;

import cn.trinea.android.common.OooO00o.OooO0O0_2;

import com.hjq.permissions.OooO;
import com.hjq.permissions.OooO00o_2;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.ApkUpdater;

import java.util.List;

/**
 * Holds the activity and the string later passed to ApkUpdater.download.
 */
class HomePermissionCallback implements OooO00o_2 {
  final ZimHomeActivity_keyuan activity;

  final String value;

  HomePermissionCallback(ZimHomeActivity_keyuan activity, String str) {
    this.activity=activity;
    this.value=str;
  }

  @Override
  public void OooO00o(List<String> list, boolean flag) {
    // Passes the application instance and "没有权限" to OooO0O0_2.OooO00o, then passes the activity to
    // OooO.OooO00o.
    OooO0O0_2.OooO00o(ZimChatApplication_keyuan.getInstance(), "没有权限");
    OooO.OooO00o(activity);
  }

  @Override
  public void OooO0O0(List<String> list, boolean flag) {
    new ApkUpdater().download(value, activity);
  }
}
