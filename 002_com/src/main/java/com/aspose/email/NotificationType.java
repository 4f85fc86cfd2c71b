/*
 * Integer constants for five calendar notification kinds, registered at class load with the shared
 * enum registry.
 */
package com.aspose.email;

public final class NotificationType extends com.aspose.email.system.Enum {
    public static final int EventCreation = 0;

    public static final int EventChange = 1;

    public static final int EventCancellation = 2;

    public static final int EventResponse = 3;

    public static final int Agenda = 4;

    private NotificationType() {
    }

    static {
        // The registered values 0 through 4 must match the int constants above, so a new constant
        // needs its own matching addConstant call.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(NotificationType.class,
                Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
            }
        });
    }
}
