package com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.OutOfMemoryException;

/**
 * The exception that is thrown when out of memory.

 */
public class MemoryLimitException extends OutOfMemoryException {

    private long reduceMemoryFactor;

    /**
     * Gets the reduce memory factor.
     *
     *
     */
    public long getReduceMemoryFactor() {
        // Read-only. Nothing in this class sets the factor.
        return this.reduceMemoryFactor;
    }
}
