/*
 * Holds three small integer codes for an arrow end (type, length and width), compares and hashes
 * them by value, and converts them to an ArrowStyleData through toStyle, which rejects any code
 * outside its accepted range. Subclasses duplicate this state through copyTo.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ArrowStyleData;

abstract class ArrowStyle {
    /**
     * With these defaults a style has type 0 and length and width 1, which toStyle accepts
     * unchanged.
     */
    private int length = 1;
    private int type = 0;
    private int width = 1;

    /**
     * Copies all three codes onto the given instance, so a subclass can use it when building a
     * copy of itself.
     */
    protected final void copyTo(ArrowStyle arrowStyle) {
        arrowStyle.length = this.length;
        arrowStyle.width = this.width;
        arrowStyle.type = this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!Adapters.sameType(this, obj)) {
            return false;
        }
        ArrowStyle lineEnd = (ArrowStyle) obj;
        return lineEnd.type == this.type && lineEnd.length == this.length && lineEnd.width == this.width;
    }

    @Override
    public int hashCode() {
        // XOR of the three codes agrees with equals but collides easily: type 1, length 2, width 0
        // and type 2, length 1, width 0 both hash to 3.
        return ((0 ^ this.type) ^ this.length) ^ this.width;
    }

    /**
     * Checks each code on its own before copying it: type must be 0 to 5, and length and width 0
     * to 2. The first code out of range throws IllegalArgumentException, so the caller never gets
     * a partly filled result.
     */
    protected final ArrowStyleData toStyle() {
        ArrowStyleData arrowStyleData = new ArrowStyleData();
        switch (this.type) {
            case 0:
                arrowStyleData.setType(0);
                break;
            case 1:
                arrowStyleData.setType(1);
                break;
            case 2:
                arrowStyleData.setType(2);
                break;
            case 3:
                arrowStyleData.setType(3);
                break;
            case 4:
                arrowStyleData.setType(4);
                break;
            case 5:
                arrowStyleData.setType(5);
                break;
            default:
                throw new IllegalArgumentException("Parameter name: type");
        }
        switch (this.length) {
            case 0:
                arrowStyleData.setLength(0);
                break;
            case 1:
                arrowStyleData.setLength(1);
                break;
            case 2:
                arrowStyleData.setLength(2);
                break;
            default:
                throw new IllegalArgumentException("Parameter name: size");
        }
        switch (this.width) {
            case 0:
                arrowStyleData.setWidth(0);
                break;
            case 1:
                arrowStyleData.setWidth(1);
                break;
            case 2:
                arrowStyleData.setWidth(2);
                break;
            default:
                throw new IllegalArgumentException("Parameter name: size");
        }
        return arrowStyleData;
    }

    final int getLength() {
        return this.length;
    }

    final void setLength(int value) {
        this.length = value;
    }

    final int getWidth() {
        return this.width;
    }

    final void setWidth(int value) {
        this.width = value;
    }

    final int getType() {
        return this.type;
    }

    final void setType(int value) {
        this.type = value;
    }
}
