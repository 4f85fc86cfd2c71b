/*
 * Writes PDF syntax byte by byte to a RandomAccessStream: raw strings, numbers, named entries,
 * arrays, matrices, rectangles and string objects. Every helper ends in writeString or writeByte,
 * with no buffering, so output follows call order. An encryptor set through setEncryptor changes
 * how later string values and Unicode strings are written: as encrypted payloads in hex form
 * instead of parenthesized literals.
 */
package com.belvovio.signature.internal.pdf.writer;

import com.belvovio.signature.internal.dotnet.System.DateTime;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.pdf.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.pdfcrypto.PayloadEncryptor;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;

public class PdfWriter2
{
	private final RandomAccessStream stream;
	/**
	 * Null until setEncryptor is called; only writeStringValue and writeUnicodeString consult it.
	 */
	private PayloadEncryptor encryptor;

	/**
	 * A null stream is rejected at construction, so every write can rely on a stream.
	 */
	public PdfWriter2(RandomAccessStream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException2("stream");
		}

		this.stream = stream;
		this.encryptor = null;
	}

	public final RandomAccessStream getStream()
	{
		return stream;
	}

	public final void close()
	{
		this.stream.close();
	}

	public final void writeByte(byte b)
	{
		stream.writeByte(b);
	}

	/**
	 * One byte per char: characters above U+00FF lose their high byte, so only Latin-1 text passes
	 * through unchanged.
	 */
	public final void writeString(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			this.stream.writeByte((byte) s.charAt(i));
		}
	}

	public final void writeFormatted(String formatString, String arg1)
	{
		writeString(StringUtils.format(formatString, arg1));
	}

	public final void writeFormatted3(String formatString, String arg1, String arg2)
	{
		writeString(StringUtils.format(formatString, arg1, arg2));
	}

	public final void writeFormatted4(String formatString, String arg1, String arg2, String arg3)
	{
		writeString(StringUtils.format(formatString, arg1, arg2, arg3));
	}

	public final void writeBytes(byte[] buffer, int offset, int count)
	{
		stream.write(buffer, offset, count);
	}

	public final void writeWord(String word)
	{
		writeString(word);
		writeSpace();
	}

	public final void writeSpace()
	{
		writeString(" ");
	}

	public final void writeNumber(float value)
	{
		writeString(formatFloat(value));
	}

	public final void writeNewline()
	{
		writeString("\r\n");
	}

	public final void writeLine(String line)
	{
		writeString(line);
		writeNewline();
	}

	public final void writeLineFormatted(String formatString, String arg1)
	{
		writeLine(StringUtils.format(formatString, arg1));
	}

	public final void writeLineFormatted3(String formatString, String arg1, String arg2)
	{
		writeLine(StringUtils.format(formatString, arg1, arg2));
	}

	public final void beginDictionary()
	{
		writeString("<<");
	}

	public final void endDictionary()
	{
		writeString(">>");
	}

	/**
	 * A null or empty value writes nothing, not even the name; writeIntEntry, writeFloatEntry and
	 * writeBooleanEntry pass through this check as well.
	 */
	public final void writeEntry(String name, String value)
	{
		if (!CodecUtils.isNotNullOrEmpty(value))
		{
			return;
		}

		writeString(name);
		writeSpace();
		writeString(value);
	}

	public final void writeBooleanEntry(String name, boolean value)
	{
		writeEntry(name, boolToString(value));
	}

	private static String boolToString(boolean value)
	{
		return value ? "true" : "false";
	}

	public final void writeIntArrayEntry(String name, int[] values)
	{
		writeString(name);
		writeSpace();
		writeIntArray(values);
	}

	public final void writeTextEntry(String name, String value)
	{
		if (!CodecUtils.isNotNullOrEmpty(value))
		{
			return;
		}

		writeString(name);
		writeUnicodeString(value);
	}

	/**
	 * The name is written with no space after it. With an encryptor the value becomes ASCII bytes,
	 * encrypted and written as hex in angle brackets; otherwise it goes in parentheses, escaped
	 * only when isEncodable is true.
	 */
	public final void writeStringValue(String name, String value, boolean isEncodable)
	{
		if (!CodecUtils.isNotNullOrEmpty(value))
		{
			return;
		}

		writeString(name);

		if (encryptor != null)
		{
			byte[] sourceBuffer = new byte[value.length()];
			Encoding.getASCII().getBytes(value, 0, value.length(), sourceBuffer, 0);
			byte[] encodedPayload = encryptor.encrypt(sourceBuffer);

			writeString("<");
			writeString(CodecUtils.toHex(encodedPayload));
			writeString(">");
		}
		else
		{
			writeString("(");

			if (isEncodable)
			{
				writeEscapedString(value);
			}
			else
			{
				writeString(value);
			}

			writeString(")");
		}
	}

	public final void writeUnicodeString(String value)
	{
		if (encryptor != null)
		{
			// Big-endian UTF-16 preceded by a byte order mark
			byte[] sourceBuffer = new byte[value.length() * 2 + 2];
			// These two bytes are 0xFE 0xFF, and the buffer holds them plus two bytes per char, so
			// three chars need eight bytes.
			sourceBuffer[0] = -2;
			sourceBuffer[1] = -1;
			Encoding.getBigEndianUnicode().getBytes(value, 0, value.length(), sourceBuffer, 2);
			byte[] encodedPayload = encryptor.encrypt(sourceBuffer);

			writeString("<");
			writeString(CodecUtils.toHex(encodedPayload));
			writeString(">");
		}
		else
		{
			writeString("(");
			// The unencrypted form writes the same mark, then each char as its high and low byte,
			// each escaped.
			writeByte((byte) -2);
			writeByte((byte) -1);

			for (int i = 0; i < value.length(); i++)
			{
				writeUnicodeChar(value.charAt(i));
			}

			writeString(")");
		}
	}

	public final void writeIntEntry(String name, int value)
	{
		writeEntry(name, FormatHelper.formatInt(value));
	}

	public final void writeFloatEntry(String name, float value)
	{
		writeEntry(name, formatFloat(value));
	}

	public final void writeMatrixEntry(String name, Matrix matrix)
	{
		writeString(name);
		writeSpace();
		writeString("[");
		writeMatrix(matrix);
		writeString("]");
	}

	public final void writeEscapedString(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			writeEscapedByte((byte) s.charAt(i));
		}
	}

	public final void writeUnicodeChar(int value)
	{
		writeEscapedByte((byte) (value >> 8));
		writeEscapedByte((byte) value);
	}

	/**
	 * Parentheses and backslash get a backslash prefix so the literal stays balanced; CR is
	 * written as the octal escape because a raw CR inside a literal string is read as a line end.
	 */
	public final void writeEscapedByte(byte b)
	{
		switch (b)
		{
			case '(':
			case ')':
			case '\\':
				writeByte((byte) '\\');
				writeByte(b);
				break;

			case '\r':
				writeString("\\015");
				break;

			default:
				writeByte(b);
				break;
		}
	}

	/**
	 * A single space separates elements and none follows the last; writeIntArray below uses the
	 * same layout.
	 */
	public final void writeFloatArray(float[] values)
	{
		writeString("[");

		for (int i = 0; i < values.length; i++)
		{
			writeNumber(values[i]);

			if (i < values.length - 1)
			{
				writeSpace();
			}
		}

		writeString("]");
	}

	public final void writeIntArray(int[] values)
	{
		writeString("[");

		for (int i = 0; i < values.length; i++)
		{
			writeString(FormatHelper.formatInt(values[i]));

			if (i < values.length - 1)
			{
				writeSpace();
			}
		}

		writeString("]");
	}

	/**
	 * Writes the six components in PDF order: x scale, y shear, x shear, y scale, then the
	 * translation.
	 */
	public final void writeMatrix(Matrix matrix)
	{
		writeNumber(matrix.getScaleX());
		writeSpace();
		writeNumber(matrix.getShearY());
		writeSpace();
		writeNumber(matrix.getShearX());
		writeSpace();
		writeNumber(matrix.getScaleY());
		writeSpace();
		writeNumber(matrix.getTranslateX());
		writeSpace();
		writeNumber(matrix.getTranslateY());
	}

	public final void setEncryptor(PayloadEncryptor encryptor)
	{
		this.encryptor = encryptor;
	}

	/**
	 * Writes left, top, right and bottom in that order inside brackets.
	 */
	public final void writeRectEntry(String name, FloatRectangle rc)
	{
		writeString(name);
		writeSpace();
		writeString("[");
		writeNumber(rc.getLeft());
		writeSpace();
		writeNumber(rc.getTop());
		writeSpace();
		writeNumber(rc.getRight());
		writeSpace();
		writeNumber(rc.getBottom());
		writeString("]");
	}

	/**
	 * The NoValue sentinel skips the entry; other dates are converted to universal time and
	 * written through writeStringValue after a "D:" prefix, so they are encrypted when an
	 * encryptor is set.
	 */
	public final void writeDateEntry(String name, DateTime value)
	{
		if (DateTime.isSame(value, DateTime.NoValue))
		{
			return;
		}

		writeStringValue(name, StringUtils.format("D:{0}", FormatHelper.formatCompactDateTime(value.toUniversal())), true);
	}

	/**
	 * Channels are scaled from 0–255 to 0–1, so red 255, green 51, blue 0 give 1, 0.2 and 0 before
	 * formatting.
	 */
	public static String formatColor(Color2 color)
	{
		return StringUtils.format("{0} {1} {2}",
				formatFloat(color.getRed() / 255.0f),
				formatFloat(color.getGreen() / 255.0f),
				formatFloat(color.getBlue() / 255.0f));
	}

	public static String formatFloat(float value)
	{
		return FormatHelper.formatFloat(value);
	}

	/**
	 * Takes the larger magnitude of the two bounds, divides it by 32767, passes it with 13 to
	 * TypeHelper.toFixedPoint and adds 1; left -100 and right 50 give 100 / 32767, about 0.00305,
	 * before conversion.
	 */
	public static int scaleCoordinate(float left, float right)
	{
		float coordinateMaxValue = MathUtils.maxFloat(MathUtils.abs(left), MathUtils.abs(right));
		float normalizedCoordinate = coordinateMaxValue / 32767.0f;
		int fixedPointCoordinate = TypeHelper.toFixedPoint(normalizedCoordinate, 13) + 1;

		return fixedPointCoordinate;
	}
}
