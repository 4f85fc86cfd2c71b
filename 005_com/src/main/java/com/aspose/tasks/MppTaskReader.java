/*
 * Reads task rows from a SheetTable into ProjectTask objects, then wires those tasks into
 * predecessor links and a parent/child hierarchy. process runs four passes in a fixed order.
 * buildTaskRecords turns each non-empty row into a task; along the way it saves raw predecessor
 * text in pendingLinks and child ids in childIds. applyPendingLinks turns that saved text into
 * TaskLinkRecord objects registered with the context's calendar settings, linkChildren attaches
 * each collected child to its parent, and sortTasks orders the list and picks the root task. The
 * tasks list and both maps are instance state shared between the passes, and this class fills the
 * maps only in buildTaskRecords and never clears them.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections.generic.IndexedList;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.lookup.KeywordIndex;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.util.Iterator;

/**
 * Maps rows from a {@link SheetTable} (task records) into
 * {@link ProjectTask} instances and establishes links between them.
 */
class MppTaskReader extends LoaderBase {

    // Column names; a name's position is its case number in buildTaskRecords.
    private static final KeywordIndex fieldLookup = new KeywordIndex(
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}),
            ByteUtil.decode(new byte[]{}));

    /**
     * Maps a parent id to the ids of its child tasks. registerChildIndex fills it while rows are
     * read, and linkChildren reads it only after every row exists. Keys come from the parsed
     * parent cell; values are the taskId of each row that named that parent.
     */
    private final HashIntMap<Integer, ObjectList<Integer>> childIds = new HashIntMap<>();
    /**
     * Maps a task uid to that row's raw predecessor cell text from case 5. The text is kept
     * unparsed because a predecessor may sit on a later row, so it can only be resolved in
     * applyPendingLinks once tasks holds every row.
     */
    private final HashIntMap<Integer, String> pendingLinks = new HashIntMap<>();

    /**
     * Working reference used only inside registerChildIndex; after a call it points at the child
     * list of the last parent id registered.
     */
    private ObjectList<Integer> currentList;
    /**
     * Task being filled for the current row of buildTaskRecords. It is replaced for every
     * non-empty row and appended to tasks once all of that row's columns have been applied.
     */
    private ProjectTask currentRecord;
    /**
     * All tasks built from the table, in row order until sortTasks reorders them. It is created
     * afresh by each buildTaskRecords call and searched by id (linkChildren) and by uid
     * (addPredecessors).
     */
    private ObjectList<ProjectTask> tasks;

    /**
     * This constructor does no reading itself; it only hands the target project data and the
     * source table to LoaderBase, and the rows are read later by process.
     */
    MppTaskReader(ProjectData destination, SheetTable table) {
        super(destination, table);
    }

    /**
     * The passes depend on this order: both linking passes look tasks up in the list that
     * buildTaskRecords fills, so running either one earlier would search an empty or missing list.
     */
    @Override
    void process() {
        buildTaskRecords();
        applyPendingLinks();
        linkChildren();
        // Sorting comes last, so the root task, which is taken by position, reflects the final
        // order of the list.
        sortTasks();
    }

    /**
     * Appends childTaskId to the list kept for the parent id parsed from parentIndex, creating the
     * list the first time that id is seen. For example, if rows with task ids 7 and 9 both name a
     * parent that parses to 3, the first call stores 3 -> [7] and the second finds key 3 and
     * extends it to 3 -> [7, 9]. This method does not check whether the child is already in the
     * list.
     */
    private void registerChildIndex(String parentIndex, int childTaskId) {
        // The parent cell is text, so it goes through the same integer parse as the id column
        // before serving as a key; linkChildren later matches this key against task ids with
        // findTaskById.
        int id = ValueParser.parseIntOrMinValue(parentIndex);

        // The key is checked first so that an existing parent's list is extended rather than
        // replaced by a fresh one holding only the new child.
        if (!childIds.hasKey(id)) {
            currentList = new ObjectList<>();
            currentList.addItem(childTaskId);
            childIds.addEntry(id, currentList);
        } else {
            currentList = childIds.getByKey(id);
            currentList.addItem(childTaskId);
        }
    }

    /**
     * Builds one ProjectTask per non-empty row by walking every column and dispatching on the
     * position of the column's name in fieldLookup. Most columns are converted with a ValueParser
     * method and stored on the task under a TypeCodeTable key. Two cases set nothing on the task
     * and instead feed the later passes: case 5 goes to pendingLinks and case 8 to childIds. Names
     * without a case fall to default and leave the task unchanged.
     */
    private void buildTaskRecords() {
        // The list is reset here, so it only holds rows from this pass; childIds and pendingLinks
        // are not reset.
        tasks = new ObjectList<>();

        Iterator rows = getTable().getRows().createIterator();
        while (rows.hasNext()) {
            // Rows come from a raw iterator, so each one is cast to a list of cell strings indexed
            // like the column names.
            ObjectList<String> row = (ObjectList<String>) rows.next();
            // An empty row produces no task and adds nothing to either map.
            if (row.size() <= 0)
                continue;

            // Each row gets a fresh task. It is reachable through currentRecord while the columns
            // are applied and is added to tasks only after the last column.
            currentRecord = new ProjectTask(getContext());
            // The id and uid are read up front by column name rather than inside the loop, because
            // case 8 needs the row's id and case 5 needs its uid regardless of where those columns
            // fall in the table.
            int taskId = ValueParser.parseIntOrMinValue(row.getAt(getTable().indexOfColumn(ByteUtil.decode(new byte[]{}))));
            int taskUid = ValueParser.parseIntOrMinValue(row.getAt(getTable().indexOfColumn(ByteUtil.decode(new byte[]{}))));

            // Every column name is visited in table order, and the same index col picks both the
            // name and the cell, so the loop relies on each row having a cell for every column
            // name.
            for (int col = 0; col < getTable().getColumnNames().size(); col++) {
                String label = (String) getTable().getColumnNames().get(col);

                // The case numbers below are tied to the order of the names in fieldLookup;
                // inserting or moving a name there shifts every later case, so the two lists must
                // be edited together.
                switch (fieldLookup.indexOf(label)) {
                    // Integer columns use parseIntOrMinValue, the same parse applied to the id,
                    // uid and parent cells, so all integer values read by this class follow one
                    // rule.
                    case 0:
                        currentRecord.set(TypeCodeTable.COLUMN_0_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    case 1:
                        currentRecord.set(TypeCodeTable.COLUMN_1_TEXT, row.getAt(col));
                        break;

                    // Quantity columns build the quantity with the context and then store only its
                    // amount, not the quantity object.
                    case 2:
                        currentRecord.set(TypeCodeTable.COLUMN_2_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    // Time-range columns parse the cell as a range but keep only its date.
                    case 3:
                        currentRecord.set(TypeCodeTable.COLUMN_3_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 4:
                        currentRecord.set(TypeCodeTable.COLUMN_4_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    // Sets nothing on the task; the raw cell is saved under this row's uid and
                    // turned into links later by addPredecessors.
                    case 5:
                        pendingLinks.addEntry(taskUid, row.getAt(col));
                        break;

                    // Timestamp columns store the cost value taken from the parsed result.
                    case 6:
                        currentRecord.set(TypeCodeTable.COLUMN_6_TIMESTAMP, ValueParser.parseTimestamp(row.getAt(col)).getCostValue());
                        break;

                    case 7:
                        currentRecord.set(TypeCodeTable.COLUMN_7_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    // Sets nothing on the task; this row's id is recorded as a child of the parent
                    // named in this cell, for linkChildren.
                    case 8:
                        registerChildIndex(row.getAt(col), taskId);
                        break;

                    case 9:
                        currentRecord.set(TypeCodeTable.COLUMN_9_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 10:
                        currentRecord.set(TypeCodeTable.COLUMN_10_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 11:
                        currentRecord.set(TypeCodeTable.COLUMN_11_SORT_CODE, ValueParser.sortCode(row.getAt(col)));
                        break;

                    case 12:
                        currentRecord.set(TypeCodeTable.COLUMN_12_DATA_TYPE, ValueParser.dataTypeCode(row.getAt(col)));
                        break;

                    case 13:
                        currentRecord.set(TypeCodeTable.COLUMN_13_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    // The cell is parsed as an integer and then resolved through the context's
                    // indexer, so the object returned by getById is stored, not the number.
                    case 14:
                        currentRecord.set(TypeCodeTable.COLUMN_14_INDEXED, getContext().getIndexer().getById(ValueParser.parseIntOrMinValue(row.getAt(col))));
                        break;

                    // Duration cells are converted with the context as well as the text, so the
                    // same cell can yield different values under different project settings.
                    case 15:
                        currentRecord.set(TypeCodeTable.COLUMN_15_DURATION, ValueParser.durationToMinutes(row.getAt(col), getContext()));
                        break;

                    case 16:
                        currentRecord.set(TypeCodeTable.COLUMN_16_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 17:
                        currentRecord.set(TypeCodeTable.COLUMN_17_TEXT, row.getAt(col));
                        break;

                    case 18:
                        currentRecord.set(TypeCodeTable.COLUMN_18_TEXT, row.getAt(col));
                        break;

                    case 19:
                        currentRecord.set(TypeCodeTable.COLUMN_19_TEXT, row.getAt(col));
                        break;

                    case 20:
                        currentRecord.set(TypeCodeTable.COLUMN_20_TEXT, row.getAt(col));
                        break;

                    case 21:
                        currentRecord.set(TypeCodeTable.COLUMN_21_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    case 22:
                        currentRecord.set(TypeCodeTable.COLUMN_22_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    case 23:
                        currentRecord.set(TypeCodeTable.COLUMN_23_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 24:
                        currentRecord.set(TypeCodeTable.COLUMN_24_CONSTRAINT, ValueParser.constraintCode(row.getAt(col)));
                        break;

                    case 25:
                        currentRecord.set(TypeCodeTable.COLUMN_25_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 26:
                        currentRecord.set(TypeCodeTable.COLUMN_26_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    // Yes/no columns store the plain value unwrapped from parseYesNo.
                    case 27:
                        currentRecord.set(TypeCodeTable.COLUMN_27_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 28:
                        currentRecord.set(TypeCodeTable.COLUMN_28_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 29:
                        currentRecord.set(TypeCodeTable.COLUMN_29_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    // Flag columns use isEmptyText instead of parseYesNo, so they depend only on
                    // that text test of the cell; moving a column between these two groups changes
                    // how its text is read.
                    case 30:
                        currentRecord.set(TypeCodeTable.COLUMN_30_FLAG, ValueParser.isEmptyText(row.getAt(col)));
                        break;

                    case 31:
                        currentRecord.set(TypeCodeTable.COLUMN_31_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 32:
                        currentRecord.set(TypeCodeTable.COLUMN_32_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 33:
                        currentRecord.set(TypeCodeTable.COLUMN_33_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 34:
                        currentRecord.set(TypeCodeTable.COLUMN_34_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 35:
                        currentRecord.set(TypeCodeTable.COLUMN_35_FLAG, ValueParser.isEmptyText(row.getAt(col)));
                        break;

                    case 36:
                        currentRecord.set(TypeCodeTable.COLUMN_36_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 37:
                        currentRecord.set(TypeCodeTable.COLUMN_37_FLAG, ValueParser.isEmptyText(row.getAt(col)));
                        break;

                    case 38:
                        currentRecord.set(TypeCodeTable.COLUMN_38_FLAG, ValueParser.isEmptyText(row.getAt(col)));
                        break;

                    case 39:
                        currentRecord.set(TypeCodeTable.COLUMN_39_FLAG, ValueParser.isEmptyText(row.getAt(col)));
                        break;

                    case 40:
                        currentRecord.set(TypeCodeTable.COLUMN_40_TEXT, row.getAt(col));
                        break;

                    case 41:
                        currentRecord.set(TypeCodeTable.COLUMN_41_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    case 42:
                        currentRecord.set(TypeCodeTable.COLUMN_42_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 43:
                        currentRecord.set(TypeCodeTable.COLUMN_43_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 44:
                        currentRecord.set(TypeCodeTable.COLUMN_44_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 45:
                        currentRecord.set(TypeCodeTable.COLUMN_45_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 46:
                        currentRecord.set(TypeCodeTable.COLUMN_46_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    // Double columns go through parseLocaleDouble rather than the integer or
                    // quantity parsers, so they keep a fractional part.
                    case 47:
                        currentRecord.set(TypeCodeTable.COLUMN_47_DOUBLE, ValueParser.parseLocaleDouble(row.getAt(col)));
                        break;

                    case 48:
                        currentRecord.set(TypeCodeTable.COLUMN_48_DURATION, ValueParser.durationToMinutes(row.getAt(col), getContext()));
                        break;

                    case 49:
                        currentRecord.set(TypeCodeTable.COLUMN_49_DURATION, ValueParser.durationToMinutes(row.getAt(col), getContext()));
                        break;

                    case 50:
                        currentRecord.set(TypeCodeTable.COLUMN_50_DURATION, ValueParser.durationToMinutes(row.getAt(col), getContext()));
                        break;

                    case 51:
                        currentRecord.set(TypeCodeTable.COLUMN_51_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 52:
                        currentRecord.set(TypeCodeTable.COLUMN_52_DOUBLE, ValueParser.parseLocaleDouble(row.getAt(col)));
                        break;

                    case 53:
                        currentRecord.set(TypeCodeTable.COLUMN_53_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    case 54:
                        currentRecord.set(TypeCodeTable.COLUMN_54_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    case 55:
                        currentRecord.set(TypeCodeTable.COLUMN_55_TIMESTAMP, ValueParser.parseTimestamp(row.getAt(col)).getCostValue());
                        break;

                    case 56:
                        currentRecord.set(TypeCodeTable.COLUMN_56_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 57:
                        currentRecord.set(TypeCodeTable.COLUMN_57_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 58:
                        currentRecord.set(TypeCodeTable.COLUMN_58_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 59:
                        currentRecord.set(TypeCodeTable.COLUMN_59_TIMESTAMP, ValueParser.parseTimestamp(row.getAt(col)).getCostValue());
                        break;

                    case 60:
                        currentRecord.set(TypeCodeTable.COLUMN_60_TIMESTAMP, ValueParser.parseTimestamp(row.getAt(col)).getCostValue());
                        break;

                    case 61:
                        currentRecord.set(TypeCodeTable.COLUMN_61_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 62:
                        currentRecord.set(TypeCodeTable.COLUMN_62_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 63:
                        currentRecord.set(TypeCodeTable.COLUMN_63_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 64:
                        currentRecord.set(TypeCodeTable.COLUMN_64_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 65:
                        currentRecord.set(TypeCodeTable.COLUMN_65_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 66:
                        currentRecord.set(TypeCodeTable.COLUMN_66_TIMESTAMP, ValueParser.parseTimestamp(row.getAt(col)).getCostValue());
                        break;

                    case 67:
                        currentRecord.set(TypeCodeTable.COLUMN_67_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 68:
                        currentRecord.set(TypeCodeTable.COLUMN_68_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 69:
                        currentRecord.set(TypeCodeTable.COLUMN_69_DOUBLE, ValueParser.parseLocaleDouble(row.getAt(col)));
                        break;

                    case 70:
                        currentRecord.set(TypeCodeTable.COLUMN_70_DOUBLE, ValueParser.parseLocaleDouble(row.getAt(col)));
                        break;

                    case 71:
                        currentRecord.set(TypeCodeTable.COLUMN_71_SCHEDULE_CODE, ValueParser.scheduleCode(row.getAt(col)));
                        break;

                    case 72:
                        currentRecord.set(TypeCodeTable.COLUMN_72_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 73:
                        currentRecord.set(TypeCodeTable.COLUMN_73_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 74:
                        currentRecord.set(TypeCodeTable.COLUMN_74_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 75:
                        currentRecord.set(TypeCodeTable.COLUMN_75_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 76:
                        currentRecord.set(TypeCodeTable.COLUMN_76_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 77:
                        currentRecord.set(TypeCodeTable.COLUMN_77_DATA_TYPE, ValueParser.dataTypeCode(row.getAt(col)));
                        break;

                    case 78:
                        currentRecord.set(TypeCodeTable.COLUMN_78_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 79:
                        currentRecord.set(TypeCodeTable.COLUMN_79_TEXT, row.getAt(col));
                        break;

                    case 80:
                        currentRecord.set(TypeCodeTable.COLUMN_80_TEXT, row.getAt(col));
                        break;

                    case 81:
                        currentRecord.set(TypeCodeTable.COLUMN_81_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 82:
                        currentRecord.set(TypeCodeTable.COLUMN_82_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 83:
                        currentRecord.set(TypeCodeTable.COLUMN_83_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 84:
                        currentRecord.set(TypeCodeTable.COLUMN_84_DOUBLE, ValueParser.parseLocaleDouble(row.getAt(col)));
                        break;

                    case 85:
                        currentRecord.set(TypeCodeTable.COLUMN_85_DOUBLE, ValueParser.parseLocaleDouble(row.getAt(col)));
                        break;

                    case 86:
                        currentRecord.set(TypeCodeTable.COLUMN_86_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    // This is the only column read with yesNoCode, which stores a code rather than
                    // the unwrapped value that parseYesNo gives the other yes/no columns.
                    case 87:
                        currentRecord.set(TypeCodeTable.COLUMN_87_YES_NO_CODE, ValueParser.yesNoCode(row.getAt(col)));
                        break;

                    case 88:
                        currentRecord.set(TypeCodeTable.COLUMN_88_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 89:
                        currentRecord.set(TypeCodeTable.COLUMN_89_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 90:
                        currentRecord.set(TypeCodeTable.COLUMN_90_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 91:
                        currentRecord.set(TypeCodeTable.COLUMN_91_TEXT, row.getAt(col));
                        break;

                    case 92:
                        currentRecord.set(TypeCodeTable.COLUMN_92_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 93:
                        currentRecord.set(TypeCodeTable.COLUMN_93_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 94:
                        currentRecord.set(TypeCodeTable.COLUMN_94_INTEGER, ValueParser.parseIntOrMinValue(row.getAt(col)));
                        break;

                    case 95:
                        currentRecord.set(TypeCodeTable.COLUMN_95_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 96:
                        currentRecord.set(TypeCodeTable.COLUMN_96_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 97:
                        currentRecord.set(TypeCodeTable.COLUMN_97_TEXT, row.getAt(col));
                        break;

                    case 98:
                        currentRecord.set(TypeCodeTable.COLUMN_98_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 99:
                        currentRecord.set(TypeCodeTable.COLUMN_99_TIME_RANGE, ValueParser.parseTimeRange(row.getAt(col)).getDate());
                        break;

                    case 100:
                        currentRecord.set(TypeCodeTable.COLUMN_100_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 101:
                        currentRecord.set(TypeCodeTable.COLUMN_101_QUANTITY, ValueParser.makeQuantity(getContext(), row.getAt(col)).getAmount());
                        break;

                    case 102:
                        currentRecord.set(TypeCodeTable.COLUMN_102_TIMESTAMP, ValueParser.parseTimestamp(row.getAt(col)).getCostValue());
                        break;

                    case 103:
                        currentRecord.set(TypeCodeTable.COLUMN_103_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 104:
                        currentRecord.set(TypeCodeTable.COLUMN_104_YES_NO, ValueParser.parseYesNo(row.getAt(col)).getValue());
                        break;

                    case 105:
                        currentRecord.set(TypeCodeTable.COLUMN_105_TEXT, row.getAt(col));
                        break;

                    case 106:
                        currentRecord.set(TypeCodeTable.COLUMN_106_TEXT, row.getAt(col));
                        break;

                    case 107:
                        currentRecord.set(TypeCodeTable.COLUMN_107_TEXT, row.getAt(col));
                        break;

                    // Any index without a case, including names missing from fieldLookup, is
                    // skipped, so extra columns in the table do not change the task.
                    default:
                        break;
                }
            }

            // The task is added even if no column matched a case, so every non-empty row yields
            // exactly one task.
            tasks.addItem(currentRecord);
        }
    }

    /**
     * Turns one task's raw predecessor text into links. The text is expanded twice: once into
     * predecessor uids and once into per-link specifications. Entry n of each list describes the
     * same link, so the two expansions must line up entry for entry. A link with an empty
     * specification uses the two-task constructor; otherwise the specification supplies a layout
     * code and, when hasMinimumLength accepts it, a type and a value.
     */
    private void addPredecessors(int taskUid, String rawLinks) {
        // The task that owns the text is found by uid among all built tasks; the raw cast lets
        // findItemByUid search the list as an IndexedList.
        ProjectTask taskInstance = ValueParser.findItemByUid(taskUid, (IndexedList) tasks);

        ObjectList<Integer> predecessorIds = ValueParser.expandIntegerItems(rawLinks);
        ObjectList<String> linkSpecs = ValueParser.expandDurationItems(rawLinks);

        TaskLinkRecord linkObj;
        for (int n = 0; n < predecessorIds.size(); n++) {
            // Predecessor numbers in the text are matched as uids, the same key pendingLinks uses
            // for the task that owns the text.
            ProjectTask predecessorTask = ValueParser.findItemByUid(predecessorIds.getAt(n), (IndexedList) tasks);

            // An empty specification means the link carries nothing beyond its two ends.
            if (!StringHelper.isNullOrEmpty(linkSpecs.getAt(n))) {
                linkObj = new TaskLinkRecord(
                        predecessorTask,
                        taskInstance,
                        ValueParser.layoutCode(linkSpecs.getAt(n)));

                // Type and value are applied only to specifications that pass hasMinimumLength;
                // shorter ones keep whatever the three-argument constructor sets.
                if (ValueParser.hasMinimumLength(linkSpecs.getAt(n))) {
                    // The type must be set before the value, because durationByUnit reads it back
                    // through getType to convert the specification.
                    linkObj.setType(ValueParser.defaultDurationUnit(linkSpecs.getAt(n)));
                    linkObj.setValue(ValueParser.durationByUnit(linkSpecs.getAt(n), getContext(), linkObj.getType()));
                }
            } else {
                linkObj = new TaskLinkRecord(predecessorTask, taskInstance);
            }

            // Each link is registered as soon as it is built, so links from one text are added in
            // the order they appear in that text.
            getContext().getCalendarSettings().addLink(linkObj);
        }
    }

    /**
     * Orders tasks with IndexComparator, then makes the first task the context's root task, or
     * sets the root to null when the table produced no tasks. Because the root is chosen by
     * position, changing the comparator changes which task becomes the root.
     */
    private void sortTasks() {
        tasks.sort(new IndexComparator());

        getContext().setRootTask(tasks.size() > 0 ? tasks.getAt(0) : null);
    }

    /**
     * Attaches the children collected in childIds to their parents by matching ids against tasks.
     * An entry is skipped entirely when its parent id matches no task or its value is null. A
     * single child id that matches no task is dropped, so references to missing rows are skipped
     * rather than linked. For example, 3 -> [7, 9] with no task 9 adds only task 7 to task 3's
     * children.
     */
    private void linkChildren() {
        Iterator entries = childIds.entryIterator();
        while (entries.hasNext()) {
            Pair entry = (Pair) entries.next();
            ProjectTask parent = ValueParser.findTaskById(((Integer) entry.getKey()).intValue(), tasks);

            if (parent == null || entry.getValue() == null)
                continue;

            // Each list holds child ids in the order their rows were read, because
            // registerChildIndex only appends.
            Iterator children = ((ObjectList) entry.getValue()).createIterator();
            while (children.hasNext()) {
                ProjectTask childTask = ValueParser.findTaskById(((Integer) children.next()).intValue(), tasks);
                if (childTask != null) {
                    parent.getChildTasks().addTask(childTask);
                }
            }
        }
    }

    /**
     * Calls addPredecessors once for each uid saved in pendingLinks. It must run after
     * buildTaskRecords so that every referenced uid can be found in tasks. The order of the map's
     * entries decides which task's links are registered first.
     */
    private void applyPendingLinks() {
        Iterator entries = pendingLinks.entryIterator();
        while (entries.hasNext()) {
            Pair entry = (Pair) entries.next();
            addPredecessors(((Integer) entry.getKey()).intValue(), (String) entry.getValue());
        }
    }
}
