/*
 * Builds ProjectTask objects from parsed rows. The string table gives the name of each column, and
 * propertyCodes maps a name to a case number. applyRow reads the column's value from the row in
 * the matching typed form and stores it on the task, or on the owning project for two columns.
 * Each task takes a running number from count. count starts at the value given to the constructor
 * and rises by one per row. Each task is appended to targets, so later rows can name it as their
 * parent.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter.KeywordIndex;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;

class RowPropertyReader {

	/**
	 * Column names, in the order of the cases in applyRow.
	 */
	private static final KeywordIndex propertyCodes = new KeywordIndex(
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

	/**
	 * The number given to the next task. It starts at the constructor's value and goes up by one
	 * after each applyRow.
	 */
	private int count;

	/**
	 * Searched by uid in case 2. The null check there decides whether the found calendar is
	 * stored.
	 */
	private ObjectList<ProjectCalendar> parentItems;

	private Project owner;

	private ObjectList<ProjectTask> targets;

	/**
	 * Column names by position. The same position is used to read the row's value, and applyRow
	 * skips position 0.
	 */
	private ObjectList<String> stringTable;

	RowPropertyReader(Project owner, ObjectList<ProjectTask> targets, ObjectList<ProjectCalendar> parentItems,
			int count, ObjectList<String> stringTable) {
		this.owner = owner;
		this.targets = targets;
		this.parentItems = parentItems;
		this.stringTable = stringTable;
		this.count = count;
	}

	/**
	 * Reads a row into a new task and appends it to the targets.
	 */
	void applyRow(RowParser row) {
		ProjectTask task = new ProjectTask(owner);
		// These four defaults are set on every task, and no column case below writes any of them,
		// so they keep these values.
		task.setProperty(TypeCodeTable2.booleanCode33Flagged, false);
		task.setProperty(TypeCodeTable2.objectCode111, new BoolFlag(true));
		task.setProperty(TypeCodeTable2.objectCode4, new BoolFlag(false));
		task.setProperty(TypeCodeTable2.intCode1, count);
		// The loop starts at 1, so entry 0 of the string table is never read. A name whose index
		// has no case falls to default, and its column is skipped.
		for (int i1 = 1; i1 < stringTable.size(); i1++) {
			String component = this.stringTable.getAt(i1);
			switch (propertyCodes.indexOf(component)) {
			case 0:
				task.setProperty(TypeCodeTable2.intCode0, row.getLengthAt(i1));
				break;
			case 1:
				// An empty cell means the task has no parent. Otherwise the parent is searched for
				// among the tasks already in targets. If none is found, the task is not attached
				// to any parent.
				if (!StringHelper.isNullOrEmpty(row.getStringAt(i1))) {
					ProjectTask parent = ValueParser3.findTaskById(
							row.getLengthAt(i1), this.targets);
					if (parent != null) {
						parent.getChildTasks().add(task);
					}
				}
				break;
			case 2:
				if (!StringHelper.isNullOrEmpty(row.getStringAt(i1))) {
					ProjectCalendar resource = ValueParser3.findByUid(
							row.getLengthAt(i1), parentItems);
					// The calendar is stored only when parentItems is not null and the calendar
					// differs from the project's fieldKey21 value.
					if ((parentItems != null)
							&& !owner.getProperty(ContextKeys.fieldKey21)
									.equals(resource)) {
						task.setProperty(TypeCodeTable2.objectCode72, resource);
					}
				}
				break;
			case 3:
				task.setProperty(TypeCodeTable2.intCode51, row.getWeightAt(i1));
				break;
			case 4:
				task.setProperty(TypeCodeTable2.objectCode25,
						row.getFlagAt(i1).copy());
				break;
			case 5:
				task.setProperty(TypeCodeTable2.intCode3, row.getCodeAt(i1));
				break;
			case 6:
				task.setProperty(TypeCodeTable2.stringCode2, row.getStringAt(i1));
				break;
			case 7:
				// The cell value is multiplied by 600, so a cell of 8 is stored as 4800. Case 8
				// does the same.
				task.setProperty(TypeCodeTable2.intCode46, row.getLengthAt(i1) * 600);
				break;
			case 8:
				task.setProperty(TypeCodeTable2.intCode45, row.getLengthAt(i1) * 600);
				break;
			case 9:
				// Cases 9 to 13 all read through getBorderAt, which also takes the owner, and
				// store its getValue result.
				task.setProperty(TypeCodeTable2.objectCode64,
						row.getBorderAt(i1, owner).getValue());
				break;
			case 10:
				task.setProperty(TypeCodeTable2.objectCode60,
						row.getBorderAt(i1, owner).getValue());
				break;
			case 11:
				task.setProperty(TypeCodeTable2.objectCode66,
						row.getBorderAt(i1, owner).getValue());
				break;
			case 12:
				task.setProperty(TypeCodeTable2.objectCode17,
						row.getBorderAt(i1, owner).getValue());
				break;
			case 13:
				task.setProperty(TypeCodeTable2.objectCode14,
						row.getBorderAt(i1, owner).getValue());
				break;
			case 14:
				// Rect values are truncated before they are stored, as in cases 14 to 22, 25, 26
				// and 28.
				task.setProperty(TypeCodeTable2.objectCode73, row.getRectAt(i1)
						.truncate());
				break;
			case 15:
				task.setProperty(TypeCodeTable2.objectCode55, row.getRectAt(i1)
						.truncate());
				break;
			case 16:
				task.setProperty(TypeCodeTable2.objectCode56, row.getRectAt(i1)
						.truncate());
				break;
			case 17:
				task.setProperty(TypeCodeTable2.objectCode39, row.getRectAt(i1)
						.truncate());
				break;
			case 18:
				task.setProperty(TypeCodeTable2.objectCode40, row.getRectAt(i1)
						.truncate());
				break;
			case 19:
				task.setProperty(TypeCodeTable2.objectCode37, row.getRectAt(i1)
						.truncate());
				break;
			case 20:
				task.setProperty(TypeCodeTable2.objectCode38, row.getRectAt(i1)
						.truncate());
				break;
			case 21:
				task.setProperty(TypeCodeTable2.objectCode12, row.getRectAt(i1)
						.truncate());
				break;
			case 22:
				task.setProperty(TypeCodeTable2.objectCode13, row.getRectAt(i1)
						.truncate());
				break;
			case 23:
				task.setProperty(TypeCodeTable2.intCode71, row.getIntAt(i1));
				break;
			case 24:
				task.setProperty(TypeCodeTable2.intCode11, row.getAlignAt(i1));
				break;
			case 25:
				task.setProperty(TypeCodeTable2.objectCode18, row.getRectAt(i1)
						.truncate());
				break;
			case 26:
				task.setProperty(TypeCodeTable2.objectCode19, row.getRectAt(i1)
						.truncate());
				break;
			case 27:
				task.setProperty(TypeCodeTable2.stringCode101, row.getStringAt(i1));
				break;
			case 28:
				task.setProperty(TypeCodeTable2.objectCode5, row.getRectAt(i1)
						.truncate());
				break;
			case 29:
				// Cases 29 and 30 write to the owning project rather than to the task, so a later
				// row with the same column overwrites the value.
				owner.setProperty(ContextKeys.fieldKey8, row.getStringAt(i1));
				break;
			case 30:
				owner.setProperty(ContextKeys.fieldKey70, row.getStringAt(i1));
				break;
			default:
				break;
			}
		}
		// The task is appended only after all its columns are read, so a row can never find itself
		// as its own parent in case 1.
		targets.append(task);
		count++;
	}
}
