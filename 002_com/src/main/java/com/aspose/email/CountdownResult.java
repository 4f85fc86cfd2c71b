/*
 * Completes a pending result with the stored value once release, or completeWith after storing a
 * value, moves the counter to -1.
 */
package com.aspose.email;

import java.util.concurrent.atomic.AtomicInteger;

class CountdownResult extends PendingResult {
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    private Object result;

    final Object getResult() {
        return result;
    }

    final void release() {
        decrementAndComplete();
    }

    final void completeWith(Object value) {
        setValue(value);
        decrementAndComplete();
    }

    private void decrementAndComplete() {
        // Starting from zero, only the first call reaches -1 and completes; later calls go lower
        // and do nothing.
        if (pendingCount.decrementAndGet() == -1)
            super.complete(getValue());
    }

}
