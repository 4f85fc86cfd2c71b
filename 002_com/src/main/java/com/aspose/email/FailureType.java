/*
 * Integer codes for failure kinds: lost reference, corrupted data, file or file header, and
 * unknown. The static block registers each with the Enum registry under a name from zbnx.a.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class FailureType extends Enum {
    public static final int ReferenceLost = 0;
    public static final int DataCorrupted = 1;
    public static final int FileCorrupted = 2;
    public static final int FileHeaderCorrupted = 3;
    public static final int Unknown = 4;

    static {
        // Values 0 to 4 are registered in ascending order, one for each constant above.
        Enum.register(new SimpleEnum(FailureType.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
            }
        });
    }

    private FailureType() {}
}
