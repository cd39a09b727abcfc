package com.briralix.date.ui.entity;

import java.io.Serializable;

// 关闭页面的事件
public class ClosePageEntity implements Serializable {
}
