/*
 * Inflates one chunk of input from a context provider into a caller-supplied byte array, as either
 * raw deflate data or a zlib stream with header and Adler-32 trailer. Each decode call pulls a
 * chunk, wraps its bytes in a fresh stream and Inflater, and then routes to readZlibHeader or
 * decodeRaw according to the constructor flag. The Settings result carries the byte count produced
 * in count and completion in flag. A chunk with nonzero length is not inflated; its name is
 * returned as the label instead.
 */
package com.aspose.tasks.private_.compression;

public class DeflateDecoder
{
	/**
	 * Indexed by the CINFO nibble of the zlib header, each entry is 2^(CINFO+8); index 7 gives
	 * 32768.
	 */
	private static final int[] windowSizes = new int[]{256, 512, 1024, 2048, 4096, 8192, 16384, 32768};

	private final com.aspose.tasks.private_.codec.ContextProvider source;
	private final boolean zlibWrapped;
	private com.aspose.tasks.private_.imaging2.SubStream inputStream;
	private long adler;
	private byte[] headerBuf;
	private Inflater inflater;
	private boolean hasDictionary;
	private boolean allowDictionary;

	public DeflateDecoder(com.aspose.tasks.private_.codec.ContextProvider idx, boolean b)
	{
		// Four bytes hold both the two-byte CMF/FLG header and the four-byte Adler-32 trailer,
		// which reuse this buffer.
		this.headerBuf = new byte[4];
		this.allowDictionary = true;
		this.source = idx;
		this.zlibWrapped = b;
	}

	public void reset()
	{
	}

	public com.aspose.tasks.private_.imaging2.Settings decode(byte[] outputBuffer, int outputPos, int outputLength)
	{
		com.aspose.tasks.private_.imaging2.ImageData2 chunk = this.source.getContext().copy();
		// A chunk with nonzero length carries nothing to inflate here, so flag false plus the
		// chunk name tell the caller to deal with it.
		if (chunk.length != 0)
		{
			com.aspose.tasks.private_.imaging2.Settings value = new com.aspose.tasks.private_.imaging2.Settings();
			value.flag = false;
			value.label = chunk.name;
			return value;
		}
		// Only the first chunk.offset bytes of chunk.data are exposed, so offset acts as the valid
		// data length.
		this.inputStream = new com.aspose.tasks.private_.imaging2.SubStream(new com.aspose
				.tasks.private_.io.MemoryStream(chunk.data, 0, chunk.offset));
		this.inflater = new Inflater(this.inputStream);
		this.inflater.init();
		if (this.zlibWrapped)
		{
			return readZlibHeader(outputBuffer, outputPos, outputLength);
		}
		return decodeRaw(outputBuffer, outputPos, outputLength);
	}

	private com.aspose.tasks.private_.imaging2.Settings readZlibHeader(
			byte[] outputBuffer,
			int startPos,
			int length)
	{
		// Adler-32 starts at 1 as the zlib format requires, before any output byte is summed.
		this.adler = 1L;

		if (inputStream.read(this.headerBuf, 0, 2) != 2)
		{
			throw new com.aspose.tasks.private_.streams.EndOfStreamException("Can't read the header bytes.");
		}

		int cmf = this.headerBuf[0] & 0xff;
		byte cm = (byte) (cmf & 0xf);
		byte cinfo = (byte) ((cmf & 0xf0) >> 4);
		int flg = this.headerBuf[1] & 0xff;
		byte fdict = (byte) ((flg & 0x10) >> 4);
		// zlib requires CMF*256+FLG to be a multiple of 31; e.g. the header bytes 0x78 0x9C give
		// 30876, which is 31*996.
		int mod = ((cmf << 8) | flg) % 31;
		if (mod != 0)
		{
			throw new com.aspose.tasks.private_.errors2.InvalidOperationException2("DeflateCompressorException: Check bits for CMF and FLG error");
		}
		// FDICT is the 0x10 bit of FLG. A set bit is refused only when allowDictionary is false,
		// and the constructor sets that field to true.
		this.hasDictionary = (fdict & 0xff) > 0;
		if (this.hasDictionary && !this.allowDictionary)
		{
			throw new com.aspose.tasks.private_.errors2.NotSupportedException("Preset dictionary not supported.");
		}
		int windowSize;
		int done;
		com.aspose.tasks.private_.imaging2.Settings value = new com.aspose.tasks.private_.imaging2.Settings();
		switch (cm & 0xFF)
		{
			case 8:
				// A CINFO above 7 would mean a window larger than 32 KB and would also index past
				// the end of windowSizes.
				if ((cinfo & 0xFF) > 7)
				{
					throw new com.aspose.tasks.private_.errors2.InvalidOperationException2("DeflateCompressorException: Window size value must be less than or equal to 7.");
				}
				windowSize = this.windowSizes[(cinfo & 0xFF)];
				done = this.inflater.inflate(outputBuffer, startPos, length - startPos);
				// The trailer is read and checked only after the inflater reports end of stream;
				// otherwise flag false signals that the output is incomplete.
				if (this.inflater.isFinished())
				{
					this.adler = Adler32.update(this.adler, outputBuffer, startPos, done);
					value.count = done;

					//validating the checksum
					if (this.inputStream.read(this.headerBuf, 0, 4) != 4)
					{
						throw new com.aspose.tasks.private_.streams.EndOfStreamException("Can't read the Adler-32 checksum bytes.");
					}
					// The trailer stores Adler-32 big-endian, so headerBuf[0] is compared with the
					// top byte and headerBuf[3] with the lowest.
					boolean adlerValidated = ((this.adler & 0xFF) == (this.headerBuf[3] & 0xFF))
							&& (((this.adler >> 8) & 0xFF) == (this.headerBuf[2] & 0xFF))
							&& (((this.adler >> 16) & 0xFF) == (this.headerBuf[1] & 0xFF))
							&& (((this.adler >> 24) & 0xFF) == (this.headerBuf[0] & 0xFF));
					if (!adlerValidated)
					{
						throw new com.aspose.tasks.private_.errors2.InvalidOperationException2("DeflateCompressorException: Incorrect checksum.");
					}
					value.flag = true;
				}
				else
				{
					value.flag = false;
				}
				break;
			case 0X0f:
				throw new com.aspose.tasks.private_.errors2.NotSupportedException("CM (Compression method) = 15 is reserved.");
			default:
				throw new com.aspose.tasks.private_.errors2.InvalidOperationException2("DeflateCompressorException: Unknown compression method.");
		}
		return value;
	}

	private com.aspose.tasks.private_.imaging2.Settings decodeRaw(
			byte[] outputBuffer,
			int startPos,
			int length)
	{
		com.aspose.tasks.private_.imaging2.Settings value = new com.aspose.tasks.private_.imaging2.Settings();
		// Raw mode has no header or checksum and reports flag true whether or not the inflater has
		// finished.
		value.count = this.inflater.inflate(outputBuffer, startPos, length - startPos);
		value.flag = true;
		return value;
	}
}
