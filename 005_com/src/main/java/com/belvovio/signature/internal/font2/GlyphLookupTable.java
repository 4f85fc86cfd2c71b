/*
 * Holds a per-glyph table of pairs, each an unsigned 16-bit key and a signed 16-bit value,
 * followed by a run of extra signed 16-bit values. The table loads when a getter first calls
 * ensureLoaded. readBody reads as many pairs as GlyphMetrics.getFontFlags() gives and fills the
 * rest of MaxProfile's glyph count with extra values, so it depends on both of those tables. write
 * serializes the same layout for a new table and otherwise hands output to the base class.
 * PairList stores copies of the entries it is given, so changing a PairEntry after adding it does
 * not change the list.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.core.base.shared.imaging.util.StructBase;
import com.belvovio.signature.internal.core.base.shared.ms.System.ObjectHelper;

public class GlyphLookupTable extends FontTable2
{
    private PairList pairs;
    private short[] extraValues;
    
    public GlyphLookupTable(final FontData fontData, final TtfFont ttfFont) {
        super(fontData, ttfFont);
    }
    
    public GlyphLookupTable(final FontTreeNode fontTreeNode, final long maxDepth, final long type, final long tagValue) {
        super(fontTreeNode, maxDepth, type, tagValue);
    }
    
    /**
     * ensureLoaded runs before the field is returned, so the first call can trigger readBody.
     */
    public final PairList getPairs() {
        this.ensureLoaded();
        return this.pairs;
    }
    
    public final short[] getExtraValues() {
        this.ensureLoaded();
        return this.extraValues;
    }
    
    @Override
    public void read(final OpenTypeReader openTypeReader) {
        super.read(openTypeReader);
    }
    
    @Override
    public void readBody(final OpenTypeReader openTypeReader) {
        super.readBody(openTypeReader);
        if (!this.isNewTable()) {
            // The mask treats the stored table offset as an unsigned 32-bit value.
            openTypeReader.seek(this.getTableOffset() & 0xFFFFFFFFL);
            // Example: a count of 3 from GlyphMetrics and 5 glyphs in MaxProfile give 3 pairs of 4
            // bytes each, then 2 extra values of 2 bytes each.
            final int n = this.getTableSet().getGlyphMetrics().getFontFlags() & 0xFFFF;
            this.pairs = new PairList(n);
            for (int i = 0; i < n; ++i) {
                this.pairs.add(new PairEntry(openTypeReader.readUInt16(), openTypeReader.readShort()));
            }
            final int n2 = this.getTableSet().getMaxProfile().getNumGlyphs() & 0xFFFF;
            final int n3 = n2 - (this.getTableSet().getGlyphMetrics().getFontFlags() & 0xFFFF);
            // When the pair count is larger than the glyph count, n3 is negative and extraValues
            // keeps whatever it held before.
            if (n3 >= 0) {
                this.extraValues = new short[n3];
                for (int j = 0; j < n3; ++j) {
                    this.extraValues[j] = openTypeReader.readInt16();
                }
            }
        }
        else {
            // A new table starts with no pairs and no extra values.
            this.pairs = new PairList();
            this.extraValues = new short[0];
        }
    }
    
    @Override
    public void write(final byte[][] array, final long[] array2, final long[] array3) {
        if (this.isNewTable()) {
            final MemoryStream memoryStream = new MemoryStream();
            try {
                final BinaryStreamWriter binaryStreamWriter = new BinaryStreamWriter(memoryStream, true);
                try {
                    // Each pair is written as key and then value, the order readBody reads them
                    // in, and every extra value follows.
                    for (int i = 0; i < this.pairs.getCount(); ++i) {
                        final PairEntry copy = this.pairs.getItem(i).copy();
                        binaryStreamWriter.writeUInt16(copy.key);
                        binaryStreamWriter.writeInt16(copy.value);
                    }
                    final short[] extraValues = this.extraValues;
                    for (int length = extraValues.length, j = 0; j < length; ++j) {
                        binaryStreamWriter.writeShortValue(extraValues[j]);
                    }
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
     * Wraps a GenericList of PairEntry; add stores a copy of its argument, while getItem returns
     * the stored entry itself.
     */
    public static class PairList
    {
        private GenericList<PairEntry> items;
        
        public PairList(final int capacity) {
            this.items = new GenericList<PairEntry>(capacity);
        }
        
        public PairList() {
            this.items = new GenericList<PairEntry>();
        }
        
        public final int getCount() {
            return this.items.size();
        }
        
        public final PairEntry getItem(final int n) {
            return this.items.get_Item(n);
        }
        
        public final void add(final PairEntry pairEntry) {
            this.items.addItem(pairEntry.copy());
        }
    }
    
    /**
     * A key-and-value record; copy, clone and Clone all return a new entry with the same two
     * fields.
     */
    public static class PairEntry extends StructBase
    {
        public int key;
        public short value;
        public PairEntry() {
        }
        public PairEntry(final int key, final short value) {
            this.value = value;
            this.key = key;
        }
        
        public void copyTo(final PairEntry pairEntry) {
            pairEntry.key = this.key;
            pairEntry.value = this.value;
        }
        
        public PairEntry copy() {
            final PairEntry pairEntry = new PairEntry();
            this.copyTo(pairEntry);
            return pairEntry;
        }

        @Override
        public Object clone() {
            return this.copy();
        }
        
        private boolean matchesFields(final PairEntry pairEntry) {
            return pairEntry.key == this.key && pairEntry.value == this.value;
        }
        
        @Override
        public boolean equals(final Object o) {
            // Null is never equal and the same reference is always equal; otherwise the object
            // must be a PairEntry whose key and value both match.
            return !ObjectHelper.referenceEquals(null, o) && (ObjectHelper.referenceEquals(this, o) || (o instanceof PairEntry && this.matchesFields((PairEntry)o)));
        }

        @Override
        public Object Clone() {
            return this.copy();
        }
    }
}
