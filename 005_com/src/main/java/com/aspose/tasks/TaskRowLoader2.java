/*
 * Reads task rows from a SheetTable into BaseGraphics objects, then links child tasks to their
 * parents. process resets the task list and the parent map. readTasks then walks every non-empty
 * row: each column name is looked up in fieldIndex to set the name or the UID, to hold the parent
 * UID text, or to build one of seven numbered Calendar2 entries on the task's working days. Child
 * UIDs are grouped under their parent UID while rows are read. Parents are resolved against the
 * full task list only after all rows are read, so a parent row may come after its child. Finally
 * the tasks are wrapped in a FormatProvider and registered with the context.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.decimal.Conversions;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.strings.KeywordIndex;

import java.util.Iterator;

class TaskRowLoader2
    extends LoaderBase {
    private ObjectList<BaseGraphics> tasks;
    /**
     * The task being filled for the row in progress; a new one is created at the start of each
     * non-empty row.
     */
    private BaseGraphics currentTask;
    /**
     * Holds the Calendar2 most recently built; it is only used within the single case that creates
     * it.
     */
    private Calendar2 currentLink;
    private HashIntMap<Integer, ObjectList<Integer>> uidsByOutline; // parent UID -> child UIDs
    private ObjectList<Calendar2> links;
    /**
     * Semicolon-separated values from one fixed column of the current row; position n−1 supplies
     * the base-calendar value for the Calendar2 numbered n.
     */
    private ObjectList<String> linkNames;

    TaskRowLoader2(Project project, SheetTable table) {
        super(project, table);
    }

    /**
     * readTasks must run before addOutlineTasks, because assignParents reads the map that
     * readTasks fills. The collections are created again on every call, so a repeated call starts
     * empty.
     */
    @Override
    void process() {
        this.tasks = new ObjectList<>();
        this.uidsByOutline = new HashIntMap<>();
        this.links = new ObjectList<>();
        this.readTasks();
        this.addOutlineTasks();
    }

    /**
     * Parents are set before the FormatProvider is built, so it receives tasks already linked to
     * their parents.
     */
    private void addOutlineTasks() {
        this.assignParents();
        this.getContext().register(new FormatProvider(this.tasks, this.getContext()));
    }

    private void readTasks() {
        Iterator rowIterator = this.getTable().getRows().getEnumerator();

        while (rowIterator.hasNext()) {
            ObjectList row = (ObjectList) rowIterator.next();
            // A row with no cells yields no task.
            if (row.size() > 0) {
                this.currentTask = new BaseGraphics();
                // Stays empty unless a parent column holds something other than the marker text;
                // an empty value means no parent is recorded for this row.
                String parentUidText = StringHelper.empty;
                // Read before the column loop because cases 3–9 index into it; the row needs this
                // column for indexOfColumn to give a usable position.
                this.linkNames = ValueParser2.splitSemicolonList((String) row.getAt(this.getTable().indexOfColumn(ByteUtil.decode(new byte[]{}))));

                for (int column = 0; column < this.getTable().getColumnNames().size(); ++column) {
                    // Only column names at positions 0–9 of fieldIndex match a case; other columns
                    // are ignored.
                    switch (TaskRowLoader2.fieldIndex.indexOf((String) this.getTable().getColumnNames().get(column))) {
                        case 0:
                            this.currentTask.setName((String) row.getAt(column));
                            break;
                        case 1:
                            // The parsed UID is both this task's identity and the number that
                            // child entries and assignParents later look up.
                            this.currentTask.setUid(ValueParser2.parseIntOrMinValue((String) row.getAt(column)));
                            break;
                        case 2:
                            // A cell equal to the marker counts as no parent; any other text is
                            // kept and converted to an integer after the loop.
                            parentUidText = ByteUtil.decode(new byte[]{}).equals(row.getAt(column)) ? StringHelper.empty : (String) row.getAt(column);
                            break;
                        case 3:
                            // Cases 3 to 9 follow one pattern. Unless the cell equals the marker,
                            // they build a Calendar2 numbered case−2, take its base calendar from
                            // linkNames at index case−3, parse the cell into exceptions, and
                            // append it to the task's working days. For example, case 5 builds
                            // Calendar2(3) from linkNames index 2.
                            if (!ByteUtil.decode(new byte[]{}).equals(row.getAt(column))) {
                                this.currentLink = new Calendar2(1);
                                this.currentLink.setBaseCalendar(ValueParser2.isNullValue(this.linkNames.getAt(0)));
                                this.currentLink.setExceptions(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(column))));
                                this.currentTask.getWorkingDays().add(this.currentLink);
                            }
                            break;
                        case 4:
                            if (!ByteUtil.decode(new byte[]{}).equals(row.getAt(column))) {
                                this.currentLink = new Calendar2(2);
                                this.currentLink.setBaseCalendar(ValueParser2.isNullValue(this.linkNames.getAt(1)));
                                this.currentLink.setExceptions(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(column))));
                                this.currentTask.getWorkingDays().add(this.currentLink);
                            }
                            break;
                        case 5:
                            if (!ByteUtil.decode(new byte[]{}).equals(row.getAt(column))) {
                                this.currentLink = new Calendar2(3);
                                this.currentLink.setExceptions(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(column))));
                                this.currentLink.setBaseCalendar(ValueParser2.isNullValue(this.linkNames.getAt(2)));
                                this.currentTask.getWorkingDays().add(this.currentLink);
                            }
                            break;
                        case 6:
                            if (!ByteUtil.decode(new byte[]{}).equals(row.getAt(column))) {
                                this.currentLink = new Calendar2(4);
                                this.currentLink.setExceptions(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(column))));
                                this.currentLink.setBaseCalendar(ValueParser2.isNullValue(this.linkNames.getAt(3)));
                                this.currentTask.getWorkingDays().add(this.currentLink);
                            }
                            break;
                        case 7:
                            if (!ByteUtil.decode(new byte[]{}).equals(row.getAt(column))) {
                                this.currentLink = new Calendar2(5);
                                this.currentLink.setExceptions(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(column))));
                                this.currentLink.setBaseCalendar(ValueParser2.isNullValue(this.linkNames.getAt(4)));
                                this.currentTask.getWorkingDays().add(this.currentLink);
                            }
                            break;
                        case 8:
                            if (!ByteUtil.decode(new byte[]{}).equals(row.getAt(column))) {
                                this.currentLink = new Calendar2(6);
                                this.currentLink.setExceptions(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(column))));
                                this.currentLink.setBaseCalendar(ValueParser2.isNullValue(this.linkNames.getAt(5)));
                                this.currentTask.getWorkingDays().add(this.currentLink);
                            }
                            break;
                        case 9:
                            if (!ByteUtil.decode(new byte[]{}).equals(row.getAt(column))) {
                                this.currentLink = new Calendar2(7);
                                this.currentLink.setExceptions(new VectorPairList(ValueParser2.parseResourceList((String) row.getAt(column))));
                                this.currentLink.setBaseCalendar(ValueParser2.isNullValue(this.linkNames.getAt(6)));
                                this.currentTask.getWorkingDays().add(this.currentLink);
                            }
                    }
                }

                // remember this task as a child of the given parent UID
                if (!StringHelper.isNullOrEmpty(parentUidText)) {
                    // The parent UID becomes the map key; children of the same parent pile up in
                    // row order, so a parent that appears before or after its children is handled
                    // the same way.
                    int parentUid = Conversions.toInt32(parentUidText);
                    if (this.uidsByOutline.containsKey(parentUid)) {
                        this.uidsByOutline.get(parentUid).append(this.currentTask.getUid());
                    } else {
                        ObjectList children = new ObjectList();
                        children.append(this.currentTask.getUid());
                        this.uidsByOutline.put(parentUid, children);
                    }
                }

                // Each non-empty row adds a task, even one with no name, UID or calendar columns
                // set.
                this.tasks.append(this.currentTask);
            }
        }

    }

    /**
     * For each parent UID in the map, finds that task in the full list and sets it as the parent
     * of each child UID that resolves. A parent UID or child UID that matches no task is skipped
     * without error, so the affected children keep no parent.
     */
    private void assignParents() {
        Iterator entryIterator = this.uidsByOutline.getEnumerator();

        while (entryIterator.hasNext()) {
            Pair entry = (Pair) entryIterator.next();
            BaseGraphics parent = ValueParser2.findItemByUid((Integer) entry.getKey(), this.tasks);
            if (parent != null && entry.getValue() != null) {
                Iterator childIterator = ((ObjectList) entry.getValue()).getEnumerator();

                while (childIterator.hasNext()) {
                    int childUid = (Integer) childIterator.next();
                    BaseGraphics child = ValueParser2.findItemByUid(childUid, this.tasks);
                    if (child != null) {
                        child.setParent(parent);
                    }
                }
            }
        }

    }

    /**
     * Column-name keywords whose positions drive readTasks: position 0 is the name, 1 the UID, 2
     * the parent UID, and 3 through 9 the seven Calendar2 entries. Reordering the entries changes
     * which column feeds which field.
     */
    private static final KeywordIndex fieldIndex = new KeywordIndex(
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{}),
        ByteUtil.decode(new byte[]{})
    );
}
