package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CompoundStorage;

/**
 * A loader over a compound storage.
 */
final class DefaultObjectTableLoader extends ObjectTableLoader {
    /**
     * Creates a loader.
     *
     * @param reader The storage to load from.
     * @throws Exception Passed on from the base loader.
     */
    DefaultObjectTableLoader(CompoundStorage reader) throws Exception {
        // Adds no behaviour of its own, so all loading happens in the base constructor.
        super(reader);
    }
}
