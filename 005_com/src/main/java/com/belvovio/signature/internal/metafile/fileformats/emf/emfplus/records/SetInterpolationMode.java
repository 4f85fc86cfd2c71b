package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

import com.belvovio.signature.internal.metafile.internal.helpers.TypeHelper;

/**
 * EMF+ Set Interpolation Mode Record. Sets the interpolation
 * mode in the graphics context.
 * <p>
 * Interpolation mode determines how intermediate values between
 * two endpoints are calculated.
 */
public final class SetInterpolationMode extends FlagsRecordBase
{
    public SetInterpolationMode(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * The CM value, derived from bits 8-11 of the flags.
     *
     * @return CM value.
     */
    public byte getCm()
    {
        // Passes the bits 8-11 nibble, together with 6, to TypeHelper.getShiftedByte.
        return TypeHelper.getShiftedByte(getFlagsNibble(), 6);
    }

    /**
     * Contains the ObjectID value of the record.
     *
     * @return object id
     */
    public byte getObjectId()
    {
        // Low byte of the flags, bits 0-7, separate from the nibble that getCm uses.
        return super.getObjectId2();
    }
}
