/*
 * Holds a start and an end page index. The constructor throws IllegalArgumentException, naming the
 * parameter, when either index is negative, and it does not compare the two indices.
 */
package com.belvovio.signature.internal.fields;

final class PageRange
{
	
	private int startPage;
	private int endPage;

	final int getStartPage()
	{
		return this.startPage;
	}

	final int getEndPage()
	{
		return this.endPage;
	}

	PageRange(int page0, int page1)
	{
		if (page0 < 0)
		{
			PageRange.throwIndexOutOfRange("page0");
		}

		if (page1 < 0)
		{
			PageRange.throwIndexOutOfRange("page1");
		}

		this.startPage = page0;
		this.endPage = page1;
	}

	private static void throwIndexOutOfRange(String paramName)
	{
		throw new IllegalArgumentException(new StringBuilder("Page index is out of range.\r\n").append("Parameter name: ").append(paramName).toString());
	}
}
