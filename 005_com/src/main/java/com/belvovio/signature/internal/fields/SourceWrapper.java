/*
 * Builds an ObjectTableLoader over a compound storage and adds nothing beyond the base
 * constructor.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.CompoundStorage;

final class SourceWrapper extends ObjectTableLoader {
    SourceWrapper(CompoundStorage compoundStorage) throws Exception {
        super(compoundStorage);
    }
}
