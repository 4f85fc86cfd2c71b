package com.aspose.email;

/**
 Contains color presets and mapping for category colors.
 */
public final class OutlookCategoryColor extends com.aspose.email.system.Enum{
    /**
     No color specified.
     */
    public static final int None = -1;

    /**
     Red color preset.
     */
    public static final int Red = 0;

    /** Orange color preset. */
    public static final int Orange = 1;

    /**
     Brown color preset.
     */
    public static final int Brown = 2;

    /** Yellow color preset. */
    public static final int Yellow = 3;

    /**
     Green color preset.
     */
    public static final int Green = 4;

    /** Teal color preset. */
    public static final int Teal = 5;

    /**
     Olive color preset.
     */
    public static final int Olive = 6;

    /** Blue color preset. */
    public static final int Blue = 7;

    /**
     Purple color preset.
     */
    public static final int Purple = 8;

    /** Cranberry color preset. */
    public static final int Cranberry = 9;

    /**
     Steel color preset.
     */
    public static final int Steel = 10;

    /** Dark steel color preset. */
    public static final int DarkSteel = 11;

    /**
     Gray color preset.
     */
    public static final int Gray = 12;

    /** Dark gray color preset. */
    public static final int DarkGray = 13;

    /**
     Black color preset.
     */
    public static final int Black = 14;

    /** Dark red color preset. */
    public static final int DarkRed = 15;

    /**
     Dark orange color preset.
     */
    public static final int DarkOrange = 16;

    /** Dark brown color preset. */
    public static final int DarkBrown = 17;

    /**
     Dark yellow color preset.
     */
    public static final int DarkYellow = 18;

    /** Dark green color preset. */
    public static final int DarkGreen = 19;

    /**
     Dark teal color preset.
     */
    public static final int DarkTeal = 20;

    /** Dark olive color preset. */
    public static final int DarkOlive = 21;

    /**
     Dark blue color preset.
     */
    public static final int DarkBlue = 22;

    /** Dark purple color preset. */
    public static final int DarkPurple = 23;

    /**
     Dark cranberry color preset.
     */
    public static final int DarkCranberry = 24;

    static {
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(OutlookCategoryColor.class, Integer.class) {{
                addConstant(zbnx.a(new byte[]{}), -1L);
                addConstant(zbnx.a(new byte[]{}), 0L);
                addConstant(zbnx.a(new byte[]{}), 1L);
                addConstant(zbnx.a(new byte[]{}), 2L);
                addConstant(zbnx.a(new byte[]{}), 3L);
                addConstant(zbnx.a(new byte[]{}), 4L);
                addConstant(zbnx.a(new byte[]{}), 5L);
                addConstant(zbnx.a(new byte[]{}), 6L);
                addConstant(zbnx.a(new byte[]{}), 7L);
                addConstant(zbnx.a(new byte[]{}), 8L);
                addConstant(zbnx.a(new byte[]{}), 9L);
                addConstant(zbnx.a(new byte[]{}), 10L);
                addConstant(zbnx.a(new byte[]{}), 11L);
                addConstant(zbnx.a(new byte[]{}), 12L);
                addConstant(zbnx.a(new byte[]{}), 13L);
                addConstant(zbnx.a(new byte[]{}), 14L);
                addConstant(zbnx.a(new byte[]{}), 15L);
                addConstant(zbnx.a(new byte[]{}), 16L);
                addConstant(zbnx.a(new byte[]{}), 17L);
                addConstant(zbnx.a(new byte[]{}), 18L);
                addConstant(zbnx.a(new byte[]{}), 19L);
                addConstant(zbnx.a(new byte[]{}), 20L);
                addConstant(zbnx.a(new byte[]{}), 21L);
                addConstant(zbnx.a(new byte[]{}), 22L);
                addConstant(zbnx.a(new byte[]{}), 23L);
                addConstant(zbnx.a(new byte[]{}), 24L);
            }});
    }
    private OutlookCategoryColor() { }

}
