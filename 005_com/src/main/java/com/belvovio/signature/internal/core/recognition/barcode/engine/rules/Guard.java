/*
 * Check on a NodeContainer; AssignmentList restarts its evaluation while it returns true.
 */
package com.belvovio.signature.internal.core.recognition.barcode.engine.rules;

public interface Guard {
    boolean check(NodeContainer obj);
}
