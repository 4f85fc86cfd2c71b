/*
 * Declares a sink that takes count bytes of data from offset, along with an alpha index.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

public interface Cell2 {
    void write(byte[] data, int offset, int count, int alphaIndex);
}
