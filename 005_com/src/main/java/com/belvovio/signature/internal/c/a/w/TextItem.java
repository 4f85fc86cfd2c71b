package com.belvovio.signature.internal.c.a.w;

/**
 * Provides a wrapper for placing character tokens directly into the layout stream.
 */
final class TextItem extends LayoutItem
{
	/**
	 * Initializes a new instance of the TextItem class.
	 * @param value Text value.
	 */
	TextItem(String value)
	{
		super();
		text = value;
	}

	private String text;

	/**
	 * Creates a shallow copy of the current item.
	 */
	@Override
	final LayoutItem copy() throws Exception
	{
		TextItem item = new TextItem(getText());
		copyTo(item);
		return item;
	}

	/**
	 * Gets the intermediate value that identifies the class of the current item.
	 */
	@Override
	final int getKind()
	{
		return 9754;
	}

	/**
	 * Gets the size of the layout item, in tree path elements.
	 */
	@Override
	final int getLength()
	{
		return 1;
	}

	/**
	 * Gets the width of the layout item, if it has a significant content.
	 */
	@Override
	final int getContentWidth()
	{
		// Bidirectional formatting characters take no width.
		char ch;
		// Only the first character is checked, so text must be non-empty. A text that starts with
		// one of these marks has zero width whatever follows.
		switch (ch = text.charAt(0))
		{
			case '\u200E':
			case '\u061C':
			case '\u200F':
			case '\u202A':
			case '\u202B':
			case '\u202C':
			case '\u202D':
			case '\u202E':
				return 0;
			default:
				return getContext().getMeasurer().measure(text);
		}
	}

	/**
	 * Gets the text represented by the text item.
	 */
	@Override
	final String getText()
	{
		return text;
	}
}
