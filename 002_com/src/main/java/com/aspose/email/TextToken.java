/*
 * Header field holding text unquoted by CsvUtils.unquote on construction; two shared instances act
 * as constants, and getValue returns the unquoted text.
 */
package com.aspose.email;

class TextToken extends HeaderField {
    public static final TextToken PRIMARY = new TextToken(TextDecoder.decode(new byte[] { }));
    public static final TextToken SECONDARY = new TextToken(TextDecoder.decode(new byte[] { }));

    public TextToken(String value) {
        super(textTokenType);
        text = CsvUtils.unquote(value);
    }

    private final String text;

    @Override
    protected String getValue() {
        return text;
    }
}
