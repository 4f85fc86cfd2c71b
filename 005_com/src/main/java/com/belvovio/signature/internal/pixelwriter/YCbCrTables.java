package com.belvovio.signature.internal.pixelwriter;

/**
 * The Class YCbCrTables.
 */
public class YCbCrTables
{

    /** The cr to r. */
    public static int[] crToR;

    /** The cb to b. */
    public static int[] cbToB;

    /** The cr to g. */
    public static int[] crToG;

    /** The cb to g. */
    public static int[] cbToG;

    static
    {
        initTables();
    }

    /**
     * Convert a decimal value to fixed point
     */
    private static int toFixedPoint(double value)
    {
        // Scales by 2^13 = 8192 and rounds. For example, 1.402 becomes 11485.
        return (int)(value * (1 << 13) + 0.5D);
    }

    /**
     * Init YCBCr tables
     */
    private static void initTables()
    {
        crToR = new int[256];
        cbToB = new int[256];
        crToG = new int[256];
        cbToG = new int[256];
        
        // k runs from -128 to 127, so index i stands for the centred chroma value i - 128.
        for (int i = 0, k = -128; i <= 255; i++, k++)
        {
            // Adding 4096 (half of 8192) before the arithmetic shift rounds the result. For i =
            // 255: (11485 * 127 + 4096) >> 13 = 178.
            crToR[i] = (toFixedPoint(1.402D) * k + 4096) >> 13;
            cbToB[i] = (toFixedPoint(1.772D) * k + 4096) >> 13;
            // The green terms stay scaled, so the writer must add them and shift by 13 itself.
            crToG[i] = -toFixedPoint(0.71414D) * k;
            cbToG[i] = -toFixedPoint(0.34414D) * k + 4096;
        }
    }
}
