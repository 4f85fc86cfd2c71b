/*
 * Defines the autodiscovery service error codes as plain int constants and, when the class is
 * first initialized, registers each value with a name in the shared enumeration registry so it can
 * be looked up as an enumeration.
 */
package com.aspose.email;

/**
 * Respresents autodiscovery service error code.
 * 
 */
public final class AutodiscoverErrorCode extends com.aspose.email.system.Enum
{
    /**
     * Codes are consecutive from 0 to 10 with no gaps.
     */
    public final static int NoError = 0;
    public final static int RedirectAddress = 1;
    public final static int RedirectUrl = 2;
    public final static int InvalidUser = 3;
    public final static int InvalidRequest = 4;
    public final static int InvalidSetting = 5;
    public final static int SettingIsNotAvailable = 6;
    public final static int ServerBusy = 7;
    public final static int InvalidDomain = 8;
    public final static int NotFederated = 9;
    public final static int InternalServerError = 10;
    /**
     * The private constructor blocks instances, so callers only use the static constants.
     */
    private AutodiscoverErrorCode() {}

    /**
     * Runs once when the class is initialized, so registration happens before any of its values
     * are used through the registry.
     */
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(AutodiscoverErrorCode.class, Integer.class) 
        {
            {
                // The eleven registered values match the constants above one for one, so any added
                // code needs its own registration here.
                addConstant(TextDecoder.decode(new byte[]{}), 0L);
                addConstant(TextDecoder.decode(new byte[]{}), 1L);
                addConstant(TextDecoder.decode(new byte[]{}), 2L);
                addConstant(TextDecoder.decode(new byte[]{}), 3L);
                addConstant(TextDecoder.decode(new byte[]{}), 4L);
                addConstant(TextDecoder.decode(new byte[]{}), 5L);
                addConstant(TextDecoder.decode(new byte[]{}), 6L);
                addConstant(TextDecoder.decode(new byte[]{}), 7L);
                addConstant(TextDecoder.decode(new byte[]{}), 8L);
                addConstant(TextDecoder.decode(new byte[]{}), 9L);
                addConstant(TextDecoder.decode(new byte[]{}), 10L);
            }
        });
    }

}
