/*
 * Defines an enumeration backed by Integer that is registered with the runtime Enum registry when
 * the class is first loaded. The private constructor prevents instances, so only the registered
 * constants exist. The static initializer adds constants through an anonymous SimpleEnum subclass,
 * each pairing a name with a long value. Most names are produced by StringDecoder, and the values
 * run from -1 up to 49.
 */
package com.aspose.email;

final class StatusCode extends com.aspose.email.system.Enum {
    /**
     * Private so no StatusCode object is ever created; only the registered constants are used.
     */
    private StatusCode() {
    }

    static {
        // Registration happens once, in the static initializer, before any code can look these
        // constants up through the registry.
        register(new SimpleEnum(StatusCode.class, Integer.class) {
                     {
                         // The first constant takes -1, so the set includes a value below zero,
                         // before 0 and the ascending run.
                         addConstant(StringDecoder.decode(new byte[]{}), -1L);
                         addConstant(StringDecoder.decode(new byte[]{}), 0L);
                         // This name is given as a literal rather than decoded, unlike its
                         // neighbours.
                         addConstant("", 1L);
                         addConstant(StringDecoder.decode(new byte[]{}), 2L);
                         addConstant(StringDecoder.decode(new byte[]{}), 3L);
                         addConstant(StringDecoder.decode(new byte[]{}), 4L);
                         addConstant(StringDecoder.decode(new byte[]{}), 5L);
                         addConstant(StringDecoder.decode(new byte[]{}), 6L);
                         addConstant(StringDecoder.decode(new byte[]{}), 7L);
                         addConstant(StringDecoder.decode(new byte[]{}), 8L);
                         addConstant(StringDecoder.decode(new byte[]{}), 9L);
                         addConstant(StringDecoder.decode(new byte[]{}), 10L);
                         addConstant(StringDecoder.decode(new byte[]{}), 11L);
                         addConstant(StringDecoder.decode(new byte[]{}), 12L);
                         addConstant(StringDecoder.decode(new byte[]{}), 13L);
                         addConstant(StringDecoder.decode(new byte[]{}), 14L);
                         addConstant(StringDecoder.decode(new byte[]{}), 15L);
                         addConstant(StringDecoder.decode(new byte[]{}), 16L);
                         addConstant(StringDecoder.decode(new byte[]{}), 17L);
                         addConstant(StringDecoder.decode(new byte[]{}), 18L);
                         addConstant(StringDecoder.decode(new byte[]{}), 19L);
                         addConstant(StringDecoder.decode(new byte[]{}), 20L);
                         addConstant(StringDecoder.decode(new byte[]{}), 21L);
                         addConstant(StringDecoder.decode(new byte[]{}), 22L);
                         addConstant(StringDecoder.decode(new byte[]{}), 23L);
                         addConstant(StringDecoder.decode(new byte[]{}), 24L);
                         addConstant(StringDecoder.decode(new byte[]{}), 25L);
                         addConstant(StringDecoder.decode(new byte[]{}), 26L);
                         addConstant(StringDecoder.decode(new byte[]{}), 27L);
                         addConstant(StringDecoder.decode(new byte[]{}), 28L);
                         addConstant(StringDecoder.decode(new byte[]{}), 29L);
                         addConstant(StringDecoder.decode(new byte[]{}), 30L);
                         addConstant(StringDecoder.decode(new byte[]{}), 31L);
                         // This name is also a literal rather than decoded, like the one for value
                         // 1.
                         addConstant("", 32L);
                         addConstant(StringDecoder.decode(new byte[]{}), 33L);
                         addConstant(StringDecoder.decode(new byte[]{}), 34L);
                         addConstant(StringDecoder.decode(new byte[]{}), 35L);
                         addConstant(StringDecoder.decode(new byte[]{}), 36L);
                         addConstant(StringDecoder.decode(new byte[]{}), 37L);
                         addConstant(StringDecoder.decode(new byte[]{}), 38L);
                         addConstant(StringDecoder.decode(new byte[]{}), 39L);
                         addConstant(StringDecoder.decode(new byte[]{}), 40L);
                         addConstant(StringDecoder.decode(new byte[]{}), 41L);
                         addConstant(StringDecoder.decode(new byte[]{}), 42L);
                         addConstant(StringDecoder.decode(new byte[]{}), 43L);
                         addConstant(StringDecoder.decode(new byte[]{}), 44L);
                         addConstant(StringDecoder.decode(new byte[]{}), 45L);
                         addConstant(StringDecoder.decode(new byte[]{}), 46L);
                         addConstant(StringDecoder.decode(new byte[]{}), 47L);
                         addConstant(StringDecoder.decode(new byte[]{}), 48L);
                         addConstant(StringDecoder.decode(new byte[]{}), 49L);
                         addConstant(StringDecoder.decode(new byte[]{}), 49L);
                     }
                 }
        );
    }
}
