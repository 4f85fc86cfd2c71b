/*
 * Bit-flag constants for folder and item event kinds, each a distinct power of two so they can be
 * combined with OR, for example Created | Modified = 18. A static block registers the names with
 * the shared Enum registry as a flagged enum, so name lookups and combined values resolve through
 * it.
 */
package com.aspose.email;

/** 
 Types of folder and item events.
 
 The values are bit flags.
*/
public final class EventTypes extends com.aspose.email.system.Enum {
    private EventTypes() {
    }

    public static final int None = 0;

    public static final int Copied = 1 ;

    public static final int Created = 2 ;

    public static final int Deleted = 4 ;

    public static final int FreeBusyChanged = 8 ;

    public static final int Modified = 16 ;

    public static final int Moved = 32 ;

    public static final int NewMail = 64;

    static {
        // Each registered long matches one int constant above. A new constant needs a matching
        // addConstant here, or the registry cannot name it.
        com.aspose.email.system.Enum.register(new FlaggedEnum(EventTypes.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 8L);
                addConstant(zbnx.a(new byte[]{}), 16L);
                addConstant(zbnx.a(new byte[]{}), 32L);
                addConstant(zbnx.a(new byte[]{}), 64L);
            }
        });
    }
}
