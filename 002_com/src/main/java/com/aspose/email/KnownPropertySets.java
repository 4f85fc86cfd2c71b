/*
 * Groups the GUIDs of well-known extended property sets as public constants, each a Guid2 built
 * once at class initialization from a string produced by zbnx.a.
 */
package com.aspose.email;

import com.aspose.email.internal.core.Guid2;

/**
 * Holds extended property set GUIDs
 **/
public class KnownPropertySets {
    /**
     * Every access returns the same shared Guid2 instance. The class holds no other state and has
     * only the implicit public constructor.
     */
    public final static Guid2 MEETING = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 APPOINTMENT = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 COMMON = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 PUBLIC_STRINGS = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 ADDRESS = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 INTERNET_HEADERS = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 CALENDAR_ASSISTANT = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 UNIFIED_MESSAGING = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 TASK = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 SHARING = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 LOG = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 MESSAGING = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 NOTE = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 POST_RSS = new Guid2(zbnx.a(new byte[]{}));
    /**
     * Like the other fields, this one runs the Guid2 constructor while the class loads, so an
     * exception there would stop the whole class from initializing.
     */
    public final static Guid2 MAPI = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 AIR_SYNC = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 ENTITIES = new Guid2(zbnx.a(new byte[]{}));
    public final static Guid2 ATTACHMENT = new Guid2(zbnx.a(new byte[]{}));
}
