/*
 * Builds a hash lazily from an object's fields. A subclass feeds each field through the addHash
 * methods inside addHashFields, mixHash folds them into one int, and hashCode does this once and
 * then keeps the result. Setters are expected to call checkNotCached first, so once the hash
 * exists the fields cannot drift from it. isEquivalent gives subclasses a cheap first filter for
 * equals.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BooleanHelper;
import com.belvovio.signature.internal.pdf.Brush2;

abstract class CachedHashObject {
    /**
     * Owning tables. LineFormat interns through their tenthMap, and a null value means no
     * interning.
     */
    ShapeLookupTables document;
    private int hash;
    private boolean cached;

    protected abstract void addHashFields();

    protected final boolean isEquivalent(Object obj) {
        if (obj == null) {
            return false;
        }
        return this.getClass() == obj.getClass() && this.hashCode() == obj.hashCode();
    }

    protected final void addHashInt(int value) {
        this.mixHash(value);
    }

    protected final void addHashFloat(float value) {
        this.mixHash(Float.floatToIntBits(value));
    }

    protected final void addHashBoolean(boolean value) {
        this.mixHash(BooleanHelper.toInt(value));
    }

    /**
     * value must not be null, since its hashCode is called directly.
     */
    protected final void addHashEnum(Brush2 value) {
        this.mixHash(value.hashCode());
    }

    protected final void addHashObject(Object value) {
        // A null element adds nothing, so it hashes the same as an absent one.
        if (value == null) {
            return;
        }
        this.mixHash(value.hashCode());
    }

    protected final void addHashObjects(Object[] values) {
        for (Object value : values) {
            this.addHashObject(value);
        }
    }

    protected final void addHashIntArray(int[] values) {
        for (int value : values) {
            this.mixHash(value);
        }
    }

    protected final void addHashIntArrayCopy(int[] values) {
        for (int value : values) {
            this.mixHash(value);
        }
    }

    protected final void addHashIntArrayAlt(int[] values) {
        for (int value : values) {
            this.mixHash(value);
        }
    }

    /**
     * Adds the value and then spreads it with a shift and an xor, so the order of fields matters.
     * Starting from 0, mixHash(1) gives 1, then 1025, then 1025 ^ 16 = 1041.
     */
    private void mixHash(int value) {
        this.hash += value;
        this.hash += this.hash << 10;
        this.hash ^= this.hash >> 6;
    }

    // Computed once; after that the instance counts as cached and may no longer change.
    @Override
    public int hashCode() {
        if (!this.cached) {
            this.cached = true;
            // Resets to a fixed start so the result depends only on the fields fed in by
            // addHashFields.
            this.hash = 0;
            this.addHashFields();
            // A final shift-and-xor pass spreads the bits of the last fields over the whole int.
            this.hash += this.hash << 3;
            this.hash ^= this.hash >> 11;
            this.hash += this.hash << 15;
        }
        return this.hash;
    }

    boolean isCached() {
        return this.cached;
    }

    protected final void checkNotCached() {
        if (this.cached) {
            throw new IllegalStateException("This instance is cached and cannot be modified.");
        }
    }

    CachedHashObject(ShapeLookupTables document) {
        this.document = document;
    }
}
