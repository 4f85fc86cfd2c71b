/*
 * Registers a byte-backed enumeration with four named constants, valued 3, 1, 0 and 2 in that
 * order, once when the class loads. The private constructor keeps it from being instantiated.
 */
package com.aspose.email;

final class ByteEnum extends com.aspose.email.system.Enum

{

    static {

        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ByteEnum.class, Byte.class) {

            {
                addConstant(TextDecoder.decode(new byte[]{}), 3L);
                addConstant(TextDecoder.decode(new byte[]{}), 1L);
                addConstant(TextDecoder.decode(new byte[]{}), 0L);
                addConstant(TextDecoder.decode(new byte[]{}), 2L);
            }


        });

    }

    private ByteEnum() {

    }


}
