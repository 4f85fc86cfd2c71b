/*
 * Registers with EnumBase an Integer-backed enum definition for this class, holding eight entries
 * valued 0 through 7, each named through ByteUtil.decode. The private constructor means the class
 * is never instantiated outside itself.
 */
package com.aspose.tasks;

public final class SmallIntegerRegistry extends com.aspose.tasks.private_.decimal.EnumBase {
    private SmallIntegerRegistry() {
    }

    static {
        com.aspose.tasks.private_.decimal.EnumBase.register(new com.aspose.tasks.private_.decimal.EnumBase.EnumDefinition(SmallIntegerRegistry.class, Integer.class) {
            {
                addValue(ByteUtil.decode(new byte[]{}), 0L);
                addValue(ByteUtil.decode(new byte[]{}), 1L);
                addValue(ByteUtil.decode(new byte[]{}), 2L);
                addValue(ByteUtil.decode(new byte[]{}), 3L);
                addValue(ByteUtil.decode(new byte[]{}), 4L);
                addValue(ByteUtil.decode(new byte[]{}), 5L);
                addValue(ByteUtil.decode(new byte[]{}), 6L);
                addValue(ByteUtil.decode(new byte[]{}), 7L);
            }
        });
    }
}
