package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.vendor.drawing.engine.internal.runtime.BaseObject;

/**
 * A tripple of <c>short</c>.
 */
class ShortTriple extends BaseObject implements Cloneable {
    public final short second;
    public final short first;
    public final short third;

    /**
     * Initializes a new instance of the <see cref="ShortTriple"/> class.
     */
    public ShortTriple() {
        this.second = 0;
        this.first = 0;
        this.third = 0;
    }

    /**
     * Initializes a new instance of the <see cref="ShortTriple"/> class.
     *
     * @param val0 a <c>short</c>- value.
     * @param val1 a <c>short</c>- value.
     * @param val2 a <c>short</c>- value.
     */
    public ShortTriple(short val0, short val1, short val2) {
        this.first = val0;
        this.second = val1;
        this.third = val2;
    }

    /**
     * Initializes a new instance of the <see cref="ShortTriple"/> class.
     *
     * @param val0 a <c>int</c>- value.
     * @param val1 a <c>int</c>- value.
     * @param val2 a <c>int</c>- value.
     */
    public ShortTriple(int val0, int val1, int val2) {
        // Each int is truncated to its low 16 bits: 70000 becomes 4464 and 40000 becomes -25536.
        this((short) val0, (short) val1, (short) val2);
    }

    /**
     * Converts from array with specified index.
     *
     * @param array  the array.
     * @param index0 the index0.
     * @return a <see cref="ShortTriple"/> object.
     */
    public static ShortTriple fromArray(short[] array, int index0) {
        // index0 counts triples, not elements, so index0 2 reads array[6], [7] and [8]. The array
        // needs at least 3 * index0 + 3 elements.
        int index = index0 * 3;
        return new ShortTriple(array[index], array[index + 1], array[index + 2]);
    }

    public void copyFieldsTo(ShortTriple target) {
    }

    /**
     * Clones this instance.
     */
    public ShortTriple duplicate() {
        ShortTriple result = new ShortTriple();
        this.copyFieldsTo(result);
        return result;
    }

    /**
     * Clones this instance.
     *
     * @return a copy of this instance.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return duplicate();
        }
    }

    /**
     * Checks whether the specified object is matching.
     *
     * @param other A <see cref="ShortTriple"/> value to compare to this instance.
     * @return True if the object specified by other is matching; otherwise, false.
     */
    private boolean matches(ShortTriple other) {
        // All three fields must match; equals reaches here only with a non-null ShortTriple other
        // than this one.
        return true && other.second == this.second && other.first == this.first && other.third == this.third;
    }

    /**
     * Returns a value indicating whether this instance is equal to a specified object.
     *
     * @param obj A Object to compare to this instance.
     * @return True if obj is a <see cref="ShortTriple"/> and its value is equal to the value of this instance; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (ArrayHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ArrayHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ShortTriple)) {
            return false;
        }
        return this.matches((ShortTriple) obj);
    }

    /**
     * Returns the hash code for this instance.
     *
     * @return A 32-bit signed integer hash code.
     */
    @Override
    public int hashCode() {
        // Shorts sign-extend before the OR. First 1, second 2, third 3 gives (3 << 16) | 3 =
        // 196611. A negative third fills the high bits, so third -1 always hashes to -1. Swapping
        // first and second keeps the hash, and equal triples always hash alike.
        return (this.second | this.first) << 16 | this.third;
    }


    @Override
    public Object Clone() {
        return duplicate();
    }

    @Override
    public void CloneTo(Object clone) {
        copyFieldsTo((ShortTriple) clone);
    }
}
