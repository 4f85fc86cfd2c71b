package com.aspose.imaging.internal.common;

/**
 * Specifies how mathematical rounding methods should process a number that is midway between two numbers.
 */
public final class MidpointRounding extends com.aspose.imaging.system.Enum {

    /**
     * Constant to indicate ToEven.
     * When a number is halfway between two others, it is rounded toward the nearest even number.
     */
    public static final short ToEven = 0;

    /**
     * Constant to indicate AwayFromZero.
     * When a number is halfway between two others, it is rounded toward the nearest number that is away from zero.
     */
    public static final short AwayFromZero = 1;

    static
    {
        // Runs once at class initialization, pairing each name with its short value; keep these
        // entries in step with the constants above.
        com.aspose.imaging.system.Enum.register(new com.aspose.imaging.system.Enum.SimpleEnum(MidpointRounding.class, Short.class)
        {{
            addConstant("ToEven", ToEven);
            addConstant("AwayFromZero", AwayFromZero);
        }});
    }
}
