/*
 * Lazily creates one process-wide thread pool, sized from the CPU count, that background searches
 * submit to. destroy shuts it down and clears the singleton, so the next getInstance builds a
 * fresh pool.
 */
package com.amap.api.col.search;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理类
 */
public class ThreadPoolManager {
	/**
	 * volatile is what makes the double-checked locking in getInstance and destroy publish a fully
	 * built instance.
	 */
	private static volatile ThreadPoolManager instance;//单例  
	/**
	 * The queue is unbounded, and ThreadPoolExecutor only adds threads beyond the core size when
	 * the queue refuses a task, so the pool stays at availableProcessors threads.
	 */
	private BlockingQueue<Runnable> taskQueue =new LinkedBlockingQueue<Runnable>();  
	private ExecutorService executor = null;  
	
	/**  
	* 按 CPU 核数创建线程池
	*/  
	private ThreadPoolManager() {  
	int num = Runtime.getRuntime().availableProcessors();  
	int corePoolSize = num;  
	int maxPoolSize = 2*num;  
	// The one-second keep-alive only applies to threads above the core size.
	long keepAliveTime = 1;  
	executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS, taskQueue, new ThreadPoolExecutor.AbortPolicy());  
	}  
	
	/**  
	* 单例获取该实例 
	*/  
	public static ThreadPoolManager getInstance() {  
		if(null == instance) {  
			synchronized (ThreadPoolManager.class) {  
				if(null == instance) {  
					instance = new ThreadPoolManager();  
				}  
			}  
		}  
		return instance;  
	}  
	
	/**
	 * 销毁实例
	 */
	public static void destroy() {
		if(instance != null){  
			synchronized (ThreadPoolManager.class) {
				if(instance != null){
					// shutdownNow interrupts running tasks and drops queued ones.
					instance.executor.shutdownNow();
					instance.executor = null;
					instance = null;	
				}
			}
		}  	
	}
	
	
	/**  
	* 提交任务到线程池执行，线程池已销毁时忽略该任务
	*/  
	public final void execute(Runnable runnable) {
		// The field is read once, so a concurrent destroy cannot null it between the check and the
		// call.
		ExecutorService service = executor;
		if(null != service) {
			service.execute(runnable);  
		}
	}  
}
