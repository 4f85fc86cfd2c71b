package com.aspose.email;

/** <p>Provides specialized enumeration that describes predefined permissions. </p> */
public final class ExchangeCalendarPermissionLevel extends com.aspose.email.system.Enum {
    private ExchangeCalendarPermissionLevel() {
    }

    /** 
     <p>The access permission level that has no rights on the folder.</p>
    */
    public static final int None = 0x00000000;

    /** 
     <p>The access permission level that grants all folder rights.</p>
    */
    public static final int Owner = 983;

    /** 
     <p>The access permission level that grants the following permissions: delete items, edit items, create items, read items, create subfolders, folder visible.</p>
    */
    public static final int PublishingEditor = 215;

    /** 
     <p>The access permission level that grants the following permissions: delete items, edit items, create items, read items, folder visible.</p>
    */
    public static final int Editor = 87;

    /** 
     <p>The access permission level that grants the following permissions: create items, read items, create subfolders, folder visible.</p>
    */
    public static final int PublishingAuthor = 175;

    /** 
     <p>The access permission level that grants the following permissions: create items, read items, folder visible.</p>
    */
    public static final int Author = 47;

    /** 
     <p>The access permission level that grants the following permissions: create items, read items, folder visible.</p>
    */
    public static final int NoneditingAuthor = 15;

    /** 
     <p>The access permission level that grants reviewer permission to folder.</p>
    */
    public static final int Reviewer = 3;

    /** 
     <p>The access permission level that grants Contributor permission to folder.</p>
    */
    public static final int Contributor = 5;

    /** 
     <p>The access permission level that grants permission to only view busy time.</p>
    */
    public static final int FreeBusyTimeOnly = 1024;

    /** 
     <p>The access permission level that grants permission to view busy time and read subject/location.</p>
    */
    public static final int FreeBusyTimeAndSubjectAndLocation = 2048;

    /** 
     <p>All other combinations of folder permissions.</p>
    */
    public static final int Custom = 0x40000000;

    static {
        com.aspose.email.system.Enum.register(new SimpleEnum(ExchangeCalendarPermissionLevel.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 983L);
                addConstant(zbnx.a(new byte[]{}), 215L);
                addConstant(zbnx.a(new byte[]{}), 87L);
                addConstant(zbnx.a(new byte[]{}), 175L);
                addConstant(zbnx.a(new byte[]{}), 47L);
                addConstant(zbnx.a(new byte[]{}), 15L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 5L);
                addConstant(zbnx.a(new byte[]{}), 1024L);
                addConstant(zbnx.a(new byte[]{}), 2048L);
                addConstant(zbnx.a(new byte[]{}), 1073741824L);
            }
        });
    }
}
