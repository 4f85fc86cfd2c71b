/*
 * Holds children of a single record type and looks each one up by its header instance number.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.thirdparty.office.slides.binary.helpers.TypeHelper;

public class IndexedList extends RecordListBase {
    private static final int[] recordTypes = new int[]{
        61762, Integer.MAX_VALUE
    };

    public final ByteRecord2 getEntryAt(int index) {
        // The int index is narrowed to short, which keeps its low 16 bits, so 65537 looks up
        // instance 1.
        return TypeHelper.cast(findChildByTypeAndInstance(61762, (short) index), ByteRecord2.class);
    }

    @Override
    protected int[] getChildTypes() {
        return recordTypes;

    }
}
