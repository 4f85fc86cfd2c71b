/*
 * Registers horizontal alignment names with integer values for the Enum helper; NotDefined is -1
 * and the defined alignments run from Left at 0 to Distributed at 5.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.office.chart.layout.ms.System.Enum;

public final class HorizontalAlignment extends Enum {
    static
    {
        register(new PlainEnumInfo(HorizontalAlignment.class, Integer.class) {{
            addConstant("NotDefined", -1L);
            addConstant("Left", 0L);
            addConstant("Center", 1L);
            addConstant("Right", 2L);
            addConstant("Justify", 3L);
            addConstant("JustifyLow", 4L);
            addConstant("Distributed", 5L);
        }});
    }

    private HorizontalAlignment() {
    }
}
