package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Save Record. This record is used to save the current state
 * of the world transform and all graphics states to an entry on
 * the graphics state stack.
 * <p/>
 * The current state of the world transform and all graphics states
 * are saved in an entry on a graphics state stack.
 * The current state can be restored later by specifying this entry
 * in a Restore Record. After restoring data, the entry is released
 * from the stack.
 * Graphics state data that is saved and restored includes World Transform,
 * Clip region information, Compositing Mode, Rendering Quality, Interpolation Mode,
 * Pixel Offset Mode, Text Rendering Mode, Text Contrast, Text Gamma Exponent,
 * Render Origin, Stretch Blt Mode.
 */
public final class Save extends StateRecordBase
{

    private int stackIndex;

    /**
     * Copies only the header from source. The stack index is not read from the flags and must be
     * set separately.
     */
    public Save(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Index into graphics state stack. When the field is ignored,
     * the most recent container or state is being restored.
     *
     * @return index into graphics state stack.
     */
    public int getStackIndex()
    {
        return stackIndex;
    }

    /**
     * Stored without a range check, so any int is kept. It stays 0 until this setter runs.
     */
    public void setStackIndex(int stackIndex)
    {
        this.stackIndex = stackIndex;
    }


}
