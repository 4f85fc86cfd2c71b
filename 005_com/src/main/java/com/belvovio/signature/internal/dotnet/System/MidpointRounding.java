package com.belvovio.signature.internal.dotnet.System;

public final class MidpointRounding extends Enum {
    static {

        // The constants are registered once, when the class is initialized. Short is the
        // underlying type and values 0 and 1 are fixed.
        register(new PlainEnumInfo(MidpointRounding.class, Short.class) {
            {
                /**
                 * The midpoint value should be rounded to nearest even.
                 */
                addConstant("ToEven", 0L);

                /**
                 * The midpoint value should always be rounded away from zero.
                 */
                addConstant("AwayFromZero", 1L);
            }
        });
    }
}
