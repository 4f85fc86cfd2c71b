/*
 * Accumulates metered quantities in one shared tracker and decides when to start a background
 * report. recordQuantity adds to pendingQuantity under quantityLock and, if submission is allowed,
 * starts a ReportThread that calls SubscriptionManager.reportUsage. reportUsage later drains the
 * total through takePendingQuantity. The last report time, guarded by timeLock, throttles how
 * often these threads start.
 */
package com.belvovio.signature.internal.licensing;

import java.math.BigDecimal;

public class UsageTracker {
    private static UsageTracker instance = new UsageTracker();

    public static UsageTracker getInstance() {
        return UsageTracker.instance;
    }

    // Use a Object to synchronize access to the pendingQuantity variable
    private BigDecimal pendingQuantity;
    private Object quantityLock;

    /**
     * A start value of 0 makes the first call look overdue, so the first eligible call starts a
     * report.
     */
    private long _lastReportTime;
    private Object timeLock;

    private final BigDecimal threshold = BigDecimal.valueOf(100);
    private final long minIntervalMillis = 5 * 1000;
    private final long maxIntervalMillis = 12 * 60 * 60 * 1000;

    private long getLastReportTime() {
        synchronized (timeLock) {
            return this._lastReportTime;
        }
    }

    private void setLastReportTime(long value) {
        synchronized (timeLock) {
            this._lastReportTime = value;
        }
    }

    private UsageTracker() {
        pendingQuantity = BigDecimal.ZERO;
        quantityLock = new Object();

        _lastReportTime = 0;
        timeLock = new Object();
    }

    private class ReportThread extends Thread {
        public ReportThread() {

        }

        @Override
        public void run() {
            SubscriptionManager man;
            if ((man = SubscriptionManager.getInstance()) != null)
                man.reportUsage();
        }
    }


    //quantity in MBytes
    public void addQuantity(BigDecimal quantity) {
        recordQuantity(quantity, true);
    }

    void recordQuantity(BigDecimal quantity, boolean tryToSubmit) {
        // A checkLicense result of 0 discards the quantity entirely.
        if (SubscriptionManager.checkLicense() == 0) {
            return;
        }

        BigDecimal currentQuantity = BigDecimal.ZERO;

        synchronized (quantityLock) {
            pendingQuantity = pendingQuantity.add(quantity);
            currentQuantity = pendingQuantity;
        }

        if (tryToSubmit) {
            boolean doSubmit;

            // Within 5 seconds of the last report nothing starts, and after 12 hours a report
            // always starts. In between, only a pending total above 100 starts one, e.g. 150 after
            // a minute does and 80 does not.
            long dt = System.currentTimeMillis() - getLastReportTime();

            if (dt > maxIntervalMillis) {
                doSubmit = true;
            }
            else if (dt <= minIntervalMillis) {
                doSubmit = false;
            }
            else {
                doSubmit = currentQuantity.compareTo(threshold) > 0;
            }

            if (doSubmit) {
                new ReportThread().start();

                setLastReportTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * Returns the whole pending total and zeroes it under the same lock, so a quantity is reported
     * once unless recordQuantity puts it back.
     */
    BigDecimal takePendingQuantity() {
        BigDecimal result = BigDecimal.ZERO;
        synchronized (quantityLock) {
            result = pendingQuantity;
            pendingQuantity = BigDecimal.ZERO;
        }

        return result;
    }
}
