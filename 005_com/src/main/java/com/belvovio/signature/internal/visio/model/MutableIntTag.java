package com.belvovio.signature.internal.visio.model;

/**
 * Mutable version of IntTag
 */
public class MutableIntTag {
    private int value;
    private KeyLabel tag;

    /**
     * Initialises a new instance of the int tag struct.
     *
     * @param value
     *            The value.
     * @param tag
     *            The tag.
     */
    public MutableIntTag(int value, int tag) {
        // The tag number is fixed here. Only the value can change later, and changing it changes
        // the result of equals.
        this.value = value;
        this.tag = new KeyLabel(tag, "", "");
    }

    /**
     * Sets the value.
     *
     * @param value The value.
     */
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof MutableIntTag) {
            MutableIntTag that = (MutableIntTag)obj;
            // Reads the other instance's fields directly, since this class has no getters. The
            // tags are compared through KeyLabel equality.
            result = this.value == that.value && this.tag.equals(that.tag);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
