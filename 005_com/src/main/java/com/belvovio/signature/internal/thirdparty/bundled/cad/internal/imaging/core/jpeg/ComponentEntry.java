/*
 * Declares a per-component receiver that is given an array of Cell2 handlers, takes data and block
 * writes with the same argument shape, and can be flushed.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

public interface ComponentEntry {
    void setHandlers(Cell2[] handlers);

    void writeData(int count, byte[] data, int offset, int length, int alphaIndex);

    void writeBlock(int count, byte[] data, int offset, int length, int alphaIndex);

    void flush();
}
