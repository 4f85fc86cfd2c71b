/*
 * Accumulates usage weight and counts in a process-wide singleton and, when asked to flush, may
 * start a background thread that calls LicenseManager.refresh. Weight, count and last flush time
 * each have their own lock, so the two totals can be updated from different threads independently.
 * takeWeight and takeCount read and reset a total in one locked step, so an amount added
 * concurrently lands either in the taken value or in the next one. When LicenseManager.stateCode()
 * is 0, nothing is recorded.
 */
package com.aspose.email;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class UsageTracker {
        // Ensure Singleton Pattern
        private UsageTracker() {

        }

        private static UsageTracker instance = new UsageTracker();

        public static UsageTracker getInstance() {
                return instance;
        }

        private double pendingWeight = 0;
        private long pendingCount = 0;
        private Lock countLock = new ReentrantLock();
        private Lock weightLock = new ReentrantLock();
        /**
         * Starts at 0, so the first flushing call that records anything sees an interval far above
         * twelve hours and always starts a report.
         */
        private long lastFlushTime = 0;
        private Lock timeLock = new ReentrantLock();

        // Flush weight if it > 100
        final private double weightThreshold = 100;
        // Flush count if it > 30
        final private long countThreshold = 30;
        // Flush on a threshold only if time is > 5 sec
        final private long minInterval = 5000;
        // Flush anyway if time is > 12 hours
        final private long maxInterval = 43200000;

        long windowStart = -1;
        Lock windowLock = new ReentrantLock();
        private long getLastFlushTime() {
                timeLock.lock();
                try {
                        return lastFlushTime;
                } finally {
                        timeLock.unlock();
                }
        }
        private void setLastFlushTime(long value) {
                timeLock.lock();
                try {
                        lastFlushTime = value;
                } finally {
                        timeLock.unlock();
                }
        }


        /**
         * Runs the refresh off the caller's thread, so addWeight and addCount return without
         * waiting for it.
         */
        private class ReportThread extends Thread {
                @Override
                public void run() {
                        LicenseManager licenceManager = LicenseManager.getInstance();
                        if (licenceManager != null) {
                                licenceManager.refresh();
                        }
                }
        }

        /**
         * A report starts when more than twelve hours have passed since the last one, or when more
         * than five seconds have passed and the total just computed exceeds 100; for example, 101
         * units added six seconds after the last report start one. The flush time is set right
         * after the thread starts, which holds off further reports for at least five seconds.
         */
        void addWeight(double weight, boolean flush) {
                if(LicenseManager.stateCode()==0){
                        return;
                }
                double newTotalWeight = 0;
                weightLock.lock();
                try {
                        pendingWeight += weight;
                        newTotalWeight = pendingWeight;
                } finally {
                        weightLock.unlock();
                }
                if (flush) {
                        long now = System.currentTimeMillis();
                        long timeSinceLastFlush = now - getLastFlushTime();
                        if (timeSinceLastFlush > maxInterval
                                || (timeSinceLastFlush > minInterval && newTotalWeight > weightThreshold)) {
                                new ReportThread().start();
                                setLastFlushTime(System.currentTimeMillis());
                        }
                }
        }

        void addCount(long count) {
                addCount(count,true);
        }

        /**
         * Same rule as addWeight, with a threshold of 30 applied to the count total; the
         * one-argument form always flushes.
         */
        void addCount(long count,boolean flush) {
                if(LicenseManager.stateCode()==0){
                        return;
                }
                long newTotalCount = 0;
                countLock.lock();
                try {
                        pendingCount += count;
                        newTotalCount = pendingCount;
                } finally {
                        countLock.unlock();
                }
                if (flush) {
                        long now = System.currentTimeMillis();
                        long timeSinceLastFlush = now - getLastFlushTime();
                        if (timeSinceLastFlush > maxInterval
                                || (timeSinceLastFlush > minInterval && newTotalCount > countThreshold)) {
                                new ReportThread().start();
                                setLastFlushTime(System.currentTimeMillis());
                        }
                }
        }

       /**
        * Returns the pending weight and resets it to 0 under the same lock that addWeight uses.
        */
       double takeWeight() {
                double result = 0;
                weightLock.lock();
                try {
                    result = pendingWeight;
                    pendingWeight = 0;
                } finally {
                    weightLock.unlock();
                }
                return  result;
        }

    long takeCount() {
        long result = 0;
        countLock.lock();
        try {
            result = pendingCount;
            pendingCount = 0;
        } finally {
            countLock.unlock();
        }
        return result;
    }

    long lastAccess=-1;
    int sampleCount =0;
    Lock sampleLock = new ReentrantLock();

}
