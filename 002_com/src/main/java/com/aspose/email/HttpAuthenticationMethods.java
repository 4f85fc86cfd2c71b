package com.aspose.email;

/**
 * Enumerates the authentication methods supported by an HTTP proxy server.
 */
public final class HttpAuthenticationMethods extends com.aspose.email.system.Enum
{
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(HttpAuthenticationMethods.class, Byte.class)
        {
            {
                addConstant(TextDecoder.decode(new byte[] {}), 1L);
                addConstant(TextDecoder.decode(new byte[] {}), 2L);
            }
        }
        );
    };
    private HttpAuthenticationMethods() {}

    /**
     * There is no authentication on proxy server.
     */
    public final static byte NoAuthentication = 1;
    /**
     * HTTP proxy server supports basic authentication.
     */
    public final static byte Basic = 2;
};
