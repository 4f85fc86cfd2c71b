/*
 * Holds up to three optional PropertyKeys styles, and any of them may be null. equals compares
 * them slot by slot through Adapters, and hashCode XORs the hashes of the non-null ones.
 * copyLineStyles returns a copy that shares none of the stored style objects.
 */
package com.belvovio.signature.internal.fields;

final class LineStyleSet implements Cloneable {
    private PropertyKeys firstLineStyle;
    private PropertyKeys secondLineStyle;
    private PropertyKeys thirdLineStyle;

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!com.belvovio.signature.internal.pdf.Adapters.sameType(this, other)) {
            return false;
        } else {
            LineStyleSet otherStyle = (LineStyleSet)other;
            // The sameType check comes first, so this cast cannot fail; each slot is compared on
            // its own, so two sets with the styles in swapped slots are not equal.
            return com.belvovio.signature.internal.pdf.Adapters.equals(otherStyle.firstLineStyle, this.firstLineStyle) && com.belvovio.signature.internal.pdf.Adapters.equals(otherStyle.secondLineStyle, this.secondLineStyle) && com.belvovio.signature.internal.pdf.Adapters.equals(otherStyle.thirdLineStyle, this.thirdLineStyle);
        }
    }

    @Override
    public final int hashCode() {
        // Null slots add nothing, so a set with all three slots null hashes to 0.
        int hash = 0;
        if (this.firstLineStyle != null) {
            hash ^= this.firstLineStyle.hashCode();
        }

        if (this.secondLineStyle != null) {
            hash ^= this.secondLineStyle.hashCode();
        }

        if (this.thirdLineStyle != null) {
            hash ^= this.thirdLineStyle.hashCode();
        }

        return hash;
    }

    final LineStyleSet copyLineStyles() {
        // The clone still shares the three style objects, so each non-null one is replaced below
        // with its own copy.
        LineStyleSet copy = (LineStyleSet)this.memberwiseClone();
        if (this.firstLineStyle != null) {
            copy.firstLineStyle = this.firstLineStyle.copy();
        }

        if (this.secondLineStyle != null) {
            copy.secondLineStyle = this.secondLineStyle.copy();
        }

        if (this.thirdLineStyle != null) {
            copy.thirdLineStyle = this.thirdLineStyle.copy();
        }

        return copy;
    }

    final PropertyKeys getFirstLineStyle() {
        return this.firstLineStyle;
    }

    final void setFirstLineStyle(PropertyKeys value) {
        this.firstLineStyle = value;
    }

    final PropertyKeys getSecondLineStyle() {
        return this.secondLineStyle;
    }

    final void setSecondLineStyle(PropertyKeys value) {
        this.secondLineStyle = value;
    }

    final PropertyKeys getThirdLineStyle() {
        return this.thirdLineStyle;
    }

    final void setThirdLineStyle(PropertyKeys value) {
        this.thirdLineStyle = value;
    }

    private Object memberwiseClone() {
        // The class implements Cloneable, so Object.clone does not throw here; the catch only
        // turns the checked exception into an unchecked one.
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
