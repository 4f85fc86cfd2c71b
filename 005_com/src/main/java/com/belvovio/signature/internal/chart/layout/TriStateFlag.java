/*
 * Registers a byte-backed enum with three constants, NotDefined = -1, False = 0 and True = 1,
 * matching the values CharacterProperties' tri-state readers return.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

public final class TriStateFlag extends Enum {
    private TriStateFlag() {
    }

    static {
        Enum.register(new Enum.PlainEnumInfo(TriStateFlag.class, Byte.class) {
            {
                this.addConstant("NotDefined", -1L);
                this.addConstant("False", 0L);
                this.addConstant("True", 1L);
            }
        });
    }
}
