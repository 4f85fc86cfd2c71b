package com.belvovio.signature.internal.visio.model;

/**
 * Holds an int value with a tag that is always built from Integer.MIN_VALUE and two empty strings.
 * Both fields are set only here.
 */
public class IntTagCopy {
    private int value;
    private KeyLabel tag;

    /**
     * Initialises a new instance of the int tag struct.
     *
     * @param value
     *            The value.
     */
    public IntTagCopy(int value) {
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
        if (obj instanceof IntTagCopy) {
            IntTagCopy that = (IntTagCopy)obj;
            // Equality needs the same value and an equal tag. Instances of subclasses also pass
            // the instanceof check.
            result = this.value == that.getValue() && this.tag.equals(that.getTag());
        }
        return result;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
