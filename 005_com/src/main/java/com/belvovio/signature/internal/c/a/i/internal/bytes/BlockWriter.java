/*
 * Declares a delegate type whose implementations write an array of long blocks to a ByteStream.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.runtime.system.Delegate;
import com.belvovio.signature.internal.system.io.ByteStream;

public abstract class BlockWriter extends Delegate {
   public abstract void writeBlock(final long[] blocks, final ByteStream stream);
}
