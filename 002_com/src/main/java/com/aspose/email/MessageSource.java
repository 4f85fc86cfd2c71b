/*
 * Registers an enum with two constants, valued 0 and 1, whose names are decoded strings. The
 * private constructor prevents instances.
 */
package com.aspose.email;

/**
 * Represents the available message source types.
 */
final class MessageSource extends com.aspose.email.system.Enum {
    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MessageSource.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
            }
        });
    }

    private MessageSource() {
    }
}
