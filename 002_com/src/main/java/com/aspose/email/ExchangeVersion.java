package com.aspose.email;

import com.aspose.email.system.Enum;

/** <summary>
 * Represents the Exchange Web Services (EWS) schema version
 * </summary> */
public final class ExchangeVersion extends Enum {
    /** <summary>
     * Represents the Microsoft Exchange Server 2007 schema version.
     * </summary> */
    public static final int Exchange2007 = 0;

    /** <summary>
     * Represents the Microsoft Exchange Server 2007 with SP1 schema version.
     * </summary> */
    public static final int Exchange2007_SP1 = 1;

    /** <summary>
     * Represents the Microsoft Exchange Server 2010 schema version.
     * </summary> */
    public static final int Exchange2010 = 2;

    /** <summary>
     * Represents the Microsoft Exchange Server 2010 with SP1 schema version.
     * </summary> */
    public static final int Exchange2010_SP1 = 3;

    /** <summary>
     * Represents the Microsoft Exchange Server 2010 with SP2 schema version.
     * </summary> */
    public static final int Exchange2010_SP2 = 4;

    /** <summary>
     * Represents the Microsoft Exchange Server 2013 schema version.
     * </summary> */
    public static final int Exchange2013 = 5;

    /** <summary>
     * Represents the Microsoft Exchange Server 2013 with SP1 schema version.
     * </summary> */
    public static final int Exchange2013_SP1 = 6;

    /** <summary>
     * Represents the Microsoft Exchange Server 2016 schema version.
     * </summary> */
    public static final int Exchange2016 = 7;

    static {
        Enum.register(new SimpleEnum(ExchangeVersion.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 5L);
                addConstant(zbnx.a(new byte[]{}), 6L);
                addConstant(zbnx.a(new byte[]{}), 7L);
            }
        });
    }

    private ExchangeVersion() {}
}
