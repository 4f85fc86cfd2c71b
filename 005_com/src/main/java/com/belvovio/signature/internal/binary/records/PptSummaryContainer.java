/*
 * Exposes the child record with id 4022 of an options container as a SummaryRecord. The base class
 * looks it up through the id list that getPropertyIds returns.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.types.TypeHelper;

public class PptSummaryContainer extends OptionsContainerRecord
{
    public final SummaryRecord getSubRecord()
    {
        return TypeHelper.castTo(getRecord(4022), SummaryRecord.class);
    }

    private static final int[] propertyIds = new int[]{4022, 0x7FFFFFFF};

    @Override
    protected int[] getPropertyIds()
    {
        return propertyIds;
    }
}
