/*
 * Converts one character to bytes for a font charset. The character is first encoded as
 * little-endian UTF-16, then converted into the code page that a static table registers for the
 * charset byte. A charset with no table entry gets the UTF-16 bytes unchanged.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.encoding.Encoding;

/** <summary>
 Specifies encodings for some charsets.
 </summary>*/
class CharsetEncoder2
{
    /**
     * The keys are signed charset bytes, and two of them, 77 and -128, share shift_jis.
     */
    private static final Dictionary2<Byte, String> charsetMap = new Dictionary2<Byte, String>();

    static
    {
        charsetMap.addItem((byte) 0, "ISO-8859-1");
        charsetMap.addItem((byte) 77, "shift_jis");
        charsetMap.addItem((byte) - 128, "shift_jis");
        charsetMap.addItem((byte) - 127, "ks_c_5601-1987");
        charsetMap.addItem((byte) - 126, "Johab");
        charsetMap.addItem((byte) - 122, "gb2312");
        charsetMap.addItem((byte) - 120, "big5");
        charsetMap.addItem((byte) - 95, "windows-1253");
        charsetMap.addItem((byte) - 94, "iso-8859-9");
        charsetMap.addItem((byte) - 93, "windows-1258");
        charsetMap.addItem((byte) - 79, "windows-1255");
        charsetMap.addItem((byte) - 78, "windows-1256");
        charsetMap.addItem((byte) - 70, "windows-1257");
        charsetMap.addItem((byte) - 52, "windows-1251");
        charsetMap.addItem((byte) - 34, "windows-874");
        charsetMap.addItem((byte) - 18, "windows-1250");
    }

    public static byte[] encode(char c, byte charset)
    {
        byte[] bytes = Encoding.getLittleEndianUnicode().getBytes(new char[] { c });
        // An unknown charset returns the two little-endian UTF-16 bytes; for example, 'A' gives
        // 0x41 0x00.
        if (!charsetMap.containsKey(charset))
        {
            return bytes;
        }

        String cset = charsetMap.get_Item(charset);
        return Encoding.convert(Encoding.getLittleEndianUnicode(), Encoding.getEncoding(cset), bytes);
    }
}
