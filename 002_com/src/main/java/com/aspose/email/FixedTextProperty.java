package com.aspose.email;

/**
 * Header field holding a fixed text value.
 *
 */
class FixedTextProperty extends HeaderField {

    private final String text;

    public FixedTextProperty(String text) {
        super(StringDecoder.decode(new byte[]{}));
        this.text = CsvUtils.unquote(text);
    }

    @Override
    protected String getValue() {
        return text;
    }

}
