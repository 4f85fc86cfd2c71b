/*
 * Fills a ProjectTask from an XML node by setting typed fields from its child elements. One marker
 * child's text chooses between two reading paths. Each path numbers the task from a running
 * counter kept in this reader, so tasks read through one instance get consecutive numbers in the
 * order write is called. Both paths end by optionally attaching the task under a task found by id
 * in the shared task list, and the second path also resolves a calendar from the shared calendar
 * list. Parsing of individual values is handed to ValueParser, SafeValueReader and TaskHelper.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.xml.dom.XmlNode;

/**
 * A property writer whose target is a task; it keeps the task and calendar lists it was given so
 * rows can be linked by id to tasks and by uid to calendars held in them.
 */
class RowReader extends AbstractPropertyWriter {
    /**
     * Calendars searched by uid when a row names a calendar; this is the list object passed to the
     * constructor.
     */
    private ObjectList<ProjectCalendar> nodeList;
    /**
     * Tasks searched by id to find a row's parent; the lookup sees whatever the list holds when
     * each row is read, so a parent must already be in it for its child to be attached.
     */
    private ObjectList<ProjectTask> rowList;
    /**
     * Next number to give a task; starts at the constructor's taskSequence and rises by one for
     * each row read, whichever path the row takes.
     */
    private int sequence;

    /**
     * taskSequence sets the first number handed out; for example, 1 gives the first row read 1 and
     * the second row 2.
     */
    RowReader(Project project, ErrorHandler errorHandler, ObjectList<ProjectTask> tasks, ObjectList<ProjectCalendar> calendars, int taskSequence) {
        super(project, errorHandler);
        this.rowList = tasks;
        this.nodeList = calendars;
        this.sequence = taskSequence;
    }

    @Override
    public void write(XmlNode reader, Object value, String[] columns) {
        final ProjectTask task = (ProjectTask) value;
        // Both fields are reset before either path runs, so they hold false even though neither
        // path sets them.
        task.set(TypeCodeTable2.booleanCode33Flagged, false);
        task.set(TypeCodeTable2.objectCode4, new BoolFlag(false));
        String markerText = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
        // The marker text picks the path and is also recorded in objectCode25: true for the first
        // layout, false for the second.
        if (TaskHelper.isDefaultString(markerText)) {
            task.set(TypeCodeTable2.objectCode25, new BoolFlag(true));
            readFirstRow(task, reader);
        } else {
            task.set(TypeCodeTable2.objectCode25, new BoolFlag(false));
            readSecondRow(task, reader);
        }
    }

    /**
     * Reads the smaller layout, with no calendar, no mode and none of the second date or extra
     * scaled values that readSecondRow reads.
     */
    private void readFirstRow(ProjectTask task, XmlNode reader) {
        // The number is taken before any field is parsed, so a row that throws partway has still
        // used up one sequence value.
        task.set(TypeCodeTable2.intCode1, this.sequence);
        this.sequence++;

        // Each readAf call gets the task and the schema along with the child text; only the value
        // part of its result is stored.
        task.set(TypeCodeTable2.objectCode56, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode55, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode5, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());

        String dateText = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
        // The date is set only when the child text is non-null; otherwise any earlier objectCode14
        // value on the task stays.
        if (dateText != null) {
            double dateValue = SafeValueReader.readDouble(task, ByteUtil.decode(new byte[]{}), dateText, schema);
            // Every DateTimeValue built in this class is given 2 as its third argument.
            task.set(TypeCodeTable2.objectCode14, new DateTimeValue(owner, dateValue, 2));
        }

        task.set(TypeCodeTable2.objectCode38, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode37, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        // The parsed integer is scaled by 600 before storing; for example, text "8" becomes 4800.
        // Parsed values above 3579139 overflow int and wrap.
        task.set(TypeCodeTable2.intCode45, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))) * 600);

        String rawText = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
        // The value is trimmed only when present; a null child leaves stringCode101 as it was
        // rather than clearing it.
        if (rawText != null) {
            task.set(TypeCodeTable2.stringCode101, StringHelper.trimChars(rawText, new char[]{}));
        }

        // The flag wraps whatever parseBoolean makes of the child text.
        task.set(TypeCodeTable2.objectCode26, new BoolFlag(ValueParser.parseBoolean(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))));
        task.set(TypeCodeTable2.objectCode40, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode39, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.intCode11, TaskHelper.parsePercentage(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
        // Unlike stringCode101, this text is stored with no presence check, so whatever
        // findChildText returns, null included, is written.
        task.set(TypeCodeTable2.stringCode2, ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})));
        task.set(TypeCodeTable2.intCode0, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
        task.set(TypeCodeTable2.objectCode13, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode12, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode73, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.intCode71, TaskHelper.parseUnitCode(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
        task.set(TypeCodeTable2.intCode46, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))) * 600);
        task.set(TypeCodeTable2.stringCode7, ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})));
        task.set(TypeCodeTable2.stringCode9, ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})));


        // attach this task under the referenced task, when a reference is given
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            // The parent is looked up in rowList by the parsed id; when no task matches, the row
            // stays unattached and no error is raised.
            ProjectTask anotherTask = TaskHelper.findTaskById(this.rowList, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
            if (anotherTask != null) {
                anotherTask.getChildren().add(task);
            }
        }

    }

    /**
     * Reads the fuller layout: on top of the first path's fields it sets a calendar, a second
     * date, a duplicate-source fallback for two fields and extra scaled values. It applies the
     * mode twice, all under the same running sequence.
     */
    private void readSecondRow(ProjectTask task, XmlNode reader) {
        task.set(TypeCodeTable2.intCode1, this.sequence);
        this.sequence++;
        // Two children are tried in order, and the first non-empty one supplies objectCode58
        // through readAi; if both are empty the field is not set.
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            task.set(TypeCodeTable2.objectCode58, SafeValueReader.readAi(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getResult());
        } else if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            task.set(TypeCodeTable2.objectCode58, SafeValueReader.readAi(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getResult());
        }
        task.set(TypeCodeTable2.objectCode56, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode55, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            // The calendar is resolved by uid in nodeList, and the result of findByUid is stored
            // with no null check.
            ProjectCalendar calendar = TaskHelper.findByUid(this.nodeList, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
            task.set(TypeCodeTable2.objectCode72, calendar);
        }
        task.set(TypeCodeTable2.doubleCode70, SafeValueReader.readDouble(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema));
        task.set(TypeCodeTable2.objectCode5, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        // The date comes from the first child when its number is positive, else from a second
        // child when that one is non-empty. For example, 0 in the first falls through to the
        // second, and if neither qualifies the field keeps its earlier value.
        if (SafeValueReader.readDouble(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema) > 0) {
            task.set(TypeCodeTable2.objectCode14, new DateTimeValue(owner, SafeValueReader.readDouble(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema), 2));
        } else if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            task.set(TypeCodeTable2.objectCode14, new DateTimeValue(owner, SafeValueReader.readDouble(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema), 2));
        }
        // applyModeToTask changes the task directly. It runs again further down with other child
        // text, so the later call is applied last.
        TaskHelper.applyModeToTask(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), task);
        task.set(TypeCodeTable2.objectCode38, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode37, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.intCode45, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))) * 600);
        String rawText = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
        if (rawText != null) {
            task.set(TypeCodeTable2.stringCode101, StringHelper.trimChars(rawText, new char[]{}));
        }
        task.set(TypeCodeTable2.objectCode26, new BoolFlag(ValueParser.parseBoolean(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))));
        task.set(TypeCodeTable2.objectCode40, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode39, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.intCode11, TaskHelper.parsePercentage(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
        task.set(TypeCodeTable2.stringCode2, ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})));
        task.set(TypeCodeTable2.intCode0, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
        task.set(TypeCodeTable2.objectCode13, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode12, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.objectCode73, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        task.set(TypeCodeTable2.intCode71, TaskHelper.parseUnitCode(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));

        // Same null-guarded date handling as objectCode14 in readFirstRow, here stored in
        // objectCode64.
        String otherDateText = ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}));
        if (otherDateText != null) {
            double otherDateValue = SafeValueReader.readDouble(task, ByteUtil.decode(new byte[]{}), otherDateText, schema);
            task.set(TypeCodeTable2.objectCode64, new DateTimeValue(owner, otherDateValue, 2));
        }

        // Same two-child fallback as objectCode58, here filling objectCode65.
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            task.set(TypeCodeTable2.objectCode65, SafeValueReader.readAi(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getResult());
        } else if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            task.set(TypeCodeTable2.objectCode65, SafeValueReader.readAi(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getResult());
        }
        task.set(TypeCodeTable2.objectCode19, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        TaskHelper.applyModeToTask(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), task);
        task.set(TypeCodeTable2.intCode46, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))) * 600);
        task.set(TypeCodeTable2.objectCode18, SafeValueReader.readAf(task, ByteUtil.decode(new byte[]{}), ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})), schema).getValue());
        // Scaled by 100 rather than 600; for example, text "3" becomes 300.
        task.set(TypeCodeTable2.intCode52, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))) * 100);
        task.set(TypeCodeTable2.stringCode7, ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})));
        task.set(TypeCodeTable2.stringCode9, ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})));


        // attach this task under the referenced task, when a reference is given
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{})))) {
            // Same parent linking as readFirstRow, done only after every field of the task has
            // been set.
            ProjectTask anotherTask = TaskHelper.findTaskById(this.rowList, ValueParser.parseInt(ValueParser.findChildText(reader, ByteUtil.decode(new byte[]{}))));
            if (anotherTask != null) {
                anotherTask.getChildren().add(task);
            }
        }
    }
}
