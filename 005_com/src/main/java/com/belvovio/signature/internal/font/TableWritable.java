/*
 * Base for font tables that serialize themselves: subclasses implement write, and toTable runs it
 * into a new MemoryStream and returns that stream.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.common.BinaryWriter;

public abstract class TableWritable
{
	public abstract void write(BinaryWriter writer);

	public final MemoryStream toTable()
	{
		MemoryStream stream = new MemoryStream();
		write(new BinaryWriter(stream));
		return stream;
	}
}
