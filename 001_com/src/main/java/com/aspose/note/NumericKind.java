/*
 * Enum-style class that registers two named integer values, 0 and 1, with EnumBase; the names come
 * from resource strings, and the private constructor keeps it from being instantiated.
 */
package com.aspose.note;

final class NumericKind extends com.aspose.note.internal.core.EnumBase
{
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;

    static
    {
        com.aspose.note.internal.core.EnumBase.register(new com.aspose.note.internal.core.EnumBase.ValueMap(NumericKind.class, Integer.class)

        {
            {
                addValue(ResourceStrings.getString(new byte[]{}), 0L);
                addValue(ResourceStrings.getString(new byte[]{}), 1L);
            }
        });
    }

    private NumericKind() {}
}
