/*
 * Turns the entries held in the tag store into a TIFF byte stream, and offers resolution getters
 * and setters for tags 282, 283 and 296. encode first adds default entries for certain tags the
 * store lacks, then writes the header and the main IFD into an in-memory stream. When a writer has
 * been set, encode also adds a second IFD describing one strip whose bytes that writer produces.
 * That IFD's strip offset and byte count are known only after the strip is written. So space is
 * reserved for the IFD, the strip is written past it, and the IFD is then written back into the
 * reserved space.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiff;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.streams.StreamContainer;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tiffdata.BaseGraphics;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.IfdWriter;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff.TiffDataType;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tifftypes.Assignment;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tifftypes.AssignmentList;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tifftypes.BorderSource2;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.tifftypes.UndefinedTiffEntry;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.util.MathUtil;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.writers.Cell2;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.writers.IFormattable;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.system.collections.generic.ObjectList;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.system.io.MemoryStream;

public final class TiffIfd extends TiffIfdBase {

	/**
	 * Optional strip producer: when null, encode emits only the main IFD; otherwise it adds a
	 * second IFD and lets this object write the strip data.
	 */
	private IFormattable writer;

	public int getResolutionUnit() {
		return MathUtil.castToInt(getIntValue(296, 2), 8);
	}

	public void setResolutionUnit(int value) {
		setIntValue(296, value, -1);
	}

	public void setWriter(IFormattable value) {
		this.writer = value;
	}

	public BaseGraphics getXResolution() {
		return getRationalValue(282);
	}

	public void setXResolution(BaseGraphics value) {
		setRationalValue(282, value, -1);
	}

	public BaseGraphics getYResolution() {
		return getRationalValue(283);
	}

	public void setYResolution(BaseGraphics value) {
		setRationalValue(283, value, -1);
	}

	public byte[] encode() {
		StreamContainer output = new StreamContainer(new MemoryStream());
		// Primary and secondary entries are put into lists so that addMissingTags can append
		// defaults to them; tertiary entries are passed through unchanged.
		ObjectList<TiffDataType> primary = new ObjectList<TiffDataType>(ArrayRef.asList(getPrimaryEntries()));
		ObjectList<TiffDataType> secondary = new ObjectList<TiffDataType>(ArrayRef.asList(getSecondaryEntries()));
		TiffDataType[] tertiary = getTertiaryEntries();
		// Defaults must be added before the IfdWriter is built, because it receives the entry
		// arrays in its constructor.
		addMissingTags(primary, secondary);
		IfdWriter ifdWriter = new IfdWriter(primary.toArray(new TiffDataType[0]), secondary.toArray(new TiffDataType[0]), tertiary);
		IfdWriter.writeHeader(output);
		long nextIfdDiff = ifdWriter.getNextIfdOffset();
		// The offset given is the position after the header plus what getNextIfdOffset reports for
		// the main IFD; the final flag is true only when no writer is set, and a second IFD, if
		// any, is written at the position reached after this call.
		ifdWriter.writeIfd(output, MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(output.getPosition(), 11),
				10) + MathUtil.castToUnsignedLong(nextIfdDiff, 10), 10), writer == null);
		if (writer != null) {
			// Six fixed entries: compression 6, 72/1 for both resolutions, resolution unit 2, and
			// zero placeholders for strip offset and byte count, which are replaced once the strip
			// has been written.
			TiffDataType[] entries = new TiffDataType[6];
			BorderSource2 compression = new BorderSource2(259);
			compression.setValues(new int[] { 6 });
			AssignmentList xRes = new AssignmentList(282);
			xRes.setValues(new BaseGraphics[] { new BaseGraphics(72L, 1L) });

			AssignmentList yRes = new AssignmentList(283);
			yRes.setValues(new BaseGraphics[] { new BaseGraphics(72L, 1L) });
			BorderSource2 resolutionUnit = new BorderSource2(296);
			resolutionUnit.setValues(new int[] { 2 });
			Assignment stripOffset = new Assignment(513);
			stripOffset.setValues(new long[] { 0 });
			Assignment stripByteCounts = new Assignment(514);
			stripByteCounts.setValues(new long[] { 0 });
			entries[0] = compression;
			entries[1] = xRes;
			entries[2] = yRes;
			entries[3] = resolutionUnit;
			entries[4] = stripOffset;
			entries[5] = stripByteCounts;


			IfdWriter ifdWriterStrip = new IfdWriter(entries, null, null);
			// Measured while the placeholders are still in place; the strip starts this many bytes
			// past pos, which leaves room to write this IFD at pos afterwards.
			long prepareSize = ifdWriterStrip.getNextIfdOffset();
			long pos = MathUtil.castToUnsignedLong(output.getPosition(), 11);
			long stripPos = MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(pos, 10) + MathUtil.castToUnsignedLong(prepareSize, 10), 10);
			// Align the strip data to a 4-byte boundary.
			long padding = 4L - MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(stripPos, 10) % 4L, 10);
			// Example: stripPos 142 gives 142 % 4 = 2, so padding is 2 and the strip starts at
			// 144; a stripPos that is already a multiple of 4 gives padding 4, which is skipped.
			if (MathUtil.castToUnsignedLong(padding, 10) != 4L) {
				stripPos = MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(stripPos, 10) + MathUtil.castToUnsignedLong(padding, 10), 10);
			}
			output.seek(MathUtil.castToLong(stripPos, 10), 0);
			// The writer appends the strip through a Cell2 wrapper around the same stream, so the
			// position after this call marks the end of the strip.
			writer.write(Cell2.wrap(output));
			// The strip length is the number of bytes written past stripPos; for example, ending
			// at 1144 with stripPos 144 gives 1000.
			long after = MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(output.getPosition(), 11), 10) - MathUtil.castToUnsignedLong(stripPos, 10), 10);
			// The real offset and length replace the zero placeholders on the entry objects that
			// were handed to ifdWriterStrip, before it writes.
			stripOffset.setValues(new long[] { stripPos });
			stripByteCounts.setValues(new long[] { after });
			// newPos is the end of the strip and is passed to writeIfd as the offset that follows
			// this IFD.
			long newPos = MathUtil.castToUnsignedLong(MathUtil.castToUnsignedLong(stripPos, 10) + MathUtil.castToUnsignedLong(after, 10), 10);
			// Going back to pos writes the second IFD into the space reserved in front of the
			// strip.
			output.seek(MathUtil.castToLong(pos, 10), 0);
			ifdWriterStrip.writeIfd(output, newPos, true);
		}
		// The bytes hold the header and the main IFD, and also the second IFD and its strip when a
		// writer is set.
		return output.toBytes();
	}

	// Adds default entries for the tags that are not present yet.
	private void addMissingTags(ObjectList<TiffDataType> primary, ObjectList<TiffDataType> secondary) {
		// Presence is checked against the tag store, while defaults go only into the lists built
		// by encode; the resolution defaults are a BaseGraphics built from 96, unlike the 72/1
		// used in the strip IFD.
		if (!hasTag(282)) {
			AssignmentList entry = new AssignmentList(282);
			entry.setValues(new BaseGraphics[] { new BaseGraphics(96L) });
			primary.addItem(entry);
		}
		if (!hasTag(283)) {
			AssignmentList entry = new AssignmentList(283);
			entry.setValues(new BaseGraphics[] { new BaseGraphics(96L) });
			primary.addItem(entry);
		}
		if (!hasTag(296)) {
			BorderSource2 entry = new BorderSource2(296);
			entry.setValues(new int[] { 2 });
			primary.addItem(entry);
		}
		if (!hasTag(531)) {
			BorderSource2 entry = new BorderSource2(531);
			entry.setValues(new int[] { 1 });
			primary.addItem(entry);
		}

		// Tags 36864 and 37121 default to empty byte arrays and, like 40961, go into the secondary
		// group rather than the primary one.
		if (!hasTag(36864)) {
			UndefinedTiffEntry entry = new UndefinedTiffEntry(36864);
			entry.setValues(new byte[] {});
			secondary.addItem(entry);
		}
		if (!hasTag(37121)) {
			UndefinedTiffEntry entry = new UndefinedTiffEntry(37121);
			entry.setValues(new byte[] {});
			secondary.addItem(entry);
		}

		if (!hasTag(40961)) {
			BorderSource2 entry = new BorderSource2(40961);
			entry.setValues(new int[] { 1 });
			secondary.addItem(entry);
		}
	}
}
