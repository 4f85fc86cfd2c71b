/*
 * Reads a lookup-table tag in a fixed layout: header, channel counts, grid size, nine fixed-point
 * matrix values, then the second curves, the CLUT table and the input curves, in stream order.
 * readCount and readValues set the curve length and sample width, and LutBToATag overrides both;
 * here every curve holds 256 byte samples. The matrix values are handed to MultiCurveTagBase only
 * when setTicks runs.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.icc.ProfileStreamReader;
import com.belvovio.signature.internal.shaded.vendor.cad.internal.imaging.core.operators.MathUtil;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;

public class LutAToBTag extends MultiCurveTagBase {
    private float[] matrixValues;

    @Override
    public void read(ProfileStreamReader reader) {
        signature = MathUtil.castToInt32(reader.readUInt32(), 10);
        checkSignature();
        reserved = reader.readUInt32();
        inputChannels = reader.readByte();
        outputChannels = reader.readByte();
        // Grid points per input dimension, passed on to the CLUT; the next byte is skipped.
        byte gridPoints = reader.readByte();
        reader.readByte();
        matrixValues = reader.readFixedFloats(9);
        // Here both counts are fixed at 256. In LutBToATag each is read as a 32-bit value, so the
        // order of these two calls sets the order in the stream.
        int secondCurveCount = this.readCount(reader);
        int inputCurveCount = this.readCount(reader);

        this.readCurves(this.getSecondCurves(), reader, secondCurveCount);
        // Nothing seeks here, so the calls must run in stored order: second curves, then table,
        // then input curves.
        this.getClut(gridPoints, this.getChannelCount()).readTable(reader);
        this.readCurves(this.getInputCurves(), reader, inputCurveCount);
    }

    @Override
    public void setTicks(long resX, long resY) {
        // Builds the matrix from the values saved by read before the ticks are stored. getMatrix
        // ignores the values if a matrix already exists.
        this.getMatrix(this.matrixValues);
        super.setTicks(resX, resY);
    }

    @Override
    protected void checkSignature() {
        if (signature != 0x6D667431) throw new TagFormatException(); // 'mft1'
    }

    protected int readCount(ProfileStreamReader reader) {
        return 256;
    }

    protected float[] readValues(ProfileStreamReader reader, int count) {
        return reader.readNormalizedBytes(MathUtil.castToInt32(count, 8));
    }

    /**
     * Each curve becomes a CurveTag whose coefficients are set directly, so its own read and
     * signature check never run.
     */
    private void readCurves(CurveSegment[] curves, ProfileStreamReader reader, int count) {
        for (byte c = 0; MathUtil.castToInt32(c, 6) < curves.length; c++) {
            curves[MathUtil.castToInt32(c, 6)] = (CurveSegment) TagBase.create(0x63757276);
            curves[MathUtil.castToInt32(c, 6)].setCoefficients(readValues(reader, count));
        }
    }

    protected byte getChannelCount() {
        return 1;
    }

}
