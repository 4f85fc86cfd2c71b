package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Set Compositing Mode Record. Sets the compositing
 * mode in the graphics context.
 * <p>
 * Compositing mode determines whether pixels are overwritten
 * or blended with the background pixels.
 */
public final class CompositingMode extends FlagsRecordBase
{
    public CompositingMode(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * The CM value stored in bits 8-11 of the flags.
     *
     * @return CM value.
     */
    public byte getCm()
    {
        // Bits 8-11 of the flags. For example, flags 0x0100 gives 1.
        return getFlagsNibble();
    }

    /**
     * Contains the ObjectID value of the record.
     *
     * @return byte object id.
     */
    public byte getObjectId()
    {
        // Low byte of the flags, bits 0-7, separate from the CM nibble.
        return this.getObjectId2();
    }

}
