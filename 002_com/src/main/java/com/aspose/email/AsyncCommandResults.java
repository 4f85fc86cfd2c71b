/*
 * Holds the integer status codes of an asynchronous command and registers them with the Enum
 * support, so each code has a name.
 */
package com.aspose.email;

/**
       The Asynchronous command status.
 */
public final class AsyncCommandResults extends com.aspose.email.system.Enum
{
    /**
     * Undefined.
     */
    public static final int Undefined = 0;
    /**
     * Task was executed.
     */
    public static final int Successfully = 1;
    /**
     * Execution failed.
     */
    public static final int Failed = 2;
    /**
     * User cancelation.
     */
    public static final int Cancelled = 3;
    
    /**
     * Registers one name for each code from 0 to 3, with Integer as the underlying type, in the
     * same order as the int fields above.
     */
    static 
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(
                AsyncCommandResults.class, Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
            }
        });
    }
    
    /**
     * Private, so the class is never instantiated and serves only as a holder of constants.
     */
    private AsyncCommandResults()
    {
        
    }
}
