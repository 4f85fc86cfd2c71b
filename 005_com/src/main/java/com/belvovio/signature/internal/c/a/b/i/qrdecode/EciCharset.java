/*
 * Turns the text of one ECI segment into a string according to its ECI number. The segment arrives
 * as a string in which each char holds one byte, as the mode decoders store them. toBytes narrows
 * those chars back to bytes, and the bytes are decoded by the encoding that decodeEci chooses: a
 * code page from Encodings, big-endian Unicode or UTF-8. Any number without a case instead returns
 * the raw text wrapped in UNKNOWNECI markers.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.shared.barcode.engine.text.Encodings;
import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;

class EciCharset {
    /**
     * Accessor that handles the ECI designator thru a select/case statement
     */
    public static String decodeEci(int eci, String data) {
        String result;

        // Several numbers share one code page: 0 and 2 use 437; 1, 3 and 16 use 28591; 5 and 18
        // use 28593; 6 and 12 use 28594; 27 and 170 use 20127. Numbers with no case, such as 14,
        // 19, 31 or any negative value, go to unknownEci.
        switch (eci) {
            case 0:
                result = decodeWithCodePage(437, "IBM437 ", data);
                break;
            case 1:
                result = decodeWithCodePage(28591, "iso-8859-1", data);
                break;
            case 2:
                result = decodeWithCodePage(437, "IBM437 ", data);
                break;
            case 3:
                result = decodeWithCodePage(28591, "iso-8859-1", data);
                break;
            case 4:
                result = decodeWithCodePage(28592, "iso-8859-2", data);
                break;
            case 5:
                result = decodeWithCodePage(28593, "iso-8859-3", data);
                break;
            case 6:
                result = decodeWithCodePage(28594, "iso-8859-4", data);
                break;
            case 7:
                result = decodeWithCodePage(28595, "iso-8859-5", data);
                break;
            case 8:
                result = decodeWithCodePage(28596, "iso-8859-6", data);
                break;
            case 9:
                result = decodeWithCodePage(28597, "iso-8859-7", data);
                break;
            case 10:
                result = decodeWithCodePage(28598, "iso-8859-8", data);
                break;
            case 11:
                result = decodeWithCodePage(28599, "iso-8859-9", data);
                break;
            case 12:
                result = decodeWithCodePage(28594, "iso-8859-4", data);
                break;
            case 13:
                result = decodeWithCodePage(28601, "iso-8859-11", data);
                break;
            case 15:
                result = decodeWithCodePage(28603, "iso-8859-13", data);
                break;
            case 16:
                result = decodeWithCodePage(28591, "iso-8859-1", data);
                break;
            case 17:
                result = decodeWithCodePage(28605, "iso-8859-15", data);
                break;
            case 18:
                result = decodeWithCodePage(28593, "iso-8859-3", data);
                break;
            case 20:
                result = decodeWithCodePage(932, "shift_jis", data);
                break;
            case 21:
                result = decodeWithCodePage(1250, "windows-1250", data);
                break;
            case 22:
                result = decodeWithCodePage(1251, "windows-1251", data);
                break;
            case 23:
                result = decodeWithCodePage(1252, "windows-1252", data);
                break;
            case 24:
                result = decodeWithCodePage(1256, "windows-1256", data);
                break;
            // ECI 25 and 26 use fixed encodings instead of a code page number.
            case 25:
                result = decodeFirstCodec(data);
                break;
            case 26:
                result = decodeSecondCodec(data);
                break;
            case 27:
                result = decodeWithCodePage(20127, "us-ascii", data);
                break;
            case 28:
                result = decodeWithCodePage(950, "big5", data);
                break;
            case 29:
                result = decodeWithCodePage(54936, "GB18030", data);
                break;
            case 30:
                result = decodeWithCodePage(51949, "euc-kr", data);
                break;
            case 170:
                result = decodeWithCodePage(20127, "us-ascii", data);
                break;
            default:
                result = unknownEci(eci, data);
                break;
        }

        return result;
    }

    /**
     * helper function to retrieve ascii (raw) bytes from a string
     *
     * @param input Input string
     * @return byte[]
     */
    protected static byte[] toBytes(String input) {
        // The (byte) cast keeps only the low 8 bits of each char, so char 0x00E9 becomes byte 0xE9
        // and a char above 0xFF loses its high bits. An empty string gives an empty array.
        byte[] result = new byte[input.length()];
        for (int i = 0; i < input.length(); i++)
            result[i] = (byte) input.charAt(i);
        return result;
    }

    /**
     * helper function to format an unknown character set decoding
     *
     * @param eci  ECI code
     * @param data Data
     * @return String
     */
    protected static String unknownEci(int eci, String data) {
        TextBuilder sb = new TextBuilder();
        // For ECI 99 the result is "<UNKNOWNECI:" followed by 99 formatted with the "D6" pattern,
        // then ">", the undecoded data and "</UNKNOWNECI>".
        sb.appendText(StringUtils.concat(new String[]{"<UNKNOWNECI:", CharStringUtils.format(eci, "D6"), ">"}));
        sb.appendText(data);
        sb.appendText("</UNKNOWNECI>");
        return sb.toString();
    }

    /**
     * String to decode from CodePage encoding
     *
     * @param codepage CodePage
     * @param codecStr CodePage name
     * @param data     Data
     * @return String
     */
    protected static String decodeWithCodePage(int codepage, String codecStr, String data) {
        byte[] bytes = toBytes(data);
        // The encoding is looked up by the codepage number and decodes the whole array from offset
        // 0.
        return Encodings.getEncoding(codepage).getString(bytes, 0, bytes.length);
    }

    /**
     * String to decode using first codec encoding
     *
     * @param data Data
     * @return String
     */
    protected static String decodeFirstCodec(String data) {
        byte[] bytes = toBytes(data);
        // For ECI 25 the bytes are read as big-endian Unicode (UTF-16) code units.
        return Encodings.getBigEndianUnicode().getString(bytes, 0, bytes.length);
    }

    /**
     * String to decode using second codec encoding
     *
     * @param data Data
     * @return String
     */
    protected static String decodeSecondCodec(String data) {
        byte[] bytes = toBytes(data);
        // For ECI 26 the bytes are read as UTF-8, so a multi-byte sequence such as 0xC3 0xA9
        // yields a single character.
        return Encodings.getUtf8().getString(bytes, 0, bytes.length);
    }
}
