/*
 * Subsets TrueType glyph data: it reads the glyph offset table from a font, then either copies
 * selected glyph records into new byte streams or parses their outlines into path builders.
 * loadGlyphs runs readGlyphOffsets, writeGlyphStreams and buildGlyphStreams in that order.
 * glyphOffsets feeds the copy, and the IntList of new offsets feeds the offset stream. readGlyphs
 * instead walks each requested glyph through readGlyph, which recurses into composite components.
 * Every read moves the one shared fontData stream position, so methods set or restore it around
 * each jump.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.common.rendering.engine.internal.collections.StringMap;
import com.belvovio.signature.internal.common.rendering.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.common.rendering.engine.internal.foundation.ByteWriter;
import com.belvovio.signature.internal.common.rendering.engine.internal.foundation.IndexMap;
import com.belvovio.signature.internal.support.foundation.IntList;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.system.io.MemoryStream;

/**
 * Class for glyph loader
 */
class GlyphLoader {
	
	/**
	 * When true, offsets are stored as 16-bit values, halved on disk and doubled in memory; when
	 * false, they are 32-bit values used as read.
	 */
	private boolean longOffsets;
	/**
	 * Byte offsets of each glyph from the glyf table start. Glyph i spans from entry i to entry
	 * i+1, so the array holds one more entry than the glyphs it can address.
	 */
	private int[] glyphOffsets;
	private ByteReader fontData;
	/**
	 * Start offsets of each copied glyph within simpleGlyphStream, plus a final end offset.
	 * writeGlyphStreams fills it and buildGlyphStreams consumes it.
	 */
	private IntList glyphIndexes;
	/**
	 * Marks glyphs currently being read on the readGlyph call path, so a composite that refers
	 * back to itself stops instead of recursing forever.
	 */
	private boolean[] activeGlyphs;
	
	/**
	 * Gets the glyph stream.
	 */
	private MemoryStream glyphStream;
	MemoryStream getGlyphStream() {
		return this.glyphStream;
	}

	/**
	 * Gets the simple glyph stream.
	 */
	private MemoryStream simpleGlyphStream;
	MemoryStream getSimpleGlyphStream() {
		return this.simpleGlyphStream;
	}

	/**
	 * Gets the composite glyph stream.
	 */
	private MemoryStream compositeGlyphStream;
	MemoryStream getCompositeGlyphStream() {
		return this.compositeGlyphStream;
	}

	/**
	 * Initializes a new instance of GlyphLoader class.
	 */
	GlyphLoader(ByteReader fontData, boolean longOffsets) {
		this.fontData = fontData;
		this.longOffsets = longOffsets;
	}

	/**
	 * Loads glyphs.
	 * @param loca a loca table
	 * @param glyf a glyf table
	 * @param hmtx a horizontal metrics
	 * @param glyphIndexes map of glyph indexes
	 * @return the number of glyphs written
	 */
	int loadGlyphs(TableRecord loca, TableRecord glyf, HorizontalMetrics hmtx, IndexMap glyphIndexes) {

		// Offsets must be loaded first because writeGlyphStreams looks up each glyph's position
		// and length in them.
		readGlyphOffsets(loca);
		writeGlyphStreams(glyf, hmtx, glyphIndexes);
		// Runs last because it serializes the offsets collected while the glyphs were written.
		buildGlyphStreams();

		// The list holds one start offset per copied glyph plus a closing end offset, so
		// subtracting one gives the glyph count; three glyphs yield four entries and a return of
		// 3.
		return this.glyphIndexes.getCount() - 1;
	}
	
	/**
	 * Reads glyphs.
	 * @param loca a loca table
	 * @param glyf a glyf table
	 * @param glyphIndexes map of glyph indexes
	 * @param pathCapacity the value each GlyphPathBuilder is created with
	 * @return dictionary[index, glyph path]
	 */
	StringMap readGlyphs(TableRecord loca, TableRecord glyf, IndexMap glyphIndexes, int pathCapacity) {
		readGlyphOffsets(loca);
		// A fresh array on each call clears marks left by earlier reads and sizes the guard to the
		// offset table.
		this.activeGlyphs = new boolean[this.glyphOffsets.length];

		StringMap dictionary = new StringMap();
		IndexMap map = GlyphLoader.copyIndexMap(glyphIndexes);

		// Keys of the map are glyph ids in the font, while the result is keyed by the entry's
		// position i rather than by the mapped value.
		for (int i = 0; i < map.getCount(); i++) {
			GlyphPathBuilder path = new GlyphPathBuilder(pathCapacity);
			readGlyph(TypeHelper.cast(map.getKey(i), int.class), glyf, path);
			dictionary.add(TypeHelper.asObject(Integer.valueOf(i)), path);
		}
		return dictionary;
	}

	private void readGlyph(int index, TableRecord glyf, GlyphPathBuilder builder) {
		// Skips out-of-range ids, empty glyphs whose next offset is not larger, and glyphs already
		// being read higher up the recursion; in each case the builder is left unchanged.
		if (index < 0 || index + 1 >= this.glyphOffsets.length
				|| this.glyphOffsets[index + 1] <= this.glyphOffsets[index] || this.activeGlyphs[index]) {
			return;
		}
		this.activeGlyphs[index] = true;
		try {
			this.fontData.getStream().setPosition(glyf.offset + this.glyphOffsets[index]);
			// Peeks the contour count, then steps back two bytes so both glyph readers start at
			// the glyph header.
			short numbersOfContours = this.fontData.readInt16();
			this.fontData.getStream().setPosition(this.fontData.getStream().getPosition() - 2);

			// A negative contour count marks a composite glyph, which is built from other glyphs.
			if (numbersOfContours < 0) {
				readCompositeGlyph(builder, glyf);
			} else {
				readSimpleGlyph(builder);
			}
		} finally {
			// Clearing the mark in finally lets a later sibling component reuse the same glyph,
			// and keeps the mark correct if reading throws.
			this.activeGlyphs[index] = false;
		}
	}

	private void readCompositeGlyph(GlyphPathBuilder builder, TableRecord glyf) {
		// Skips the contour count and the four bounding-box values, five 16-bit fields in all.
		this.fontData.readInt16();
		this.fontData.readInt16();
		this.fontData.readInt16();
		this.fontData.readInt16();
		this.fontData.readInt16();
		int flags;

		do {
			flags = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
			int glyphIndex = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
			// Flag 1 means the two component arguments are 16-bit words; otherwise they are single
			// bytes. Either way they are read only to advance the stream.
			if ((flags & 1) != 0) {
				this.fontData.readUInt16();
				this.fontData.readUInt16();
			} else {
				this.fontData.readByte();
				this.fontData.readByte();
			}

			// At most one transform is read: flag 8 selects one F2Dot14 value, 64 two and 128
			// four, and the values are discarded.
			if ((flags & 8) != 0) {
				readF2Dot14();
			} else if ((flags & 64) != 0) {
				readF2Dot14();
				readF2Dot14();
			} else if ((flags & 128) != 0) {
				readF2Dot14();
				readF2Dot14();
				readF2Dot14();
				readF2Dot14();
			}

			// The recursive read moves the shared stream into another glyph, so the position after
			// this record is saved and restored before the next record is read.
			long offset = this.fontData.getStream().getPosition();
			readGlyph(glyphIndex, glyf, builder);
			this.fontData.getStream().setPosition(offset);
		} while ((flags & 32) != 0);

		// After the loop, flags holds the last component's flags; bit 256 there means a
		// length-prefixed instruction block follows, which is skipped.
		if ((flags & 256) != 0) {
			int count = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
			this.fontData.readBytes(count);
		}
		return;
	}

	private void readSimpleGlyph(GlyphPathBuilder builder) {
		int i;
		int n;

		// Reads the contour count, then skips the four bounding-box values.
		short contourCount = this.fontData.readInt16();
		this.fontData.readInt16();
		this.fontData.readInt16();
		this.fontData.readInt16();
		this.fontData.readInt16();

		int[] endPoints = new int[contourCount];
		for (i = 0; i < contourCount; i++) {
			endPoints[i] = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
		}

		int numPoints = 0;
		for (int k = 0; k < endPoints.length; k++) {
			// Each step takes the larger of the running count and the end point, then adds one;
			// end points 3 and 7 give 4, then 8, so eight points are read.
			numPoints = ((numPoints >= endPoints[k]) ? numPoints : endPoints[k]) + 1;
		}
		// Skips the instruction block, which lies between the end points and the flags.
		int s = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
		this.fontData.readBytes(s);

		byte[] flags = new byte[numPoints];
		for (i = 0; i < numPoints; i++) {
			flags[i] = this.fontData.readByte();
			// Element 3 of the flag bits marks a repeat, and the next byte tells how many
			// following points reuse this flag. The inner loop stops at numPoints, so a large
			// count cannot write past the array.
			if (StreamUtils.byteToBits(flags[i])[3]) {
				n = TypeHelper.lowBits(Byte.valueOf(this.fontData.readByte()),6);
				for (int k = 0; k < n && i + 1 < numPoints; k++) {
					i += 1;
					flags[i] = flags[i - 1];
				}

			}
		}

		int[] xCords = new int[numPoints];
		int[] yCords = null;

		for (i = 0; i < numPoints; i++) {
			boolean[] byteFlags = StreamUtils.byteToBits(flags[i]);
			// When element 1 is set, x is one unsigned byte whose sign comes from element 4.
			// Otherwise, element 4 means nothing is read and the value stays 0, and without it a
			// signed 16-bit value is read. Values are stored as read, not summed.
			if (byteFlags[1]) {
				xCords[i] = (TypeHelper.lowBits(Byte.valueOf(this.fontData.readByte()),6) * (byteFlags[4] ? 1 : -1));
			} else {
				xCords[i] = byteFlags[4] ? xCords[i] : this.fontData.readInt16();
			}
		}

		// The y values follow all x values in the data and use elements 2 and 5 in the same way.
		yCords = new int[numPoints];
		for (i = 0; i < numPoints; i++) {
			boolean[] byteFlags = StreamUtils.byteToBits(flags[i]);
			if (byteFlags[2]) {
				yCords[i] = (TypeHelper.lowBits(Byte.valueOf(this.fontData.readByte()),6) * (byteFlags[5] ? 1 : -1));
			} else {
				yCords[i] = byteFlags[5] ? yCords[i] : this.fontData.readInt16();
			}
		}
		// j walks the end-point list in step with i, so each contour's last point is marked once;
		// for end points 3 and 7, points 3 and 7 are ends.
		int j = 0;
		for (i = 0; i < numPoints; i++) {
			boolean[] byteFlags = StreamUtils.byteToBits(flags[i]);

			boolean isEndPoint = (j < endPoints.length && endPoints[j] == i);
			if (isEndPoint) {
				j += 1;
			}

			// Element 0 of the point's flag bits is passed along with the point and its
			// end-of-contour mark.
			builder.getContours().addSegment(xCords[i], yCords[i], byteFlags[0], isEndPoint);
		}
	}

	private float readF2Dot14() {
		short num = this.fontData.readInt16();
		// The top two bits give the signed integer part and the low 14 bits a fraction over 16383;
		// 16384 gives 1.0 and -16384 gives -1.0.
		return ((num >> 14) + (num & 16383) / 16383f);
	}

	private void readGlyphOffsets(TableRecord loca) {
		this.fontData.getStream().setPosition(loca.offset);
		int n;
		if (this.longOffsets) {
			// With 2-byte entries, the byte length halves to give the count and each entry is
			// doubled; an entry of 50 becomes offset 100.
			n = loca.length / 2;
			this.glyphOffsets = new int[n];
			for (int i = 0; i < n; i++) {
				this.glyphOffsets[i] = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8) * 2;
			}
		} else {
			// Four-byte entries are used as read, so the count is a quarter of the byte length.
			n = loca.length / 4;
			this.glyphOffsets = new int[n];
			for (int i = 0; i < n; i++) {
				this.glyphOffsets[i] = this.fontData.readInt32();
			}
		}
	}
	private void buildGlyphStreams() {
		// Serializes the collected offsets in the same width they were read in: halved into 16
		// bits, or whole as 32 bits.
		this.glyphStream = new MemoryStream();
		ByteWriter writer = new ByteWriter(this.glyphStream);
		if (this.longOffsets) {
			for (int i = 0; i < this.glyphIndexes.getCount(); i++) {
				// Halving undoes the doubling in readGlyphOffsets, and the even padding in
				// writeGlyphStreams keeps every offset divisible by two.
				writer.writeUInt16(this.glyphIndexes.getItem(i) / 2);
			}
		} else {
			for (int i = 0; i < this.glyphIndexes.getCount(); i++) {
				writer.writeInt32(this.glyphIndexes.getItem(i));
			}
		}
	}
	private void writeGlyphStreams(TableRecord glyf, HorizontalMetrics hmtx, IndexMap glyphIndexes) {
		// The copy grows when a composite refers to a glyph not yet listed, and the loop rereads
		// getCount on each pass, so those added glyphs are copied later in the same loop.
		IndexMap dictionary = GlyphLoader.copyIndexMap(glyphIndexes);
		
		this.glyphIndexes = new IntList();
		this.simpleGlyphStream = new MemoryStream();
		ByteWriter simpleGlyphWriter = new ByteWriter(this.simpleGlyphStream);
		this.compositeGlyphStream = new MemoryStream();
		ByteWriter compositeGlyphWriter = new ByteWriter(this.compositeGlyphStream);

		for (int i = 0; i < dictionary.getCount(); i++) {		
			// Records where this glyph starts before anything is written, so an empty or
			// out-of-range glyph gets a zero-length entry.
			this.glyphIndexes.add((int) simpleGlyphWriter.getStream().getPosition());
			int glyphIndex = TypeHelper.cast(dictionary.getKey(i), int.class);
			int length = 0;
			// Out-of-range ids keep length 0 and get no glyph bytes, but they still get a metric
			// below.
			if (glyphIndex >= 0 && glyphIndex + 1 < this.glyphOffsets.length) {
				this.fontData.getStream().setPosition(glyf.offset + this.glyphOffsets[glyphIndex]);
				length = this.glyphOffsets[glyphIndex + 1] - this.glyphOffsets[glyphIndex];
			}
			if (length > 0) {
				short numberOfContours = this.fontData.readInt16();
				if (numberOfContours < 0) {
					// Composite glyphs are rewritten field by field because each component's glyph
					// id must be replaced by its new id.
					simpleGlyphWriter.writeUInt16(numberOfContours);

					byte[] dimensions = this.fontData.readBytes(8);
					simpleGlyphWriter.writeBytes(dimensions, 0, dimensions.length);

					int flags;
					do {
						flags = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
						simpleGlyphWriter.writeUInt16(flags);

						int dependentGlyphIndex = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
						int newGlyphIndex;

						// Here glyphIndexes is the caller's IndexMap, not the offset list field. A
						// component already in it reuses its id; otherwise the next id is one more
						// than the copy's last value, 6 after 5, and is added to both maps, so the
						// caller's map changes too.
						Object value = glyphIndexes.find(dependentGlyphIndex);
						if (value != null) {
							newGlyphIndex = TypeHelper.cast(value, int.class);
						} else {
							newGlyphIndex = dictionary.getIntValue(dictionary.getCount() - 1) + 1;
							glyphIndexes.add(dependentGlyphIndex, TypeHelper.asObject(Integer.valueOf(newGlyphIndex)));
							dictionary.add(dependentGlyphIndex, TypeHelper.asObject(Integer.valueOf(newGlyphIndex)));
						}

						// Argument and transform bytes are copied verbatim, sized by getFlagSize
						// from the same flags.
						int size = getFlagSize(flags);
						byte[] glyphPoints = this.fontData.readBytes(size);

						simpleGlyphWriter.writeUInt16(newGlyphIndex);
						simpleGlyphWriter.writeBytes(glyphPoints, 0, glyphPoints.length);

					} while ((flags & 32) != 0);

					if ((flags & 256) != 0) {
						int count = TypeHelper.lowBits(Integer.valueOf(this.fontData.readUInt16()),8);
						byte[] instructions = this.fontData.readBytes(count);
						simpleGlyphWriter.writeUInt16(count);
						simpleGlyphWriter.writeBytes(instructions, 0, instructions.length);
					}
				} else {
					// Simple glyphs need no remapping, so the stream steps back over the contour
					// count and copies the whole record.
					this.fontData.getStream().setPosition(this.fontData.getStream().getPosition() - 2);
					byte[] bytes = this.fontData.readBytes(length);
					simpleGlyphWriter.writeBytes(bytes, 0, bytes.length);
				}

				// Pads each glyph to an even length so the halved 16-bit offsets stay exact.
				if (StreamUtils.isOdd(simpleGlyphWriter.getStream().getPosition())) {
					simpleGlyphWriter.writeByte((byte) 0);
				}
			}
			// The metric for the source glyph id is written for every entry, even when no glyph
			// bytes were copied.
			HorizontalMetric tail = hmtx.getMetric(glyphIndex);
			tail.copy().writeTo(compositeGlyphWriter);
		}

		// The closing entry marks the end of the last glyph, so each glyph's length is the
		// difference between consecutive entries.
		this.glyphIndexes.add((int) simpleGlyphWriter.getStream().getPosition());
	}
	private static int getFlagSize(int flag) {
		int n;
		// Gives the byte count of one component's arguments and transform after its flags and
		// glyph id: 4 for word arguments or 2 for byte ones, plus 2, 4 or 8 for the transform.
		// Flags 1 and 64 give 8.
		if ((flag & 1) != 0) {
			n = 4;
		} else {
			n = 2;
		}
		if ((flag & 8) != 0) {
			n = n + 2;
		} else if ((flag & 64) != 0) {
			n = n + 4;
		} else if ((flag & 128) != 0) {
			n = n + 8;
		}
		return n;
	}
	
	private static IndexMap copyIndexMap(IndexMap map) {
		// Copies each key with its integer value in the same order, so callers can append to the
		// copy without changing the map passed in.
		IndexMap copy = new IndexMap();
		for (int i = 0; i < map.getCount(); i++) {
			int gid = map.getIntValue(i);
			copy.add(TypeHelper.cast(map.getKey(i), int.class), TypeHelper.asObject(Integer.valueOf(gid)));
		}
		return copy;
	}
}
