package com.belvovio.signature.internal.font2;

/**
 * Mutable holder pairing a box reference with a numeric amount.
 */
class ValueRef {
    /**
     * Both fields are public and mutable so callers can update them in place.
     */
    public BoundingBox target;
    public double amount;
}
