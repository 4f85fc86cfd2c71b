/*
 * Defines bit flags for HTML output options and registers them by name with the flagged-enum
 * support when the class loads.
 */
package com.aspose.email;

public final class HtmlFormatOptions extends com.aspose.email.system.Enum
{
    /**
     * Each value after None is a distinct power of two, so options combine with bitwise OR and are
     * tested with AND; for example WriteHeader | DisplayAsOutlook is 1 | 64 = 65, and 65 & 64 is
     * nonzero.
     */
    public static final int None = 0;
    public static final int WriteHeader = 1;
    public static final int WriteCompleteEmailAddress = 2;
    public static final int WriteCompleteToEmailAddress = 4;
    public static final int WriteCompleteFromEmailAddress = 8;
    public static final int WriteCompleteCcEmailAddress = 16;
    public static final int WriteCompleteBccEmailAddress = 32;
    public static final int DisplayAsOutlook = 64;
    public static final int RenderCalendarEvent = 128;
    public static final int RenderVCardInfo = 256;
    public static final int RenderTaskFields = 512;
    public static final int PrintFormat = 1024;
    static 
    {
        // Registers every constant under its name with the flagged-enum registry, with Integer as
        // the value type.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(HtmlFormatOptions.class,Integer.class)
        {
            {
                addConstant(StringDecoder.decode(new byte[]{}), None);addConstant(StringDecoder.decode(new byte[]{}), WriteHeader);addConstant(StringDecoder.decode(new byte[]{}), WriteCompleteEmailAddress);addConstant(StringDecoder.decode(new byte[]{}), WriteCompleteToEmailAddress);addConstant(StringDecoder.decode(new byte[]{}), WriteCompleteFromEmailAddress);addConstant(StringDecoder.decode(new byte[]{}), WriteCompleteCcEmailAddress);addConstant(StringDecoder.decode(new byte[]{}), WriteCompleteBccEmailAddress);addConstant(StringDecoder.decode(new byte[]{}), DisplayAsOutlook);addConstant(StringDecoder.decode(new byte[]{}), RenderCalendarEvent);addConstant(StringDecoder.decode(new byte[]{}), RenderVCardInfo);addConstant(StringDecoder.decode(new byte[]{}), RenderTaskFields);addConstant(StringDecoder.decode(new byte[]{}), PrintFormat);
            }
        });
    }
    
    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private HtmlFormatOptions()
    {
    }
}
