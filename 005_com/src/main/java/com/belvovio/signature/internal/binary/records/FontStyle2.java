/*
 * Bit-flag enumeration of font style bits, registered through the base Enum's FlagEnumInfo in a
 * static initializer. The private constructor means the registered constants are the only values
 * there are.
 */
package com.belvovio.signature.internal.binary.records;

public final class FontStyle2 extends com.belvovio.signature.internal.core.office.presentation.ms.System.Enum {
    static {
        register(new com.belvovio.signature.internal.core.office.presentation.ms.System.Enum.FlagEnumInfo(FontStyle2.class, Integer.class) {
            {
                addConstant("None", 0x00000000);
                addConstant("ABold", 0x00000001);
                addConstant("BItalic", 0x00000002);
                addConstant("CUnderline", 0x00000004);
                addConstant("DUnused1", 0x00000008);
                addConstant("EShadow", 0x00000010);
                addConstant("FFehint", 0x00000020);
                addConstant("GUnused2", 0x00000040);
                addConstant("HKumi", 0x00000080);
                addConstant("IUnused3", 0x00000100);
                addConstant("JEmboss", 0x00000200);
                // This constant spans four bits, 0x400 through 0x2000, rather than one.
                addConstant("KfHasStyle", 0x00003C00);
                // Spans two bits, 0x4000 and 0x8000.
                addConstant("LUnused4", 0x0000C000);
                addConstant("MTypeface", 0x00010000);
                addConstant("NSize", 0x00020000);
                addConstant("OColor", 0x00040000);
                addConstant("PPosition", 0x00080000);
                addConstant("QPp10Ext", 0x00100000);
                addConstant("ROldEATypeface", 0x00200000);
                addConstant("SAnsiTypeface", 0x00400000);
                addConstant("TSymbolTypeface", 0x00800000);
                addConstant("UNewEaTypeface", 0x01000000);
                addConstant("VCsTypeface", 0x02000000);
                addConstant("Wpp11Ext", 0x04000000);

                // Combined mask: ABold, BItalic, CUnderline, EShadow, FFehint, HKumi, JEmboss and
                // KfHasStyle plus bit 0x4000, which together give 0x7EB7.
                addConstant("cFontStyleFlags", 0x7EB7);
                // Adds to cFontStyleFlags the bits 0x10000 through 0x80000 and 0x200000 through
                // 0x800000; QPp10Ext, bit 0x100000, is not included.
                addConstant("cTextCFException", 0xEF7EB7);
            }
        });
    }

    private FontStyle2() {
    }
}
