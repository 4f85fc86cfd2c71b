/*
 * Serves as the base for OpenType class definition tables, mapping glyph ids to class numbers in a
 * dictionary ordered by glyph id. parse seeks to the table offset, reads the format number and
 * hands the reader to whichever Format1Reader or Format2Reader a subclass installed. Those readers
 * fill the map through addGlyphClass, and getGlyphClass reads it back, giving -1 for glyphs that
 * are not listed. Keys must be Int32Holder instances, because the ordering compares their values.
 */
package com.belvovio.signature.internal.font2;

import java.util.Comparator;
import com.belvovio.signature.internal.animation.exceptions.ArgumentException;
import com.belvovio.signature.internal.animation.exceptions.KeyNotFoundException;
import com.belvovio.signature.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.collections.Generic.SortedDictionary;
import com.belvovio.signature.internal.dotnet.System.Delegate;
import com.belvovio.signature.internal.dotnet.System.Int32Helper;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

public abstract class ClassDefTable extends FontTable {
    protected SortedDictionary<AbstractObjectReference, Integer> glyphClasses;
    protected int format;
    private boolean initialized;
    protected String tableName;
    private Format1Reader format1Reader;
    private Format2Reader format2Reader;

    public ClassDefTable(long offset, long size, String name) {
        super(offset, size);
        setTableName(name);
    }

    public ClassDefTable(long offset, String name) {
        super(offset);
        setTableName(name);
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void setInitialized(boolean value) {
        initialized = value;
    }

    /**
     * Setting the name rebuilds the glyph map with a comparator that carries the name for its
     * error text, and marks the table uninitialized, so any earlier entries are dropped.
     */
    private void setTableName(String value) {
        tableName = value;
        glyphClasses = new SortedDictionary<AbstractObjectReference, Integer>(new GlyphOrderComparator(tableName));
        setInitialized(false);
    }

    /**
     * While the table is uninitialized, a failed add becomes a DuplicateGlyphException naming the
     * glyph and the table. After setInitialized(true) the ArgumentException is swallowed and that
     * glyph is not added.
     */
    protected final void addGlyphClass(AbstractObjectReference glyphID, int glyphClass) {
        try {
            glyphClasses.addItem(glyphID, glyphClass);
        } catch (ArgumentException e) {
            if (!isInitialized()) {
                throw new DuplicateGlyphException(glyphID, tableName, e);
            }
        }
    }

    protected final int getGlyphClass(AbstractObjectReference glyphID) {
        try {
            return glyphClasses.get_Item(glyphID);
        } catch (KeyNotFoundException ignored) {
            return -1;
        }
    }

    @Override
    public void parse(OpenTypeReader reader) {
        // The offset is widened as an unsigned 32-bit value and the format is read as unsigned
        // 16-bit. A format 1 or 2 with no reader installed is left unread, while any other format,
        // for example 3, throws FontTableException naming the table.
        reader.seek(offset & 0xFFFFFFFFL);

        format = reader.readUInt16() & 0xFFFF;

        if (format == 1) {
            if (getFormat1Reader() != null) {
                getFormat1Reader().read(reader);
            }
        } else if (format == 2) {
            if (getFormat2Reader() != null) {
                getFormat2Reader().read(reader);
            }
        } else {
            throw new FontTableException(
                    StringUtils.format("Incorrect format number({0}) for table of type {1}", format, tableName));
        }
    }

    public final Format1Reader getFormat1Reader() {
        return format1Reader;
    }

    public final void setFormat1Reader(Format1Reader value) {
        format1Reader = value;
    }

    public final Format2Reader getFormat2Reader() {
        return format2Reader;
    }

    public final void setFormat2Reader(Format2Reader value) {
        format2Reader = value;
    }

    protected static class GlyphOrderComparator implements Comparator {
        private String tableName;

        public GlyphOrderComparator(String tableName) {
            this.tableName = tableName;
        }

        /**
         * Orders two Int32Holder ids by value, so 3 sorts before 10. Any other reference type
         * throws ArgumentException containing the table name.
         */
        public final int compareGlyphs(AbstractObjectReference g1, AbstractObjectReference g2) {
            Int32Holder gid1 = TypeHelper.tryCast(g1, Int32Holder.class);
            Int32Holder gid2 = TypeHelper.tryCast(g2, Int32Holder.class);

            if ((gid1 != null) && (gid2 != null)) {
                return Int32Helper.compare(gid1.getValue(), gid2.getValue());
            }

            throw new ArgumentException(
                    StringUtils.format("Incorrect GlyphID instance in {0} list!", tableName));
        }

        @Override
        public int compare(Object x, Object y) {
            AbstractObjectReference gid1 = (AbstractObjectReference) x;
            AbstractObjectReference gid2 = (AbstractObjectReference) y;

            return compareGlyphs(gid1, gid2);
        }
    }

    /**
     * Subclasses install these readers, and parse calls them with the reader positioned just after
     * the format field.
     */
    public static abstract class Format2Reader extends Delegate {
        public abstract void read(OpenTypeReader reader);
    }

    public static abstract class Format1Reader extends Delegate {
        public abstract void read(OpenTypeReader reader);
    }
}
