/*
 * Observable holder of a number format code, which reads "General" until it is set.
 */
package com.belvovio.signature.internal.chart.layout;

class FormatCodeHolder extends ObservableBase
{
	private String formatCode = "General";

	public final String getFormatCode()
	{
		return formatCode;
	}

	public final void setFormatCode(String value)
	{
		formatCode = value;
	}
}
