/*
 * Sharpens a one-dimensional byte row with integer convolution kernels of width 3 or 5, using
 * fixed-point arithmetic. Each apply method checks that the kernel width matches and the row is
 * long enough. It then fills interior positions from a sliding window and builds the edge windows
 * by hand from pixels inside the row. Results are clamped to 0..255 and written to a new array,
 * and mismatched input falls back to an unfiltered copy.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.ported.core.vision.toolkit.conversion.IntBits;
import com.belvovio.signature.internal.arrays.SystemArray;

public class KernelFilter
{
    /**
     * Each preset's weight sum times its factor is 1: here (-1+4-1)×0.5, and likewise kernel3Full
     * (1×1), kernel5Full (1×1) and kernel5Half (2×0.5). So a flat run keeps its level while the
     * negative neighbour weights boost differences from neighbours.
     */
    public static Kernel kernel3Half = new Kernel(new int[] { -1, 4, -1 }, 0.5f);
    public static Kernel kernel3Full = new Kernel(new int[] { -1, 3, -1 }, 1f);
    public static Kernel kernel5Full = new Kernel(new int[] { -1, -2, 7, -2, -1 }, 1.0f);
    public static Kernel kernel5Half = new Kernel(new int[] { -1, -2, 8, -2, -1 }, 0.5f);
    
    /** Clamp between 0..255 */
    protected static byte clamp(int x)
    {
        // Narrowing to byte keeps only the low 8 bits, so results above 127 read back as negative
        // signed bytes; clamp(300) gives 255, stored as -1, and clamp(-4) gives 0.
        return (byte)((x < 0) ? 0 : ((255 < x) ? 255 : x));
    }

    /**
     * Apply horizontal Kernel to array of bytes
     * 3*3
     * @param arr Input array of bytes
     * @param kernel Conv kernel
     * @return Output array of bytes
     */
    public static byte[] applyKernel3(byte[] arr, Kernel kernel)
    {
        // A kernel of another width, or a row too short for both borders, takes the fallback
        // branch.
        if (kernel.getSize() == 3 && arr.length >= 3)
        {
            byte[] arr_output = new byte[arr.length];
            // p is the fixed-point scale: the float gain is multiplied by 50000 before conversion
            // (50000.5 is passed for factor 1, 25000.5 for factor 0.5), and each weighted sum is
            // divided by p again, so outputs track sum × factor without per-pixel float work.
            int p = 50000;
            int normFactor = IntBits.convertToInt(0.5f + p * kernel.getFactor(), 13);

            int k1 = kernel.getWeight(0);
            int k2 = kernel.getWeight(1);
            int k3 = kernel.getWeight(2);

            // center
            for (int i = 1, n = arr.length - 1; i < n; i++)
            {
                // Interior positions 1..length-2 see both neighbours directly.
                int val1 = IntBits.convertToInt(arr[i - 1], 6);
                int val2 = IntBits.convertToInt(arr[i], 6);
                int val3 = IntBits.convertToInt(arr[i + 1], 6);
                // For example, val values 10, 20, 10 under kernel3Full give -10+60-10 = 40 before
                // scaling; negative sums clamp to 0 below, and the integer division truncates
                // toward zero.
                int aver = normFactor * (val1 * k1 + val2 * k2 + val3 * k3);
                
                aver = aver / p;
                
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);
                arr_output[i] = (byte)aver;
            }
            // border left
            {
                // Position 0 has no left neighbour, so arr[1] stands on both sides, mirroring
                // about the first element; the right border mirrors about the last one the same
                // way.
                int val1 = IntBits.convertToInt(arr[1], 6);
                int val2 = IntBits.convertToInt(arr[0], 6);
                int val3 = IntBits.convertToInt(arr[1], 6);
                int aver = normFactor * (val1 * k1 + val2 * k2 + val3 * k3);
                
                aver = aver / p;
                
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);

                arr_output[0] = (byte)aver;
            }
            // border right
            {
                int val1 = IntBits.convertToInt(arr[arr.length - 2], 6);
                int val2 = IntBits.convertToInt(arr[arr.length - 1], 6);
                int val3 = IntBits.convertToInt(arr[arr.length - 2], 6);
                int aver = normFactor * (val1 * k1 + val2 * k2 + val3 * k3);
                
                aver = aver / p;
                
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);
                arr_output[arr.length - 1] = (byte)aver;
            }
            return arr_output;
        }
        else
        {
            // The fallback returns the values unfiltered: nothing is convolved or clamped.
            byte[] arr_clone = IntBits.cast(SystemArray.wrap(arr).copy(), byte[].class);
            return arr_clone;
        }
    }

    /**
     * Apply horizontal Kernel to array of bytes
     * 5*5
     * @param arr Input array of bytes
     * @param kernel Kernel
     * @return Output array of bytes
     */
    public static byte[] applyKernel5(byte[] arr, Kernel kernel)
    {
        if (kernel.getSize() == 5 && arr.length >= 5)
        {
            byte[] arr_output = new byte[arr.length];
            int p = 50000;
            int normFactor = IntBits.convertToInt(0.5f + p * kernel.getFactor(), 13);

            int k1 = kernel.getWeight(0);
            int k2 = kernel.getWeight(1);
            int k3 = kernel.getWeight(2);
            int k4 = kernel.getWeight(3);
            int k5 = kernel.getWeight(4);

            // center
            for (int i = 2, n = arr.length - 2; i < n; i++)
            {
                // Interior positions 2..length-3 have two neighbours on each side; the four
                // outermost positions are filled by the blocks below.
                int val1 = IntBits.convertToInt(arr[i - 2], 6);
                int val2 = IntBits.convertToInt(arr[i - 1], 6);
                int val3 = IntBits.convertToInt(arr[i], 6);
                int val4 = IntBits.convertToInt(arr[i + 1], 6);
                int val5 = IntBits.convertToInt(arr[i + 2], 6);
                int aver = normFactor * ((val1 * k1) + (val2 * k2) + (val3 * k3) + (val4 * k4) + (val5 * k5));
                aver = aver / p;
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);

                arr_output[i] = (byte)aver;
            }
            // border left 0
            {
                // Position 0 uses the mirrored window arr[2], arr[1], arr[0], arr[1], arr[2].
                int val1 = IntBits.convertToInt(Byte.valueOf(arr[2]), 6);
                int val2 = IntBits.convertToInt(Byte.valueOf(arr[1]), 6);
                int val3 = IntBits.convertToInt(Byte.valueOf(arr[0]), 6);
                int val4 = IntBits.convertToInt(Byte.valueOf(arr[1]), 6);
                int val5 = IntBits.convertToInt(Byte.valueOf(arr[2]), 6);
                int aver = normFactor * ((val1 * k1) + (val2 * k2) + (val3 * k3) + (val4 * k4) + (val5 * k5));
                
                aver = aver / p;
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);
                arr_output[0] = (byte)aver;
            }
            // border left 1
            {
                // Position 1 uses the window arr[3], arr[0], arr[1], arr[2], arr[3], centred on
                // arr[1].
                int val1 = IntBits.convertToInt(Byte.valueOf(arr[3]), 6);
                int val2 = IntBits.convertToInt(Byte.valueOf(arr[0]), 6);
                int val3 = IntBits.convertToInt(Byte.valueOf(arr[1]), 6);
                int val4 = IntBits.convertToInt(Byte.valueOf(arr[2]), 6);
                int val5 = IntBits.convertToInt(Byte.valueOf(arr[3]), 6);
                int aver = normFactor * ((val1 * k1) + (val2 * k2) + (val3 * k3) + (val4 * k4) + (val5 * k5));
                aver = aver / p;
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);
                arr_output[1] = (byte)aver;
            }
            // border right 1
            {
                // With n as the length, the last position uses arr[n-3], arr[n-2], arr[n-1],
                // arr[n-2], arr[n-3].
                int val1 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 3]), 6);
                int val2 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 2]), 6);
                int val3 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 1]), 6);
                int val4 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 2]), 6);
                int val5 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 3]), 6);
                int aver = normFactor * ((val1 * k1) + (val2 * k2) + (val3 * k3) + (val4 * k4) + (val5 * k5));
                aver = aver / p;
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);
                arr_output[arr.length - 1] = (byte)aver;
            }
            // border right 2
            {
                // Position n-2 uses arr[n-4], arr[n-3], arr[n-2], arr[n-1], arr[n-4]; the length
                // check of five keeps n-4 at 1 or more.
                int val1 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 4]), 6);
                int val2 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 3]), 6);
                int val3 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 2]), 6);
                int val4 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 1]), 6);
                int val5 = IntBits.convertToInt(Byte.valueOf(arr[arr.length - 4]), 6);
                int aver = normFactor * ((val1 * k1) + (val2 * k2) + (val3 * k3) + (val4 * k4) + (val5 * k5));
                aver = aver / p;
                aver = (aver < 0) ? 0 : ((255 < aver) ? 255 : aver);
                arr_output[arr.length - 2] = (byte)aver;
            }
            return arr_output;
        }
        else
        {
            return IntBits.cast(SystemArray.wrap(arr).copy(), byte[].class);
        }
    }

    /**
     * Kernel for apply to bytes array
     *
     */
    public static class Kernel
    {
        /**
         * Weight index 0 multiplies the leftmost window value; the array length is the width the
         * apply methods check.
         */
        protected int[] weights;
        /**
         * Gain that the apply methods fold into normFactor; the constructor overwrites this
         * default.
         */
        protected float factor = 1.0f;

        public int getWeight(int i)
        {
            return weights[i];
        }

        public int getSize()
        {
            return weights.length;
        }

        public float getFactor()
        {
            return factor;
        }

        public Kernel(int[] values, float factor)
        {
            weights = IntBits.cast(SystemArray.wrap(values).copy(), int[].class);
            this.factor = factor;
        }
    }
}
