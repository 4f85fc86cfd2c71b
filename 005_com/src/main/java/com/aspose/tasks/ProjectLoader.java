/*
 * Reads project-level settings, tasks, assignments and dependency links from one XML element into
 * the owner Project, with write as the only entry point. write runs its steps in a fixed order.
 * Settings come first. The task tree then builds taskList and picks the root task. Further task
 * rows are appended to that list, and assignments and dependency ranges both read the finished
 * taskList. A sheet name taken from flag[0] is passed to every collecting call in a one-element
 * array, and each step copies back whatever value the call left there so the next step starts from
 * it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.xml.dom.XmlElement;
import com.aspose.tasks.private_.ms.xml.dom.XmlNodeList;
import java.util.Iterator;

/// <summary>
/// Provides loading of project data from DOM tree.
/// </summary>
class ProjectLoader extends AbstractPropertyWriter {
    /**
     * Holds the calendar list passed in as assignments. applyProjectSettings looks up a calendar
     * by uid here, and the row and extended-attribute readers also receive it.
     */
    private ObjectList<ProjectCalendar> resourceAssignments;
    private XmlElement xmlReader;
    /**
     * Holds the resource list passed in as calendarList, which is handed only to
     * ExtendedAttributeWriter when loading assignments.
     */
    private ObjectList<Resource> calendars;
    private final ObjectList<ItemRecord> calendarData;
    /**
     * Null until loadTaskTree fills it, so every step that reads it must run after that call.
     */
    private ObjectList<ProjectTask> taskList;
    /**
     * Current sheet name, seeded from flag[0] in write and replaced after each collecting call by
     * the value left in its one-element key array; flag itself is never written back.
     */
    private java.lang.String sheetName;

    /// <summary>Initializes a new instance.</summary>
    /// <param name="owner">Owner project.</param>
    /// <param name="assignments">The calendars.</param>
    /// <param name="calendarList">The resources.</param>
    /// <param name="calendarRecords">The item records.</param>
    /// <param name="errorHandler">The error handler.</param>
    public ProjectLoader(Project owner, ObjectList<ProjectCalendar> assignments,
                         ObjectList<Resource> calendarList, ObjectList<ItemRecord> calendarRecords,
                         ErrorHandler errorHandler) {
        super(owner, errorHandler);
        this.resourceAssignments = assignments;
        this.calendars = calendarList;
        this.calendarData = calendarRecords;
    }

    /// <summary>Writes the specified reader.</summary>
    /// <param name="reader">The reader.</param>
    /// <param name="keyValue">Not used.</param>
    /// <param name="flag">Array whose first element holds the current value.</param>
    @Override
    public void write(XmlElement reader, Object keyValue, java.lang.String[] flag) {
        // Stored in a field because every load step selects its own nodes or child texts from this
        // element.
        this.xmlReader = reader;
        this.sheetName = flag[0];
        applyProjectSettings();
        // Order matters: loadTaskTree creates taskList and the root task, which loadTasks,
        // loadResources and loadDependencies all use; running them earlier would dereference a
        // null list.
        loadTaskTree();
        loadTasks();
        loadResources();
        loadDependencies();
    }

    /// <summary>Applies task count.</summary>
    private void applyTaskCount() {
        // The root task takes the first counter value, then the tasks in taskList take later
        // values in list order, so tree tasks are numbered before the rows loadTasks appended.
        Counter counter = new Counter(0);
        owner.getRootTask().setProperty(TypeCodeTable2.intCode1, counter.next());

        Iterator iterator = taskList.getIterator();
        while (iterator.hasNext()) {
            ((ProjectTask) iterator.next()).setProperty(TypeCodeTable2.intCode1, counter.next());
        }
    }

    /// <summary>Applies project properties.</summary>
    private void applyProjectProperties() {
        // Runs only when loadTasks had to create a root task: numbering first, then root values
        // computed from its children, then outline ids over the new tree.
        applyTaskCount();
        applyBaseDates();
        applyDateRange();
        attachProjectData();
    }

    /// <summary>Attaches project data.</summary>
    private void attachProjectData() {
        TaskHelper.assignOutlineIds(owner.getRootTask(), owner);
    }

    /// <summary>Applies the date range.</summary>
    private void applyDateRange() {
        // Stores on the root the result of minOutlineLevel over its direct children, which exist
        // only after addTasksToProject.
        owner.getRootTask().setProperty(TypeCodeTable2.objectCode13,
                TaskHelper.minOutlineLevel(owner.getRootTask().getChildTasks().getSubItems()));
    }

    /// <summary>Applies the base dates.</summary>
    private void applyBaseDates() {
        // Stores on the root the result of minStart over its direct children.
        owner.getRootTask().setProperty(TypeCodeTable2.objectCode12,
                TaskHelper.minStart(owner.getRootTask().getChildTasks().getSubItems()));
    }

    /// <summary>Loads the tasks.</summary>
    private void loadTasks() {
        // The row reader receives the current size of taskList, which is the number of tasks
        // already collected by loadTaskTree.
        RowReader rowReader = new RowReader(owner, schema, this.taskList, resourceAssignments, this.taskList.size());
        XmlNodeList selected = this.xmlReader.selectNodes(ByteUtil.decode(new byte[] {}));
        java.lang.String[] keyChain = new java.lang.String[] {sheetName};
        // The tasks built here are appended after those from the task tree, so taskList keeps the
        // tree tasks first.
        ObjectList<ProjectTask> collectedTasks = ValueParser.collectNodes(selected, rowReader, new ProjectTask.ProjectTaskFactory(), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), keyChain);
        sheetName = keyChain[0];
        Iterator iterator = collectedTasks.getIterator();
        while (iterator.hasNext()) {
            ProjectTask task = (ProjectTask) iterator.next();
            taskList.append(task);
        }

        // Sets owner as the project on every task in the list, tree tasks included, before any
        // hierarchy work below.
        attachTasks(taskList);

        // A root task exists only if loadTaskTree found one. Otherwise a new root is created,
        // every collected task becomes its direct child, and the derived root properties are
        // computed.
        if (owner.getRootTask() == null) {
            owner.setRootTask(TaskHelper.createTask(owner));
            addTasksToProject();
            applyProjectProperties();
        } else {
            // With an existing root, the owner's phases run and the hierarchy and outline ids are
            // rebuilt over the tree.
            owner.runPhaseFour();
            owner.runPhaseFive();
            TaskHelper.updateHierarchy(owner.getRootTask());
            TaskHelper.assignOutlineIds(owner.getRootTask(), owner);
        }
    }

    /// <summary>Loads the assignments.</summary>
    private void loadResources() {
        // Receives taskList, both lists and the item records so that assignment contexts can refer
        // to tasks, resources and calendars already loaded.
        ExtendedAttributeWriter writer = new ExtendedAttributeWriter(owner, schema, this.taskList, calendars, resourceAssignments, calendarData);
        XmlNodeList selected = this.xmlReader.selectNodes(ByteUtil.decode(new byte[] {}));
        java.lang.String[] keyChain = new java.lang.String[] {sheetName};
        ObjectList<ProjectValueContext> contextList = ValueParser.collectNodes(selected, writer, new ProjectValueContext.ContextFactory(), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), keyChain);
        sheetName = keyChain[0];
        // A null result leaves the owner's existing assignment collection in place rather than
        // replacing it.
        if (contextList != null) {
            owner.setAssignments(new AssignmentCollection(contextList, owner));
        }
    }

    /// <summary>Applies the project settings.</summary>
    private void applyProjectSettings() {
        // The calendar property is set only when this child text is non-empty; the text is parsed
        // as an int and used as a uid in resourceAssignments.
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})))) {
            java.lang.String legacyId = ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {}));
            owner.setProperty(ContextKeys.fieldKey21, TaskHelper.findByUid(resourceAssignments, ValueParser.parseInt(legacyId)));
        }
        TaskHelper.applyMode(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), owner);
        TaskHelper.applyTypeFlag(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), owner);

        // The double is read through SafeValueReader with the schema and is not parsed directly.
        double result = SafeValueReader.readDouble(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema);
        owner.setProperty(ContextKeys.fieldKey30, result);

        TaskHelper.applyFlag(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), owner);
        owner.setProperty(ContextKeys.fieldKey9, SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema));
        owner.setProperty(ContextKeys.fieldKey8, ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})));
        // The parsed integer is multiplied by 600 before it is stored, so a text of 8 is stored as
        // 4800.
        owner.setProperty(ContextKeys.fieldKey16, ValueParser.parseInt(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {}))) * 600);
        owner.setProperty(ContextKeys.fieldKey2, ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})));
        owner.setProperty(ContextKeys.fieldKey11, SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema));
        owner.setProperty(ContextKeys.fieldKey70, ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})));
        owner.setProperty(ContextKeys.fieldKey64, ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})));

        // fieldKey13 is written on every path through these checks; the tests decide only which
        // call is made.
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})))) {
            owner.setProperty(ContextKeys.fieldKey13,
                    SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}),
                            ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})),
                            schema));
        } else {
            if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {}))))
                owner.setProperty(ContextKeys.fieldKey13, SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema));
            else
                owner.setProperty(ContextKeys.fieldKey13, SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema));
        }

        // fieldKey14 follows the same pattern and is likewise always written.
        if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {}))))
            owner.setProperty(ContextKeys.fieldKey14, SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema));
        else {
            if (!StringHelper.isNullOrEmpty(ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {}))))
                owner.setProperty(ContextKeys.fieldKey14, SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema));
            else
                owner.setProperty(ContextKeys.fieldKey14, SafeValueReader.readValue(owner, ByteUtil.decode(new byte[] {}), ValueParser.findChildText(this.xmlReader, ByteUtil.decode(new byte[] {})), schema));
        }
    }

    /// <summary>Loads the dependencies.</summary>
    private void loadDependencies() {
        // Runs last because the range handler works against the complete taskList.
        RangeHandler rangeHandler = new RangeHandler(owner, this.taskList, schema);
        XmlNodeList selected = this.xmlReader.selectNodes(ByteUtil.decode(new byte[] {}));
        java.lang.String[] keyChain = new java.lang.String[] {sheetName};
        // Unlike the other steps, this applies the handler to each selected node instead of
        // collecting new objects.
        ValueParser.applyToAll(selected, rangeHandler, owner, ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), keyChain);
        sheetName = keyChain[0];
    }

    /// <summary>Loads the task tree.</summary>
    private void loadTaskTree() {
        TaskAttributeWriter taskAttrWriter = new TaskAttributeWriter(owner, schema);
        XmlNodeList selected = this.xmlReader.selectNodes(ByteUtil.decode(new byte[] {}));
        java.lang.String[] keyChain = new java.lang.String[] {sheetName};
        taskList = ValueParser.collectNodes(selected, taskAttrWriter, new ProjectTask.ProjectTaskFactory(), ByteUtil.decode(new byte[] {}), ByteUtil.decode(new byte[] {}), keyChain);
        sheetName = keyChain[0];
        // The root is taken from the list before sorting, so it follows collection order, not
        // IndexComparator order.
        ProjectTask firstTask = TaskHelper.getFirst(this.taskList);
        owner.setRootTask(firstTask);
        taskList.sort(new IndexComparator());
        // Links are made using the sorted list, the chosen root and the same selected nodes.
        TaskHelper.linkDependencies(taskList, firstTask, selected);
    }

    /// <summary>Adds the tasks to project.</summary>
    private void addTasksToProject() {
        Iterator iterator = taskList.getIterator();
        while (iterator.hasNext()) {
            ProjectTask task = (ProjectTask) iterator.next();
            // Tasks become direct children of the root in taskList order.
            owner.getRootTask().getChildTasks().add(task);
        }
    }

    /// <summary>Attach task entities.</summary>
    /// <param name="tasks">The task entities.</param>
    private void attachTasks(ObjectList<ProjectTask> tasks) {
        Iterator iterator = tasks.getIterator();
        while (iterator.hasNext()) {
            ((ProjectTask) iterator.next()).setProject(owner);
        }
    }
}
