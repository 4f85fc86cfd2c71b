/*
 * The base of the event handles. A monitor lock guards a signaled flag, waiters block on that lock
 * in waitOne, and EventWaitHandle.set() wakes them with notifyAll. In reset mode 0, the first
 * waiter to see the signal clears it and installs a fresh CountDownLatch of count 1. Any other
 * mode leaves the signal set. dispose only records a flag.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.chart.layout.dotnet.System.Disposable;
import com.belvovio.signature.internal.chart.layout.dotnet.System.UniqueId;

import java.util.concurrent.CountDownLatch;

public abstract class WaitHandle implements Disposable
{
	protected final Object lock;
	protected boolean signaled;
	protected int resetMode;
	private CountDownLatch latch;
	protected static final UniqueId NO_ID;
	private boolean disposed;
	
	protected WaitHandle() {
        this.lock = new Object();
        this.signaled = false;
        this.resetMode = 0;
        this.latch = null;
        this.disposed = false;
        // The latch starts at count 1 and is counted down by set(); autoReset replaces it after
        // each consumed signal.
        this.latch = new CountDownLatch(1);
    }
    
    CountDownLatch getLatch() {
        return this.latch;
    }
    
    void setLatch(final CountDownLatch latch) {
        this.latch = latch;
    }
    
    public void close() {
        this.dispose();
    }
    
    @Override
    public void dispose() {
        this.disposed = true;
    }
    
    public boolean waitOne() {
        return this.waitOne(-1, false);
    }
    
    public boolean waitOne(final int timeout, final boolean reserved) {
        // -1 waits without limit; anything below -1 is rejected.
        if (timeout < -1) {
            throw new ArgumentOutOfRangeException2("timeout");
        }
        synchronized (this.lock) {
            if (!this.signaled) {
                try {
                    if (timeout == -1) {
                        // Waits until signaled, then returns true and consumes an auto-reset signal.
                        while (!this.signaled) {
                            this.lock.wait();
                        }
                        this.autoReset();
                        return true;
                    }
                    // A zero timeout still waits 1 ms, because Object.wait(0) would block without
                    // limit. The timed wait runs only once, so an early wakeup returns the flag as
                    // it stands.
                    this.lock.wait((timeout == 0) ? 1L : timeout);
                    final boolean wasSignaled = this.signaled;
                    this.autoReset();
                    return wasSignaled;
                }
                catch (InterruptedException ex) {
                    throw new ThreadInterruptedException(ex.getMessage());
                }
            }
            // Already signaled: returns at once and consumes the signal in auto-reset mode.
            this.autoReset();
            return true;
        }
    }
    
    // An auto-reset handle (reset mode 0) drops its signal once a waiter has passed.
    private void autoReset() {
        synchronized (this.lock) {
            if (this.resetMode == 0 && this.signaled) {
                this.signaled = false;
                this.setLatch(new CountDownLatch(1));
            }
        }
    }
    
    static {
        NO_ID = new UniqueId(-1L);
    }
}
