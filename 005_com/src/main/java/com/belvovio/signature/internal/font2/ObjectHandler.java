package com.belvovio.signature.internal.font2;

/**
 * Handles an object.
 */
interface ObjectHandler {
    /**
     * Receives one object per call; the parameter type places no restriction on it.
     */
    void handle(Object obj);
}
