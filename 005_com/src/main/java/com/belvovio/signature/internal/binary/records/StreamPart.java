/*
 * Holds an embedded picture record: an inherited blob, the picture's original byte size, crop
 * bounds, extent, an encoding byte, a mode byte and the picture bytes. load builds one from a
 * whole stream. It picks EmfStreamPart or FontRecord by header, compresses the bytes and copies
 * the crop bounds from the image frame. readBody and writeBody move the blob, a fixed 32-byte
 * block and two single bytes ahead of the data. getBytes decompresses the data when encoding is 0.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.fontrender.CompressedStreams;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.LittleEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper;
import com.belvovio.signature.internal.imaging.codec.StreamImage;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public abstract class StreamPart extends BinaryRecordBase
{
	protected long size;
	int cropLeft;
	int cropTop;
	int cropRight;
	int cropBottom;
	int width;
	int height;
	int encoding;
	protected byte mode;

	StreamPart(int recordType, short recordInstance)
	{
		super(recordType, (byte) 0);
		getHeader().setRecordType(recordType);
		getHeader().setRecordInstance(recordInstance);
	}

	public static StreamPart load(StreamImage streamImage, RandomAccessStream stream)
	{
		IntRectangle rect = streamImage.getFrameInfo().getBounds().copy();
		int emuPerPoint = 12700;
		// Scales the frame bounds by 12700, so a frame 100 wide is stored with width 1,270,000.
		return load(streamImage, rect.getWidth() * 12700, rect.getHeight() * 12700, stream);
	}

	public static StreamPart load(StreamImage streamImage, int width, int height, RandomAccessStream stream)
	{
		int dataLength = (int) stream.getLength();
		byte[] data = new byte[dataLength];
		stream.read(data, 0, data.length);
		StreamPart streamPart;
		int offset = 0;
		if (ThumbnailHelper.isEmfHeader(data))
		{
			streamPart = new EmfStreamPart();
		}
		else
		{
			streamPart = new FontRecord();
			int magic = LittleEndianConverter.readUnsignedShort(data, 0);
			int version = LittleEndianConverter.readUnsignedShort(data, 2);
			// skip the 22-byte placeable metafile header
			if ((magic == 52695) && (version == 39622))
			{
				offset = 22;
			}

		}

		MemoryStream memory = new MemoryStream(data, offset, data.length - offset, false);

		try
		{
			// The stored data is the compressed form, and getBytes decompresses it because
			// encoding is set to 0 below.
			streamPart.setData(CompressedStreams.compressStream(memory, 1));
		}
		finally
		{
			if (memory != null)
			{
				memory.dispose();
			}

		}

		// The size counts every byte read, including any 22 header bytes left out of the
		// compressed data.
		streamPart.size = (long) data.length & 4294967295L;
		IntRectangle rect = streamImage.getFrameInfo().getBounds().copy();
		streamPart.cropLeft = rect.getLeft();
		streamPart.cropTop = rect.getTop();
		streamPart.cropRight = rect.getRight();
		streamPart.cropBottom = rect.getBottom();
		streamPart.width = width;
		streamPart.height = height;
		streamPart.encoding = 0;
		streamPart.mode = -2;
		streamPart.setBlobData(data);
		return streamPart;
	}

	@Override
	public byte[] getBytes()
	{
		byte[] result = null;
		// Any encoding other than 0 or 254 leaves the result null.
		switch (encoding)
		{
			case 0:
				result = CompressedStreams.decompressBytes(getData(), 0, 1);
				break;
			case 254:
				result = getData();
				break;
		}

		return result;
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		int startPosition = (int) reader.getStream().getPosition();
		// When the low instance bit is set, 16 extra bytes are skipped and the bit is cleared. The
		// header then matches the body that writeBody produces, which has no such bytes.
		if ((getHeader().getRecordInstance() & 1) > 0)
		{
			reader.readBytes(16);
			getHeader().setRecordInstance((short) (getHeader().getRecordInstance() & ~1));
		}

		setBlob(readBlob(reader).toBlob());
		size = reader.readUInt32();
		cropLeft = reader.readInt32();
		cropTop = reader.readInt32();
		cropRight = reader.readInt32();
		cropBottom = reader.readInt32();
		width = reader.readInt32();
		height = reader.readInt32();
		int length = reader.readInt32();
		encoding = reader.readByte() & 255;
		mode = reader.readByte();
		// The data length comes from the body itself, and the final seek then jumps to the end
		// given by the header, however much was consumed.
		setData(reader.readBytes(length));
		reader.getStream().setPosition(startPosition + getHeader().getRecordLength());
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		writer.writeBytes(getBlob().getBytes());
		writer.writeUInt32(size & 4294967295L);
		writer.writeInt32(cropLeft);
		writer.writeInt32(cropTop);
		writer.writeInt32(cropRight);
		writer.writeInt32(cropBottom);
		writer.writeInt32(width);
		writer.writeInt32(height);
		writer.writeInt32(getData().length);
		writer.writeByte((byte) encoding);
		writer.writeByte(mode);
		writer.writeBytes(getData());
	}

	@Override
	public int getBodySize()
	{
		// The fixed part is size 4, four crop ints 16, width and height 8 and data length 4, which
		// makes 32; encoding and mode add 2.
		return getBlob().getBytes().length + 32 + 2 + getData().length;
	}

	public final int getWidth()
	{
		return width;
	}

	public final int getHeight()
	{
		return height;
	}
}
