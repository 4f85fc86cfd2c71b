/*
 * Holds a color lookup table read from a profile reader and maps 3 input values to outputChannels
 * values by trilinear interpolation over the 8 grid nodes around them. parse reads the header and
 * fills table. computeOffsets must run before interpolate, which indexes the offsets array that
 * starts null. create hands construction to ClutFactory.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

class Clut {
    protected byte inputChannels;
    protected byte outputChannels;
    protected byte gridPoints;
    protected byte precision;
    protected byte[] reserved3 = null;
    protected float[] table;

    protected int[] offsets = null;

    public static Clut create(final byte inputChannels, final byte outputChannel,
                              final byte gridPoints, final byte precision) {
        return ClutFactory.create(inputChannels, outputChannel, gridPoints, precision);
    }

    public Clut(final byte inputChannels, final byte outputChannel,
                final byte gridPoints, final byte precision) {
        this.inputChannels = inputChannels;
        this.outputChannels = outputChannel;
        this.gridPoints = gridPoints;
        this.precision = precision;
        this.table = null;
        this.offsets = null;
    }

    public void parse(final ProfileReader reader) {
        // All 16 grid-point bytes are consumed to keep the reader aligned, but only the first is
        // kept, so every dimension uses the same grid size.
        byte[] gridPoints16 = reader.readBytes(16);
        this.precision = reader.readUInt8();
        reserved3 = reader.readBytes(3);
        this.gridPoints = gridPoints16[0];
        // precision must be read first, as readTable chooses the element reader from it.
        readTable(reader);
    }

    public void readTable(final ProfileReader reader) {
        // gridPoints ^ inputChannels grid nodes, each holding outputChannels values
        double nodes = MathUtils.pow(TypeHelper
                        .toDouble(gridPoints, 6),
                TypeHelper.toDouble(inputChannels, 6));
        // Fewer than 2 grid points leaves no cell, and more than Integer.MAX_VALUE entries cannot
        // be indexed; 17 grid points, 3 inputs and 3 outputs give 4913 nodes and 14739 entries.
        if (TypeHelper.toInt(gridPoints, 6) < 2
                || nodes * TypeHelper.toInt(outputChannels, 6) > Integer.MAX_VALUE)
            throw new ClutTransformException();
        int tableSize = TypeHelper.toInt(nodes, 14)
                * TypeHelper.toInt(outputChannels, 6);
        // Precision 1 reads 8-bit entries and 2 reads 16-bit entries; any other value leaves table
        // unchanged.
        switch (precision) {
            case 1:
                table = reader.readUInt8Array(tableSize);
                break;
            case 2:
                table = reader.readUInt16Array(tableSize);
                break;
        }
    }

    public void computeOffsets() {
        // table offsets of the 8 corners of a grid cell
        offsets = new int[8];

        offsets[0] = 0;
        // Strides: x skips outputChannels*g*g entries, y skips outputChannels*g and z skips
        // outputChannels; with 17 grid points and 3 outputs that is 867, 51 and 3, so corner 7 is
        // at 921.
        offsets[1] = TypeHelper.toInt(outputChannels, 6) * TypeHelper.toInt(gridPoints, 6) * TypeHelper.toInt(gridPoints, 6);
        offsets[2] = TypeHelper.toInt(outputChannels, 6) * TypeHelper.toInt(gridPoints, 6);
        offsets[3] = offsets[1] + offsets[2];

        offsets[4] = TypeHelper.toInt(outputChannels, 6);
        offsets[5] = offsets[4] + offsets[1];
        offsets[6] = offsets[4] + offsets[2];
        offsets[7] = offsets[6] + offsets[1];
    }

    protected static void adjustIndex(final byte maxIndex, int[] index, float[] fraction) {
        // A coordinate on the last node moves back one cell with fraction 1, so corner index+1
        // stays in the table; with 17 grid points an input of 1.0 gives index 16, changed to 15
        // with fraction 1.
        if (index[0] == TypeHelper.toInt(Byte.valueOf(maxIndex), 6)) {
            index[0]--;
            fraction[0] = 1.0f;
        }
    }

    public void interpolate(float[] values) {
        for (int i = 0; i < TypeHelper.toInt(inputChannels, 6); i++)
            values[i] = ColorUtils.clampUnit(values[i]);

        byte maxX = (byte) (TypeHelper.toInt(gridPoints, 6) - 1);
        byte maxY = (byte) (TypeHelper.toInt(gridPoints, 6) - 1);
        byte maxZ = (byte) (TypeHelper.toInt(gridPoints, 6) - 1);

        float x = values[0] * TypeHelper.toFloat(maxX, 6);
        float y = values[1] * TypeHelper.toFloat(maxY, 6);
        float z = values[2] * TypeHelper.toFloat(maxZ, 6);

        int ix = TypeHelper.toInt(x, 13), iy = TypeHelper.toInt(y, 13),
                iz = TypeHelper.toInt(z, 13);
        float fx = x - ix, fy = y - iy, fz = z - iz;
        int[] ixRef = new int[]{ix};
        float[] fxRef = new float[]{fx};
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
        float itx = 1.0f - fx, ity = 1.0f - fy, itz = 1.0f - fz;

        int baseIndex = ix * offsets[1] + iy * offsets[2] + iz * offsets[4];

        // trilinear weights of the cell corners
        float[] weights = new float[8];

        // Bit 0 of a corner's number picks fx over 1-fx, bit 1 picks fy and bit 2 picks fz,
        // matching offsets 1, 2 and 4; the eight weights add up to 1.
        weights[0] = itz * ity * itx;
        weights[1] = itz * ity * fx;
        weights[2] = itz * fy * itx;
        weights[3] = itz * fy * fx;
        weights[4] = fz * ity * itx;
        weights[5] = fz * ity * fx;
        weights[6] = fz * fy * itx;
        weights[7] = fz * fy * fx;

        for (int i = 0; i < TypeHelper.toInt(outputChannels, 6); i++) {
            double v = 0;
            for (int j = 0; j < 8; j++) {
                // Sums accumulate in double; outputs overwrite values from index 0, which is
                // harmless because the coordinates were taken before this loop.
                v += table[baseIndex + offsets[j] + i] * weights[j];
            }

            values[i] = ColorUtils.clampUnit((float) v);
        }
    }
}
