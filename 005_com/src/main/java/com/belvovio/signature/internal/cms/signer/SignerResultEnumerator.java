/*
 * Adapts an enumerable's enumerator into a typed, read-only iterator over SignerResult entries.
 */
package com.belvovio.signature.internal.cms.signer;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerable;
import com.belvovio.signature.internal.core.api.shared.collections.IEnumerator;

/**
 * Internal SignerResultEnumerator.
 */
public final class SignerResultEnumerator implements IEnumerator {
    private IEnumerator enumerator;

    /**
     * Initializes a new instance of the SignerResultEnumerator class.
     *
     * @param res enumerable object
     */
    public SignerResultEnumerator(IEnumerable res) {
        // Both next and nextEntry advance this single enumerator.
        enumerator = res.getEnumerator();
    }

    public SignerResult nextEntry() {
        // Throws ClassCastException for any item that is not a SignerResult.
        return (SignerResult) enumerator.next();
    }

    @Override
    public boolean hasNext() {
        return enumerator.hasNext();
    }

    @Override
    public void remove() {
        // Removal is not supported.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
