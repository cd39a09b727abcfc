package com.briralix.date.event;

// 无内容的 EventBus 事件（权限状态变化后刷新）
public class Spacer {
}
