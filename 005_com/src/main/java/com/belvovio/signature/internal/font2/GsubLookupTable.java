/*
 * Loads the subtables of one substitution lookup. The class for each subtable is chosen from the
 * lookup's length field together with the format word read at the subtable's start. Any
 * unrecognised combination becomes a PlaceholderSubtable, so every offset yields exactly one
 * subtable, in offset order.
 */
package com.belvovio.signature.internal.font2;

public class GsubLookupTable extends LookupTable2 {
    @Override
    public void loadValues(final com.belvovio.signature.internal.collections.Generic.GenericList<Integer> offsets, OpenTypeReader reader) {
        for (int index = 0; index < offsets.size(); index++) {
            // Subtable offsets are unsigned 16-bit and relative to this lookup; a lookup at 0x200
            // with entry 0x12 gives 0x212.
            long tableOffset = (this.offset & 0xFFFFFFFFL) + ((int)offsets.get_Item(index) & 0xFFFF) & 0xFFFFFFFFL;
            reader.seek(tableOffset);
            // Reading the format leaves the reader two bytes in, which is where each subtable's
            // parse expects to start.
            int tableFormat = reader.readUInt16() & 0xFFFF;

            // Length 1 splits by format 1 or 2. Lengths 3 and 4 accept any format. Length 5 needs
            // format 2, and length 6 takes formats 2 and 3. All other values, including 2, fall
            // through to a placeholder.
            switch (length) {
                case 1: {
                    if (tableFormat == 1) {
                        subtables.addItem(loadTable(new SingleSubstitutionFormat1(tableOffset, tableFormat), reader));
                    }
                    else if (tableFormat == 2) {
                        subtables.addItem(loadTable(new SingleSubstitutionFormat2(tableOffset, tableFormat), reader));
                    }
                    else {
                        subtables.addItem(LookupTable2.loadTable(new PlaceholderSubtable(tableOffset, tableFormat), reader));
                    }
                    break;
                }
                case 3:
                    subtables.addItem(loadTable(new AlternateSubtable(tableOffset, tableFormat), reader));
                    break;
                case 4:
                    subtables.addItem(loadTable(new LigatureSubstitutionSubtable(tableOffset, tableFormat), reader));
                    break;
                case 5: {
                    if (tableFormat == 2) {
                        subtables.addItem(loadTable(new LookupTable(tableOffset, tableFormat), reader));
                    }
                    else {
                        subtables.addItem(LookupTable2.loadTable(new PlaceholderSubtable(tableOffset, tableFormat), reader));
                    }
                    break;
                }
                case 6: {
                    if (tableFormat == 2) {
                        subtables.addItem(loadTable(new ReverseChainFormat2Subtable(tableOffset, tableFormat), reader));
                    }
                    else if (tableFormat == 3) {
                        subtables.addItem(loadTable(new ComplexPolygon(tableOffset, tableFormat), reader));
                    }
                    else {
                        subtables.addItem(LookupTable2.loadTable(new PlaceholderSubtable(tableOffset, tableFormat), reader));
                    }
                    break;
                }
                default:
                    subtables.addItem(LookupTable2.loadTable(new PlaceholderSubtable(tableOffset, tableFormat), reader));
                    break;
            }
        }
    }
}
