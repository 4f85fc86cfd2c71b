/*
 * Reads and writes a binary document's font table and its embedded-font blocks. readFontTable
 * walks font records in the main stream and adds a FontInfo2 for each record with a non-zero
 * length. For non-Unicode versions it then reads embedded-font records whose data sits in the
 * table stream, and attaches that data to fonts by index. writeFontTable writes both sections,
 * back-patches each record's length byte and the block count, and stores each section's offset and
 * length in the file info.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.io.ByteArrayOutputStream;

final class FontTableIO
{
	private static byte[] emptyPanose;
	private static byte[] emptyFontSignature;

	static
	{
		FontTableIO.emptyPanose = new byte[10];
		FontTableIO.emptyFontSignature = new byte[24];
	}

	static void readFontTable(final FontCollection fontTable, final BinaryDocument doc, final BinaryReader mainReader,
			final BinaryReader tableReader, final ErrorHandler errorHandler) throws Exception {
		// A negative offset ends the whole read, so embedded fonts are skipped as well.
		if (doc.fileInfo.fontTableRange.offset < 0) {
			ShapeUtils.warn(errorHandler, 10, "Invalid font table reference, ignored.");
			return;
		}
		else {
			mainReader.getStream().seek(doc.fileInfo.fontTableRange.offset);
			final int fontTableLength = doc.fileInfo.fontTableRange.length;
			if (fontTableLength != 0) {
				final int position = (int)mainReader.getStream().getPosition();
				int count;
				if (BinaryDocument.isUnicode(doc.version)) {
					// The count is only read to step past it; the loop below stops when the bytes
					// consumed reach the table length, not on this number.
					count = mainReader.readShort();
				}
				else {
					count = (int)mainReader.readInt();
				}
				for (int consumed = 0; consumed < fontTableLength; consumed = (int)mainReader.getStream().getPosition() - position) {
					final FontInfo2 fontInfo = new FontInfo2();
					int fiSize = 0;
					final int position2 = (int)mainReader.getStream().getPosition();
					final int nameLength;
					FontInfo2 newFi;
					// The first byte counts the record's bytes after itself. A record with zero
					// there is one byte long and adds no font.
					if ((nameLength = mainReader.readByte() & 0xFF) != 0) {
						final int b2;
						// Bits 0-1 hold pitch, bit 2 TrueType and bits 4-6 family, the same
						// packing the writer uses.
						fontInfo.setPitch((b2 = mainReader.readByte() & 0xFF) & 0x3);
						fontInfo.isTrueType((b2 & 0x4) != 0);
						fontInfo.setFamily((b2 & 0x70) >> 4);
						fontInfo.setFontType(mainReader.readShort());
						fontInfo.setCharset(mainReader.readByte() & 0xFF);
						// The writer stores the alternate-name offset in this byte; here it is
						// skipped, and the names are split on NUL below instead.
						mainReader.readByte();
						if (!BinaryDocument.isUnicode(doc.version)) {
							fontInfo.setPanose(new byte[10]);
							mainReader.read(fontInfo.getPanose(), 0, fontInfo.getPanose().length);
							fontInfo.setFontSignature(new byte[24]);
							mainReader.read(fontInfo.getFontSignature(), 0, fontInfo.getFontSignature().length);
						}
						// fiSize is the header read so far: 40 bytes in the non-Unicode layout and
						// 6 in the Unicode one.
						fiSize = (int)mainReader.getStream().getPosition() - position2;

						String fontName = "";
                        int requiredSize = 41;
                        if (BinaryDocument.isUnicode(doc.version)) {
                            requiredSize -= 34;
                        }
                        if (nameLength > requiredSize) {
                            // Because nameLength excludes its own byte, the name takes nameLength
                            // - fiSize + 1. For example, a non-Unicode record with nameLength 50
                            // has 11 name bytes after its 40-byte header. A record no longer than
                            // requiredSize keeps an empty name.
                            final int nameBuffLength = nameLength - fiSize + 1;
                            boolean isUnicode = BinaryDocument.isUnicode(doc.version);
                            if (isUnicode) {
                                fontName = ShapeUtils.readUnicodeString(mainReader, nameBuffLength);
                            } else {
                                fontName = ShapeUtils.readAnsiString(mainReader, nameBuffLength);
                            }
                        }
                        final int nullIdx;
						// Text before the first NUL becomes the name and the rest the alternate
						// name. An empty name is replaced, with a warning, by the alternate name
						// or else Times New Roman.
						if ((nullIdx = fontName.indexOf('\0')) < 0) {
							if (!StringHelper2.isNotEmpty(fontName)) {
								ShapeUtils.warn(errorHandler, 10, "Invalid font name, replaced with '{0}'.", "Times New Roman");
								fontName = "Times New Roman";
							}
							fontInfo.setName(fontName);
						}
						else {
							String altName = fontName.substring(0, 0 + nullIdx);
							fontName = fontName.substring(nullIdx + 1);
							if (!StringHelper2.isNotEmpty(altName)) {
								ShapeUtils.warn(errorHandler, 10, "Invalid font name, replaced with '{0}'.", (Object)(StringHelper2.isNotEmpty(fontName) ? fontName : "Times New Roman"));
								altName = (StringHelper2.isNotEmpty(fontName) ? fontName : "Times New Roman");
							}
							fontInfo.setName(altName);
							fontInfo.setAltName(fontName);
						}
						newFi = fontInfo;
					}else {
                        newFi = null;
                    }
					final FontInfo2 fi = newFi;
					if (fi != null) {
						fontTable.addFont(fi);
					}
				}
			}
		}
		if (!BinaryDocument.isUnicode(doc.version)) {
			mainReader.getStream().seek(doc.fileInfo.embeddedFontsRange.offset);
			int fontDataLength = doc.fileInfo.embeddedFontsRange.length;
			if (fontDataLength != 0) {
				// These header fields are read to move past them to the per-font records.
				final short version = mainReader.readShort();
				short numFonts;
				numFonts = mainReader.readShort();
				final int charSet = (int)mainReader.readInt();
				final short numSubsets = mainReader.readShort();
				for (int i = 0; i < numFonts; ++i) {
					final int fontData = mainReader.readInt();
					int fontIndex = mainReader.readShort();
					final int subsetIndex = mainReader.readShort() & 0x3;
					final boolean toc = (mainReader.readUInt32() & (long)(-1)) != (long)(-1);
					if (fontData < 0) {
						ShapeUtils.warn(errorHandler, 10, "Invalid embedded font reference, ignored.");
						continue;
					}
					tableReader.getStream().seek(fontData);
					final int fontDataLength2 = tableReader.readInt();
					if (fontDataLength2 < 0) {
						ShapeUtils.warn(errorHandler, 10, "Invalid embedded font reference, ignored.");
						continue;
					}
					// Seeking back to fontData makes the block read start with its own 4-byte
					// length field.
					tableReader.getStream().seek(fontData);
					// An index past the end is clamped to the last font with a warning. A negative
					// index skips the record, and this includes every index into an empty table,
					// where the clamp gives -1.
					if (fontIndex > fontTable.getCount() - 1) {
						ShapeUtils.warn(errorHandler, 10, "Invalid embedded font index {0}.", (Object)fontIndex);
						fontIndex = fontTable.getCount() - 1;
					}
					if (fontIndex < 0) {
						ShapeUtils.warn(errorHandler, 10, "Invalid embedded font index {0}.", (Object)fontIndex);
						continue;
					}
					fontTable.getByIndex(fontIndex).addBlockData(readBlock(tableReader, fontDataLength2), 0, subsetIndex, toc);
				}
			}
		}
	}

	private static byte[] readBlock(final BinaryReader reader, final int length) throws Exception {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		int remaining = length;
		// Reads in chunks of at most 65536 bytes and stops early on a null or empty chunk, so a
		// short stream yields fewer bytes than requested.
		while (remaining > 0) {
			final byte[] chunk = reader.readBytes(Math.min(remaining, 65536));
			if (chunk == null || chunk.length == 0) {
				break;
			}
			out.write(chunk, 0, chunk.length);
			remaining -= chunk.length;
		}
		return out.toByteArray();
	}

	static void writeFontTable(final FontCollection fontTable, final BinaryDocument doc, final BinaryWriter mainWriter, final BinaryWriter tableWriter)
			throws Exception {
		doc.fileInfo.fontTableRange.offset = (int)mainWriter.getStream().getPosition();
		final DataRange range = doc.fileInfo.fontTableRange;
		final BinaryWriter bw2 = mainWriter;
		final int start = (int)bw2.getStream().getPosition();
		// The count is written as an int and each record carries panose and signature bytes, which
		// is the non-Unicode layout the reader expects.
		bw2.writeInt(fontTable.getCount());
		for (final FontInfo2 fi : fontTable) {
			final BinaryWriter bw4 = bw2;
			final FontInfo2 fi2 = fi;
			final int nameLengthPos = (int)bw4.getStream().getPosition();
			bw4.writeByte((byte)0);
			int flags = 0;
			flags |= fi2.getPitch();
			if (fi2.isTrueType()) {
				flags |= 0x4;
			}
			flags |= fi2.getFamily() << 4;
			bw4.writeByte((byte)flags);
			bw4.writeShort((short)fi2.getFontType());
			bw4.writeByte((byte)fi2.getCharset());
			// The alternate-name offset is the name length plus one when an alternate name exists,
			// and 0 otherwise.
			bw4.writeByte((byte)(StringHelper2.isNotEmpty(fi2.getAltName()) ? (fi2.getName().length() + 1) : 0));
			bw4.writeBytes((fi2.getPanose() != null) ? fi2.getPanose() : FontTableIO.emptyPanose);
			bw4.writeBytes((fi2.getFontSignature() != null) ? fi2.getFontSignature() : FontTableIO.emptyFontSignature);
			ShapeUtils.writeString(fi2.getName(), bw4);
			if (StringHelper2.isNotEmpty(fi2.getAltName())) {
				ShapeUtils.writeString(fi2.getAltName(), bw4);
			}
			final int eofPos;
			// The back-patched length counts each byte after the placeholder byte, the value the
			// reader compares against fiSize and requiredSize.
			final int nameLength = (eofPos = (int)bw4.getStream().getPosition()) - nameLengthPos - 1;
			bw4.getStream().seek(nameLengthPos, 0);
			bw4.writeByte((byte)nameLength);
			bw4.getStream().seek(eofPos, 0);
		}
		range.length = (int)bw2.getStream().getPosition() - start;
		doc.fileInfo.embeddedFontsRange.offset = (int)mainWriter.getStream().getPosition();
		final DataRange range2 = doc.fileInfo.embeddedFontsRange;
		final BinaryWriter bw5 = mainWriter;
		final int start2 = (int)bw5.getStream().getPosition();
		bw5.writeShort((short)0);
		final long pos = bw5.getStream().getPosition();
		bw5.writeShort((short)0);
		bw5.writeInt(64);
		bw5.writeShort((short)26);
		int docIndex = 0;
		for (int fontIndex = 0; fontIndex < fontTable.getCount(); ++fontIndex) {
			final FontInfo2 fontInfo2;
			final FontEntry[] afd = (fontInfo2 = fontTable.getByIndex(fontIndex)).getPreferredBlocks();
			if (afd != null) {
				for (final FontEntry fd : afd) {
					if (fd != null) {
						final BinaryWriter bw6 = bw5;
						final FontInfo2 fi3 = fontInfo2;
						final int dIndex = docIndex;
						final int fIndex = fontIndex;
						final FontEntry block = fd;
						final FontEntry blockI0;
						// Each preferred block is converted to format 0 under the font's name. A
						// failed conversion, or one with no data, is skipped and not counted in
						// docIndex, which later replaces the zero count placeholder at pos.
						if ((blockI0 = fd.convertToFormat0(fi3.getName())) == null) {
							continue;
						}
						final byte[] data;
						if ((data = blockI0.getData()) == null) {
							continue;
						}
						// The table stream position is stored before the data is appended, so the
						// offset points at the start of that block. Subset blocks get their
						// running block number; other blocks get all ones.
						bw6.writeInt((int)tableWriter.getStream().getPosition());
						bw6.writeShort((short)fIndex);
						bw6.writeShort((short)block.getStyle());
						bw6.writeUInt32((int)(block.isSubset() ? (dIndex & 0xFFFFFFFFL) : -1L));
						tableWriter.writeBytes(data);
						++docIndex;
					}
				}
			}
		}
		final long endPos = bw5.getStream().getPosition();
		bw5.getStream().seek(pos);
		bw5.writeShort((short)docIndex);
		bw5.getStream().seek(endPos);
		range2.length = (int)bw5.getStream().getPosition() - start2;
	}
}
