package app.scheduler;

import io.reactivex.internal.schedulers.OooO00o_2;
import io.reactivex.internal.schedulers.OooO0O0_2;
import io.reactivex.internal.schedulers.OooO0OO_2;
import io.reactivex.internal.schedulers.OooOO0;
import io.reactivex.internal.schedulers.OooOO0O;

import reactive.core.plugins.SchedulerPlugins;

/**
 * Registers the new-thread, single, io and computation schedulers with SchedulerPlugins once, when
 * this class is loaded.
 */
public final class SchedulerRegistry {

	static final reactive.core.Scheduler scheduler;
	
	static {
		SchedulerPlugins.initNewThreadScheduler(new java.util.concurrent.Callable<reactive.core.Scheduler>() {
			@Override
			public reactive.core.Scheduler call() {
				return NewThreadHolder.instance;
			}
		});
		
		SchedulerPlugins.initSingleScheduler(new java.util.concurrent.Callable<reactive.core.Scheduler>() {
			@Override
			public reactive.core.Scheduler call() {
				return SingleHolder.instance;
			}
		});
		
		scheduler = SchedulerPlugins.initIoScheduler(new java.util.concurrent.Callable<reactive.core.Scheduler>() {
			@Override
			public reactive.core.Scheduler call() {
				return IoHolder.instance;
			}
		});
		
		OooOO0O.OooO0Oo();
		SchedulerPlugins.initComputationScheduler(new java.util.concurrent.Callable<reactive.core.Scheduler>() {
			@Override
			public reactive.core.Scheduler call() {
				return ComputationHolder.instance;
			}
		});
	}
	
	/**
	 * Passes the stored io scheduler through the plugin hook on every call, so a hook installed
	 * later still applies.
	 */
	public static reactive.core.Scheduler getScheduler() {
		return SchedulerPlugins.onIoScheduler(scheduler);
	}

	/**
	 * Each holder is loaded, and its scheduler built, only when its supplier is first called.
	 */
	static final class NewThreadHolder {
		static final reactive.core.Scheduler instance = new OooOO0();
	}

	static final class SingleHolder {
		static final reactive.core.Scheduler instance = new OooO00o_2();
	}

	static final class IoHolder {
		static final reactive.core.Scheduler instance = new OooO0O0_2();
	}

	static final class ComputationHolder {
		static final reactive.core.Scheduler instance = new OooO0OO_2();
	}

}
