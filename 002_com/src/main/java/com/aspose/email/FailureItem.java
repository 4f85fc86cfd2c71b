/*
 * Integer codes for what kind of item a failure relates to, from none through folder, message,
 * attachment and recipient to property. The static block registers each code with the Enum
 * registry under a name from zbnx.a.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

public final class FailureItem extends Enum {
    public static final int None = 0;
    public static final int Folder = 1;
    public static final int Message = 2;
    public static final int Attachment = 3;
    public static final int Recipient = 4;
    public static final int Property = 5;

    static {
        // Codes 0 to 5 are registered in ascending order, one for each constant above.
        Enum.register(new SimpleEnum(FailureItem.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 5L);
            }
        });
    }

    private FailureItem() {}
}
