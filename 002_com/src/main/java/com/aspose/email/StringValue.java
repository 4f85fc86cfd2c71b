/*
 * Holds a single String as a header field value created with HeaderField2.literalH and optional
 * content parameters; getValue and setValue read and replace that string directly.
 */
package com.aspose.email;

class StringValue extends HeaderField2
{
	public static final StringValue EMPTY_TEXT = new StringValue(StringDecoder.decode(new byte[]{}));

	private String text;

	/**
	 * Leaves text null until setValue is called.
	 */
	public StringValue()
    {
        super(HeaderField2.literalH);
    }

    public StringValue(String value)
    {
        super(HeaderField2.literalH);
        this.text = value;
    }

    public StringValue(ContentParameters parameters, String value)
    {
        super(HeaderField2.literalH, parameters);
        this.text = value;
    }
	
    @Override
    protected void setValue(String value)
    {
		text = value;
	}

	@Override
	protected String getValue()
	{
		return text;
	}
}
