/*
 * Encodes bytes as Ascii85 text. Each four-byte group is packed big-endian into a 32-bit
 * accumulator and expanded into five base-85 characters, or into 'z' when the group is all zero. A
 * CRLF is inserted once a line reaches 75 characters.
 */
package com.belvovio.signature.internal.pdf;

final class Ascii85Encoder
{
	private byte[] outputBuffer;
	private byte[] inputBuffer;
	private int accumulator;
	private int lineLength;
	private boolean writeHeader;
	private boolean writeTrailer;

	private Ascii85Encoder(boolean writeHeader, boolean writeTrailer)
	{
		this.outputBuffer = new byte[5];
		this.inputBuffer = new byte[4];

		this.writeHeader = writeHeader;
		this.writeTrailer = writeTrailer;
	}

	final static String encode(byte[] data, boolean writeHeader, boolean writeTrailer)
	{
		Ascii85Encoder encoder = new Ascii85Encoder(false, true);

		StringBuilder output = new StringBuilder(data.length * (encoder.outputBuffer.length / encoder.inputBuffer.length));
		encoder.lineLength = 0;

		if (encoder.writeHeader)
		{
			encoder.appendText(output, "<~");
		}

		int bytesFilled = 0;
		encoder.accumulator = 0;
		for (byte b : data)
		{
			// The fourth byte completes a group. An all-zero group is written as the single 'z'
			// instead of five '!' characters.
			if (bytesFilled >= encoder.inputBuffer.length - 1)
			{
				encoder.accumulator |= b & 0xff;

				if (encoder.accumulator == 0)
				{
					encoder.appendChar(output, 'z');
				}
				else
				{
					encoder.encodeGroup(encoder.outputBuffer.length, output);
				}

				bytesFilled = 0;
				encoder.accumulator = 0;
			}
			else
			{
				// Bytes fill the accumulator big-endian: byte 0 is shifted by 24, byte 1 by 16 and
				// byte 2 by 8.
				encoder.accumulator |= (b & 0xff) << (24 - (bytesFilled << 3));
				bytesFilled++;
			}
		}

		// A partial group of n bytes keeps zeros in its unfilled low bytes and emits n + 1
		// characters, so two leftover bytes give three characters.
		if (bytesFilled > 0)
		{
			encoder.encodeGroup(bytesFilled + 1, output);
		}

		if (encoder.writeTrailer)
		{
			encoder.appendText(output, "~>");
		}

		return output.toString();
	}

	private void encodeGroup(int charsPerGroup, StringBuilder output)
	{
		for (int k = outputBuffer.length - 1; k >= 0; k--)
		{
			// Masking to an unsigned long keeps a group with a high first byte from dividing as a
			// negative number. Digits fill from the end and are offset by 33, so digit 0 becomes
			// '!'.
			long beQuotient = accumulator & 0xFFFFFFFFL;
			outputBuffer[k] = (byte) (beQuotient % 85 + 33);

			accumulator = (int) (beQuotient / 85);
		}

		for (int k = 0; k < charsPerGroup; k++)
		{
			appendChar(output, (char) (outputBuffer[k] & 0xff));
		}
	}

	private void appendText(StringBuilder output, String text)
	{
		if (lineLength + text.length() > 75)
		{
			lineLength = 0;
			CmapUtils.appendText(output, "\r\n");
		}
		else
		{
			lineLength += text.length();
		}

		CmapUtils.appendText(output, text);
	}

	private void appendChar(StringBuilder output, char ch)
	{
		output.append(ch);
		lineLength++;

		if (lineLength >= 75)
		{
			lineLength = 0;
			CmapUtils.appendText(output, "\r\n");
		}
	}
}
