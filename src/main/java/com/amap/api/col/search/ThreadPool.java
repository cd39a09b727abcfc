/*
 * Builds four daemon threads, the first running selectThreadRun and the rest sharing
 * uploadThreadRun; start launches them and stop interrupts each, then drops the array so later
 * stop calls return at once.
 */
package com.amap.api.col.search;

final class ThreadPool {

	private Thread[] threads;

	public ThreadPool(Runnable selectThreadRun, Runnable uploadThreadRun) {
		threads = new Thread[4];
		for (int i = 0; i < 4; i++) {
			if (i == 0) {
				threads[0] = new Thread(selectThreadRun);
			} else {
				threads[i] = new Thread(uploadThreadRun);
			}
		}
	}
	
	public void start() {
		try {
			for (Thread thread : threads) {
				thread.setDaemon(true);
				thread.start();
			}
		} catch (Throwable e) {
			LogUtil2.logException(e, "ThreadPool", "start");
		}
	}

	public void stop() {
		if (threads == null) {
			return;
		}

		for (int i = 0, size = threads.length; i < size; i++) {
			threads[i].interrupt();
			threads[i] = null;
		}
		threads = null;
	}
}
