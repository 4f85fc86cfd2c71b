/*
 * Registers a flag enumeration of font style bits with Enum, mapping each constant name to a long
 * value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.slides.ms.System.Enum;

public final class FontStyle extends Enum {
    private FontStyle() {
    }

    static {
        register(new FlagEnumInfo(FontStyle.class, Integer.class) {
            {
                addConstant("None", 0L);
                addConstant("ABold", 1L);
                addConstant("BItalic", 2L);
                addConstant("CUnderline", 4L);
                addConstant("DUnused1", 8L);
                addConstant("EShadow", 16L);
                addConstant("FFehint", 32L);
                addConstant("GUnused2", 64L);
                addConstant("HKumi", 128L);
                addConstant("IUnused3", 256L);
                addConstant("JEmboss", 512L);
                // Shifts bind tighter than & and |, so the tail is 0 and this evaluates to 3840 <<
                // 2 = 15360 (0x3C00, bits 10-13); the next line gives 3 << 14 = 49152 (0xC000,
                // bits 14-15).
                addConstant("Pp9rt", 3840L << 2 | 0 << 0 & 0xFFFFFFFFL);
                addConstant("KUnused4", 3 << 14 | 0 << 0 & 0xFFFFFFFFL);
            }
        });
    }
}
