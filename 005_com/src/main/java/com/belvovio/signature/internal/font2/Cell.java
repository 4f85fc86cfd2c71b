/*
 * Holds an array of font entries together with a dictionary that maps names to integers.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.Dictionary2;

public class Cell
{
	public FontEntryData[] entries;
	
	public Dictionary2<String, Integer> nameIndex;
}
