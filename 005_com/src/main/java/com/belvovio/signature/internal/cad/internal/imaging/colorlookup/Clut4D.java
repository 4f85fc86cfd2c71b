/*
 * Extends the grid lookup to four inputs, blending sixteen corner entries by quadrilinear
 * interpolation. ClutFactory builds it for an input count of 4. It reuses the inherited table
 * reading and offset helper and needs the same call order: read the table, then computeOffsets,
 * then interpolate. The table keeps the same layout with a fourth axis, so each stride gains one
 * grid factor and offsets grows to sixteen slots.
 */
package com.belvovio.signature.internal.cad.internal.imaging.colorlookup;

import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.core.conversion.MathUtil;
import com.belvovio.signature.internal.vendor.lib.cad.internal.imaging.core.util.ClampUtil;

/**
 * 4D color look up table.
 */
class Clut4D extends Clut {
    /**
     * Initializes a new instance of the {@link Clut4D} class.
     *
     * @param inputChannels
     *            The number of input channels.
     * @param outputChannels
     *            The number of output channels.
     * @param gridPoints
     *            The number of grid points.
     * @param dataType
     *            Type of the data.
     */
    public Clut4D(byte inputChannels, byte outputChannels, byte gridPoints, byte dataType) {
        super(inputChannels, outputChannels, gridPoints, dataType);
    }

    /* (non-Javadoc)
     * @see
     * com.belvovio.signature.internal.cad.internal.imaging.colorlookup.Clut#computeOffsets()
     */
    @Override
    public void computeOffsets() {
        // Bits 0 to 3 of a slot number add the first, second, third and fourth axis strides,
        // matching weight c[j] in interpolate. With 4 outputs and 2 grid points the strides are
        // 32, 16, 8 and 4, so slot 15 is 60, the far corner of the cell.
        this.offsets = new int[16];
        this.offsets[0] = 0;
        this.offsets[1] = MathUtil.toInt(Byte.valueOf(this.outputChannels), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6);
        this.offsets[2] = MathUtil.toInt(Byte.valueOf(this.outputChannels), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6);
        this.offsets[3] = this.offsets[2] + this.offsets[1];
        this.offsets[4] = MathUtil.toInt(Byte.valueOf(this.outputChannels), 6) * MathUtil.toInt(Byte.valueOf(this.gridPoints), 6);
        this.offsets[5] = this.offsets[4] + this.offsets[1];
        this.offsets[6] = this.offsets[4] + this.offsets[2];
        this.offsets[7] = this.offsets[4] + this.offsets[3];
        this.offsets[8] = MathUtil.toInt(Byte.valueOf(this.outputChannels), 6);
        this.offsets[9] = this.offsets[8] + this.offsets[1];
        this.offsets[10] = this.offsets[8] + this.offsets[2];
        this.offsets[11] = this.offsets[8] + this.offsets[3];
        this.offsets[12] = this.offsets[8] + this.offsets[4];
        this.offsets[13] = this.offsets[8] + this.offsets[5];
        this.offsets[14] = this.offsets[8] + this.offsets[6];
        this.offsets[15] = this.offsets[8] + this.offsets[7];
    }

    /* (non-Javadoc)
     * @see
     * com.belvovio.signature.internal.cad.internal.imaging.colorlookup.Clut#interpolate(float[])
     */
    @Override
    public void interpolate(float[] d) {
        byte gp1 = (byte)(MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) - 1);
        byte gp2 = (byte)(MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) - 1);
        byte gp3 = (byte)(MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) - 1);
        byte gp4 = (byte)(MathUtil.toInt(Byte.valueOf(this.gridPoints), 6) - 1);
        // Unlike the base class, inputs are clamped into locals, and d is left unchanged until the
        // outputs are written.
        float x = ClampUtil.clamp(d[0]) * MathUtil.fromFixed(gp1, 6);
        float y = ClampUtil.clamp(d[1]) * MathUtil.fromFixed(gp2, 6);
        float z = ClampUtil.clamp(d[2]) * MathUtil.fromFixed(gp3, 6);
        float w = ClampUtil.clamp(d[3]) * MathUtil.fromFixed(gp4, 6);
        int ix = MathUtil.toInt(Float.valueOf(x), 13);
        int iy = MathUtil.toInt(Float.valueOf(y), 13);
        int iz = MathUtil.toInt(Float.valueOf(z), 13);
        int iw = MathUtil.toInt(Float.valueOf(w), 13);
        float dx = x - ix;
        float dy = y - iy;
        float dz = z - iz;
        float dw = w - iw;

        {
            // An axis sitting on its last grid point moves down one cell with fraction 1, so the
            // +1 corner reads stay inside the table.
            int[] dix = new int[] { ix };
            float[] ddx = new float[] { dx };
            offset(gp1, dix, ddx);
            ix = dix[0];
            dx = ddx[0];
        }

        {
            int[] dix = new int[] { iy };
            float[] ddx = new float[] { dy };
            offset(gp2, dix, ddx);
            iy = dix[0];
            dy = ddx[0];
        }

        {
            int[] dix = new int[] { iz };
            float[] ddx = new float[] { dz };
            offset(gp3, dix, ddx);
            iz = dix[0];
            dz = ddx[0];
        }

        {
            int[] dix = new int[] { iw };
            float[] ddx = new float[] { dw };
            offset(gp4, dix, ddx);
            iw = dix[0];
            dw = ddx[0];
        }

        float htx = 1.0f - dx;
        float hty = 1.0f - dy;
        float htz = 1.0f - dz;
        float htw = 1.0f - dw;
        // Each weight multiplies, per axis, the fraction or its complement, and bit j of the slot
        // picks the fraction; the sixteen weights add up to 1. For example, dw 0.5 with all other
        // fractions 0 gives c[0] and c[8] 0.5 each.
        int index = ix * this.offsets[1] + iy * this.offsets[2] + iz * this.offsets[4] + iw * this.offsets[8];
        float[] c = new float[16];
        c[0] = htw * htz * hty * htx;
        c[1] = htw * htz * hty * dx;
        c[2] = htw * htz * dy * htx;
        c[3] = htw * htz * dy * dx;
        c[4] = htw * dz * hty * htx;
        c[5] = htw * dz * hty * dx;
        c[6] = htw * dz * dy * htx;
        c[7] = htw * dz * dy * dx;
        c[8] = dw * htz * hty * htx;
        c[9] = dw * htz * hty * dx;
        c[10] = dw * htz * dy * htx;
        c[11] = dw * htz * dy * dx;
        c[12] = dw * dz * hty * htx;
        c[13] = dw * dz * hty * dx;
        c[14] = dw * dz * dy * htx;
        c[15] = dw * dz * dy * dx;
        // The sum is kept in a float here, where the 3D version uses a double. Each channel is
        // clamped as it is stored back into d, which needs room for outputChannels values.
        for (int i = 0; i < MathUtil.toInt(Byte.valueOf(this.outputChannels), 6); i++) {
            float val = 0.0f;
            for (int j = 0; j < 16; j++) {
                val += this.table[index + this.offsets[j] + i] * c[j];
            }

            d[i] = ClampUtil.clamp(val);
        }
    }
}
