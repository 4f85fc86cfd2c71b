/*
 * Holds a content type string as a header field value, with getValue and setValue reading and
 * replacing that string. The string stays null after the no-argument constructor until something
 * sets it.
 */
package com.aspose.email;

class ContentTypeValue extends HeaderField2
{
    /**
     * Shared presets built once from decoded strings. A setValue call on one changes it for every
     * user of that preset.
     */
    public static final ContentTypeValue kindA = new ContentTypeValue(
        StringDecoder.decode(new byte[]{}));
    public static final ContentTypeValue kindB = new ContentTypeValue(
        StringDecoder.decode(new byte[]{}));
    public static final ContentTypeValue kindC = new ContentTypeValue(
        StringDecoder.decode(new byte[]{}));

    private String value;

    public ContentTypeValue() {
        super(ContentType);
    }

    public ContentTypeValue(String contentType) {
        super(ContentType);
        value = contentType;
    }

    public ContentTypeValue(
        ContentParameters parameters, String contentType) {
        super(ContentType, parameters);
        value = contentType;
    }

    @Override
    protected void setValue(String value) {
        this.value = value;
    }

    @Override
    protected String getValue() {
        return value;
    }
}
