/*
 * Defines the five participation states as int constants 0 to 4 and, when the class loads,
 * registers a name for each value with the base Enum class under this class and Integer. The class
 * holds only constants and is never instantiated.
 */
package com.aspose.email;

public final class ParticipationStatus extends com.aspose.email.system.Enum {
    /**
     * Private so the class is used only through its static constants.
     */
    private ParticipationStatus()
    {
        
    }
    public final static int NeedsAction = 0;
    public final static int Accepted = 1;
    public final static int Declined = 2;
    public final static int Tentative = 3;
    public final static int Delegated = 4;

    /**
     * Each registered value matches the constant declared with the same number above.
     */
    static
    {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ParticipationStatus.class, Integer.class) {
            {   addConstant(StringDecoder.decode(new byte[]{}), 0L);
                addConstant(StringDecoder.decode(new byte[]{}), 1L);
                addConstant(StringDecoder.decode(new byte[]{}), 2L);
                addConstant(StringDecoder.decode(new byte[]{}), 3L);
                addConstant(StringDecoder.decode(new byte[]{}), 4L);
            }});
    }
}
