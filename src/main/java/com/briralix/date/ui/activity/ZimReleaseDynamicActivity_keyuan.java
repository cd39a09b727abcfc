package com.briralix.date.ui.activity;

/**
 * 发布动态: the same screen as ZimReleaseDynamicActivity, started under this name by the dynamic tab
 * and the dynamic lists. ButterKnife binds it through ZimReleaseDynamicActivity_ViewBinder.
 */
public class ZimReleaseDynamicActivity_keyuan extends ZimReleaseDynamicActivity {
}
