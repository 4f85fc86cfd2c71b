package com.belvovio.signature.internal.font2;

/**
 * Pairs a count and an index, each with a getter and setter.
 */
interface IntAccessor {
    /**
     * Gets the count.
     */
    int getCount();
    void setCount(int value);

    /**
     * Gets the index.
     */
    int getIndex();
    void setIndex(int value);
}
