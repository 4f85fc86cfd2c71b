/*
 * Holds either a value kept by the base element, set from a ZonedDateTime or from text, or a
 * Duration2; setting one clears the other. Text that the base rejects with a FormatException is
 * parsed as a Duration2 instead. getText prefers the duration's string form.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.FormatException;

class TextValueHolder extends ReadOnlyElement {
    private Duration2 parsedValue;

    public Duration2 getParsedValue() {
        return this.parsedValue;
    }

    public void setParsedValue(Duration2 value2) {
        this.parsedValue = value2;
        // Calls the base setter rather than the override, so the duration just stored survives and
        // kindA is not added.
        super.setReadOnly((ZonedDateTime) null);
        if (getField(HeaderField.tokenU) != null) {
            getKinds().add(VCardPropertyType.kindB);
        }
    }

    public TextValueHolder() {
        super(tokenL);
    }

    public TextValueHolder(ContentParameters parameters, String text1) {
        super(tokenL, parameters);
        setText(text1);
    }

    public TextValueHolder(Duration2 value2) {
        super(tokenL);
        setParsedValue(value2);
    }

    public TextValueHolder(ZonedDateTime value) {
        super(tokenL);
        setReadOnly(value);
    }

    @Override
    protected void setText(String text1) {
        try {
            super.setText(text1);
            this.parsedValue = null;
        } catch (FormatException exception) {
            this.parsedValue = new Duration2(text1);
            // The base value is cleared through the base setter so that parsedValue stays set.
            super.setReadOnly((ZonedDateTime) null);
        }

    }

    @Override
    protected String getText() {
        return this.parsedValue != null ? this.parsedValue.toString() : super.getText();
    }

    @Override
    protected void setReadOnly(ZonedDateTime value) {
        super.setReadOnly(value);
        this.parsedValue = null;
        this.getKinds().add(VCardPropertyType.kindA);
    }
}
