/*
 * List container whose children share one record type; getItemByIndex returns the child whose
 * header instance equals the given short, cast by TypeHelper to ByteRecord2.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.thirdparty.office.slides.binary.helpers.TypeHelper;

public class ShortIndexList extends RecordListBase {
    private static final int[] recordTypes = new int[]{
        61762, Integer.MAX_VALUE
    };

    public final ByteRecord2 getItemByIndex(short value) {
        return TypeHelper.cast(findChildByTypeAndInstance(61762, value), ByteRecord2.class);
    }

    @Override
    protected int[] getChildTypes() {
        return recordTypes;

    }
}
