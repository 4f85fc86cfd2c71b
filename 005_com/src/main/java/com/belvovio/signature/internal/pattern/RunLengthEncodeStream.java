/*
 * Encodes each written block with PDF run-length coding. A length byte from 0 to 127 precedes that
 * many plus one literal bytes, and a byte of 257 minus n precedes one byte repeated n times. Each
 * write call ends with its own 128 end marker.
 */
package com.belvovio.signature.internal.pattern;

import com.belvovio.signature.internal.drawing.core.engine.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.drawing.core.engine.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

class RunLengthEncodeStream extends FilterStreamBase
{
	RunLengthEncodeStream(ByteStream baseStream)
	{
		super(baseStream);
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		final int maxRunLength = 128;
		byte[] outBuffer = new byte[maxRunLength];

		// State 0 opens a run, 1 holds one pending byte, 2 gathers literals and 3 counts a repeat.
		// In states 1 and 2, the byte just before index is pending and not yet in outBuffer.
		int state = 0;
		int current = 0;
		int prev = 0;
		int runLength = 0;

		for (int i = 0; i < count; ++i)
		{
			int index = offset + i;

			if (state != 0)
			{
				current = TypeHelper.toInt(buffer[index], 6);
				prev = TypeHelper.toInt(buffer[index - 1], 6);
			}

			switch (state)
			{
				case 0:
					state = 1;
					runLength = 0;
					break;

				// Trace for A A A B: the states become 1, then 3 with run 2, then run 3. Then B
				// ends the repeat as 254 A, and the tail writes literal 0 B before 128.
				case 1:
					if (current == prev)
					{
						state = 3;
						runLength = 2;
					}
					else
					{
						state = 2;
						outBuffer[0] = (byte) prev;
						runLength = 1;
					}
					break;

				case 2:
					if (current == prev)
					{
						writeRunLiteral(outBuffer, runLength);
						state = 3;
						runLength = 2;
					}
					else
					{
						outBuffer[runLength] = (byte) prev;
						++runLength;

						if (runLength == maxRunLength)
						{
							writeRunLiteral(outBuffer, runLength);
							state = 1;
							runLength = 0;
						}
					}
					break;

				case 3:
					if (current != prev)
					{
						writeRunRepeat(prev, runLength);
						state = 1;
						runLength = 0;
					}
					else
					{
						++runLength;

						// At 128 the repeat is written, and state 0 lets the next byte open a new
						// run without comparing it to this one.
						if (runLength == maxRunLength)
						{
							writeRunRepeat(current, runLength);
							state = 0;
						}
					}
					break;

				default:
					throw new NotSupportedException("Unknown RLE state.");
			}
		}

		switch (state)
		{
			case 0:
				// nothing pending: empty input or a full run just written
				break;

			case 1:
			case 2:
				// the pending byte is always the last input byte
				outBuffer[runLength] = buffer[offset + count - 1];
				++runLength;
				writeRunLiteral(outBuffer, runLength);
				break;

			case 3:
				writeRunRepeat(current, runLength);
				break;

			default:
				throw new NotSupportedException("Unknown RLE state.");
		}

		baseStream.writeByte((byte) 0x80);
	}

	private void writeRunLiteral(byte[] buffer, int runLength)
	{
		baseStream.writeByte((byte) (runLength - 1));
		baseStream.write(buffer, 0, runLength);
	}

	private void writeRunRepeat(int ch, int runLength)
	{
		baseStream.writeByte((byte) (257 - runLength));
		baseStream.writeByte((byte) ch);
	}
}
