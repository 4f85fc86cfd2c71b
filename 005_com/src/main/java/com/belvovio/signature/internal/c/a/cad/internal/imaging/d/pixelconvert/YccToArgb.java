package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixelconvert;

import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.bits.BitUtils;
import com.belvovio.signature.internal.thirdparty.components.cad.internal.imaging.core.util.MathUtil;

/// <summary>
/// Format convertor from ycc (YCbCr) to red, green, blue and opaque alpha bytes.
/// </summary>
public class YccToArgb extends YccLookupBase
{
    /// <inheritdoc />
    @Override
    protected void convertLine(byte[] source, int sourceIndex, int alignment, int length, int bytesPerScanLine, byte[] destination, int destinationIndex, int stride) {
        int offset = this.colorCache.getOffset();
        byte[] cache = this.colorCache.getTable();

        // bytesPerScanLine rows of length pixels. Every 3 source bytes become 4 destination bytes.
        // Source rows start lineSize bytes apart and destination rows stride bytes apart.
        for (int row = 0; row < bytesPerScanLine; row++)
        {
            int z = row * stride + destinationIndex;
            int start = sourceIndex + this.lineSize * row;
            for (int x = start; x < start + length * 3; x += 3)
            {
                short y = MathUtil.castToShort(Byte.valueOf(source[x]), 6);
                short cr = MathUtil.castToShort(Byte.valueOf(source[x + 1]), 6);
                // These values must fall in 0..255, because cr and cb index 256-entry tables.
                short cb = MathUtil.castToShort(Byte.valueOf(source[x + 2]), 6);

                destination[z++] = cache[offset + y + crToRedTable[cb]];
                // The 16.16 green terms are summed before the shift, so the rounding half applies
                // once.
                destination[z++] = cache[offset + y + BitUtils.shiftRight(cbToGreenTable[cr] + crToGreenTable[cb], 0x10)];
                destination[z++] = cache[offset + y + cbToBlueTable[cr]];
                destination[z++] = (byte)-1; // opaque alpha
            }
        }
    }
}
