/*
 * Two public flags for summary column and row placement, both true when created.
 */
package com.belvovio.signature.internal.biff.records;

public class OutlineSettings2
{
	public boolean SummaryColumnRight;
	public boolean SummaryRowBelow;

	OutlineSettings2()
	{
		SummaryColumnRight = true;
		SummaryRowBelow = true;
	}
}
