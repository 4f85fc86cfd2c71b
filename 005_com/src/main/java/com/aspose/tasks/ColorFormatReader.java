/*
 * Reads one tab-split row and updates an already loaded resource from it, rather than creating a
 * new one. The constructor finds the id column once from the header names, and apply uses that
 * column's integer to pick the resource from the list passed in. Every other named column then
 * overwrites one property. The start amount is stored before the end amount is rescaled by it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.KeywordIndex;
import com.aspose.tasks.private_.decimal.DecimalNumber;

/** 
 Reader that updates existing resources from a row.
*/
class ColorFormatReader {
	private static final KeywordIndex keyTable = new KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}));

	private final ObjectList<String> values;
	private final Project context;
	private final ObjectList<Resource> styles;
	private final int index;

	/**
	 * An index of -1 means no id column was found, and apply then leaves every resource untouched.
	 */
	public ColorFormatReader(Project context, ObjectList<Resource> styles, ObjectList<String> values) {
		this.context = context;
		this.styles = styles;
		this.values = values;
		// The search starts at position 1 because position 0 of a row holds the row-type keyword
		// that RowParser classifies.
		index = values.indexOfFrom(ByteUtil.decode(new byte[] {}), 1);
	}

	void apply(RowParser reader) {
		if (index >= 0) {
			Resource resource = ValueParser3.findResourceById(reader.getLengthAt(index), styles);
			if (resource != null) {
				for (int i = 1; i < values.size(); i++) {
					switch (keyTable.lookup(values.getAt(i))) {
					// The column value is scaled by the project's hours per day, so 2 with 8 hours
					// per day stores 16.
					case 0: resource.set(PropertyKeys.RemainingWorkKey, reader.getDoubleAt(i) * context.getHoursPerDay()); break;
					case 1: resource.set(PropertyKeys.StartAmountKey, reader.getPaletteEntryAt(i).copy());
							  DecimalNumber endAmount = resource.get(PropertyKeys.EndAmountKey).copy();
							  resource.set(PropertyKeys.EndAmountKey, DecimalNumber.multiply(endAmount, resource.get(PropertyKeys.StartAmountKey)).copy());
							  break;
					case 2: resource.set(PropertyKeys.MinTimeKey, reader.getRectAt(i).toTimeSpan()); break;
					// Assignments are built from the rest of the row at column i by ValueParser3,
					// not from a single cell.
					case 3: resource.setAssignments(ValueParser3.buildAssignment(i, reader, resource));
					}
				}
			}
		}
	}
}
