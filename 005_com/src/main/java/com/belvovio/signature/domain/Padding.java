/*
 * Holds padding for four sides plus an all value that records uniform padding. setAll writes the
 * same value to all five fields, and each single-side setter writes its side and zeroes all. As a
 * result, all stays nonzero only while the padding was last set uniformly. Sums, a set check, a
 * string form and a field-by-field clone are derived from these five integers.
 */
package com.belvovio.signature.domain;

import com.belvovio.signature.internal.core.platform.ms.convert.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Strings;
import com.belvovio.signature.internal.core.platform.ms.lang.TypeConverter;
import com.belvovio.signature.utils.common.Public;

/**
 * Padding class
 * Controls the space between elements and bounds
 */
    @Public
    public class Padding implements DeepCloneable, Cloneable {
        /**
         * Shared instance whose five fields are all zero once the static block has run.
         */
        public static final Padding EMPTY = new Padding();
static {
    EMPTY.setAll(0);
    }

    /**
     * Gets common padding.
     */
    @Public
public int getAll() { return getAllValue(); }
    /**
     * Sets common padding.
     */
    @Public
public void setAll(int value) { setAllValue(value);
        setLeftValue(value);
        setRightValue(value);
        setTopValue(value);
        setBottomValue(value);
    }

    /**
     * Returns left padding.
     */
    @Public
public int getLeft() { return getLeftValue(); }

    /**
     * Sets left padding
     */
    @Public
public void setLeft(int value) { setLeftValue(value); setAllValue(0); }

    /**
     * Returns right padding.
     */
    @Public
public int getRight() { return getRightValue(); }

    /**
     * Set right padding.
     */
    @Public
public void setRight(int value) { setRightValue(value); setAllValue(0); }

    /**
     * Returns top padding.
     */
    @Public
public int getTop() { return getTopValue(); }

    /**
     * Set top padding.
     */
    @Public
public void setTop(int value) { setTopValue(value); setAllValue(0); }

    /**
     * Gets bottom padding.
     */
    @Public
public int getBottom() { return getBottomValue(); }

    /**
     * Sets bottom padding.
     */
    @Public
public void setBottom(int value) { setBottomValue(value); setAllValue(0); }

    /**
     * Gets gorizontal padding.
     * Sum of padding on left and on right sides.
     */
    @Public
public int getHorizontal() { return getRight() + getLeft(); }

    /**
     * Gets vertical padding.
     * Sum of padding on top and bottom sides.
     */
    @Public
public int getVertical() { return getTop() + getBottom(); }

    /**
     * The copy comes from Object.clone, and every field is an int, so the copy shares no state
     * with the original.
     */
    @Public
    @Override
public Object deepClone() { return memberwiseClone(); }

    /**
     * The sides keep Java's default of zero.
     */
    @Public
public Padding() { setAllValue(0); }

    @Public
public Padding(int all) { setAll(all); }

    /**
     * Because each side setter zeroes all, Padding(1, 2, 3, 4) ends with all at 0 and the sides at
     * 1, 2, 3 and 4. All stays 0 even when the four values are equal.
     */
    @Public
public Padding(int left, int right, int top, int bottom)
    {
        setLeft(left);
        setRight(right);
        setTop(top);
        setBottom(bottom);
    }

    private int getAllValue() { return all; }
    private void setAllValue(int value) { all = value; }

    private int all;

    private int getLeftValue() { return left; }
    private void setLeftValue(int value) { left = value; }

    private int left;

    private int getRightValue() { return right; }
    private void setRightValue(int value) { right = value; }

    private int right;

    private int getTopValue() { return top; }
    private void setTopValue(int value) { top = value; }

    private int top;

    private int getBottomValue() { return bottom; }
    private void setBottomValue(int value) { bottom = value; }

    private int bottom;

    /**
     * True when any of the five fields is nonzero, so Padding(0) and EMPTY both report false.
     */
    public boolean isSet() {
        return (this.getAll() != 0)
                || (this.getLeft() != 0)
                || (this.getTop() != 0)
                || (this.getRight() != 0)
                || (this.getBottom() != 0);
    }

    @Public
    @Override
    public String toString() {
        // Placeholder {0} does not appear in the pattern, so all is left out and the output lists
        // left, top, right, bottom. Padding(1, 2, 3, 4) therefore prints (1,3,2,4).
        return Strings.format("({1},{2},{3},{4})",TypeConverter.boxing(this.getAll()),TypeConverter.boxing(this.getLeft()),TypeConverter.boxing(this.getTop()),TypeConverter.boxing(this.getRight()),TypeConverter.boxing(this.getBottom()));
    }

    /**
     * Turns the checked CloneNotSupportedException into an IllegalStateException, so deepClone
     * needs no throws clause.
     */
    protected Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            // Padding implements Cloneable, so this shouldn't happen.
            throw new IllegalStateException(e);
        }
    }

}
