/*
 * A header exception that also carries an integer reason fixed at construction and a BreakType
 * array set afterwards; the array stays null until setEntries is called.
 */
package com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.signature.internal.c.a.i.internal.rendering.BreakType;

public class ImageReasonException extends ImageHeaderException
{
	private int reason = 0;

	public ImageReasonException(String msg, int r)
	{
		super(msg);
		reason = r;
	}

	public int getReason()
	{
		return reason;
	}

	private BreakType[] entries;

	public BreakType[] getEntries()
	{
		return entries;
	}

	public void setEntries(BreakType[] values)
	{
		entries = values;
	}

}
