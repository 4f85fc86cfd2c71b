package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.util.MathUtil;

/// <summary>
/// Format convertor from ycc (YCbCr) to rgb888.
/// </summary>
public class YccToRgb extends YccLookupBase
{
    /// <summary>
    /// The red weight.
    /// </summary>
    protected double RedWeight = 0.299;

    /// <summary>
    /// The green weight.
    /// </summary>
    protected double GreenWeight = 0.587;

    /// <summary>
    /// The blue weight.
    /// </summary>
    protected double BlueWeight = 0.114;

    /// <summary>
    /// The lookup table.
    /// </summary>
    protected int[] lookupTable;

    /// <summary>
    /// Initializes a new instance of the <see cref="YccToRgb"/> class.
    /// </summary>
    public YccToRgb()
    {
        // Field initializers run before this body, so the tables use the weights above. Changing
        // the weights after construction does not rebuild the tables.
        this.initTables();
    }

    /// <summary>
    /// Initializes tables
    /// </summary>
    private void initTables()
    {
        // fixed point math constants
        double FV = 2.0 * (1.0 - this.RedWeight);
        // With the default weights, FV = 1.402, FU = 0.34414, GU = 0.71414 and GV = 1.772.
        double FU = 2.0 * this.BlueWeight * (1.0 - this.BlueWeight) / this.GreenWeight;
        double GU = 2.0 * this.RedWeight * (1.0 - this.RedWeight) / this.GreenWeight;
        double GV = 2.0 * (1.0 - this.BlueWeight);

        // The table has seven blocks of 256 entries in 16.16 form. The first three are luma for r,
        // g and b. The rest are Cr→r, Cb→g, Cr→g and Cb→b, each centred on byte 128.
        this.lookupTable = new int[256 * 7];

        for (int cnt = 0; cnt < 256; cnt++)
        {
            this.lookupTable[cnt + 0] = 65536 * cnt;
            this.lookupTable[cnt + 256] = 65536 * cnt;
            this.lookupTable[cnt + 512] = 65536 * cnt;
            this.lookupTable[cnt + 768] = toFixed(FV) * (cnt - 128);
            this.lookupTable[cnt + 1024] = -toFixed(FU) * (cnt - 128);
            this.lookupTable[cnt + 1280] = -toFixed(GU) * (cnt - 128);
            this.lookupTable[cnt + 1536] = toFixed(GV) * (cnt - 128);
        }
    }

    private static int toFixed(double x)
    {
        return MathUtil.castToInt(Double.valueOf(x * 65536.0 + 0.5), 14);
    }
    
    /// <inheritdoc />
    /// <summary>
    /// Performs main convertion by converting line with the same size.
    /// </summary>
    /// <param name="source">The source buffer.</param>
    /// <param name="sourceIndex">The start index.</param>
    /// <param name="alignment">The left slide alignment.</param>
    /// <param name="length">The length of scan line to converting.</param>
    /// <param name="bytesPerScanLine">The height.</param>
    /// <param name="destination">Destination buffer where to place conveted line</param>
    /// <param name="destinationIndex">The destination start index.</param>
    /// <param name="stride">The destination stride.</param>
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride)
    {
        // bytesPerScanLine rows of length pixels. Source rows start lineSize bytes apart and
        // destination rows stride bytes apart.
        for (int row = 0; row < bytesPerScanLine; row++)
        {
            int z = row * stride + destinationIndex;
            int start = sourceIndex + this.lineSize * row;
            for (int x = start; x < start + length * 3; x += 3)
            {
                byte l = source[x];
                byte cb = source[x + 1];
                byte cr = source[x + 2];

                // The shift floors the 16.16 sum. For example, Y 100 with Cr 128 gives r = 100.
                int r = (this.lookupTable[0 + MathUtil.castToInt(Byte.valueOf(l), 6)] + lookupTable[768 + MathUtil.castToInt(Byte.valueOf(cr), 6)]) >> 16;
                int g = (this.lookupTable[256 + MathUtil.castToInt(Byte.valueOf(l), 6)] + lookupTable[1024 + MathUtil.castToInt(Byte.valueOf(cb), 6)] + lookupTable[1280 + MathUtil.castToInt(Byte.valueOf(cr), 6)]) >> 16;
                int b = (this.lookupTable[512 + MathUtil.castToInt(Byte.valueOf(l), 6)] + lookupTable[1536 + MathUtil.castToInt(Byte.valueOf(cb), 6)]) >> 16;

                // Clamping is needed because chroma can push a channel out of 0..255; for example,
                // Y 255 with Cr 255 gives about 433.
                if (r < 0)
                {
                    r = 0;
                }
                else if (r > 255)
                {
                    r = 255;
                }

                if (g < 0)
                {
                    g = 0;
                }
                else if (g > 255)
                {
                    g = 255;
                }

                if (b < 0)
                {
                    b = 0;
                }
                else if (b > 255)
                {
                    b = 255;
                }

                // Output order is red, green, blue, three bytes per pixel.
                destination[z++] = (byte)r;    //red
                destination[z++] = (byte)g;    //green
                destination[z++] = (byte)b;    //blue
            }
        }
    }
}
