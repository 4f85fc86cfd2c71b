/*
 * An event handle that stores its initial signal and reset mode. set() raises the flag, wakes
 * every waiter on the lock and counts down the latch; reset() only clears the flag and wakes no
 * one.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

public class EventWaitHandle extends WaitHandle
{
	public EventWaitHandle(final boolean signaled, final int resetMode) {
        this.signaled = signaled;
        this.resetMode = resetMode;
    }
    
    public boolean reset() {
        synchronized (this.lock) {
            this.signaled = false;
            return true;
        }
    }
    
    public boolean set() {
        synchronized (this.lock) {
            this.signaled = true;
            this.lock.notifyAll();
            this.getLatch().countDown();
            return true;
        }
    }
}
