/*
 * Header field holding fixed text with its surrounding quoting removed by CsvUtils.unquote; three
 * shared instances serve as reusable constants, and getValue returns the unquoted text.
 */
package com.aspose.email;

class NamedToken extends HeaderField {
    public static final NamedToken PRIMARY = new NamedToken(TextDecoder.decode(new byte[] { }));
    public static final NamedToken SECONDARY = new NamedToken(TextDecoder.decode(new byte[] { }));
    public static final NamedToken TERTIARY = new NamedToken(TextDecoder.decode(new byte[] { }));

    public NamedToken(String value) {
        super(namedTokenType);
        text = CsvUtils.unquote(value);
    }

    private final String text;

    @Override
    protected String getValue() {
        return text;
    }
}
