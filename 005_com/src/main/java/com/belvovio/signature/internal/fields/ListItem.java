package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/**
 * Represents an item in a list.
 */
public class ListItem implements Cloneable {
    /**
     * Creates a new ListItem with the specified display text and value properties.
     *
     * @param displayText The text to display.
     * @param value The item value; must not be null.
     */
    public ListItem(String displayText, String value) {
        // Only the value is null-checked; the display text may be null.
        mDisplayText = displayText;
        Adapters.checkNotNull(value, "value");
        mValue = value;
    }

    /**
     * Creates a new ListItem with the specified string as the display text and as the value.
     *
     * @param text The display string and the value for the list item.
     */
    public ListItem(String text) {
        // The same string serves as display text and value, so null fails the value check.
        this(text, text);
    }


    final ListItem copy() {
        // The shallow copy shares the two strings. Neither field has a setter, so the copies
        // cannot diverge.
        return (ListItem) memberwiseClone();
    }

    /**
     * The item text to display.
     */
    private String mDisplayText;

    /**
     * The item value.
     */
    private String mValue;

    public String getDisplayText() {
        return mDisplayText;
    }

    public String getValue() {
        return mValue;
    }

    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; it is wrapped unchecked so callers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }


}
