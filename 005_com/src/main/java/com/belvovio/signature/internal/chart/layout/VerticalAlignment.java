/*
 * Registers vertical alignment names for the Enum helper with Byte as the underlying type;
 * NotDefined is -1 and Top through Distributed run from 0 to 4.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.ms.System.Enum;

public final class VerticalAlignment extends Enum {
    static {
        register(new Enum.PlainEnumInfo(VerticalAlignment.class, Byte.class) {{
            addConstant("NotDefined", -1L);
            addConstant("Top", 0L);
            addConstant("Center", 1L);
            addConstant("Bottom", 2L);
            addConstant("Justified", 3L);
            addConstant("Distributed", 4L);
        }});
    }

    private VerticalAlignment() {
    }
}
