/*
 * Declares a single getter that returns the bounds as a BufferState.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public interface SourceProvider {
    BufferState getBounds();
}
