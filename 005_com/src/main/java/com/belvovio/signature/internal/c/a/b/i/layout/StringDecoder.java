/*
 * Recovers text from a string whose characters are really bytes, each char being 0 to 255.
 * decodeString copies the chars to bytes, then decodes them as UTF-16LE, UTF-16BE or UTF-8 when a
 * byte order mark opens them. Without a mark, it decodes them as UTF-8 when they form valid UTF-8
 * containing at least one multi-byte sequence. In every other case, and on a RuntimeException
 * while decoding, the input comes back unchanged.
 */
package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.engine.barcode.impl.text.Encodings;

/// <summary>
/// Re-decodes strings whose characters hold raw bytes, using a byte order mark or a UTF-8 check.
/// </summary>
class StringDecoder {
    protected static final byte[] utf16LeBom = { (byte) 0xFF, (byte) 0xFE };
    protected static final byte[] utf16BeBom = { (byte) 0xFE, (byte) 0xFF };
    protected static final byte[] utf8Bom = { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF };

    public static String decodeString(String src) {
        boolean latin1;
        byte[] data;
        String res = src;
        int utf = 0;
        if ("".equals(res)) {
            return res;
        }
        // Any char above 255 means the string already holds real text, so it is returned as is.
        latin1 = isLatin1(res);
        if (!latin1) {
            return res;
        }
        data = toBytes(res);
        try {
            utf = detectBom(data);
            switch (utf) {
                case 0:
                    // no BOM, try UTF-8 check
                    latin1 = isValidUtf8(data);
                    if (latin1) {
                        res = Encodings.utf8().getString(data, 0, data.length);
                    }
                    break;
                case 1:
                    // UTF-8 BOM
                    res = Encodings.utf8().getString(data, 0, data.length);
                    // Start index 1 skips the U+FEFF that the byte order mark decodes to.
                    res = StringUtils.substring(res, 1, res.length() - 1);
                    break;
                case 2:
                    // UTF-16LE BOM
                    if (0 != res.length() % 2) {
                        return src;
                    }
                    res = Encodings.utf16Le().getString(data, 0, data.length);
                    res = StringUtils.substring(res, 1, res.length() - 1);
                    break;
                case 3:
                    // UTF-16BE BOM
                    if (0 != res.length() % 2) {
                        return src;
                    }
                    res = Encodings.utf16Be().getString(data, 0, data.length);
                    res = StringUtils.substring(res, 1, res.length() - 1);
                    break;
            }
        } catch (RuntimeException ex) {
            return src;
        }
        return res;
    }

    protected static boolean isLatin1(String s) {
        int i, ch;
        for (i = 0; i < s.length(); i++) {
            ch = s.charAt(i);
            if (255 < ch) {
                return false;
            }
        }

        return true;
    }

    protected static byte[] toBytes(String s) {
        byte[] res;
        int i;

        res = new byte[s.length()];
        for (i = 0; i < s.length(); i++) {
            // The cast keeps the low 8 bits, so once isLatin1 has passed, each char maps to
            // exactly one byte; chars 128 to 255 become negative bytes.
            res[i] = (byte)s.charAt(i);
        }

        return res;
    }

    /**
     * Returns 2 for UTF-16LE, 3 for UTF-16BE, 1 for UTF-8 and 0 for none, the codes decodeString
     * switches on. The UTF-16 marks start with 0xFF or 0xFE and the UTF-8 mark with 0xEF, so the
     * check order cannot hide a match.
     */
    protected static int detectBom(byte[] b) {
        if (b.length >= 2) {
            if (((b[0] & 0xFF) == (utf16LeBom[0] & 0xFF) && (b[1] & 0xFF) == (utf16LeBom[1] & 0xFF))) {
                return 2;
            }
            if (((b[0] & 0xFF) == (utf16BeBom[0] & 0xFF) && (b[1] & 0xFF) == (utf16BeBom[1] & 0xFF))) {
                return 3;
            }
        }
        if (b.length >= 3 && (b[0] & 0xFF) == (utf8Bom[0] & 0xFF) && (b[1] & 0xFF) == (utf8Bom[1] & 0xFF) && (b[2] & 0xFF) == (utf8Bom[2] & 0xFF)) {
            return 1;
        }
        return 0;
    }

    /**
     * Lead bytes 0xC2 to 0xDF, 0xE0 to 0xEF and 0xF0 to 0xF4 expect one, two or three continuation
     * bytes in 0x80 to 0xBF. Any other lead byte above 0x7F, including 0xC0, 0xC1 and a stray
     * continuation byte, returns false.
     */
    protected static boolean isValidUtf8(byte[] b) {
        boolean ascii = true;
        for (long i = 0; com.belvovio.signature.internal.core.engine.barcode.impl.conversion.IntBits.toInt(i, 10) < b.length; ) {
            int rem = 0;
            if ((b[(int) i++] & 0xFF) <= 127) {
                rem = 0;    // U+0000 .. U+007F
            }
            else if ((b[(int) (i - 1)] & 0xFF) >= 194 && (b[(int) (i - 1)] & 0xFF) <= 223) {
                rem = 1;    // U+0080 .. U+07FF
            }
            else if ((b[(int) (i - 1)] & 0xFF) >= 224 && (b[(int) (i - 1)] & 0xFF) <= 239) {
                rem = 2;    // U+0800 .. U+FFFF
            }
            else if ((b[(int) (i - 1)] & 0xFF) >= 240 && (b[(int) (i - 1)] & 0xFF) <= 244) {
                rem = 3;    // U+10000 .. U+10FFFF
            }
            else {
                return false;
            }

            for (; rem > 0 && com.belvovio.signature.internal.core.engine.barcode.impl.conversion.IntBits.toInt(i, 10) < b.length; rem--, i++) {
                ascii = false;
                if ((b[(int) i] & 0xFF) < 128 || (b[(int) i] & 0xFF) > 191) {
                    return false;
                }
            }
        }

        // ascii stays true when no continuation byte was examined, so pure ASCII does not count as
        // UTF-8 here and decodeString leaves it unchanged.
        if (ascii) {
            return false;
        }

        return true;
    }
}
