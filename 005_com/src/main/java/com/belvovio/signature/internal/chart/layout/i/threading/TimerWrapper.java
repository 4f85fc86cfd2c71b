/*
 * Runs a TimerCallback with a fixed state object on a daemon java.util.Timer. The constructor
 * validates the due time and period, then schedules one CallbackTask. The task never runs if the
 * due time is INFINITE. It runs once if the period is INFINITE or zero, and repeatedly otherwise.
 * dispose() cancels the timer and resets the fields, and it acts only on its first call.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Disposable;

import java.util.Timer;
import java.util.TimerTask;

public final class TimerWrapper implements Disposable
{
    private Timer timer;
    private CallbackTask task;
    private long dueTime;
    private long period;
    private boolean disposed;
    
    public TimerWrapper(final TimerCallback timerCallback, final Object state, final int dueTime, final int period) {
        this.dueTime = Timeouts.INFINITE;
        this.period = Timeouts.INFINITE;
        this.disposed = false;
        this.schedule(timerCallback, state, dueTime, period);
    }
    
    private void schedule(final TimerCallback timerCallback, final Object state, final long dueTime, final long period) {
        if (timerCallback == null) {
            throw new ArgumentNullException2("callback");
        }
        // Values below -1 are rejected. -1 is allowed: for dueTime it means never fire, and for
        // period it means no repeat.
        if (dueTime < Timeouts.INFINITE) {
            throw new ArgumentOutOfRangeException2("dueTime");
        }
        if (period < Timeouts.INFINITE) {
            throw new ArgumentOutOfRangeException2("period");
        }
        this.dueTime = dueTime;
        this.period = period;
        // A daemon timer thread does not keep the JVM running.
        this.timer = new Timer(true);
        this.task = new CallbackTask(timerCallback, state);
        if (this.dueTime != Timeouts.INFINITE) {
            // For example, dueTime 500 with period 0 fires once after 500 ms. dueTime 500 with
            // period 200 fires at 500 ms and then with a 200 ms fixed delay.
            if (this.period == Timeouts.INFINITE || this.period == 0L) {
                this.timer.schedule(this.task, this.dueTime);
            }
            else {
                this.timer.schedule(this.task, this.dueTime, this.period);
            }
        }
    }
    
    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        // Cancelling drops any pending runs, but a run already in progress is allowed to finish.
        this.timer.cancel();
        this.task = null;
        this.timer = null;
        this.dueTime = Timeouts.INFINITE;
        this.period = Timeouts.INFINITE;
    }
    
    class CallbackTask extends TimerTask
    {
        private TimerCallback callback;
        private Object state;
        
        CallbackTask(final TimerCallback callback, final Object state) {
            this.callback = callback;
            this.state = state;
        }
        
        @Override
        public void run() {
            this.callback.invoke(this.state);
        }
        
        /**
         * clone returns a new task with the same callback and state, because a TimerTask instance
         * can be scheduled only once.
         */
        public CallbackTask copy() {
            return new CallbackTask(this.callback, this.state);
        }
        
        @Override
        public Object clone() throws CloneNotSupportedException {
            return this.copy();
        }
    }
}
