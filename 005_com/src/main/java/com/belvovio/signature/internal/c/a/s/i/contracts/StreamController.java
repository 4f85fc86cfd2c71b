/*
 * Extends BlockWriter with skipping a byte count and resetting.
 */
package com.belvovio.signature.internal.c.a.s.i.contracts;

public interface StreamController extends BlockWriter {

    public void skip(int bytesCount);

    public void reset();
}
