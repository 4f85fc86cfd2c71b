/*
 * Maps the four Codabar start and stop symbol values to their names through the shared Enums
 * registry. The static block registers names A to D with values 65 to 68 during class
 * initialization, which completes before getCodabarSymbolName's body can run, so the lookup always
 * sees them.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.imaging.barcode.system.lang.Enums;
import com.belvovio.signature.internal.engine.imaging.barcode.system.runtime.IntBits;

/**
 * Defines Codabar start and stop symbols
 */
public final class CodabarSymbols {

    private CodabarSymbols() {

    }

    /**
     * Gets the codabar symbol name
     *
     * @param codabarSymbol Codabar symbol
     * @return The symbol name
     */
    public static String getCodabarSymbolName(short codabarSymbol) {
        if (Enums.isDefined(IntBits.typeOf(CodabarSymbols.class),
                codabarSymbol)) {
            return Enums.getName(CodabarSymbols.class, codabarSymbol);
        }

        // Any unregistered value ends here; for example, 69 raises IllegalArgumentException
        // quoting the value.
        throw new IllegalArgumentException("Passed incorrect value \"" + codabarSymbol + "\"");
    }

    static {
        Enums.register(new Enums.IGenericEnum(CodabarSymbols.class, Short.class) {{
            addConstant("A", 65L);
            addConstant("B", 66L);
            addConstant("C", 67L);
            addConstant("D", 68L);
        }});
    }
}
