/*
 * Holds a width, height and minimum that the setters keep non-negative, reports the larger of
 * width and minimum, and compares by all three values.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

class Extent {
    /**
     * Shared instance with zero width and height, and minimum left at zero.
     */
    static Extent            empty = new Extent(0, 0);
    private          int     height;
    private          int     minimum;
    private          int     width;

    /**
     * Height and minimum stay zero; a negative width throws before the object can be used.
     */
    Extent(int width) {
        this.setWidth(width);
    }

    Extent(int width, int height) {
        this(width);
        this.setHeight(height);
    }

    final int getWidth() {
        return this.width;
    }

    final void setWidth(int width) {
        if(width < 0) {
            throw new IllegalArgumentException("Parameter name: value");
        } else {
            this.width = width;
        }
    }

    final int getMinimum() {
        return this.minimum;
    }

    final void setMinimum(int minimum) {
        if(minimum < 0) {
            throw new IllegalArgumentException("Parameter name: value");
        } else {
            this.minimum = minimum;
        }
    }

    /**
     * For width 40 and minimum 60 this returns 60, so the minimum works as a floor on width.
     */
    final int getMaxValue() {
        return Math.max(this.width, this.minimum);
    }

    final int getHeight() {
        return this.height;
    }

    final void setHeight(int height) {
        if(height < 0) {
            throw new IllegalArgumentException("Parameter name: value");
        } else {
            this.height = height;
        }
    }

    final boolean hasPositiveHeight() {
        return this.height > 0;
    }

    /**
     * Minimum plays no part here: width 0, height 0 and minimum 5 still counts as empty.
     */
    final boolean isNonEmpty() {
        if(this.width > 0) {
            return true;
        } else if(this.height > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if(Adapters.referenceEquals(null, other)) {
            return false;
        } else if(Adapters.referenceEquals(this, other)) {
            return true;
        } else if(other.getClass() != Extent.class) {
            return false;
        } else {
            Extent extent = (Extent)other;
            if(this.width == extent.width) {
                if(this.height == extent.height) {
                    if(this.minimum == extent.minimum) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Shifts bind tighter than XOR, so width 3, height 2 and minimum 1 give ((1<<10)^2)<<10 ^
        // 3 = 1026<<10 ^ 3 = 1050627.
        return ((this.minimum << 10) ^ this.height) << 10 ^ this.width;
    }
}
