/*
 * Registers an Integer-backed enumeration of five named constants, numbered 0 through 4 with
 * NotDefined as 0, when the class is first loaded; the private constructor keeps the class from
 * being instantiated.
 */
package com.belvovio.signature.internal.odf.text;

import com.belvovio.signature.internal.lib.office.presentation.ms.System.Enum;

public final class BoolOperator extends Enum {
    private BoolOperator() {
    }

    static {
        register(new PlainEnumInfo(BoolOperator.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("boNone", 1L);
                addConstant("boEqu", 2L);
                addConstant("boGte", 3L);
                addConstant("boLte", 4L);
            }
        });
    }
}
