/*
 * Registers an enum type with five constants numbered 0 through 4, each named by a TextDecoder
 * result. TypedHeader.send looks up its type number here to get the name it writes.
 */
package com.aspose.email;

final class HeaderKind extends com.aspose.email.system.Enum {
    private HeaderKind() {
    }

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(HeaderKind.class, Integer.class) {
            {
                this.addConstant(TextDecoder.decode(new byte[]{}), 0L);
                this.addConstant(TextDecoder.decode(new byte[]{}), 1L);
                this.addConstant(TextDecoder.decode(new byte[]{}), 2L);
                this.addConstant(TextDecoder.decode(new byte[]{}), 3L);
                this.addConstant(TextDecoder.decode(new byte[]{}), 4L);
            }
        });
    }
}
