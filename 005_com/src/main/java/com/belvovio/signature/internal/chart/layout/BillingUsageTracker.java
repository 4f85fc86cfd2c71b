package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.common.TypeHelper;
import com.belvovio.signature.internal.chart.layout.impl.threading.DelegateCall;
import com.belvovio.signature.internal.chart.layout.impl.threading.DelegateTarget;
import com.belvovio.signature.internal.chart.layout.ms.System.DateTime;
import com.belvovio.signature.internal.chart.layout.ms.System.Decimal;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

/**
 * Accumulates usage in MB between uploads and decides when to start MeteredBillingChecker's
 * upload. The running total lives in usageRecords[0] and is guarded by usageLock.
 */
class BillingUsageTracker {

    /// <summary>
    /// The shared instance
    /// </summary>
    private static final BillingUsageTracker instance = new BillingUsageTracker();

    private Decimal[] usageRecords = (Decimal[]) SystemArray.unwrap(SystemArray.newArray(TypeHelper.typeOf(Decimal.class), 1));

    private final Object usageLock = new Object();

    /**
     * Starts at 0, so the first triggered addUsage sees a huge elapsed time and uploads
     * immediately.
     */
    private long[] lastUploadTime = new long[1];

    private final Object timeLock = new Object();

    /// <summary>
    /// Usage threshold (MB)
    /// </summary>
    private static final Decimal usageThreshold = TypeHelper.toDecimal(100, 9);

    /// <summary>
    /// Gets the billing usage tracker.
    /// </summary>
    public static BillingUsageTracker getInstance() {
        return instance;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="BillingUsageTracker"/> class.
    /// </summary>
    private BillingUsageTracker() { }

    /// <summary>
    /// Gets the last upload time (in ticks).
    /// </summary>
    private long getLastUploadTime() {
        synchronized (this.timeLock) {
            return this.lastUploadTime[0];
        }
    }

    /// <summary>
    /// Sets the last upload time (ticks).
    /// </summary>
    private void setLastUploadTime(long value) {
        synchronized (this.timeLock) {
            this.lastUploadTime[0] = value;
        }
    }

    /// <summary>
    /// Adds the specified usage value (in MB) for an operation.
    /// </summary>
    final void recordUsage(double usageValue) {
        addUsage(TypeHelper.toDecimal(usageValue, 14).copy(), true);
    }

    /// <summary>
    /// Adds to the current usage value.
    /// </summary>
    final void addUsage(Decimal usageValue, boolean triggerUpload) {
        // If billing mode is disabled, skip tracking.
        if (MeteredBillingChecker.getBillingMode() == 0)
            return;

        boolean shouldUpload = false;
        Decimal remaining = TypeHelper.toDecimal(0, 9).copy();

        // The total is copied out under the same lock so the threshold test uses a value
        // consistent with this addition.
        synchronized (this.usageLock) {
            Decimal.add(this.usageRecords[0], usageValue).copyTo(this.usageRecords[0]);
            usageRecords[0].copyTo(remaining);
        }

        if (triggerUpload) {
            long elapsedTicks = DateTime.getNow().getTicks() - this.getLastUploadTime();
            // Upload if 12 hours passed, or more than 5 seconds passed and the threshold is exceeded.
            if (elapsedTicks > 432000000000L || (elapsedTicks > 50000000L && Decimal.greaterThan(remaining, usageThreshold))) {
                shouldUpload = true;
            }

            if (shouldUpload) {
                // Trigger the upload call.
                new DelegateCall(new DelegateTarget() {
                    @Override
                    public String getDelegateId() {
                        return "" + System.identityHashCode(MeteredBillingChecker.getInstance()) + "" + "Aspose.Slides.MeteredBillingService.UploadCustomerData()";
                    }

                    @Override
                    public void invoke() {
                        MeteredBillingChecker.getInstance().uploadCustomerData();
                    }
                }).run();
                // Record the new upload time.
                this.setLastUploadTime(DateTime.getNow().getTicks());
            }
        }
    }

    /// <summary>
    /// Retrieves a snapshot of current usage and resets the usage value.
    /// </summary>
    final Decimal takeUsageSnapshot() {
        Decimal current = TypeHelper.toDecimal(0, 9).copy();
        // Reading and zeroing happen under one lock, so a concurrent addUsage lands either in this
        // snapshot or in the next one, never in both or neither.
        synchronized (this.usageLock) {
            this.usageRecords[0].copyTo(current);
            TypeHelper.toDecimal(0, 9).copyTo(this.usageRecords[0]);
        }
        return current;
    }
}
