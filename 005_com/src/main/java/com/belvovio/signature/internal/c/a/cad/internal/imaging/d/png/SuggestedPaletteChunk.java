/*
 * Parses a PNG sPLT chunk laid out as a name ended by a zero byte, a one-byte sample depth, then
 * fixed-size entries. Each entry's red, green, blue, alpha and frequency are flattened into one
 * int array, five ints per entry. getEntries returns that array itself and getEntryCount divides
 * its length by five, so both need parse to have run first, since values starts null.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.png;

import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.AssignmentList;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngFormatException;
import com.belvovio.signature.internal.shaded.core.cad.internal.imaging.codecs.pngcore.PngReader;

public class SuggestedPaletteChunk extends GuideValues {

    private String name;
    private int depth;
    private int[] values;

    public SuggestedPaletteChunk(PngReader reader) {
        super("sPLT", reader);
    }

    @Override
    public void parse(Glyph chunk) {
        // Stays -1 when the data holds no zero byte.
        int idx = -1;
        for (int x = 0; x < chunk.data.length; x++) {
            if (chunk.data[x] == 0) {
                idx = x;
                break;
            }
        }

        // Rejects a missing separator (-1), an empty name (0) and a separator in the last byte,
        // which would leave no depth byte; with 10 data bytes the separator may sit at index 8 at
        // most.
        if (idx <= 0 || idx > (chunk.data.length - 2)) {
            throw new PngFormatException("bad sPLT chunk: no separator found");
        }

        // The name is bytes 0 to idx-1, so its length is idx.
        name = AssignmentList.encoding.getString(chunk.data, 0, idx);
        int ofs = idx;
        // The pre-increment steps past the separator onto the depth byte; the next line then
        // points at the first entry.
        depth = AssignmentList.readInt1(chunk.data, ++ofs);
        ofs++;
        // An entry takes 6 bytes at depth 8 and 10 bytes otherwise.
        int len = (chunk.data.length - ofs) / (depth == 8 ? 6 : 10);
        // Integer division drops a partial entry: 20 bytes after the depth at depth 8 give 3
        // entries and 2 unused bytes. Any depth other than 8 is read as 16-bit samples.
        values = new int[len * 5];

        for (int i = 0, v = 0; i < len; i++) {
            int red;
            int green;
            int blue;
            int alpha;

            if (depth == 8) {
                red = AssignmentList.readInt1(chunk.data, ofs++);
                green = AssignmentList.readInt1(chunk.data, ofs++);
                blue = AssignmentList.readInt1(chunk.data, ofs++);
                alpha = AssignmentList.readInt1(chunk.data, ofs++);
            } else {
                red = AssignmentList.readInt2(chunk.data, ofs);
                ofs += 2;
                green = AssignmentList.readInt2(chunk.data, ofs);
                ofs += 2;
                blue = AssignmentList.readInt2(chunk.data, ofs);
                ofs += 2;
                alpha = AssignmentList.readInt2(chunk.data, ofs);
                ofs += 2;
            }

            // The frequency is always two bytes, whatever the depth.
            int frequency = AssignmentList.readInt2(chunk.data, ofs);
            ofs += 2;

            values[v++] = red;
            values[v++] = green;
            values[v++] = blue;
            values[v++] = alpha;
            values[v++] = frequency;
        }
    }

    public int getEntryCount() {
        return values.length / 5;
    }

    public String getName() {
        return name;
    }

    public int getDepth() {
        return depth;
    }

    public int[] getEntries() {
        return values;
    }

}
