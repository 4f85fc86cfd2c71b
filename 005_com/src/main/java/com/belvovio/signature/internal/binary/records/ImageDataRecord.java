/*
 * Binary data record whose header type is built by TypeHelper.packRecordType from 1054 and 9.
 */
package com.belvovio.signature.internal.binary.records;

public class ImageDataRecord extends BinaryDataRecord2 {
    public ImageDataRecord() {
        super(com.belvovio.signature.internal.core.formats.presentation.impl.helpers.TypeHelper.packRecordType(1054, 9));
    }
}
