/*
 * Reads and writes a fixed-layout header: a scale, a width, several 16-bit hint values, four
 * unused words and a 16-bit count held in fontFlags. GlyphLookupTable reads fontFlags as its pair
 * count. For a new table, write first recomputes advanceWidth and the hint bounds from that lookup
 * table and the glyph bounding boxes, then writes the fields in the order read uses.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.base.shared.imaging.util.TypeHelper;

public class GlyphMetrics extends FontTable2 {
    /**
     * Set to 1.0 only by the FontData constructor; the tree-node constructor leaves it at 0 until
     * read runs.
     */
    private float scale;
    /**
     * The number of leading entries in GlyphLookupTable's pair list, read and written as an
     * unsigned 16-bit value.
     */
    private int fontFlags;
    private short hintFlags;
    private short hintCount;
    private short minHint;
    private short minHintEdge;
    private short maxHintEdge;
    private short hintStart;
    private short hintEnd;
    private short hintSpan;
    private short hintMask;
    private short leftSideBearing;
    /**
     * Held in an int, and comparisons mask it with 0xFFFF, so it is treated as unsigned.
     */
    private int advanceWidth;
    
    public GlyphMetrics(final FontData fontData, final TtfFont ttfFont) {
        super(fontData, ttfFont);
        this.scale = 1.0f;
    }
    
    public GlyphMetrics(final FontTreeNode fontTreeNode, final long maxDepth, final long type, final long tagValue) {
        super(fontTreeNode, maxDepth, type, tagValue);
    }
    
    public final int getFontFlags() {
        return this.fontFlags;
    }
    
    public final void setFontFlags(final int fontFlags) {
        this.fontFlags = fontFlags;
    }
    
    public final int getAdvanceWidth() {
        return this.advanceWidth;
    }
    
    public final short getLeftSideBearing() {
        return this.leftSideBearing;
    }
    
    @Override
    public void read(final OpenTypeReader openTypeReader) {
        // Fields are read in file order. The four unnamed shorts are read and dropped, which moves
        // the reader on to hintMask, and fontFlags is the last field before the base class read.
        openTypeReader.seek(this.getTableOffset() & 0xFFFFFFFFL);
        this.scale = openTypeReader.readFixed();
        this.hintFlags = openTypeReader.readInt16();
        this.leftSideBearing = openTypeReader.readInt16();
        this.hintCount = openTypeReader.readInt16();
        this.advanceWidth = openTypeReader.readOffset16();
        this.minHint = openTypeReader.readInt16();
        this.minHintEdge = openTypeReader.readInt16();
        this.maxHintEdge = openTypeReader.readInt16();
        this.hintStart = openTypeReader.readShort();
        this.hintEnd = openTypeReader.readShort();
        this.hintSpan = openTypeReader.readShort();
        openTypeReader.readShort();
        openTypeReader.readShort();
        openTypeReader.readShort();
        openTypeReader.readShort();
        this.hintMask = openTypeReader.readShort();
        this.fontFlags = openTypeReader.readUInt16();
        super.read(openTypeReader);
    }
    
    @Override
    public void write(final byte[][] array, final long[] array2, final long[] array3) {
        if (this.isNewTable()) {
            final MemoryStream memoryStream = new MemoryStream();
            try {
                final BinaryStreamWriter binaryStreamWriter = new BinaryStreamWriter(memoryStream, true);
                try {
                    // Must run before the field writes, because it sets advanceWidth, minHint,
                    // minHintEdge and maxHintEdge.
                    this.computeHintBounds();
                    binaryStreamWriter.writeSingle(this.scale);
                    binaryStreamWriter.writeShortValue(this.hintFlags);
                    binaryStreamWriter.writeShortValue(this.leftSideBearing);
                    binaryStreamWriter.writeShortValue(this.hintCount);
                    binaryStreamWriter.writeUInt16Value(this.advanceWidth);
                    binaryStreamWriter.writeShortValue(this.minHint);
                    binaryStreamWriter.writeShortValue(this.minHintEdge);
                    binaryStreamWriter.writeShortValue(this.maxHintEdge);
                    binaryStreamWriter.writeInt16(this.hintStart);
                    binaryStreamWriter.writeInt16(this.hintEnd);
                    binaryStreamWriter.writeInt16(this.hintSpan);
                    // Four zero words fill the slots that read skips.
                    binaryStreamWriter.writeInt16((short)0);
                    binaryStreamWriter.writeInt16((short)0);
                    binaryStreamWriter.writeInt16((short)0);
                    binaryStreamWriter.writeInt16((short)0);
                    binaryStreamWriter.writeInt16(this.hintMask);
                    binaryStreamWriter.writeUInt16(this.fontFlags);
                    this.writeData(binaryStreamWriter, memoryStream, array, array2, array3);
                }
                finally {
                    if (binaryStreamWriter != null) {
                        binaryStreamWriter.dispose();
                    }
                }
            }
            finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }
        }
        else {
            super.write(array, array2, array3);
        }
    }
    
    /**
     * Rebuilds the width and hint bounds from GlyphLookupTable. With one pair, that pair's key is
     * the width and the first extra value, if any, sets minHint. With any other pair count, it
     * scans every glyph index up to MaxProfile's glyph count.
     */
    private void computeHintBounds() {
        this.advanceWidth = 0;
        this.maxHintEdge = 0;
        // Short.MAX_VALUE marks a bound that no entry has set yet
        this.minHint = Short.MAX_VALUE;
        this.minHintEdge = Short.MAX_VALUE;
        try {
            // Returning here still runs the finally block, so both minimums come out as 0, and
            // advanceWidth and maxHintEdge stay 0.
            if (this.getTableSet().getGlyphLookupTable() == null) {
                return;
            }
            if (this.getTableSet().getGlyphLookupTable().getPairs().getCount() == 1) {
                this.advanceWidth = this.getTableSet().getGlyphLookupTable().getPairs().getItem(0).key;
                if (this.getTableSet().getGlyphLookupTable().getExtraValues().length > 0) {
                    if (this.getTableSet().getGlyphLookupTable().getExtraValues()[0] < this.minHint) {
                        this.minHint = this.getTableSet().getGlyphLookupTable().getExtraValues()[0];
                    }
                    // Example: a key of 1000 and a first extra value of 80 give minHintEdge 920.
                    this.minHintEdge = (short)((this.advanceWidth & 0xFFFF) - this.minHint);
                }
            }
            else {
                for (int n = 0; n < (this.getTableSet().getMaxProfile().getNumGlyphs() & 0xFFFF); ++n) {
                    final FontDescriptor glyphByIndex = this.getOwner().getContext().getGlyphByIndex(n);
                    // Glyphs that have a pair entry update all four bounds; glyphs after the pairs
                    // can only lower minHint, through the extra values.
                    if (n <= this.getTableSet().getGlyphLookupTable().getPairs().getCount() - 1) {
                        final int key = this.getTableSet().getGlyphLookupTable().getPairs().getItem(n).key;
                        final short value = this.getTableSet().getGlyphLookupTable().getPairs().getItem(n).value;
                        // Keys are compared as unsigned 16-bit values, so a key with bit 15 set
                        // counts as large and not as negative.
                        if ((this.getTableSet().getGlyphLookupTable().getPairs().getItem(n).key & 0xFFFF) > (this.advanceWidth & 0xFFFF)) {
                            this.advanceWidth = key;
                        }
                        if (value < this.minHint) {
                            this.minHint = value;
                        }
                        // Example: key 600, value 50 and a glyph box from xMin 40 to xMax 540 give
                        // 600 - 50 - 500 = 50 here, and 50 + 500 = 550 for upperEdge.
                        final double i = (key & 0xFFFF) - value - (glyphByIndex.getFontData().xMax - glyphByIndex.getFontData().xMin);
                        if (i < this.minHintEdge) {
                            this.minHintEdge = TypeHelper.toShort(i, 14);
                        }
                        final double upperEdge = value + (glyphByIndex.getFontData().xMax - glyphByIndex.getFontData().xMin);
                        // maxHintEdge starts at 0, so only a positive upper edge can raise it.
                        if (upperEdge > this.maxHintEdge) {
                            this.maxHintEdge = TypeHelper.toShort(upperEdge, 14);
                        }
                    }
                    else {
                        // Example: with 3 pairs, glyph index 4 reads extraValues[1].
                        final int n2 = n - this.getTableSet().getGlyphLookupTable().getPairs().getCount();
                        if (n2 >= 0 && n2 < this.getTableSet().getGlyphLookupTable().getExtraValues().length && this.getTableSet().getGlyphLookupTable().getExtraValues()[n2] < this.minHint) {
                            this.minHint = this.getTableSet().getGlyphLookupTable().getExtraValues()[n2];
                        }
                    }
                }
            }
        }
        finally {
            // This resets an untouched sentinel to 0 on every exit path, the early return
            // included.
            if (this.minHint == Short.MAX_VALUE) {
                this.minHint = 0;
            }
            if (this.minHintEdge == Short.MAX_VALUE) {
                this.minHintEdge = 0;
            }
        }
    }
}
