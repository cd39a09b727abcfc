package com.briralix.date.ui.activity;

/**
 * 绑定手机号 / 手机号登录, started with extras isBinDing and skip: the phone login screen under the
 * name its callers use. ButterKnife binds it through PhoneLoginActivity_keyuan_ViewBinder.
 */
public class ZimBinDingActivity_keyuan extends PhoneLoginActivity_keyuan {
}
