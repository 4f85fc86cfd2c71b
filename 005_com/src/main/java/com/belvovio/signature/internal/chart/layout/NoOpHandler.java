/*
 * A ListenerRegistry whose attach and detach do nothing. It is used through a single shared
 * instance.
 */
package com.belvovio.signature.internal.chart.layout;

class NoOpHandler implements ListenerRegistry {
    private NoOpHandler() {
    }

    static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public void attach(BaseShape shape) {
    }

    @Override
    public void detach(BaseShape shape) {
    }
}
