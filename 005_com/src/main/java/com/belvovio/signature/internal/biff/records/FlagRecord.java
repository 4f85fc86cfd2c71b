/*
 * Record of kind 3 whose flags int packs six booleans as single bits, from 1 for hidden up to 32
 * for highlighted.
 */
package com.belvovio.signature.internal.biff.records;

class FlagRecord extends Record {
    int flags;
    int index;
    CellRange ref;
    int level;

    @Override
    public int getType() {
        return 3;
    }

    boolean isHidden() {
        // Example: flags 5 (bits 1 and 4) reads as hidden and summary, but not locked.
        return (this.flags & 1) != 0;
    }

    boolean isLocked() {
        return (this.flags & 2) != 0;
    }

    void setLocked(boolean value) {
        if (value) {
            this.flags |= 2;
        } else {
            // -3 has every bit set except 2, so only the locked bit is cleared; the other setters
            // use -5, -9 and -17 the same way.
            this.flags &= -3;
        }

    }

    boolean isSummary() {
        return (this.flags & 4) != 0;
    }

    void setSummary(boolean value) {
        if (value) {
            this.flags |= 4;
        } else {
            this.flags &= -5;
        }

    }

    boolean isExpanded() {
        return (this.flags & 8) != 0;
    }

    void setExpanded(boolean value) {
        if (value) {
            this.flags |= 8;
        } else {
            this.flags &= -9;
        }

    }

    boolean isWrapped() {
        return (this.flags & 16) != 0;
    }

    void setWrapped(boolean value) {
        if (value) {
            this.flags |= 16;
        } else {
            this.flags &= -17;
        }

    }

    boolean isHighlighted() {
        return (this.flags & 32) != 0;
    }
}
