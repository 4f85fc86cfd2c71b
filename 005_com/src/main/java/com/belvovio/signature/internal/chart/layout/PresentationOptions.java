package com.belvovio.signature.internal.chart.layout;

/**
 * Options for presentation locking, temporary files and the in-memory blob byte limit.
 */
public interface PresentationOptions {

    /**
     * Gets the presentation locking behavior.
     *
     * @return The presentation locking behavior.
     */
    int getPresentationLockingBehavior();

    boolean isTemporaryFilesAllowed();

    String getTempFilesRootPath();

    long getMaxBlobsBytesInMemory();

}
