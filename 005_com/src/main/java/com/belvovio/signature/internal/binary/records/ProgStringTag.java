/*
 * Container of type 5001 exposing two CString children told apart by instance: 0 through
 * getFirstString and 1 through getSecondString.
 */
package com.belvovio.signature.internal.binary.records;

public class ProgStringTag extends EscherContainer
{
    /**
     * Pairs record type 4026 with the instances 0 and 1 that the two getters search for, and is
     * handed out through getChildTypes.
     */
    private static final int[] childTypes = new int[]
            {
                    4026,
                    0,
                    4026,
                    1
            };

    public ProgStringTag()
    {
        getHeader().setRecordType(5001);
    }

    public final CStringRecord getFirstString()
    {
        return findAtomByInstance((short) 0);
    }

    public final CStringRecord getSecondString()
    {
        return findAtomByInstance((short) 1);
    }


    @Override
    protected int[] getChildTypes()
    {
        return childTypes;
    }
}
