package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayUtils;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.drawing.system.PortedType;

@PortedType
public final class Blend {
    private float[] factors;
    private float[] positions;

    /**
     * Initializes a new instance of the Blend class.
     */
    public Blend() {
        // Defaults are one-element arrays holding 0.
        this.factors = new float[1];
        this.positions = new float[1];
    }

    public float[] getFactors() {
        return this.factors;
    }

    public void setFactors(float[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        // Stores the caller's array itself, so later changes to that array show here; null is
        // rejected.
        this.factors = value;
    }

    public float[] getPositions() {
        return this.positions;
    }

    public void setPositions(float[] value) {
        if (value == null) {
            throw new ArgumentNullException2("value");
        }

        // Same rule as setFactors.
        this.positions = value;
    }

    /**
     * Determines whether this instance and another specified Blend object have the same factors and positions values.
     */
    public static boolean areEqual(Blend b1, Blend b2) {
        //check null cases
        if (ArrayHelper.referenceEquals(b1, null) && ArrayHelper.referenceEquals(b2, null)) {
            // Two null references count as equal.
            return true;
        } else if (ArrayHelper.referenceEquals(b1, null) || ArrayHelper.referenceEquals(b2, null)) {
            return false;
        }

        return
                ArrayUtils.floatArraysEqual(b1.factors, b2.factors) &&
                        ArrayUtils.floatArraysEqual(b1.positions, b2.positions);
    }

    /**
     * Returns a value that indicates whether the specified
     * object is a Blend object that is equivalent to this
     * Blend object.
     *
     * @param obj Specified object.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj == null) || !(obj instanceof Blend)) {
            return false;
        }

        // Delegates to areEqual with this as the second argument; null and non-Blend objects are
        // unequal.
        return areEqual((Blend) obj, this);
    }

    /**
     * Returns a hash code.
     */
    @Override
    public int hashCode() {
        // XOR makes the hash symmetric: swapping factors and positions gives the same value.
        return ArrayFactory.wrap(this.factors).hashCode() ^
                ArrayFactory.wrap(this.positions).hashCode();
    }
}
