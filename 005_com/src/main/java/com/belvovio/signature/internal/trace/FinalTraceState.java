/*
 * Path context whose isFinal flag switches stroke-cap tracing to final mode.
 */
package com.belvovio.signature.internal.trace;

class FinalTraceState
        extends PathContext {

    public boolean isFinal = false;
}
