/*
 * Parses TIFF and EXIF byte streams: it checks the byte-order mark and the magic value 42, builds
 * an endian-specific reader, then walks the chain of image file directories. readImage drives the
 * TIFF path. readTiff makes the reader, and readImages follows each directory's next pointer,
 * starting from header offset 4. For each directory it reads the entries with readIfd, resolves
 * pointer tags with readSubIfds, estimates missing strip byte counts and wraps the result in a
 * TiffFrame. readExifData follows the same pointers for an EXIF block and gathers the first
 * directory and its sub-directories into a PngEncoder. The shared reader's position is state every
 * step relies on, so helpers that jump elsewhere seek back before returning.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecodec;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.s.i.decoding.JpegTileDecoder;
import com.belvovio.signature.internal.c.a.s.i.decoding.StripDecoder;
import com.belvovio.signature.internal.c.a.s.i.enums.TiffCompression;
import com.belvovio.signature.internal.c.a.s.i.errors.ConversionException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.IndexRangeException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ValidationException;
import com.belvovio.signature.internal.c.a.s.i.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.tiff.image.ImageConverterFactory;
import com.belvovio.signature.internal.tiff.image.TiffFrame;
import com.belvovio.signature.internal.tiff.image.TiffImage;
import com.belvovio.signature.internal.tiff.image.TiffImage2;
import com.belvovio.signature.internal.tiff.image.TiffTag;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BackgroundInfo;
import com.belvovio.signature.internal.c.a.s.i.imaging2.BigEndianConverter;
import com.belvovio.signature.internal.c.a.s.i.imaging.Image;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.layout2.ExifTagSet;
import com.belvovio.signature.internal.c.a.s.i.layout2.PngEncoder;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffULongArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiffvalue.TiffUShortArrayValue;
import com.belvovio.signature.internal.c.a.s.i.tiff.BigEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.tiff.ReaderFactory;
import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class TiffExifReader
{
	// Compression codes that can be decoded, kept sorted for binary search.
	private static final GenericList<Integer> knownCompressions = new GenericList <Integer>();

	static{
		knownCompressions.addItem(5);
		knownCompressions.addItem(3);
		knownCompressions.addItem(2);
		knownCompressions.addItem(4);
		knownCompressions.addItem(7);
		knownCompressions.addItem(1);
		knownCompressions.addItem(32946);
		knownCompressions.addItem(8);
		knownCompressions.addItem(6);
		knownCompressions.addItem(32773);
		// Any code added to the list must be added before this sort, or binarySearch in readImages
		// may miss it.
		knownCompressions.sort();
	};


	/**
	 * Unlike readTiff, this always throws on an unknown byte order. It also rewinds by the four
	 * header bytes instead of seeking to 0, so the EXIF header may start anywhere in the stream,
	 * and the reader is created at the header's own position.
	 */
	public static LittleEndianReader readExif(RandomAccessStream stream) {
		LittleEndianReader reader = null;

		byte[] data = new byte[4];
		stream.read(data, 0, data.length);

		// The byte-order mark repeats one byte, so it reads the same in either order;
		// detectByteOrder accepts only the two known marks.
		short byteOrderWord = (short) BitConverter.toInt32(data, 0);
		int[] byteOrder = new int[] { 0 };
		boolean detect = detectByteOrder(byteOrderWord, true, byteOrder);

		if (detect) {
			short magicNumber = 0;
			// The magic value at offset 2 is read in the byte order just detected.
			if(byteOrder[0] == 19789) {
				magicNumber = BigEndianConverter.readShort(data, 2);
			} 
			else {
                magicNumber = (short) BitConverter.toInt32(data, 2);
            }

			if (magicNumber != 42) {
				throw new ValidationException("The EXIF header is unknown. Probably it is not a EXIF data format.");
            }

			// Step back over the four bytes just consumed so the reader is created positioned at
			// the header itself.
			stream.setPosition(stream.getPosition() - 4);
			reader = ReaderFactory.create(stream, byteOrder[0]);
		}

		return reader;
	}

	// 18761 is "II" (little endian), 19789 is "MM" (big endian).
	public static boolean detectByteOrder(short byteOrderWord, boolean throwOnBadData, int[] byteOrder) {
		// byteOrder is a one-element out array that receives the accepted mark, or 0 when neither
		// matches. The result is false only when throwOnBadData is false, since otherwise an
		// unknown mark throws.
		boolean detect = true;
		if (byteOrderWord == 18761) {
			byteOrder[0] = 18761;
		}
		else {
			if (byteOrderWord == 19789) {
				byteOrder[0] = 19789;
			}
			else {
				byteOrder[0] = 0;
				detect = false;
				if (throwOnBadData) {
					throw new ValidationException("The tiff header byte order is unknown. Probably it is not a tiff file format.");
                }
			}
		}
		
		return detect;
	}

	/**
	 * Same header check as readExif, but throwOnBadData decides whether a bad mark or magic value
	 * throws or just yields null. On success the stream is rewound to absolute position 0, so the
	 * header must start the stream.
	 */
	public static LittleEndianReader readTiff(RandomAccessStream stream, boolean throwOnBadData) {
		LittleEndianReader reader = null;

		byte[] data = new byte[4];
		stream.read(data, 0, data.length);

		short byteOrderWord = (short) BitConverter.toInt32(data, 0);
		int[] byteOrder = new int[] { 0 };
		boolean detect = detectByteOrder(byteOrderWord, throwOnBadData, byteOrder);

		if (detect) {
			short magicNumber = 0;
			if (byteOrder[0] == 19789) {
				magicNumber = BigEndianConverter.readShort(data, 2);
			}
			else {
                magicNumber = (short) BitConverter.toInt32(data, 2);
            }

			boolean read = true;
			if (magicNumber != 42) {
				read = false;
				if (throwOnBadData) {
					throw new ValidationException("The tiff header is unknown. Probably it is not a tiff file format.");
                }
			}

			if (read) {
				stream.seek(0L, 0);
				reader = ReaderFactory.create(stream, byteOrder[0]);
			}
		}

		return reader;
	}

    /**
     * Parses from the start of the base stream, not from the OffsetStream's offset, and throws on
     * a bad header; every directory in the chain becomes one frame of the returned TiffImage.
     */
    public Image readImage(OffsetStream stream, BackgroundInfo info)
    {
        TiffFrame [] frames = this.readImages(TiffExifReader.readTiff(stream.getBaseStream(), true), info);
        TiffImage result = new TiffImage(frames);
        return result;
    }

	static PngEncoder readExifData(LittleEndianReader reader) {
		// Offset 4 of the header holds the offset of the first directory; a value of 0 or less
		// leaves the result null.
		reader.seekTo(4L, 0);
		long ifdOffset = TypeHelper.toLong(reader.disposeOwnedStream(), 10);
		PngEncoder result = null;
		if (ifdOffset > 0) {
			long position = reader.seekTo(ifdOffset, 0);
			TiffTag[] entries = readIfdEntries(reader);

			// A directory is a 2-byte entry count, 12 bytes per entry, then the 4-byte
			// next-directory offset; e.g. a directory at 8 with 10 entries has its next pointer at
			// 8 + 2 + 120 = 130.
			long offset = position + (entries.length * 12 + 2);
			reader.seekTo(offset, 0);
			int ifd1Offset = TypeHelper.toInt(reader.disposeOwnedStream(), 10);
            if (ifd1Offset != 0)
            {
                reader.seekTo(ifd1Offset, 0);
                TiffTag[] ifd1Entries = TiffExifReader.readIfdEntries(reader);
                boolean isJpegDataPresent = false;
                long jpegOffset = 0;
                long jpegCount = 0;
                // Scans the second directory for tag 259 with value 6 and for the values of tags
                // 513 and 514; a later duplicate tag overwrites an earlier one, and an entry of
                // another value class makes the cast throw.
                for (int i = 0; i < ifd1Entries.length; i++)
                {
                    // Photometric interpretation 6 means YCbCr (JPEG thumbnail)
                    if ((TypeHelper.normalizeInt(Integer.valueOf(ifd1Entries[i].getTag()), 8) == 259) && (TypeHelper.normalizeInt(Integer.valueOf(((TiffUShortArrayValue)ifd1Entries[i]).getValues()[0]), 8) == 6))
                    {
                    	isJpegDataPresent = true;
                    }

                    if (TypeHelper.normalizeInt(Integer.valueOf(ifd1Entries[i].getTag()), 8) == 513)
                    {
                        jpegOffset = (((TiffULongArrayValue)ifd1Entries[i]).getValues()[0]);
                    }

                    if (TypeHelper.normalizeInt(Integer.valueOf(ifd1Entries[i].getTag()), 8) == 514)
                    {
                        jpegCount = (((TiffULongArrayValue)ifd1Entries[i]).getValues()[0]);
                    }
                }

                // The block is read only when both numbers are positive and it lies wholly inside
                // the stream. The count is compared with the length minus the offset instead of
                // adding it to the offset, so a huge count cannot overflow the sum.
                if (isJpegDataPresent && TypeHelper.toUnsigned(jpegOffset, 10) > 0L && TypeHelper.toUnsigned(jpegCount, 10) > 0L
                        && TypeHelper.toUnsigned(jpegOffset, 10) < reader.getLength()
                        && TypeHelper.toUnsigned(jpegCount, 10) <= reader.getLength() - TypeHelper.toUnsigned(jpegOffset, 10))
                {
                    reader.seekTo(TypeHelper.toLong(jpegOffset, 10), 0);
                    byte[] buffer = new byte[(int) TypeHelper.toUnsigned(jpegCount, 10)];
                    reader.readSegment(buffer, 0, TypeHelper.toInt(jpegCount, 10));
                }
            }
            // Pointer tags are resolved against the first directory with no BackgroundInfo, so a
            // damaged sub-directory throws here; a pointer equal to ifdOffset yields the same
            // entries array instead of a re-read.
            SubIfdSet subIfdSet = TiffExifReader.readSubIfds(entries, reader, ifdOffset, null);
            if (subIfdSet.hasSubIfds())
            {
                GenericList<TiffTag> tagList = new GenericList <TiffTag>();
                tagList.addAll(SystemArray.asGenericList(entries));
                if ((subIfdSet.getExif() != null) && (subIfdSet.getExif() != entries))
                {
                    tagList.addAll(SystemArray.asGenericList(subIfdSet.getExif()));
                }
                PngEncoder tagSet = new PngEncoder();
                tagSet.setHeader(tagList.<TiffTag>toArray(new TiffTag[0]));
                tagSet.setFooter(subIfdSet.getGps());
                tagSet.setBody(subIfdSet.getInterop());
                tagSet.setSink(null);
                result = tagSet;
            }
            else
            {
                // Without any sub-directory, a first directory with no entries still leaves the
                // result null.
                if (entries.length > 0)
                {
                    PngEncoder tagSet = new PngEncoder();
                    tagSet.setHeader(entries);
                    tagSet.setSink(null);
                    result = tagSet;
                }
            }
		}
        return result;
	}

	/**
	 * Looks only at the last entry carrying the given tag: the loop runs backwards and breaks
	 * after the first match, usable or not. The pointer is followed only when the entry has count
	 * 1 or is a TiffULongArrayValue and the offset is not past the stream end; otherwise, or with
	 * no match, null is returned.
	 */
	private static TiffTag[] readSubIfdEntries(TiffTag[] entries, LittleEndianReader reader, long defaultOffset, int tag, BackgroundInfo info) {
		TiffTag[] result = null;

		for (int i = entries.length - 1; i >= 0; --i) {
			if ((TypeHelper.normalizeInt(Integer.valueOf(entries[i].getTag()), 8) != TypeHelper.normalizeInt(Integer.valueOf(tag), 8)) ) {
				continue;
			}

			TiffTag entry = entries[i];
			if ( (TypeHelper.toUnsigned(Long.valueOf(entry.getCount()), 10) == 1L) || (ObjectHelper.getType(entry) == TypeHelper.typeOf(TiffULongArrayValue.class)) ) {
				long exifOffset = TypeHelper.toLong(TypeHelper.castTo(entries[i].getValue(), long[].class)[0], 10);
				if (exifOffset <= reader.getLength()) {
					// A pointer back to this same directory returns the caller's own array, which
					// callers recognise by reference identity, and avoids reading the directory
					// again.
					if (exifOffset == defaultOffset) {
						result = entries;
                    }
					else {
						// The caller's position is saved and restored because readIfd moves the
						// reader.
						long filePatron = reader.getPosition();
						reader.seekTo(exifOffset, 0);
						result = TiffExifReader.readIfd(reader, info).entries;
						reader.seekTo(filePatron, 0);
					}
				}
			}

			break;
		}

		return result;
	}

	/**
	 * Resolves the two pointer tags of one directory. info is passed on to readIfd, so frame reads
	 * may tolerate truncated sub-directories.
	 */
	private static SubIfdSet readSubIfds(TiffTag[] entries, LittleEndianReader reader, long defaultOffset, BackgroundInfo info) {
		SubIfdSet subIfds = new SubIfdSet();

		// Read EXIF tags
		TiffTag[] exif = readSubIfdEntries(entries, reader, defaultOffset, 34665, info);
		if (exif != null) {
			if (exif == entries) {
				subIfds.setExif(exif);
            }
			else {
                subIfds.setGps(exif);
            }
		}

		// Read GPS tags
		TiffTag[] interop = readSubIfdEntries(entries, reader, defaultOffset, 34853, info);
		if (interop != null) {
			if (interop == entries) {
				subIfds.setExif(interop);
            }
			else {
                subIfds.setInterop(interop);
            }
		}


		return subIfds;
	}

	/**
	 * Reads the directory at the reader's current position with no BackgroundInfo, so an entry
	 * that cannot be read always throws. The returned array is the one readIfd built, since
	 * getCopy copies only the reference.
	 */
	public static TiffTag[] readIfdEntries(LittleEndianReader reader) {
		TiffExifReader.IfdBlock block = readIfd(reader, null);

		return block.getCopy().entries;
	}

	/**
	 * Expects the reader at the 2-byte entry count. Each entry is read after seeking to its own
	 * 12-byte slot, so a TiffTag.read that moves the reader cannot shift the next entry.
	 * nextOffset receives the entry count, which readImages multiplies by 12 to reach the
	 * next-directory pointer.
	 */
	private static TiffExifReader.IfdBlock readIfd(LittleEndianReader reader, BackgroundInfo info) {
		long count = TypeHelper.toUnsigned(reader.readUShort(), 8);
		long offset = reader.getPosition();
		TiffTag[] entries = new TiffTag[(int) TypeHelper.toUnsigned(count, 10)];

		for (int i = 0; i < TypeHelper.toUnsigned(count, 10); ++i) {
			reader.seekTo(offset, 0);
			try {
				entries[i] = TiffTag.read(reader);
			} catch (IndexRangeException e) {
				// Truncation is tolerated only when info is given with a nonzero index; e.g. a
				// failure on entry 5 keeps entries 0 to 4.
				if ((info == null) || info.getIndex() == 0) {
					throw e;
                }

				// keep the entries read so far
				TiffTag[] copy = new TiffTag[i];
				System.arraycopy(entries, 0, copy, 0, i);
				entries = copy;
				break;
			}

			offset += 12L;
		}

		TiffExifReader.IfdBlock block = new TiffExifReader.IfdBlock();
		block.nextOffset = TypeHelper.toLong(count, 10);
		block.entries = entries;

		return block;
	}

	/**
	 * Writes jpegTables[0] only when tag 347 is present and stops at the first match, so a
	 * directory without it leaves the caller's previous tables in place.
	 */
	private static void readJpegTables(TiffTag[] entries, byte[][] jpegTables) {
		for (TiffTag entry : entries) {
			if (TypeHelper.normalizeInt(Integer.valueOf(entry.getTag()), 8) == 347) {
				jpegTables[0] = TypeHelper.castTo(entry.getValue(), byte[].class);
				return;
			}
		}
	}

/**
 * Fills in strip byte counts only when the first strip offset is nonzero and the counts are absent
 * or start with 0. The reader must be at the directory's next-pointer field; that pointer marks
 * the end of the data and the position is restored afterwards. Compression other than 1 gets the
 * span up to that end; compression 1 gets a scan-line size times the value from
 * ImageConverterFactory.clampStride.
 */
private static void adjustStripOffsets(TiffOptions options, LittleEndianReader reader, long ifdPosition, long offset) {
		TiffTag[] entries = options.getTags();
		long value = TypeHelper.toUnsigned(entries.length, 9);
		long[] stripByteCounts = options.getStripByteCounts();
		long[] stripOffsets = options.getStripOffsets();

		// Strip byte counts are missing or zero: estimate them.
		if ( (stripOffsets != null) && (stripOffsets.length > 0) && (TypeHelper.toUnsigned(Long.valueOf(stripOffsets[0]), 10) != 0) 
				&& ( (stripByteCounts == null) || (stripByteCounts.length > 0) && (TypeHelper.toUnsigned(Long.valueOf(stripByteCounts[0]), 10) == 0) ) ) {
			if (stripByteCounts == null) {
				stripByteCounts = new long[stripOffsets.length];
            }

			long next = reader.disposeOwnedStream();
			reader.seekTo(offset, 0);
			// A next pointer of 0, or one past the stream, makes the stream length the end of the
			// data.
			if ( (TypeHelper.toUnsigned(Long.valueOf(next), 10) == 0) || (TypeHelper.toUnsigned(next, 10) > reader.getLength()) ) {
				next = TypeHelper.toUnsigned(reader.getLength(), 11);
            }

			if (options.getCompression() != 1) {
				// let's assume that the data comes immediately after the IFD and its tag values
				long current = TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(ifdPosition, 11), 10) + TypeHelper.toUnsigned(2L, 10), 10) + TypeHelper.toUnsigned(TypeHelper.toUnsigned(value, 10) * TypeHelper.toUnsigned(12, 9), 10), 10) + 4L, 10);

				for (TiffTag tag : entries) {
					current = TypeHelper.toUnsigned(TypeHelper.toUnsigned(current, 10) + TypeHelper.toUnsigned(tag.getByteSize(), 10), 10);
				}

				// Every strip gets the whole remaining span. Example: directory at 8 with 10
				// entries and 30 bytes of tag values gives 8 + 2 + 120 + 4 + 30 = 164, and with
				// the end at 1164 each strip gets 1000.
				current = TypeHelper.toUnsigned(TypeHelper.toUnsigned(next, 10) - TypeHelper.toUnsigned(current, 10), 10);
				// With planar configuration 2 the span is divided by samples per pixel, e.g. 1000
				// over 3 gives 333.
				if (options.getPlanarConfiguration() == 2) {
					current = TypeHelper.toUnsigned(TypeHelper.toUnsigned(current, 10) / TypeHelper.toUnsigned(options.getSamplesPerPixel(), 8), 10);
				}
				for (int i = 0; i < stripByteCounts.length; ++i) {
					stripByteCounts[i] = current;
				}
				// Only the last strip is clamped, so that its offset plus count does not pass the
				// end.
				int last = stripByteCounts.length - 1;
				if (TypeHelper.toUnsigned(TypeHelper.toUnsigned(stripOffsets[last], 10) + TypeHelper.toUnsigned(stripByteCounts[last], 10), 10) > TypeHelper.toUnsigned(next, 10)) {
					stripByteCounts[last] = TypeHelper.toUnsigned(TypeHelper.toUnsigned(next, 10) - TypeHelper.toUnsigned(stripOffsets[last], 10), 10);
                }
			} 
			else {
				long current = estimateScanLineSize(options);
				long stride = TypeHelper.toUnsigned(ImageConverterFactory.clampStride(options), 9);
				for (int i = 0; i < stripByteCounts.length; ++i) {
					stripByteCounts[i] = TypeHelper.toUnsigned(TypeHelper.toUnsigned(current, 10) * TypeHelper.toUnsigned(stride, 10), 10);
                }
			}

			options.setStripByteCounts(stripByteCounts);
		}
	}

	/**
	 * Returns bytes per line rounded up to whole bytes, using only the first bits-per-sample
	 * value. For planar configuration 2 a line holds one sample per pixel, otherwise
	 * samples-per-pixel samples; e.g. width 100, 3 samples, 8 bits gives (300 * 8 + 7) / 8 = 300.
	 */
	private static long estimateScanLineSize(TiffOptions options) {
		int[] bitsPerSampleArr = options.getBitsPerSample();
		
		if (bitsPerSampleArr == null || bitsPerSampleArr.length == 0) {
			throw new ConversionException("Cannot estimate scan line size for YcBcR since bits per sample is not specified.");
		}
		long size;

		if (options.getPlanarConfiguration() == 1) {
			// Photometric interpretation 6 is YCbCr
			if (options.getPhotometric() == 6) {
				TiffTag tag = options.getTag(530);
				if (tag == null) {
					// Without tag 530 a subsampling of 2 is assumed.
					tag = new TiffUShortArrayValue(530);
					tag.setValue(new int[] { 2 });
				}

				if (!TypeHelper.isOfType(tag.getValue(), int[].class)) {
					throw new ConversionException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag is not short type.");
				}

				int[] yCbCrSubSampling = TypeHelper.castTo(tag.getValue(), int[].class);
				if (yCbCrSubSampling.length == 0) {
					throw new ConversionException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains empty array.");
				}

				int v = yCbCrSubSampling[0];
				if (TypeHelper.normalizeInt(Integer.valueOf(v), 8) == 0) {
					throw new ConversionException("Cannot estimate scan line size for YcBcR since YcbcrSubSampling tag contains invalid value.");
				}

				// The width is rounded up to whole subsampling blocks. Example: width 101,
				// subsampling 2, 8 bits gives 51 blocks and (51 * 2 * 8 + 7) / 8 = 102 bytes;
				// adding 2 * (102 / 2) = 102 gives 204.
				long lineSamples = (TypeHelper.toLong(options.getImageWidth(), 10) + (TypeHelper.toLong(v, 8) - 1L)) / TypeHelper.toLong(v, 8);
				// A block count above Integer.MAX_VALUE is replaced by 0, which makes the returned
				// line size 0.
				if (lineSamples > Integer.MAX_VALUE) {
					lineSamples = 0;
				}

				long lineBits = TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(lineSamples, 11), 10) * TypeHelper.toUnsigned(v, 8), 10), 10) * TypeHelper.toUnsigned(bitsPerSampleArr[0], 8), 10) + 7L, 10);
				long lineSize = TypeHelper.toUnsigned(lineBits / 8L, 10);
				lineSize = TypeHelper.toUnsigned(TypeHelper.toUnsigned(lineSize, 10) + TypeHelper.toUnsigned(2L * TypeHelper.toUnsigned(TypeHelper.toUnsigned(lineSize, 10) / TypeHelper.toUnsigned(v, 8), 10), 10), 10);

				return lineSize;
			} 
			else {
                size = TypeHelper.toUnsigned(TypeHelper.toUnsigned(options.getImageWidth(), 10) * TypeHelper.toUnsigned(options.getSamplesPerPixel(), 8), 10);
            }
		} 
		else {
            size = options.getImageWidth();
        }
		
		return TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(TypeHelper.toUnsigned(size, 10) * TypeHelper.toUnsigned(bitsPerSampleArr[0], 8), 10) + 7L, 10) / 8L, 10);
	}

	/**
	 * Starts at header offset 4 and follows each next pointer until it is 0 or less or at or past
	 * the stream end. Each directory with entries becomes one frame, and an empty directory ends
	 * the walk. Any RuntimeException inside is rethrown as ValidationException carrying its
	 * message.
	 */
	private TiffFrame[] readImages(LittleEndianReader reader, BackgroundInfo info) {
		GenericList<TiffFrame> frames = new GenericList <TiffFrame>();
		byte[] jpegTables = null;
		try
		{
			long imagePosition = 0x04;
			while (true) {
				reader.seekTo(imagePosition, 0);
				imagePosition = TypeHelper.toLong(reader.disposeOwnedStream(), 10);
				
				if (imagePosition >= reader.getLength()) {
					break;
				}
				if (imagePosition > 0) {
					reader.seekTo(imagePosition, 0);
					// Short reads are tolerated only while the directory itself is read; the
					// finally block restores throwing even if readIfd fails.
					reader.setThrowOnShortRead(false);
					TiffExifReader.IfdBlock block = new TiffExifReader.IfdBlock();
					try {
						readIfd(reader, info).copyTo(block);
					} finally {
						reader.setThrowOnShortRead(true);
					}

					TiffOptions options = new TiffOptions(block.entries);
					SubIfdSet subIfds = TiffExifReader.readSubIfds(block.entries, reader, imagePosition, info);

					long ifdPosition = imagePosition;
					// imagePosition moves from the directory start to its next-directory pointer,
					// e.g. 10 entries at 8 gives 8 + 120 + 2 = 130, which the next pass reads.
					long offset = (12L * block.nextOffset) + 2L;
					imagePosition += offset;

					reader.seekTo(imagePosition, 0);
					// adjustStripOffsets reads the pointer at imagePosition and seeks back to it,
					// and it uses ifdPosition to estimate where tag data ends; it runs before the
					// empty-directory check.
					adjustStripOffsets(options, reader, ifdPosition, imagePosition);

					if (block.entries.length <= 0) {
						break;
					}

					int imageHeight = TypeHelper.toInt(options.getImageLength(), 10);
					int imageWidth = TypeHelper.toInt(options.getImageWidth(), 10);
					// The one-element array lets readJpegTables replace the tables; when this
					// directory lacks tag 347, the previous frame's tables are kept and given to
					// this frame's decoder.
					byte[][] jpegTable = new byte[][] { jpegTables };
					readJpegTables(block.entries, jpegTable);
					jpegTables = jpegTable[0];

					// Check to see if this type of compression is supported.
					if (options.hasTag(259) && (TiffExifReader.knownCompressions.binarySearch(options.getCompression()) < 0) ) {
						throw new NotSupportedException("Unsupported compression type " + Enum.getName(TiffCompression.class, options.getCompression()));
                    }

					// The image gets its own copy of the options, while the frame keeps the
					// original object.
					TiffOptions tiffOptions = new TiffOptions(options);
					TiffImage2 image = new TiffImage2(tiffOptions, imageWidth, imageHeight, reader.getBaseStream(), info);

					// A strip decoder receives the current JPEG tables, possibly null; a JPEG tile
					// decoder is given the raw directory entries.
					StripDecoder jpegTableDecoder = TypeHelper.tryCast(image.getDecoder(), StripDecoder.class);
					if (jpegTableDecoder != null) {
						jpegTableDecoder.setData(jpegTables);
                    }
					if (TypeHelper.isOfType(image.getDecoder(), JpegTileDecoder.class)) {
						TypeHelper.<JpegTileDecoder>tryCast(image.getDecoder(), JpegTileDecoder.class).readEntries(block.entries);
                    }

					TiffFrame frame = new TiffFrame(options, imageWidth, imageHeight, image);
					if (subIfds.hasSubIfds()) {
						ExifTagSet tagSet = new ExifTagSet();
						tagSet.setHeader(subIfds.getExif());
						tagSet.setFooter(subIfds.getGps());
						tagSet.setBody(subIfds.getInterop());
						// The tag set is flagged visible only when the reader is a
						// BigEndianReader.
						tagSet.setVisible(TypeHelper.isOfType(reader, BigEndianReader.class));
						frame.setTagSet(tagSet);
					}

					frames.addItem(frame);
				}

                // Reached with imagePosition 0 or less only when the pointer just read was,
                // because a processed directory always advances it past a positive value; this
                // ends the chain.
                if (imagePosition <= 0)
                {
                    break;
                }
            }
            TiffFrame[] result = new TiffFrame[frames.size()];
			frames.copyToTArray(result, 0);
			return result;
		}
		catch(RuntimeException ex)
		{
			throw new ValidationException(StringUtils.concatAll("Unable to read file. Exception: ", ex.getMessage()));
		}
    }

	/**
	 * Holds up to three directory entry arrays found through pointer tags. Any field may be null,
	 * and hasSubIfds is true when at least one is set.
	 */
	private static class SubIfdSet
	{
		private TiffTag[] tagExif;
		private TiffTag[] tagGps;
		private TiffTag[] tagInterop;
		
		public TiffTag[] getExif() {
			return tagExif;
		}

		public void setExif(TiffTag[] value) {
			this.tagExif = value;
		}

		public TiffTag[] getGps() {
			return tagGps;
		}

		public void setGps(TiffTag[] value) {
			this.tagGps = value;
		}

		public TiffTag[] getInterop() {
			return tagInterop;
		}

		public void setInterop(TiffTag[] value) {
			this.tagInterop = value;
		}

		public boolean hasSubIfds()
		{
			return (getExif() != null)|| (getGps() != null)|| (getInterop() != null);
        }
	}
	
	/**
	 * Pairs a directory's entries with the value readIfd stores in nextOffset, the entry count.
	 * copyTo, getCopy and both clone methods copy only the array reference, so copies share the
	 * same TiffTag array.
	 */
	private static class IfdBlock extends ArrayEnumeratorBase
	{
	    public TiffTag[] entries;

	    public long nextOffset;

	    public IfdBlock()
	    {
	    }

	    public void copyTo(IfdBlock block)
	    {
	        block.entries = this.entries;
	        block.nextOffset = this.nextOffset;
	    }

	    public IfdBlock getCopy()
	    {
	    	IfdBlock block = new IfdBlock();
	        this.copyTo(block);
	        return block;
	    }

	    @Override
	    public Object clone()
	    {
	        return this.getCopy();
	    }

	    private boolean matches(IfdBlock obj)
	    {
	        return ((ObjectHelper.objectEquals(obj.entries, this.entries))) && ((obj.nextOffset == this.nextOffset));
	    }

	    @Override
	    public boolean equals(Object obj) {
			// null and non-IfdBlock objects are never equal; otherwise the entries and nextOffset
			// decide.
			if (ObjectHelper.referenceEquals(null, obj)) {
				return false;
			}
			if (ObjectHelper.referenceEquals(this, obj)) {
				return true;
			}
			if (!(obj instanceof IfdBlock)) {
				return false;
			}
			return matches((IfdBlock)obj);
		}

	    @Override
	    public Object Clone()
	    {
	        return this.getCopy();
	    }
	}
}
