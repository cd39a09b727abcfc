/*
 * Sets up RxJava's default schedulers once, when the class is first loaded. Its static block
 * registers new-thread, single, I/O and computation schedulers through RxJavaPlugins, each
 * supplied by a holder class. It keeps the I/O scheduler for getScheduler, which passes it through
 * the RxJavaPlugins I/O hook on each call.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.plugins.RxJavaPlugins;

public final class SchedulerRegistry {

	/**
	 * Result of initIoScheduler, so it is the registered I/O scheduler, or whatever an installed
	 * init handler returned instead.
	 */
	static final io.reactivex.Scheduler scheduler;
	
	static {
		RxJavaPlugins.initNewThreadScheduler(new java.util.concurrent.Callable<io.reactivex.Scheduler>() {
			@Override
			public io.reactivex.Scheduler call() {
				return NewThreadHolder.instance;
			}
		});
		
		RxJavaPlugins.initSingleScheduler(new java.util.concurrent.Callable<io.reactivex.Scheduler>() {
			@Override
			public io.reactivex.Scheduler call() {
				return SingleHolder.instance;
			}
		});
		
		scheduler = RxJavaPlugins.initIoScheduler(new java.util.concurrent.Callable<io.reactivex.Scheduler>() {
			@Override
			public io.reactivex.Scheduler call() {
				return IoHolder.instance;
			}
		});
		
		// Only touches the trampoline scheduler's shared instance; nothing is registered for it.
		TrampolineScheduler.instance();
		RxJavaPlugins.initComputationScheduler(new java.util.concurrent.Callable<io.reactivex.Scheduler>() {
			@Override
			public io.reactivex.Scheduler call() {
				return ComputationHolder.instance;
			}
		});
	}
	
	public static io.reactivex.Scheduler getScheduler() {
		// The hook runs on every call, so an I/O handler set later in RxJavaPlugins can still
		// replace the returned scheduler.
		return RxJavaPlugins.onIoScheduler(scheduler);
	}

	/**
	 * Each holder creates its scheduler only when its instance field is first read, which here is
	 * inside the matching init call.
	 */
	static final class NewThreadHolder {
		static final io.reactivex.Scheduler instance = new NewThreadScheduler();
	}

	static final class SingleHolder {
		static final io.reactivex.Scheduler instance = new SingleScheduler();
	}

	static final class IoHolder {
		static final io.reactivex.Scheduler instance = new IoScheduler();
	}

	static final class ComputationHolder {
		static final io.reactivex.Scheduler instance = new ComputationScheduler();
	}

}
