/*
 * Holds a colour lookup table read from a profile stream and evaluates it by trilinear
 * interpolation over three input channels. read loads the grid size and precision, then readData
 * loads the float table, whose length dataCount derives from the grid, input and output counts.
 * begin must fill _offset before interpolate runs, because interpolate indexes the table through
 * it. One grid count serves every input axis. Subclasses reuse the fields and adjustCell and
 * replace begin and interpolate to handle more inputs.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.icc;

class Clut3D
{
    protected byte[] _reserved = null;

    protected byte _input;
    protected byte _output;
    protected byte _grid;
    protected byte _precision;

    protected float[] _data;
    protected int[] _offset;

    public static Clut3D create(byte input, byte output, byte grid, byte precision)
    {
        return ClutFactory.create(input, output, grid, precision);
    }

    public Clut3D(byte input, byte output, byte grid, byte precision)
    {
        _input = input;
        _output = output;
        _grid = grid;
        _precision = precision;
        _data = null;
        _offset = null;
    }

    public void read(ProfileReader reader)
    {
        // Of the sixteen per-axis grid counts only the first is kept, so every axis is read with
        // that count.
        byte[] gridPoints = reader.readBytes(16);
        _precision = reader.read8();
        _reserved = reader.readBytes(3);

        _grid = gridPoints[0];

        readData(reader);
    }

    public void readData(ProfileReader reader)
    {
        // Precision 1 reads one-byte entries and precision 2 reads two-byte entries, each turned
        // into floats by the reader; any other value leaves _data as it was.
        int number = dataCount();
        switch (_precision)
        {
            case 1:
                _data = reader.read8fArray(number);
                return;
            case 2:
                _data = reader.read16fArray(number);
                return;
        }
    }

    // Number of table entries: grid points to the power of the input channels, times the output channels.
    private int dataCount()
    {
        int grid = _grid & 0xFF;
        if (grid < 2)
            throw new ProfileException();

        long count = _output & 0xFF;
        for (int i = 0; i < (_input & 0xFF); i++)
        {
            count *= grid;
            if (count > Integer.MAX_VALUE)
                throw new ProfileException();
        }
        return (int)count;
    }

    public void begin()
    {
        // Corner v of a cell lies _offset[v] past the cell's first entry. Bit 0 of v steps x by
        // output*grid*grid, bit 1 steps y by output*grid and bit 2 steps z by output; for grid 17
        // and 3 outputs these strides are 867, 51 and 3.
        _offset = new int[8];
        _offset[0] = 0;
        _offset[1] = (((_output & 0xFF) * (_grid & 0xFF)) * (_grid & 0xFF));
        _offset[2] = ((_output & 0xFF) * (_grid & 0xFF));
        _offset[3] = (_offset[1] + _offset[2]);
        _offset[4] = (_output & 0xFF);
        _offset[5] = (_offset[4] + _offset[1]);
        _offset[6] = (_offset[4] + _offset[2]);
        _offset[7] = (_offset[6] + _offset[1]);
    }

    public void interpolate(float[] values)
    {
        for (int i = 0; i < (_input & 0xFF); i++)
            values[i] = ColorProfileUtils.unitClip(values[i]);

        byte bmx = (byte)((_grid & 0xFF) - 1);
        byte bmy = (byte)((_grid & 0xFF) - 1);
        byte bmz = (byte)((_grid & 0xFF) - 1);

        float fx = values[0] * (bmx & 0xFF);
        float fy = values[1] * (bmy & 0xFF);
        float fz = values[2] * (bmz & 0xFF);

        // Example with grid 17: an input of 0.5 scales to 8.0, giving cell 8 with fraction 0. An
        // input of 1.0 scales to 16, which adjustCell turns into cell 15 with fraction 1, so every
        // corner stays inside the table.
        int l = (int)fx;
        int m = (int)fy;
        int n = (int)fz;

        float kx = fx - (int)fx;
        float ky = fy - (int)fy;
        float kz = fz - (int)fz;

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

        float Kx = (1.0f - kx);
        float Ky = (1.0f - ky);
        float Kz = (1.0f - kz);

        int nIndex = (l * _offset[1]) + (m * _offset[2]) + (n * _offset[4]);
        float[] w = new float[8];
        w[0] = Kz * Ky * Kx;
        w[1] = Kz * Ky * kx;
        w[2] = Kz * ky * Kx;
        w[3] = Kz * ky * kx;
        w[4] = kz * Ky * Kx;
        w[5] = kz * Ky * kx;
        w[6] = kz * ky * Kx;
        w[7] = kz * ky * kx;

        // Results overwrite values from index 0, so the array must hold as many slots as the
        // larger of the input and output counts. Each result is the weighted sum of the eight
        // corners, accumulated in double and then clipped.
        for (int i = 0; i < (_output & 0xFF); i++)
        {
            double dtmp = 0.0;
            for (int v = 0; v < 8; v++)
                dtmp += _data[nIndex + _offset[v] + i] * w[v];

            float ftmp = (float)dtmp;
            values[i] = ColorProfileUtils.unitClip(ftmp);
        }
    }

    // A point on the upper grid edge is moved into the last cell with full weight.
    protected static void adjustCell(byte max, int[] cell, float[] fraction)
    {
        if (cell[0] == (max & 0xFF))
        {
            cell[0]--;
            fraction[0] = 1.0f;
        }
    }
}
