package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.runtime.ArrayConverter;

/**
 * Implements the 3D interpolable table
 */
class ClutTable3D {

    /** Reserved bytes */
    protected byte[] reserved = null;

    /** The input channels */
    protected byte inputs;

    /** The output channels */
    protected byte outputs;

    /** The grid size in every dimension */
    protected byte gridPoints;

    /** The data type of the table values */
    protected byte encoding;

    /** The clut table */
    protected float[] table;

    /** Offsets of the grid vertexes */
    protected int[] offsets;

    /**
     * Create a table depending on the dimension
     * @param inputs - The input channels
     * @param outputs - The output channels
     * @param gridPoints - The grid size in every dimension
     * @param encoding - The data type of the table values
     * @return ClutTable3D
     */
    public static ClutTable3D create(final byte inputs,
                                    final byte outputs, final byte gridPoints, final byte encoding) {
        // Three inputs give a ClutTable3D and four a ClutTable4D; any other count throws
        // NotSupportedException from the factory.
        return ClutFactory.create(inputs, outputs, gridPoints, encoding);
    }

    /**
     * table and offsets stay null until readTable and computeOffsets run; interpolate needs both.
     */
    public ClutTable3D(final byte inputs,
                       final byte outputs, final byte gridPoints, final byte encoding) {
        this.inputs = inputs;
        this.outputs = outputs;
        this.gridPoints = gridPoints;
        this.encoding = encoding;
        table = null;
        offsets = null;
    }

    /**
     * Read 3D table specific data from stream
     * @param reader - The base reader
     */
    public void readData(Base reader) {
        // The first of these 16 bytes is the grid size for every dimension; the other bytes are
        // not used here.
        final byte[] buffer = reader.readBytes(16);
        encoding = reader.readByte();
        reserved = reader.readBytes(3);
        gridPoints = buffer[0];
        // The stream is read strictly in order: 16 grid bytes, the encoding byte, three reserved
        // bytes, then the table values. readTable must therefore come last.
        readTable(reader);
    }

    /**
     * Get the array of floating point values from stream
     * @param reader - Reader to open the data from
     */
    public void readTable(Base reader) {
        final int points = ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6);
        // Interpolation needs at least two points per axis, because the top cell index is
        // gridPoints minus one.
        if (points < 2) {
            throw new ProfileParseException();
        }
        // The value count outputs * gridPoints^inputs is built in a long and rejected once it
        // passes Integer.MAX_VALUE, so valNum fits in an int. For example, 3 outputs on a 17-point
        // 3D grid give 3 * 4913 = 14739 values.
        long count = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6);
        for (int i = 0; i < ArrayConverter.toInt32(Byte.valueOf(this.inputs), 6); i++) {
            count *= points;
            if (count > Integer.MAX_VALUE) {
                throw new ProfileParseException();
            }
        }
        final int valNum = ArrayConverter.toInt32(Double.valueOf(
                                      MathHelper.pow(
                                        ArrayConverter.toDouble(Byte.valueOf(this.gridPoints), 6),
                                        ArrayConverter.toDouble(Byte.valueOf(this.inputs), 6)
                                      )
                                    ), 14)
                                  * ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6);
        // Encoding 1 reads 8-bit samples and 2 reads 16-bit samples.
        switch (encoding) {
            case 1:
                table = reader.readUInt8Table(valNum);
                break;
            case 2:
                table = reader.readUInt16Table(valNum);
                break;
            default:
                break;
        }
    }

    /**
     * Compute the offsets at 8 grid vertexes
     */
    public void computeOffsets() {
        // The first input varies slowest and the output channel fastest. Bit 0 of the vertex index
        // steps l, bit 1 steps m and bit 2 steps n. With 17 grid points and 3 outputs the steps
        // are 867, 51 and 3.
        offsets = new int[8];
        offsets[0] = 0;
        offsets[1] = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6);
        offsets[2] = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(gridPoints), 6);
        offsets[3] = offsets[1] + offsets[2];
        offsets[4] = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6);
        offsets[5] = offsets[4] + offsets[1];
        offsets[6] = offsets[4] + offsets[2];
        offsets[7] = offsets[6] + offsets[1];
    }

    /**
     * Interpolate a given input.
     * To do that, get the input vector and place there the output.
     * @param inputvector - The array to take input from, and
     *  to output result into
     */
    public void interpolate(float[] inputvector) {
        // The array must hold at least max(inputs, outputs) entries, because results are written
        // back over it from index 0.
        for (int i = 0; i < ArrayConverter.toInt32(Byte.valueOf(this.inputs), 6); i++) {
            inputvector[i] = Assignment.clamp(inputvector[i]);
        }
        final byte mlim = (byte)(ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6) - 1);
        final byte nlim = (byte)(ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6) - 1);
        final byte olim = (byte)(ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6) - 1);
        final float ls = inputvector[0] * ArrayConverter.toFloat(mlim, 6);
        final float ms = inputvector[1] * ArrayConverter.toFloat(nlim, 6);
        final float ns = inputvector[2] * ArrayConverter.toFloat(olim, 6);
        // l picks the grid cell and ls - l is the position inside it.
        int l = ArrayConverter.toInt32(Float.valueOf(ls), 13);
        int m = ArrayConverter.toInt32(Float.valueOf(ms), 13);
        int n = ArrayConverter.toInt32(Float.valueOf(ns), 13);
        float lerpLValue = ls - l;
        float lerpMValue = ms - m;
        float lerpNValue = ns - n;
        {
            int[] ptr_0 = new int[1];
            ptr_0[0] = l;
            float[] ptr_1 = new float[1];
            ptr_1[0] = lerpLValue;
            // With 17 grid points an input of 1.0 gives ls = 16. It is moved to cell 15 with
            // fraction 1, so the upper corner stays inside the table.
            adjustIndex(mlim, ptr_0, ptr_1);
            l = ptr_0[0];
            lerpLValue = ptr_1[0];
        }
        {
            int[] ptr_0 = new int[1];
            ptr_0[0] = m;
            float[] ptr_1 = new float[1];
            ptr_1[0] = lerpMValue;
            adjustIndex(nlim, ptr_0, ptr_1);
            m = ptr_0[0];
            lerpMValue = ptr_1[0];
        }
        {
            int[] ptr_0 = new int[1];
            ptr_0[0] = n;
            float[] ptr_1 = new float[1];
            ptr_1[0] = lerpNValue;
            adjustIndex(olim, ptr_0, ptr_1);
            n = ptr_0[0];
            lerpNValue = ptr_1[0];
        }
        final float lsh1 = 1 - lerpLValue;
        final float msh1 = 1 - lerpMValue;
        final float nsh1 = 1 - lerpNValue;
        // This is the cell's lowest corner. With the steps above, l = 2, m = 1, n = 0 give 2 * 867
        // + 51 = 1785.
        final int sumOfSums = l * offsets[1]
                      + m * offsets[2]
                      + n * offsets[4];
        // Weight j takes the fraction for each axis whose bit is set in j and one minus it
        // otherwise; the eight weights add up to 1.
        final float[] mulValues = new float[8];
        mulValues[0] = nsh1 * msh1 * lsh1;
        mulValues[1] = nsh1 * msh1 * lerpLValue;
        mulValues[2] = nsh1 * lerpMValue * lsh1;
        mulValues[3] = nsh1 * lerpMValue * lerpLValue;
        mulValues[4] = lerpNValue * msh1 * lsh1;
        mulValues[5] = lerpNValue * msh1 * lerpLValue;
        mulValues[6] = lerpNValue * lerpMValue * lsh1;
        mulValues[7] = lerpNValue * lerpMValue * lerpLValue;
        for (int i = 0; i < ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6); i++) {
            double sum = 0.0;
            for (int j = 0; j < 8; j++) {
                sum += table[sumOfSums + offsets[j] + i] * mulValues[j];
            }
            inputvector[i] = Assignment.clamp((float) sum);
        }
    }

    /**
     * Correct index and lerpValue
     */
    protected static void adjustIndex(byte maxIndex, int[] index, float[] lerpValue) {
        if (index[0] == ArrayConverter.toInt32(Byte.valueOf(maxIndex), 6)) {
            index[0]--;
            lerpValue[0] = 1;
        }
    }

}
