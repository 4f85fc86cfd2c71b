/*
 * Pairs an unsigned 32-bit value with a set of text run properties, read and written in that
 * order; readFrom replaces the properties with a new instance, computeSize adds 4 bytes for the
 * value, and equalsProperties compares only the properties, ignoring the value.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class FormatEntry
{
	private long value;
	private TextRunProperties properties = new TextRunProperties();

	public long getValue()
	{
		return value;
	}

	public void setValue(long value)
	{
		this.value = value;
	}

	public TextRunProperties getProperties()
	{
		return properties;
	}

	void readFrom(BinaryReader reader)
	{
		this.value = reader.readUInt32();
		this.properties = new TextRunProperties();
		this.properties.readFrom(reader);
	}

	void writeTo(BinaryWriter writer)
	{
		writer.writeUInt32(this.value);
		this.properties.writeTo(writer);
	}

	int computeSize()
	{
		return 4 + this.properties.computeSize();
	}

	boolean equalsProperties(FormatEntry e)
	{
		return this.properties.isEqualTo(e.properties);
	}
}
