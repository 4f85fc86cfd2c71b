package com.belvovio.signature.internal.fields;

/**
 * Field whose result is built from the main document's default locale.
 */
public class TextField extends Field2 {
    @Override
    final FieldAction findResultObject() {
        // The value is built from the main document's default locale.
        return new ValueFieldAction(this, new FormattedValue(getDocument12().getMainDocument().getDefaultLocale()));
    }

    /**
     * Returns the text for this field.
     */
    @Override
    final String getResultText() {
        // The text comes from NumberFormatter.getText() and does not depend on this field.
        return com.belvovio.signature.internal.pdf.NumberFormatter.getText();
    }

}
