/*
 * Decodes fixed-size item records from raw bytes into TableRecord lists. parseItems reads a
 * counted table inside a larger block into the inherited item list, and parseSubItems reads a
 * packed array of 71-byte records from its own buffer. Both read the same field pattern: kind and
 * flag bytes, three readColor fields, two bytes each split into an index pair, and five integers
 * read with readIntOrZero. parseItems also remaps two 16-bit codes and turns two 64-bit masks into
 * an id list. parseSubItems keeps only the records accepted by the filter from createFilter.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.IntParser;

class ItemTableReader extends ItemDecoder {

    /**
     * This hook's filter accepts only records whose isInactive is false.
     */
    protected Filter<TableRecord> createFilter() {
        return new ActiveItemFilter();
    }

    // Replaces some codes with their counterparts; all others pass through unchanged.
    private static int mapCode(int code) {
        // Each code is mapped once. So 188744965 becomes 188743715 and is not mapped again to
        // 188745018, even though 188743715 has a mapping of its own.
        if (code != 188744965 && code != 188744963) {
            if (code != 188744966 && code != 188744964) {
                if (code != 188744967) {
                    if (code != 188743715) {
                        if (code != 188743716) {
                            return code;
                        }
                        return 188745019;
                    }
                    return 188745018;
                }
                return 188743709;
            }
            return 188743716;
        }
        return 188743715;
    }

    @Override
    public ObjectList<TableRecord> parseItems(byte[] data) {
        // A zero count at offset 2243 returns the existing list without replacing it.
        if (NumericConverter.toInt32(Byte.valueOf(data[2243]), 6) == 0) {
            return getItems();
        }
        int recordCount = NumericConverter.toInt32(Byte.valueOf(data[2243]), 6);
        // A non-zero count replaces the list and discards earlier items. Capacity is the count
        // plus one.
        setItems(new ObjectList<>(recordCount + 1));
        // Records are 195 bytes each, starting at offset 2255.
        int offset = 2255;
        for (int k2 = 0; k2 < recordCount; ++k2) {
            TableRecord record = new TableRecord();
            // The name is decoded from +91, past the five integers that end at +87.
            record.setName(ByteReader.decodeAnsiFrom(data, offset + 91));
            record.setKind(NumericConverter.toInt32(Byte.valueOf(data[offset]), 6));
            record.setFlag(NumericConverter.toInt32(Byte.valueOf(data[offset + 1]), 6));
            record.setDescription(ByteReader.readColor(data, offset + 2).toColor());
            // One byte packs two indices as first + 25 * second, so 53 gives first 3 and second 2.
            record.setFirstIndex(NumericConverter.toInt32(Byte.valueOf(data[offset + 15]), 6) % 25);
            record.setSecondIndex(NumericConverter.toInt32(Byte.valueOf(data[offset + 15]), 6) / 25);
            record.setSubtitle(ByteReader.readColor(data, offset + 16).toColor());
            record.setThirdIndex(NumericConverter.toInt32(Byte.valueOf(data[offset + 28]), 6) % 25);
            record.setFourthIndex(NumericConverter.toInt32(Byte.valueOf(data[offset + 28]), 6) / 25);
            record.setLabel(ByteReader.readColor(data, offset + 29).toColor());
            // Each code is a 16-bit value added to a fixed base, and the sum is then passed
            // through mapCode.
            record.setLeftCode(mapCode(NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, offset + 41)), 8) + 188743680));
            record.setRightCode(mapCode(NumericConverter.toInt32(Integer.valueOf(ByteReader.readShort(data, offset + 45)), 8) + 188743680));
            // The level byte is stored zero-based, so the record gets it plus one.
            record.setLevel(NumericConverter.toInt32(Byte.valueOf(data[offset + 65]), 6) + 1);
            record.setValueA(ByteReader.readIntOrZero(data, offset + 67));
            record.setValueB(ByteReader.readIntOrZero(data, offset + 71));
            record.setValueC(ByteReader.readIntOrZero(data, offset + 75));
            record.setValueD(ByteReader.readIntOrZero(data, offset + 79));
            record.setValueE(ByteReader.readIntOrZero(data, offset + 83));
            // The two 64-bit masks at +49 and +57 are decoded with bases 0 and 64. Their ids are
            // joined in that order before formatting.
            ObjectList<Integer> ids = decodeBits(0, ByteReader.readLong64At(data, offset + 49));
            ids.addRange(decodeBits(64, ByteReader.readLong64At(data, offset + 57)));
            record.setIdList(IdListFormatter.formatIds(ids));
            getItems().append(record);
            offset += 195;
        }
        return getItems();
    }

    @Override
    public ObjectList<TableRecord> parseSubItems(byte[] data) {
        ObjectList<TableRecord> list = new ObjectList<>();
        // A buffer shorter than one record yields an empty list. Bytes past the last whole 71-byte
        // record are ignored.
        if (data.length >= 71) {
            int recordCount = data.length / 71;
            int position = 0;
            for (int k2 = 0; k2 < recordCount; ++k2) {
                TableRecord record = new TableRecord();
                // Here the id list comes from the leading int rather than from bit masks. The
                // other fields sit 6 bytes later than in parseItems, so kind is at +6 instead of
                // +0.
                record.setIdList(IntParser.parseInt(ByteReader.readInt32At(data, position)));
                // A record is flagged only when the 16-bit value at +4 equals 31.
                record.setFlagged(NumericConverter.asInt32(Integer.valueOf(ByteReader.readShort(data, position + 4)), 8) == 31);
                record.setKind(NumericConverter.toInt32(Byte.valueOf(data[position + 6]), 6));
                record.setFlag(NumericConverter.toInt32(Byte.valueOf(data[position + 7]), 6));
                record.setDescription(ByteReader.readColor(data, position + 8).toColor());
                record.setFirstIndex(NumericConverter.toInt32(Byte.valueOf(data[position + 20]), 6) % 25);
                record.setSecondIndex(NumericConverter.toInt32(Byte.valueOf(data[position + 20]), 6) / 25);
                record.setSubtitle(ByteReader.readColor(data, position + 21).toColor());
                record.setThirdIndex(NumericConverter.toInt32(Byte.valueOf(data[position + 33]), 6) % 25);
                record.setFourthIndex(NumericConverter.toInt32(Byte.valueOf(data[position + 33]), 6) / 25);
                record.setLabel(ByteReader.readColor(data, position + 34).toColor());
                record.setValueA(ByteReader.readIntOrZero(data, position + 49));
                record.setValueB(ByteReader.readIntOrZero(data, position + 53));
                record.setValueC(ByteReader.readIntOrZero(data, position + 57));
                record.setValueD(ByteReader.readIntOrZero(data, position + 61));
                record.setValueE(ByteReader.readIntOrZero(data, position + 65));
                list.add(record);
                position += 71;
            }
        }
        // Unlike parseItems, this returns only the records the filter accepts.
        return filterActive(list);
    }

    /**
     * This builds a new list instead of removing in place, so the input list keeps every record.
     */
    private ObjectList<TableRecord> filterActive(ObjectList<TableRecord> records) {
        Filter<TableRecord> filter = createFilter();
        ObjectList<TableRecord> active = new ObjectList<>();
        for (TableRecord record : records) {
            if (filter.accept(record)) {
                active.append(record);
            }
        }
        return active;
    }

    private static class ActiveItemFilter implements Filter<TableRecord> {

        public boolean isActive(TableRecord value) {
            return !value.isInactive();
        }

        @Override
        public boolean accept(Object value) {
            // The cast expects only TableRecord values to reach this filter.
            return this.isActive((TableRecord) value);
        }
    }
}
