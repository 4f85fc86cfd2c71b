/*
 * Gives typed access to two child records of an options container: id 14003 as an
 * ExtendedPropertyRecord and id 4021 as an OutlineTextProps11. Both are found through getRecord
 * and cast with TypeHelper.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.binary.types.TypeHelper;

/**
 * Represents ExtendedProperties record
 */
public class ExtendedProperties extends OptionsContainerRecord
{

    public final ExtendedPropertyRecord getSubRecordA()
    {
        return TypeHelper.
            castTo(getRecord(14003), ExtendedPropertyRecord.class);
    }


    public final OutlineTextProps11 getSubRecordB()
    {
        return TypeHelper.
                castTo(getRecord(4021), OutlineTextProps11.class);
    }


    private static final int[] propertyIds = new int[]{14003, 0x7FFFFFFF, 4021, 0x7FFFFFFF};

    @Override
    protected int[] getPropertyIds()
    {
        return ExtendedProperties.propertyIds;
    }
}
