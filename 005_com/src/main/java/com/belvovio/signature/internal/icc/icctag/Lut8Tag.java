/*
 * Reads an 8-bit lookup-table tag strictly in stream order: header, channel counts, grid size, a
 * 3x3 matrix, per-channel input curves, the CLUT, then per-channel output curves. Subclasses
 * change entry counts, value width and CLUT precision through the readCount, readValues and
 * getPrecision hooks. The matrix stays raw until setColorSpaces() wraps it.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.lib.core.imaging.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.profile.ProfileStreamReader;

public class Lut8Tag extends LutTag {

    private float[] matrix2;

    @Override
    public void read(ProfileStreamReader stream) {
        sig = TypeHelper.toInt(stream.read32(), 10);
        verifyTagSignature();
        reserved = stream.read32();

        // Channel counts must be set before the getOrCreate calls below, which size their arrays
        // from them on first use.
        input = stream.read8();
        output = stream.read8();

        byte gridPointCount = stream.read8();
        // Skips the padding byte that follows the grid point count.
        stream.read8();

        matrix2 = stream.read32fArray(9);

        int entryCountC = readCount(stream);
        int entryCountA = readCount(stream);

        ToneCurve[] c = getOrCreateCurvesC();
        readCurves(c, stream, entryCountC);

        getOrCreateMatrix(gridPointCount, getPrecision()).readData(stream);

        ToneCurve[] a = getOrCreateCurvesA();
        readCurves(a, stream, entryCountA);
    }

    public void setColorSpaces(long
                                       inputColorSpace, long outputColorSpace) {
        getOrCreateFloatMatrix(matrix2);
        super.setColorSpaces(inputColorSpace, outputColorSpace);
    }

    protected void verifyTagSignature() {
        if (sig != 1835430961) {
            throw new IccInvalidTagException();
        }
    }

    protected int readCount(ProfileStreamReader stream) {
        return 256;
    }

    protected float[] readValues(ProfileStreamReader stream, int count) {
        return stream.read8fArray(TypeHelper.toInt(count, 8));
    }

    private void readCurves(ToneCurve[] curves, ProfileStreamReader stream, int entryCount) {
        for (byte i = 0; TypeHelper.toInt(i, 6) < curves.length; i++) {
            // The factory returns a CurveTag whose data is filled directly, so no per-curve header
            // is read from the stream.
            curves[TypeHelper.toInt(i, 6)] = (ToneCurve) create(1668641398);
            curves[TypeHelper.toInt(i, 6)].setData(readValues(stream, entryCount));
        }
    }

    protected byte getPrecision() {
        return 1;
    }

}
