/*
 * Registers names for the ten int codes that Token uses as its type, from Binary at 0 to Boolean
 * at 9. EnumBase.getName can then turn a code into text for Token.toString.
 */
package com.belvovio.signature.internal.c.a.i.internal.parser;

import com.belvovio.signature.internal.runtime.system.EnumBase;

final class TokenType extends EnumBase {

    private TokenType() {
    }

    static {
        // Token writes these codes as literal ints, so changing a number here changes only the
        // printed name, not how tokens are parsed.
        register(new SingleEnumInfo(TokenType.class, Integer.class) {
            {
                addConstant("Binary", 0L);
                addConstant("StartList", 1L);
                addConstant("EndList", 2L);
                addConstant("StartDict", 3L);
                addConstant("EndDict", 4L);
                addConstant("MapKey", 5L);
                addConstant("Whitespace", 6L);
                addConstant("Integer", 7L);
                addConstant("Double", 8L);
                addConstant("Boolean", 9L);
            }
        });
    }
}
