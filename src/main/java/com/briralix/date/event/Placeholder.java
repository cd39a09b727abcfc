package com.briralix.date.event;

// 无内容的 EventBus 事件
public class Placeholder {
}
