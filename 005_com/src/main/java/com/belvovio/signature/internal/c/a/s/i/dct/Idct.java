/*
 * Turns blocks of 8-bit samples into quantized coefficients, block by block for each MCU.
 * buildTables must run first: it fills one divisor row per quantization table, at eight times each
 * table value, and records which table every block position of the MCU uses. decode then takes
 * each block of a TableSet, subtracts 128 from every sample, runs the fixed-point 8x8 transform in
 * idct and divides each output by its divisor with rounding. The results go back into the same
 * tables. The factor 8 in the divisors matches the factor 8 that idct leaves in its outputs.
 */
package com.belvovio.signature.internal.c.a.s.i.dct;

import com.belvovio.signature.internal.c.a.s.i.jpeg.ComponentInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ImageInfo;
import com.belvovio.signature.internal.c.a.s.i.jpeg.QuantTable2;
import com.belvovio.signature.internal.c.a.s.i.jpeg.ShortTable;
import com.belvovio.signature.internal.c.a.s.i.jpeg.TableSet;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.BitMath;
import com.belvovio.signature.internal.c.a.s.i.jpegutils.JpegLimits;

public class Idct
{
    /**
     * Divisor rows indexed by quantization-table selector 0 to 3. Each row stays null until
     * buildTables first meets that selector.
     */
    private final int[][] divisors = new int[4][];
    private final ImageInfo imageInfo;
    /**
     * Table for each block position of an MCU, in the order decode receives the blocks; with ten
     * slots, more blocks per MCU throw ArrayIndexOutOfBoundsException.
     */
    private final QuantTable2[] blockTables = new QuantTable2[10];

    public Idct(ImageInfo imageInfo)
    {
        this.imageInfo = imageInfo;

        for (int i = 0; i < 4; i++)
        {
            divisors[i] = null;
        }
    }

    /**
     * Blocks are listed component by component, getHighNibble() times getApproximation() per
     * component; for two components with 2x2 and 1x1, positions 0-3 get the first table and
     * position 4 the second. Calling this again rewrites blockTables from slot 0 but keeps the
     * divisor rows built earlier.
     */
    public void buildTables()
    {
        int num2 = 0;

        for (int i = 0; i < imageInfo.getHeader().getComponents().length; i++)
        {
            ComponentInfo componentInfo = imageInfo.getHeader().getComponents()[i];
            byte selector = componentInfo.getSpectralEnd();
            QuantTable2 quantTable2 = (QuantTable2) imageInfo.getChromaTable().get_Item(selector);

            // A row is built only once per selector, so components sharing a table share its
            // divisors.
            if (divisors[selector & 255] == null)
            {
                divisors[selector & 255] = new int[JpegLimits.blockSize];

                for (int k = 0; k < JpegLimits.blockSize; k++)
                {
                    // The mask reads the table value as unsigned 16 bits, and the shift by 3
                    // multiplies it by 8 to match idct's output scale; a table value of 16 gives
                    // divisor 128.
                    divisors[selector & 255][k] = (quantTable2.values[k] & 65535) << 3;
                }
            }

            for (int j = 0; j < (componentInfo.getHighNibble() & 255); j++)
            {
                for (int k = 0; k < (componentInfo.getApproximation() & 255); k++)
                {
                    blockTables[num2] = quantTable2;
                    num2++;
                }
            }
        }
    }

    public ShortTable[] decode(TableSet tableSet)
    {
        for (int i = 0; i < tableSet.getTables().length; i++)
        {
            int[] array = new int[JpegLimits.blockSize];

            for (int k = 0; k < JpegLimits.blockSize; k++)
            {
                // Level shift, so samples 0..255 become -128..127.
                array[k] = tableSet.getTables()[i].getValues()[k] - 128;
            }

            int[] array2 = Idct.idct(array);

            for (int j = 0; j < JpegLimits.blockSize; j++)
            {
                int b;

                // The row is looked up by the table's own id, while buildTables stored it under
                // the component's selector, so the two must agree.
                int num = divisors[blockTables[i].getId() & 255][j];

                // Rounds to nearest with halves away from zero by working on the magnitude. With
                // divisor 8, -13 gives (13+4)/8 = 2 and then -2, while 3 gives 7 < 8 and so 0.
                if (array2[j] < 0)
                {
                    b = -array2[j] + (num >> 1);

                    if (b >= num)
                    {
                        b /= num;
                    }
                    else
                    {
                        b = 0;
                    }

                    b = -b;
                }
                else
                {
                    b = array2[j] + (num >> 1);

                    if (b >= num)
                    {
                        b /= num;
                    }
                    else
                    {
                        b = 0;
                    }
                }

                // Overwrites the sample table in place, so the returned array is the same one that
                // was passed in.
                tableSet.getTables()[i].getValues()[j] = (short)b;
            }
        }

        return tableSet.getTables();
    }

    // Two-pass integer 8x8 transform, first over rows, then over columns, in place.
    private static int[] idct(int[] block) {
        // Row pass: i advances by 8 over the eight rows.
        int i = 0;
        for (int i2 = 7; i2 >= 0; i2--) {
            int sum07 = block[i + 0] + block[i + 7];
            int diff07 = block[i + 0] - block[i + 7];
            int sum16 = block[i + 1] + block[i + 6];
            int diff16 = block[i + 1] - block[i + 6];
            int sum25 = block[i + 2] + block[i + 5];
            int diff25 = block[i + 2] - block[i + 5];
            int sum34 = block[i + 3] + block[i + 4];
            int diff34 = block[i + 3] - block[i + 4];
            int evenSum = sum07 + sum34;
            int evenDiff = sum07 - sum34;
            int midSum = sum16 + sum25;
            int midDiff = sum16 - sum25;
            // Even outputs 0 and 4 need no multiplication and are only scaled up by 4 through the
            // shift; the other row outputs are weighted products shifted down by 11.
            block[i + 0] = evenSum + midSum << 2;
            block[i + 4] = evenSum - midSum << 2;
            int z1 = (midDiff + evenDiff) * 4433;
            block[i + 2] = BitMath.roundShiftRight(z1 + evenDiff * 6270, 11);
            block[i + 6] = BitMath.roundShiftRight(z1 + midDiff * -15137, 11);
            int z2 = diff34 + diff07;
            int z3 = diff25 + diff16;
            int z4 = diff34 + diff16;
            int z5 = diff25 + diff07;
            // z6 is shared by odd outputs 7 and 3 (through z4b) and by 5 and 1 (through z5b).
            int z6 = (z4 + z5) * 9633;
            int diff34w = diff34 * 2446;
            int diff25w = diff25 * 16819;
            int diff16w = diff16 * 25172;
            int diff07w = diff07 * 12299;
            int z2b = z2 * -7373;
            int z3b = z3 * -20995;
            int z4b = z4 * -16069;
            int z5b = z5 * -3196;
            z4b += z6;
            z5b += z6;
            block[i + 7] = BitMath.roundShiftRight(diff34w + z2b + z4b, 11);
            block[i + 5] = BitMath.roundShiftRight(diff25w + z3b + z5b, 11);
            block[i + 3] = BitMath.roundShiftRight(diff16w + z3b + z4b, 11);
            block[i + 1] = BitMath.roundShiftRight(diff07w + z2b + z5b, 11);
            i += 8;
        }

        // Column pass: i1 advances by 1 over the columns, with rows 8 entries apart. If all
        // samples are 129, each row yields 32 at column 0 and 0 elsewhere. The column pass then
        // gives (8 x 32) >> 2 = 64 at index 0, and decode with table value 1 (divisor 8) turns
        // that into (64+4)/8 = 8.
        int i1 = 0;
        for (int pass = 7; pass >= 0; pass--) {
            int colSum07 = block[i1 + 0] + block[i1 + 56];
            int colDiff07 = block[i1 + 0] - block[i1 + 56];
            int colSum16 = block[i1 + 8] + block[i1 + 48];
            int colDiff16 = block[i1 + 8] - block[i1 + 48];
            int colSum25 = block[i1 + 16] + block[i1 + 40];
            int colDiff25 = block[i1 + 16] - block[i1 + 40];
            int colSum34 = block[i1 + 24] + block[i1 + 32];
            int colDiff34 = block[i1 + 24] - block[i1 + 32];
            int colEvenSum = colSum07 + colSum34;
            int colEvenDiff = colSum07 - colSum34;
            int colMidSum = colSum16 + colSum25;
            int colMidDiff = colSum16 - colSum25;
            block[i1 + 0] = BitMath.roundShiftRight(colEvenSum + colMidSum, 2);
            block[i1 + 32] = BitMath.roundShiftRight(colEvenSum - colMidSum, 2);
            int e = (colMidDiff + colEvenDiff) * 4433;
            block[i1 + 16] = BitMath.roundShiftRight(e + colEvenDiff * 6270, 15);
            block[i1 + 48] = BitMath.roundShiftRight(e + colMidDiff * -15137, 15);
            int z20 = colDiff34 + colDiff07;
            int z30 = colDiff25 + colDiff16;
            int z40 = colDiff34 + colDiff16;
            int z50 = colDiff25 + colDiff07;
            int z6b = (z40 + z50) * 9633;
            int colDiff34w = colDiff34 * 2446;
            int colDiff25w = colDiff25 * 16819;
            int colDiff16w = colDiff16 * 25172;
            int colDiff07w = colDiff07 * 12299;
            int z2bb = z20 * -7373;
            int z3bb = z30 * -20995;
            int z4sum = z40 * -16069 + z6b;
            int z5sum = z50 * -3196 + z6b;
            block[i1 + 56] = BitMath.roundShiftRight(colDiff34w + z2bb + z4sum, 15);
            block[i1 + 40] = BitMath.roundShiftRight(colDiff25w + z3bb + z5sum, 15);
            block[i1 + 24] = BitMath.roundShiftRight(colDiff16w + z3bb + z4sum, 15);
            block[i1 + 8] = BitMath.roundShiftRight(colDiff07w + z2bb + z5sum, 15);
            i1++;
        }
        // The same array is returned, now holding the coefficients in row-major order.
        return block;
    }

}
