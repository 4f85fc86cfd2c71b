/*
 * Holds a character-map font table as two integer-keyed dictionaries of byte-backed records, plus
 * a labeled value that supplies the table's name. The constructor creates both dictionaries empty.
 * It passes a zero and a null stream source to the base definition. The nested types only expose
 * fields. RecordBase carries a byte array and an offset, and its subclasses add either the five
 * name-record shorts or a single short. LabeledValue carries a label and a weight, which IntRecord
 * and BytesRecord extend with an int or a byte array.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;

public class CmapTable extends FontDefinition {
    private Dictionary2<Integer, RecordBase> primarySubtables;
    private Dictionary2<Integer, RecordBase> secondarySubtables;

    private LabeledValue                     table;

    public CmapTable() {
        super(0, (FontStreamSource) null);
        primarySubtables = new Dictionary2<Integer, RecordBase>();
        secondarySubtables = new Dictionary2<Integer, RecordBase>();
    }

    @Override
    public String getName() {
        // The name is the label of the value returned by getTable, not a fixed string.
        return getTable().getLabel();
    }

    /**
     * Returns the live dictionary, so entries a caller adds change this table's contents.
     */
    public final Dictionary2<Integer, RecordBase> getPrimarySubtables() {
        return primarySubtables;
    }

    public final Dictionary2<Integer, RecordBase> getSecondarySubtables() {
        return secondarySubtables;
    }

    public final LabeledValue getTable() {
        return table;
    }

    public static class NameRecord extends RecordBase {
        private short platformId;
        private short encodingId;
        private short languageId;
        private short nameId;
        private short length;

        public final short getPlatformId() {
            return platformId;
        }

        public final short getEncodingId() {
            return encodingId;
        }

        public final short getLanguageId() {
            return languageId;
        }

        public final short getNameId() {
            return nameId;
        }

        public final short getLength() {
            return length;
        }
    }

    public static class ShortRecord extends RecordBase {
        private short value;

        public final short getValue() {
            return value;
        }
    }

    public abstract static class RecordBase {
        private byte[] data;
        private int offset;

        public final byte[] getData() {
            return data;
        }

        public final int getOffset() {
            return offset;
        }
    }

    public static class IntRecord extends LabeledValue {
        private int value;

        public final int getValue() {
            return value;
        }
    }

    public static class BytesRecord extends LabeledValue {
        private byte[] bytes;

        public final byte[] getBytes() {
            return bytes;
        }
    }

    public abstract static class LabeledValue {
        private String label;
        private float  weight;

        public final String getLabel() {
            return label;
        }

        public final float getWeight() {
            return weight;
        }
    }
}
