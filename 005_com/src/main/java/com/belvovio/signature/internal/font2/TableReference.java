/*
 * Reads TrueType-style glyph records out of a glyph table and rebuilds glyph records for output.
 * Reading runs from getGlyphByIndex to loadGlyph to parseGlyph. parseGlyph picks the record
 * bounds, fills in horizontal metrics, and hands off to parseSimpleGlyph for contour outlines or
 * to parseCompositeGlyph, which calls back into parseGlyph for each referenced component. Writing
 * goes through getGlyphBytes, which turns a descriptor into record bytes, appends them to
 * glyphDataList and stores their position in keyIndex under cacheKey. When the table is marked
 * modified, getTableData concatenates that list. collectComponentIds walks composite records only
 * to gather the glyph ids they reference.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.core.lib.shared.imaging.kit.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.lib.shared.imaging.kit.TypeHelper;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.lib.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

import java.util.Iterator;

/**
 * Glyph table whose two collections are filled only by getGlyphBytes and read back by loadGlyph
 * and getTableData when the table is modified.
 */
public class TableReference extends FontTable2
{
    /**
     * Output glyph records in the order getGlyphBytes produced them. A record's position is the
     * glyph id it gets in the rebuilt table, so loadGlyph indexes this list by glyph index in
     * modified mode and getGlyphBytes writes positions as component ids.
     */
    private GenericList<byte[]> glyphDataList = new GenericList<byte[]>();
    /**
     * Maps cacheKey strings to positions in glyphDataList, stored masked to 16 bits, so a glyph
     * already written is reused instead of being appended a second time.
     */
    private Dictionary2<String, Integer> keyIndex = new Dictionary2<String, Integer>();
    
    public TableReference(final FontData fontData, final TtfFont glyphSource) {
        super(fontData, glyphSource);
    }
    
    /**
     * The offset given here is later added to every glyph offset when seeking, so it must be the
     * table's start within the stream the readers cover.
     */
    public TableReference(final FontTreeNode locaTable, final long offset, final long length, final long checkSum) {
        super(locaTable, offset, length, checkSum);
    }
    
    /**
     * Returns a freshly parsed descriptor on each call; nothing is cached on the reading side.
     */
    public FontDescriptor getGlyphByIndex(final int glyphIndex) {
        return this.loadGlyph(glyphIndex);
    }
    
    /**
     * Adds to componentIds every glyph id that one composite record references, skipping ids
     * already present and not descending into those components. Simple and zero-length records add
     * nothing. To get the full set of nested components, a caller must call this again for each
     * newly added id.
     */
    public final void collectComponentIds(final int glyphIndex, final ElementCollection componentIds) {
        final OpenTypeReader glyphReader = new OpenTypeReader(this.getFont().getGlyphSource(glyphIndex));
        try {
            // Two consecutive location offsets bound the record; equal values, such as 480 and
            // 480, mean the glyph has no outline.
            final long glyphOffset = this.getFontFile().getLocationTable().getOffsets().getGlyphOffset(glyphIndex);
            final long glyphNextOffset = this.getFontFile().getLocationTable().getOffsets().getGlyphOffset(glyphIndex + 1);
            if (MathUtils.abs((int)glyphNextOffset - (int)glyphOffset) <= 0) {
                return;
            }
            // The absolute position is table start plus glyph offset, both treated as unsigned
            // 32-bit: a table at 1000 with glyph offset 240 seeks to 1240.
            glyphReader.seek((this.getOffset() & 0xFFFFFFFFL) + (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            // Only composite glyphs (negative contour count) reference other glyphs
            if (glyphReader.readShort() >= 0) {
                return;
            }
            // Skips the four 16-bit bounding box values that follow the contour count.
            glyphReader.seek(glyphReader.getPosition() + 8L);
            int flags;
            do {
                // Each component entry starts with its flags and the referenced glyph id, both
                // unsigned 16-bit.
                flags = glyphReader.readUInt16() & 0xFFFF;
                final int componentId = glyphReader.readUInt16() & 0xFFFF;
                final Int32Holder componentIdRef = new Int32Holder(componentId);
                if (!componentIds.contains(componentIdRef)) {
                    componentIds.add(componentIdRef);
                }
                // Bit 0x20 says another component follows; without it the last id has been
                // recorded and its remaining fields need not be skipped.
                if ((flags & 0x20) == 0x0) {
                    return;
                }
                // Bytes to skip before the next entry: the two arguments take 4 bytes when bit
                // 0x01 marks them as words, else 2. Add one F2Dot14 scale (0x08, 2 bytes), or an x
                // and y scale (0x40, 4 bytes), and a 2x2 matrix (0x80, 8 bytes). Flags 0x29
                // therefore skip 4 + 2 = 6 bytes.
                int argSize = ((flags & 0x1) != 0x0) ? 4 : 2;
                if ((flags & 0x8) != 0x0) {
                    argSize += 2;
                }
                else if ((flags & 0x40) != 0x0) {
                    argSize += 4;
                }
                if ((flags & 0x80) != 0x0) {
                    argSize += 8;
                }
                glyphReader.seek(glyphReader.getPosition() + argSize);
            } while ((flags & 0x20) != 0x0);
        }
        finally {
            if (glyphReader != null) {
                glyphReader.dispose();
            }
        }
    }
    
    /**
     * In modified mode the source is the rebuilt record stored at glyphIndex in glyphDataList, so
     * getGlyphBytes must have filled that position first; otherwise the font's own glyph source is
     * read.
     */
    private FontDescriptor loadGlyph(final int glyphIndex) {
        FontDescriptor glyph = null;

        final GlyphSource glyphSource = (this.isModified() ? new ByteArrayFontSource(this.glyphDataList.get_Item(glyphIndex)) : this.getFont().getGlyphSource(glyphIndex));
        final OpenTypeReader glyphReader = new OpenTypeReader(glyphSource);
        try {
            glyph = null;
            // The depth counter starts at zero for every top-level load, so the composite cap
            // applies per loaded glyph. The one-element arrays carry parseGlyph's outputs back to
            // this method.
            int recursionDepth = 0;
            final FontDescriptor[] glyphRef = { glyph };
            final int[] recursionDepthRef = { recursionDepth };
            this.parseGlyph(glyphReader, glyphIndex, glyphRef, recursionDepthRef);
            glyph = glyphRef[0];
            recursionDepth = recursionDepthRef[0];
            // parseGlyph assigns a descriptor on both of its branches, so glyph is not null here;
            // every result gets units per em from the font header.
            glyph.setUnitsPerEm((int)this.getFontFile().getHeader().getUnitsPerEm());
            return glyph;
        }
        catch (EndOfStreamException exception) {
            // A truncated record does not propagate. The caller gets an empty descriptor with
            // flags 1, which getGlyphBytes later writes as a zero-length record.
            Logger.log(StringUtils.format("parsing of glyph#{0} failed. exception: {1}", glyphIndex, exception.toString()));
            glyph = new FontDescriptor();
            glyph.setUnitsPerEm((int)this.getFontFile().getHeader().getUnitsPerEm());
            glyph.setFlags(1);
            return glyph;
        }
        finally {
            if (glyphReader != null) {
                glyphReader.dispose();
            }
        }
    }
    
    /**
     * Fills glyphRef[0] with a descriptor for glyphIndex read from glyphReader, and is entered
     * again by parseCompositeGlyph for each component, so recursionDepthRef is shared across the
     * whole tree. The record bounds come from the location table for an unmodified font, or span
     * the reader's whole length when the reader holds a single glyph (standalone font or modified
     * table).
     */
    private void parseGlyph(final OpenTypeReader glyphReader, final int glyphIndex, final FontDescriptor[] glyphRef, final int[] recursionDepthRef) {
        long glyphOffset = 0L;
        long glyphNextOffset = 0L;
        if (TypeHelper.isInstance(this.getFont(), StandaloneGlyphFont.class)) {
            glyphOffset = 0L;
            glyphNextOffset = (glyphReader.getLength() & 0xFFFFFFFFL);
        }
        else if (!this.isModified()) {
            glyphOffset = this.getFontFile().getLocationTable().getOffsets().getGlyphOffset(glyphIndex);
            glyphNextOffset = this.getFontFile().getLocationTable().getOffsets().getGlyphOffset(glyphIndex + 1);
        }
        else {
            glyphOffset = 0L;
            glyphNextOffset = (glyphReader.getLength() & 0xFFFFFFFFL);
        }
        // topSideBearing is never read from any table and stays zero in every result.
        double advanceWidth = 0.0;
        double leftSideBearing = 0.0;
        double yMin = 0.0;
        double topSideBearing = 0.0;
        final BoundingBox boundingBox = new BoundingBox();
        // Without a horizontal metrics table, the advance and left side bearing both stay zero.
        if (this.getFontFile().getHorizontalMetrics() != null) {
            // With a single long metric record, every glyph takes that record's advance width and
            // the first entry of the extra left-side-bearing array.
            if (this.getFontFile().getHorizontalMetrics().getLongMetrics().getCount() == 1) {
                advanceWidth = (this.getFontFile().getHorizontalMetrics().getLongMetrics().getItem(0).advanceWidth & 0xFFFF);
                if (this.getFontFile().getHorizontalMetrics().getLeftSideBearings().length > 0) {
                    leftSideBearing = this.getFontFile().getHorizontalMetrics().getLeftSideBearings()[0];
                }
            }
            else if (glyphIndex <= this.getFontFile().getHorizontalMetrics().getLongMetrics().getCount() - 1) {
                advanceWidth = (this.getFontFile().getHorizontalMetrics().getLongMetrics().getItem(glyphIndex).advanceWidth & 0xFFFF);
                leftSideBearing = this.getFontFile().getHorizontalMetrics().getLongMetrics().getItem(glyphIndex).leftSideBearing;
            }
            else if (this.getFontFile().getHorizontalHeader() != null) {
                advanceWidth = (this.getFontFile().getHorizontalHeader().getAdvanceWidthMax() & 0xFFFF);
                final int sbIndex = glyphIndex - this.getFontFile().getHorizontalMetrics().getLongMetrics().getCount();
                if (sbIndex >= 0 && sbIndex < this.getFontFile().getHorizontalMetrics().getLeftSideBearings().length) {
                    leftSideBearing = this.getFontFile().getHorizontalMetrics().getLeftSideBearings()[sbIndex];
                }
            }
        }
        // A zero-length record skips this block and yields an empty path and a source with empty
        // bytes.
        if (MathUtils.abs((int)glyphNextOffset - (int)glyphOffset) > 0) {
            glyphReader.seek((this.getOffset() & 0xFFFFFFFFL) + (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            // The record header is a signed contour count followed by the bounding box as four
            // FWords; the box's lower edge is also kept as yMin.
            final short numberOfContours = glyphReader.readShort();
            final short xMin = glyphReader.readFWord();
            final short boxYMin = glyphReader.readFWord();
            final short xMax = glyphReader.readFWord();
            final short yMax = glyphReader.readFWord();
            boundingBox.xMin = xMin;
            boundingBox.xMax = xMax;
            boundingBox.yMin = boxYMin;
            boundingBox.yMax = yMax;
            yMin = boxYMin;
            // A count of zero or more marks a simple outline; negative counts mark a composite.
            if (numberOfContours > -1) {
                glyphRef[0] = new FontDescriptor();
                this.parseSimpleGlyph(glyphReader, glyphIndex, glyphRef[0], glyphOffset, numberOfContours);
            }
            else {
                final LinkedGlyph linkedGlyph = new LinkedGlyph();
                glyphRef[0] = linkedGlyph;
                this.parseCompositeGlyph(glyphReader, glyphIndex, recursionDepthRef, linkedGlyph);
                // Once the shared counter reaches 50, the composite gets flag 1, the same flag
                // loadGlyph uses for failed parses, so getGlyphBytes writes it as an empty record.
                if (recursionDepthRef[0] >= 50) {
                    glyphRef[0].setFlags(1);
                }
            }
        }
        else {
            glyphRef[0] = new FontDescriptor();
            glyphRef[0].setSource(new FontDescriptor.FontSource(this.getFont(), new Int32Holder(glyphIndex), new byte[0]));
            final GlyphPath glyphPath = GlyphPath.create();
            glyphRef[0].setPath(glyphPath);
        }
        glyphRef[0].setLeftSideBearing(leftSideBearing);
        glyphRef[0].setTopSideBearing(topSideBearing);
        glyphRef[0].setAdvanceWidth(advanceWidth);
        glyphRef[0].setYMin(yMin);
        glyphRef[0].setBoundingBox(boundingBox);
    }
    
    /**
     * Reads the simple outline that follows the header (end points, instructions, flags and
     * delta-encoded coordinates), then stores the raw record bytes as the glyph's source. The
     * reader must be positioned right after the bounding box.
     */
    private void parseSimpleGlyph(final OpenTypeReader glyphReader, final int glyphIndex, final FontDescriptor glyph, final long glyphOffset, final short numberOfContours) {
        // A zero-contour record has nothing after its header to read, so no source bytes are
        // attached either.
        if (numberOfContours == 0) {
            final GlyphPath glyphPath = GlyphPath.create();
            glyph.setPath(glyphPath);
            return;
        }
        final GlyphPath glyphPath = GlyphPath.createEmpty();
        glyph.setPath(glyphPath);
        glyphPath.contourCount = numberOfContours;
        glyphPath.endPoints = new int[numberOfContours];
        for (int i = 0; i < numberOfContours; ++i) {
            glyphPath.endPoints[i] = glyphReader.readUInt16();
        }
        // The instruction bytes are read only to move the reader past them to the flags.
        final int instructionLength = glyphReader.readUInt16() & 0xFFFF;
        final byte[] instructions = new byte[instructionLength];
        for (int i = 0; i < instructionLength; ++i) {
            instructions[i] = glyphReader.readByte();
        }
        // The point count is one more than the highest contour end point index
        glyphPath.pointCount = 0;
        // End points 3 and 9 make pointCount 10; each value is masked to unsigned 16 bits before
        // comparing.
        for (final int value : glyphPath.endPoints) {
            if (glyphPath.pointCount < (value & 0xFFFF)) {
                glyphPath.pointCount = (value & 0xFFFF);
            }
        }
        glyphPath.pointCount++;
        glyphPath.touchedX = new boolean[glyphPath.pointCount];
        glyphPath.touchedY = new boolean[glyphPath.pointCount];
        glyphPath.flags = new byte[glyphPath.pointCount];
        for (int flagIndex = 0; flagIndex < glyphPath.pointCount; ++flagIndex) {
            final byte flagByte = glyphReader.readByte();
            glyphPath.flags[flagIndex] = flagByte;
            // Flag bit 0x08 means the next byte is a repeat count, so one flag byte followed by 2
            // fills three entries. The loop stops at pointCount, so a count larger than the
            // remaining points cannot overrun the array.
            if ((flagByte & 0x8) != 0x0) {
                final int repeatCount = glyphReader.readByte() & 0xFF;
                for (int j = 0; j < repeatCount && flagIndex + 1 < glyphPath.pointCount; ++j) {
                    ++flagIndex;
                    glyphPath.flags[flagIndex] = flagByte;
                }
            }
        }
        final short[] xDeltas = new short[glyphPath.pointCount];
        glyphPath.xCoordinates = new double[glyphPath.pointCount];
        for (int k = 0; k < glyphPath.pointCount; ++k) {
            // Bit 0x02 marks a one-byte x delta, positive when 0x10 is set and negative otherwise,
            // so byte 5 gives +5 or -5. Without 0x02, bit 0x10 repeats the previous x, and
            // otherwise a signed 16-bit delta follows.
            if ((glyphPath.flags[k] & 0x2) != 0x0) {
                if ((glyphPath.flags[k] & 0x10) != 0x0) {
                    xDeltas[k] = (short)(glyphReader.readByte() & 0xFF);
                }
                else {
                    xDeltas[k] = (short)-(glyphReader.readByte() & 0xFF);
                }
            }
            else if ((glyphPath.flags[k] & 0x10) != 0x0) {
                xDeltas[k] = 0;
            }
            else {
                xDeltas[k] = glyphReader.readShort();
            }
            // Coordinates are running sums of the deltas: deltas 10, -3, 5 give x values 10, 7,
            // 12.
            if (k == 0) {
                glyphPath.xCoordinates[k] = xDeltas[k];
            }
            else {
                glyphPath.xCoordinates[k] = xDeltas[k] + glyphPath.xCoordinates[k - 1];
            }
        }
        final short[] yDeltas = new short[glyphPath.pointCount];
        glyphPath.yCoordinates = new double[glyphPath.pointCount];
        for (int k = 0; k < glyphPath.pointCount; ++k) {
            // The y pass uses bits 0x04 and 0x20 the same way, and must come after the x pass
            // because all x data precedes all y data in the record.
            if ((glyphPath.flags[k] & 0x4) != 0x0) {
                if ((glyphPath.flags[k] & 0x20) != 0x0) {
                    yDeltas[k] = (short)(glyphReader.readByte() & 0xFF);
                }
                else {
                    yDeltas[k] = (short)-(glyphReader.readByte() & 0xFF);
                }
            }
            else if ((glyphPath.flags[k] & 0x20) != 0x0) {
                yDeltas[k] = 0;
            }
            else {
                yDeltas[k] = glyphReader.readShort();
            }
            if (k == 0) {
                glyphPath.yCoordinates[k] = yDeltas[k];
            }
            else {
                glyphPath.yCoordinates[k] = yDeltas[k] + glyphPath.yCoordinates[k - 1];
            }
        }
        // Re-read the whole glyph record as raw bytes
        final long glyphEndPosition = glyphReader.getPosition() & 0xFFFFFFFFL;
        glyphReader.seek((this.getOffset() & 0xFFFFFFFFL) + (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
        // The byte count is the distance from the record start to the end of the y data, so a
        // start of 1240 and an end of 1302 give 62 bytes; any padding after the coordinates is not
        // included.
        final byte[] fontData = glyphReader.readBytes((int)((glyphEndPosition & 0xFFFFFFFFL) - ((this.getOffset() & 0xFFFFFFFFL) + (glyphOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL)));
        glyph.setSource(new FontDescriptor.FontSource(this.getFont(), new Int32Holder(glyphIndex), fontData));
    }
    
    /**
     * Reports whether getGlyphBytes has already stored a record for this glyph; glyphs with the
     * empty source have no key and always report false.
     */
    public final boolean isCached(final FontDescriptor glyph) {
        if (glyph.getSource() != FontDescriptor.FontSource.EMPTY) {
            final String key = cacheKey(glyph);
            return this.keyIndex.containsKey(key);
        }
        return false;
    }
    
    /**
     * Callers check isCached first, because this method does not guard the empty-source or
     * missing-key case.
     */
    public final int getCacheIndex(final FontDescriptor glyph) {
        final String key = cacheKey(glyph);
        return this.keyIndex.get_Item(key).intValue();
    }
    
    /**
     * Reads the component entries of a composite record into compositeGlyph, parsing each
     * referenced glyph through parseGlyph and attaching it with a transform built from the entry's
     * fields. Each call raises the shared counter once, so nested composites add up across the
     * whole tree.
     */
    private void parseCompositeGlyph(final OpenTypeReader glyphReader, final int glyphIndex, final int[] recursionDepthRef, final LinkedGlyph compositeGlyph) {
        int flags = 0;
        recursionDepthRef[0]++;
        do {
            flags = (glyphReader.readUInt16() & 0xFFFF);
            final int glyphId = (glyphReader.readUInt16() & 0xFFFF);
            final AffineMatrix matrix = new AffineMatrix();
            short arg1;
            short arg2;
            // Flag 0x01 selects signed 16-bit arguments; otherwise they are signed bytes.
            if ((flags & 0x1) != 0x0) {
                arg1 = glyphReader.readShort();
                arg2 = glyphReader.readShort();
            }
            else {
                arg1 = glyphReader.readInt8();
                arg2 = glyphReader.readInt8();
            }
            // Scale fields: 0x08 gives one scale for both axes, 0x40 separate x and y scales, and
            // 0x80 a full 2x2 matrix. With none of them, the matrix keeps AffineMatrix's defaults.
            if ((flags & 0x8) != 0x0) {
                matrix.setA(glyphReader.readF2Dot14());
                matrix.setD(matrix.getA());
            }
            else if ((flags & 0x40) != 0x0) {
                matrix.setA(glyphReader.readF2Dot14());
                matrix.setD(glyphReader.readF2Dot14());
            }
            else if ((flags & 0x80) != 0x0) {
                matrix.setA(glyphReader.readF2Dot14());
                matrix.setB(glyphReader.readF2Dot14());
                matrix.setC(glyphReader.readF2Dot14());
                matrix.setD(glyphReader.readF2Dot14());
            }
            // E starts from the larger absolute value of a and b, and F from that of c and d. They
            // are multiplied by the arguments only when flag 0x02 marks the arguments as x/y
            // values.
            matrix.setE(MathUtils.max(MathUtils.abs(matrix.getA()), MathUtils.abs(matrix.getB())));
            matrix.setF(MathUtils.max(MathUtils.abs(matrix.getC()), MathUtils.abs(matrix.getD())));
            if (MathUtils.abs(MathUtils.abs(matrix.getA()) - MathUtils.abs(matrix.getC())) <= 0.0) {
                matrix.setE(2.0 * matrix.getE());
            }
            if (MathUtils.abs(MathUtils.abs(matrix.getC()) - MathUtils.abs(matrix.getD())) <= 0.0) {
                matrix.setF(2.0 * matrix.getF());
            }
            if ((flags & 0x2) != 0x0) {
                matrix.setE(matrix.getE() * arg1);
                matrix.setF(matrix.getF() * arg2);
            }
            // The position after the entry's fields is saved because parsing a component below can
            // move this same reader to that component's record.
            final long argsEndPosition = glyphReader.getPosition();
            // Caps the number of composite glyphs parsed for one glyph
            if (recursionDepthRef[0] >= 50) {
                break;
            }
            // A component that names its own glyph is skipped, which stops the simplest
            // self-reference loop.
            if (glyphIndex != (glyphId & 0xFFFF)) {
                FontDescriptor glyph = null;
                // A standalone font keeps each glyph in its own source, so each component gets a
                // fresh reader; a missing source drops the component.
                if (TypeHelper.isInstance(this.getFont(), StandaloneGlyphFont.class)) {
                    final GlyphSource glyphSource = ((StandaloneGlyphFont)this.getFont()).getGlyphSource(glyphId & 0xFFFF);
                    if (glyphSource != null) {
                        final OpenTypeReader compositeReader = new OpenTypeReader(glyphSource);
                        final FontDescriptor[] newGlyph = { glyph };
                        this.parseGlyph(compositeReader, glyphId & 0xFFFF, newGlyph, recursionDepthRef);
                        glyph = newGlyph[0];
                    }
                }
                else {
                    final FontDescriptor[] newGlyph2 = { glyph };
                    this.parseGlyph(glyphReader, glyphId & 0xFFFF, newGlyph2, recursionDepthRef);
                    glyph = newGlyph2[0];
                }
                // Components whose parse produced nothing are left out of the composite.
                if (glyph != null) {
                    compositeGlyph.getComponents().add(new ComponentEntry(glyph, matrix));
                }
            }
            glyphReader.seek(argsEndPosition);
        } while ((flags & 0x20) != 0x0);
        // Flag 0x100 on the last entry means an instruction count and instruction bytes follow the
        // entries; they are attached to the composite's path.
        if ((flags & 0x100) != 0x0) {
            final byte[] instructions = new byte[glyphReader.readShort()];
            for (int i = 0; i < instructions.length; ++i) {
                instructions[i] = glyphReader.readByte();
            }
            ((GlyphPath)compositeGlyph.getPath()).instructions = instructions;
            try {
                // With hinting enabled, the font program runs first and its resulting state is
                // prepared for this glyph before the glyph's own instructions run against that
                // state.
                if (this.getFont().getOptions().isHintingEnabled()) {
                    final HintingInterpreter interpreter = new HintingInterpreter(this.getFontFile().getFontProgram().getInstructions(), this.getFontFile().getFontProgram().getFont());
                    interpreter.run();
                    interpreter.state.prepare(compositeGlyph);
                    final HintingInterpreter glyphInterpreter = new HintingInterpreter(compositeGlyph, this.getFont(), interpreter.state);
                    glyphInterpreter.run();
                }
            }
            catch (RuntimeException runtimeException) {
                // A hinting failure propagates unless CameraSource reports mode 1, in which case
                // it is added to the error log of Copyable's context and parsing continues.
                if (CameraSource.getInstance().getMode() != 1) {
                    throw runtimeException;
                }
                Copyable.getInstance().getContext().getErrorLog().add(runtimeException);
            }
        }
        // The composite's source carries null data; getGlyphBytes never copies composite sources
        // and always re-encodes them from the component list.
        compositeGlyph.setSource(new FontDescriptor.FontSource(this.getFont(), new Int32Holder(glyphIndex), null));
    }
    
    /**
     * Produces the output record for g in data[0] and sets dirty[0] to whether a new record was
     * appended. A glyph whose key is already known returns the stored bytes unchanged. Otherwise
     * flag 1 gives an empty record, a simple glyph parsed from this font copies its source bytes,
     * a composite with components is re-encoded, and anything else is rebuilt from its outline
     * segments. The result is appended and its position stored under the key.
     */
    public final void getGlyphBytes(final FontDescriptor g, final byte[][] data, final boolean[] dirty) {
        final String key = cacheKey(g);
        if (key != null && this.keyIndex.containsKey(key)) {
            final int index = this.keyIndex.get_Item(key).intValue();
            // The stored position is masked to 16 bits, matching how positions are written as
            // glyph ids.
            data[0] = this.glyphDataList.get_Item(index & 0xFFFF);
            dirty[0] = false;
        }
        else {
            // Flag 1 marks glyphs whose parse failed or hit the composite cap; they become
            // zero-length records so that their glyph id still gets a slot.
            if (g.getFlags() == 1) {
                data[0] = new byte[0];
                this.glyphDataList.addItem(data[0]);
                dirty[0] = true;
                if (key != null) {
                    this.keyIndex.set_Item(key, this.glyphDataList.size() - 1 & 0xFFFF);
                }
                return;
            }
            final GenericList<ContourBuilder> contours = new GenericList<ContourBuilder>();
            ContourBuilder currentContour = null;
            int lastX = 0;
            int lastY = 0;
            final LinkedGlyph compositeGlyph = TypeHelper.asType(g, LinkedGlyph.class);
            // Copying raw bytes needs the source's FontInfo to be the same instance as this
            // font's. Glyphs parsed from another font fall through to the outline rebuild.
            if (compositeGlyph == null && this.getFont().getFontInfo() != null && g.getSource() != FontDescriptor.FontSource.EMPTY && this.getFont().getFontInfo() == g.getSource().getFontInfo()) {
                final MemoryStream ms = new MemoryStream();
                try {
                    final BinaryStreamWriter writer = new BinaryStreamWriter(ms);
                    try {
                        data[0] = g.getSource().getData();
                        writer.writeBytes(data[0]);
                    }
                    finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }
                }
                finally {
                    if (ms != null) {
                        ms.dispose();
                    }
                }
            }
            else if (compositeGlyph != null && compositeGlyph.getComponents().size() > 0) {
                final MemoryStream ms = new MemoryStream();
                try {
                    final BinaryStreamWriter writer = new BinaryStreamWriter(ms);
                    try {
                        // Composite header: contour count -1 followed by the glyph's bounding box.
                        writer.writeInt16((short)-1);
                        writer.writeInt16(TypeHelper.castToShort(g.getFontData().xMin, 14));
                        writer.writeInt16(TypeHelper.castToShort(g.getFontData().yMin, 14));
                        writer.writeInt16(TypeHelper.castToShort(g.getFontData().xMax, 14));
                        writer.writeInt16(TypeHelper.castToShort(g.getFontData().yMax, 14));
                        for (int glyphIndex = 0; glyphIndex < compositeGlyph.getComponents().size(); ++glyphIndex) {
                            final ComponentEntry component = compositeGlyph.getComponents().get(glyphIndex);
                            // Word-sized arguments, 2x2 transform and x/y values
                            int flags = (((0 | 0x1) | 0x80) | 0x2) & 0xFFFF;
                            // The more-components bit 0x20 goes on every entry except the last, so
                            // three components get flags 0xA3, 0xA3, 0x83.
                            if (glyphIndex < compositeGlyph.getComponents().size() - 1) {
                                flags |= 0x20;
                            }
                            writer.writeUInt16(flags & 0xFFFF);
                            final FontDescriptor subGlyph = compositeGlyph.getComponents().get(glyphIndex).getGlyph();
                            final String subGlyphkey = cacheKey(subGlyph);
                            // Component ids are the sub-glyphs' positions in glyphDataList, so
                            // each sub-glyph must already have gone through getGlyphBytes before
                            // its composite does.
                            writer.writeUInt16(this.keyIndex.get_Item(subGlyphkey).intValue());
                            // The transform's E and F are written as the two arguments, as signed
                            // 16-bit words matching flag 0x01.
                            final int arg1 = TypeHelper.castToInt(component.getTransform().getE(), 14);
                            final int arg2 = TypeHelper.castToInt(component.getTransform().getF(), 14);
                            writer.writeInt16((short)arg1);
                            writer.writeInt16((short)arg2);
                            // The four matrix entries follow in a, b, c, d order, matching flag
                            // 0x80.
                            writer.writeFixedDouble(component.getTransform().getA());
                            writer.writeFixedDouble(component.getTransform().getB());
                            writer.writeFixedDouble(component.getTransform().getC());
                            writer.writeFixedDouble(component.getTransform().getD());
                        }
                    }
                    finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }
                    ms.close();
                    data[0] = ms.toArray();
                }
                finally {
                    if (ms != null) {
                        ms.dispose();
                    }
                }
            }
            else {
                // Outline segments become contours: a close segment ends the current contour, and
                // the next point opens a new one. lastX and lastY are not reset between contours,
                // so each point is stored as a delta from the previous point even across a contour
                // boundary.
                for (final PointTransform transform2 : (Iterable<PointTransform>)g.getMetrics().getSegments()) {
                    if (TypeHelper.isInstance(transform2, ClosePathSegment.class)) {
                        currentContour = null;
                    }
                    else {
                        if (currentContour == null) {
                            currentContour = new ContourBuilder();
                            contours.addItem(currentContour);
                        }
                        // Point2 and PathPoint segments both become on-curve points with flag 1.
                        final Point2 point2 = TypeHelper.asType(transform2, Point2.class);
                        if (point2 != null) {
                            final int[] lastXRef = { lastX };
                            final int[] lastYRef = { lastY };
                            addPoint(currentContour, TypeHelper.castToInt(Double.valueOf(point2.getX()), 14), TypeHelper.castToInt(Double.valueOf(point2.getY()), 14), (byte)1, lastXRef, lastYRef);
                            lastX = lastXRef[0];
                            lastY = lastYRef[0];
                            continue;
                        }
                        final PathPoint point3 = TypeHelper.asType(transform2, PathPoint.class);
                        if (point3 != null) {
                            final int[] lastXRef = { lastX };
                            final int[] lastYRef = { lastY };
                            addPoint(currentContour, TypeHelper.castToInt(Double.valueOf(point3.getX()), 14), TypeHelper.castToInt(Double.valueOf(point3.getY()), 14), (byte)1, lastXRef, lastYRef);
                            lastX = lastXRef[0];
                            lastY = lastYRef[0];
                            continue;
                        }
                        final BezierSegment transform3 = TypeHelper.asType(transform2, BezierSegment.class);
                        if (transform3 != null) {
                            // Approximates the cubic curve by two off-curve points and the end point
                            final int currentX = lastX;
                            final int currentY = lastY;
                            final int[] cX = { lastX };
                            final int[] cY = { lastY };
                            addPoint(currentContour, TypeHelper.castToInt(Double.valueOf((transform3.getCtrl1X() * 3.0 + currentX) / 4.0), 14), TypeHelper.castToInt(Double.valueOf((transform3.getCtrl1Y() * 3.0 + currentY) / 4.0), 14), (byte)0, cX, cY);
                            addPoint(currentContour, TypeHelper.castToInt(Double.valueOf((transform3.getCtrl2X() * 3.0 + transform3.getEndX()) / 4.0), 14), TypeHelper.castToInt(Double.valueOf((transform3.getCtrl2Y() * 3.0 + transform3.getEndY()) / 4.0), 14), (byte)0, cX, cY);
                            addPoint(currentContour, TypeHelper.castToInt(Double.valueOf(transform3.getEndX()), 14), TypeHelper.castToInt(Double.valueOf(transform3.getEndY()), 14), (byte)1, cX, cY);
                            lastX = cX[0];
                            lastY = cY[0];
                        }
                    }
                }
                final MemoryStream memoryStream = new MemoryStream();
                try {
                    final BinaryStreamWriter writer2 = new BinaryStreamWriter(memoryStream);
                    try {
                        // With no contours nothing is written, and the record is zero bytes long.
                        if (contours.size() > 0) {
                            writer2.writeInt16((short)contours.size());
                            writer2.writeInt16(TypeHelper.castToShort(g.getFontData().xMin, 14));
                            writer2.writeInt16(TypeHelper.castToShort(g.getFontData().yMin, 14));
                            writer2.writeInt16(TypeHelper.castToShort(g.getFontData().xMax, 14));
                            writer2.writeInt16(TypeHelper.castToShort(g.getFontData().yMax, 14));
                            // End point indices are cumulative: contours of 4 and 3 points write 3
                            // and 6.
                            int totalPoints = 0;
                            final Iterator iterator = contours.iterator();
                            try {
                                while (iterator.hasNext()) {
                                    totalPoints += ((ContourBuilder)iterator.next()).count();
                                    writer2.writeUInt16(totalPoints - 1 & 0xFFFF);
                                }
                            }
                            finally {
                                if (TypeHelper.implementsType(iterator, Disposable.class)) {
                                    ((Disposable)iterator).dispose();
                                }
                            }
                            // The instruction length is zero, so rebuilt simple records carry no
                            // instructions.
                            writer2.writeUInt16(0);
                            // Flags hold only the on-curve bit, with no short-vector or repeat
                            // bits. So every delta below takes a full signed 16-bit word, with the
                            // x values for all points written before any y value.
                            final Iterator iterator1 = contours.iterator();
                            try {
                                while (iterator1.hasNext()) {
                                    final ContourBuilder contour_1 = (ContourBuilder)iterator1.next();
                                    for (int pointIndex = 0; pointIndex < contour_1.count(); ++pointIndex) {
                                        writer2.writeOctet(contour_1.get(pointIndex).copy().flags);
                                    }
                                }
                            }
                            finally {
                                if (TypeHelper.implementsType(iterator1, Disposable.class)) {
                                    ((Disposable)iterator1).dispose();
                                }
                            }
                            final Iterator iterator2 = contours.iterator();
                            try {
                                while (iterator2.hasNext()) {
                                    final ContourBuilder contour_1 = (ContourBuilder)iterator2.next();
                                    for (int pointIndex = 0; pointIndex < contour_1.count(); ++pointIndex) {
                                        writer2.writeInt16((short)contour_1.get(pointIndex).copy().deltaX);
                                    }
                                }
                            }
                            finally {
                                if (TypeHelper.implementsType(iterator2, Disposable.class)) {
                                    ((Disposable)iterator2).dispose();
                                }
                            }
                            final Iterator iterator3 = contours.iterator();
                            try {
                                while (iterator3.hasNext()) {
                                    final ContourBuilder contour_1 = (ContourBuilder)iterator3.next();
                                    for (int pointIndex = 0; pointIndex < contour_1.count(); ++pointIndex) {
                                        writer2.writeInt16((short)contour_1.get(pointIndex).copy().deltaY);
                                    }
                                }
                            }
                            finally {
                                if (TypeHelper.implementsType(iterator3, Disposable.class)) {
                                    ((Disposable)iterator3).dispose();
                                }
                            }
                        }
                    }
                    finally {
                        if (writer2 != null) {
                            writer2.dispose();
                        }
                    }
                    memoryStream.close();
                    data[0] = memoryStream.toArray();
                }
                finally {
                    if (memoryStream != null) {
                        memoryStream.dispose();
                    }
                }
            }
            // Appending before storing the key makes size() - 1 the new record's position, which
            // later serves as its glyph id.
            this.glyphDataList.addItem(data[0]);
            dirty[0] = true;
            if (key != null) {
                this.keyIndex.set_Item(key, this.glyphDataList.size() - 1 & 0xFFFF);
            }
        }
    }
    
    /**
     * The key joins the source's FontInfo hash code and glyph id with a dash, so hash 12345 and
     * glyph 7 give "12345-7". Glyphs with the empty source get no key and are never cached.
     */
    private static String cacheKey(final FontDescriptor g) {
        if (g.getSource() != FontDescriptor.FontSource.EMPTY) {
            final int hash = g.getSource().getFontInfo().hashCode();
            final int id = ((Int32Holder)g.getSource().getFontTypeInfo()).getValue();
            return StringUtils.format("{0}-{1}", hash, id);
        }
        return null;
    }
    
    /**
     * Appends one point with the given on-curve flag, stored as its offset from lastX/lastY, then
     * moves lastX/lastY to this point so the next call is relative to it. Going from (10,20) to
     * (15,18) stores the delta (5,-2).
     */
    private static void addPoint(final ContourBuilder currentContour, final int absoluteX, final int absoluteY, final byte onCurve, final int[] lastX, final int[] lastY) {
        final ComponentPoint point = new ComponentPoint();
        point.flags = (byte)(point.flags & 0xFF | onCurve & 0xFF);
        point.deltaX = absoluteX - lastX[0];
        point.deltaY = absoluteY - lastY[0];
        currentContour.add(point.copy());
        lastX[0] = absoluteX;
        lastY[0] = absoluteY;
    }
    
    /**
     * Unmodified tables pass through to FontTable2. For modified ones, the records in
     * glyphDataList are written back to back in list order, with no padding added here, and the
     * writer and stream go to writeTableData with the output arrays.
     */
    @Override
    public void getTableData(final byte[][] tableData, final long[] glyfOffsets, final long[] glyfLengths) {
        if (!this.isModified()) {
            super.getTableData(tableData, glyfOffsets, glyfLengths);
        }
        else {
            final MemoryStream memoryStream = new MemoryStream();
            try {
                final BinaryStreamWriter writer = new BinaryStreamWriter(memoryStream, true);
                try {
                    final Iterator iterator = this.glyphDataList.iterator();
                    try {
                        while (iterator.hasNext()) {
                            writer.writeBytes((byte[])iterator.next());
                        }
                    }
                    finally {
                        if (TypeHelper.implementsType(iterator, Disposable.class)) {
                            ((Disposable)iterator).dispose();
                        }
                    }
                    this.writeTableData(writer, memoryStream, tableData, glyfOffsets, glyfLengths);
                }
                finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            }
            finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }
        }
    }
    
    /**
     * A point of a rebuilt outline in its written form: the flag byte and its deltas from the
     * previous point. It behaves as a value: copy and both clone methods return a new instance
     * with the same three fields, and equals compares those fields.
     */
    public static class ComponentPoint extends ArrayEnumeratorBase
    {
        public byte flags;
        public int deltaX;
        public int deltaY;
        
        public void copyTo(final ComponentPoint instance) {
            instance.flags = this.flags;
            instance.deltaX = this.deltaX;
            instance.deltaY = this.deltaY;
        }
        
        public ComponentPoint copy() {
            final ComponentPoint instance = new ComponentPoint();
            this.copyTo(instance);
            return instance;
        }
        
        @Override
        public Object clone() {
            return this.copy();
        }
        
        private boolean equalsPoint(final ComponentPoint other) {
            return other.flags == this.flags && other.deltaX == this.deltaX && other.deltaY == this.deltaY;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (ObjectHelper.referenceEquals(null, other)) {
                return false;
            }
            if (ObjectHelper.referenceEquals(this, other)) {
                return true;
            }
            if (!(other instanceof ComponentPoint)) {
                return false;
            }
            return this.equalsPoint((ComponentPoint)other);
        }
        
        @Override
        public Object Clone() {
            return this.copy();
        }
    }
    
    /**
     * Holds one contour's points. add stores a copy, so later changes to the passed point do not
     * reach the contour, while get returns the stored instance itself.
     */
    private static class ContourBuilder
    {
        private GenericList<ComponentPoint> points = new GenericList<ComponentPoint>();
        
        public final void add(final ComponentPoint point) {
            this.points.addItem(point.copy());
        }
        
        public final int count() {
            return this.points.size();
        }
        
        public final ComponentPoint get(final int index) {
            return this.points.get_Item(index);
        }
    }
}
