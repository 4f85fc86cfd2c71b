/*
 * Holds a private counter that starts at 1 and exposes it read-only.
 */
package com.belvovio.signature.internal.barcode2;


class Counter
{
	public int getCurrent()
	{
		return current;
	}

	private int current = 1;
}
