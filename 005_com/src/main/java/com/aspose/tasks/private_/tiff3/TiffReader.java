/*
 * Reads TIFF and EXIF data from a stream and turns it into image frames and metadata. readTiff and
 * readExif check the byte-order mark and the value 42 in the header, then hand the stream to
 * TiffParser. decode walks the chain of image file directories with readImages. For each directory
 * it reads the entries with readIfd, repairs missing strip byte counts, resolves EXIF and GPS
 * links and builds a codec-backed TiffFrame. extractMetadata walks only the first directory and
 * returns its entries and linked entries for metadata use.
 */
package com.aspose.tasks.private_.tiff3;

import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.NumericConverter.ComponentBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.ByteConverter;
import com.aspose.tasks.private_.decimal.EnumBase;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.codec.ImageDecoder;
import com.aspose.tasks.private_.enums.CompressionType;
import com.aspose.tasks.private_.errors.PositionError;
import com.aspose.tasks.private_.errors.RangeError;
import com.aspose.tasks.private_.streamerrors.SeekError;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.ImageData;
import com.aspose.tasks.private_.imaging2.ImageLayer;
import com.aspose.tasks.private_.imaging2.SubStream;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.stripdecoders.JpegStripDecoder;
import com.aspose.tasks.private_.jpeg.JpegTableReceiver;
import com.aspose.tasks.private_.metadata.TrackBase;
import com.aspose.tasks.private_.metadata.TrackWriter;
import com.aspose.tasks.private_.parsing.LockedSource;
import com.aspose.tasks.private_.parsing.TiffParser;
import com.aspose.tasks.private_.parsing.TiffSource;
import com.aspose.tasks.private_.errors2.NotSupportedException;
import com.aspose.tasks.private_.tagvalue.LongValue;
import com.aspose.tasks.private_.tagvalue.UnsignedShortArrayValue;
import com.aspose.tasks.private_.tiff.FillFormat;
import com.aspose.tasks.private_.tiff.IfdEntry;
import com.aspose.tasks.private_.tiff.ImageReader2;
import com.aspose.tasks.private_.tiff.TiffFrame;
import com.aspose.tasks.private_.tiff.TiffImage;
import com.aspose.tasks.private_.tiff2.TiffTagSet;
import java.util.Arrays;

/** 
 <p>The reader decodes tiff image.</p>
 <p>Although tiff image can contain a lots of features only a subset of them can be decoded at the moment.
 The reader will fail in cases when needed tags are not recognized.</p>
*/
public class TiffReader implements ImageDecoder
{
	/**
	 * Compression codes that readImages accepts; a frame whose Compression tag is not found here
	 * (findIndex below zero) is rejected. The list is sorted once, after it is filled in the
	 * static block.
	 */
	private static final ObjectList<Integer> supportedCompressions = new ObjectList<Integer>();

	static {
		supportedCompressions.append(5);
		supportedCompressions.append(3);
		supportedCompressions.append(2);
		supportedCompressions.append(4);
		supportedCompressions.append(7);
		supportedCompressions.append(1);
		supportedCompressions.append(32946);
		supportedCompressions.append(8);
		supportedCompressions.append(6);
		supportedCompressions.append(32773);

		supportedCompressions.sortItems();
	}

	/** 
	 Reads an exif metadata from a stream and returns a tiff image source.
	*/
	public static TiffSource readExif(Stream stream)
	{
		TiffSource source = null;
		byte[] header = new byte[4];

		stream.read(header, 0, 4);

		// The 4-byte read is narrowed to its low 16 bits, which hold the byte-order mark.
		short order = (short)ByteConverter.readInt32(header, 0);
		int[] byteOrder = new int[] { 0 };
		// Passing true makes an unknown byte order throw, so isOrderParsed is true whenever
		// execution continues.
		boolean isOrderParsed = TiffReader.parseByteOrder(order, true, byteOrder);
		order = (short)byteOrder[0];

		if (isOrderParsed)
		{
			 short magic;
			if (order == 0x4D4D) // big endian
				magic = BigEndianConverter.readShort(header, 2);
			else // little endian
				magic = (short)((header[2] & 0xFF) | ((header[3] & 0xFF) << 8));

			// The value 42 must follow the byte-order mark; it is read in the byte order just
			// detected.
			if (magic != 42)
				throw new RangeError("The EXIF header is unknown. Probably it is not a EXIF data format.");

			// The stream is rewound relative to its current position rather than to zero, so an
			// EXIF block that starts partway into the stream is parsed from its own header.
			stream.setPosition(stream.getPosition() - 4);
			source = TiffParser.parse(stream, order);
		}

		return source;
	}

	/**
	 * Accepts only 0x4949 (little endian) and 0x4D4D (big endian) and returns the mark through
	 * byteOrder[0]. Any other value stores 0 and returns false, or throws a RangeError when
	 * throwExceptionIfUnknown is set.
	 */
	public static boolean parseByteOrder(short order, boolean throwExceptionIfUnknown, int[] byteOrder)
	{
		boolean result = true;

		if (order == 0x4949) // little endian
		{
			byteOrder[0] = (int)order;
		}
		else if (order == 0x4D4D) // big endian
		{
			byteOrder[0] = (int)order;
		}
		else
		{
			byteOrder[0] = 0;
			result = false;
			if (throwExceptionIfUnknown)
				throw new RangeError("The tiff header byte order is unknown. Probably it is not a tiff file format.");
		}

		return result;
	}


	/** 
	 Reads an tiff file from a stream and returns a tiff image source.
	 
	 
	 @param stream The stream contains a tiff file.
	 @param throwExceptionIfUnknown Throw an exception in case when stream does not contain tiff file header.
	 @return the tiff image source, or null when the header is not recognized
	*/
	public static TiffSource readTiff(Stream stream, boolean throwExceptionIfUnknown)
	{
		TiffSource source = null;
		byte[] header = new byte[4];
		stream.read(header, 0, 4);

		short order = (short)ByteConverter.readInt32(header, 0);

		int[] tempOrder = new int[] { 0 };
		// With throwExceptionIfUnknown false, an unknown byte order makes this return null instead
		// of throwing.
		boolean isOrderParsed = parseByteOrder(order, throwExceptionIfUnknown, tempOrder);
		order = (short)tempOrder[0];

		if (isOrderParsed)
		{
			 boolean isTiffHeader;
			if (order == 0x4D4D) // big endian
				isTiffHeader = BigEndianConverter.readShort(header, 2) == 42;
			else // little endian
				isTiffHeader = (short)((header[2] & 0xFF) | ((header[3] & 0xFF) << 8)) == 42;

			// A known byte order without the value 42 throws only on request; otherwise source
			// stays null.
			if (!isTiffHeader && throwExceptionIfUnknown)
				throw new RangeError("The tiff header is unknown. Probably it is not a tiff file format.");

			if (isTiffHeader)
			{
				// seek origin 0: from the beginning of the stream
				stream.seek(0L, 0);
				// Unlike readExif, parsing restarts from absolute position zero, so the TIFF
				// header must be at the start of the stream.
				source = TiffParser.parse(stream, order);
			}
		}

		return source;
	}

	/** 
	 Decodes an image with options specified.
	 
	 
	 @param stream The stream with image data.
	 @param options The decoding options.
	 @return Decoded image.
	*/
	@Override
	public ImageLayer decode(SubStream stream, ColorSetting options)
	{
		// Reads from the SubStream's base stream and always throws on a header that is not TIFF,
		// so readImages never receives null.
		TiffSource tiffFile = TiffReader.readTiff(stream.getBaseStream(), true);

		TiffFrame[] images = readImages(tiffFile, options);

		return new TiffImage(images);
	}

	/**
	 * Reads only the first directory and gives null when the first directory offset is zero, or
	 * when that directory is empty and has no EXIF or GPS link.
	 */
	static TrackWriter extractMetadata(TiffSource source)
	{

		// Offset 4 holds the offset of the first directory.
		source.seek(4L, 0);
		long nextImageOffset = (long)ArrayConverter.toLong(source.readOffset(), 10);
		ImageData tiff = null;
		TrackWriter metadata = null;
		if (nextImageOffset > 0)
		{
			long ifdStart = source.seek(nextImageOffset, 0);
			IfdEntry[] ifd = readIfdEntries(source);
			// The 4-byte link to the next directory follows the 2-byte count and 12 bytes per
			// entry. For example, 5 entries starting at 8 put the link at 8 + 62 = 70.
			source.seek((ifdStart + (ifd.length * 12 + 2)), 0);
			int nextIfdOffset = ArrayConverter.toInt(source.readOffset(), 10);

			if (nextIfdOffset != 0)
			{
				long imageDataOffset = 0;
				long imageDataSize = 0;
				boolean hasJpegTable = false;

				source.seek(nextIfdOffset, 0);
				IfdEntry[] nextIfd = readIfdEntries(source);
				for (int i = 0; i < nextIfd.length; ++i)
				{
					// Tag 259 is Compression; the value 6 sets hasJpegTable. Tags 513 and 514
					// supply the offset and size of the embedded data.
					if (ArrayConverter.castInt(nextIfd[i].getRawTag(), 8) == 259
							&& ArrayConverter.castInt(((UnsignedShortArrayValue)nextIfd[i]).getValues()[0], 8) == 6)
					{
						hasJpegTable = true;
					}

					if (ArrayConverter.castInt(nextIfd[i].getRawTag(), 8) == 513)
					{
						imageDataOffset = (long)((LongValue)nextIfd[i]).getLongs()[0];
					}

					if (ArrayConverter.castInt(nextIfd[i].getRawTag(), 8) == 514)
					{
						imageDataSize = (long)((LongValue)nextIfd[i]).getLongs()[0];
					}
				}

				// The bytes are read only when offset and size are positive and fit in the source.
				// The end check is written as size <= length - offset so the sum offset + size is
				// never formed.
				if (hasJpegTable && ArrayConverter.toUnsignedLong(imageDataOffset, 10) > 0 && ArrayConverter.toUnsignedLong(imageDataSize, 10) > 0
						&& ArrayConverter.toUnsignedLong(imageDataOffset, 10) <= source.getLength()
						&& ArrayConverter.toUnsignedLong(imageDataSize, 10) <= source.getLength() - ArrayConverter.toUnsignedLong(imageDataOffset, 10))
				{
					byte[] imageData;
					source.seek(ArrayConverter.toLong(imageDataOffset, 10), 0);
					imageData = new byte[(int)ArrayConverter.toUnsignedLong(imageDataSize, 10)];
					source.read(imageData, 0, ArrayConverter.toInt(imageDataSize, 10));
				}
			}

			// Options are null here, so any position error while reading a linked directory
			// propagates.
			IfdLinks links = readIfdLinks(ifd, source, nextImageOffset, null);
			if (links.hasEntries())
			{
				ObjectList<IfdEntry> main = new ObjectList<IfdEntry>();
				main.addRange(SystemArray.asList(ifd));

				// When a link points back at the first directory, mainEntries is the same array as
				// ifd and is not added a second time.
				if (links.getMainEntries() != null && links.getMainEntries() != ifd)
				{
					main.addRange(SystemArray.asList(links.getMainEntries()));
				}

				metadata = new TrackWriter();
				metadata.setFirstEntries(main.toArray(new IfdEntry[0]));
				metadata.setSecondEntries(links.getExifEntries());
				metadata.setThirdEntries(links.getGpsEntries());
				metadata.setWriter(tiff);
			}
			else if (ifd.length > 0)
			{
				metadata = new TrackWriter();
				metadata.setFirstEntries(ifd);
				metadata.setWriter(tiff);
			}
		}

		return metadata;
	}

	/**
	 * Looks for tagSearch from the last entry backwards, so the last occurrence wins, and stops at
	 * the first match found. It returns null when the tag is absent or its offset is past the end
	 * of the source. It returns the given array itself when the offset equals nextImageOffset;
	 * readIfdLinks checks for that same array to spot a link back to the current directory.
	 */
	private static IfdEntry[] findIfdEntries(IfdEntry[] entries, TiffSource tiffFile, long nextImageOffset, int tagSearch, ColorSetting options)
	{
		IfdEntry[] tempFindList = null;
		for (int i = entries.length - 1; i >= 0; --i)
		{
			IfdEntry entry = entries[i];
			if (ArrayConverter.castInt(entry.getRawTag(), 8) == ArrayConverter.castInt(tagSearch, 8))
			{
				IfdEntry e = entries[i];
				// Only an entry with count 1, or one whose value class is the primitive of
				// LongValue, is used as a pointer; its first value is the target offset.
				if (ArrayConverter.toUnsignedLong(e.getCount(), 10) == 1
						|| ObjectHelper.valueClassOf(e) == ArrayConverter.primitiveOf(LongValue.class))
				{
					long offset = (long)ArrayConverter.toLong(ArrayConverter.castTo(entries[i].getValue(), long[].class)[0], 10);
					if (offset <= tiffFile.getLength())
					{
						if (offset == nextImageOffset)
						{
							tempFindList = entries;
						}
						else
						{
							// The position is saved and restored around the nested read, so the
							// caller's position is unchanged after following the link.
							long savedPosition = tiffFile.getPosition();
							tiffFile.seek(offset, 0);
							tempFindList = readIfd(tiffFile, options).entries;
							tiffFile.seek(savedPosition, 0);
						}
					}
				}

				break;
			}
		}

		return tempFindList;
	}



	/**
	 * Results of readIfdLinks. Each array stays null when its link is absent.
	 */
	private static class IfdLinks
	{
		public IfdEntry[] getMainEntries()
		{
			return mainEntries;
		}
		public void setMainEntries(IfdEntry[] value)
		{
			mainEntries = value;
		}
		private IfdEntry[] mainEntries;

		public IfdEntry[] getExifEntries()
		{
			return exifEntries;
		}
		public void setExifEntries(IfdEntry[] value)
		{
			exifEntries = value;
		}
		private IfdEntry[] exifEntries;

		public IfdEntry[] getGpsEntries()
		{
			return gpsEntries;
		}
		public void setGpsEntries(IfdEntry[] value)
		{
			gpsEntries = value;
		}
		private IfdEntry[] gpsEntries;


		public boolean hasEntries()
		{
			return getMainEntries() != null || getExifEntries() != null || getGpsEntries() != null;
		}
	}
	/**
	 * Tag 34665 links to the EXIF directory and 34853 links to the GPS directory. A link that
	 * resolves to ifd itself is stored as the main entries instead.
	 */
	private static IfdLinks readIfdLinks(IfdEntry[] ifd, TiffSource tiffFile, long nextImageOffset, ColorSetting options)
	{
		IfdLinks links = new IfdLinks();
		IfdEntry[] ifdExifEntries = findIfdEntries(ifd, tiffFile, nextImageOffset, 34665, options);
		if (ifdExifEntries != null)
		{
			if (ifdExifEntries == ifd)
			{
				links.setMainEntries(ifdExifEntries);
			}
			else
			{
				links.setExifEntries(ifdExifEntries);
			}

		}

		IfdEntry[] ifdGpsEntries = findIfdEntries(ifd, tiffFile, nextImageOffset, 34853, options);
		if (ifdGpsEntries != null)
		{
			if (ifdGpsEntries == ifd)
			{
				links.setMainEntries(ifdGpsEntries);
			}
			else
			{
				links.setGpsEntries(ifdGpsEntries);
			}

		}

		return links;
	}

	/**
	 * Options are null, so any position error is rethrown. copy() shares the entries array rather
	 * than duplicating it.
	 */
	public static IfdEntry[] readIfdEntries(TiffSource tiffFile)
	{ return readIfd(tiffFile, null).copy().entries; }

	/**
	 * Holds the entries read from one directory. entryCount keeps the declared count, which can be
	 * larger than entries.length when a tolerant read stops early.
	 */
	private static class IfdBlock extends ComponentBase
	{
		public IfdEntry[] entries;
		public long entryCount;


		/**
		 * Copies references only, so both blocks share one entries array.
		 */
		public void copyTo(IfdBlock obj)
		{
			obj.entries = entries;
			obj.entryCount = entryCount;
		}
		public IfdBlock copy()
		{ IfdBlock Result = new IfdBlock(); copyTo(Result); return Result; }
		@Override
		public Object clone()
		{ return copy(); }
		private boolean sameContent(IfdBlock other)
		{
			return ObjectHelper.arraysEqual(other.entries, entries) 
					&& other.entryCount == entryCount;
		}
		@Override
		public boolean equals(Object other)
		{
			if (ObjectHelper.isSameRef(null, other))
			{
				return false;
			}
			if (ObjectHelper.isSameRef(this, other))
			{
				return true;
			}
			if (!(other instanceof IfdBlock))
			{
				return false;
			}
			return sameContent((IfdBlock)other);
		}
		@Override
		public Object Clone()
		{
			return copy();
		}
	}
	/**
	 * Reads the entry count at the current position, then reads each 12-byte entry in turn. When
	 * every read succeeds, entries.length equals the count.
	 */
	private static IfdBlock readIfd(TiffSource tiffFile, ColorSetting options)
	{
		long count = (long)ArrayConverter.toUnsignedLong(tiffFile.readCount(), 8);
		long entryOffset = tiffFile.getPosition();
		long remaining = tiffFile.getLength() - entryOffset;
		// The first allocation is capped by what the rest of the source can hold, so a corrupt
		// count cannot force a huge array. For example, a count of 65535 with 120 bytes left gives
		// capacity min(65535, 11) = 11.
		long capacity = Math.min(ArrayConverter.toUnsignedLong(count, 10), Math.max(0L, remaining / 12 + 1));
		IfdEntry[] entries = new IfdEntry[(int)capacity];
		for (int i = 0; i < ArrayConverter.toUnsignedLong(count, 10); ++i)
		{
			// Each entry is read from its fixed slot, whatever position IfdEntry.read left behind.
			tiffFile.seek(entryOffset, 0);
			try {
				IfdEntry entry = IfdEntry.read(tiffFile);
				// Grows the array one slot at a time once the capped capacity is used up.
				if (i >= entries.length)
				{
					entries = Arrays.copyOf(entries, i + 1);
				}
				entries[i] = entry;
			}
			catch (PositionError e) {
				// Strict reading (null options or value 0) rethrows. Otherwise the entries read so
				// far are kept and the rest are dropped; entries always holds at least i slots at
				// this point.
				if (options == null || options.getValue() == 0)
				{
					throw e;
				}
				IfdEntry[] correctEntries = new IfdEntry[i];
				System.arraycopy(entries, 0, correctEntries, 0, i);
				entries = correctEntries;
				break;
			}
			entryOffset += 12;
		}

		IfdBlock result = new IfdBlock();
		result.entryCount = ArrayConverter.toLong(count, 10);
		result.entries = entries;
		return result;
	}

	/**
	 * Tag 347 supplies the JPEG tables. When the tag is absent, jpegTable[0] is left unchanged, so
	 * readImages keeps the table from an earlier frame.
	 */
	private static void readJpegTables(IfdEntry[] ifd, byte[][] jpegTable)
	{
		for (IfdEntry x : ifd)
		{
			if (ArrayConverter.castInt(x.getRawTag(), 8) == 347)
			{
				IfdEntry jpegTableEntry = x;
				jpegTable[0] = ArrayConverter.castTo(jpegTableEntry.getValue(), byte[].class);
				return;
			}
		}
	}







	/**
	 * Fills in strip byte counts only when the first strip offset is nonzero and the counts are
	 * missing or start with zero. The caller must have positioned the source at the next-directory
	 * link, which equals ifdEndPosition.
	 */
	private static void fixStripOffsets(TiffTagSet metadata, TiffSource tiffFile, long ifdPosition, long ifdEndPosition)
	{
		IfdEntry[] entries = metadata.getTags();
		long count = ArrayConverter.toUnsignedLong(entries.length, 9);
		long[] byteCounts = metadata.getStripByteCounts();
		long[] offsets = metadata.getStripOffsets();

		if (offsets != null && offsets.length > 0
				&& ArrayConverter.toUnsignedLong(offsets[0], 10) != 0
				&& (byteCounts == null || byteCounts.length > 0
				&& ArrayConverter.toUnsignedLong(byteCounts[0], 10) == 0))
		{
			// When the counts are missing, a new array with one slot per strip offset is created;
			// an existing array is overwritten in place.
			long[] fixByteCounts = byteCounts;
			if (fixByteCounts == null)
			{
				fixByteCounts = new long[offsets.length];
			}

			long nextOffset = tiffFile.readOffset();
			// Seeks back to ifdEndPosition after reading the link, so the position is the same as
			// on entry.
			tiffFile.seek(ifdEndPosition, 0);

			// A zero or out-of-range next-directory offset makes the end of the source the limit
			// for strip data.
			if (ArrayConverter.toUnsignedLong(nextOffset, 10) == 0 || ArrayConverter.toUnsignedLong(nextOffset, 10) > tiffFile.getLength())
			{
				nextOffset = ArrayConverter.toUnsignedLong(tiffFile.getLength(), 11);
			}

			if (metadata.getCompression() != 1)
			{
				// The limit is the directory start plus 2 for the count, 12 per entry, 4 for the
				// link, plus the unsigned value of every entry. For example, start 8 with 10
				// entries gives 8 + 2 + 120 + 4 = 134; entry values summing to 100 give 234.
				long ifdDataLength = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ifdPosition, 11), 10)
						+ ArrayConverter.toUnsignedLong(2L, 10), 10)
						+ ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(count, 10) * ArrayConverter.toUnsignedLong(12, 9), 10), 10) + 4L, 10);
				for (IfdEntry e : entries)
				{
					ifdDataLength = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ifdDataLength, 10)
							+ ArrayConverter.toUnsignedLong(e.getUnsignedValue(), 10), 10);
				}

				// Every strip is given the whole span from ifdDataLength to nextOffset, which is
				// divided by the samples per pixel when PlanarConfiguration is 2. With nextOffset
				// 1134 and ifdDataLength 234 this is 900.
				long averageByteCount = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(nextOffset, 10)
						- ArrayConverter.toUnsignedLong(ifdDataLength, 10), 10);
				if (metadata.getPlanarConfiguration() == 2) // PlanarConfiguration_Planar
				{
					averageByteCount = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(averageByteCount, 10)
							/ ArrayConverter.toUnsignedLong(metadata.getSamplesPerPixel(), 8), 10);
				}

				for (int i = 0; i < fixByteCounts.length; ++i)
				{
					fixByteCounts[i] = averageByteCount;
				}

				// fix for the last strip byte counts
				int lastIndex = fixByteCounts.length - 1;
				// The last strip is clipped so it ends at nextOffset. For example, a last offset
				// of 800 with count 900 passes 1134, so its count becomes 334.
				if (ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(offsets[lastIndex], 10)
						+ ArrayConverter.toUnsignedLong(fixByteCounts[lastIndex], 10), 10) > ArrayConverter.toUnsignedLong(nextOffset, 10))
				{
					fixByteCounts[lastIndex] = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(nextOffset, 10)
							- ArrayConverter.toUnsignedLong(offsets[lastIndex], 10), 10);
				}
			}
			else
			{
				// Uncompressed data (compression 1) gets, for each strip, the estimated scan-line
				// size times the value from FillFormat.bytesPerRow.
				long isize = estimateScanLineSize(metadata);
				long linesPerStrip = ArrayConverter.toUnsignedLong(FillFormat.bytesPerRow(metadata), 9);
				for (int i = 0; i < fixByteCounts.length; ++i)
				{
					fixByteCounts[i] = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(isize, 10)
							* ArrayConverter.toUnsignedLong(linesPerStrip, 10), 10);
				}
			}

			metadata.setStripByteCounts(fixByteCounts);
		}
	}

	/**
	 * Only the first BitsPerSample value is used. An absent or empty BitsPerSample throws a
	 * SeekError. Any PlanarConfiguration other than 1 takes the planar branch.
	 */
	private static long estimateScanLineSize(TiffTagSet tiff)
	{
		long scanLineSize = 0;
		int[] bitsPerSample = tiff.getBitsPerSample();
		if (bitsPerSample != null && bitsPerSample.length != 0)
		{
			if (tiff.getPlanarConfiguration() == 1) // PlanarConfiguration_Chunky
			{
				// Photometric 6 takes the subsampled-chroma path. YCbCrSubSampling defaults to 2
				// when the tag is missing, and it must be a non-empty short array with a nonzero
				// first value.
				if (tiff.getPhotometric() == 6)
				{
					// 530 = YCbCrSubSampling tag
					IfdEntry ycbcrSubSampling = tiff.getTag(530);
					if (ycbcrSubSampling == null)
					{
						ycbcrSubSampling = new UnsignedShortArrayValue(530);
						ycbcrSubSampling.setValue(new int[] { 2 });
					}

					if (!ArrayConverter.isType(ycbcrSubSampling.getValue(), int[].class))
					{
						throw new SeekError("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
					}

					int[] values = ArrayConverter.castTo(ycbcrSubSampling.getValue(), int[].class);
					if (values.length == 0)
					{
						throw new SeekError("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
					}

					int subSampling = values[0];
					if (ArrayConverter.castInt(subSampling, 8) == 0)
					{
						throw new SeekError("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
					}

					// This is the ceiling of width / subSampling; a result above Integer.MAX_VALUE
					// is replaced by 0.
					long horizontalSubSamples = ((ArrayConverter.toLong(tiff.getImageWidth(), 10) + ArrayConverter.toLong(subSampling, 8) - 1) / ArrayConverter.toLong(subSampling, 8));
					if (horizontalSubSamples > Integer.MAX_VALUE)
					{
						horizontalSubSamples = 0;
					}

					// Width 101, subsampling 2 and 8 bits give 51 subsamples and (51 * 2 * 8 + 7)
					// / 8 = 102 bytes.
					long bytesPerSubSample = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(horizontalSubSamples, 11), 10)
							* ArrayConverter.toUnsignedLong(subSampling, 8), 10), 10)
							* ArrayConverter.toUnsignedLong(bitsPerSample[0], 8), 10) + 7L, 10) / 8L, 10);
					// Each line adds two chroma shares of bytesPerSubSample / subSampling, so 102
					// + 2 * 51 = 204.
					long bytesPerScanLine = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(bytesPerSubSample, 10)
							+ ArrayConverter.toUnsignedLong(2L * ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(bytesPerSubSample, 10)
							/ ArrayConverter.toUnsignedLong(subSampling, 8), 10), 10), 10);
					scanLineSize = bytesPerScanLine;
				}
				else
				{
					// Chunky data packs all samples of a row: width 10, 3 samples and 8 bits give
					// (240 + 7) / 8 = 30 bytes.
					long samplesPerScanLine = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(tiff.getImageWidth(), 10) * ArrayConverter.toUnsignedLong(tiff.getSamplesPerPixel(), 8), 10);
					long bitsPerScanLine = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(samplesPerScanLine, 10) * ArrayConverter.toUnsignedLong(bitsPerSample[0], 8), 10);

					scanLineSize = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(bitsPerScanLine, 10) + 7L, 10) / 8L, 10);
				}
			}
			else // PlanarConfiguration_Planar
			{
				// Planar lines hold one sample per pixel, so only the width and first bit depth
				// count.
				long samplesPerScanLine = tiff.getImageWidth();
				long bitsPerScanLine = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(samplesPerScanLine, 10) * ArrayConverter.toUnsignedLong(bitsPerSample[0], 8), 10);

				scanLineSize = ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(ArrayConverter.toUnsignedLong(bitsPerScanLine, 10) + 7L, 10) / 8L, 10);
			}
		}
		else
			throw new SeekError("Cannot estimate scan line size for YcBcR since bits per sample is not specified.");

		return scanLineSize;
	}

	/**
	 * Follows the directory chain from the link stored at offset 4. nextImageOffset alternates
	 * between the position of a link and the directory offset read from it.
	 */
	private TiffFrame[] readImages(TiffSource tiffFile, ColorSetting options)
	{
		ObjectList<TiffFrame> images = new ObjectList<TiffFrame>();
		byte[] jpegTable = null;
		try
		{
			long nextImageOffset = 4;
			do
			{
				tiffFile.seek(nextImageOffset, 0);
				nextImageOffset = ArrayConverter.toLong(tiffFile.readOffset(), 10);

				// An offset at or past the end of the source ends the walk without error.
				if (nextImageOffset >= tiffFile.getLength())
				{
					break;
				}

				if (nextImageOffset > 0)
				{
					tiffFile.seek(nextImageOffset, 0);
					// Links are not followed while the directory itself is read; finally turns
					// them back on even if the read throws.
					tiffFile.setFollowLinks(false);

					IfdBlock ifdBlock = new IfdBlock();
					try {
						readIfd(tiffFile, options).copyTo(ifdBlock);
					} finally {
						tiffFile.setFollowLinks(true);
					}

					TiffTagSet metadata = new TiffTagSet(ifdBlock.entries);
					// Options are passed here, so tolerant reading also applies to the EXIF and
					// GPS directories.
					IfdLinks links = readIfdLinks(ifdBlock.entries, tiffFile, nextImageOffset, options);

					long ifdPosition = nextImageOffset;
					// Uses the declared count, not the entries read, to find the next link. For
					// example, a directory at 8 with 10 entries has its link at 130.
					nextImageOffset += 12 * ifdBlock.entryCount + 2;
					tiffFile.seek(nextImageOffset, 0);

					fixStripOffsets(metadata, tiffFile, ifdPosition, nextImageOffset);
					// A directory with no readable entries ends the walk after its strip counts
					// are repaired.
					if (ifdBlock.entries.length <= 0)
					{
						break;
					}

					int imageHeight = ArrayConverter.toInt(metadata.getImageLength(), 10);
					int imageWidth = ArrayConverter.toInt(metadata.getImageWidth(), 10);
					byte[][] tempJpegTable = new byte[][] { jpegTable };
					readJpegTables(ifdBlock.entries, tempJpegTable);
					jpegTable = tempJpegTable[0];


					// The compression check runs only when the Compression tag is present, so a
					// frame without it is not rejected here.
					if (metadata.containsTag(259) && supportedCompressions.findIndex(metadata.getCompression()) < 0)  // 0x0103 = 259
					{
						throw new NotSupportedException("Unsupported compression type " + EnumBase.getName(CompressionType.class, metadata.getCompression()));
					}

					// The codec gets its own TiffTagSet built from metadata, while the frame keeps
					// the original.
					TiffTagSet imageMetadata = new TiffTagSet(metadata);
					ImageReader2 codec = new ImageReader2(imageMetadata, imageWidth, imageHeight, tiffFile.getBaseStream(), options);
					JpegTableReceiver tableReceiver = ArrayConverter.asType(codec.getCodec(), JpegTableReceiver.class);
					// Tables carried over from an earlier directory are passed on, and so is null
					// when none has been seen.
					if (tableReceiver != null)
					{
						tableReceiver.setJpegTables(jpegTable);
					}
					JpegStripDecoder stripDecoder = null;
					if (ArrayConverter.isType(codec.getCodec(), JpegStripDecoder.class))
					{
						stripDecoder = ArrayConverter.asType(codec.getCodec(), JpegStripDecoder.class);
						stripDecoder.applyTags(ifdBlock.entries);
					}
					TiffFrame image = new TiffFrame(metadata, imageWidth, imageHeight, codec);

					if (links.hasEntries())
					{
						TrackBase trackMetadata = new TrackBase();
						trackMetadata.setFirstEntries(links.getMainEntries());
						trackMetadata.setSecondEntries(links.getExifEntries());
						trackMetadata.setThirdEntries(links.getGpsEntries());

						// The metadata is marked locked when the source is a LockedSource.
						boolean isLocked = ArrayConverter.isType(tiffFile, LockedSource.class);
						trackMetadata.setLocked(isLocked);
						image.setMetadata(trackMetadata);
					}

					images.append(image);
				}
			}
			while (nextImageOffset > 0);

			TiffFrame[] result = new TiffFrame[images.size()];
			images.copyTo(result, 0);
			return result;
		}
		catch (RuntimeException ex)
		{
			// Any RuntimeException from the walk, including the compression rejection above, is
			// rethrown as a RangeError carrying its message.
			throw new RangeError(StringHelper.concatStrings(new String[] { "Unable to read file. Exception: ", ex.getMessage() }));
		}
	}
}
