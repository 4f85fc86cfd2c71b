/*
 * Registers an Integer-backed enum with three constants valued 0, 1 and 2; the private constructor
 * blocks instances, so the type only serves enum name lookups.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class ConversionSourceKind extends Enum {
    static {
        Enum.register(new Enum.SimpleEnum(ConversionSourceKind.class, Integer.class) {
            {
                this.addConstant(StringDecoder.decode(new byte[]{}), 0);

                this.addConstant(StringDecoder.decode(new byte[]{}), 1);

                this.addConstant(StringDecoder.decode(new byte[]{}), 2);

            }
        });
    }

    private ConversionSourceKind() {
    }
}
