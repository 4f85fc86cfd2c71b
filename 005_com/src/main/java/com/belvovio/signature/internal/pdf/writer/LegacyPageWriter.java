/*
 * A stream object that always reports a fixed resource count of four.
 */
package com.belvovio.signature.internal.pdf.writer;

public class LegacyPageWriter extends PdfStreamObject
{
	public LegacyPageWriter(PdfContext context)
	{
		super(context);
	}

	@Override
	public int getResourceCount()
	{
		return 4;
	}
}
