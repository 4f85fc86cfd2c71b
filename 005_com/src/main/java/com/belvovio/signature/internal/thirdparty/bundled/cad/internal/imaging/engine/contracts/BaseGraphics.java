/*
 * Declares one emit callback over a scan context, a byte array and two scan ranges; Border.render
 * takes an instance of it as its writer.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanContext;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanRange;

public interface BaseGraphics {
    void emit(ScanContext context, byte[] data, ScanRange position, ScanRange stream);
}
