/*
 * Writes big-endian font data to a RandomAccessStream and closes that stream on dispose only when
 * it was told it owns it.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.RandomAccessStream;

import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.lowByte;
import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.toUInt16;

class FontStreamWriter implements com.belvovio.signature.internal.core.engine.shared.ms.System.Disposable
{
	private RandomAccessStream output;
	private boolean ownsStream;
	
	public FontStreamWriter(RandomAccessStream output)
	{
		// The single-argument form takes ownership, so dispose will close the stream.
		this(output, true);
	}
	
	public FontStreamWriter(RandomAccessStream output, boolean ownsStream)
	{
		this.output = output;
		this.ownsStream = ownsStream;
	}
	
	public final void seekTo(long offset)
	{
		this.output.seek(offset, 0);
	}
	
	public final void writeByte(byte value)
	{
		this.output.writeByte(value);
	}
	
	public final void writeUInt16(int value)
	{
		// High byte first, then low byte, so 0x1234 writes 0x12 then 0x34.
		this.output.writeByte((byte)(toUInt16(value, 8 ) >> 8));
		this.output.writeByte(lowByte(value, 8 ));
	}
	
	public final void writeRawByte(byte value)
	{
		this.output.writeByte(value);
	}
	
	public final void writeNumber(int length, int number)
	{
		// Writes the low length bytes of number, most significant first: length 3 with 0x010203
		// writes 01 02 03. A length of 0 writes nothing.
		for(int i = length; i-- > 0;)
		{
			this.output.writeByte((byte)(number >> 8 * i));
		}
	}
	
	public final void writeBytes(byte[] array)
	{
		this.output.write(array, 0, array.length);
	}
	
	@Override
	public final void dispose()
	{
		if(ownsStream)
			this.output.close();
	}

}
