package com.briralix.date.ui.entity;

import java.io.Serializable;

/**
 * 刷新消息列表的事件
 */
public class RefreshMessageListEntity implements Serializable {
}
