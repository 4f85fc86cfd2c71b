/*
 * Matches futures that have completed, which CleanupTask hands to the pending list's removeAll to
 * drop finished work items from TaskRunner.
 */
package com.belvovio.signature.internal.compat.runtime.core.system.Threading;

import com.belvovio.signature.internal.environment.Predicate;

import java.util.concurrent.Future;

class FutureDonePredicate extends Predicate<Future<?>> {
    final CleanupTask cleanupTask;

    FutureDonePredicate(CleanupTask cleanupTask) {
        this.cleanupTask = cleanupTask;
    }

    @Override
    public boolean test(Future<?> f) {
        return f.isDone();
    }
}
