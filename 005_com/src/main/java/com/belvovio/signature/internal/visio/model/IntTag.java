package com.belvovio.signature.internal.visio.model;

/**
 * Holds an int value paired with a tag. The tag is always built from Integer.MIN_VALUE and two
 * empty strings, and no method replaces it.
 */
public class IntTag {
    private int value;
    private KeyLabel tag;

    /**
     * Initialises a new instance of the int tag struct.
     * 
     * @param value
     *            The value.
     */
    public IntTag(int value) {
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
        if (obj instanceof IntTag) {
            IntTag that = (IntTag)obj;
            // Subclass instances pass the instanceof check, so they can compare equal to an
            // instance of this class.
            result = this.value == that.getValue() && this.tag.equals(that.getTag());
        }
        return result;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
