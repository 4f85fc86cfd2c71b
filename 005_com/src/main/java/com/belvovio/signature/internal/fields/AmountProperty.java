/*
 * Adds one double amount to an Effect2, reports type code 6, and folds that amount into both
 * equality and hashing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.HashCodes;
import com.belvovio.signature.internal.pdf.MathHelper;

final class AmountProperty extends Effect2 {
    private double amount;

    @Override
    final int getType() {
        return 6;
    }

    @Override
    public final boolean equals(Object obj) {
        // The amounts are compared only after the base comparison succeeds, and through
        // MathHelper.equals rather than plain ==.
        if (!super.equals(obj)) {
            return false;
        } else {
            AmountProperty other = (AmountProperty) obj;
            return MathHelper.equals(other.amount, this.amount);
        }
    }

    @Override
    public final int hashCode() {
        int hash = super.hashCode();
        // The amount's hash is XORed into the base hash, so objects equal in both parts hash
        // alike.
        hash ^= HashCodes.ofDouble(this.amount);
        return hash;
    }

    final double getAmount() {
        return this.amount;
    }

    final void setAmount(double amount) {
        this.amount = amount;
    }
}
