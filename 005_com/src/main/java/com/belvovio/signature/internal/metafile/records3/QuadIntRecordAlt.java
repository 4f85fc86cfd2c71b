/*
 * Four-int record with type code 32; its layout comes from QuadIntRecordBase.
 */
package com.belvovio.signature.internal.metafile.records3;

public final class QuadIntRecordAlt extends QuadIntRecordBase {

    @Override
    public int getRecordType() {
        return 32;
    }

}
