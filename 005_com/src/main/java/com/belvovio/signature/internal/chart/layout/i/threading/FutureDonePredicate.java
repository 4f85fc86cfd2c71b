/*
 * A predicate that matches a future once it has completed. The cleanup task passes it to removeAll
 * to drop finished futures in one call, and invoke casts its argument to Future.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.chart.layout.dotnet.System.Predicate;

import java.util.concurrent.Future;

class FutureDonePredicate extends Predicate {
    FutureDonePredicate(final PoolCleanupTask owner) {
        this.owner = owner;
    }
    
    public boolean isDone(final Future<?> future) {
        return future.isDone();
    }
    
    @Override
    public boolean invoke(final Object o) {
        return this.isDone((Future<?>) o);
    }
    
    final PoolCleanupTask owner;
}
