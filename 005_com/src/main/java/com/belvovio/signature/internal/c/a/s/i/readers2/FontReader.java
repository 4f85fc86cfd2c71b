/*
 * Extends the descriptor from BitmapInfoReader with a 256-byte block holding three fixed-width
 * two-byte-per-char strings. The full name is at 0 (128 bytes), the style at 128 and the script at
 * 192 (64 bytes each).
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.c.a.s.i.fontstructs.ExtendedFontDescriptor;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.FontDescriptor;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class FontReader extends RecordReader
{
    public MetaObject build(final BinaryReader streamReader) {
        final FontDescriptor logFontEx2 = (FontDescriptor)new BitmapInfoReader().build(streamReader);
        final ExtendedFontDescriptor f = new ExtendedFontDescriptor(logFontEx2);
        // The whole block is always consumed and kept as data, even when the strings end early.
        final byte[] bytes = streamReader.readBytes(256);
        f.setData(bytes);
        f.setFullName(readString(f.getData(), 0, 128));
        f.setStyle(readString(f.getData(), 128, 64));
        f.setScript(readString(f.getData(), 192, 64));
        return f;
    }
    
    // Reads a two-byte-per-char string of at most max bytes, stopping at a zero char.
    public static String readString(final byte[] bytes, final int offset, final int max) {
        // If no zero pair is found, all max bytes are decoded.
        int end = offset + max;
        // The bound bytes.length - 1 keeps bytes[i + 1] inside the array. For example, with offset
        // 128, "AB" and then 00 00 at 132, end is 132 and 4 bytes are decoded.
        for (int i = offset; i < MathUtils.minInt(bytes.length - 1, offset + max); i += 2) {
            if ((bytes[i] & 0xFF) == 0x0 && (bytes[i + 1] & 0xFF) == 0x0) {
                end = i;
                break;
            }
        }
        return Encoding.getLittleEndianUnicode().getString(bytes, offset, end - offset);
    }
}
