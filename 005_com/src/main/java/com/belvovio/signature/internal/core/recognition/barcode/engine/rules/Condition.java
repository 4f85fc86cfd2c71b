/*
 * Single-method test over a NodeContainer, implemented by Assignment and consulted by
 * AssignmentList.
 */
package com.belvovio.signature.internal.core.recognition.barcode.engine.rules;

/**
 * Represents a test.
 */
public interface Condition {
    boolean test(NodeContainer obj);
}
