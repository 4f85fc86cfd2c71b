/*
 * Declares one encode call that takes an input scan buffer, a mask scan buffer, output and border
 * byte arrays and five int arguments. It returns an int whose meaning rests with the implementer.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.core.ScanBuffer;

public interface BlockCoder {
    int encode(
            ScanBuffer input,
            byte[] output,
            int startOfCompressedBlock,
            int startY,
            int endY,
            int index,
            ScanBuffer mask,
            byte[] border,
            int bitBuffer
    );
}
