/*
 * Holds one attribute whose text is kept after passing through CsvUtils.unquote. The constructor
 * passes the inherited tokenC to the HeaderField constructor, and getValue returns the stored
 * text. Five shared instances are built from decoded strings when the class loads.
 */
package com.aspose.email;

class AttributeName extends HeaderField
{
    public static final AttributeName typeW =
            new AttributeName(StringDecoder.decode(new byte[]{}));

    public static final AttributeName typeX =
            new AttributeName(StringDecoder.decode(new byte[]{}));

    public static final AttributeName typeY =
            new AttributeName(StringDecoder.decode(new byte[]{}));

    public static final AttributeName typeZ = new AttributeName(
            StringDecoder.decode(new byte[]{}));
    public static final AttributeName typeA = new AttributeName(
            StringDecoder.decode(new byte[]{}));

    private final String value;

    public AttributeName(String value)
    {
        super(tokenC);
        this.value = CsvUtils.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return value;
    }
}
