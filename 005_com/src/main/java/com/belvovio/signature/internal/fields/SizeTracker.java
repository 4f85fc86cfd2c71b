/*
 * Reports bytes transferred beyond the starting offset to UsageStatistics, in megabytes.
 */
package com.belvovio.signature.internal.fields;

final class SizeTracker
{
	private long startOffset;
	
	SizeTracker()
	{
	}
	
	SizeTracker(final long startOffset)
	{
		this.startOffset = startOffset;
	}
	
	final void recordTransferred(final long n)
	{
		UsageStatistics.getInstance().addMegabytes((n - this.startOffset) / 1048576.0);
	}
}
