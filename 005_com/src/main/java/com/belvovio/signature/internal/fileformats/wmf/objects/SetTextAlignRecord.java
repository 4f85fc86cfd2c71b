package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that specifies the text-alignment of the
    playback device.
 */
public class SetTextAlignRecord extends WmfRecord
{
    /**
     * Unsigned integer that defines the Metafile Text Alignment mode table.
     */
    private int textAlign;
    /**
     * Determines the value of the reserved field.
     */
    private int reserved;
    /**
     Gets the text align.
     Unsigned integer that defines the Metafile Text Alignment mode table.
     */
    public int getTextAlign()
    {
        return this.textAlign;
    }
    /**
     Sets the text align.
     Unsigned integer that defines the Metafile Text Alignment mode table.
     */
    public void setTextAlign(int value)
    {
        // Stored as a plain int. The alignment flags are not split apart or checked here.
        this.textAlign = value;
    }
    /**
     Determines the value of the reserved field.
     */
    public void setReserved(int value)
    {
        // There is no getter, so the reserved value cannot be read back through this class.
        this.reserved = value;
    }
}
