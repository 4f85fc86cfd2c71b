/*
 * Holds one color as a packed 32-bit ARGB value plus a flags word, and converts it to and from
 * java.awt.Color. The flags tell the kinds apart: fromArgb sets bit 2, createKnownColor sets bits
 * 1 and 4, createSystemColor adds bit 8, and a flags value of zero marks the empty color. A known
 * color carries a table index into BorderSource2, which supplies its name and, when the value
 * field is still zero, its ARGB value on first read. equals compares the raw fields, so two colors
 * with the same ARGB but different flags, index or name are not equal.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.c.a.ms.c.ValueType;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ObjectHelper;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;

import java.awt.Color;

public class Color2 extends ValueType {

    /**
     * Each byte getter is masked with 0xFF because Java bytes are signed: red 200 comes back as
     * byte -56, and -56 & 0xFF gives 200 again for the AWT constructor.
     */
    public Color getNativeObject() {
        return new Color(getR() & 0xFF, getG() & 0xFF, getB() & 0xFF, getA() & 0xFF);
    }

    /**
     * Packed as alpha<<24 | red<<16 | green<<8 | blue; a zero here also means "not yet resolved"
     * for a known color in getValue.
     */
    private long value;

    short flags;

    short knownColorIndex;

    static Color2 createKnownColor(int alpha, int red, int green, int blue, String colorName, int knownColorIndex) {
        Color2 result = Color2.fromArgb(alpha, red, green, blue);
        result = result.copy();
        // The flags are replaced, not OR-ed, so bit 2 from fromArgb is dropped and only the known
        // (1) and named (4) bits remain.
        result.flags = (short) (1 | 4);
        result.name = BorderSource2.getName(knownColorIndex);
        result.knownColorIndex = (short) knownColorIndex;
        return result;
    }

    static Color2 createSystemColor(int alpha, int red, int green, int blue, String colorName, int knownColorIndex) {
        Color2 result = Color2.createKnownColor(alpha, red, green, blue, colorName, knownColorIndex);
        result = result.copy();
        result.flags |= 8;
        return result;
    }

    String name;

    public String getName() {
        // A named color's name is computed once and then cached. An unnamed color is named by
        // formatting toArgb() with the x specifier on each call.
        if (name == null) {
            if (isNamedColor()) {
                name = BorderSource2.getName(knownColorIndex);
            } else {
                return Strings.format("{0:x}", toArgb());
            }
        }
        return name;
    }


    public boolean isKnownColor() {
        return (flags & 0x01) != 0;
    }

    public boolean isNamedColor() {
        // A known color also counts as named, because createKnownColor sets both bits 1 and 4.
        return (flags & (1 | 4)) != 0;
    }

    long getValue() {
        // A known color whose ARGB is exactly 0 cannot be told apart from an unresolved one, so it
        // is looked up again on every call.
        if (value == 0 && isKnownColor()) {
            value = BorderSource2.fromKnownColor(knownColorIndex).toArgb() & 0xFFFFFFFFL;
        }
        return value;
    }

    
    void setValue(long value) {
        this.value = value;
    }

    public static Color2 fromArgb(int alpha, int red, int green, int blue) {
        checkArgbRange(alpha, red, green, blue);
        Color2 color = new Color2();
        color.flags = 2;
        // The components are range-checked first, so the shifted parts never overlap; for example
        // (255, 0, 128, 0) packs to 0xFF008000.
        color.setValue((alpha << 24) + (red << 16) + (green << 8) + blue);
        return color;
    }

    public int toArgb() {
        // Only the low 32 bits are kept, so any alpha above 127 gives a negative int.
        return (int) getValue();
    }

    public static Color2 fromArgbInt(int argb) {
        // The unsigned shift and mask split the int back into bytes: 0x80FF0000 gives alpha 128,
        // red 255, green 0 and blue 0.
        return fromArgb((argb >>> 24) & 0xff, (argb >>> 16) & 0xff, (argb >>> 8) & 0xff, (argb >>> 0) & 0xff);
    }

    public boolean isEmpty() {
        // Only the flags are checked, so fromArgb(0, 0, 0, 0) is not empty because it has bit 2
        // set.
        return flags == 0;
    }

    public byte getA() {
        return (byte) ((getValue() >> 24) & 0xFF);
    }

    public byte getR() {
        return (byte) ((getValue() >> 16) & 0xFF);
    }

    public byte getG() {
        return (byte) ((getValue() >> 8) & 0xFF);
    }

    public byte getB() {
        return (byte) (getValue() & 0xFF);
    }

    @Override
    public int hashCode() {
        // Goes through getValue, so a known color is resolved before it is hashed; a named color
        // also mixes in the hash of its name.
        int hashCode = (int) (getValue() ^ (getValue() >> 32) ^ flags ^ knownColorIndex >> 16);
        if (isNamedColor()) {
            hashCode ^= getName().hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        String result;
        if (isEmpty()) {
            result = "Color [Empty]";
        } else if (isNamedColor()) {
            result = "Color [" + getName() + "]";
        } else {
            result = Strings.format(
                    "Color [A={0}, R={1}, G={2}, B={3}]",
                    getA() & 0xFF,
                    getR() & 0xFF,
                    getG() & 0xFF,
                    getB() & 0xFF);
        }

        return result;
    }

    /**
     * Each component must lie in 0..255, and the first one out of range is the one reported.
     */
    private static void checkRgbRange(int red, int green, int blue) {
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

    private static ArgumentException2 createRangeException(int component, String name) {
        return new ArgumentException2(
                Strings.format(
                        "'{0}' is not a valid value for '{1}'. '{1}' should be greater or equal to 0 and less than or " +
                                "equal to 255.",
                        component, name));
    }

    private static void checkArgbRange(int alpha, int red, int green, int blue) {
        if (alpha > 255 || alpha < 0) {
            throw createRangeException(alpha, "alpha");
        }
        // Alpha is checked before red, green and blue, so fromArgb(300, -1, 0, 0) reports alpha.
        checkRgbRange(red, green, blue);
    }

    public static Color2 getKnownColor27() {
        return BorderSource2.fromKnownColor(27);
    }

    public static Color2 getKnownColor35() {
        return BorderSource2.fromKnownColor(35);
    }

    public static Color2 getKnownColor37() {
        return BorderSource2.fromKnownColor(37);
    }

    public static Color2 getKnownColor39() {
        return BorderSource2.fromKnownColor(39);
    }

    public static Color2 getKnownColor95() {
        return BorderSource2.fromKnownColor(95);
    }

    public static Color2 getKnownColor140() {
        return BorderSource2.fromKnownColor(140);
    }

    public static Color2 getKnownColor141() {
        return BorderSource2.fromKnownColor(141);
    }

    public static Color2 getKnownColor164() {
        return BorderSource2.fromKnownColor(164);
    }

    /**
     * Copies the raw fields, so an unresolved known color is still unresolved in the target until
     * its first getValue call.
     */
    public void copyTo(Color2 target) {
        target.value = this.value;
        target.flags = this.flags;
        target.knownColorIndex = this.knownColorIndex;
        target.name = this.name;
    }

    public Color2 copy() {
        Color2 result = new Color2();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    private boolean equalsFields(Color2 another) {
        // Compares the value field directly rather than getValue, so whether a known color has
        // been resolved yet can affect the result.
        return another.value == this.value
                && another.flags == this.flags
                && another.knownColorIndex == this.knownColorIndex
                && ObjectHelper.equals(another.name, this.name);
    }

    @Override
    public boolean equals(Object thiz) {
        // The assert fires only when assertions are enabled; otherwise a null argument falls
        // through to the check below and returns false.
        assert thiz != null;
        if (ObjectHelper.referenceEquals(null, thiz)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, thiz)) {
            return true;
        }

        if (!(thiz instanceof Color2)) {
            return false;
        }
        return equalsFields((Color2) thiz);
    }

    public static boolean notEqual(Color2 lhs, Color2 rhs) {
        return !equalValues(lhs, rhs);
    }

    public static boolean equalValues(Color2 lhs, Color2 rhs) {
        // The lhs argument must not be null, since equals is called on it.
        return lhs.equals(rhs);
    }

    public static java.awt.Color toNativeColor(Color2 color) {
        if (color == null) {
            return null;
        }
        return color.getNativeObject();
    }

    public static Color2 fromNativeColor(java.awt.Color color) {
        Color2 result = null;

        // A null AWT color maps to a new color with zero flags, which is empty, rather than to
        // null.
        if (color == null) {
            result = new Color2();
        } else {
            // Color.getRGB returns the sRGB value packed as ARGB, which fromArgbInt splits back
            // into its components.
            result = fromArgbInt(color.getRGB());
        }
        return result;
    }

    /**
     * Built with flags zero, so isEmpty is true and toString gives "Color [Empty]".
     */
    public static com.belvovio.signature.internal.c.a.ms.a.drawing.Color2 EMPTY =
            new com.belvovio.signature.internal


            .c.a.ms.a.drawing.Color2();

}
