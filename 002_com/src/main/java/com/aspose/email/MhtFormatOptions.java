/*
 * Defines integer bit flags that control MHT output. Each flag is a distinct power of two, so
 * several can be combined into one int with bitwise OR and tested with AND. The static block
 * registers every value with the shared Enum registry as a flagged enum, each keyed by a name
 * string built when the class initializes. None is zero, so it means no option is set, and an AND
 * test can never detect it.
 */
package com.aspose.email;

public final class MhtFormatOptions extends com.aspose.email.system.Enum {
    public static final int None = 0;
    public static final int WriteHeader = 1;
    public static final int WriteOutlineAttachments = 2;
    public static final int WriteCompleteEmailAddress = 4;
    public static final int NoEncodeCharacters = 8;
    public static final int HideExtraPrintHeader = 16;
    public static final int WriteCompleteToEmailAddress = 32;
    public static final int WriteCompleteFromEmailAddress = 64;
    public static final int WriteCompleteCcEmailAddress = 128;
    public static final int WriteCompleteBccEmailAddress = 256;
    public static final int RenderCalendarEvent = 512;
    public static final int SkipByteOrderMarkInBody = 1024;
    public static final int RenderVCardInfo = 2048;
    /**
     * Example: WriteHeader | DisplayAsOutlook gives 1 | 4096 = 4097, and 4097 & 4096 is non-zero,
     * so that flag reads as set.
     */
    public static final int DisplayAsOutlook = 4096;
    public static final int RenderTaskFields = 8192;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MhtFormatOptions.class, Integer.class) {{
            addConstant(zbnx.a(new byte[]{}), 0L);
            addConstant(zbnx.a(new byte[]{}), 1L);
            addConstant(zbnx.a(new byte[]{}), 2L);
            addConstant(zbnx.a(new byte[]{}), 4L);
            addConstant(zbnx.a(new byte[]{}), 8L);
            addConstant(zbnx.a(new byte[]{}), 16L);
            addConstant(zbnx.a(new byte[]{}), 32L);
            addConstant(zbnx.a(new byte[]{}), 64L);
            addConstant(zbnx.a(new byte[]{}), 128L);
            addConstant(zbnx.a(new byte[]{}), 256L);
            addConstant(zbnx.a(new byte[]{}), 512L);
            addConstant(zbnx.a(new byte[]{}), 1024L);
            addConstant(zbnx.a(new byte[]{}), 2048L);
            addConstant(zbnx.a(new byte[]{}), 4096L);
            addConstant(zbnx.a(new byte[]{}), 8192L);
        }});

    }

    /**
     * The private constructor keeps the class from being instantiated, so it only holds constants.
     */
    private MhtFormatOptions() {
    }
}
