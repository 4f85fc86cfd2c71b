/*
 * Adapts an IEnumerable's enumerator into an IEnumerator that hands out elements cast to
 * GraphicsCanvas; next and nextCertificate advance the same underlying enumerator, hasNext
 * delegates to it, and remove is refused.
 */
package com.belvovio.signature.internal.shaded.lib.core.internals.x509;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;

public final class DataLabels implements IEnumerator {
    private IEnumerator iterator;

    public DataLabels(IEnumerable enumerable) {
        this.iterator = enumerable.getEnumerator();
    }

    public GraphicsCanvas nextCertificate() {
        // A ClassCastException results when an element is not a GraphicsCanvas.
        return (GraphicsCanvas) this.iterator.next();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return this.nextCertificate();
    }
}
