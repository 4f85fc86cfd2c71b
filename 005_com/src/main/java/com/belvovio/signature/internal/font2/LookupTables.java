/*
 * Holds a pair of 256-entry int tables, one for encoding and one for decoding, which start
 * zero-filled.
 */
package com.belvovio.signature.internal.font2;

class LookupTables
{
	int[] encodeTable;
	int[] decodeTable;
	
	public LookupTables()
	{
		encodeTable = new int[256];
		decodeTable = new int[256];
	}
}
