package com.teldatec.model.enums;

/**
 * Stages of a conversion job. A job is active while the queue is working on it and finished
 * once it is completed or failed.
 */
public enum ConversionStatus {
    QUEUED,
    VALIDATING,
    PARSING,
    CONVERTING,
    COMPLETED,
    FAILED;

    public boolean isActive() {
        return this == VALIDATING || this == PARSING || this == CONVERTING;
    }

    public boolean isFinished() {
        return this == COMPLETED || this == FAILED;
    }
}
