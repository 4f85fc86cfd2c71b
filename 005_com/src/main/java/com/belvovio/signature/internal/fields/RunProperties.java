/*
 * Holds the attributes of one font-like run entry and compares them by value. The constructor
 * reduces the sprm to a single Word 6.0 flag, and equals and hashCode cover every field, including
 * the isMatched mark that can change after construction.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.BooleanHelper;
import com.belvovio.signature.internal.pdf.StringHelper;

final class RunProperties {
    boolean isWord60;
    int sprmIndex;
    boolean isAuto;
    String fontName;
    String altFontName;
    boolean isLocked;
    boolean isSymbol;
    boolean isVisible;
    private boolean isMatched;

    RunProperties(int sprm, int index, String name, String altName, boolean isAuto, boolean isLocked, boolean isSymbol, boolean isVisible) {
        // Only whether sprm equals 12803 is kept; the code itself is not stored.
        this.isWord60 = sprm == 12803;
        this.sprmIndex = index;
        this.fontName = name;
        this.altFontName = altName;
        this.isAuto = isAuto;
        this.isLocked = isLocked;
        this.isSymbol = isSymbol;
        this.isVisible = isVisible;
    }

    final boolean isMatched() {
        return this.isMatched;
    }

    /**
     * Because isMatched takes part in equals and hashCode, changing it on an instance already used
     * as a hash key leaves that key filed under its old hash.
     */
    final void setMatched(boolean matched) {
        this.isMatched = matched;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof RunProperties) {
            if (this == obj) {
                return true;
            } else {
                RunProperties other = (RunProperties)obj;
                return this.isWord60 == other.isWord60 && this.sprmIndex == other.sprmIndex && this.isAuto == other.isAuto && StringHelper.equals(other.fontName, this.fontName) && StringHelper.equals(other.altFontName, this.altFontName) && this.isLocked == other.isLocked && this.isSymbol == other.isSymbol && this.isVisible == other.isVisible && this.isMatched == other.isMatched;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = BooleanHelper.getHashCode(this.isWord60);
        // Each field is folded in by multiplying the running value by 397 and XORing; null names
        // contribute 0.
        result = result * 397 ^ this.sprmIndex;
        result = result * 397 ^ BooleanHelper.getHashCode(this.isAuto);
        result = result * 397 ^ (this.fontName != null ? this.fontName.hashCode() : 0);
        result = result * 397 ^ (this.altFontName != null ? this.altFontName.hashCode() : 0);
        result = result * 397 ^ BooleanHelper.getHashCode(this.isLocked);
        result = result * 397 ^ BooleanHelper.getHashCode(this.isSymbol);
        result = result * 397 ^ BooleanHelper.getHashCode(this.isVisible);
        result = result * 397 ^ BooleanHelper.getHashCode(this.isMatched);
        return result;
    }
}
