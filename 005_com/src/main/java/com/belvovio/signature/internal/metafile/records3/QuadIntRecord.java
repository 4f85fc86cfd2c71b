/*
 * Four-int record with type code 31; its layout comes from QuadIntRecordBase.
 */
package com.belvovio.signature.internal.metafile.records3;

public final class QuadIntRecord extends QuadIntRecordBase {

    @Override
    public int getRecordType() {
        return 31;
    }

}
