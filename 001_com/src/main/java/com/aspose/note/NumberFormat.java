/*
 * Defines numbering styles as byte codes and registers each under a name with the enum base, using
 * Byte as the underlying type. The codes are not contiguous: 0 to 4 are followed by 33, 35, 37 and
 * 39, so no contiguous range of codes can be assumed.
 */
package com.aspose.note;

public final class NumberFormat extends com.aspose.note.internal.system.EnumBase
{
    public static final byte DecimalNumbers = 0;

    public static final byte UpperRoman = 1;

    public static final byte LowerRoman = 2;

    public static final byte UpperLetter = 3;

    public static final byte LowerLetter = 4;

    public static final byte TaiwaneseCounting = 33;

    public static final byte TaiwaneseCountingThousand = 35;

    public static final byte ChineseCounting = 37;

    public static final byte ChineseCountingThousand = 39;

    /**
     * Private so the class serves only as a holder for its constants.
     */
    private NumberFormat()
    {
    }

    // Registers the constant names with their values.
    static
    {
        // Runs once, at class load, widening each byte code to long for registration. A new style
        // needs both a field and a matching entry here.
        register(new EnumValues(NumberFormat.class, Byte.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), (long) DecimalNumbers);
                addConstant(StringDecoder.decode(new byte[]{}), (long) UpperRoman);
                addConstant(StringDecoder.decode(new byte[]{}), (long) LowerRoman);
                addConstant(StringDecoder.decode(new byte[]{}), (long) UpperLetter);
                addConstant(StringDecoder.decode(new byte[]{}), (long) LowerLetter);
                addConstant(StringDecoder.decode(new byte[]{}), (long) TaiwaneseCounting);
                addConstant(StringDecoder.decode(new byte[]{}), (long) TaiwaneseCountingThousand);
                addConstant(StringDecoder.decode(new byte[]{}), (long) ChineseCounting);
                addConstant(StringDecoder.decode(new byte[]{}), (long) ChineseCountingThousand);
            }
        });
    }
}
