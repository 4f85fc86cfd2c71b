/*
 * Holds one color as a single packed 32-bit ARGB int, with alpha in bits 24 to 31, red in 16 to
 * 23, green in 8 to 15 and blue in 0 to 7. The field is final, so a Color2 never changes after
 * construction. Constructors pack components into the int, the getters unpack them with shifts and
 * masks, and equality and hashing compare only that int. blend mixes two colors using the first
 * one's alpha, while toNative and fromNative leave conversion to and from ArgbColor to
 * FillConverter.
 */
package com.belvovio.signature.internal.c.a.s.i.matrix;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FillConverter;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.c.a.s.i.conversion.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

/**
 * Defines a common color class.
 */
public class Color2 {
    /**
     * Each named constant has alpha 0xFF in its top byte followed by red, green and blue; for
     * example AliceBlue 0xfff0f8ff unpacks to alpha 255, red 240, green 248, blue 255.
     */
    public static final Color2 AliceBlue = new Color2(0xfff0f8ff);
    public static final Color2 AntiqueWhite = new Color2(0xfffaebd7);
    /**
     * Aqua and Cyan hold the same value, as do Magenta and Fuchsia; they are separate objects, but
     * equals compares only the packed int, so each pair is equal while == on the references is
     * not.
     */
    public static final Color2 Aqua = new Color2(0xff00ffff);
    public static final Color2 Aquamarine = new Color2(0xff7fffd4);
    public static final Color2 Azure = new Color2(0xfff0ffff);
    public static final Color2 Beige = new Color2(0xfff5f5dc);
    public static final Color2 Bisque = new Color2(0xffffe4c4);
    /**
     * Black is 0xff000000, so its alpha is 255 and it is not empty; isEmpty is true only when the
     * whole value is 0.
     */
    public static final Color2 Black = new Color2(0xff000000);
    public static final Color2 BlanchedAlmond = new Color2(0xffffebcd);
    public static final Color2 Blue = new Color2(0xff0000ff);
    public static final Color2 BlueViolet = new Color2(0xff8a2be2);
    public static final Color2 Brown = new Color2(0xffa52a2a);
    public static final Color2 BurlyWood = new Color2(0xffdeb887);
    public static final Color2 CadetBlue = new Color2(0xff5f9ea0);
    public static final Color2 Chartreuse = new Color2(0xff7fff00);
    public static final Color2 Chocolate = new Color2(0xffd2691e);
    public static final Color2 Coral = new Color2(0xffff7f50);
    public static final Color2 CornflowerBlue = new Color2(0xff6495ed);
    public static final Color2 Cornsilk = new Color2(0xfffff8dc);
    public static final Color2 Crimson = new Color2(0xffdc143c);
    public static final Color2 Cyan = new Color2(0xff00ffff);
    public static final Color2 DarkBlue = new Color2(0xff00008b);
    public static final Color2 DarkCyan = new Color2(0xff008b8b);
    public static final Color2 DarkGoldenrod = new Color2(0xffb8860b);
    public static final Color2 DarkGray = new Color2(0xffa9a9a9);
    public static final Color2 DarkGreen = new Color2(0xff006400);
    public static final Color2 DarkKhaki = new Color2(0xffbdb76b);
    public static final Color2 DarkMagenta = new Color2(0xff8b008b);
    public static final Color2 DarkOliveGreen = new Color2(0xff556b2f);
    public static final Color2 DarkOrange = new Color2(0xffff8c00);
    public static final Color2 DarkOrchid = new Color2(0xff9932cc);
    public static final Color2 DarkRed = new Color2(0xff8b0000);
    public static final Color2 DarkSalmon = new Color2(0xffe9967a);
    public static final Color2 DarkSeaGreen = new Color2(0xff8fbc8b);
    public static final Color2 DarkSlateBlue = new Color2(0xff483d8b);
    public static final Color2 DarkSlateGray = new Color2(0xff2f4f4f);
    public static final Color2 DarkTurquoise = new Color2(0xff00ced1);
    public static final Color2 DarkViolet = new Color2(0xff9400d3);
    public static final Color2 DeepPink = new Color2(0xffff1493);
    public static final Color2 DeepSkyBlue = new Color2(0xff00bfff);
    public static final Color2 DimGray = new Color2(0xff696969);
    public static final Color2 DodgerBlue = new Color2(0xff1e90ff);
    public static final Color2 Firebrick = new Color2(0xffb22222);
    public static final Color2 FloralWhite = new Color2(0xfffffaf0);
    public static final Color2 ForestGreen = new Color2(0xff228b22);
    public static final Color2 Magenta = new Color2(0xffff00ff);
    public static final Color2 Gainsboro = new Color2(0xffdcdcdc);
    public static final Color2 GhostWhite = new Color2(0xfff8f8ff);
    public static final Color2 Gold = new Color2(0xffffd700);
    public static final Color2 Gray = new Color2(0xff808080);
    public static final Color2 Green = new Color2(0xff008000);
    public static final Color2 GreenYellow = new Color2(0xffadff2f);
    public static final Color2 Goldenrod = new Color2(0xffdaa520);
    public static final Color2 Honeydew = new Color2(0xfff0fff0);
    public static final Color2 HotPink = new Color2(0xffff69b4);
    public static final Color2 IndianRed = new Color2(0xffcd5c5c);
    public static final Color2 Indigo = new Color2(0xff4b0082);
    public static final Color2 Ivory = new Color2(0xfffffff0);
    public static final Color2 Khaki = new Color2(0xfff0e68c);
    public static final Color2 Lavender = new Color2(0xffe6e6fa);
    public static final Color2 LavenderBlush = new Color2(0xfffff0f5);
    public static final Color2 LawnGreen = new Color2(0xff7cfc00);
    public static final Color2 LemonChiffon = new Color2(0xfffffacd);
    public static final Color2 LightBlue = new Color2(0xffadd8e6);
    public static final Color2 LightCoral = new Color2(0xfff08080);
    public static final Color2 LightCyan = new Color2(0xffe0ffff);
    public static final Color2 LightGoldenrodYellow = new Color2(0xfffafad2);
    public static final Color2 LightGray = new Color2(0xffd3d3d3);
    public static final Color2 LightGreen = new Color2(0xff90ee90);
    public static final Color2 LightPink = new Color2(0xffffb6c1);
    public static final Color2 LightSalmon = new Color2(0xffffa07a);
    public static final Color2 LightSeaGreen = new Color2(0xff20b2aa);
    public static final Color2 LightSkyBlue = new Color2(0xff87cefa);
    public static final Color2 LightSlateGray = new Color2(0xff778899);
    public static final Color2 LightSteelBlue = new Color2(0xffb0c4de);
    public static final Color2 LightYellow = new Color2(0xffffffe0);
    public static final Color2 Lime = new Color2(0xff00ff00);
    public static final Color2 LimeGreen = new Color2(0xff32cd32);
    public static final Color2 Linen = new Color2(0xfffaf0e6);
    public static final Color2 Fuchsia = new Color2(0xffff00ff);
    public static final Color2 Maroon = new Color2(0xff800000);
    public static final Color2 MediumAquamarine = new Color2(0xff66cdaa);
    public static final Color2 MediumBlue = new Color2(0xff0000cd);
    public static final Color2 MediumOrchid = new Color2(0xffba55d3);
    public static final Color2 MediumPurple = new Color2(0xff9370db);
    public static final Color2 MediumSeaGreen = new Color2(0xff3cb371);
    public static final Color2 MediumSlateBlue = new Color2(0xff7b68ee);
    public static final Color2 MediumSpringGreen = new Color2(0xff00fa9a);
    public static final Color2 MediumTurquoise = new Color2(0xff48d1cc);
    public static final Color2 MediumVioletRed = new Color2(0xffc71585);
    public static final Color2 MidnightBlue = new Color2(0xff191970);
    public static final Color2 MintCream = new Color2(0xfff5fffa);
    public static final Color2 MistyRose = new Color2(0xffffe4e1);
    public static final Color2 Moccasin = new Color2(0xffffe4b5);
    public static final Color2 NavajoWhite = new Color2(0xffffdead);
    public static final Color2 Navy = new Color2(0xff000080);
    public static final Color2 OldLace = new Color2(0xfffdf5e6);
    public static final Color2 Olive = new Color2(0xff808000);
    public static final Color2 OliveDrab = new Color2(0xff6b8e23);
    public static final Color2 Orange = new Color2(0xffffa500);
    public static final Color2 OrangeRed = new Color2(0xffff4500);
    public static final Color2 Orchid = new Color2(0xffda70d6);
    public static final Color2 PaleGoldenrod = new Color2(0xffeee8aa);
    public static final Color2 PaleGreen = new Color2(0xff98fb98);
    public static final Color2 PaleTurquoise = new Color2(0xffafeeee);
    public static final Color2 PaleVioletRed = new Color2(0xffdb7093);
    public static final Color2 PapayaWhip = new Color2(0xffffefd5);
    public static final Color2 PeachPuff = new Color2(0xffffdab9);
    public static final Color2 Peru = new Color2(0xffcd853f);
    public static final Color2 Pink = new Color2(0xffffc0cb);
    public static final Color2 Plum = new Color2(0xffdda0dd);
    public static final Color2 PowderBlue = new Color2(0xffb0e0e6);
    public static final Color2 Purple = new Color2(0xff800080);
    public static final Color2 Red = new Color2(0xffff0000);
    public static final Color2 RosyBrown = new Color2(0xffbc8f8f);
    public static final Color2 RoyalBlue = new Color2(0xff4169e1);
    public static final Color2 SaddleBrown = new Color2(0xff8b4513);
    public static final Color2 Salmon = new Color2(0xfffa8072);
    public static final Color2 SandyBrown = new Color2(0xfff4a460);
    public static final Color2 SeaGreen = new Color2(0xff2e8b57);
    public static final Color2 SeaShell = new Color2(0xfffff5ee);
    public static final Color2 Sienna = new Color2(0xffa0522d);
    public static final Color2 Silver = new Color2(0xffc0c0c0);
    public static final Color2 SkyBlue = new Color2(0xff87ceeb);
    public static final Color2 SlateBlue = new Color2(0xff6a5acd);
    public static final Color2 SlateGray = new Color2(0xff708090);
    public static final Color2 Snow = new Color2(0xfffffafa);
    public static final Color2 SpringGreen = new Color2(0xff00ff7f);
    public static final Color2 SteelBlue = new Color2(0xff4682b4);
    public static final Color2 Tan = new Color2(0xffd2b48c);
    public static final Color2 Teal = new Color2(0xff008080);
    public static final Color2 Thistle = new Color2(0xffd8bfd8);
    public static final Color2 Tomato = new Color2(0xffff6347);
    public static final Color2 Turquoise = new Color2(0xff40e0d0);
    public static final Color2 Violet = new Color2(0xffee82ee);
    public static final Color2 Wheat = new Color2(0xfff5deb3);
    /**
     * As an int literal 0xffffffff is -1, because the alpha byte holds the sign bit; getAlpha
     * still returns 255 because it masks after shifting.
     */
    public static final Color2 White = new Color2(0xffffffff);
    public static final Color2 WhiteSmoke = new Color2(0xfff5f5f5);
    public static final Color2 Yellow = new Color2(0xffffff00);
    public static final Color2 YellowGreen = new Color2(0xff9acd32);
    /**
     * TransparentWhite has alpha 0 but nonzero color bytes, so isEmpty returns false for it even
     * though it is fully transparent, and it does not equal Empty.
     */
    public static final Color2 TransparentWhite = new Color2(0x00FFFFFF);
    // / <summary>
    // / <para>Represents an empty color.</para>
    // / </summary>
    public static final Color2 Empty = new Color2(0);
    /**
     * The argb.
     */
    private final int argb;

    /**
     * Conversion to ArgbColor is left entirely to FillConverter.toFillStyle, which receives this
     * instance.
     */
    public final ArgbColor toNative() {
        return FillConverter.toFillStyle(this);
    }

    /**
     * Calls copyOf on the argument before passing the result to FillConverter.toFillDescriptor, so
     * a null color throws NullPointerException here.
     */
    public static Color2 fromNative(ArgbColor color) {
        return FillConverter.toFillDescriptor(color.copyOf());
    }

    // /
    // / Creates color blended with specified value.
    // /
    // / <param name="color1">First color.</param>
    // / <param name="color2">Second color.</param>
    // / <returns>Result of blending two colors.</returns>
    public static Color2 blend(Color2 color1, Color2 color2) {
        // Only color1's alpha is used as the weight: alpha 255 gives color1's channels and alpha 0
        // gives color2's, while color2's own alpha is ignored.
        double alpha = color1.getAlpha() / 255.0;
        // na is the complementary weight, so the two weights sum to 1 and each mixed channel lies
        // between the two inputs' values for that channel.
        double na = (1.0 - alpha);

        // Each channel is the weighted sum rounded by MathUtils.roundToEven and then passed to
        // TypeHelper.clamp. Example: color1 (128, 255, 0, 0) over White gives alpha 128/255 and na
        // 127/255; red is 255, and green and blue are 127/255 times 255, which rounds to 127.
        int r = TypeHelper.clamp(MathUtils.roundToEven((alpha * color1.getRed()) + (na * color2.getRed())), 14);
        int g = TypeHelper.clamp(MathUtils.roundToEven((alpha * color1.getGreen()) + (na * color2.getGreen())), 14);
        int b = TypeHelper.clamp(MathUtils.roundToEven((alpha * color1.getBlue()) + (na * color2.getBlue())), 14);

        // The result is always opaque: alpha is fixed at 0xFF whatever the inputs' alphas were.
        return new Color2(0xFF, r, g, b);
    }

    @Override
    public String toString() {
        return StringUtils.format("DrColor [{0}]", FormatHelper.formatHex8(this.argb));
    }

    /**
     * Initializes a new instance of the {@link Color2} class.
     *
     * @param argb The argb color value.
     */
    public Color2(int argb) {
        // The value is stored as given, with no check; 0 yields an instance that isEmpty reports
        // as empty and that equals Empty.
        this.argb = argb;
    }

    /**
     * Initializes a new instance of the {@link Color2} class.
     *
     * @param alpha The alpha.
     * @param red   The red.
     * @param green The green.
     * @param blue  The blue.
     */
    public Color2(int alpha, int red, int green, int blue) {
        // Each component is masked with 0xFF before shifting, so out-of-range input wraps instead
        // of failing: 256 becomes 0 and -1 becomes 255. Example: (0x80, 255, 0, 0) packs to
        // 0x80FF0000.
        this.argb = (alpha & 0xFF) << 24 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | (blue & 0xFF) << 0;
    }

    /**
     * Initializes a new instance of the {@link Color2} class.
     *
     * @param alpha The alpha value.
     * @param color The rgb color without alpha.
     */
    public Color2(int alpha, Color2 color) {
        // Takes only red, green and blue from color and replaces its alpha; a null color throws
        // NullPointerException at the getRed call.
        this(alpha, color.getRed(), color.getGreen(), color.getBlue());
    }

    /**
     * Initializes a new instance of the {@link Color2} class.
     *
     * @param red   The red.
     * @param green The green.
     * @param blue  The blue.
     */
    public Color2(int red, int green, int blue) {
        // Fills in alpha 0xFF, so a color built from three components is always opaque and never
        // empty.
        this(0xff, red, green, blue);
    }

    /**
     * Gets the Alpha color component.
     */
    public final int getAlpha() {
        // The right shift is arithmetic and sign-extends when alpha is 128 or more, since that bit
        // is the int's sign bit; the mask afterwards drops the extended bits so the result stays
        // in 0 to 255.
        return (this.argb >> 24) & 0xFF;
    }

    /**
     * Gets the Red color component.
     */
    public final int getRed() {
        // Same shift-and-mask scheme: for Aquamarine, 0xff7fffd4, red is 0x7f, that is 127.
        return (this.argb >> 16) & 0xFF;
    }

    /**
     * Gets the Green color component.
     */
    public final int getGreen() {
        return (this.argb >> 8) & 0xFF;
    }

    /**
     * Gets the Blue color component.
     */
    public final int getBlue() {
        // Shifting by zero changes nothing; the mask alone picks bits 0 to 7, giving 0xd4, or 212,
        // for Aquamarine.
        return (this.argb >> 0) & 0xFF;
    }

    /**
     * Gets a value indicating whether this {@link Color2} is empty.
     */
    public final boolean isEmpty() {
        // Empty means the whole packed int is 0, so a transparent color with any nonzero red,
        // green or blue is not empty.
        return this.argb == 0;
    }

    /**
     * Gets the argb.
     *
     * @return The ARGB color value.
     */
    public final int toArgb() {
        // Returns the same packed int the one-argument constructor takes, so new
        // Color2(c.toArgb()) equals c.
        return this.argb;
    }

    @Override
    public int hashCode() {
        // Using the packed int as the hash keeps hashCode consistent with equals, which also
        // compares only argb.
        return this.argb;
    }

    @Override
    public boolean equals(Object value) {
        // A null result from TypeHelper.cast makes equals return false; any other result is
        // compared through equalsColor.
        Color2 color = TypeHelper.cast(value, Color2.class);
        if (color == null) {
            return false;
        }

        return Color2.equalsColor(this, color);
    }

    /**
     * Checks for equality.
     *
     * @param color1 The first color.
     * @param color2 The second color.
     * @return True if color are equal. Otherwise false.
     */
    public static boolean equalsColor(Color2 color1, Color2 color2) {
        // The reference check comes first, so two nulls compare equal and the same instance
        // returns true without reading argb.
        if (ObjectHelper.referenceEquals(color1, color2)) {
            return true;
        }

        // Reached only when the references differ, so a null here means the other argument is not
        // null and the answer is false.
        if (ObjectHelper.referenceEquals(null, color1)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(null, color2)) {
            return false;
        }

        // Alpha is part of the packed int, so colors with the same red, green and blue but
        // different alpha are not equal; TransparentWhite and White differ this way.
        return color1.argb == color2.argb;
    }

    /**
     * Implements the operator ==.
     *
     * @param color1 The first color.
     * @param color2 The second color.
     * @return The result of the operator.
     */
    public static boolean isEqual(Color2 color1, Color2 color2) {
        return Color2.equalsColor(color1, color2);
    }

    /**
     * Implements the operator !=.
     *
     * @param color1 The first color.
     * @param color2 The second color.
     * @return The result of the operator.
     */
    public static boolean isNotEqual(Color2 color1, Color2 color2) {
        // Negates equalsColor, so a null and a non-null color count as not equal, while two nulls
        // count as equal.
        return !Color2.equalsColor(color1, color2);
    }

}
