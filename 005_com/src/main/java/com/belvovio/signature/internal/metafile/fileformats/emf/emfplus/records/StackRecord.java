package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * An {@link StackRecord} object record specifies a graphics state stack index.
 */
public final class StackRecord extends StateRecordBase{
    public StackRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public int getStackIndex(){
        return stackIndex;
    }

    /**
     * Any int is accepted, including negatives; there is no check against the depth of a state
     * stack.
     */
    public void setStackIndex(int value)
    {
        stackIndex = value;
    }


    private int stackIndex;

}
