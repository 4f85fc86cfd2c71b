/*
 * Holds the raw text of a CSS string and writes it back in single quotes after escaping it with
 * ShapeUtils.escapeString.
 */
package com.belvovio.signature.internal.fields;

final class QuotedStringValue extends CssValue
{
    private String quotedValue;
    
    QuotedStringValue(final String quotedValue) {
        super(1, quotedValue);
        this.quotedValue = quotedValue;
    }
    
    @Override
    final void appendTo(final StringBuilder sb) {
        com.belvovio.signature.internal.pdf.Adapters.appendFormat(sb, "'{0}'", new Object[] { ShapeUtils.escapeString(this.quotedValue) });
    }
    
    /**
     * Returns the raw text without quotes or escaping.
     */
    final String getValue() {
        return this.quotedValue;
    }
}
