/*
 * Turns one tab-split row into a task link and adds it to the project. Two columns give task ids
 * that are looked up in the task list passed in, and a third gives the link kind. The link is
 * added once per load call.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.KeywordIndex;

/** 
 Task link parser.
*/
class RangeFormatReader {
	private static final KeywordIndex keyTable = new KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}));

	private final ObjectList<String> values;
	private final Project context;
	private final ObjectList<ProjectTask> styles;
	/**
	 * These fields are not reset at the start of load, so a column missing from a row keeps the
	 * value read from the previous row.
	 */
	private int level;
	private ProjectTask firstStyle;
	private ProjectTask secondStyle;

	public RangeFormatReader(Project context, ObjectList<ProjectTask> styles, ObjectList<String> values) {
		this.context = context;
		this.styles = styles;
		this.values = values;
	}

	void load(RowParser reader) {
		for (int i = 1; i < values.size(); i++) {
			switch (keyTable.lookup(values.getAt(i))) {
			case 0: firstStyle = ValueParser3.findTaskById(reader.getLengthAt(i), styles); break;
			case 1: secondStyle = ValueParser3.findTaskById(reader.getLengthAt(i), styles); break;
			case 2: level = ValueParser3.parseAccrual(reader.getStringAt(i));
			}
		}
		// The link is added after the loop whatever the columns held, so a row with none of the
		// keywords still adds one.
		context.getCalendarSettings().add(new TaskLink(firstStyle, secondStyle, level));
	}
}
