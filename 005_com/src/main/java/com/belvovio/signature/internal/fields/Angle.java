/*
 * Stores an angle in units of 1/60000 degree and keeps the value as first given next to a working
 * value that normalize may wrap into one turn. Equality and hashing use only the working value,
 * and copies are shallow clones.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.HashCodes;

class Angle implements Cloneable {
    private double originalValue;
    private double value;

    Angle() {
        this(0.0D);
    }

    Angle(double value) {
        this.originalValue = this.value = value;
    }

    final Angle copy() {
        return (Angle) this.memberwiseClone();
    }

    // wraps the value (in 60000ths of a degree) into one full turn
    static Angle normalize(double value) {
        Angle angle = new Angle(value);
        double fullTurn = 360.0D * 60000.0D;
        // One turn is 21,600,000 units; values beyond it in either direction are reduced with %,
        // which keeps the sign, so -25,000,000 becomes -3,400,000.
        if (Math.abs(angle.value) > fullTurn) {
            angle.value %= fullTurn;
        }

        // A negative remainder is then lifted by whole turns, so -3,400,000 becomes 18,200,000,
        // while the original value stays unwrapped for getOriginalDegrees.
        while (angle.value < 0.0D) {
            angle.value += fullTurn;
        }

        return angle;
    }

    static Angle fromDegrees(double d) {
        // Degrees become stored units by multiplying by 60000, so 90 degrees is stored as
        // 5,400,000.
        return new Angle(d * 60000.0);
    }

    final boolean equalsAngle(Angle other) {
        if (Adapters.referenceEquals(null, other)) {
            return false;
        } else if (Adapters.referenceEquals(this, other)) {
            return true;
        } else if (other.value == this.value) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (Adapters.referenceEquals(null, other)) {
            return false;
        } else if (Adapters.referenceEquals(this, other)) {
            return true;
        } else {
            // The class must be exactly Angle, so subclass instances never compare equal here.
            return other.getClass() != Angle.class ? false : this.equalsAngle((Angle) other);
        }
    }

    @Override
    public int hashCode() {
        return HashCodes.ofDouble(this.value);
    }

    final double getValue() {
        return this.value;
    }

    final double getRadians() {
        return Adapters.toRadians(this.getDegrees());
    }

    final double getDegrees() {
        return this.value / 60000.0D;
    }

    final double getOriginalDegrees() {
        return this.originalValue / 60000.0D;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }


}
