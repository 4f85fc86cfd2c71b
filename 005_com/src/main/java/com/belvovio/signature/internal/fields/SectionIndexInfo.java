package com.belvovio.signature.internal.fields;

/**
 * Section family style that stores an index.
 */
class SectionIndexInfo extends FamilyStyle {
    /**
     * Stays 0 until setIndex is called.
     */
    private int index = 0;

    /**
     * Gets the index.
     * @return the index.
     */
    final int getIndex() {
        return index;
    }

    /**
     * Sets the index.
     */
    final void setIndex(int value) {
        index = value;
    }

}
