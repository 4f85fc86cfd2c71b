/*
 * Declares a colour table that reports its size and readiness, exposes its int entries, and looks
 * up an index from a colour and a colour from an index.
 */
package com.aspose.tasks.private_.codec;

public interface ColorTable
{
	int size();
	
	int[] table();
	
	boolean isReady();
	
	int lookup(int index);
	
	int lookupIndex(int color);
}
