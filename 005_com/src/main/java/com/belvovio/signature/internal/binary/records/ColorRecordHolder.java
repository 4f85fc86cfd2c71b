/*
 * Exposes the child record with property id 1061 of an options container as a SignedByteRecord.
 * The base class looks records up through the id list that getPropertyIds returns.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.types.TypeHelper;

public class ColorRecordHolder extends OptionsContainerRecord
{
    public final SignedByteRecord getColorRecord()
    {
        return TypeHelper.castTo(getRecord(1061), SignedByteRecord.class);
    }

    private static final int[] propertyIds = new int[]{1061, 0x7FFFFFFF};

    @Override
    protected int[] getPropertyIds()
    {
        return propertyIds;
    }
}
