/*
 * Stores a color as one packed 32-bit ARGB value plus an optional name, a predefined-color code
 * and an initialized flag. A color is made empty, from a predefined code resolved through
 * KnownColors, or from a raw or per-component ARGB value, and the byte getters unpack that value
 * by shifting. Equality and hashing use only the flag and the packed value, and copies are made
 * field by field through copyTo.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.runtime.Assignment;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.runtime.MathUtil;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.NodeContainer;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.tiling.KnownColors;

@NodeContainer
public class Color2 extends Assignment {

    private int argb;

    /**
     * Shared empty instance; getEmpty hands out copies, so a caller that changes its result
     * through copyTo leaves this one untouched.
     */
    private static final Color2 EMPTY = new Color2();


    /**
     * The predefined-color code given to the private int constructor; it stays 0 for empty colors
     * and for colors built from ARGB values.
     */
    private int state;


    private String name;


    /**
     * Separates an empty color from a real one whose ARGB value is 0: fromArgb(0) is initialized
     * and getEmpty() is not, so the two are not equal.
     */
    private boolean initialized;

    public Color2() {
        this.argb = 0;
        this.state = 0;
        this.name = null;
        this.initialized = false;
    }

    private Color2(int c) {
        this.argb = KnownColors.toArgb(c);
        this.name = KnownColors.getName(c);
        this.state = c;
        this.initialized = true;
    }

    private Color2(int c, String z) {
        this.argb = c;
        this.name = z;
        this.state = 0;
        this.initialized = true;
    }

    public static Color2 getEmpty() {
        return EMPTY.copy();
    }

    public static Color2 getPredefinedColor1() {
        return new Color2(35);
    }

    public static Color2 getPredefinedColor2() {
        return new Color2(164);
    }


    /**
     * These getters return signed Java bytes, so a channel of 200 comes back as -56; mask with
     * 0xff to get 0..255.
     */
    public byte getR() {
        return (byte) ((this.argb >> 16) & 0xff);
    }


    public byte getG() {
        return (byte) ((this.argb >> 8) & 0xff);
    }


    public byte getB() {
        return (byte) ((this.argb >> 0) & 0xff);
    }


    public byte getA() {
        return (byte) ((this.argb >> 24) & 0xff);
    }

    /**
     * Name and state are ignored, so a named predefined color equals an unnamed one with the same
     * ARGB value.
     */
    public static boolean areEqual(Color2 c1, Color2 c2) {
        return c1.initialized == c2.initialized && c1.argb == c2.argb;
    }

    public static Color2 fromArgb(int argbValue) {
        return new Color2(argbValue, null);
    }

    /**
     * Components are checked in alpha, red, green, blue order, and the first one outside 0..255 is
     * named in the exception.
     */
    public static Color2 fromArgbValues(int alpha, int red, int green, int blue) {
        checkComponent(alpha, "alpha");
        checkComponent(red, "red");
        checkComponent(green, "green");
        checkComponent(blue, "blue");
        return new Color2(packArgb(alpha, red, green, blue), null);
    }


    public int toArgb() {
        return argb;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ObjectHelper.getType(this).getName());
        sb.append(" [");
        if (name != null) {
            sb.append(name);
        } else {
            final boolean isEmpty = !(this.initialized);
            if (!isEmpty) {
                // The masks are needed because >> keeps the sign: an alpha of 255 shifts to -1 and
                // masks back to 255.
                int alpha = argb >> 24 & 0xFF;
                int red = argb >> 16 & 0xFF;
                int green = argb >> 8 & 0xFF;
                int blue = argb & 0xFF;
                sb.append("A=");
                sb.append(alpha);
                sb.append(", R=");
                sb.append(red);
                sb.append(", G=");
                sb.append(green);
                sb.append(", B=");
                sb.append(blue);
            } else {
                sb.append("Empty");
            }
        }

        sb.append("]");

        return sb.toString();
    }


    @Override
    public boolean equals(Object obj) {
        if (MathUtil.isInstance(obj, Color2.class)) {
            return areEqual(MathUtil.unbox(obj, Color2.class).copy(), this);
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Flipping the low bit gives an empty color hash 0 and fromArgb(0) hash 1; equal colors
        // share both fields, so they hash alike.
        return this.initialized ? this.argb ^ 1 : this.argb;
    }

    private static void checkComponent(int value, String name) {
        if ((value & 0xff) != value) {
            throw new ArgumentOutOfRangeException2(name);
        }
    }

    private static int packArgb(int alpha, int red, int green, int blue) {
        // Alpha lands in the top byte: packArgb(255, 1, 2, 3) gives 0xFF010203.
        return red << 16 | green << 8 | blue << 0 | alpha << 24;
    }

    public void copyTo(Color2 m) {
        m.argb = this.argb;
        m.state = this.state;
        m.name = this.name;
        m.initialized = this.initialized;
    }

    public Color2 copy() {
        Color2 m = new Color2();
        copyTo(m);
        return m;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object a) {
        copyTo((Color2) a);
    }
}
