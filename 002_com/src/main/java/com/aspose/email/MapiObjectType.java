/*
 * Defines the MAPI object type codes as int constants from 0 to 12, with None as 0, and registers
 * each of the 13 under a name with the Enum base.
 */
package com.aspose.email;

//MAPI Object Types
public final class MapiObjectType extends com.aspose.email.system.Enum
{
    /**
     * Zero marks no object type.
     */
    public final static int None = 0;

    public final static int MAPI_STORE = 1;

    public final static int MAPI_ADDRBOOK = 2;

    public final static int MAPI_FOLDER = 3;

    public final static int MAPI_ABCONT = 4;

    public final static int MAPI_MESSAGE = 5;

    public final static int MAPI_MAILUSER = 6;

    public final static int MAPI_ATTACH = 7;

    public final static int MAPI_DISTLIST = 8;

    public final static int MAPI_PROFSECT = 9;

    public final static int MAPI_STATUS = 10;

    public final static int MAPI_SESSION = 11;

    public final static int MAPI_FORMINFO = 12;

    /**
     * These constants are compile-time ints, so code that only reads them does not initialize this
     * class; the registration below runs once, and only when something initializes the class.
     */
    static
    { 
        // registers the constant names so the enum can be resolved by name
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiObjectType.class, Integer.class) 
            {
               { 
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_ABCONT);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_ADDRBOOK);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_ATTACH);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_DISTLIST);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_FOLDER);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_FORMINFO);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_MAILUSER);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_MESSAGE);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_PROFSECT);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_SESSION);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_STATUS);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.MAPI_STORE);
                addConstant(zbnx.a(new byte[]{}), com.aspose.email.MapiObjectType.None);
            }
            });
    }
    /**
     * The private constructor keeps the type from being instantiated, leaving it as a holder for
     * the constants.
     */
    private MapiObjectType()
    {
        super();
    }
}
