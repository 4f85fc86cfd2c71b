/*
 * Holds a fixed table from small integer charset identifiers to code page numbers, filled once in
 * the static initializer when the class loads. Callers read it only through lookupCodePage, which
 * falls back to a caller-chosen default for identifiers the table lacks. Each mapping is one entry
 * in that block. To add or change a mapping, add or edit a put call there; nothing else in the
 * shown code writes to the table.
 */
package com.belvovio.signature.internal.support.foundation;

import com.belvovio.signature.internal.core.common.drawing.internal.collections.StringMap;
import com.belvovio.signature.internal.core.common.drawing.internal.text.Encoding;
import com.belvovio.signature.internal.core.common.drawing.internal.types.TypeHelper;

public class CodePages
{
    // Maps charset identifiers to code page numbers
    private static final StringMap codePageTable;
    private static final byte[] utf7Bom = { 43, 47, 118, 56, 45 };
    private static final byte[] utf8Bom = { -17, -69, -65 };
    private static final byte[] utf16LeBom = { -1, -2 };
    private static final byte[] utf16BeBom = { -2, -1 };
    private static final byte[] utf32LeBom = { -1, -2, 0, 0 };
    private static final byte[] utf32BeBom = { 0, 0, -2, -1 };
    private static final byte[][] bomTable = { CodePages.utf8Bom, CodePages.utf7Bom, CodePages.utf16LeBom, CodePages.utf16BeBom };
    private static final Encoding[] knownEncodings = { Encoding.getUtf8(), Encoding.getUtf7(), Encoding.getUnicode(), Encoding.getBigEndianUnicode() };

    /**
     * Boxes the identifier so it matches the boxed keys stored in the static block, and unboxes a
     * hit back to an int. For example, lookupCodePage(128, 0) returns 932, while
     * lookupCodePage(82, 1252) returns 1252 because 82 has no entry. Identifiers 0 and 1 both map
     * to 1252, so a 1252 result does not show which key matched or whether the default was used.
     */
    public static int lookupCodePage(final int index, final int defaultValue) {
        final Object value = CodePages.codePageTable.get(TypeHelper.box(index));
        return (value != null) ? TypeHelper.unbox(value, Integer.TYPE) : defaultValue;
    }
    
    static {
        (codePageTable = new StringMap()).put(TypeHelper.box(0), TypeHelper.box(1252));
        CodePages.codePageTable.put(TypeHelper.box(1), TypeHelper.box(1252));
        CodePages.codePageTable.put(TypeHelper.box(77), TypeHelper.box(10000));
        CodePages.codePageTable.put(TypeHelper.box(78), TypeHelper.box(10001));
        CodePages.codePageTable.put(TypeHelper.box(79), TypeHelper.box(10003));
        CodePages.codePageTable.put(TypeHelper.box(80), TypeHelper.box(10008));
        CodePages.codePageTable.put(TypeHelper.box(81), TypeHelper.box(10002));
        CodePages.codePageTable.put(TypeHelper.box(83), TypeHelper.box(10005));
        CodePages.codePageTable.put(TypeHelper.box(84), TypeHelper.box(10004));
        CodePages.codePageTable.put(TypeHelper.box(85), TypeHelper.box(10006));
        CodePages.codePageTable.put(TypeHelper.box(86), TypeHelper.box(10081));
        CodePages.codePageTable.put(TypeHelper.box(87), TypeHelper.box(10021));
        CodePages.codePageTable.put(TypeHelper.box(88), TypeHelper.box(10029));
        CodePages.codePageTable.put(TypeHelper.box(89), TypeHelper.box(10007));
        CodePages.codePageTable.put(TypeHelper.box(128), TypeHelper.box(932));
        CodePages.codePageTable.put(TypeHelper.box(129), TypeHelper.box(949));
        CodePages.codePageTable.put(TypeHelper.box(130), TypeHelper.box(1361));
        CodePages.codePageTable.put(TypeHelper.box(134), TypeHelper.box(936));
        CodePages.codePageTable.put(TypeHelper.box(136), TypeHelper.box(950));
        CodePages.codePageTable.put(TypeHelper.box(161), TypeHelper.box(1253));
        CodePages.codePageTable.put(TypeHelper.box(162), TypeHelper.box(1254));
        CodePages.codePageTable.put(TypeHelper.box(163), TypeHelper.box(1258));
        CodePages.codePageTable.put(TypeHelper.box(177), TypeHelper.box(1255));
        CodePages.codePageTable.put(TypeHelper.box(178), TypeHelper.box(1256));
        CodePages.codePageTable.put(TypeHelper.box(186), TypeHelper.box(1257));
        CodePages.codePageTable.put(TypeHelper.box(204), TypeHelper.box(1251));
        CodePages.codePageTable.put(TypeHelper.box(222), TypeHelper.box(874));
        CodePages.codePageTable.put(TypeHelper.box(238), TypeHelper.box(1250));
        CodePages.codePageTable.put(TypeHelper.box(254), TypeHelper.box(437));
        CodePages.codePageTable.put(TypeHelper.box(255), TypeHelper.box(850));
    }
}
