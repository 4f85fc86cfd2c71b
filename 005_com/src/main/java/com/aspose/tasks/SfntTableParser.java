/*
 * Validates and decodes a fixed layout of sections from the byte array held by the base reader,
 * starting at an offset the caller gives. Every read is big-endian through ByteReader and uses the
 * position kept by the base class, which each helper advances past what it consumed, so process
 * must call the helpers in byte order. Sections come in two shapes: a 4-byte field whose required
 * value equals the width of the value after it, or a 4-byte length followed by that many bytes
 * decoded into a string. Decoded values go to setters on the codec, and any mismatch throws
 * ManagedException.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.encoding.EncodingProvider;
import com.aspose.tasks.private_.errors2.ManagedException;

class SfntTableParser extends  AbstractTokenReader
{


		/**
		 * The codec receives each decoded value and data is the buffer being parsed; both go to
		 * the base class, which also owns the read position.
		 */
		SfntTableParser(ExtendedData codec, byte[] data)
		{
			super(codec, data);
		}

		// Reads the fixed sequence of tagged sections; each one starts with a 2-byte tag that must match.
		@Override
		int process(int start)
		{
			// With every string length zero the sections span 112 bytes, so process(0) returns
			// 112; each string adds its own length, e.g. a 5-byte first string in readGlyphTables
			// gives 117. A throw midway leaves setters from earlier sections already applied.
			setPosition(start);
			readMaxpTable();
			readNameTable();
			readMetaTable();
			readCmapTable();
			readOutlineSetB();
			readOutlineTables();
			readOs2Table();
			readPostTable();
			readHeadTable();
			readHheaTable();
			readGlyphTables();
			return getPosition();
		}

		/**
		 * Tag 3, then a 4-byte field that must convert to 2, then a 2-byte value stored through
		 * setCmapValue, for 8 bytes in all.
		 */
		private void readCmapTable()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 3L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			// The position moves past the tag only after the check passes, so on a mismatch it is
			// left at the tag start.
			setPosition(getPosition() + 2);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 2L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
			getCodec().setCmapValue(NumericConverter.ArrayConverter.toInt(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11));
			setPosition(getPosition() + 2);
		}

		/**
		 * Holds two length-prefixed strings: tag 12 with bytes decoded by the text encoding, then
		 * tag 60 with bytes decoded by the alternate encoding. Each half takes 6 bytes plus its
		 * length, so a length of 5 advances the position by 11.
		 */
		private void readGlyphTables()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 12L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			// The length goes through toInt(..., 11) here, while the other readers cast the raw
			// value to int.
			int length = NumericConverter.ArrayConverter.toInt(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11);
			setPosition(getPosition() + 4);
			byte[] textBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
			getCodec().setGlyphText(EncodingProvider.getTextEncoding().getString(textBytes));
			// The bytes were already copied out, so the position can skip the whole string before
			// the next tag is checked.
			setPosition(getPosition() + length);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 60L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			length = NumericConverter.ArrayConverter.toInt(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11);
			setPosition(getPosition() + 4);
			byte[] altBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
			getCodec().setGlyphAltText(EncodingProvider.getAlternateEncoding().getString(altBytes));
			setPosition(getPosition() + length);
		}

		/**
		 * Same shape as readGlyphTables with tags 5 and 64; the first string uses the text
		 * encoding and the second the alternate encoding.
		 */
		private void readOutlineTables()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 5L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			// A plain int cast of the 4-byte length; this length decides how far the position
			// jumps and where the next tag is expected.
			int length = (int)ByteReader.readBigEndian(getData(), getPosition(), 4);
			setPosition(getPosition() + 4);
			byte[] textBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
			getCodec().setOutlineText(EncodingProvider.getTextEncoding().getString(textBytes));
			setPosition(getPosition() + length);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 64L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			length = (int)ByteReader.readBigEndian(getData(), getPosition(), 4);
			setPosition(getPosition() + 4);
			byte[] altBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
			getCodec().setOutlineAltText(EncodingProvider.getAlternateEncoding().getString(altBytes));
			setPosition(getPosition() + length);
		}

		/**
		 * Tag 7, then a field that must convert to 4, then a 4-byte value cast to int for
		 * setPostValue; 10 bytes in all.
		 */
		private void readPostTable()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 7L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 4L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
			getCodec().setPostValue((int)ByteReader.readBigEndian(getData(), getPosition(), 4));
			setPosition(getPosition() + 4);
		}

		/**
		 * Two length-prefixed strings under tags 6 and 61, and both are decoded with the text
		 * encoding before being passed to the codec.
		 */
		private void readOs2Table()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 6L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			int length = (int)ByteReader.readBigEndian(getData(), getPosition(), 4);
			setPosition(getPosition() + 4);
			byte[] textBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
			getCodec().setOs2Text(EncodingProvider.getTextEncoding().getString(textBytes));
			setPosition(getPosition() + length);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 61L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			// The second length is read fresh, so the two strings may differ in size; e.g. lengths
			// 3 and 0 make the section 15 bytes.
			length = (int)ByteReader.readBigEndian(getData(), getPosition(), 4);
			setPosition(getPosition() + 4);
			byte[] altBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
			getCodec().setOs2AltText(EncodingProvider.getTextEncoding().getString(altBytes));
			setPosition(getPosition() + length);
		}

		/**
		 * Stores nothing and only checks: tag 2, a field that must convert to 4, then a 4-byte
		 * value that must convert to 1033; 10 bytes.
		 */
		private void readNameTable()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 2L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 4L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 1033L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
		}

		/**
		 * Same checks as readNameTable under tag 20, so the only difference between the two
		 * sections is the tag.
		 */
		private void readMetaTable()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 20L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 4L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 1033L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
		}

		/**
		 * Tag 8 and a field of 4, then a 4-byte value that must convert to 0; nothing is stored.
		 */
		private void readHeadTable()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 8L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 4L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 0L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
		}

		/**
		 * Tag 4 followed by one length-prefixed string; the position moves on before decoding,
		 * which is harmless because textBytes already holds the copy.
		 */
		private void readOutlineSetB()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 4L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			int length = (int)ByteReader.readBigEndian(getData(), getPosition(), 4);
			setPosition(getPosition() + 4);
			byte[] textBytes = BinaryReadUtils.copyBytes(getData(), getPosition(), length);
			setPosition(getPosition() + length);
			getCodec().setOutlineSetBText(EncodingProvider.getTextEncoding().getString(textBytes));
		}

		/**
		 * Tag 1 and a field of 4, then the 4-byte value is skipped without being read.
		 */
		private void readMaxpTable()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 1L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 4L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
			// This second advance passes the unread value, so the next section's tag check starts
			// at the right offset.
			setPosition(getPosition() + 4);
		}

		/**
		 * Tag 9 and a field of 4, then a 4-byte value for setHheaValue, followed by a 2-byte value
		 * for setHheaShortValue; 12 bytes in all.
		 */
		private void readHheaTable()
		{
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 2)), 11)), 10) != 9L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 2);
			{
				if (NumericConverter.ArrayConverter.toLong(Long.valueOf(NumericConverter.ArrayConverter.toLong(Long.valueOf(ByteReader.readBigEndian(getData(), getPosition(), 4)), 11)), 10) != 4L ) throw new ManagedException(ByteUtil.decode(new byte[]{}));
			}
			setPosition(getPosition() + 4);
			getCodec().setHheaValue((int)ByteReader.readBigEndian(getData(), getPosition(), 4));
			setPosition(getPosition() + 4);
			// The 2-byte read comes after the 4 bytes the field declares, and readGlyphTables
			// expects its tag right after it.
			getCodec().setHheaShortValue((int)ByteReader.readBigEndian(getData(), getPosition(), 2));
			setPosition(getPosition() + 2);
		}
	

}
