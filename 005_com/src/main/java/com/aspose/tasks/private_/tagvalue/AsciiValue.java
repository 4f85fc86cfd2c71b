/*
 * Holds a type 2 entry as a string and moves it to and from a DataStream as Latin1 bytes plus a
 * terminating zero. When that byte count is at most 4, the bytes sit inline in the value field.
 * Otherwise the field holds an offset, readValue writes the bytes out of line, and writeData reads
 * them back from that offset.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.ops.Operators;

public final class AsciiValue extends com.aspose.tasks.private_.tiff.IfdEntry
{
	public AsciiValue(int tag)
	{
		super(tag);
	}

	private String text;

	public String getText()
	{
		return text;
	}

	@Override
	public long getCount()
	{
		long n = 1;

		if (text != null)
		{
			// Encoded length plus the terminating zero.
			n = Operators.castLong(Operators.castLong(n, 10) + Operators.castLong(Operators.castLong(EncodingProvider.getEncoding("Latin1").getByteCount(this.text), 9), 10), 10);
		}

		return n;
	}

	@Override
	public int getType()
	{
		return 2;
	}

	@Override
	public long getRawValue()
	{
		long count = getCount();
		// A result of 0 means the bytes fit in the value field; for example, "ABC" has count 4 and
		// gives 0, while "ABCDE" has count 6 and gives 6.
		return Operators.castLong(count, 10) <= 4 ? 0 : count;
	}

	@Override
	public Object getValue()
	{
		return text;
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !Operators.isInstance(value, String.class))
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentException2("Only string is supported.");
		}

		this.text = Operators.cast(value, String.class);
	}

	@Override
	protected void writeData(com.aspose.tasks.private_.stream.DataStream stream, long length)
	{
		byte[] buff;

		// Strings longer than 4 bytes are stored at an offset, shorter ones inline.
		if (Operators.castLong(length, 10) > 4)
		{
			// The value field holds a 4-byte offset, so jump there before reading the bytes.
			stream.seek(Operators.boxedToLong(Long.valueOf(stream.readUInt32()), 10), 0);
			buff = stream.readBytes(length);
		}
		else
		{
			buff = new byte[4];
			stream.read(buff);
		}

		if (buff != null)
		{
			// The last byte is the terminating zero and is dropped; a length of 0 makes newLen -1,
			// and the text is then left unchanged.
			int newLen = Operators.boxedToInt(Long.valueOf(length), 10) - 1;

			if (newLen >= 0)
			{
				this.text = EncodingProvider.getEncoding("Latin1").getString(buff, 0, newLen);
			}
		}
	}

	@Override
	public long readValue(com.aspose.tasks.private_.stream.DataStream stream)
	{
		if (stream == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("dataStream");
		}

		long residue = 0;

		// Short strings were already written inline by writeValue, so nothing goes out of line and
		// 0 is reported.
		if (Operators.castLong(getCount(), 10) > 4)
		{
			residue = writeString(stream);
		}

		return residue;
	}

	@Override
	protected void writeValue(com.aspose.tasks.private_.stream.DataStream stream, long offset)
	{
		if (Operators.castLong(getCount(), 10) > 4)
		{
			stream.writeUInt32(offset);
		}
		else
		{
			writeString(stream);
		}
	}

	@Override
	protected com.aspose.tasks.private_.tiff.IfdEntry createEmpty()
	{
		return new AsciiValue(this.getTag());
	}

	@Override
	protected void copyTo(com.aspose.tasks.private_.tiff.IfdEntry destDirEntry)
	{
		((AsciiValue) destDirEntry).text = this.text;
		super.copyTo(destDirEntry);
	}

	private long writeString(com.aspose.tasks.private_.stream.DataStream stream)
	{
		long residue = 0;

		if (this.text != null)
		{
			byte[] array = EncodingProvider.getEncoding("Latin1").getBytes(this.text);
			stream.writeBytes(array);
			// Pad to 4 bytes, or write at least the terminating zero.
			int n = com.aspose.tasks.private_.decimal.MathHelper.maxInt(1, 4 - array.length);
			stream.writeBytes(new byte[n]);
			// For example, "AB" writes 2 bytes plus 2 zeros for a residue of 4, and "ABCDE" writes
			// 5 bytes plus one zero for 6, which matches getCount.
			residue = Operators.castLong(Operators.castLong(Operators.castLong(array.length, 9), 10) + Operators.castLong(Operators.castLong(n, 9), 10), 10);
		}
		else
		{
			stream.writeBytes(new byte[4]);
			residue = 4;
		}

		return residue;
	}
}
