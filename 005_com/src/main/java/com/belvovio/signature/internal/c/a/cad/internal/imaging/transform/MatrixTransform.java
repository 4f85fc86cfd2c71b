/*
 * Converts three-channel data to and from an XYZ PCS through three per-channel curves and a 3x3
 * matrix built from three XYZ tags. prepare rejects any other PCS before touching tags, fills the
 * matrix and loads the curves. In forward mode it also samples the curves into 2048-entry tables
 * and inverts the matrix in place. transform runs curves then matrix in inverse mode, and matrix
 * then curves in forward mode, between the base class pre and post steps.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.transform;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.ArrayTagBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.RecordTagBase;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tagbase.TagFormatException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.CurveSegment;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tags.XyzTag;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.lang.MathUtil;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.conversion.ClampUtil;
import com.belvovio.signature.internal.external.lib.cad.internal.imaging.core.conversion.ColorSpaceConverter;

class MatrixTransform extends ColorTransform {
    /**
     * Row-major 3x3 matrix: indices 0-2 form the first row.
     */
    private float[] matrix = new float[9];
    private CurveSegment[] curves = new CurveSegment[3];

    @Override
    public void prepare() {
        // The check runs before super.prepare, so a non-XYZ PCS fails before any scale or
        // adaptation work.
        if (getColorSpace().getHeader().pcsColorSpace != 1482250784) {
            throw new ArrayTagBase();
        }
        super.prepare();
        // Each tag fills a column: its x, y and z go into slots 0, 3 and 6 for the first tag.
        loadMatrixRow(1918392666, (byte) 0, (byte) 3, (byte) 6);
        loadMatrixRow(1733843290, (byte) 1, (byte) 4, (byte) 7);
        loadMatrixRow(1649957210, (byte) 2, (byte) 5, (byte) 8);
        if (isInverse()) {
            this.curves[0] = getCurve(1918128707);
            this.curves[1] = getCurve(1733579331);
            this.curves[2] = getCurve(1649693251);
        } else {
            this.curves[0] = buildLookupTable(1918128707);
            this.curves[1] = buildLookupTable(1733579331);
            this.curves[2] = buildLookupTable(1649693251);
            // Forward mode needs the inverse matrix; a matrix that cannot be inverted throws
            // TagFormatException.
            if (!ClampUtil.invertMatrix(this.matrix)) {
                throw new TagFormatException();
            }
        }
        this.curves[0].reset();
        this.curves[1].reset();
        this.curves[2].reset();
    }

    @Override
    public void transform(float[] values) {
        preTransform(values);
        if (isInverse()) {
            // Inverse mode: each channel goes through its own curve, then through the matrix row,
            // and the sum is decoded into PCS range.
            float v0 = this.curves[0].evaluateSegment(values[0]);
            float v1 = this.curves[1].evaluateSegment(values[1]);
            float v2 = this.curves[2].evaluateSegment(values[2]);
            values[0] = ColorSpaceConverter.decodePcs((this.matrix[0] * v0) + (this.matrix[1] * v1) + (this.matrix[2] * v2));
            values[1] = ColorSpaceConverter.decodePcs((this.matrix[3] * v0) + (this.matrix[4] * v1) + (this.matrix[5] * v2));
            values[2] = ColorSpaceConverter.decodePcs((this.matrix[6] * v0) + (this.matrix[7] * v1) + (this.matrix[8] * v2));
        } else {
            // Forward mode: PCS values are encoded, multiplied by the inverted matrix, clamped to
            // the unit range and looked up in the sampled curves.
            float v0 = ColorSpaceConverter.encodePcs(values[0]);
            float v1 = ColorSpaceConverter.encodePcs(values[1]);
            float v2 = ColorSpaceConverter.encodePcs(values[2]);
            values[0] = this.curves[0].evaluateSegment(ClampUtil.clampUnit((this.matrix[0] * v0) + (this.matrix[1] * v1) + (this.matrix[2] * v2)));
            values[1] = this.curves[1].evaluateSegment(ClampUtil.clampUnit((this.matrix[3] * v0) + (this.matrix[4] * v1) + (this.matrix[5] * v2)));
            values[2] = this.curves[2].evaluateSegment(ClampUtil.clampUnit((this.matrix[6] * v0) + (this.matrix[7] * v1) + (this.matrix[8] * v2)));
        }
        postTransform(values);
    }

    /**
     * Copies one XYZ tag into three matrix slots; a missing tag throws RecordTagBase.
     */
    private void loadMatrixRow(int row, byte x, byte y, byte z) {
        XyzTag xyzTag = (XyzTag) getColorSpace().getTagData(row);
        if (xyzTag == null) {
            throw new RecordTagBase();
        }
        this.matrix[MathUtil.toInt(x, 6)] = xyzTag.getXyz().x;
        this.matrix[MathUtil.toInt(y, 6)] = xyzTag.getXyz().y;
        this.matrix[MathUtil.toInt(z, 6)] = xyzTag.getXyz().z;
    }
}
