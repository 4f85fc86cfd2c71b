/*
 * Defines label alignment values as named constants backed by Integer, registered with EnumBase
 * when the class loads; they run from NotDefined at -1 and Bottom at 0 up to Top at 8.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.EnumBase;

/**
 * <p>Represents label alignment.</p>
 */
public final class LabelAlignment extends EnumBase {
    static {
        EnumBase.register(new EnumBase.EnumDescriptor(LabelAlignment.class,
                Integer.class) {
            {
                addConstant("NotDefined", -1L);
                addConstant("Bottom", 0L);
                addConstant("BestFit", 1L);
                addConstant("Center", 2L);
                addConstant("InsideBase", 3L);
                addConstant("InsideEnd", 4L);
                addConstant("Left", 5L);
                addConstant("OutsideEnd", 6L);
                addConstant("Right", 7L);
                addConstant("Top", 8L);
            }
        });
    }

    /**
     * No instances are made, so the values are used only through the registered numeric constants.
     */
    private LabelAlignment() {
    }
}
