/*
 * Declares one write callback that takes a scan context, an int array and two scan ranges; how
 * these combine is left to implementers.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanContext;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanRange;

public interface AssignmentList {
    void write(ScanContext buffer, int[] values, ScanRange data, ScanRange fillColor);
}
