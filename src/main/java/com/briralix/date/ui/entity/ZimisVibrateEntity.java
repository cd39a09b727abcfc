package com.briralix.date.ui.entity;

// 是否震动的事件
public class ZimisVibrateEntity {
}
