/*
 * Decodes fixed-layout binary fields from byte arrays and streams into the project's value types:
 * integers, dates, durations, colours, GUIDs, doubles and terminated strings. The array integer
 * readers rest on readBigEndian, which treats the byte at the offset as least significant;
 * readShort and readInt32At then feed the date, duration, GUID and integer helpers. Dates count
 * from the shared baseDate, and durations count in units of 6*10,000,000 ticks. Dates read with a
 * Project pass through applyEvaluationLimit. readEntry parses a compound document from a stream
 * and stores both a scale unit and the parsed document on the project.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.conversion.KeywordIndex;
import com.aspose.tasks.private_.decimal.ByteStrings;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ManagedException;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.io.Stream;

/// <summary>
/// Reads values from byte data
/// </summary>
class ByteReader
{
	/**
	 * Thirteen keywords whose positions are what matters: indexes 0 to 6 are mapped by
	 * keywordToIndexLow and indexes 7 to 12 by keywordToIndexHigh, so reordering entries changes
	 * the decoded scale unit.
	 */
	private final static KeywordIndex keywordTable = new KeywordIndex(
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {}),
			ByteUtil.decode(new byte[] {})

	);

	/**
	 * The decimal range expressed as doubles, so readNumber and readPercent can reject a double
	 * before ArrayConverter.toDecimal receives a value it cannot hold.
	 */
	private static final double upperBound = ArrayConverter.toDouble(
			DecimalNumber.MaxValue, 15);
	private static final double lowerBound = ArrayConverter.toDouble(
			DecimalNumber.MinValue, 15);

	/// <summary>
	/// Base date for stored dates
	/// </summary>
	public static DateValue baseDate = new DateValue(1983, 12, 31);

	// Lookup for optional values
	public static <K, V> Object valueOrDefault(IDictionaryBase<K, V> dict, K key, V defaultValue)
	{
		// A missing key yields defaultValue; a present key yields its stored value even when that
		// value is null.
		if (dict.containsKey(key))
			return ArrayConverter.toObject(dict.get(key));

		return ArrayConverter.toObject(defaultValue);
	}

	/**
	 * Parses two characters at a time; an odd trailing character is never flushed and is dropped,
	 * matching the length/2 result size.
	 */
	public static byte[] hexToBytes(String text)
	{
		byte[] result = new byte[text.length() / 2];

		TextBuilder sb = new TextBuilder(2);
		for (int i = 0; i < text.length(); i++)
		{
			sb.appendChar(text.charAt(i));
			// For "0A1F" the pair completes at i=1 and i=3, so i/2 writes result[0] and result[1];
			// clearing the builder afterwards is what lets the length check fire again.
			if (sb.getLength() == 2)
			{
				result[i / 2] = ByteStrings.getByte(sb.toString(), 515);
				sb.replaceRange(0, 2);
			}
		}

		return result;
	}

	/// <summary>
	/// Format units
	/// </summary>
	public static String formatUnit(int v, int value)
	{
		// Format value
		if (value == 0)
			return StringHelper.empty;

		// Only the listed values of v produce text; any other v falls through to an empty string,
		// as does value 0 above.
		switch (v)
		{
			case 10:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] { ArrayConverter.toObject((Integer)value) });

			case 600:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] { ArrayConverter.toObject((Integer)value) });

			case 4200:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[]
				{ ArrayConverter.toObject((Integer)value) });

			case 14400:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] { ArrayConverter.toObject((Integer)value) });

			case 21000:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[]
				{ ArrayConverter.toObject((Integer)value) });

			case 84000:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] { ArrayConverter.toObject((Integer)value) });

			case 100800:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] { ArrayConverter.toObject((Integer)value) });

			case 432000:
				return StringHelper.format(ByteUtil.decode(new byte[] {}), new Object[] { ArrayConverter.toObject((Integer)value) });
		}

		return StringHelper.empty;
	}

	public static byte[] intToBytes(int value)
	{
		byte[] buf = new byte[4];
		// Writes the low byte first, so readInt32At(intToBytes(v), 0) returns v again.
		writeInt(value, buf, 0);
		return buf;
	}

	public static byte readByte(byte[] bytes)
	{
		return readByteAt(bytes, 0);
	}

	public static byte readByteAt(byte[] bytes, int offset)
	{
		MemoryStream ms = new MemoryStream(bytes);
		try
		{
			BinaryReader r = new BinaryReader(ms);
			// The stream is disposed in the finally block even when the seek or read throws, for
			// example on an offset past the array end.
			r.getBaseStream().seek(offset, 0);
			return r.readByte();
		}
		finally
		{
			if (ms != null)
				ms.dispose();
		}
	}

	public static byte[] readBytes(Stream stream, int count)
	{
		byte[] buf = new byte[count];
		if (stream.read(buf, 0, buf.length) != buf.length)
		{
		}
		return buf;
	}

	public static Argb readColor(byte[] bytes, int offset)
	{
		// Requires at least four bytes from offset although only three are read; shorter input
		// yields the empty colour instead of an exception.
		if (bytes.length > offset + 3)
			return Argb.fromRgb(bytes[offset] & 0xFF, bytes[offset + 1] & 0xFF, bytes[offset + 2] & 0xFF);
		else
			return Argb.getEmpty();
	}

	public static DateValue readDate(byte[] bytes, int offset, Project pj)
	{
		DateValue output = new DateValue();

		// Check date
		long d = readShort(bytes, offset);
		// A day count of 0xFFFF marks no date and maps to the maximum date; otherwise the count is
		// whole days after baseDate, so 1 gives 1984-01-01.
		if ((d & 0xFFFF) == 0xFFFF)
			DateValue.maxValue.copyTo(output);
		else
		{
			// Keep date
			output = new DateValue(baseDate.getTicks() + ((d & 0xFFFF) * 24L * 60L * 60L * 10000000L));
		}

		// 2000 is min year for evaluation mode
		return applyEvaluationLimit(pj, output.cloneValue());
	}

	public static DateValue readDateTime(byte[] bytes, int offset, Project pj)
	{
		// A null duration, meaning 0xFFFF days or zero days and zero minutes, maps to the maximum
		// date here, where readOptionalDate returns null instead.
		Duration d = readDurationDaysMinutes(bytes, offset);
		DateValue output = new DateValue();
		if (d == null)
			DateValue.maxValue.copyTo(output);
		else
		{
			// Keep date
			DateValue.add(baseDate, d).copyTo(output);
		}

		// 2000 is min year for evaluation mode
		return applyEvaluationLimit(pj, output.cloneValue());
	}

	public static DateValue readDateOffset(byte[] bytes, int offset)
	{
		int d = readInt32At(bytes, offset);
		// With a day being 24*60*60*10,000,000 ticks, as in readDate, each unit of 6*10,000,000
		// ticks is a tenth of a minute, so 600 gives one hour after baseDate.
		return DateValue.add(baseDate, new Duration(d * 6 * 10000000L));
	}

	public static DecimalNumber readNumber(byte[] bytes, int offset)
	{
		if (bytes != null)
		{
			// Exposes exactly the eight bytes at offset, so one double is read.
			MemoryStream ms = new MemoryStream(bytes, offset, 8, true);
			try
			{
				BinaryReader r = new BinaryReader(ms);
				double output = r.readDouble();
				// NaN or a double outside the decimal range does not throw; it becomes a fixed
				// fallback decimal built from a decoded string.
				if (DoubleUtil.isNaN(output) || (output < lowerBound) || (output > upperBound))
					return new DecimalNumber(ByteUtil.decode(new byte[] {}));

				return ArrayConverter.toDecimal(output, 14);
			}
			finally
			{
				if (ms != null)
					ms.dispose();
			}
		}

		return new DecimalNumber(ByteUtil.decode(new byte[] {}));
	}

	public static DecimalNumber readPercent(byte[] bytes, int offset)
	{
		// Percent is returned as fractional value
		if (bytes != null)
		{
			MemoryStream ms = new MemoryStream(bytes, offset, 8, true);
			try
			{
				BinaryReader r = new BinaryReader(ms);
				double output = r.readDouble();
				if (DoubleUtil.isNaN(output) || (output < lowerBound) || (output > upperBound))
					return new DecimalNumber(ByteUtil.decode(new byte[] {}));

				// Stored as a plain percentage and returned as a fraction: 50.0 becomes 0.5.
				return ArrayConverter.toDecimal(output / (double)100, 14);
			}
			finally
			{
				if (ms != null)
					ms.dispose();
			}
		}

		return new DecimalNumber(ByteUtil.decode(new byte[] {}));
	}

	public static double readDouble(byte[] bytes, int offset)
	{
		// A null array yields 0 instead of an exception.
		if (bytes != null)
		{
			MemoryStream ms = new MemoryStream(bytes, offset, 8, true);
			try
			{
				BinaryReader r = new BinaryReader(ms);
				return r.readDouble();
			}
			finally
			{
				if (ms != null)
					ms.dispose();
			}
		}

		return 0d;
	}

	/// <summary>
	/// Read duration
	/// </summary>
	/// <param name="bytes">
	/// Byte data
	/// </param>
	/// <param name="offset">
	/// Offset of duration
	/// </param>
	/// <returns>
	/// Decoded duration
	/// </returns>
	public static Duration readDuration(byte[] bytes, int offset)
	{
		// Same tenth-of-a-minute unit as readDateOffset: a stored 600 becomes one hour.
		return new Duration(ArrayConverter.toInt64((readInt32At(bytes, offset) * 6 * 10000000d), 14));
	}

	public static int readIntOrZero(byte[] bytes, int offset)
	{
		int res = readInt32At(bytes, offset);
		// A stored -1 is read as zero; every other value passes through.
		return (res != -1) ? res : 0;
	}

	/// <summary>
	/// Reads date
	/// </summary>
	/// <param name="data">
	/// Input data
	/// </param>
	/// <param name="offset">
	/// Read offset
	/// </param>
	/// <returns>
	/// Date value
	/// </returns>
	public static DateValue readDateTicks(byte[] data, int offset)
	{
		// Hands all eight little-endian bytes to DateValue.fromBinary unchanged.
		return DateValue.fromBinary(readLong64At(data, offset));
	}

	public static void readEntry(Stream stream, Project project)
	{
		// Rewinds first so ChildItem parses the compound document from its start, whatever
		// position the caller left.
		stream.seek(0L, 0);

		// Import project
		ChildItem ce = new ChildItem(stream);

		// Get tag
		NamedEntryList storage = ce.getDocument();
		// Looks up the stream named CompObjHeader.STREAM_NAME in the parsed storage and reads its
		// header, whose file format and format name select the scale unit.
		CompObjHeader tag = new CompObjHeader(new MemoryStream(((ByteRowBuffer)storage.find(CompObjHeader.STREAM_NAME)).getData(), false));
		if (tag == null)
			System.out.print(ByteUtil.decode(new byte[] {}));

		// Keep compound entry
		project.setScaleUnit(new ScaleUnit(keywordToIndexLow(tag.getFileFormat()), keywordToIndexHigh(tag.getFormatName())));
		// The scale unit is set from the header before the parsed document is stored on the
		// project.
		project.setChildItem(ce);
	}

	public static int maskFlags(byte flags)
	{
		// Keeps only the low four bits, so 0xFF gives 0x0F and the high bits never reach the
		// result.
		boolean f0 = (flags & 0x01) != 0;
		boolean f1 = (flags & 0x02) != 0;
		boolean f2 = (flags & 0x04) != 0;
		boolean f3 = (flags & 0x08) != 0;

		int result = 0;
		if (f0)
			result |= 0x01;
		if (f1)
			result |= 0x02;
		if (f2)
			result |= 0x04;
		if (f3)
			result |= 0x08;

		return result;
	}

	public static UniqueId readGuid(byte[] data, int offset)
	{
		// Lays out 16 bytes: a 4-byte and two 2-byte little-endian fields, then eight single
		// bytes.
		long g0 = ArrayConverter.toUInt32(readInt32At(data, offset), 9);
		offset += 4;
		int g1 = readShort(data, offset);
		offset += 2;
		int g2 = readShort(data, offset);
		offset += 2;

		short g30 = data[offset];
		short g31 = data[offset + 1];
		short g32 = data[offset + 2];
		short g33 = data[offset + 3];
		short g34 = data[offset + 4];
		short g35 = data[offset + 5];
		short g36 = data[offset + 6];
		short g37 = data[offset + 7];

		UniqueId result = new UniqueId(g0, g1, g2, g30, g31, g32, g33, g34, g35, g36, g37);
		return result;
	}

	public static long readLong(Stream stream)
	{
		long res = 0;
		byte[] l = readBytes(stream, 8);

		// Unlike the array readers, this one is big-endian: the first byte read ends up most
		// significant, so bytes 00 00 00 00 00 00 00 01 give 1.
		for (int i = 0; i < 8; i++)
			res = (res << 8) + (l[i] & 0xFF);

		return res;
	}

	public static int readIntOfSize(Stream stream, int size)
	{
		byte[] buf = new byte[size];
		// A short read throws ManagedException before any value is decoded.
		if (stream.read(buf, 0, buf.length) != buf.length)
			throw new ManagedException();

		return (int)readBigEndian(buf, 0, size);
	}

	public static int readInt(Stream stream)
	{
		return readIntOfSize(stream, 4);
	}

	public static int readInt32At(byte[] data, int offset)
	{
		// The cast keeps the low 32 bits, so bytes FF FF FF FF give -1.
		return (int)readBigEndian(data, offset, 4);
	}

	public static long readLong64At(byte[] data, int offset)
	{
		long res = 0;
		for (int i = 0; i < 8; i++)
			res += ((long)(data[offset + i] & 0xFF)) << (8 * i);
		return res;
	}

	public static long readLong48At(byte[] data, int offset)
	{
		long res = 0;
		// Only six bytes, so the result is non-negative and below 2^48.
		for (int i = 0; i < 6; i++)
			res += ((long)(data[offset + i] & 0xFF)) << (8 * i);
		return res;
	}

	/// <summary>
	/// Read date value. Support null values.
	/// </summary>
	/// <param name="bytes">
	/// Input data
	/// </param>
	/// <param name="offset">
	/// Date offset
	/// </param>
	/// <param name="pj">
	/// Project for evaluation licensing
	/// </param>
	/// <returns>
	/// Decoded date, or null
	/// </returns>
	public static DateValue readOptionalDate(byte[] bytes, int offset, Project pj)
	{
		// Returns null where readDateTime would return the maximum date.
		Duration d = readDurationDaysMinutes(bytes, offset);
		if (d == null)
			return null;

		DateValue output = new DateValue();
		DateValue.add(baseDate, d).copyTo(output);

		// 2000 is min year for evaluation mode
		return applyEvaluationLimit(pj, output.cloneValue());
	}

	public static int readShort(byte[] bytes, int offset)
	{
		// Both bytes are masked before combining, so the result is always 0 to 65535 and never
		// negative.
		return (int)readBigEndian(bytes, offset, 2);
	}

	public static int readUShort(Stream stream)
	{
		// Reads two bytes from the stream's current position and decodes them in the same
		// low-byte-first order.
		return readShort(readBytes(stream, 2), 0);
	}

	/// <summary>
	/// Read zero terminated string
	/// </summary>
	/// <param name="bytes">
	/// Input data
	/// </param>
	/// <param name="offset">
	/// Text offset
	/// </param>
	/// <returns>
	/// Decoded text
	/// </returns>
	public static String readCString(byte[] bytes, int offset)
	{
		TextBuilder sb = new TextBuilder();
		for (int i = 0; (offset + i) < bytes.length; i++)
		{
			// Each byte becomes one char with code 0 to 255; decoding stops at the first zero byte
			// or at the end of the array.
			char ch = (char)(bytes[offset + i] & 0xFF);
			if (ch == 0)
				break;
			sb.appendChar(ch);
		}

		return sb.toString();
	}

	public static DateValue readTime(byte[] bytes, int offset)
	{
		// The value is in tenths of a minute, so 4800 gives 480 minutes, i.e. 8:00, on a fixed
		// date whose date part carries no meaning.
		int time = (readShort(bytes, offset) & 0xFFFF) / 10;
		return new DateValue(10, 1, 1, time / 60, time % 60, 0);
	}

	public static Duration readDurationScaled(byte[] bytes, int offset)
	{
		// The double is truncated to a whole number before scaling, so 1.9 becomes 1 and then
		// 600,000 ticks.
		return new Duration(((long)readDouble(bytes, offset)) * 100000L * 6L);
	}

	/// <summary>
	/// Decode Unicode String
	/// </summary>
	/// <param name="data">
	/// Input byte array
	/// </param>
	/// <returns>
	/// Decoded Unicode String, or null
	/// </returns>
	public static String decodeUnicode(byte[] data)
	{
		if (data != null)
		{
			// A null array returns null and is never passed to the decoder.
			return EncodingProvider.getUnicode().getString(data);
		}
		else
			return null;
	}

	/// <summary>
	/// Convert long to duration
	/// </summary>
	/// <param name="v">
	/// Input value
	/// </param>
	/// <param name="level">
	/// Not used
	/// </param>
	/// <returns>
	/// Duration value
	/// </returns>
	public static Duration toDurationLong(long v, int level)
	{
		// Same tenth-of-a-minute unit as toDuration; level does not affect the result.
		return new Duration(60000000 * v);
	}

	public static Duration toDuration(int v)
	{
		return new Duration(60000000L * v);
	}

	/// <summary>
	/// Decode String, terminated by two zero bytes
	/// </summary>
	/// <param name="data">
	/// Input byte array
	/// </param>
	/// <returns>
	/// Decoded String, or null
	/// </returns>
	public static String decodeAnsi(byte[] data)
	{
		if (data != null)
		{
			// The length stops at the first even-aligned pair of zero bytes, so 41 00 42 00 00 00
			// decodes only the first four bytes.
			int len = (int)(findStringLength(data, 0, data.length));
			return EncodingProvider.getDefault().getString(data, 0, len);
		}
		else
			return null;
	}

	public static String decodeAnsiRange(byte[] data, int offset, int count)
	{
		if (data != null)
		{
			// Only count bytes from offset are searched; without a terminator the whole even-sized
			// range is decoded.
			int len = (int)(findStringLength(data, offset, count));
			return EncodingProvider.getDefault().getString(data, offset, len);
		}
		else
			return null;
	}

	public static String decodeAnsiFrom(byte[] data, int offset)
	{
		if (data != null)
		{
			// Searches from offset up to the end of the array.
			int len = (int)(findStringLength(data, offset, data.length - offset));
			return EncodingProvider.getDefault().getString(data, offset, len);
		}
		else
			return null;
	}

	public static long readBigEndian(byte[] bytes, int offset, int size)
	{
		long value = 0;
		for (int i = 0; i < size; i++)
			value = value * 256L + (bytes[offset + size - i - 1] & 0xFF);
		return value;
	}

	public static void copyBytes(byte[] src, byte[] out, int offset)
	{
		// Copies all of src into out starting at offset; out must have src.length bytes free from
		// offset, or System.arraycopy throws.
		System.arraycopy(src, 0, out, offset, src.length);
	}

	public static void writeInt(int value, byte[] buf, int offset)
	{
		long x = value;
		for (int i = 0; i < 4; i++)
		{
			// Emits the low byte first: 0x01020304 is written as 04 03 02 01.
			buf[offset + i] = (byte)((int)((x & 0xFFFFFFFFL & 0xFF)));
			// Masking to 32 bits before shifting makes a negative value shift as unsigned, so -1
			// gives four FF bytes.
			x = (x & 0xFFFFFFFFL) >> 8;
		}
	}

	// Set evaluation date
	static DateValue applyEvaluationLimit(Project pj, DateValue dt)
	{
		// A null project falls back to the global license state alone.
		int evCase = pj != null ? pj.computeTaskCount() : 0;
		// Set year to 2000 in evaluation mode
		if ((evCase == 1) || ((evCase == 0) && (License3.getState() == LicenseState.Evaluation)))
			return new DateValue(2000, dt.getMonth(), dt.getDay(), dt.getHour(),
					dt.getMinute(), dt.getSecond(), dt.getMillisecond());
		else
			return dt;
	}

	// NULL termination
	private static int findStringLength(byte[] data, int offset, int maxCount)
	{
		int k = offset;
		// Steps two bytes at a time and needs both bytes of a pair to fit in the range; with
		// maxCount 5 the scan stops at 4, so an odd trailing byte is never included.
		while ((k + 1 < (offset + maxCount)) && ((ArrayConverter.toInt32(data[k],6) != 0) || (ArrayConverter.toInt32(data[k + 1],6) != 0)))
			k += 2;

		return k - offset;
	}

	private static int keywordToIndexHigh(String fmt)
	{
		int result = 0;
		// A null name gives 0 without a table lookup.
		if (fmt != null)
		{
			switch (keywordTable.indexOf(fmt))
			{
				case 7:
					result = 1;
					break;

				case 8:
					result = 2;
					break;

				case 9:
					result = 3;
					break;

				case 10:
					result = 4;
					break;

				case 11:
					result = 5;
					break;

				case 12:
					result = 6;
					break;

				default:
					result = 0;
					break;
			}
		}

		return result;
	}

	private static int keywordToIndexLow(String fmt)
	{
		// Table indexes 0 to 6 map to 3 to 9; any other index, including the ones handled by
		// keywordToIndexHigh, gives 0.
		switch (keywordTable.indexOf(fmt))
		{
			case 0:
				return 3;

			case 1:
				return 4;

			case 2:
				return 5;

			case 3:
				return 6;

			case 4:
				return 7;

			case 5:
				return 8;

			case 6:
				return 9;

			default:
				return 0;
		}
	}

	/// <summary>
	/// Read duration in days and minutes format. 0xFFFF days or zero days and minutes - null, 0xFFFF minutes - 0 minutes
	/// </summary>
	/// <param name="bytes">
	/// Byte data
	/// </param>
	/// <param name="offset">
	/// Offset of duration
	/// </param>
	/// <returns>
	/// null for invalid durations, duration otherwise
	/// </returns>
	private static Duration readDurationDaysMinutes(byte[] bytes, int offset)
	{
		// The day word is at offset + 2 and the minute word, in tenths of a minute, at offset.
		long d = readShort(bytes, offset + 2) & 0xFFFF;
		if (d == 0xFFFF)
			return null;

		long m = readShort(bytes, offset) & 0xFFFF;
		if ((d == 0) && (m == 0))
			return null;

		// A minute word of 0xFFFF counts as zero minutes, so the days alone decide the result.
		if (m == 0xFFFF)
			m = 0;

		// For example, 1 day with m = 600 gives 864,000,000,000 + 36,000,000,000 ticks, one day
		// and one hour.
		return new Duration(d * 24L * 60L * 60L * 10000000L + m * 6L * 10000000L);
	}
}
