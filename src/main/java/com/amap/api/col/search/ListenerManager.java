/*
 * Keeps one shared list of listeners behind a static instance made at class load; removal and
 * iteration both lock that instance so they never overlap, and removing null is ignored.
 */
package com.amap.api.col.search;

import java.util.ArrayList;

/**
 * 监听器管理
 */
final class ListenerManager {
	/**
	 * 监听器
	 */
	private ArrayList<Listener> listeners;
	private static ListenerManager instance = new ListenerManager();

	/**
	 * 监听器接口
	 */
	public interface Listener {
	}

	/**
	 * 管理器构造函数
	 */
	ListenerManager() {
		this.listeners = new ArrayList<Listener>();
	}

	public static ListenerManager getInstance() {
		return instance;
	}

	/**
	 * @param listener 要移除的监听器，为null时忽略
	 */
	public synchronized void removeListener(Listener listener) {
		if (listener != null) {
			listeners.remove(listener);
		}
	}

	synchronized public void notifyListeners() {
		// Listener接口没有回调方法，遍历不做任何操作
		for (Listener listener : listeners) {
		}
	}

}
