/*
 * Defines an enumeration over Integer with 27 members, valued -1 through 25, and registers it with
 * EnumBase once, when the class is initialized.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.EnumBase;

public final class IntegerEnum extends EnumBase {
    static {
        // The anonymous EnumMember subclass calls define in its instance initializer, so every
        // member exists before register receives the object.
        EnumBase.register(new EnumMember(IntegerEnum.class, Integer.class) {
            {
                // Values rise by one on each line, from -1 to 25, and every name comes from
                // StringDecoder rather than from a literal.
                define(StringDecoder.decode(new byte[]{}), -1L);
                define(StringDecoder.decode(new byte[]{}), 0L);
                define(StringDecoder.decode(new byte[]{}), 1L);
                define(StringDecoder.decode(new byte[]{}), 2L);
                define(StringDecoder.decode(new byte[]{}), 3L);
                define(StringDecoder.decode(new byte[]{}), 4L);
                define(StringDecoder.decode(new byte[]{}), 5L);
                define(StringDecoder.decode(new byte[]{}), 6L);
                define(StringDecoder.decode(new byte[]{}), 7L);
                define(StringDecoder.decode(new byte[]{}), 8L);
                define(StringDecoder.decode(new byte[]{}), 9L);
                define(StringDecoder.decode(new byte[]{}), 10L);
                define(StringDecoder.decode(new byte[]{}), 11L);
                define(StringDecoder.decode(new byte[]{}), 12L);
                define(StringDecoder.decode(new byte[]{}), 13L);
                define(StringDecoder.decode(new byte[]{}), 14L);
                define(StringDecoder.decode(new byte[]{}), 15L);
                define(StringDecoder.decode(new byte[]{}), 16L);
                define(StringDecoder.decode(new byte[]{}), 17L);
                define(StringDecoder.decode(new byte[]{}), 18L);
                define(StringDecoder.decode(new byte[]{}), 19L);
                define(StringDecoder.decode(new byte[]{}), 20L);
                define(StringDecoder.decode(new byte[]{}), 21L);
                define(StringDecoder.decode(new byte[]{}), 22L);
                define(StringDecoder.decode(new byte[]{}), 23L);
                define(StringDecoder.decode(new byte[]{}), 24L);
                define(StringDecoder.decode(new byte[]{}), 25L);
            }
        });
    }

    /**
     * Private and empty, so no code outside this class can create an instance, and the class
     * serves only its static registration.
     */
    private IntegerEnum() {

    }
}
