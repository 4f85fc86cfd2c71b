/*
 * Registers, once when the class initializes, a flagged enum descriptor that ties ByteFlagEnum to
 * Byte-typed values and lists its named constants. The class holds no instances and has no members
 * beyond that registration.
 */
package com.aspose.email;

final class ByteFlagEnum extends com.aspose.email.system.Enum {
    static {
        // The anonymous subclass's instance initializer adds every constant while the descriptor
        // is being built, so register receives it fully populated. Each constant's name comes from
        // TextDecoder.decode of a byte array.
        register(new com.aspose.email.system.Enum.FlaggedEnum(ByteFlagEnum.class, Byte.class) {{
            // Across all the calls below, the values cover 0 through 32, each exactly once. They
            // are listed out of numeric order, so a constant's position in this list says nothing
            // about its value.
            addConstant(TextDecoder.decode(new byte[]{}), 23);
            addConstant(TextDecoder.decode(new byte[]{}), 25);
            addConstant(TextDecoder.decode(new byte[]{}), 0x06);
            addConstant(TextDecoder.decode(new byte[]{}), 0x03);
            addConstant(TextDecoder.decode(new byte[]{}), 0x04);
            addConstant(TextDecoder.decode(new byte[]{}), 26);
            addConstant(TextDecoder.decode(new byte[]{}), 0x02);
            addConstant(TextDecoder.decode(new byte[]{}), 22);
            addConstant(TextDecoder.decode(new byte[]{}), 19);
            addConstant(TextDecoder.decode(new byte[]{}), 20);
            addConstant(TextDecoder.decode(new byte[]{}), 0x12);
            addConstant(TextDecoder.decode(new byte[]{}), 0x0f);
            addConstant(TextDecoder.decode(new byte[]{}), 0x10);
            addConstant(TextDecoder.decode(new byte[]{}), 24);
            addConstant(TextDecoder.decode(new byte[]{}), 0);
            addConstant(TextDecoder.decode(new byte[]{}), 28);
            addConstant(TextDecoder.decode(new byte[]{}), 31);
            addConstant(TextDecoder.decode(new byte[]{}), 0x01);
            addConstant(TextDecoder.decode(new byte[]{}), 27);
            addConstant(TextDecoder.decode(new byte[]{}), 32);
            addConstant(TextDecoder.decode(new byte[]{}), 7);
            addConstant(TextDecoder.decode(new byte[]{}), 8);
            addConstant(TextDecoder.decode(new byte[]{}), 14);
            addConstant(TextDecoder.decode(new byte[]{}), 10);
            addConstant(TextDecoder.decode(new byte[]{}), 9);
            addConstant(TextDecoder.decode(new byte[]{}), 13);
            addConstant(TextDecoder.decode(new byte[]{}), 0x1E);
            addConstant(TextDecoder.decode(new byte[]{}),
                    0x05);
            addConstant(TextDecoder.decode(new byte[]{}), 11);
            addConstant(TextDecoder.decode(new byte[]{}), 0x0C);
            addConstant(TextDecoder.decode(new byte[]{}), 0x11);
            addConstant(TextDecoder.decode(new byte[]{}), 21);
            addConstant(TextDecoder.decode(new byte[]{}), 29);
        }});
    }
    /**
     * The private constructor means nothing outside the class can create an instance.
     */
    private ByteFlagEnum() { }
}
