/*
 * An enum-like type registering two Integer constants, Woff as 0 and Eot as 1, in a static
 * initializer. The private constructor blocks outside instances.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.Enum;

final class FontFormat extends Enum {
    private FontFormat() {
    }

    static {
        register(new PlainEnumInfo(FontFormat.class, Integer.class) {
            {
                addConstant("Woff", 0L);
                addConstant("Eot", 1L);
            }
        });
    }
}
