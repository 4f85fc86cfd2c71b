package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ End Container Record. Ends an EMF+ container and restores
 * states as they existed prior to the record for the matching
 * EMF+ Begin Container Record.
 */
public final class EndContainer extends StateRecordBase
{
    /**
     * Index into graphics state stack.
     * When the field is ignored, the most recent container or state is being restored.
     */
    private int stackIndex;

    public EndContainer(EmfPlusRecord source)
    {
        super(source);
    }

    public int getStackIndex()
    {
        return stackIndex;
    }

    /**
     * Stored without checking that it matches any BeginContainer stack index. The default is 0.
     */
    public void setStackIndex(int stackIndex)
    {
        this.stackIndex = stackIndex;
    }
}
