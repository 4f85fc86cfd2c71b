/*
 * Enum-style constant set, registered once when the class initializes, mapping Minimized, Restored
 * and Maximized to 0, 1 and 2. The private constructor prevents instances.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.office.format.ms.System.Enum;

public final class WindowState extends Enum {
    private WindowState() {
    }

    static {
        register(new PlainEnumInfo(WindowState.class, Integer.class) {
            {
                addConstant("Minimized", 0L);
                addConstant("Restored", 1L);
                addConstant("Maximized", 2L);
            }
        });
    }
}
