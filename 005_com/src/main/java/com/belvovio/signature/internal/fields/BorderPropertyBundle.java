/*
 * Holds a flag and two BorderLine references set once in the constructor and read back only
 * through the getters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BorderLine;

final class BorderPropertyBundle {
    private boolean flagValue;
    private BorderLine leftValue;
    private BorderLine rightValue;

    /**
     * The BorderLine arguments are stored by reference, so the caller and this bundle share the
     * same objects.
     */
    BorderPropertyBundle(boolean flag, int kind, BorderLine leftValue, BorderLine rightValue) {
        this.flagValue = flag;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    final boolean getFlagValue() {
        return this.flagValue;
    }

    final BorderLine getLeftValue() {
        return this.leftValue;
    }

    final BorderLine getRightValue() {
        return this.rightValue;
    }
}
