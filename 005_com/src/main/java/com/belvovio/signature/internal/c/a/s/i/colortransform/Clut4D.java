/*
 * Extends the lookup table to 4 inputs, interpolating each output between the 16 grid nodes of the
 * 4D cell around the point. It reuses parse, readTable and adjustIndex from Clut and replaces only
 * the offset layout and the interpolation, so computeOffsets must again run before interpolate.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;

class Clut4D extends Clut {
    public Clut4D(final byte inputChannels, final byte outputChannel,
                  final byte gridPoints, final byte precision) {
        super(inputChannels, outputChannel, gridPoints, precision);
    }

    @Override
    public void computeOffsets() {
        // table offsets of the 16 corners of a grid cell
        offsets = new int[16];
        // Strides fall from x to w: outputChannels times g^3, g^2, g and 1; with 9 grid points and
        // 4 outputs that gives 2916, 324, 36 and 4, and each further corner adds the strides of
        // its set bits.
        offsets[0] = 0;
        offsets[1] = TypeHelper.toInt(outputChannels, 6) * TypeHelper.toInt(gridPoints, 6) * TypeHelper.toInt(gridPoints, 6) * TypeHelper.toInt(gridPoints, 6);
        offsets[2] = TypeHelper.toInt(outputChannels, 6) * TypeHelper.toInt(gridPoints, 6) * TypeHelper.toInt(gridPoints, 6);
        offsets[3] = offsets[2] + offsets[1];
        offsets[4] = TypeHelper.toInt(outputChannels, 6) * TypeHelper.toInt(gridPoints, 6);
        offsets[5] = offsets[4] + offsets[1];
        offsets[6] = offsets[4] + offsets[2];
        offsets[7] = offsets[4] + offsets[3];
        offsets[8] = TypeHelper.toInt(outputChannels, 6);
        offsets[9] = offsets[8] + offsets[1];
        offsets[10] = offsets[8] + offsets[2];
        offsets[11] = offsets[8] + offsets[3];
        offsets[12] = offsets[8] + offsets[4];
        offsets[13] = offsets[8] + offsets[5];
        offsets[14] = offsets[8] + offsets[6];
        offsets[15] = offsets[8] + offsets[7];
    }

    @Override
    public void interpolate(float[] values) {
        byte maxX = (byte) (TypeHelper.toInt(gridPoints, 6) - 1);
        byte maxY = (byte) (TypeHelper.toInt(gridPoints, 6) - 1);
        byte maxZ = (byte) (TypeHelper.toInt(gridPoints, 6) - 1);
        byte maxW = (byte) (TypeHelper.toInt(gridPoints, 6) - 1);

        // Unlike Clut, the clamped inputs are used only for the coordinates, and values itself is
        // not rewritten before the output loop.
        float x = ColorUtils.clampUnit(values[0]) * TypeHelper.toFloat(maxX, 6);
        float y = ColorUtils.clampUnit(values[1]) * TypeHelper.toFloat(maxY, 6);
        float z = ColorUtils.clampUnit(values[2]) * TypeHelper.toFloat(maxZ, 6);
        float w = ColorUtils.clampUnit(values[3]) * TypeHelper.toFloat(maxW, 6);

        int ix = TypeHelper.toInt(x, 13), iy = TypeHelper.toInt(y, 13),
                iz = TypeHelper.toInt(z, 13), iw = TypeHelper.toInt(w, 13);
        float fx = x - ix, fy = y - iy, fz = z - iz, fw = w - iw;
        int[] ixRef = new int[]{ix};
        float[] fxRef = new float[]{fx};
        // adjustIndex moves a coordinate sitting on the last node back one cell with fraction 1,
        // so every corner stays inside the table.
        adjustIndex(maxX, ixRef, fxRef);
        ix = ixRef[0];
        fx = fxRef[0];
        int[] iyRef = new int[]{iy};
        float[] fyRef = new float[]{fy};
        adjustIndex(maxY, iyRef, fyRef);
        iy = iyRef[0];
        fy = fyRef[0];
        int[] izRef = new int[]{iz};
        float[] fzRef = new float[]{fz};
        adjustIndex(maxZ, izRef, fzRef);
        iz = izRef[0];
        fz = fzRef[0];
        int[] iwRef = new int[]{iw};
        float[] fwRef = new float[]{fw};
        adjustIndex(maxW, iwRef, fwRef);
        iw = iwRef[0];
        fw = fwRef[0];

        float itw = 1.0f - fw, itx = 1.0f - fx, ity = 1.0f - fy, itz = 1.0f - fz;

        // First corner of the cell, using the strides in offsets 1, 2, 4 and 8 for x, y, z and w.
        int baseIndex = ix * offsets[1] + iy * offsets[2] + iz * offsets[4] + iw * offsets[8];

        // quadrilinear weights of the cell corners
        float[] weights = new float[16];

        // Bits 0 to 3 of a corner's number choose fx, fy, fz and fw over their complements,
        // matching offsets 1, 2, 4 and 8; the 16 weights add up to 1.
        weights[0] = itw * itz * ity * itx;
        weights[1] = itw * itz * ity * fx;
        weights[2] = itw * itz * fy * itx;
        weights[3] = itw * itz * fy * fx;
        weights[4] = itw * fz * ity * itx;
        weights[5] = itw * fz * ity * fx;
        weights[6] = itw * fz * fy * itx;
        weights[7] = itw * fz * fy * fx;
        weights[8] = fw * itz * ity * itx;
        weights[9] = fw * itz * ity * fx;
        weights[10] = fw * itz * fy * itx;
        weights[11] = fw * itz * fy * fx;
        weights[12] = fw * fz * ity * itx;
        weights[13] = fw * fz * ity * fx;
        weights[14] = fw * fz * fy * itx;
        weights[15] = fw * fz * fy * fx;

        for (int i = 0; i < TypeHelper.toInt(outputChannels, 6); i++) {
            // The sum here is a float, whereas Clut sums in double; results overwrite
            // values[0..outputChannels-1] only after all four coordinates were read.
            float v = 0;
            for (int j = 0; j < 16; j++) {
                v += table[baseIndex + offsets[j] + i] * weights[j];
            }

            values[i] = ColorUtils.clampUnit(v);
        }
    }
}
