/*
 * A header field whose text comes from a ContentDisposition. The string constructor unquotes its
 * input first, and getValue renders the disposition with toString on each call.
 */
package com.aspose.email;

import com.aspose.email.internal.b.ContentDisposition;

class TextValueProperty extends HeaderField {
    private final ContentDisposition content;

    public TextValueProperty(String value) {
        this(new ContentDisposition(CsvUtils.unquote(value), 0));
    }

    public TextValueProperty(ContentDisposition value) {
        super(textValueType);

        this.content = value;
    }

    @Override
    protected String getValue() {
        return content.toString();
    }
}
