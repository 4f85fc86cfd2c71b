/*
 * Declares a sink that takes a byte array and a length.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.engine.contracts;

public interface ByteSink {
    void write(byte[] buffer, int length);
}
