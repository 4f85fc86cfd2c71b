/*
 * Serializes document settings as a record of sprm entries. buildRecord wraps the inherited
 * serialize result in a binary part, and writeProperties emits each entry in a fixed order,
 * reading values from the settings by numeric key. Most entries go through typed helpers, but a
 * few keys need arithmetic first. writeProperty is not supported, so output comes only from
 * writeProperties.
 */
package com.belvovio.signature.internal.fields;

final class DocumentPropertyWriter extends BaseRecordWriter {
    DocumentPropertyWriter(ContextHolder2 record) throws Exception {
        super(record);
    }

    final BinaryPart buildRecord(DocumentSettings context) throws Exception {
        BinaryPart buffer = new BinaryPart(serialize(context));
        return buffer;
    }

    @Override
    protected final void writeProperties() throws Exception {
        // The properties must be DocumentSettings; any other type fails here with a
        // ClassCastException.
        DocumentSettings dtp = (DocumentSettings) this.properties;
        // When page numbering restarts but no starting number is set, the default for key 2200 is
        // stored first, so the settings carry a starting number before any entry below is written.
        boolean changeDocpageStartingNumber = dtp.getRestartPageNumbering()
                && (!dtp.contains(2200));
        if (changeDocpageStartingNumber) {
            int newValue = (Integer) DocumentSettings.getDefaultValue(2200);
            dtp.setPageStartingNumber(newValue);
        }
        writeBoolSprm(12297, 2030);
        writeBoolSprm(12302, 2010);
        writeBoolSprm(12288, 2020);
        writeByteSprm(12298, 2040);
        writeByteSprm(12305, 2050);
        writeByteSprm(12313, 2060);
        writeShortSprm(20487, 2070);
        writeShortSprm(20488, 2080);
        writeShortSprm(20518, 2090);
        writeEnumSprm(12306, 2100);
        writeBoolSprm(12307, 2110);
        writeShortSprm(20501, 2120);
        // Keys 2130 to 2160 are written twice: here, and again further down with different sprm
        // codes and a different helper.
        writeBorder80Sprm(28715, 2130);
        writeBorder80Sprm(28716, 2140);
        writeBorder80Sprm(28717, 2150);
        writeBorder80Sprm(28718, 2160);
        writeShortSprm(36913, 2170);
        // Only a direct value is written, and it is reduced by one: a stored 3 goes out as 2.
        if (this.properties.hasDirectValue(2180)) {
            writer.writeSprm(20507, ((Integer) this.properties.getEffectiveValue(2180)).intValue() - 1);
        }

        writeBoolSprm(12289, 2190);
        writeShortSprm(20508, 2200);
        writeBoolSprm(12317, 2210);
        // Once any of the three keys is direct, all three are combined from their effective
        // values. 2220 fills the low bits, 0x8 is set when 2230 is false, and 2240 is shifted left
        // five bits. For example, 1, false and 2 give 1 | 8 | 64 = 73.
        if (this.properties.hasDirectValue(2220) || this.properties.hasDirectValue(2230)
                || this.properties.hasDirectValue(2240)) {
            int flags = ((Integer) this.properties.getEffectiveValue(2220)).intValue()
                | (((Boolean) this.properties.getEffectiveValue(2230)).booleanValue() ? 0 : 0x8)
                | (((Integer) this.properties.getEffectiveValue(2240)).intValue() << 5)
                ;
            writer.writeSprm(21039, flags);
        }

        writeBorderSprm(53812, 2130);
        writeBorderSprm(53813, 2140);
        writeBorderSprm(53814, 2150);
        writeBorderSprm(53815, 2160);
        writeIntSprm(28730, 2250);
        writeShortSprm(45087, 2260);
        writeShortSprm(45088, 2270);
        writeShortSprm(45089, 2280);
        writeShortSprm(45090, 2290);
        writeShortSprm(36899, 2300);
        writeShortSprm(36900, 2310);
        writeShortSprm(45093, 2312);
        writeMeasureSprm(45079, 2320);
        writeMeasureSprm(45080, 2330);
        writeBoolSprm(12314, 2340);
        {
            // A direct value of zero writes nothing, and any other value is written reduced by
            // one.
            Object compatMode = this.properties.getDirectValue(2350);
            if ((compatMode != null)) {
                int v = (Integer) compatMode;
                if ((v != 0)) {
                    writer.writeSprm(20491, v - 1);
                }

            }

        }

        writeByteSprm(12293, 2360);
        writeShortSprm(36876, 2370);

        {
            SpacedItemList spacedItems = ((SpacedItemList) this.properties.getDirectValue(2380));
            if ((spacedItems != null)) {
                // Each item writes its spacing under 61955 and, unless it is the last, its width
                // under 61956. Both are tagged with the item index and narrowed to short, so three
                // items give three spacings and two widths.
                for (int spacedItemsIndex = 0; (spacedItemsIndex < spacedItems.getCount()); spacedItemsIndex++) {
                    writer.writeIndexedSprm(61955, spacedItemsIndex);
                    short spacing = (short) spacedItems.itemAt(spacedItemsIndex).getSpacing();
                    writer.writeShort(spacing);
                    // no trailing entry after the last item
                    if ((spacedItemsIndex < (spacedItems.getCount() - 1))) {
                        writer.writeIndexedSprm(61956, spacedItemsIndex);
                        short width = (short) spacedItems.itemAt(spacedItemsIndex).getWidth();
                        writer.writeShort(width);
                    }

                }

            }

        }

        writeByteSprm(12294, 2390);
        writeMeasureSprm(36886, 2400);
        writeByteSprm(12842, 2410);
        writeIntSprm(28720, 2420);
        writeShortSprm(20530, 2430);
        writeShortSprm(20531, 2440);
        writeByteSprm(12840, 2450);
        writeBoolSprm(12347, 2500);
        writeBoolSprm(12348, 2510);
        writeBoolSprm(12350, 2610);
        writeShortSprm(20543, 2520);
        writeShortSprm(20544, 2530);
        writeShortSprm(20545, 2620);
        writeShortSprm(20546, 2630);
        writeMappedSprm(53827, 12857);
    }

    /**
     * Every entry is written by writeProperties, so a per-key write is rejected.
     */
    @Override
    protected final void writeProperty(int op) {
        throw new UnsupportedOperationException();
    }

}
