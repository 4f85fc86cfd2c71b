package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.imaging.core.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.imaging.core.drawing.internal.bytes.KnownColorTable;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.imaging.core.drawing.internal.environment.ObjectHelper;
import com.belvovio.signature.internal.imaging.core.drawing.internal.globalization.CultureInfo;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.BaseObject;
import com.belvovio.signature.internal.imaging.core.drawing.internal.runtime.TypeHelper;

/**
 * Represents an argb color.
 */
@com.belvovio.signature.internal.imaging.core.drawing.system.SerializableType
public class Color2 extends BaseObject {

    /**
     * Shared template for getEmpty; it is only ever duplicated, never handed out, because copyTo
     * can change a Color2 in place.
     */
    private static final Color2 Empty = new Color2();
    private int argb;
    /**
     * 0 means no known color; isKnownColor tests for values above 0.
     */
    private int knownColor;
    /**
     * Null for colors built from argb values; getName then falls back to the argb value.
     */
    private String name;
    /**
     * False only for the empty color; every non-default constructor sets it to true.
     */
    private boolean specified;

    /**
     * Initializes a new instance of the Color2 class.
     */
    public Color2() {
        this.argb = 0;
        this.knownColor = 0;
        this.name = null;
        this.specified = false;
    }

    /**
     * Initializes a new instance of the Color2 class.
     * 
     * @param kc
     *            The known color.
     */
    private Color2(int kc) {
        // Both argb and name come from the table, so such a color also counts as named.
        this.argb = KnownColorTable.getArgb(kc);
        this.name = KnownColorTable.getName(kc);
        this.knownColor = kc;
        this.specified = true;
    }

    /**
     * Initializes a new instance of the Color2 class.
     * 
     * @param argb
     *            The argb.
     * @param name
     *            The name.
     */
    private Color2(int argb, String name) {
        this.argb = argb;
        this.name = name;
        this.knownColor = 0;
        this.specified = true;
    }

    /**
     * Gets the empty color.
     * 
     * @return the empty color.
     */
    public static Color2 getEmpty() {
        return Empty.duplicate();
    }

    /**
     * Gets the known color with id 27.
     * 
     * @return the known color.
     */
    public static Color2 ofKnownId27() {
        // Each call builds a fresh instance, so callers may change the result freely.
        return new Color2(27);
    }

    /**
     * Gets the known color with id 35.
     * 
     * @return the known color.
     */
    public static Color2 ofKnownId35() {
        return new Color2(35);
    }

    /**
     * Gets the known color with id 164.
     * 
     * @return the known color.
     */
    public static Color2 ofKnownId164() {
        return new Color2(164);
    }

    /**
     * Compares two colors for equality.
     * 
     * @param left
     *            The left.
     * @param right
     *            The right.
     * @return the boolean.
     */
    public static boolean equal(Color2 left, Color2 right) {
        // Only specified and argb are compared, so a known color equals fromArgb of the same
        // value; name and knownColor are ignored. Both arguments must be non-null.
        return left.specified == right.specified && left.argb == right.argb;
    }

    /**
     * Compares two colors for inequality.
     * 
     * @param left
     *            The left.
     * @param right
     *            The right.
     * @return the boolean.
     */
    public static boolean notEqual(Color2 left, Color2 right) {
        return !equal(left, right);
    }

    /**
     * Creates a color from the argb value.
     * 
     * @param argb
     *            The argb.
     * @return the color.
     */
    public static Color2 fromArgb(int argb) {
        // No channel checks: any 32-bit value is accepted as is.
        return new Color2(argb, null);
    }

    /**
     * Creates a color from the argb channels.
     * 
     * @param alpha
     *            The alpha.
     * @param red
     *            The red.
     * @param green
     *            The green.
     * @param blue
     *            The blue.
     * @return the color.
     */
    public static Color2 fromArgbChannels(int alpha, int red, int green, int blue) {
        // Each channel must lie in 0..255 and is checked before packing; the first bad one names
        // the argument.
        checkChannel(alpha, "alpha");
        checkChannel(red, "red");
        checkChannel(green, "green");
        checkChannel(blue, "blue");
        return new Color2(packArgb(alpha, red, green, blue), null);
    }

    /**
     * Creates a color from the argb channel bytes.
     * 
     * @param alpha
     *            The alpha.
     * @param red
     *            The red.
     * @param green
     *            The green.
     * @param blue
     *            The blue.
     * @return the color.
     */
    public static Color2 fromArgbBytes(byte alpha, byte red, byte green, byte blue) {
        // Masking with 0xFF turns signed bytes back into 0..255, e.g. (byte) -1 becomes 255, so no
        // range check is needed.
        return new Color2(packArgb(alpha & 0xFF, red & 0xFF, green & 0xFF, blue & 0xFF), null);
    }

    /**
     * Creates an opaque color from the rgb channels.
     * 
     * @param red
     *            The red.
     * @param green
     *            The green.
     * @param blue
     *            The blue.
     * @return the color.
     */
    public static Color2 fromRgb(int red, int green, int blue) {
        return fromArgbChannels(255, red, green, blue);
    }

    private static void checkChannel(int value, String argname) {
        // Passes only for 0..255; e.g. 256 & 0xFF is 0 and -1 & 0xFF is 255, so both are rejected.
        if ((value & 0xFF) != value) {
            throw new ArgumentException2(argname);
        }
    }

    private static int packArgb(int a, int r, int g, int b) {
        // A takes bits 24-31, R 16-23, G 8-15 and B 0-7; e.g. (255, 1, 2, 3) packs to 0xFF010203,
        // a negative int.
        return b << 0 | g << 8 | r << 16 | a << 24;
    }

    /**
     * Gets the R.
     * 
     * @return the R.
     */
    public byte getR() {
        // Returned as a signed byte, so channel values above 127 read negative; mask with 0xFF to
        // get 0..255.
        return (byte) ((this.argb >> 16) & 0xFF);
    }

    /**
     * Gets the G.
     * 
     * @return the G.
     */
    public byte getG() {
        return (byte) ((this.argb >> 8) & 0xFF);
    }

    /**
     * Gets the B.
     * 
     * @return the B.
     */
    public byte getB() {
        return (byte) (this.argb & 0xFF);
    }

    /**
     * Gets the A.
     * 
     * @return the A.
     */
    public byte getA() {
        return (byte) ((this.argb >> 24) & 0xFF);
    }

    /**
     * Checks if this Color2 is based on a predefined color.
     * 
     * @return the boolean.
     */
    public boolean isKnownColor() {
        return this.knownColor > 0;
    }

    /**
     * Checks if this Color2 is uninitialized.
     * 
     * @return the boolean.
     */
    public boolean isEmpty() {
        return !this.specified;
    }

    /**
     * Checks if this color is a named color or based on a predefined color.
     * 
     * @return the boolean.
     */
    public boolean isNamedColor() {
        return this.name != null;
    }

    /**
     * Gets the name of this Color2 structure.
     * 
     * @return the name.
     */
    public String getName() {
        if (this.name == null) {
            // Colors without a name report their argb value as text in the "x" format.
            return NumberFormatter.format(this.argb, "x", CultureInfo.getInvariantCulture());
        }
        return this.name;
    }

    /**
     * Returns an argb32 value.
     * 
     * @return the argb32 value.
     */
    public int toArgb() {
        return this.argb;
    }

    /**
     * Returns a value indicating known color.
     * 
     * @return a value indicating known color.
     */
    public int toKnownColor() {
        return this.knownColor;
    }

    /**
     * Converts a Color2 structure to a string representation.
     * 
     * @return the string representation.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ObjectHelper.getType(this).getName());
        sb.append(" [");
        // A name takes precedence over channel values; an unspecified, unnamed color prints Empty.
        if (this.name != null) {
            sb.append(this.name);
        } else if (this.specified) {
            int a = (this.argb >> 24) & 0xff;
            int r = (this.argb >> 16) & 0xff;
            int g = (this.argb >> 8) & 0xff;
            int b = this.argb & 0xff;
            sb.append("A=");
            sb.append(a);
            sb.append(", R=");
            sb.append(r);
            sb.append(", G=");
            sb.append(g);
            sb.append(", B=");
            sb.append(b);
        } else {
            sb.append("Empty");
        }

        sb.append("]");
        return sb.toString();
    }

    /**
     * Determines whether the specified object is equal to the current object.
     * 
     * @param obj
     *            The object to compare with the current object.
     * @return the boolean.
     */
    @Override
    public boolean equals(Object obj) {
        Color2 ref = null;
        if (TypeHelper.isInstance(obj, Color2.class)) {
            ref = TypeHelper.cast(obj, Color2.class);
            // Goes through equal, so the same specified flag and argb are enough for equality.
            return equal(ref.duplicate(), this);
        }
        return false;
    }

    /**
     * Returns the hash code for this Color2 structure.
     * 
     * @return the hash code for this Color2 structure.
     */
    @Override
    public int hashCode() {
        // The XOR keeps the hash in line with equal by separating empty from specified colors of
        // the same argb, e.g. the empty color hashes 0 and fromArgb(0) hashes 1.
        return (this.specified) ? this.argb ^ 1 : this.argb;
    }

    /**
     * Copies the state of this Color2 structure to the "dest" parameter.
     * 
     * @param dest
     *            The color to copy to.
     */
    public void copyTo(Color2 dest) {
        // Overwrites every field of dest, including specified; dest must be non-null.
        dest.argb = this.argb;
        dest.knownColor = this.knownColor;
        dest.name = this.name;
        dest.specified = this.specified;
    }

    /**
     * Duplicates this instance.
     * 
     * @return A new instance containing a duplicate of this instance.
     */
    public Color2 duplicate() {
        Color2 result = new Color2();
        copyTo(result);
        return result;
    }

    /**
     * Clones this instance.
     * 
     * @return A new instance containing a duplicate of this instance.
     */
    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * Creates a structure that is a copy of the current Color2 structure.
     * 
     * @return the Object result.
     */
    @Override
    public Object Clone() {
        return duplicate();
    }

    /**
     * Clones the Color2 object copying to the "dest" parameter.
     * 
     * @param dest
     *            The result of the Clone method.
     */
    @Override
    public void CloneTo(Object dest) {
        // dest must be a Color2, or the cast throws ClassCastException.
        copyTo((Color2) dest);
    }
}
