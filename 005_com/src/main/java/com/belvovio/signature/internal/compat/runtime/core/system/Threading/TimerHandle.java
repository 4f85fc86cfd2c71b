package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.ArgumentException;
import com.belvovio.signature.internal.compat.runtime.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.environment.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a callback once or repeatedly on a daemon java.util.Timer; dispose() cancels the timer.
 */
public final class TimerHandle implements Disposable
{
	/**
	 * Initializes a new instance of the TimerHandle by using the specified constructor.
	 *
	 * @param callback A TimerCallback delegate representing a method to be executed.
	 * @param state An object containing information to be used by the callback method, or {@code null}.
	 * @param dueTime The amount of time to delay before the {@code callback} parameter invokes its methods.
	 *                Specify zero (0) to start the timer immediately, or Timeout.Infinite to prevent the timer from
	 *                starting.
	 * @param period The time interval between invocations of the methods referenced by {@code callback}. Specify
	 *               Timeout.Infinite or zero (0) to disable periodic signaling.
	 */
	public TimerHandle(TimerCallback callback, Object state, int dueTime, int period)
	{
		schedule(callback, state, dueTime, period);
	}
	
	class CallbackTask extends TimerTask
	{
		private Object state;
		private TimerCallback callback;
		
		CallbackTask(TimerCallback callback, Object state)
		{
			this.callback = callback;
			this.state = state;
		}
		
		public void run()
		{
			this.callback.invoke(this.state);
		}

		/**
		 * A TimerTask can be scheduled only once, so reuse needs a fresh task with the same
		 * callback and state.
		 */
		public CallbackTask copy()
		{
			return new CallbackTask(this.callback, this.state);
		}

		@Override
		public Object clone() throws CloneNotSupportedException
		{
			return this.copy();
		}
	}

	private Timer timer;
	private CallbackTask callbackTask;
	private long dueTime = Timeout.Infinite;
	private long period = Timeout.Infinite;
	
	private boolean disposed = false;

	/*
	 * Schedules the task for execution 
	 **/	
	private void schedule(TimerCallback callback, Object state, long dueTime, long period)
	{
		if (callback == null)
		{
			throw new ArgumentNullException("callback");
		}
		// -1 (Timeout.Infinite) is the only negative value allowed for either argument.
		if (dueTime < Timeout.Infinite)
		{
			throw new ArgumentException("dueTime");
		}
		if (period < Timeout.Infinite)
		{
			throw new ArgumentException("period");
		}

		this.dueTime = dueTime;
		this.period = period;
		
		// The timer runs as a daemon, so a pending timer does not keep the JVM alive; each
		// instance gets its own timer thread.
		this.timer = new Timer(true);
		this.callbackTask = new CallbackTask(callback, state);

		// With an infinite due time the task is created but never scheduled, so the callback never
		// runs.
		if(this.dueTime == Timeout.Infinite)
		{
			// the timer is never started
		}
		else if (this.period == Timeout.Infinite || this.period == 0)
		{
			// A period of 0 or -1 runs the callback once; for example, dueTime 500 fires once
			// about half a second later.
			this.timer.schedule(this.callbackTask, this.dueTime);
		}
		else
		{
			// This repeats with a fixed delay; for example, dueTime 0 and period 1000 fire at once
			// and then about every second.
			this.timer.schedule(this.callbackTask, this.dueTime, this.period);
		}
	}
	
	/**
	 * Releases all resources used by the current instance of the {@code TimerHandle} class.
	 */
	@Override
	public void dispose()
	{
		// Repeated calls do nothing.
		if (this.disposed)
		{
			return;
		}
		
		this.disposed = true;

		// cancel() stops future runs and ends the timer thread, but a callback that is already
		// running is allowed to finish.
		this.timer.cancel();
		this.callbackTask = null;
		this.timer = null;
		this.dueTime = Timeout.Infinite;
		this.period = Timeout.Infinite;
	}

}
