/*
 * Reads and writes a palette block: a little-endian 16-bit start index, a 16-bit entry count, then
 * one 4-byte color for each entry.
 */
package com.belvovio.signature.internal.c.a.s.i.metafileregion;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.awt.Color;

public final class PaletteRecord
{
    int startIndex;
    Color[] colors;
    
    public int read(final byte[] buffer, int offset) {
        final int startOffset = offset;
        this.startIndex = LittleEndianUtil.readShort(buffer, offset);
        offset += 2;
        final int length = LittleEndianUtil.readShort(buffer, offset);
        offset += 2;
        this.colors = new Color[length];
        for (int i = 0; i < length; ++i, offset += 4) {
            this.colors[i] = LittleEndianUtil.readColor(buffer, offset);
        }
        // Returns the number of bytes consumed, for example 12 for two colors (4 header bytes plus
        // 2×4), whereas write returns the end offset.
        return offset - startOffset;
    }
    
    public int getSize() {
        // Matches what write produces; with no colors read yet, only the 4 header bytes count.
        return 4 + ((this.colors != null) ? this.colors.length : 0) * 4;
    }
    
    public int write(final byte[] buffer, int offset) {
        LittleEndianUtil.writeShort(buffer, offset, (short)this.startIndex);
        offset += 2;
        LittleEndianUtil.writeShort(buffer, offset, (short)this.colors.length);
        offset += 2;
        for (int i = 0; i < this.colors.length; ++i, offset += 4) {
            LittleEndianUtil.writeColor(buffer, offset, this.colors[i]);
        }
        return offset;
    }
}
