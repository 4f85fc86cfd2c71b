/*
 * Builds and serializes records made of a blob, a one-byte type and a data payload. read hands a
 * stream to parseRecord, which checks the stream's header. Header types 0, 1 and 2 wrap the raw
 * bytes in a text record; anything else is decoded as a raster image and re-encoded as PNG.
 * readBody and writeBody follow the same layout (blob, type byte, data), and getBodySize adds up
 * those same three parts.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.imaging.codec.ImageFormat;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.format.presentation.impl.util.ExceptionHelper;
import com.belvovio.signature.internal.core.format.presentation.impl.util.HeaderReader;

public abstract class PackedRecord extends BinaryRecordBase
{
	private byte _type;

	PackedRecord(int tag, short ver)
	{
		super(tag, (byte)0);
		getHeader().setType(tag);
		getHeader().setVersion(ver);

		// A new record keeps type 0xFF until readBody replaces it with the byte read from the
		// stream.
		setType((byte) 0xFF);
	}

	public final byte getType()
	{
		return _type;
	}

	public final void setType(byte value)
	{
		_type = value;
	}

	public static PackedRecord read(MemoryStream stream)
	{
		// Always passes action false, so an image-decoding failure is rethrown to the caller
		// instead of being absorbed.
		return parseRecord(stream, false, 1);
	}

	private static PackedRecord parseRecord(MemoryStream stream, boolean action, int ver)
	{
		PackedRecord res = null;
		boolean doBitmap = true;
		HeaderReader br = new HeaderReader(stream);
		if (br.isValid())
		{
			int headerType = br.getType();
			if (headerType == 0 ||
				headerType == 1 ||
				headerType == 2)
			{
				if (headerType == 0)
					res =  new ByteTextRecord();
				else if (headerType == 2 ||
					headerType == 1)
					res =  new ExtTextRecord();
				res.setData(stream.toArray());
				res.setBlobData(res.getData());
				// The header length is the blob size plus one, matching the single type byte that
				// getBodySize also counts; for example, a 100-byte blob gives 101.
				res.getHeader().setLength((res.getBlob().getData().length + 1));
				doBitmap = false;
			}
		}
		if (doBitmap)
		{
			// unknown header: re-encode the data as an image
			res =  new ExtTextRecord();
			try
			{
				// Rewinds so the image decoder starts at the first byte, whatever the header check
				// consumed.
				stream.setPosition(0);
				RasterBitmap rb = new RasterBitmap(stream);
				MemoryStream output = new MemoryStream();
				rb.saveTo(output, ImageFormat.png());
				output.close();
				rb.dispose();
				res.setData(output.toArray());
				res.setBlobData(res.getData());
				res.getHeader().setLength(res.getBlob().getData().length + 1);
			}
			catch (ArgumentException2 e)
			{
				if (action)
				{
					ExceptionHelper.ignoreException(e);
					switch (ver)
					{
						case 5:
							res =  new ByteTextRecord();
							break;
						case 6:
							res =  new ExtTextRecord();
							break;
						case 7:
							res =  new ClientDataRecord();
							break;
						default:
							throw new NotImplementedException();
					}
					res.setData(stream.toArray());
					res.setBlobData(res.getData());
					res.getHeader().setLength(res.getBlob().getData().length + 1);
				}
				else
					throw e;
			}
		}

		return res;
	}

	@Override
	public byte[] getBytes()
	{
		byte[] data = getData();
		// For record type 7 the data goes through BitmapConverter.wrapDibAsBmp; every other type
		// returns the stored bytes unchanged.
		return (getRecordType2() == 7)
			? BitmapConverter.wrapDibAsBmp(data)
			: data;
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		setBlob(readBlob(reader).toBlob());

		setType(reader.readByte());
		int rest = 1;
		// A set low version bit means 16 extra bytes follow the type byte. They are skipped and
		// added to rest, and the bit is cleared to match writeBody, which writes no such bytes.
		if ((getHeader().getVersion() & 1) > 0)
		{
			reader.readBytes(16);
			rest += 16;
			getHeader().setVersion((short)(getHeader().getVersion() & (~1)));
		}
		// Data length is the header length minus a fixed 16 minus rest. For example, length 200
		// with the version bit set gives 200 - 16 - 17 = 167 bytes of data.
		setData(reader.readBytes(getHeader().getLength() - 16 - rest));
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeBytes(getBlob().getData());
		writer.writeByte(getType());
		writer.writeBytes(getData());
	}

	@Override
	public int getBodySize()
	{
		// Must equal what writeBody emits: the blob bytes, one type byte, then the data.
		return getBlob().getData().length + 1 + getData().length;
	}

}
