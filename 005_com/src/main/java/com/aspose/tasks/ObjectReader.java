/*
 * Builds a new Resource from one tab-split row, matching each column to a property key through the
 * header names given to the constructor. Calendar references are resolved against the calendar
 * list held by the reader, and a missing or unmatched calendar leaves that property unset. The
 * notes text is held back until all columns are read, because a prefix equal to the group key
 * column is stripped from it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.KeywordIndex;
import com.aspose.tasks.private_.decimal.StringHelper;

/** 
 Resource parser.
*/
class ObjectReader {
	private static final KeywordIndex keyTable = new KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}));

	private final ObjectList<ProjectCalendar> items;
	private final ObjectList<String> keys;
	private Project context;

	ObjectReader(Project context, ObjectList<ProjectCalendar> items, ObjectList<String> keys) {
		this.context = context;
		this.items = items;
		this.keys = keys;
	}

	public Resource read(RowParser reader) {
		// Both are collected during the loop and used only after it, since the group key column
		// may come after the notes column.
		String groupKey = null;
		String notes = null;
		Resource resource = new Resource();
		for (int i = 1; i < keys.size(); i++) {
			switch (keyTable.lookup(keys.getAt(i))) {
			// The same cell is kept as text for the notes prefix check and also stored as an
			// integer under the calendar key.
			case 0: groupKey = reader.getStringAt(i);
					  resource.set(PropertyKeys.ResourceCalendarKey, reader.getLengthAt(i));
					  break;
			// An empty cell skips the calendar lookup, so no calendar is looked up for id 0.
			case 1: if (!StringHelper.isNullOrEmpty(reader.getStringAt(i))) {
					  ProjectCalendar calendar = ValueParser3.findByUid(reader.getLengthAt(i), items);
					  if (calendar != null)
						  resource.set(PropertyKeys.ScopeKey, calendar);
					  }
					  break;
			case 2: resource.set(PropertyKeys.RiskKey, reader.getStringAt(i)); break;
			case 3: resource.set(PropertyKeys.LabelKey, reader.getStringAt(i)); break;
			case 4: resource.set(PropertyKeys.NameKey, reader.getStringAt(i)); break;
			case 5: notes = reader.getStringAt(i); break;
			case 6: resource.set(PropertyKeys.EndAmountKey, reader.getPaletteEntryAt(i).copy()); break;
			// Unlike ColorFormatReader, this stores the number without scaling by hours per day.
			case 7: resource.set(PropertyKeys.RemainingWorkKey, reader.getDoubleAt(i)); break;
			case 8: resource.set(PropertyKeys.ScaleKey, ValueParser3.parseOrientation(reader.getStringAt(i))); break;
			case 9: resource.set(PropertyKeys.SequenceKey, ValueParser3.parseFlagValue(reader.getStringAt(i))); break;
			case 10: resource.set(PropertyKeys.AliasKey, reader.getStringAt(i));
			}
		}
		// With group key "AB" and notes "AB-x", removeRange drops three characters and leaves "x".
		if (notes != null) {
			// drop the group key prefix and the separator after it
			if (groupKey != null && StringHelper.startsWith(notes, groupKey))
				notes = StringHelper.removeRange(notes, 0, groupKey.length() + 1);
			resource.set(PropertyKeys.NotesKey, notes);
		}
		return resource;
	}
}
