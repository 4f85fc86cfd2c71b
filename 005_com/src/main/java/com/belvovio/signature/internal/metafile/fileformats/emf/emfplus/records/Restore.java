package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Restore Record.
 */
public final class Restore extends StateRecordBase
{
    /**
     * Index into graphics state stack.
     * When the field is ignored, the most recent container or state is being restored.
     */
    private int stackIndex;

    public Restore(EmfPlusRecord source)
    {
        super(source);
    }

    public int getStackIndex()
    {
        return stackIndex;
    }

    /**
     * Stored as given, with no range check. 0 is the value before any call.
     */
    public void setStackIndex(int stackIndex)
    {
        this.stackIndex = stackIndex;
    }

}
