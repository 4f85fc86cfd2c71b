/*
 * Records how far a ByteStream's length has grown, converted to megabytes, with the MemoryMonitor
 * singleton. Both fields are static, so each new tracker replaces the stream and baseline for
 * every existing instance.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.internal.diagnostics.MemoryMonitor;
import com.belvovio.signature.internal.barcode.internal.io.ByteStream;

class MemoryUsageTracker {
    private static ByteStream clock;
    private static long startTime;

    public MemoryUsageTracker(ByteStream clock) {
        startTime = clock.getLength();
        MemoryUsageTracker.clock = clock;
    }

    // Reports the growth since construction in megabytes.
    public void reportUsage() {
        // Growth from 1048576 to 3145728 bytes gives delta 2097152, reported as 2.0.
        long delta = clock.getLength() - startTime;
        MemoryMonitor.getInstance().addValue((double) delta / 1048576.0D);
    }
}
