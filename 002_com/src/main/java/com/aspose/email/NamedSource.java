/*
 * Source under tokenJ whose value is the given text passed through CsvUtils.unquote.
 */
package com.aspose.email;

class NamedSource extends SourceBase
{
	private final String name2;

	public NamedSource(String value)
	{
		super(tokenJ);
		this.name2 = CsvUtils.unquote(value);
	}

	@Override
	protected String getValue()
	{
		return name2;
	}
}
