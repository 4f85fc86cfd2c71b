package com.belvovio.signature.internal.visio.model;

import com.belvovio.signature.internal.visio.model.shared.system.StringExtensions;

/**
 * Label pair simple class 
 * 
 */
public class LabelPair implements Cloneable {
    private String label;
    private KeyLabel tag;

    /**
     * Initialises a new instance of the value label pair struct.
     * @param label The value to display that corresponds to the tag.
     * @param tag The tag associated with the value.
     */
    public LabelPair(String label, int tag) {
        this.label = label;

        // The tag int is fixed here. Only the label can change later, through setValue.
        this.tag = new KeyLabel(tag, "", "");
    }

    /**
     * Sets the value of the label pair
     * @param value The value.
     */
    public void setValue(String value) {
        this.label = value;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof LabelPair) {
            LabelPair that = (LabelPair)obj;
            // Labels are compared through StringExtensions.areEqual and tags through KeyLabel
            // equality, so calling setValue changes the result.
            result = StringExtensions.areEqual(this.label, that.label) && this.tag.equals(that.tag);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode();
    }
}
