/*
 * Integer constants for two notification channels, registered at class load with the shared enum
 * registry so that the values 0 and 1 each get a name.
 */
package com.aspose.email;

public final class NotificationMethod extends com.aspose.email.system.Enum {
    public static final int Email = 0;
    public static final int Sms = 1;

    private NotificationMethod() {}

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(NotificationMethod.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
            }
        });
    }
}
