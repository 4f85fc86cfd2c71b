/*
 * Returns a new NoOpSink from each getSink call.
 */
package com.belvovio.signature.internal.font2;

class TableFactory implements NamedValueProvider {

    @Override
    public final NamedValueSink getSink() {
        return new NoOpSink();
    }
}
