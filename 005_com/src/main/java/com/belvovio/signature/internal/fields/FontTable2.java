/*
 * Stores FontEntry objects in a grid of 2 formats by 4 styles. putFont places an entry at its own
 * format and style, so an entry with a format outside 0-1 or a style outside 0-3 throws
 * ArrayIndexOutOfBoundsException.
 */
package com.belvovio.signature.internal.fields;

final class FontTable2 {
    private FontEntry[][] fontSlots;

    FontTable2() {
        this.fontSlots = new FontEntry[2][];
        for (int format = 0; format < 2; ++format) {
            this.fontSlots[format] = new FontEntry[4];
        }

    }

    /**
     * Each row array is copied, so slots in the copy can be replaced without touching this table.
     * The FontEntry objects themselves are shared.
     */
    final FontTable2 copy() {
        final FontTable2 copy = new FontTable2();
        for (int i = 0; i < this.fontSlots.length; ++i) {
            final FontEntry[] slots = this.fontSlots[i];
            final FontEntry[] newSlots = new FontEntry[slots.length];
            System.arraycopy(slots, 0, newSlots, 0, slots.length);
            copy.fontSlots[i] = newSlots;
        }
        return copy;
    }

    /**
     * Fills empty slots from other and upgrades a subset entry to a non-subset one. For example, a
     * subset entry here and a full entry in other at [1][2] leave the full one in place. A
     * non-subset entry here is never replaced.
     */
    final void mergeFrom(final FontTable2 other) {
        for (int format = 0; format < 2; ++format) {
            final FontEntry[] source = other.fontSlots[format];
            for (int style = 0; style < 4; ++style) {
                final FontEntry newEntry = source[style];
                if (newEntry != null) {
                    final FontEntry currentEntry = this.fontSlots[format][style];
                    if (currentEntry == null || (currentEntry.isSubset() && !newEntry.isSubset())) {
                        this.fontSlots[format][style] = newEntry;
                    }
                }
            }
        }
    }

    /**
     * Returns the live row array, so writes to it change this table.
     */
    final FontEntry[] getRow(final int format) {
        return this.fontSlots[format];
    }

    final FontEntry getFont(final int format, final int style) {
        return this.fontSlots[format][style];
    }

    final void putFont(final FontEntry font) {
        this.fontSlots[font.getFormat()][font.getStyle()] = font;
    }
}
