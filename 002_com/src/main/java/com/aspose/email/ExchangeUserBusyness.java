package com.aspose.email;

import com.aspose.email.system.Enum;

/** <summary>
 * Represents the busyness values for exchange users.
 * </summary> */
public final class ExchangeUserBusyness extends Enum {
    /** <summary>
     * User busy.
     * </summary> */
    public static final int Busy = 0;

    /** <summary>
     * User free.
     * </summary> */
    public static final int Free = 1;

    /** <summary>
     * No data.
     * </summary> */
    public static final int NoData = 2;

    /** <summary>
     * User out of office.
     * </summary> */
    public static final int OOF = 3;

    /** <summary>
     * Tentative.
     * </summary> */
    public static final int Tentative = 4;

    /** <summary>
     * Working elsewhere.
     * </summary> */
    public static final int WorkingElsewhere = 5;

    static {
        Enum.register(new SimpleEnum(ExchangeUserBusyness.class, Integer.class) {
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

    private ExchangeUserBusyness() {}
}
