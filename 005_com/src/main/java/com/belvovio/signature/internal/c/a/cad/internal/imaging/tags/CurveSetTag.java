/*
 * Reads an 'mBA ' multi-stage tag. After the header come five offsets, measured from the tag
 * start, that locate the B curves, matrix, M curves, CLUT and A curves. A stage whose offset is
 * zero is skipped. Each stage is reached by seeking to start plus offset, so the order in which
 * stages are stored does not matter. The curve arrays are sized lazily by MultiCurveTagBase from
 * the channel counts read here, so those counts must be set before any curve getter runs.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotSupportedException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

class CurveSetTag extends MultiCurveTagBase {
    @Override
    public void read(ProfileStreamReader reader) {
        // The offsets are relative to the position before the signature, so that position is
        // captured first.
        long start = reader.getPosition();
        signature = MathUtil.castToInt32(reader.readUInt32(), 10);
        checkSignature();
        reserved = reader.readUInt32();
        inputChannels = reader.readByte();
        outputChannels = reader.readByte();
        // Discards a 32-bit field that nothing uses before the offset table.
        reader.readInt32();

        long[] offsets = reader.readUInt32Array(5);
        if (MathUtil.castToUInt32(offsets[0], 10) != 0) // B-Curves
        {
            reader.setPosition(start + MathUtil.castToInt64(offsets[0], 10));
            readCurveSegments(this.getSecondCurves(), reader);
        }

        if (MathUtil.castToUInt32(offsets[1], 10) != 0) // Matrix
        {
            reader.setPosition(start + MathUtil.castToInt64(offsets[1], 10));
            // getMatrix only builds a matrix when none exists yet, so these 12 fixed-point values
            // take effect only on the first call.
            getMatrix(reader.readFixedFloats(12));
        }

        if (MathUtil.castToUInt32(offsets[2], 10) != 0) // M-Curves
        {
            reader.setPosition(start + MathUtil.castToInt64(offsets[2], 10));
            readCurveSegments(this.getOutputCurves(), reader);
        }

        if (MathUtil.castToUInt32(offsets[3], 10) != 0) // Clut
        {
            reader.setPosition(start + MathUtil.castToInt64(offsets[3], 10));
            // The CLUT is created with grid points and flags of 0, and then reads its own data
            // from the current position.
            getClut((byte)0, (byte)0).read(reader);
        }

        if (MathUtil.castToUInt32(offsets[4], 10) != 0) // A-Curves
        {
            reader.setPosition(start + MathUtil.castToInt64(offsets[4], 10));
            readCurveSegments(this.getInputCurves(), reader);
        }
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x6D424120) throw new TagFormatException(); // 'mBA '
    }

    /**
     * Fills every slot of curves, so the stream must hold one curve record per channel, one after
     * another.
     */
    private static void readCurveSegments(CurveSegment[] curves, ProfileStreamReader reader) {
        for (byte c = 0; MathUtil.castToInt32(c, 6) < curves.length; c++) {
            long start = reader.getPosition();
            // Peeks at the nested signature and then rewinds, because the created tag's read
            // consumes the signature itself.
            int sig = MathUtil.castToInt32(reader.readUInt32(), 10);
            reader.setPosition(start);

            // Rejecting other types before create means the cast to CurveSegment below cannot
            // fail.
            if (sig != 0x63757276 && sig != 0x70617261) {
                throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");
            }

            curves[MathUtil.castToInt32(c, 6)] = (CurveSegment) TagBase.create(sig);
            // After read, the position is rounded up from start. For example, 14 bytes consumed
            // gives (14+3)&~3 = 16, so the next curve begins at start+16.
            curves[MathUtil.castToInt32(c, 6)].read(reader);
            // each curve is padded to a 4-byte boundary
            reader.setPosition(start + ((reader.getPosition() - start + 3) & ~3L));
        }
    }
}
