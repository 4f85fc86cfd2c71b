/*
 * Divides a value by the divisor of its kind code: 2 for kinds 3 and 5, 4 for kinds 4 and 6, 8 for
 * kind 7, and 0 for any other kind.
 */
package com.belvovio.signature.internal.fields;

final class BlockAligner
{
	private int kind;
	private int size;

	BlockAligner(int kind, int size)
	{
		this.kind = kind;
		this.size = size;
	}

	final int getSize()
	{
		return this.size;
	}

	final int alignedLength(int value)
	{
		int length = 0;
		switch (this.kind)
		{
			case 3:
			case 5:
				length = value / 2;
				break;
			case 4:
			case 6:
				length = value / 4;
				break;
			case 7:
				length = value / 8;
				break;
		}
		return length;
	}
}
