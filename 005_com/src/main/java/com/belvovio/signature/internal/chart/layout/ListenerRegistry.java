/*
 * Lets callers attach a shape to, or detach it from, the implementer.
 */
package com.belvovio.signature.internal.chart.layout;

interface ListenerRegistry {
    void attach(BaseShape shape);
    void detach(BaseShape shape);
}
