package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Save Graphics Record. This record is used to save the
 * current state of graphics settings to an entry on the graphics
 * state stack.
 * <p/>
 * The current state of graphics settings is saved to an entry on
 * a graphics state stack. The current state can be restored
 * later by specifying this entry in an EMF+ Restore Record.
 * After restoring data, the entry is released from the stack.
 * Settings saved in the current state are World Transform, PageTransform,
 * PageScale, PageUnit, Compositing Mode, Render Quality, Interpolation Mode,
 * Pixel Offset Mode, Text Rendering Hint, Text Contrast, Text GammaExponent,
 * Render Origin, StretchBit Mode, SMInterpolation Blend.
 * Not saved is region information.
 * See EMF+ Begin Container and EMF+ End Container for saving region
 * information, too.
 */
public final class SaveGraphics extends SimpleRecordBase
{
    /**
     * Holds only the copied header. Unlike Save, this class has no stack index field, so nothing
     * here identifies the stack entry.
     */
    public SaveGraphics(EmfPlusRecord source)
    {
        super(source);
    }
}
