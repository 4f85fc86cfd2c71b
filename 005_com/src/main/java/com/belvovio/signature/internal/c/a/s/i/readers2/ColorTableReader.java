/*
 * Reads two 16-bit header words and then a list of 32-bit colors whose length is the second header
 * word. readColors converts each color to opaque ARGB.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.VersionedArrayRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class ColorTableReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final VersionedArrayRecord array = new VersionedArrayRecord();
        array.setDataSize(streamReader.readUInt16());
        // The mode value also serves as the color count passed to readColors, so 0 gives an empty
        // array and reads nothing more.
        final int mode = streamReader.readUInt16();
        array.setMode(mode);
        array.setOffsets(readColors(streamReader, mode & 0xFFFF));
        return array;
    }
    
    public static int[] readColors(final BinaryReader streamReader, final long entryCount) {
        final int[] result = new int[(int)(entryCount & 0xFFFFFFFFL)];
        for (int i = 0; i < (entryCount & 0xFFFFFFFFL); ++i) {
            final int color = streamReader.readInt32();
            // Swap the red and blue bytes and force full alpha.
            final int argb = 0xFF000000 | (color & 0xFF) << 16 | (color & 0xFF00) | (color >> 16 & 0xFF);
            result[i] = argb;
        }
        return result;
    }
}
