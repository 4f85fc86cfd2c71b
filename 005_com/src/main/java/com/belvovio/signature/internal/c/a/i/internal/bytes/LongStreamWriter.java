/*
 * Abstract delegate that writes an array of long values to a ByteStream.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public abstract class LongStreamWriter extends com.belvovio.signature.internal.runtime.system.Delegate {
	public abstract void writeLongs(long[] value, com.belvovio.signature.internal.system.io.ByteStream stream);
}
