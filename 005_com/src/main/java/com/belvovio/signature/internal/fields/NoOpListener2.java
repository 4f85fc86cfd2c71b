/*
 * Shared Flusher whose flushPending does nothing, for callers that need a flusher but have nothing
 * to flush; the private constructor leaves INSTANCE as the only instance.
 */
package com.belvovio.signature.internal.fields;

final class NoOpListener2 implements Flusher {
    static NoOpListener2 INSTANCE = new NoOpListener2();

    private NoOpListener2() {
    }

    @Override
    public final void flushPending() {
    }

}
