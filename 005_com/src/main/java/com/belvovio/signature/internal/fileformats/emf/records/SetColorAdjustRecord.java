/*
 * A sized record whose only constructor passes record type 60 to its parent.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class SetColorAdjustRecord extends AbstractSizedRecord {

    public SetColorAdjustRecord() {
        super(60);
    }
}
