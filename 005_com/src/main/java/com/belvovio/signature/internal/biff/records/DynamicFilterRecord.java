/*
 * Packs a dynamic date filter into a 21-byte body for record type 0xAB. The body holds a four-byte
 * filter type code, a one-byte flag set when a maximum exists, and then the value and the optional
 * maximum as doubles.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.shaded.office.cells.runtime.system.ByteConverter;

class DynamicFilterRecord extends RecordBase
{
    DynamicFilterRecord()
    {
        recordType = 0xAB;

    }

    void serializeFilter(DateFilter filter) {
        data = new byte[4 + 1 + 8 + 8];
        System.arraycopy(ByteConverter.getBytes(ConvertHelper.filterTypeCode(filter.getDynamicFilterType())), 0, data, 0, 4);
        if (filter.getMaxValue() != null)
            data[4] = 1;
        // getValue must return a non-null Double; otherwise the cast and unboxing throw.
        System.arraycopy(ByteConverter.getBytes((double) (Double) filter.getValue()), 0, data, 4 + 1, 8);
        if (filter.getMaxValue() != null)
            System.arraycopy(ByteConverter.getBytes((double) (Double) filter.getMaxValue()), 0, data, 4 + 1 + 8, 8);
    }
}
