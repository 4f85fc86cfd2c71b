/*
 * An RGB color whose channels are stored as fractions and turned into a Brush2 by scaling each to
 * 0–255. duplicate, equals and hashCode cover the three channels plus whatever the superclass
 * handles through copyItemsTo and its own equals and hashCode.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.HashHelper;
import com.belvovio.signature.internal.pdf.MathHelper;

/**
 * Defines a color using RGB values.
 */
final class RgbColor extends ColorSpec {
    private double red;

    private double green;

    private double blue;

    @Override
    protected final Brush2 computeBase(TextBoxSource context) {
        // Each channel is multiplied by 255 and rounded, so 1.0 gives 255 and 0.2 gives 51. The
        // context is not used.
        return new Brush2(
                MathHelper.roundToInt(red * 255),
                MathHelper.roundToInt(green * 255),
                MathHelper.roundToInt(blue * 255));
    }

    @Override
    public final ColorSpec duplicate() {
        RgbColor copy = new RgbColor();
        copy.red = red;
        copy.green = green;
        copy.blue = blue;
        copyItemsTo(copy);
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        RgbColor other = (RgbColor) obj;
        // Each channel is compared with MathHelper.equals rather than with ==.
        if (!MathHelper.equals(other.red, red)) return false;
        if (!MathHelper.equals(other.green, green)) {
            return false;
        }
        return MathHelper.equals(other.blue, blue);
    }

    @Override
    public final int hashCode() {
        int hashCode = super.hashCode();
        // XOR of the channel hashes ignores which channel is which, so swapped channels hash
        // alike. equals still tells them apart.
        hashCode ^= HashHelper.hashDouble(red);
        hashCode ^= HashHelper.hashDouble(green);
        return hashCode ^ HashHelper.hashDouble(blue);
    }

    @Override
    public final int getKind() {
        return 2;
    }

    final double getRed() {
        return red;
    }

    final void setRed(double value) {
        red = value;
    }

    final double getGreen() {
        return green;
    }

    final void setGreen(double value) {
        green = value;
    }

    final double getBlue() {
        return blue;
    }

    final void setBlue(double value) {
        blue = value;
    }
}
