/*
 * A sized record whose only constructor passes record type 65 to its parent.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class SetColorSpaceRecord extends AbstractSizedRecord {

    public SetColorSpaceRecord() {
        super(65);
    }
}
