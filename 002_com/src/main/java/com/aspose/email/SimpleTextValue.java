/*
 * Header value whose text is held as a MediaTypeList: setValue replaces the list by parsing the
 * text, and getValue returns the list's toString.
 */
package com.aspose.email;

class SimpleTextValue extends HeaderField2
{
	private MediaTypeList list;

	public MediaTypeList getMediaTypes()
	{
		return list;
	}

	public SimpleTextValue()
	{
		super(simpleTextLabel);
		(this.list) = new MediaTypeList();
	}

	public SimpleTextValue(ContentParameters ct, String label)
	{
		super(simpleTextLabel, ct);
		setValue(label);
	}

	@Override
	protected void setValue(String value)
	{
		(this.list) = new MediaTypeList(value);
	}

	@Override
	protected String getValue()
	{
		return getMediaTypes().toString();
	}
}
