/*
 * Holds three parallel tables of 256 entries, with every value starting at -1 and every flag
 * false.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

class RootTable
{
	public int[] values = new int[256];
	public boolean[] used = new boolean[256];
	public boolean[] marked = new boolean[256];

	public RootTable()
	{
		for( int i = 0; i < 256; i++ )
		{
			this.values[i] = -1;
			this.used[i] = false;
			this.marked[i] = false;
		}
	}
}
