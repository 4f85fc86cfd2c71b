package com.aspose.email;

/**
 Specifies a value that indicates how the library should handle the establishment of multiple connection to the email server
 * when using Pop3Client or ImapClient.
 */
public final class MultiConnectionMode extends com.aspose.email.system.Enum {
    /**
     This value indicates that a new email connection should be established every time a request
     is initiated by the user and should be closed once the request is executed.
     */
    public static final int Enable = 0;
    /**
     This value indicates that a new email connection should be initiated only when user sends the first request to the server.
     The connection will be reused for subsequent requests.
     */
    public static final int Disable = 1;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MultiConnectionMode.class, Integer.class) {
            {
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
            }
        });
    }

    private MultiConnectionMode() {
    }
}
