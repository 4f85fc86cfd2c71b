/*
 * Holds a header field value that CsvUtils unquotes once at construction, and getValue returns it
 * unchanged.
 */
package com.aspose.email;

class EncodedTextValue extends HeaderField {
    private final String text;

    public EncodedTextValue(String value) {
        super(tokenS);
        this.text = CsvUtils.unquote(value);
    }

    @Override
    protected String getValue() {
        return this.text;
    }
}
