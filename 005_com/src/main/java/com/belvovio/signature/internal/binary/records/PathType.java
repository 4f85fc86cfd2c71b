/*
 * Registers path types 0 to 6 with the Enum registry; PathInfo.Parse rejects the one remaining
 * 3-bit value, 7, and sends types 5 and 6 to EscapePathInfo.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.lib.ported.slides.ms.System.Enum;

public final class PathType extends Enum {
    private PathType() {
        super();
    }

    static {
        {
            Enum.register(new Enum.PlainEnumInfo(PathType.class, Integer.class) {
                {
                    addConstant("Lineto", 0);
                    addConstant("CurveTo", 1);
                    addConstant("MoveTo", 2);
                    addConstant("Close", 3);
                    addConstant("End", 4);
                    addConstant("Escape", 5);
                    addConstant("ClientEscape", 6);
                }
            });
        }
    }
}
