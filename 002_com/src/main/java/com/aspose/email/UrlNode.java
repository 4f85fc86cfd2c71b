/*
 * Header field of type tokenE whose value is the text of a CommaSeparatedList2 built from the URL
 * string, with quoting turned off.
 */
package com.aspose.email;

class UrlNode extends HeaderField
{
	private final CommaSeparatedList2 url;

	public CommaSeparatedList2 getUrl()
	{
		return url;
	}

	public UrlNode(String url)
	{
		this(new CommaSeparatedList2(url));
	}

	public UrlNode(CommaSeparatedList2 url)
	{
		super(HeaderField.tokenE);
		this.url = url;
	}

	@Override
	protected boolean needsQuoting()
	{
		return false;
	}

	@Override
	protected String getValue()
	{
		return getUrl().toString();
	}
}
