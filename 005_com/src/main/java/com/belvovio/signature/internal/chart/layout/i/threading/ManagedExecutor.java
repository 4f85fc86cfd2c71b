/*
 * A scheduled executor that keeps a map of managed threads keyed by object. When the executor is
 * finalized, it aborts each mapped thread, empties the map and then runs the inherited finalizer.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

class ManagedExecutor extends ScheduledThreadPoolExecutor
{
    public ManagedExecutor(final int poolSize) {
        super(poolSize);
        this.threads = new HashMap<Object, ManagedThread>(1000);
    }
    
    @Override
    protected void finalize() {
        final Iterator<ManagedThread> iterator = this.threads.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().abort();
        }
        this.threads.clear();
        super.finalize();
    }
    
    private HashMap<Object, ManagedThread> threads;
}
