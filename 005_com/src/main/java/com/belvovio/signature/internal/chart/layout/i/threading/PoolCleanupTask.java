/*
 * Polls every 100 ms, removing completed futures from ThreadPoolHelper's shared list under its
 * lock. Once the list is empty, it shuts down and clears the pool executor, so the next queue call
 * builds a new one. The running flag marks the loop as active.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

final class PoolCleanupTask extends ThreadStart
{
    @Override
    public void invoke() {
        ThreadPoolHelper.running.set(true);
        while (ThreadPoolHelper.futures.size() > 0) {
            synchronized (ThreadPoolHelper.lock) {
                ThreadPoolHelper.futures.removeAll(new FutureDonePredicate(this));
                if (ThreadPoolHelper.futures.size() == 0) {
                    if (ThreadPoolHelper.executor != null) {
                        ThreadPoolHelper.executor.shutdown();
                    }
                    ThreadPoolHelper.executor = null;
                    break;
                }
            }
            ManagedThread.sleep(100);
        }
        ThreadPoolHelper.running.set(false);
    }
}
