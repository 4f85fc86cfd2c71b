package com.belvovio.signature.internal.visio.model;

/**
 * Represents an ARGB (alpha, red, green, blue) color.
 */
public class Color2 implements Cloneable {

    private int argb;
    private boolean isEmpty = true;
    private boolean isKnownColor = false;
    private String name = null;

    /**
     * Creates a new instance of {@see Color} class.
     */
    public Color2() {
        reset();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof Color2) {
            // Only the low 24 bits (red, green, blue) are compared. Alpha, isEmpty, isKnownColor
            // and name are ignored, so an empty color equals opaque black.
            return (((Color2) obj).argb & 0xFFFFFF) == (this.argb & 0xFFFFFF);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(argb & 0xFFFFFF).hashCode();
    }

    /**
     * Gets a {@see Color} structure from 8-bit RGB values.
     * @param red An 8-bit integer that specifies the red component value of the Color2 to create.
     * @param green An 8-bit integer that specifies the green component value of the Color2 to create.
     * @param blue An 8-bit integer that specifies the blue component value of the Color2 to create.
     * @return The Color2 this method creates.
     */
    public static Color2 fromRgb(int red, int green, int blue) {
        // Alpha is fixed at 255. For example, fromRgb(0, 0, 0) gives argb 0xFF000000.
        return Color2.fromArgb(255, red, green, blue);
    }

    /**
     * Gets a {@see Color} structure from 8-bit ARGB components (alpha, red, green, and blue values).
     * @param alpha An 8-bit integer that specifies the alpha component of the {@see Color} this method creates. Valid values are 0 through 255.
     * @param red An 8-bit integer that specifies the red component value of the {@see Color} this method creates.
     * @param green An 8-bit integer that specifies the green component of the {@see Color} this method creates.
     * @param blue An 8-bit integer that specifies the blue component of the {@see Color} this method creates.
     * @return The {@see Color} this method creates.
     */
    public static Color2 fromArgb(int alpha, int red, int green, int blue) {
        Color2 color = new Color2();
        // Each component must be 0 to 255. This keeps each one inside its own byte, so the
        // addition below never carries into the next field.
        Color2.validateArgb(alpha, red, green, blue);

        // Example: fromArgb(255, 16, 32, 48) gives 0xFF102030. An alpha of 128 or more sets the
        // sign bit, so argb is negative.
        color.argb = (alpha << 24)
                + (red << 16)
                + (green << 8)
                + blue;

        // Only this factory clears isEmpty. getEmpty and reset leave it true.
        color.isEmpty = false;
        return color;
    }

    /**
     * Gets a new {@see Color} object.
     * @return A new {@see Color} object.
     */
    public static Color2 getEmpty() {
        return new Color2();
    }

    /**
     * Resets this {@see Color} instance to it's default state.
     */
    public void reset() {
        this.argb = 0;
        this.isEmpty = true;
        this.isKnownColor = false;
        this.name = null;
    }

    private static void validateArgb(int alpha, int red, int green, int blue) {
        if (alpha > 255 || alpha < 0) {
            throw createRangeException(alpha, "alpha");
        }

        validateRgb(red, green, blue);
    }

    private static void validateRgb(int red, int green, int blue) {
        if (red > 255 || red < 0) {
            throw createRangeException(red, "red");
        }

        if (green > 255 || green < 0) {
            throw createRangeException(green, "green");
        }

        if (blue > 255 || blue < 0) {
            throw createRangeException(blue, "blue");
        }
    }

    private static IllegalArgumentException createRangeException(int value, String name) {
        // Example: value 300 and name "red" give "300 is not a valid value for 'red'. 'red' should
        // be ..."; the name argument fills both %2$s slots.
        String message = String.format("%1$d is not a valid value for '%2$s'. '%2$s' should be " +
                "greater or equal to 0 and less than or equal to 255.", value, name);
        return new IllegalArgumentException(message);
    }
}
