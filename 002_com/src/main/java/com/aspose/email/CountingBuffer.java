/*
 * Exposes the inherited count field through a read-only getter.
 */
package com.aspose.email;

class CountingBuffer extends ByteSequence
{
	public final int getCount()
	{
		return this.count;
	}
}
