/*
 * Declares one callback over a byte array and two scan buffers, with no result.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanBuffer;

public interface Assignment {
    void process(byte[] buffer, ScanBuffer x, ScanBuffer y);
}
