/*
 * Mutable holder for four integer margins with field-wise equality and hashing, a copy, and a
 * check for whether all four still hold the constructor defaults.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

class Margins implements Cloneable {
    private int bottom;
    private int left;
    private int right;
    private int top;

    Margins() {
        // Top and bottom start at 45720, left and right at 91440; isDefault tests these same
        // literals, so both places must change together.
        this.bottom = 45720;
        this.left = 91440;
        this.right = 91440;
        this.top = 45720;
    }

    final Margins copy() {
        // Every field is an int, so the shallow clone is a fully independent copy.
        return (Margins) this.memberwiseClone();
    }

    @Override
    public boolean equals(final Object obj) {
        if (Adapters.referenceEquals(null, obj)) {
            return false;
        }
        if (Adapters.referenceEquals(this, obj)) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals a Margins.
        if (obj.getClass() != Margins.class) {
            return false;
        }
        final Margins other = (Margins) obj;
        final Margins me = this;
        // The result rests on the four field comparisons; the null and identity tests repeat
        // earlier checks.
        return !Adapters.referenceEquals(null, other) && (Adapters.referenceEquals(me, other) || (other.bottom == me.bottom && other.left == me.left && other.right == me.right && other.top == me.top));
    }

    @Override
    public int hashCode() {
        // Example: bottom 1 and the rest 0 gives 397, then 157609, then 62570773; larger values
        // wrap on int overflow.
        int hash = this.bottom;
        hash = (hash * 397 ^ this.left);
        hash = (hash * 397 ^ this.right);
        return hash * 397 ^ this.top;
    }

    final int getTop() {
        return this.top;
    }

    final void setTop(final int value) {
        this.top = value;
    }

    final int getBottom() {
        return this.bottom;
    }

    final void setBottom(final int value) {
        this.bottom = value;
    }

    final int getLeft() {
        return this.left;
    }

    final void setLeft(final int value) {
        this.left = value;
    }

    final int getRight() {
        return this.right;
    }

    final void setRight(final int value) {
        this.right = value;
    }

    final boolean isDefault() {
        return this.bottom == 45720 && this.left == 91440 && this.right == 91440 && this.top == 45720;
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
