/*
 * Gradient settings made of a stop set plus integer direction and scale values. equals and
 * hashCode use all three, and copy deep-copies the stops.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class GradientFillSettings implements Cloneable {
    private LineStyleSet stops;

    @Override
    public final int hashCode() {
        // Null stops add nothing to the hash. For example, with no stops, a direction of 1 and a
        // scale of 3, the result is 0 ^ 1 ^ 3 = 2.
        int n = 0;
        if (this.stops != null) {
            n ^= this.stops.hashCode();
        }
        return n ^ this.direction ^ this.scale;
    }

    private int direction;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // sameType is checked before the cast below, so the cast only sees a GradientFillSettings.
        // Stops are compared through Adapters.equals.
        if (!Adapters.sameType(this, obj)) {
            return false;
        }
        GradientFillSettings settings = (GradientFillSettings) obj;
        return settings.scale == this.scale && settings.direction == this.direction && Adapters.equals(settings.stops, this.stops);
    }

    private int scale;

    final GradientFillSettings copy() {
        GradientFillSettings gradientFillSettings;
        gradientFillSettings = (GradientFillSettings) this.memberwiseClone();
        if (this.stops != null) {
            // Without this deep copy, the copy would keep the original's stop set after the clone.
            // A null stop set stays null.
            gradientFillSettings.stops = this.stops.deepCopy();
        }
        gradientFillSettings.direction = this.direction;
        gradientFillSettings.scale = this.scale;
        return gradientFillSettings;
    }

    final LineStyleSet getStops() {
        return this.stops;
    }

    final void setStops(LineStyleSet value) {
        this.stops = value;
    }

    final int getDirection() {
        return this.direction;
    }

    final void setDirection(int value) {
        this.direction = value;
    }

    final int getScale() {
        return this.scale;
    }

    final void setScale(int value) {
        this.scale = value;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
