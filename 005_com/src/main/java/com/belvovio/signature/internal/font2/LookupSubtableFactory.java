/*
 * Turns a lookup's list of 16-bit offsets into subtable objects. Each offset is resolved against
 * this table's offset and the format word there is read. The inherited length value and that
 * format then pick the class, and each offset adds exactly one entry, a PlaceholderSubtable when
 * nothing matches.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;

public class LookupSubtableFactory extends LookupTable2
{
    @Override
    public void loadValues(GenericList<Integer> offsets, OpenTypeReader reader)
    {
		for (int i = 0; i < offsets.size(); ++i) {

			// For example, base 0x100 and entry 0x20 give 0x120; the sum is kept to 32 bits.
			long subtableOffset = (offset & 0xFFFFFFFFL) + (offsets.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL;
			reader.seek(subtableOffset);

			// This read leaves the reader at offset + 2, which is where each subtable's parse
			// expects to start, so it need not seek again.
			int format = reader.readUInt16() & 0xFFFF;
			switch (length) {
			case 1:
				if (format == 1)
					subtables.addItem(loadTable(new SingleAdjustmentSubtable(subtableOffset, format), reader));
				else
					subtables.addItem(loadTable(new PlaceholderSubtable(subtableOffset, format), reader));
				break;
			case 2:
				if (format == 2)
					subtables.addItem(loadTable(new ChainedClassSubtable(subtableOffset, format), reader));
				else
					subtables.addItem(loadTable(new PlaceholderSubtable(subtableOffset, format), reader));
				break;
			case 4:
				subtables.addItem(loadTable(new MarkToBaseSubtable(subtableOffset, format), reader));
				break;
			case 8:
				if (format == 2)
					subtables.addItem(loadTable(new ReverseChainSubtable(subtableOffset, format), reader));
				else
					subtables.addItem(loadTable(new PlaceholderSubtable(subtableOffset, format), reader));
				break;
			default:
				subtables.addItem(loadTable(new PlaceholderSubtable(subtableOffset, format), reader));
				break;
			}
		}
    }
}
