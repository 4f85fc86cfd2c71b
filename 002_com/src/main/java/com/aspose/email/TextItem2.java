/*
 * A TEXT_FIELD header field that keeps its value as a plain string and carries a separate flag,
 * which stays false until setFlagged sets it.
 */
package com.aspose.email;

class TextItem2 extends HeaderField2 implements ImapFlagHolder
{
	private String text;
	private boolean enabled;

	public TextItem2()
	{
		super(TEXT_FIELD);
	}

	public TextItem2(String text)
	{
		super(TEXT_FIELD);
		setValue(text);
	}

	public TextItem2(ContentParameters document, String text)
	{
		super(TEXT_FIELD, document);
		setValue(text);
	}

	@Override
	protected void setValue(String text)
	{
		this.text = text;
	}

	@Override
	protected String getValue()
	{
		return text;
	}

	@Override
	public boolean isFlagged()
	{
		return enabled;
	}

	@Override
	public void setFlagged(boolean value)
	{
		enabled = value;
	}
}
