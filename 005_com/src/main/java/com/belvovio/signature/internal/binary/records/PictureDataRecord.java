/*
 * Binary data record whose header type is built by TypeHelper.packRecordType from 1064 and 9,
 * constructible only within this package.
 */
package com.belvovio.signature.internal.binary.records;

public class PictureDataRecord extends BinaryDataRecord2 {
    PictureDataRecord() {
        super(com.belvovio.signature.internal.core.formats.presentation.impl.helpers.TypeHelper.packRecordType(1064, 9));
    }
}
