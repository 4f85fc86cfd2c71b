/*
 * Reads an offset-based multi-element LUT tag. After the header and channel counts come five
 * offsets measured from the tag start; the reader seeks to each non-zero one to load curves, a
 * 12-value matrix, a CLUT and more curves. Because every seek starts from the saved tag start, the
 * elements can be laid out in any order. Curve sub-tags go through the factory, so each may be a
 * sampled or a parametric curve.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

class MultiBToATag extends LutTag {

    @Override
    public void read(ProfileStreamReader stream) {
        // Offsets are relative to this position, so it must be captured before any header byte is
        // consumed.
        long pos0 = stream.getPosition();
        sig = TypeHelper.toInt(stream.read32(), 10);
        verifyTagSignature();
        reserved = stream.read32();

        input = stream.read8();
        output = stream.read8();
        stream.read16();

        long[] offsets = stream.read32nArray(5);

        // A zero offset means the element is absent, and its getter then returns null.
        if (TypeHelper.toLong(offsets[0], 10) != 0) {
            stream.setPosition(pos0 + TypeHelper.castToLong(offsets[0], 10));
            readCurves(getOrCreateCurvesC(), stream);
        }

        if (TypeHelper.toLong(offsets[1], 10) != 0) {
            stream.setPosition(pos0 + TypeHelper.castToLong(offsets[1], 10));
            getOrCreateFloatMatrix(stream.read32fArray(12));
        }

        if (TypeHelper.toLong(offsets[2], 10) != 0) {
            stream.setPosition(pos0 + TypeHelper.castToLong(offsets[2], 10));
            readCurves(getOrCreateCurvesB(), stream);
        }

        if (TypeHelper.toLong(offsets[3], 10) != 0) {
            stream.setPosition(pos0 + TypeHelper.castToLong(offsets[3], 10));
            getOrCreateMatrix((byte) 0, (byte) 0).readFromProfile(stream);
        }

        if (TypeHelper.toLong(offsets[4], 10) != 0) {
            stream.setPosition(pos0 + TypeHelper.castToLong(offsets[4], 10));
            readCurves(getOrCreateCurvesA(), stream);
        }
    }

    protected void verifyTagSignature() {
        if (sig != 1833058592) {
            throw new IccInvalidTagException();
        }
    }

    private static void readCurves(ToneCurve[] curves, ProfileStreamReader stream) {
        for (byte i = 0; TypeHelper.toInt(i, 6) < curves.length; i++) {

            // Peeks at the sub-tag signature and rewinds, because the created curve's read()
            // consumes the signature itself.
            long pos = stream.getPosition();
            int tagSig = TypeHelper.toInt(stream.read32(), 10);
            stream.setPosition(pos);

            if (tagSig != 1668641398 && tagSig != 1885434465) {
                throw new NotSupportedDetail("Only CurveType and ParametricCurveType tags can be here");
            }

            curves[TypeHelper.toInt(i, 6)] = (ToneCurve) create(tagSig);

            // Afterwards the position is rounded up from pos: a curve using 14 bytes moves the
            // stream to pos plus (14+3)&~3 = 16.
            curves[TypeHelper.toInt(i, 6)].read(stream);
            // each curve is padded to a 4-byte boundary
            stream.setPosition(pos + ((stream.getPosition() - pos + 3) & ~3L));
        }
    }

}
