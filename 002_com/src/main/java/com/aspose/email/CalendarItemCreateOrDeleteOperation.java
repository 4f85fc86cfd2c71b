package com.aspose.email;

/**
 * Specifies the disposition of messages that are sent when new calendar items are created or removed.
 */
public final class CalendarItemCreateOrDeleteOperation extends com.aspose.email.system.Enum {
    private CalendarItemCreateOrDeleteOperation() {
    }

    /**
     * The disposition of messages sent when new calendar items are created or removed is not specified.
     */
    public static final int NotSpecified = 0;

    /**
     * No messages are sent when new calendar items are created or removed.
     */
    public static final int SendToNone = 1;

    /**
     * Only send the message to all meeting attendees.
     */
    public static final int SendOnlyToAll = 2;

    /**
     * Send the message to all meeting attendees, and save a copy.
     */
    public static final int SendToAllAndSaveCopy = 3;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(CalendarItemCreateOrDeleteOperation.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[] {}), NotSpecified);
                addConstant(StringDecoder.decode(new byte[] {}), SendToNone);
                addConstant(StringDecoder.decode(new byte[] {}), SendOnlyToAll);
                addConstant(StringDecoder.decode(new byte[] {}), SendToAllAndSaveCopy);
            }
        });
    }
}
