/*
 * Extends the lookup table to four input channels and evaluates it by quadrilinear interpolation
 * over sixteen cell corners. Reading and table sizing come from Clut3D. begin must run before
 * interpolate to fill the sixteen corner offsets. Clipping, cell choice and edge adjustment follow
 * the three-input steps, with a fourth axis w added.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

class Clut4D extends Clut3D
{
    public Clut4D(byte input, byte output, byte grid, byte precision)
    {
        super(input, output, grid, precision);
    }

    @Override
    public void begin()
    {
        // Bit 0 of a corner index steps x by output*grid^3, bit 1 steps y by output*grid^2, bit 2
        // steps z by output*grid and bit 3 steps w by output. For grid 9 and 3 outputs these are
        // 2187, 243, 27 and 3, and the table holds 3*9^4 = 19683 entries.
        _offset = new int[16];
        _offset[0] = 0;
        _offset[1] = ((((_output & 0xFF) * (_grid & 0xFF)) * (_grid & 0xFF)) * (_grid & 0xFF));
        _offset[2] = (((_output & 0xFF) * (_grid & 0xFF)) * (_grid & 0xFF));
        _offset[3] = (_offset[2] + _offset[1]);
        _offset[4] = ((_output & 0xFF) * (_grid & 0xFF));
        _offset[5] = (_offset[4] + _offset[1]);
        _offset[6] = (_offset[4] + _offset[2]);
        _offset[7] = (_offset[4] + _offset[3]);
        _offset[8] = (_output & 0xFF);
        _offset[9] = (_offset[8] + _offset[1]);
        _offset[10] = (_offset[8] + _offset[2]);
        _offset[11] = (_offset[8] + _offset[3]);
        _offset[12] = (_offset[8] + _offset[4]);
        _offset[13] = (_offset[8] + _offset[5]);
        _offset[14] = (_offset[8] + _offset[6]);
        _offset[15] = (_offset[8] + _offset[7]);
    }

    @Override
    public void interpolate(float[] values)
    {
        for (int i = 0; i < (_input & 0xFF); i++)
            values[i] = ColorProfileUtils.unitClip(values[i]);

        byte bmx = (byte)((_grid & 0xFF) - 1);
        byte bmy = (byte)((_grid & 0xFF) - 1);
        byte bmz = (byte)((_grid & 0xFF) - 1);
        byte bmw = (byte)((_grid & 0xFF) - 1);

        float fx = values[0] * (bmx & 0xFF);
        float fy = values[1] * (bmy & 0xFF);
        float fz = values[2] * (bmz & 0xFF);
        float fw = values[3] * (bmw & 0xFF);

        int l = (int)fx;
        int m = (int)fy;
        int n = (int)fz;
        int o = (int)fw;

        float kx = fx - (int)fx;
        float ky = fy - (int)fy;
        float kz = fz - (int)fz;
        float kw = fw - (int)fw;

        int[] iholder1 = new int[] { l };
        float[] fholder1 = new float[] { kx };
        adjustCell(bmx, iholder1, fholder1);
        l = iholder1[0];
        kx = fholder1[0];

        int[] iholder2 = new int[] { m };
        float[] fholder2 = new float[] { ky };
        adjustCell(bmy, iholder2, fholder2);
        m = iholder2[0];
        ky = fholder2[0];

        int[] iholder3 = new int[] { n };
        float[] fholder3 = new float[] { kz };
        adjustCell(bmz, iholder3, fholder3);
        n = iholder3[0];
        kz = fholder3[0];

        int[] iholder4 = new int[] { o };
        float[] fholder4 = new float[] { kw };
        adjustCell(bmw, iholder4, fholder4);
        o = iholder4[0];
        kw = fholder4[0];

        float Kx = (1.0f - kx);
        float Ky = (1.0f - ky);
        float Kz = (1.0f - kz);
        float Kw = (1.0f - kw);

        // nIndex is the cell's first entry. w[v] multiplies the fraction for each set bit of v
        // with the complement for each clear bit, so the sixteen weights add up to 1.
        int nIndex = (l * _offset[1]) + (m * _offset[2]) + (n * _offset[4]) + (o * _offset[8]);
        float[] w = new float[16];
        w[0] = Kw * Kz * Ky * Kx;
        w[1] = Kw * Kz * Ky * kx;
        w[2] = Kw * Kz * ky * Kx;
        w[3] = Kw * Kz * ky * kx;
        w[4] = Kw * kz * Ky * Kx;
        w[5] = Kw * kz * Ky * kx;
        w[6] = Kw * kz * ky * Kx;
        w[7] = Kw * kz * ky * kx;
        w[8] = kw * Kz * Ky * Kx;
        w[9] = kw * Kz * Ky * kx;
        w[10] = kw * Kz * ky * Kx;
        w[11] = kw * Kz * ky * kx;
        w[12] = kw * kz * Ky * Kx;
        w[13] = kw * kz * Ky * kx;
        w[14] = kw * kz * ky * Kx;
        w[15] = kw * kz * ky * kx;

        // Here the sum is accumulated in float, not double. Results overwrite values from index 0,
        // so values must be long enough for both the four inputs and all outputs.
        for (int i = 0; i < (_output & 0xFF); i++)
        {
            float ftmp = 0.0f;
            for (int v = 0; v < 16; v++)
                ftmp += _data[nIndex + _offset[v] + i] * w[v];

            values[i] = ColorProfileUtils.unitClip(ftmp);
        }
    }
}
