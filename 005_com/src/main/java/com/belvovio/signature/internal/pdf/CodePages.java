/*
 * Holds the byte sequences that mark Unicode encodings at the start of text, plus two lookup
 * tables keyed by integers and filled once when the class loads. The first table maps a charset
 * number to a code page, and codePageOf reads it, falling back to a caller default when the
 * charset is unmapped. The second table lists code page numbers as keys only. The two predicates
 * test fixed pairs of values; each charset pair maps to the matching code page pair in the first
 * table.
 */
package com.belvovio.signature.internal.pdf;

/**
 * Byte order marks and charset to code page mappings.
 * Internal use only.
 */
public final class CodePages
{
    // Byte order marks
    public static byte[] utf7Prefix = {/*U+2B*/0x2b, /*U+2F*/0x2f, /*U+76*/0x76, /*U+38*/0x38, 0x2d};
    /**
     * The standard UTF-8 byte order mark, with values above 0x7f cast because Java bytes are
     * signed.
     */
    public static byte[] utf8Bom = {(byte)0xef, (byte)0xbb, (byte)0xbf};
    /**
     * The UTF-16 little-endian mark is also the first two bytes of utf32LeBom, so a prefix test
     * that checks this array before the four-byte one would match UTF-32LE input as UTF-16LE.
     */
    public static byte[] utf16LeBom = {(byte)0xff, (byte)0xfe};
    public static byte[] utf16BeBom = {(byte)0xfe, (byte)0xff};
    public static byte[] utf32LeBom = {(byte)0xff, (byte)0xfe, 0, 0};
    /**
     * UTF-32 big-endian starts with two zero bytes, unlike the other marks here.
     */
    public static byte[] utf32BeBom = {0, 0, (byte)0xfe, (byte)0xff};
    /**
     * Maps a charset number to a code page number; it is filled only by the static block and read
     * only by codePageOf.
     */
    private static IntKeyMap charsetToCodePage =
        new IntKeyMap();
    /**
     * Stores each code page with a null value, so only the keys carry meaning.
     */
    private static IntKeyMap knownCodePages =
        new IntKeyMap();
    
    /**
     * Runs once at class load, before any call to codePageOf can read the tables.
     */
    static
    {
        // Charset numbers 0 and 1 both map to 1252, so several charsets can share one code page.
        charsetToCodePage.add(0, 1252);
        charsetToCodePage.add(1, 1252);
        charsetToCodePage.add(77, 10000);
        charsetToCodePage.add(78, 10001);
        charsetToCodePage.add(79, 10003);
        charsetToCodePage.add(80, 10008);
        charsetToCodePage.add(81, 10002);
        charsetToCodePage.add(83, 10005);
        charsetToCodePage.add(84, 10004);
        charsetToCodePage.add(85, 10006);
        charsetToCodePage.add(86, 10081);
        charsetToCodePage.add(87, 10021);
        charsetToCodePage.add(88, 10029);
        charsetToCodePage.add(89, 10007);
        charsetToCodePage.add(128, 932);
        charsetToCodePage.add(129, 949);
        charsetToCodePage.add(130, 1361);
        charsetToCodePage.add(134, 936);
        charsetToCodePage.add(136, 950);
        charsetToCodePage.add(161, 1253);
        charsetToCodePage.add(162, 1254);
        charsetToCodePage.add(163, 1258);
        charsetToCodePage.add(177, 1255);
        charsetToCodePage.add(178, 1256);
        charsetToCodePage.add(186, 1257);
        charsetToCodePage.add(204, 1251);
        charsetToCodePage.add(222, 874);
        charsetToCodePage.add(238, 1250);
        charsetToCodePage.add(254, 437);
        charsetToCodePage.add(255, 850);
        // The largest key here is 65535, the top of the unsigned 16-bit range.
        charsetToCodePage.add(65535, 1200);
        knownCodePages.add(37, null);
        knownCodePages.add(437, null);
        knownCodePages.add(500, null);
        knownCodePages.add(708, null);
        knownCodePages.add(720, null);
        knownCodePages.add(737, null);
        knownCodePages.add(775, null);
        knownCodePages.add(850, null);
        knownCodePages.add(852, null);
        knownCodePages.add(855, null);
        knownCodePages.add(857, null);
        knownCodePages.add(858, null);
        knownCodePages.add(860, null);
        knownCodePages.add(861, null);
        knownCodePages.add(862, null);
        knownCodePages.add(863, null);
        knownCodePages.add(864, null);
        knownCodePages.add(865, null);
        knownCodePages.add(866, null);
        knownCodePages.add(869, null);
        knownCodePages.add(870, null);
        knownCodePages.add(874, null);
        knownCodePages.add(875, null);
        knownCodePages.add(1026, null);
        knownCodePages.add(1047, null);
        knownCodePages.add(1140, null);
        knownCodePages.add(1141, null);
        knownCodePages.add(1142, null);
        knownCodePages.add(1143, null);
        knownCodePages.add(1144, null);
        knownCodePages.add(1145, null);
        knownCodePages.add(1146, null);
        knownCodePages.add(1147, null);
        knownCodePages.add(1148, null);
        knownCodePages.add(1149, null);
        knownCodePages.add(1250, null);
        knownCodePages.add(1251, null);
        knownCodePages.add(1252, null);
        knownCodePages.add(1253, null);
        knownCodePages.add(1254, null);
        knownCodePages.add(1255, null);
        knownCodePages.add(1256, null);
        knownCodePages.add(1257, null);
        knownCodePages.add(1258, null);
        knownCodePages.add(10000, null);
        knownCodePages.add(10004, null);
        knownCodePages.add(10005, null);
        knownCodePages.add(10006, null);
        knownCodePages.add(10007, null);
        knownCodePages.add(10010, null);
        knownCodePages.add(10017, null);
        knownCodePages.add(10021, null);
        knownCodePages.add(10029, null);
        knownCodePages.add(10079, null);
        knownCodePages.add(10081, null);
        knownCodePages.add(10082, null);
        knownCodePages.add(20105, null);
        knownCodePages.add(20106, null);
        knownCodePages.add(20107, null);
        knownCodePages.add(20108, null);
        knownCodePages.add(20127, null);
        knownCodePages.add(20269, null);
        knownCodePages.add(20273, null);
        knownCodePages.add(20277, null);
        knownCodePages.add(20278, null);
        knownCodePages.add(20280, null);
        knownCodePages.add(20284, null);
        knownCodePages.add(20285, null);
        knownCodePages.add(20290, null);
        knownCodePages.add(20297, null);
        knownCodePages.add(20420, null);
        knownCodePages.add(20423, null);
        knownCodePages.add(20424, null);
        knownCodePages.add(20833, null);
        knownCodePages.add(20838, null);
        knownCodePages.add(20866, null);
        knownCodePages.add(20871, null);
        knownCodePages.add(20880, null);
        knownCodePages.add(20905, null);
        knownCodePages.add(20924, null);
        knownCodePages.add(21025, null);
        knownCodePages.add(21866, null);
        knownCodePages.add(28591, null);
        knownCodePages.add(28592, null);
        knownCodePages.add(28593, null);
        knownCodePages.add(28594, null);
        knownCodePages.add(28595, null);
        knownCodePages.add(28596, null);
        knownCodePages.add(28597, null);
        knownCodePages.add(28598, null);
        knownCodePages.add(28599, null);
        knownCodePages.add(28603, null);
        knownCodePages.add(28605, null);
        knownCodePages.add(29001, null);
        knownCodePages.add(38598, null);
    }
    
    /**
     * @param charset The character set value
     * @param defaultCodePage The default code page
     * @return The code page of the charset, or defaultCodePage if the charset is not mapped.
     */
    public static int codePageOf(int charset, int defaultCodePage)
    {
        // An unmapped charset yields null here and takes the default branch.
        Object value = charsetToCodePage.get(charset);
        if (value != null)
        {
            // The stored value is unboxed from Integer; for example, codePageOf(204, 1252) returns
            // 1251.
            return (Integer)value;
        }
        else
        {
            // For example, codePageOf(2, 850) returns 850, because charset 2 was never added.
            return defaultCodePage;
        }
    }
    
    public static boolean isHebrewOrArabicCodePage(int codePage)
    {
        // 1255 and 1256 are the code pages that charsets 177 and 178 map to in charsetToCodePage.
        return codePage == 1255 || codePage == 1256;
    }
    
    public static boolean isHebrewOrArabicCharset(int charset)
    {
        // Accepts the same two charset keys whose code pages isHebrewOrArabicCodePage accepts, so
        // both tests agree for mapped values.
        return charset == 177 || charset == 178;
    }
}
