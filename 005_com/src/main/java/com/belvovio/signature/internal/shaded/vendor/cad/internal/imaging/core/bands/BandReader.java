/*
 * Declares a seekable reader with a settable range that reads blocks or tables, also filling left
 * and right offset arrays.
 */
package com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.bands;

public interface BandReader
{
    int getPosition();

    boolean isEnd();

    void seek(int offset);

    void setRange(int offset, int length);

    void readBlock(byte[] buffer, int bufferOffset, int[] leftOffset, int[] rightOffset);

    void readTable(int[] leftOffset, int[] rightOffset);
}
