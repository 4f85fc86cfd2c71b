/*
 * Converts between RGB and an XYZ PCS using three tone curves and a 3x3 matrix filled from the
 * 'rXYZ', 'gXYZ' and 'bXYZ' tags. Input passes each channel through its curve and then the matrix.
 * For output, begin inverts the matrix and samples the curves, and apply runs the inverse matrix
 * before the curves. apply depends on begin having filled the matrix and curves.
 */
package com.belvovio.signature.internal.icc.xform;

import com.belvovio.signature.internal.core.lib.imaging.internal.icc.ColorUtils;
import com.belvovio.signature.internal.core.lib.imaging.internal.icc.IccConversions;
import com.belvovio.signature.internal.icc.icctag.ToneCurve;
import com.belvovio.signature.internal.icc.icctag.XyzTag;
import com.belvovio.signature.internal.icc.iccexception.IccFormatException;
import com.belvovio.signature.internal.icc.iccexception.IccInvalidTagException;
import com.belvovio.signature.internal.icc.iccexception.IccUnsupportedException;
import com.belvovio.signature.internal.core.lib.imaging.internal.types.TypeHelper;

class MatrixTransform extends ColorTransform {
    /**
     * Read row-major: apply forms component i from entries 3i, 3i+1 and 3i+2.
     */
    private float[] matrix = new float[9];

    private ToneCurve[] curves = new ToneCurve[3];

    @Override
    public void begin() {
        // Checked before super.begin, so factors are never computed for a rejected profile.
        if (getProfile().getHeader().Pcs != 0x58595A20)   //     'XYZ '
        {
            throw new IccFormatException();
        }

        super.begin();
        setMatrixRow(1918392666 /* 'rXYZ' */, (byte) 0, (byte) 3, (byte) 6);
        setMatrixRow(1733843290 /* 'gXYZ' */, (byte) 1, (byte) 4, (byte) 7);
        setMatrixRow(1649957210 /* 'bXYZ' */, (byte) 2, (byte) 5, (byte) 8);

        if (getInput()) {
            curves[0] = getTag(1918128707 /* 'rTRC' */);
            curves[1] = getTag(1733579331 /* 'gTRC' */);
            curves[2] = getTag(1649693251 /* 'bTRC' */);
        } else {
            curves[0] = sampleCurve(1918128707);
            curves[1] = sampleCurve(1733579331);
            curves[2] = sampleCurve(1649693251);
            // A matrix that cannot be inverted throws IccInvalidTagException.
            if (!ColorUtils.matrixInvert3x3(matrix)) {
                throw new IccInvalidTagException();
            }
        }

        /* prepare the three curves */
        curves[0].begin();
        curves[1].begin();
        curves[2].begin();
    }

    @Override
    public void apply(float[] values) {
        checkSrcAbs(values);

        if (getInput()) {
            float r = curves[0].apply(values[0]);
            float g = curves[1].apply(values[1]);
            float b = curves[2].apply(values[2]);

            values[0] = IccConversions.xyzScale(matrix[0] * r + matrix[1] * g + matrix[2] * b);
            values[1] = IccConversions.xyzScale(matrix[3] * r + matrix[4] * g + matrix[5] * b);
            values[2] = IccConversions.xyzScale(matrix[6] * r + matrix[7] * g + matrix[8] * b);
        } else {
            // Values are descaled before the inverse matrix, and each row result passes through
            // ColorUtils.unitClip before its curve.
            float x = IccConversions.xyzDescale(values[0]);
            float y = IccConversions.xyzDescale(values[1]);
            float z = IccConversions.xyzDescale(values[2]);

            values[0] = curves[0].apply(ColorUtils.unitClip(matrix[0] * x + matrix[1] * y + matrix[2] * z));
            values[1] = curves[1].apply(ColorUtils.unitClip(matrix[3] * x + matrix[4] * y + matrix[5] * z));
            values[2] = curves[2].apply(ColorUtils.unitClip(matrix[6] * x + matrix[7] * y + matrix[8] * z));
        }

        checkDstAbs(values);
    }

    /**
     * The three bytes, such as 0, 3 and 6 for red, become matrix positions through
     * TypeHelper.fromRadix, and the tag's X, Y and Z are written there. A missing tag throws
     * IccUnsupportedException.
     */
    private void setMatrixRow(int tagSignature, byte col0, byte col1, byte col2) {
        XyzTag tag = (XyzTag) getProfile().getTag(tagSignature);

        if (tag == null) {
            throw new IccUnsupportedException();
        }

        matrix[TypeHelper.fromRadix(Byte.valueOf(col0), 6)] = tag.getXyz().X;
        matrix[TypeHelper.fromRadix(Byte.valueOf(col1), 6)] = tag.getXyz().Y;
        matrix[TypeHelper.fromRadix(Byte.valueOf(col2), 6)] = tag.getXyz().Z;
    }
}
