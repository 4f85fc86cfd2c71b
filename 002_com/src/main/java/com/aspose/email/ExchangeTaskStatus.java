/*
 * Integer codes for the status of an Exchange task, from not started through deferred. The static
 * block registers each code with the shared Enum registry under a name from zbnx.a, so generic
 * Enum lookups can resolve these values.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** <summary>
 * Represents an exchange task status.
 * </summary> */
public final class ExchangeTaskStatus extends Enum {
    public static final int NotStarted = 0;
    public static final int InProgress = 1;
    public static final int Completed = 2;
    public static final int WaitingOnOthers = 3;
    public static final int Deferred = 4;

    static {
        // The constants are registered in the order 0, 2, 4, 1, 3 rather than by ascending value.
        Enum.register(new SimpleEnum(ExchangeTaskStatus.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 3L);
            }
        });
    }

    private ExchangeTaskStatus() {}
}
