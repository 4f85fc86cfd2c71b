/*
 * Record list built on PlcfBase with argument 2 that reads each item as a ShortRecord. getEntryAt
 * casts the base item at an index back to ShortRecord.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

final class ShortRecordList extends PlcfBase {
    ShortRecordList() {
        super(2);
    }

    final ShortRecord getEntryAt(int index) {
        return (ShortRecord) super.getItem(index);
    }

    @Override
    protected final Object readItem(BinaryReader data) throws Exception {
        return new ShortRecord(data);
    }

}
