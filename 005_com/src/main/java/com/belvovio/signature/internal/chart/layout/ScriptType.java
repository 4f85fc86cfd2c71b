package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

/**
 * Enum representing the type of script used in text content.
 */
final class ScriptType extends Enum {

    // Static initializer to register the enum type
    static {
        // Registers the three names with the fixed values 0, 1 and 2. Any code that stores or
        // compares these numbers relies on them staying unchanged.
        Enum.register(new Enum.PlainEnumInfo(ScriptType.class, Integer.class) {
            {
                addConstant("Latin", 0L);
                addConstant("EastAsian", 1L);
                addConstant("ComplexScript", 2L);
            }
        });
    }

    // Private constructor to prevent direct instantiation
    private ScriptType() {
    }
}
