package com.belvovio.signature.internal.visio.model;

/**
 * Holds an int value with a fixed tag. The tag is always built from Integer.MIN_VALUE and two
 * empty strings, and nothing here reassigns it.
 */
public class IntTagAlt {
    private int value;
    private KeyLabel tag;

    /**
     * Initialises a new instance of the int tag struct.
     *
     * @param value
     *            The value.
     */
    public IntTagAlt(int value) {
        this.value = value;

        this.tag = new KeyLabel(Integer.MIN_VALUE, "", "");
    }

    /**
     * Gets the value.
     *
     * @return The value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Gets the tag.
     *
     * @return The tag.
     */
    public KeyLabel getTag() {
        return tag;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof IntTagAlt) {
            IntTagAlt that = (IntTagAlt)obj;
            // Both value and tag must match. Any subclass instance also passes the instanceof
            // test.
            result = this.value == that.getValue() && this.tag.equals(that.getTag());
        }
        return result;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
