package com.briralix.date.ui.activity;

/**
 * 视频列表: the same video list screen as ZimGirlDetailActivity_keyuan, opened from a video card.
 */
public class ZimVideoListActivity_keyuan extends ZimGirlDetailActivity_keyuan {
}
