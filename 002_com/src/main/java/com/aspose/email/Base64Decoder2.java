/*
 * Decodes a line-based text encoding, which packs 6 bits per character and run-length compresses
 * the result, into bytes, one chunk per call. decodeLine collects each input line into lineBuffer.
 * decode turns each character into bits through decodeTable and expands runs marked by byte 144.
 * writeDecoded then sends each run either to blockBuffer (length byte, header fields, checksums)
 * or straight to the caller's output (section data). processHeader moves the state field on each
 * time remaining reaches zero and checks each section's CRC-16. All progress is kept in fields, so
 * a call may stop at any byte and the next call resumes from there.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.MathUtil;
import com.aspose.email.internal.lang.ArrayCopy;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.convert.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.InvalidOperationException;

class Base64Decoder2 extends ContentDecoder implements Cloneable
{
	/**
	 * Progress marker: 0 waits for the prefix line, 1 expects ':', 3 reads the length byte, 4 the
	 * header fields, 6 and 8 copy the two sections to output, 7 and 9 read their CRC bytes, and 10
	 * means finished, after which input is skipped.
	 */
	private int state;
	/**
	 * Bytes still due in the current section; when writeDecoded drops it to zero, processHeader
	 * picks the next state.
	 */
	private int remaining;
	/**
	 * Expected CRC of the section just finished, compared high byte first with the two bytes that
	 * follow it.
	 */
	private int checksum;
	/**
	 * Set after a decoded 144, so the next decoded byte is read as a repeat count, not as data.
	 */
	private boolean skipNext;
	/**
	 * Copies of pendingByte still to write; no new character is decoded until this is zero.
	 */
	private int runLength;
	/**
	 * When true, decoding ends after the first section's CRC, and no header bytes or padding are
	 * emitted.
	 */
	private boolean headerless;
	/**
	 * One input line without its newline; a line longer than 128 bytes raises DecodeException.
	 */
	private byte[] lineBuffer = new byte[128];
	private int lineLength;
	private int lineStart;
	/**
	 * Counts the characters of the current 4-character group (0 to 3), not bits.
	 */
	private int accumulatorBits;
	private int accumulator;
	private byte pendingByte;
	private BlockHeader header;
	/**
	 * Queued header bytes or zero padding, which decode flushes to the caller before anything
	 * newly decoded.
	 */
	private byte[] outputBuffer = new byte[128];
	private int outputPos;
	private int pendingCount;
	/**
	 * Running CRC over the bytes of the current section, updated by writeDecoded.
	 */
	private int crc;
	/**
	 * True while a trimmed, non-empty line sits in lineBuffer with characters left to decode.
	 */
	private boolean lastBlock;
	/**
	 * Takes the length byte, the header fields and the CRC bytes; at most 1 + 63 + 21 = 85 bytes
	 * land here, within its 128.
	 */
	private byte[] blockBuffer = new byte[128];
	private int blockLength;
	private int blockPos;
	private static final byte[] headerPrefix = TextEncoding.getStandardEncoding().getBytes(StringDecoder.decode(new byte[] {}));
	/**
	 * Right shift that takes a byte out after the 2nd, 3rd and 4th character of a group: 12 bits
	 * shifted by 4, 18 by 2, 24 by 0; index 0 is not used.
	 */
	private static final int[] bitShifts = new int[]{ 0, 4, 2, 0 };

	/**
	 * Maps a character code minus 32 to its 6-bit value; 127, or an index past the end, marks a
	 * bad character.
	 */
	private static final byte[] decodeTable =
			 {};

	public Base64Decoder2()
	{
		headerless = true;
	}

	public Base64Decoder2(boolean headerless)
	{
		setHeaderless(headerless);
	}

	@Override
	final ContentDecoder duplicate()
	{
		// cloneInstance gives a shallow copy, so the buffers and the header are copied here to
		// keep the two decoders from sharing state.
		Base64Decoder2 result = (Base64Decoder2) cloneInstance();
		result.lineBuffer = ObjectConverter.castTo(Array.boxing(lineBuffer).deepClone(), byte[].class);
		result.blockBuffer = ObjectConverter.castTo(Array.boxing(blockBuffer).deepClone(), byte[].class);
		result.outputBuffer = ObjectConverter.castTo(Array.boxing(outputBuffer).deepClone(), byte[].class);
		result.header = (header != null) ? header.copy() : null;
		return result;
	}

	@Override
	final void decode(byte[] input, int offset, int count, byte[] output, int outputOffset, int outputCount,
			boolean endOfInput, DecodeResult result)
	{
		BufferCursor advance = null;
		checkArguments(input, offset, count, output, outputOffset, outputCount);

		// These hold the start offsets for now; the end of decode turns them into the counts used
		// and written.
		result.setBytesUsed(offset);
		result.setBytesWritten(outputOffset);

		while (true)
		{
			// leaving this block reads the next input line
			process:
			{
				// Queued bytes go out first; if the output fills, outputPos records where to
				// resume and the block is left.
				if (pendingCount != 0)
				{
					int copy = MathUtil.min(pendingCount, outputCount);
					ArrayCopy.copy(Array.boxing(outputBuffer), outputPos,
							Array.boxing(output), outputOffset, copy);
					outputOffset += copy;
					outputCount -= copy;
					pendingCount -= copy;
					if (pendingCount != 0)
					{
						outputPos += copy;
						break process;
					}
					outputPos = 0;
				}

				if (runLength == 0)
				{
					if (lastBlock)
					{
						byte value = lineBuffer[lineStart++];
						lineLength -= 1;
						if (lineLength == 0)
						{
							lastBlock = false;
						}

						if (isWhitespace(value))
						{
							continue;
						}

						// The first non-whitespace character after the prefix line must be ':'; it
						// starts state 3, which reads one byte into blockBuffer.
						if (state == 1)
						{
							if (58 != value)
							{
								throw new DecodeException(StringDecoder.decode(new byte[] {}));
							}

							state = 3;
							remaining = 1;
							blockLength = blockBuffer.length;
							blockPos = 0;
							crc = 0;
							continue;
						}

						// Codes below 32 go negative, and the byte cast wraps them to table
						// indexes 224 to 255.
						int offset1 = (((byte) value & 255) - 32);
						byte decodedValue =
								decodeTable.length <= (((byte) offset1) & 255)
										? 127
										: decodeTable[((byte) offset1) & 255];
						if (decodedValue == 127)
						{
							throw new DecodeException(StringDecoder.decode(new byte[] {}));
						}

						// The first character of a group only primes the accumulator; each later
						// one yields a byte, so 4 characters give 3 bytes.
						if (accumulatorBits == 0)
						{
							accumulator = decodedValue & 255;
							accumulatorBits++;
							continue;
						}

						accumulator = (accumulator << 6) | (decodedValue & 255);
						// For characters with values a and b, the byte is ((a << 6) | b) >> 4: all
						// 6 bits of a and the top 2 of b.
						byte accumulatedValue = (byte) ((accumulator >> (bitShifts[accumulatorBits])) & 255);
						accumulatorBits = (++accumulatorBits) % 4;
						// A count of 0 means a literal 144; a count of n repeats the last byte n -
						// 1 more times, because it was already written once. For example, 'A',
						// 144, 4 gives four 'A's.
						if (skipNext)
						{
							skipNext = false;
							if (accumulatedValue == 0)
							{
								pendingByte = (byte) 144;
								runLength = 1;
							}
							else
							{
								runLength = ((accumulatedValue) & 255) - 1;
							}
							continue;
						}

						if (144 == (accumulatedValue & 255))
						{
							skipNext = true;
							continue;
						}

						pendingByte = accumulatedValue;
						runLength = 1;
						continue;
					}
				}
				else
				{
					BufferCursor cursor = new BufferCursor();
					// States 6 and 8 send data to the caller; length, header and CRC bytes go to
					// blockBuffer.
					switch (state)
					{
						case 6:
						case 8:
							cursor.setPosition(outputOffset);
							cursor.setCount(outputCount);
							writeDecoded(output, cursor);
							outputOffset = cursor.getPosition();
							outputCount = cursor.getCount();
							break;
						default:
							cursor.setPosition(blockPos);
							cursor.setCount(blockLength);
							writeDecoded(blockBuffer, cursor);
							blockPos = cursor.getPosition();
							blockLength = cursor.getCount();
							break;
					}

					if (remaining == 0)
					{
						processHeader();
					}

					// Keep decoding while output space remains; otherwise leave the block to stop
					// or to load a line.
					if (outputCount != 0)
					{
						continue;
					}
				}
			}

			// A line still loaded at this point means the output is full, so stop and keep the
			// line for the next call.
			if (lastBlock)
			{
				break;
			}

			advance = new BufferCursor();
			advance.setPosition(offset);
			advance.setCount(count);
			// Loads the next non-empty line; false means input ran out first, which ends this
			// call.
			lastBlock = decodeLine(input, advance, endOfInput);
			offset = advance.getPosition();
			count = advance.getCount();
			if (lastBlock)
			{
				continue;
			}

			break;
		}

		result.setBytesWritten(outputOffset - result.getBytesWritten());
		result.setBytesUsed(offset - result.getBytesUsed());
		// Complete only when input, queued bytes, the current run and the loaded line are all used
		// up.
		result.setCompleted(count == 0 && pendingCount == 0 && runLength == 0 && !lastBlock);
		if (endOfInput && result.isCompleted())
		{
			// At end of input the decoder must have reached state 10, or DecodeException is
			// raised; then it resets for reuse.
			if (state != 10)
			{
				throw new DecodeException(StringDecoder.decode(new byte[] {}));
			}

			reset();
		}
	}

	private void writeDecoded(byte[] buffer, BufferCursor cursor)
	{
		// Writes as many copies as the run, the section and the target space allow; the CRC covers
		// them even when buffer is null.
		int copy = MathUtil.min(remaining, runLength);
		copy = MathUtil.min(cursor.getCount(), copy);
		if (buffer != null)
		{
			for (int i = 0; i < copy; i++)
			{
				buffer[advance(cursor)] = pendingByte;
			}

			cursor.setCount(cursor.getCount() - copy);
		}

		crc = Crc16.crc16Byte(pendingByte, copy, crc);
		remaining -= copy;
		runLength -= copy;
	}

	private int advance(BufferCursor source)
	{
		int index = source.getPosition();
		source.setPosition(index + 1);
		return index;
	}

	private boolean decodeLine(byte[] input, BufferCursor source, boolean finalInput)
	{
		boolean result = false;
		// After the last checksum, any further input is consumed unread.
		if (state == 10)
		{
			source.setPosition(source.getPosition() + source.getCount());
			source.setCount(0);
			return false;
		}

		// At final input, a last line without a newline is ended by a synthetic '\n'.
		while (source.getCount() != 0 || finalInput && lineLength != 0)
		{
			byte ch = (byte) 10;
			if (source.getCount() != 0)
			{
				source.setCount(source.getCount() - 1);
				ch = input[advance(source)];
			}

			if (ch != 10)
			{
				if (lineLength >= lineBuffer.length)
				{
					throw new DecodeException(StringDecoder.decode(new byte[] {}));
				}
				lineBuffer[lineLength++] = ch;
				continue;
			}

            // Before the prefix, blank lines are skipped; the first non-blank line must hold the
            // prefix at its first non-whitespace byte, else DecodeException. Either way the line
            // is then discarded.
            if (state == 0)
            {
                for (long i = 0; i < lineLength;)
                {
                    if (isWhitespace(lineBuffer[((int) i)]))
                    {
                        i++;
                    }
                    else if (lineLength - i < headerPrefix.length ||
                            !matchesAt(lineBuffer, ((int) i),
                            headerPrefix, headerPrefix.length))
                    {
                        throw new DecodeException(StringDecoder.decode(new byte[] {}));
                    }
                    else
                    {
                        state = 1;
                        skipNext = false;
                        accumulatorBits = 0;
                        accumulator = 0;
                        header = null;
                        break;
                    }
                }

                lineLength = 0;
            }
			else
			{
				// Trailing CR, space and tab are trimmed; a line that ends up empty is skipped and
				// reading goes on.
				while (lineLength != 0)
				{
					if (lineBuffer[lineLength - 1] != (byte) '\r' && lineBuffer[lineLength - 1] != (byte) ' '
							&& lineBuffer[lineLength - 1] != (byte) '\t')
					{
						break;
					}
					lineLength--;
				}

				if (lineLength != 0)
				{
					result = true;
					lineStart = 0;
					break;
				}
			}
		}

		return result;
	}

	@Override
	final void reset()
	{
		// The accumulator and skipNext are not cleared here; they are cleared when the next prefix
		// line matches.
		state = 0;
		lastBlock = false;
		lineLength = 0;
		runLength = 0;
		outputPos = 0;
		pendingCount = 0;
	}

	private void processHeader()
	{
		switch (state)
		{
			case 3:
			{
				// The length byte may be at most 63; the header then needs that many bytes plus 21
				// more, appended after it in blockBuffer.
				if (((int) blockBuffer[0] & 255) > 63)
				{
					throw new DecodeException(StringDecoder.decode(new byte[] {}));
				}

				state = 4;
				remaining = ((int) blockBuffer[0] & 255) + 21;
			}
				break;
			case 4:
			{
				header = new BlockHeader(blockBuffer);
				// Unless headerless, the header's byte form is queued in outputBuffer ahead of the
				// section data.
				if (!headerless)
				{
					byte[] outputBuffer = header.toBytes();
					ArrayCopy.copy(Array.boxing(outputBuffer), 0, Array.boxing(this.outputBuffer),
							0, Array.boxing(outputBuffer).getLength());
					outputPos = 0;
					pendingCount = outputBuffer.length;
				}

				// A zero offset means an empty first section, so its CRC check follows at once.
				if (0 != header.getOffset())
				{
					state = 6;
					remaining = (int) header.getOffset();
					crc = 0;
					break;
				}

				// The section's finished CRC, after crc16Padded, is what the next two bytes must
				// equal.
				checksum = crc;
				checksum = Crc16.crc16Padded(checksum);
				state = 7;
				remaining = 2;
				blockLength = blockBuffer.length;
				blockPos = 0;
			}
				break;
			case 6:
			{
				checksum = crc;
				checksum = Crc16.crc16Padded(checksum);
				state = 7;
				remaining = 2;
				blockLength = blockBuffer.length;
				blockPos = 0;
			}
				break;
			case 7:
			{
				if ((checksum & 0xffff & 0xff00) >> 8 != (blockBuffer[0] & 255)
						|| (checksum & 0xffff & 0xff) != (blockBuffer[1] & 255))
				{
					throw new DecodeException(StringDecoder.decode(new byte[] {}));
				}

				if (headerless)
				{
					state = 10;
					runLength = 0;
					lineLength = 0;
					lastBlock = false;
				}
				else
				{
					// Zero padding up to a multiple of 128 follows the section: an offset of 300
					// leaves 300 % 128 = 44, so 84 zeros are queued, 384 bytes in all.
					int padCount = (header.getOffset() % 128) != 0
							? ((int) (128 - header.getOffset() % 128))
							: 0;
					if (padCount != 0)
					{
						Array.clear(Array.boxing(outputBuffer), 0, padCount);
						pendingCount = padCount;
					}

					// A positive timestamp gives the second section's length; otherwise its two
					// CRC bytes are still read and checked against the CRC of no bytes.
					if (header.getTimestamp() > 0)
					{
						state = 8;
						remaining = (int) header.getTimestamp();
						crc = 0;
					}
					else
					{
						checksum = 0;
						checksum = Crc16.crc16Padded(checksum);
						state = 9;
						remaining = 2;
						blockLength = blockBuffer.length;
						blockPos = 0;
					}
				}
			}
				break;
			case 8:
			{
				checksum = crc;
				checksum = Crc16.crc16Padded(checksum);
				state = 9;
				remaining = 2;
				blockLength = blockBuffer.length;
				blockPos = 0;
			}
				break;
			case 9:
			{
				if ((checksum & 0xffff & 0xff00) >> 8 != (blockBuffer[0] & 255)
						|| (checksum & 0xffff & 0xff) != (blockBuffer[1] & 255))
				{
					throw new DecodeException(StringDecoder.decode(new byte[] {}));
				}

				int padCount = (header.getTimestamp() % 128) != 0
						? ((int) (128 - header.getTimestamp() % 128))
						: 0;
				if (padCount != 0)
				{
					Array.clear(Array.boxing(outputBuffer), 0, padCount);
					pendingCount = padCount;
				}

				state = 10;
				runLength = 0;
				lineLength = 0;
				lastBlock = false;
			}
				break;
			default:
				throw new InvalidOperationException(StringDecoder.decode(new byte[] {}));
		}
	}

	public final void setHeaderless(boolean value)
	{
		headerless = value;
	}

	/**
	 * clone does not throw here because the class implements Cloneable; the catch only wraps the
	 * checked exception.
	 */
	protected Object cloneInstance()
	{
		try
		{
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
