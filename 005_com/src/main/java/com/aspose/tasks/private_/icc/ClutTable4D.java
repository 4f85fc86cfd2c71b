/*
 * Bilinear-style interpolation over a four-input colour lookup table, extending the three-input
 * version by adding a fourth grid axis. The table is filled by the inherited readTable, then
 * computeOffsets must run once before any call to interpolate, because the constructor leaves
 * offsets null. interpolate scales each input onto the grid, picks the hypercube cell containing
 * it and blends the 16 corner entries of that cell with weights that sum to one. The first input
 * has the largest stride and the fourth the smallest, so each output channel value sits at
 * l*g³*outputs + m*g²*outputs + n*g*outputs + o*outputs + channel.
 */
package com.aspose.tasks.private_.icc;

import com.aspose.tasks.private_.runtime.ArrayConverter;

/**
 * Implements the 4D interpolable table
 */
class ClutTable4D extends ClutTable3D {

    /**
     * Creates the table
     */
    public ClutTable4D(final byte inputs,
                       final byte outputs, final byte gridPoints, final byte encoding) {
        super(inputs, outputs, gridPoints, encoding);
    }

    /**
     * Compute the offsets at 16 grid vertexes
     */
    @Override
    public void computeOffsets() {
        // Bit 0 of an index j selects a step along the first input, bit 1 the second, bit 2 the
        // third and bit 3 the fourth, so offsets[j] is the sum of the strides whose bits are set.
        offsets = new int[16];
        offsets[0] = 0;
        // With 3 outputs and 9 grid points the strides are offsets[1]=2187, offsets[2]=243,
        // offsets[4]=27 and offsets[8]=3.
        offsets[1] = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6);
        offsets[2] = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6);
        offsets[3] = offsets[2] + offsets[1];
        offsets[4] = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6)
                    * ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6);
        offsets[5] = offsets[4] + offsets[1];
        offsets[6] = offsets[4] + offsets[2];
        offsets[7] = offsets[4] + offsets[3];
        // The fourth input moves by one full set of output channels, since the channels of a grid
        // point are stored next to each other.
        offsets[8] = ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6);
        offsets[9] = offsets[8] + offsets[1];
        offsets[10] = offsets[8] + offsets[2];
        offsets[11] = offsets[8] + offsets[3];
        offsets[12] = offsets[8] + offsets[4];
        offsets[13] = offsets[8] + offsets[5];
        offsets[14] = offsets[8] + offsets[6];
        offsets[15] = offsets[8] + offsets[7];
    }

    /**
     * Interpolate a given input.
     * To do that, get the input vector and place there the output.
     * @param inputvector - The array to take input from, and
     *  to output result into
     */
    @Override
    public void interpolate(float[] inputvector) {
        // Output is written back into the same array, so the caller's array must hold at least
        // max(inputs, outputs) elements.
        for (int i = 0; i < ArrayConverter.toInt32(Byte.valueOf(this.inputs), 6); i++) {
            inputvector[i] = Assignment.clamp(inputvector[i]);
        }
        // All four axes share one grid size, so each limit is the last grid index, gridPoints - 1.
        final byte mlim = (byte)(ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6) - 1);
        final byte nlim = (byte)(ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6) - 1);
        final byte olim = (byte)(ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6) - 1);
        final byte plim = (byte)(ArrayConverter.toInt32(Byte.valueOf(this.gridPoints), 6) - 1);
        final float ls = inputvector[0] * ArrayConverter.toFloat(mlim, 6);
        final float ms = inputvector[1] * ArrayConverter.toFloat(nlim, 6);
        final float ns = inputvector[2] * ArrayConverter.toFloat(olim, 6);
        final float os = inputvector[3] * ArrayConverter.toFloat(plim, 6);
        // The remainder ls - l on the next lines is the weight toward the upper vertex on that
        // axis.
        int l = ArrayConverter.toInt32(Float.valueOf(ls), 13);
        int m = ArrayConverter.toInt32(Float.valueOf(ms), 13);
        int n = ArrayConverter.toInt32(Float.valueOf(ns), 13);
        int o = ArrayConverter.toInt32(Float.valueOf(os), 13);
        float lerpLValue = ls - l;
        float lerpMValue = ms - m;
        float lerpNValue = ns - n;
        float lerpOValue = os - o;
        {
            int[] ptr_0 = new int[1];
            ptr_0[0] = l;
            float[] ptr_1 = new float[1];
            ptr_1[0] = lerpLValue;
            // An input landing exactly on the last grid index, for example 1.0 scaled by 8 on a
            // 9-point grid, gives l=8; it becomes l=7 with weight 1, so the upper vertex l+1 stays
            // inside the table.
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
        {
            int[] ptr_0 = new int[1];
            ptr_0[0] = o;
            float[] ptr_1 = new float[1];
            ptr_1[0] = lerpOValue;
            adjustIndex(plim, ptr_0, ptr_1);
            o = ptr_0[0];
            lerpOValue = ptr_1[0];
        }
        final float lsh1 = 1 - lerpLValue;
        final float msh1 = 1 - lerpMValue;
        final float nsh1 = 1 - lerpNValue;
        final float osh1 = 1 - lerpOValue;
        // Base index of the cell's lower corner; for 3 outputs, 9 points and all indices at 7 it
        // is 7*2460 = 17220, and adding offsets[15] = 2460 plus channel 2 reaches 19682, the last
        // element of the 19683-entry table.
        final int sumOfSums = l * offsets[1]
                      + m * offsets[2]
                      + n * offsets[4]
                      + o * offsets[8];
        // Each weight uses the same bit layout as offsets: a set bit takes the lerp value of that
        // axis, a clear bit takes one minus it.
        final float[] mulValues = new float[16];
        mulValues[0] = osh1 * nsh1 * msh1 * lsh1;
        mulValues[1] = osh1 * nsh1 * msh1 * lerpLValue;
        mulValues[2] = osh1 * nsh1 * lerpMValue * lsh1;
        mulValues[3] = osh1 * nsh1 * lerpMValue * lerpLValue;
        mulValues[4] = osh1 * lerpNValue * msh1 * lsh1;
        mulValues[5] = osh1 * lerpNValue * msh1 * lerpLValue;
        mulValues[6] = osh1 * lerpNValue * lerpMValue * lsh1;
        mulValues[7] = osh1 * lerpNValue * lerpMValue * lerpLValue;
        mulValues[8] = lerpOValue * nsh1 * msh1 * lsh1;
        mulValues[9] = lerpOValue * nsh1 * msh1 * lerpLValue;
        mulValues[10] = lerpOValue * nsh1 * lerpMValue * lsh1;
        mulValues[11] = lerpOValue * nsh1 * lerpMValue * lerpLValue;
        mulValues[12] = lerpOValue * lerpNValue * msh1 * lsh1;
        mulValues[13] = lerpOValue * lerpNValue * msh1 * lerpLValue;
        mulValues[14] = lerpOValue * lerpNValue * lerpMValue * lsh1;
        mulValues[15] = lerpOValue * lerpNValue * lerpMValue * lerpLValue;
        for (int i = 0; i < ArrayConverter.toInt32(Byte.valueOf(this.outputs), 6); i++) {
            float sum = 0.0f;
            for (int j = 0; j < 16; j++) {
                sum += this.table[sumOfSums + offsets[j] + i] * mulValues[j];
            }
            // Each result is passed through Assignment.clamp and overwrites the input slot with
            // the same index.
            inputvector[i] = Assignment.clamp(sum);
        }
    }

}
