/*
 * Represents one task in a project schedule: a tree node that holds child tasks, resource
 * assignments (ProjectValueContext entries) and predecessor and successor TaskLink lists grouped
 * by an integer link-type key. Attribute values are read with get/readString and written with set,
 * keyed by TypeCodeTable2 entries; a write first tries cacheTable, then a Handler from the
 * project's document context while that context is active, and otherwise attributeStore. The
 * compute and rollUp methods fold assignment and child values into this task's work, cost,
 * duration and date fields, recursing through child tasks for summary tasks. Several of them wrap
 * their work in setCalculationContext and getDocumentContext().restore(), so those two calls must
 * stay paired. Static helpers walk or reorder the tree, and small Filter classes select tasks by
 * their active, summary and link state.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.LineSeparators;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.decimal.UniqueId;
import com.aspose.tasks.private_.numeric.ArrayConverter;
import java.util.Iterator;

/**
 * Implements Cloneable so that memberwiseClone can call Object.clone; deepClone and cloneWithLinks
 * build on that shallow copy.
 */
public class ProjectTask extends PropertyAccessor<Integer> implements Cloneable {

    /**
     * One LimitCalculator shared by every task; computeCriticalPath and computeOutline call
     * recalculate on it and computeSchedule calls applyLimits, so it must not hold per-task state
     * between calls.
     */
    private static final LimitCalculator scheduler = new LimitCalculator();

    private static final EmptyHolder calendarHelper = new EmptyHolder();

    /**
     * Byte arrays keyed by integer for start data; this class creates the map and hands it out
     * through getStartDataCache without reading or writing entries itself.
     */
    private final IDictionaryBase<Integer, byte[]> startDataCache = new HashIntMap<Integer, byte[]>();
    /**
     * Finish-side counterpart of startDataCache, exposed through getFinishDataCache and likewise
     * not filled here.
     */
    private final IDictionaryBase<Integer, byte[]> finishDataCache = new HashIntMap<Integer, byte[]>();

    /**
     * Created lazily by getAssignments; getActivePredecessors and getActiveSuccessors read this
     * field directly, so they do not trigger that lazy creation.
     */
    private AssignmentCollection assignments;
    /**
     * Raw priority number; setPriority also copies it into the child node with id 0 when one
     * exists.
     */
    private int priority;
    private NodeList2 children;
    private TaskCollection childTasks;
    /**
     * Backing store for attribute values keyed by the integer code of a TypedValueKey;
     * resolveValue falls back to it, set writes to it when no handler takes the value, and
     * deepClone rebuilds it for the copy.
     */
    private ValueCache<Integer> attributeStore = new ValueCache<Integer>();
    private RecordList dependencies;
    /**
     * Becomes true through setParentIndex and false when setParentTask receives null;
     * isParentFlagSet reports it.
     */
    private boolean hasParent;
    private ExternalLinkList settings = new ExternalLinkList();
    private Project project;
    private ProjectTask parentTask;
    /**
     * Holds the parent's uid rather than a list position; -1 means no parent.
     */
    private int parentIndex;
    /**
     * Flat link list used by cloneWithLinks, kept apart from the per-type map predecessorsByType.
     */
    private ObjectList<TaskLink> predecessorLinks = new ObjectList<TaskLink>();
    /**
     * Pre-filled with an empty list for each key 0 to 3 so that getItem on those keys returns a
     * list; hasNoLinks casts the result without a null check and relies on this.
     */
    private HashIntMap<Integer, ObjectList<TaskLink>> predecessorsByType = createPredecessorMap();
    private int level;
    private ReportOptions calendar;
    private PairCollection schedule;
    private ObjectList<TaskLink> successorLinks = new ObjectList<TaskLink>();
    /**
     * Same four pre-filled keys as predecessorsByType, for outgoing links.
     */
    private HashIntMap<Integer, ObjectList<TaskLink>> successorsByType = createSuccessorMap();
    private double duration;
    private CustomFieldValueCollection owner;

    /**
     * Field initializers have run before this body, so only the collections that need this task as
     * owner and the cached defaults are created here.
     */
    ProjectTask() {
        this.childTasks = new TaskCollection(this);
        this.children = new NodeList2(this);
        this.dependencies = new RecordList(this);
        // Must come before the set calls below, because set can fall through to
        // attributeStore.putValue, which needs the cache map.
        this.attributeStore.setCache(new HashIntMap<>());
        // cacheTable is final and set consults it first, so it has to be assigned before the first
        // set call in this constructor.
        this.cacheTable = new KeyPair<Integer>(103, 102);
        set(TypeCodeTable2.creationDate, DateValue.now().copy());
        set(TypeCodeTable2.guid, UniqueId.newId().toString());
        set(TypeCodeTable2.defaultIndex, Integer.valueOf(-1));
        set(TypeCodeTable2.defaultOrder, Integer.valueOf(-1));
        // No parent yet; setParentTask or setParentIndex changes this later.
        this.hasParent = false;
        // Runs after the default attribute values are set, adding Handler entries for a fixed set
        // of codes into the same cache.
        initializeAttributes();
    }

    /**
     * Binds the task to a project and, unless suppressed, gives it the project's default duration
     * inside a temporary calculation context.
     */
    ProjectTask(Project parentProject) {
        this();
        this.project = parentProject;
        // Opens a calculation context wrapping the document context; the restore call at the end
        // of this constructor closes it, so nothing between may return early.
        getProject().setCalculationContext(new WrappedStep(getProject().getDocumentContext()));
        // The default duration is applied only when the project counter is non-zero and the
        // nullFlag attribute is false; with counter 0 the task keeps whatever duration value
        // resolution returns.
        if (!(parentProject.getCounter() == 0 || BoolFlag.extractValue(get(TypeCodeTable2.nullFlag)))) {
            setDefaultConstraint();
        }
        getProject().getDocumentContext().restore();
    }

    /**
     * Builds a task under a parent, then either loads the full project defaults or only the
     * initial index, inside one more calculation context.
     */
    ProjectTask(Project parentProject, ProjectTask parentTask) {
        this(parentProject);
        // Set before loadFromProject because that method returns early without a parent and
        // otherwise copies the parent's start or finish.
        setParentTask(parentTask);
        getProject().setCalculationContext(new WrappedStep(getProject().getDocumentContext()));
        // Counter 0 takes the minimal path that only records the initial index; any other counter
        // loads the full defaults and computes dates.
        if (parentProject.getCounter() != 0) {
            loadFromProject();
        } else {
            applyMinimalDefaults();
        }
        getProject().getDocumentContext().restore();
    }

    int getIndex() {
        return this.index;
    }

    void setIndex(int value) {
        this.index = value;
    }

    /**
     * Position value set from the project's nextTaskIndex in loadFromProject; unrelated to
     * parentIndex.
     */
    private int index;

    /**
     * Creates an empty AssignmentCollection on first call and keeps it, so later calls return the
     * same instance.
     */
    public AssignmentCollection getAssignments() {
        AssignmentCollection result = this.assignments;
        if (result == null) {
            this.assignments = new AssignmentCollection(getProject(), true);
            result = this.assignments;
        }
        return result;
    }

    void setAssignments(AssignmentCollection value) {
        this.assignments = value;
    }

    /**
     * Reads the cost from the child node whose id is 0; when no such node exists a new Node2 bound
     * to this task is built only to answer the call and is not added to children.
     */
    DecimalNumber getCostValue() {
        Node2 headerNode = CommonUtil.findFirst(getChildren(), new Node2.IdPredicate(0), Node2.class);
        if (headerNode == null) {
            headerNode = new Node2(this);
        }
        return headerNode.getCost();
    }

    /**
     * Stores the value and mirrors it into the id-0 child node; when there are no children or no
     * id-0 node only the field changes.
     */
    void setPriority(int value) {
        this.priority = value;
        if (getChildren() != null) {
            Node2 headerNode = CommonUtil.findFirst(this.children, new Node2.IdPredicate(0), Node2.class);
            if (headerNode != null) {
                headerNode.setNumber(value);
            }
        }
    }

    public NodeList2 getChildren() {
        return this.children;
    }

    public void setChildren(NodeList2 value) {
        this.children = value;
    }

    IDictionaryBase<Integer, byte[]> getStartDataCache() {
        return this.startDataCache;
    }

    IDictionaryBase<Integer, byte[]> getFinishDataCache() {
        return this.finishDataCache;
    }

    /**
     * True when a deadline is set (later than MinValue) and the finish falls on or after it; for
     * example deadline Friday with finish Friday gives true, finish Thursday gives false, and no
     * deadline always gives false.
     */
    boolean isCritical() {
        if (DateValue.isGreater(get(TypeCodeTable2.deadline.copy()), DateValue.MinValue)
                && DateValue.isGreaterOrEqual(get(TypeCodeTable2.finish.copy()),
                get(TypeCodeTable2.deadline.copy()))) {
            return true;
        }
        return false;
    }

    /**
     * Unlike getScheduleLazy this does not store the built collection, so each call rebuilds it
     * until setSchedule or getScheduleLazy fills the field.
     */
    PairCollection getScheduleOrDefault() {
        PairCollection result = this.schedule;
        if (result == null) {
            result = buildSchedule();
        }
        return result;
    }

    /**
     * Falls back in order: the task's own calendar, then the project's calendar, then a newly
     * created default calendar; with no project and no task calendar the default is used directly.
     */
    ProjectCalendar getCalendarOrDefault() {
        ProjectCalendar result = get(TypeCodeTable2.calendar);
        if (result == null && getProject() != null) {
            ProjectCalendar projectCalendar = getProject().get(FieldKeys.calendar);
            if (projectCalendar == null) {
                projectCalendar = ProjectCalendar.createDefault();
            }
            return projectCalendar;
        }
        if (result == null) {
            result = ProjectCalendar.createDefault();
        }
        return result;
    }

    /**
     * Returns a collection of child tasks
     */
    public TaskCollection getChildTasks() {
        return this.childTasks;
    }

    void setChildTasks(TaskCollection value) {
        this.childTasks = value;
    }

    /**
     * Returns true exactly when milestoneDate equals DateValue.MinValue.
     */
    boolean isMilestone() {
        return DateValue.areEqual(get(TypeCodeTable2.milestoneDate), DateValue.MinValue);
    }

    public RecordList getDependencies() {
        return this.dependencies;
    }

    void setDependencies(RecordList value) {
        this.dependencies = value;
    }

    /**
     * A task without a project counts as root; otherwise it is root when no assignment passes
     * AssignmentFilter.
     */
    boolean isRoot() {
        if (this.project == null) {
            return true;
        }
        return getActivePredecessors().size() == 0;
    }

    /**
     * Only the lists under keys 0, 1 and 3 are checked; links stored under key 2 do not affect the
     * result.
     */
    boolean hasNoLinks() {
        return ((ObjectList) getPredecessorsByType().getItem(Integer.valueOf(0))).size() == 0
                && ((ObjectList) getPredecessorsByType().getItem(Integer.valueOf(1))).size() == 0
                && ((ObjectList) getPredecessorsByType().getItem(Integer.valueOf(3))).size() == 0;
    }

    public ExternalLinkList getSettings() {
        return this.settings;
    }

    public void setSettings(ExternalLinkList value) {
        this.settings = value;
    }

    public Project getProject() {
        return this.project;
    }

    void setProject(Project value) {
        this.project = value;
    }

    public ProjectTask getParentTask() {
        return this.parentTask;
    }

    /**
     * A null parent clears the index to -1 and the parent flag; a non-null parent stores its uid
     * through setParentIndex, which also sets the flag, so the parent must already have a uid
     * value.
     */
    void setParentTask(ProjectTask value) {
        this.parentTask = value;
        if (value == null) {
            this.parentIndex = -1;
            this.hasParent = false;
        } else {
            setParentIndex(this.parentTask.get(TypeCodeTable2.uid.copy()).intValue());
        }
    }

    int getParentIndex() {
        return this.parentIndex;
    }

    void setParentIndex(int value) {
        this.parentIndex = value;
        this.hasParent = true;
    }

    ObjectList<TaskLink> getPredecessorLinks() {
        return this.predecessorLinks;
    }

    /**
     * Returns a new list holding every link from all four type lists, in the map's iteration
     * order; adding to or removing from it does not change the per-type lists.
     */
    ObjectList<TaskLink> getPredecessors() {
        ObjectList result = new ObjectList<>();
        Iterator iterator = getPredecessorsByType().getValues().getIterator();
        while (iterator.hasNext()) {
            result.addRange((ObjectList) iterator.next());
        }
        return result;
    }

    /**
     * Collects the source task of each incoming link with no de-duplication, so a task linked by
     * two links of different types appears twice.
     */
    public TaskCollection getPredecessorTasks() {
        IObjectCollection tasks = new ObjectList<>();
        Iterator iterator = getPredecessorsByType().getValues().getIterator();
        while (iterator.hasNext()) {
            Iterator linkIterator = ((ObjectList) iterator.next()).iterate();
            while (linkIterator.hasNext()) {
                tasks.append(((TaskLink) linkIterator.next()).getFrom());
            }
        }
        return new TaskCollection(this, true, tasks);
    }

    HashIntMap<Integer, ObjectList<TaskLink>> getPredecessorsByType() {
        return this.predecessorsByType;
    }

    int getLevel() {
        return this.level;
    }

    void setLevel(int value) {
        this.level = value;
    }

    /**
     * Returns the stored ReportOptions only when both the report flag and the summary flag are
     * true, otherwise null.
     */
    public ReportOptions getCalendarIfSet() {
        if (get(TypeCodeTable2.reportFlag).getValue()) {
            if (get(TypeCodeTable2.summary).booleanValue()) {
                return this.calendar;
            }
        }
        return null;
    }

    void setCalendar(ReportOptions value) {
        this.calendar = value;
    }

    /**
     * Joins one text per distinct resource with the current culture's list separator; each text is
     * the resource name followed by the assignment's describe() output.
     */
    String getFormattedName() {
        String delimiter = Culture.getCurrent().getTextInfo().getListSeparator();
        ObjectList<String> entries = new ObjectList<String>();
        ObjectList<Resource> seen = new ObjectList<Resource>();
        for (ProjectValueContext item : getAssignments()) {
            Resource resource = item.get(TypeTokens.resource);
            // Skips assignments without a resource, resources whose TextValueKey flag is true, and
            // resources already listed, so two assignments of one resource yield a single entry
            // taken from the first.
            if (!(resource == null || resource.get(FieldKeys2.TextValueKey).getValue()
                    || seen.containsItem(resource))) {
                String formatted = StringHelper.concat(resource
                        .readString(FieldKeys2.NameKey), item.describe());
                entries.append(formatted);
                seen.append(resource);
            }
        }
        return StringHelper.join(delimiter, (String[]) entries.toArray(new String[0]));
    }

    /**
     * Builds the schedule once and keeps it; later changes to start, finish or assignments are not
     * reflected until setSchedule replaces it.
     */
    public PairCollection getScheduleLazy() {
        if (this.schedule == null) {
            this.schedule = buildSchedule();
        }
        return this.schedule;
    }

    void setSchedule(PairCollection value) {
        this.schedule = value;
    }

    /**
     * True when actualStart is later than MinValue, that is, when an actual start has been
     * recorded.
     */
    boolean isSplit() {
        return DateValue.isGreater(get(TypeCodeTable2.actualStart), DateValue.MinValue);
    }

    ObjectList<TaskLink> getSuccessorLinks() {
        return this.successorLinks;
    }

    /**
     * Outgoing counterpart of getPredecessors: a new list concatenating all four successor type
     * lists.
     */
    ObjectList<TaskLink> getSuccessors() {
        ObjectList result = new ObjectList<>();
        Iterator iterator = getSuccessorsByType().getValues().getIterator();
        while (iterator.hasNext()) {
            result.addRange((ObjectList) iterator.next());
        }
        return result;
    }

    /**
     * Collects the target task of each outgoing link, repeating a task once per link.
     */
    public TaskCollection getSuccessorTasks() {
        ObjectList tasks = new ObjectList<>();
        Iterator iterator = getSuccessorsByType().getValues().getIterator();
        while (iterator.hasNext()) {
            Iterator linkIterator = ((ObjectList) iterator.next()).iterate();
            while (linkIterator.hasNext()) {
                tasks.append(((TaskLink) linkIterator.next()).getTo());
            }
        }
        return new TaskCollection(this, true, tasks);
    }

    HashIntMap<Integer, ObjectList<TaskLink>> getSuccessorsByType() {
        return this.successorsByType;
    }

    /**
     * Picks the solver from taskType and the effortDriven flag: type 0 gives SimpleCollector or
     * ValueAdapter, type 1 gives ProportionalLayoutProcessor or NoScaleLayoutProcessor, type 2
     * gives EqualShareDistributor regardless of the flag, and any other type gives
     * SimpleCollector. For example type 1 without effort driving yields NoScaleLayoutProcessor.
     */
    OrderProcessor createSolver() {
        switch (get(TypeCodeTable2.taskType).intValue()) {
            case 0:
                if (get(TypeCodeTable2.effortDriven).getValue()) {
                    return new SimpleCollector(this);
                }
                return new ValueAdapter(this);
            case 1:
                if (get(TypeCodeTable2.effortDriven).getValue()) {
                    return new ProportionalLayoutProcessor(this);
                }
                return new NoScaleLayoutProcessor(this);
            case 2:
                return new EqualShareDistributor(this);
            default:
                return new SimpleCollector(this);
        }
    }

    double getDurationValue() {
        return this.duration;
    }

    void setDurationValue(double value) {
        this.duration = value;
    }

    public void setOwner(CustomFieldValueCollection owner) {
        this.owner = owner;
    }

    /**
     * Keeps the assignments accepted by AssignmentFilter for this task; isRoot and isPredecessorOf
     * depend on this list.
     */
    ObjectList<ProjectValueContext> getActivePredecessors() {
        return CommonUtil.filterList(this.assignments, new AssignmentFilter(this));
    }

    /**
     * Keeps the assignments accepted by AssignmentSpanFilter; computeLinks takes the longest span
     * among them.
     */
    ObjectList<ProjectValueContext> getActiveSuccessors() {
        return CommonUtil.filterList(this.assignments, new AssignmentSpanFilter(this));
    }

    /**
     * True when either percentComplete or percentWorkComplete is exactly 100.
     */
    boolean isHighlighted() {
        return get(TypeCodeTable2.percentComplete).intValue() == 100
                || get(TypeCodeTable2.percentWorkComplete).intValue() == 100;
    }

    /**
     * Builds both flattened lists to test them; any link of any of the four types counts.
     */
    boolean hasLinks() {
        return getPredecessors().size() > 0 || getSuccessors().size() > 0;
    }

    boolean isParentFlagSet() {
        return this.hasParent;
    }

    /**
     * Deep-clones this task, then adds a deep clone of each direct child to the clone's child
     * collection; grandchildren are not added by this method.
     */
    ProjectTask cloneWithLinks() {
        ProjectTask clone = (ProjectTask) deepClone();
        for (ProjectTask childTask : getChildTasks()) {
            clone.getChildTasks().add((ProjectTask) childTask.deepClone());
        }
        // Copies every predecessor link from the per-type lists into the clone's flat
        // predecessorLinks list, skipping links already present, so each link is held once.
        Iterator iterator = getPredecessors().iterate();
        while (iterator.hasNext()) {
            TaskLink link = (TaskLink) iterator.next();
            if (!clone.getPredecessorLinks().containsItem(link)) {
                clone.getPredecessorLinks().append(link);
            }
        }
        Iterator successorIterator = getSuccessors().iterate();
        while (successorIterator.hasNext()) {
            TaskLink link = (TaskLink) successorIterator.next();
            if (!clone.getSuccessorLinks().containsItem(link)) {
                clone.getSuccessorLinks().append(link);
            }
        }
        return clone;
    }

    /**
     * Starts from a shallow memberwise copy, then gives the copy its own empty child collection
     * and its own attribute store.
     */
    public Object deepClone() {
        ProjectTask clone = (ProjectTask) memberwiseClone();
        clone.childTasks = new TaskCollection(clone);
        clone.attributeStore = new ValueCache<Integer>();
        clone.attributeStore.setCache(new HashIntMap<>());
        // Every stored value is cast to CloneableNode and replaced by its cloneNode() result, so
        // each value put in attributeStore must be a CloneableNode or this cast fails.
        Iterator iterator = this.attributeStore.getCache().entryIterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            ((IDictionaryBase) clone.attributeStore.getCache()).addItem(pair.getKey(),
                    (Object) ((CloneableNode) pair.getValue()).cloneNode());
        }
        return clone;
    }

    /**
     * Identity is the uid alone; null never matches.
     */
    public boolean isSameTask(ProjectTask other) {
        if (other == null) {
            return false;
        }
        return IntParser.areEqual(get(TypeCodeTable2.uid).intValue(),
                other.get(TypeCodeTable2.uid).intValue());
    }

    /**
     * Delegates to isSameTask on the castAs result, so equality depends only on uid.
     */
    @Override
    public boolean equals(Object other) {
        ProjectTask otherTask = ArrayConverter.castAs(other, ProjectTask.class);
        return isSameTask(otherTask);
    }

    @Override
    public int hashCode() {
        // Starts from 31*17 and adds the uid, then mixes in the name's hash when a name exists;
        // for uid 5 with no name the result is 527 + 5 = 532.
        int result = 31 * 17 + get(TypeCodeTable2.uid).intValue();
        if (readString(TypeCodeTable2.name) != null) {
            result = result * 31
                    + readString(TypeCodeTable2.name).hashCode();
        }
        return result;
    }

    /**
     * Walks only summary children, setting each one's expanded flag to the given state and
     * recursing into it; non-summary children are left unchanged.
     */
    void setActiveFlag(boolean state) {
        for (ProjectTask child : getChildTasks()) {
            if (child.get(TypeCodeTable2.summary).booleanValue()) {
                child.set(TypeCodeTable2.expanded, new BoolFlag(state));
                child.setActiveFlag(state);
            }
        }
    }

    /**
     * Traverses the subtree below the task with a TaskFilter visitor, then appends the task
     * itself, so the starting task is the last element of the result.
     */
    static ObjectList<ProjectTask> cloneTasksWithCopies(ProjectTask task) {
        TaskFilter visitor = new TaskFilter();
        NodeTraversal.traverse(task, visitor, 1);
        visitor.getTasks().addElement(task);
        return visitor.getTasks();
    }

    /**
     * Same pattern as cloneTasksWithCopies, but the tasks are gathered by an EventSink visitor.
     */
    static ObjectList<ProjectTask> cloneTasksForMerge(ProjectTask task) {
        EventSink visitor = new EventSink();
        NodeTraversal.traverse(task, visitor, 1);
        visitor.getTasks().addElement(task);
        return visitor.getTasks();
    }

    /**
     * Same pattern again, gathering with a VisibilityFilter visitor; the starting task is appended
     * last.
     */
    static ObjectList<ProjectTask> cloneTasksForSplit(ProjectTask task) {
        VisibilityFilter visitor = new VisibilityFilter();
        NodeTraversal.traverse(task, visitor, 1);
        visitor.getTasks().addElement(task);
        return visitor.getTasks();
    }

    /**
     * Picks the link whose target task has the smallest earlyStart; the first link seeds the
     * choice, and a later link replaces it only when its target's earlyStart is earlier and not
     * MinValue.
     */
    static TaskLink findEarliestLink(ObjectList<TaskLink> links) {
        TaskLink earliest = null;
        Iterator iterator = links.iterate();
        while (iterator.hasNext()) {
            TaskLink link = (TaskLink) iterator.next();
            if (earliest == null) {
                earliest = link;
            }
            // For target early starts Jan 5, MinValue, Jan 3 the seed is Jan 5, the MinValue link
            // is passed over, and the Jan 3 link wins.
            if (DateValue.isGreater(earliest.getTo().get(TypeCodeTable2.earlyStart), link
                    .getTo().get(TypeCodeTable2.earlyStart))
                    && DateValue.areNotEqual(link.getTo().get(TypeCodeTable2.earlyStart), DateValue.MinValue)) {
                earliest = link;
            }
        }
        // A winner whose target still has MinValue as earlyStart gives null instead of a link.
        if (DateValue.areNotEqual(earliest.getTo().get(TypeCodeTable2.earlyStart), DateValue.MinValue)) {
            return earliest;
        }
        return null;
    }

    /**
     * Keys 0 to 3 each start with their own empty list; the insertion order here does not restrict
     * which keys callers use.
     */
    private static HashIntMap<Integer, ObjectList<TaskLink>> createPredecessorMap() {
        HashIntMap<Integer, ObjectList<TaskLink>> map =
                new HashIntMap<Integer, ObjectList<TaskLink>>();
        map.addItem(Integer.valueOf(1), new ObjectList<TaskLink>());
        map.addItem(Integer.valueOf(0), new ObjectList<TaskLink>());
        map.addItem(Integer.valueOf(3), new ObjectList<TaskLink>());
        map.addItem(Integer.valueOf(2), new ObjectList<TaskLink>());
        return map;
    }

    private static HashIntMap<Integer, ObjectList<TaskLink>> createSuccessorMap() {
        HashIntMap<Integer, ObjectList<TaskLink>> map =
                new HashIntMap<Integer, ObjectList<TaskLink>>();
        map.addItem(Integer.valueOf(1), new ObjectList<TaskLink>());
        map.addItem(Integer.valueOf(0), new ObjectList<TaskLink>());
        map.addItem(Integer.valueOf(3), new ObjectList<TaskLink>());
        map.addItem(Integer.valueOf(2), new ObjectList<TaskLink>());
        return map;
    }

    /**
     * Consulted before attributeStore by both readString and set; when it reports that it handled
     * a key, the normal store and handler routes are skipped.
     */
    private final KeyPair<Integer> cacheTable;

    /**
     * Sets the task's start to the earliest child start and its finish to the latest child finish;
     * with no children start stays MaxValue and finish stays MinValue.
     */
    static void validateDates(ProjectTask task) {
        DateValue earliest = DateValue.MaxValue.copy();
        DateValue latest = DateValue.MinValue.copy();
        for (ProjectTask child : task.getChildTasks()) {
            if (DateValue.isGreater(earliest, child.get(TypeCodeTable2.start))) {
                child.get(TypeCodeTable2.start).copyTo(earliest);
            }
            if (DateValue.isLess(latest, child.get(TypeCodeTable2.finish))) {
                child.get(TypeCodeTable2.finish).copyTo(latest);
            }
        }
        task.set(TypeCodeTable2.start, earliest.copy());
        task.set(TypeCodeTable2.finish, latest.copy());
        // The earliest start can only be MinValue when some child has no start, and that case
        // throws, naming the first child in the message.
        if (DateValue.areEqual(task.get(TypeCodeTable2.start), DateValue.MinValue)) {
            throw new ProjectStateException(ByteUtil.decode(new byte[]{}) + task.getChildTasks().itemAt(0));
        }
    }

    /**
     * Post-order pass over summary tasks: children are recalculated first so that validateDates
     * reads their updated dates; non-summary tasks and tasks with nullFlag set are left untouched.
     */
    static void recalculateTree(ProjectTask task) {
        if (!task.get(TypeCodeTable2.summary).booleanValue()) {
            return;
        }
        if (task.get(TypeCodeTable2.nullFlag).getValue()) {
            return;
        }
        for (ProjectTask child : task.getChildTasks()) {
            recalculateTree(child);
        }
        validateDates(task);
        // Duration must be recomputed from the new start and finish before updateLinks derives
        // early and late dates from it.
        task.computeLinks();
        task.updateLinks();
    }

    /**
     * Sorts this task's children with IndexComparator and recurses only into summary children,
     * whose own children are then sorted the same way.
     */
    static void reorderChildren(ProjectTask task) {
        task.getChildTasks().sort(new IndexComparator());
        for (ProjectTask child : task.getChildTasks()) {
            if (child.get(TypeCodeTable2.summary).booleanValue()) {
                reorderChildren(child);
            }
        }
    }

    /**
     * Sums actualWork bottom-up: a leaf keeps its value, and a task with children gets the total
     * of its children's actualWork after each child has computed its own.
     */
    void computeCosts() {
        DateTimeValue result = new DateTimeValue(getProject(),
                Duration.Zero.copy(), getProject().get(FieldKeys.workFormat).intValue());
        if (getChildTasks().getCount() == 0) {
            return;
        }
        for (ProjectTask childTask : getChildTasks()) {
            childTask.computeCosts();
            // add returns a new value, so the result is reassigned rather than updated in place.
            result = result.add(childTask.get(TypeCodeTable2.actualWork).copy());
        }
        set(TypeCodeTable2.actualWork, result.copy());
    }

    /**
     * Sorts the ranges by position and merges overlapping or touching ones into numbered runs; for
     * [1–3], [2–5], [7–8] the output is [1–5] with index 0 and [7–8] with index 1.
     */
    private void collectRanges(ObjectList<IndexedPair> output, ObjectList<IndexedPair> ranges) {
        ProjectCalendar calendar = getCalendarOrDefault();
        ranges.sort(new PositionComparator());
        // Needs at least one range; buildRanges calls this only with a non-empty list, and the
        // sort reorders the caller's list in place.
        IndexedPair initial = ranges.getAt(0);
        DateValue begin = initial.getStart().copy();
        DateValue end = initial.getFinish().copy();
        int index = 0;
        for (int i = 1; i < ranges.size(); i++) {
            IndexedPair current = ranges.getAt(i);
            if (DateValue.isGreater(current.getStart(), end)) {
                // When a run ends exactly where working time starts, the end is pulled back to the
                // previous working finish so the run does not stretch over non-working time.
                if (calendar.startsWorkAt(end.copy())) {
                    end = calendar.getPreviousWorkFinish(end.copy());
                }
                output.append(new IndexedPair(begin.copy(), end.copy(), index));
                index++;
                begin = current.getStart();
                end = current.getFinish();
            } else if (DateValue.isGreater(current.getFinish(), end)) {
                end = current.getFinish();
            }
        }
        // Applies the same pull-back to the final run, skipped when its end is MinValue.
        if (!(!DateValue.areNotEqual(end, DateValue.MinValue) || !calendar.startsWorkAt(end.copy()))) {
            end = calendar.getPreviousWorkFinish(end.copy());
        }
        output.append(new IndexedPair(begin.copy(), end.copy(), index));
    }

    /**
     * Moves each eligible assignment so that it begins at the task start plus the assignment's
     * span in working time, then rebuilds its finish, stop and resume.
     */
    void computeDates() {
        RatioCalculator aggregator = new RatioCalculator();
        for (ProjectValueContext ctx : getAssignments()) {
            if (!isEligibleForUpdate(ctx)) {
                continue;
            }
            // normalizeSign is called before the span is read, because the span feeds the
            // candidate start.
            ctx.normalizeSign();
            DateValue candidate = ctx
                    .getHelper()
                    .addWorkingDuration(
                            get(TypeCodeTable2.start).copy(),
                            ctx.getSpan().copy()
                    )
                    .copy();
            DateValue stored = ctx.get(TypeTokens.start).copy();
            // The candidate is snapped to the next working start unless the task duration is
            // elapsed, in which case the raw candidate is kept.
            DateValue adjusted = ctx.getHelper().snapToWorkStart(candidate.copy()).copy();
            if (get(TypeCodeTable2.duration.copy()).isElapsed()) {
                adjusted = candidate;
            }
            // Assignments whose stored start already equals the adjusted start are skipped,
            // leaving their finish and counters unchanged.
            if (!DateValue.areNotEqual(stored, adjusted)) {
                continue;
            }
            if (ctx.getSummary() != null) {
                aggregator.resetFields(ctx);
            }
            ctx.adjustSummaryCount();
            ctx.set(TypeTokens.start, adjusted.copy());
            // When the assignment's regular work differs from the task's and the assignment's task
            // duration is not elapsed, the finish is recomputed from the new start plus the
            // computed work; otherwise the task's finish is used.
            DateValue finish = !Duration.areEqual(
                    ctx.get(TypeTokens.regularWork).toDuration(),
                    get(TypeCodeTable2.regularWork).toDuration())
                    && !ctx.get(TypeTokens.task).get(TypeCodeTable2.duration).isElapsed()
                    ? ctx.getHelper()
                    .addWorkingDuration(
                            ctx.get(TypeTokens.start).copy(),
                            WorkCalculator.computeWork(ctx).copy()
                    )
                    .copy()
                    : get(TypeCodeTable2.finish);
            ctx.set(TypeTokens.finish, finish.copy());
            ctx.set(TypeTokens.stop, adjusted.copy());
            ctx.set(TypeTokens.resume, ctx.getHelper().snapToWorkStart(adjusted.copy()).copy());
            // Called with the unsnapped candidate start, after the new dates are stored.
            ctx.removeFrom(candidate.copy());
        }
    }

    /**
     * Sums the costValue of every assignment and stores the total in assignmentCostTotal.
     */
    void computeWork() {
        DecimalNumber total = ArrayConverter.toDecimal(0, 9).copy();
        for (ProjectValueContext entry : getAssignments()) {
            DecimalNumber.addValues(total, entry.get(TypeTokens.costValue)).copyTo(total);
        }
        set(TypeCodeTable2.assignmentCostTotal, total.copy());
    }

    /**
     * Sums aggregatedWork over all assignments and stores the total as a work value created by the
     * project.
     */
    void computeTotals() {
        Duration sum = new Duration();
        for (ProjectValueContext ctx : getAssignments()) {
            Duration.add(sum, ctx.get(TypeTokens.aggregatedWork).toDuration()).copyTo(sum);
        }
        set(TypeCodeTable2.aggregatedWork, getProject().createWork(sum.copy()).copy());
    }

    /**
     * Sets costVariance to the task cost minus the cost of the id-0 child node, converted to a
     * double; with no such node a new Node2 supplies the cost.
     */
    void computeCostFromWork() {
        Node2 costRow = CommonUtil.findFirst(getChildren(), new Node2.IdPredicate(0), Node2.class);
        if (costRow == null) {
            costRow = new Node2(this);
        }
        set(TypeCodeTable2.costVariance,
                Double.valueOf(ArrayConverter.toDouble(DecimalNumber.subtractValues(
                        get(TypeCodeTable2.cost).copy(), costRow.getCost()), 15)));
    }

    /**
     * Rebuilds the six cost fields from editable assignments and from the distinct resources used;
     * the total cost starts from fixedCost when it is positive, otherwise from zero.
     */
    void computeStatistics() {
        DecimalNumber totalWork = get(TypeCodeTable2.fixedCost).doubleValue() > 0.0
                ? ArrayConverter.toDecimal(get(TypeCodeTable2.fixedCost), 14)
                : ArrayConverter.toDecimal(Integer.valueOf(0), 9).copy();
        DecimalNumber actualWork = ArrayConverter.toDecimal(0, 9).copy();
        DecimalNumber remainingWork = ArrayConverter.toDecimal(0, 9).copy();
        DecimalNumber overtimeWork = ArrayConverter.toDecimal(0, 9).copy();
        DecimalNumber actualOvertimeWork = ArrayConverter.toDecimal(0, 9).copy();
        DecimalNumber remainingOvertimeWork = ArrayConverter.toDecimal(0, 9).copy();
        set(TypeCodeTable2.actualCost, new DecimalNumber(ByteUtil.decode(new byte[]{})));
        set(TypeCodeTable2.remainingCost, new DecimalNumber(ByteUtil.decode(new byte[]{})));
        set(TypeCodeTable2.overtimeCost, new DecimalNumber(ByteUtil.decode(new byte[]{})));
        set(TypeCodeTable2.actualOvertimeCost, new DecimalNumber(ByteUtil.decode(new byte[]{})));
        set(TypeCodeTable2.remainingOvertimeCost, new DecimalNumber(ByteUtil.decode(new byte[]{})));
        ObjectList<Resource> resources = new ObjectList<Resource>();
        for (ProjectValueContext assignment : getAssignments()) {
            // Non-editable assignments add neither their costs nor their resource.
            if (!assignment.isEditable()) {
                continue;
            }
            // Any assignment cost equal to DecimalNumber.MinValue counts as zero, so unset values
            // do not pull sums down.
            DecimalNumber.addValues(totalWork,
                    DecimalNumber.equalsNonNull(assignment.get(TypeTokens.cost), DecimalNumber.MinValue)
                            ? ArrayConverter.toDecimal(Integer.valueOf(0), 9)
                            : assignment.get(TypeTokens.cost)).copyTo(totalWork);
            DecimalNumber.addValues(actualWork,
                    DecimalNumber.equalsNonNull(assignment.get(TypeTokens.actualCost), DecimalNumber.MinValue)
                            ? ArrayConverter.toDecimal(Integer.valueOf(0), 9)
                            : assignment.get(TypeTokens.actualCost)).copyTo(actualWork);
            DecimalNumber.addValues(remainingWork,
                    DecimalNumber.equalsNonNull(assignment.get(TypeTokens.remainingCost), DecimalNumber.MinValue)
                            ? ArrayConverter.toDecimal(Integer.valueOf(0), 9)
                            : assignment.get(TypeTokens.remainingCost)).copyTo(remainingWork);
            DecimalNumber.addValues(overtimeWork,
                    DecimalNumber.equalsNonNull(assignment.get(TypeTokens.overtimeCost), DecimalNumber.MinValue)
                            ? ArrayConverter.toDecimal(Integer.valueOf(0), 9)
                            : assignment.get(TypeTokens.overtimeCost)).copyTo(overtimeWork);
            DecimalNumber.addValues(actualOvertimeWork,
                    DecimalNumber.equalsNonNull(assignment.get(TypeTokens.actualOvertimeCost), DecimalNumber.MinValue)
                            ? ArrayConverter.toDecimal(Integer.valueOf(0), 9)
                            : assignment.get(TypeTokens.actualOvertimeCost)).copyTo(actualOvertimeWork);
            DecimalNumber.addValues(remainingOvertimeWork,
                    DecimalNumber.equalsNonNull(assignment.get(TypeTokens.remainingOvertimeCost), DecimalNumber.MinValue)
                            ? ArrayConverter.toDecimal(Integer.valueOf(0), 9)
                            : assignment.get(TypeTokens.remainingOvertimeCost)).copyTo(remainingOvertimeWork);
            // Resources are collected once each, so a resource assigned twice adds its amount once
            // below.
            if (!resources.containsItem(assignment.get(TypeTokens.resource))) {
                resources.append(assignment.get(TypeTokens.resource));
            }
        }
        Iterator iterator = resources.iterate();
        while (iterator.hasNext()) {
            Resource resource = (Resource) iterator.next();
            // A resource amount adds to the total cost and to actual cost when percentWorkComplete
            // is above zero, or to remaining cost otherwise; with fixedCost 100, one assignment
            // costing 50 and one resource amount of 20 at 0 percent, cost becomes 170 and
            // remaining cost gets the 20.
            DecimalNumber resourceWork = DecimalNumber.equalsNonNull(resource
                    .get(FieldKeys2.EndAmountKey), DecimalNumber.MinValue)
                    ? ArrayConverter.toDecimal(Integer.valueOf(0), 9)
                    : resource.get(FieldKeys2.EndAmountKey).copy();
            DecimalNumber.addValues(totalWork, resourceWork).copyTo(totalWork);
            if (get(TypeCodeTable2.percentWorkComplete).intValue() > 0) {
                DecimalNumber.addValues(actualWork, resourceWork).copyTo(actualWork);
            } else {
                DecimalNumber.addValues(remainingWork, resourceWork).copyTo(remainingWork);
            }
        }
        set(TypeCodeTable2.cost, totalWork.copy());
        set(TypeCodeTable2.actualCost, actualWork.copy());
        set(TypeCodeTable2.remainingCost, remainingWork.copy());
        set(TypeCodeTable2.overtimeCost, overtimeWork.copy());
        set(TypeCodeTable2.actualOvertimeCost, actualOvertimeWork.copy());
        set(TypeCodeTable2.remainingOvertimeCost, remainingOvertimeWork.copy());
        // Runs last so that costVariance uses the cost just written.
        computeCostFromWork();
    }

    /**
     * Order matters: assignment dates are folded in first, duration is derived from them, the root
     * applies the changes, the project's second phase runs, and indexes are rebuilt last.
     */
    void recalculateAll() {
        computeAggregates();
        computeLinks();
        getProject().getRootTask().applyChanges();
        getProject().runPhaseTwo();
        rebuildIndexTable();
    }

    /**
     * A new IndexRebuilder is built for each call.
     */
    private void rebuildIndexTable() {
        new IndexRebuilder(getProject()).rebuildIndexes();
    }

    /**
     * Sets regularWork to work minus overtimeWork; a negative result, such as 10h work with 12h
     * overtime, is replaced by the project's createEndPoint value.
     */
    void computeFinishDate() {
        set(TypeCodeTable2.regularWork, getProject().createWork(Duration.subtract(
                get(TypeCodeTable2.work).copy().toDuration(),
                get(TypeCodeTable2.overtimeWork).copy().toDuration()).copy())
                .copy());
        if (Duration.isLess(get(TypeCodeTable2.regularWork).copy().toDuration(), Duration.Zero.copy())) {
            set(TypeCodeTable2.regularWork, getProject().createEndPoint().copy());
        }
    }

    /**
     * Sets remainingCost to cost minus actualCost, with no clamping.
     */
    void computeStartDate() {
        set(TypeCodeTable2.remainingCost, DecimalNumber.subtractValues(
                get(TypeCodeTable2.cost),
                get(TypeCodeTable2.actualCost)).copy());
    }

    /**
     * Sets remainingDuration to duration minus actualDuration; if that is negative, for example 8h
     * against 10h actual, remaining becomes zero and actualDuration is capped at 8h.
     */
    void computeSlack() {
        set(TypeCodeTable2.remainingDuration,
                toDateTimeValue(
                        Duration.subtract(get(TypeCodeTable2.duration).toDuration(),
                                get(TypeCodeTable2.actualDuration).toDuration()).copy())
                        .copy());
        if (Duration.isLess(get(TypeCodeTable2.remainingDuration).toDuration(), Duration.Zero)) {
            set(TypeCodeTable2.remainingDuration, toDateTimeValue(Duration.Zero.copy()).copy());
            set(TypeCodeTable2.actualDuration, get(TypeCodeTable2.duration).copy());
        }
    }

    /**
     * Sets remainingWork to work minus actualWork, replacing a negative result with the project's
     * createEndPoint value.
     */
    void computeEarlyDates() {
        set(TypeCodeTable2.remainingWork,
                getProject().createWork(Duration.subtract(get(TypeCodeTable2.work).toDuration(),
                        get(TypeCodeTable2.actualWork).toDuration()).copy()).copy());
        if (Duration.isLess(get(TypeCodeTable2.remainingWork).toDuration(), Duration.Zero)) {
            set(TypeCodeTable2.remainingWork, getProject().createEndPoint().copy());
        }
    }

    /**
     * For a task with children, remainingWork becomes the sum of the children's remainingWork
     * after each child computes its own; leaves keep their current value.
     */
    void computeLateStart() {
        DateTimeValue accumulator = new DateTimeValue(getProject(),
                Duration.Zero.copy(), getProject().get(FieldKeys.workFormat).intValue());
        if (getChildTasks().getCount() == 0) {
            return;
        }
        for (ProjectTask childTask : getChildTasks()) {
            childTask.computeLateStart();
            accumulator.add(childTask.get(TypeCodeTable2.remainingWork).copy()).copyTo(accumulator);
        }
        set(TypeCodeTable2.remainingWork, accumulator.copy());
    }

    /**
     * Leaves set remainingWork to work minus actualWork, but only when the work field is non-zero
     * and work exceeds actual work; summary tasks sum their children's result.
     */
    void computeLateFinish() {
        DateTimeValue sum = new DateTimeValue(getProject(),
                Duration.Zero.copy(), getProject().get(FieldKeys.workFormat).intValue());
        if (getChildTasks().getCount() == 0) {
            if (Duration.areNotEqual(getValue(FieldTypes.workField).toDuration(), Duration.Zero)
                    && Duration.isGreater(get(TypeCodeTable2.work).toDuration(),
                    get(TypeCodeTable2.actualWork).toDuration())) {
                set(TypeCodeTable2.remainingWork.copy(), get(TypeCodeTable2.work).subtract(
                        get(TypeCodeTable2.actualWork).copy()).copy());
            }
            return;
        }
        for (ProjectTask childTask : getChildTasks()) {
            childTask.computeLateFinish();
            sum.add(childTask.get(TypeCodeTable2.remainingWork).copy()).copyTo(sum);
        }
        set(TypeCodeTable2.remainingWork, sum.copy());
    }

    /**
     * Produces the task's working segments: with no assignments, or assignments without segments,
     * one range spanning start to finish with index 0; otherwise the merged assignment segments.
     */
    private void buildRanges(ObjectList<IndexedPair> output) {
        ObjectList assignmentList = getAssignments().toList();
        if (assignmentList.size() == 0) {
            output.append(new IndexedPair(get(TypeCodeTable2.start).copy(), get(TypeCodeTable2.finish).copy(), 0));
        } else {
            ObjectList ranges = new ObjectList<>();
            Iterator iterator = assignmentList.iterate();
            while (iterator.hasNext()) {
                ranges.addRange(SystemArray.asList(((ProjectValueContext) iterator.next())
                        .getScheduleData().getSegments()));
            }
            if (ranges.size() == 0) {
                output.append(new IndexedPair(get(TypeCodeTable2.start).copy(), get(TypeCodeTable2.finish).copy(), 0));
            } else {
                collectRanges(output, ranges);
            }
        }
    }

    /**
     * Computes start and finish variance as signed working time between the id-0 child node's
     * dates and the task's dates, zero when that node has no date.
     */
    void computeConstraintDates() {
        ProjectCalendar calendar = getCalendarOrDefault();
        Node2 constraintNode = CommonUtil.findFirst(getChildren(), new Node2.IdPredicate(0), Node2.class);
        if (constraintNode == null) {
            constraintNode = new Node2(this);
        }
        if (DateValue.areEqual(constraintNode.getStart(), DateValue.MinValue)) {
            set(TypeCodeTable2.startVariance, toDateTimeValue(Duration.Zero.copy()).copy());
        }
        // A node date later than the task date gives a negative value; for a node start Tuesday
        // 8:00, a task start Monday 8:00 and an 8-hour working day the variance is −8h, and with
        // the dates swapped it is +8h.
        if (DateValue.isGreater(constraintNode.getStart(), DateValue.MinValue)) {
            set(TypeCodeTable2.startVariance,
                    DateValue.isGreater(constraintNode.getStart(), get(TypeCodeTable2.start))
                            ? toDateTimeValue(Duration.negate(calendar.getWorkingIntervals(
                                    get(TypeCodeTable2.start).copy(), constraintNode.getStart().copy())
                                    .getTotalTime()).copy())
                            : toDateTimeValue(calendar.getWorkingIntervals(constraintNode.getStart().copy(),
                                    get(TypeCodeTable2.start).copy()).getTotalTime().copy()).copy());
        }
        if (DateValue.areEqual(constraintNode.getFinish(), DateValue.MinValue)) {
            set(TypeCodeTable2.finishVariance, toDateTimeValue(Duration.Zero.copy()).copy());
        }
        if (DateValue.isGreater(constraintNode.getFinish(), DateValue.MinValue)) {
            set(TypeCodeTable2.finishVariance,
                    DateValue.isGreater(constraintNode.getFinish(), get(TypeCodeTable2.finish))
                            ? toDateTimeValue(Duration.negate(calendar.getWorkingIntervals(
                                    get(TypeCodeTable2.finish).copy(), constraintNode.getFinish().copy())
                                    .getTotalTime()).copy())
                            : toDateTimeValue(calendar.getWorkingIntervals(constraintNode.getFinish().copy(),
                                    get(TypeCodeTable2.finish).copy()).getTotalTime().copy()).copy());
        }
    }

    /**
     * Folds editable assignments into actual work and into the latest stop and earliest resume,
     * then derives remaining values and stop and resume for the task.
     */
    void computeCriticalPath() {
        DateValue criticalStart = DateValue.MinValue.copy();
        DateValue criticalFinish = DateValue.MaxValue.copy();
        Duration totalSpan = Duration.Zero.copy();
        for (ProjectValueContext ctx : getAssignments()) {
            if (ctx.isEditable()) {
                // Actual work of an assignment counts only when its planned work is non-zero.
                if (Duration.areNotEqual(ctx.get(TypeTokens.work.copy()).toDuration(), Duration.Zero)) {
                    totalSpan = Duration.add(totalSpan, ctx.get(TypeTokens.actualWork).toDuration());
                }
                if (DateValue.isLess(criticalStart, ctx.get(TypeTokens.stop))) {
                    criticalStart = ctx.get(TypeTokens.stop).copy();
                }
                if (DateValue.isGreater(criticalFinish, ctx.get(TypeTokens.resume))) {
                    criticalFinish = ctx.get(TypeTokens.resume).copy();
                }
            }
        }
        set(TypeCodeTable2.actualWork, getProject().createWork(totalSpan).copy());
        set(TypeCodeTable2.remainingWork,
                getProject().createWork(
                        Duration.subtract(get(TypeCodeTable2.work).toDuration(),
                                get(TypeCodeTable2.actualWork).toDuration())));
        set(TypeCodeTable2.remainingDuration,
                toDateTimeValue(
                        Duration.subtract(get(TypeCodeTable2.duration).toDuration(),
                                get(TypeCodeTable2.actualDuration).toDuration())));
        // The shared LimitCalculator runs after actual and remaining values are written and before
        // stop and resume are set.
        scheduler.recalculate(this);
        // Without any assignment stop, a task in progress gets stop = actualStart plus
        // actualDuration in calendar time, and resume = finish at 100 percent or the next working
        // start after stop otherwise.
        if (DateValue.areNotEqual(criticalStart, DateValue.MinValue)) {
            set(TypeCodeTable2.stop, criticalStart.copy());
        } else if (get(TypeCodeTable2.percentComplete).intValue() > 0) {
            ProjectCalendar calendar = getCalendarOrDefault();
            set(TypeCodeTable2.stop, calendar.addTimeFromTaskDuration(
                    get(TypeCodeTable2.actualStart).copy(), get(TypeCodeTable2.actualDuration)
                            .copy()).copy());
            set(TypeCodeTable2.resume,
                    get(TypeCodeTable2.percentComplete).intValue() == 100 ? get(TypeCodeTable2.finish).copy()
                            : calendar.getNextWorkStart(get(TypeCodeTable2.stop).copy()).copy());
        }
        // An assignment resume found above overrides the resume derived from progress.
        if (DateValue.areNotEqual(criticalFinish, DateValue.MaxValue)) {
            set(TypeCodeTable2.resume, criticalFinish.copy());
        }
        // A task with 0 percent complete that is not a milestone has its stop, resume, actualStart
        // and actualFinish cleared to MinValue.
        if (!(get(TypeCodeTable2.percentComplete).intValue() != 0 || BoolFlag
                .extractValue(get(TypeCodeTable2.milestone)))) {
            set(TypeCodeTable2.stop, DateValue.MinValue.copy());
            set(TypeCodeTable2.resume, DateValue.MinValue.copy());
            set(TypeCodeTable2.actualStart, DateValue.MinValue.copy());
            set(TypeCodeTable2.actualFinish, DateValue.MinValue.copy());
        }
    }

    /**
     * Summary tasks only: first rebuild own costs from assignments, then recurse into each child
     * and add its cost, actualCost, remainingCost, actualOvertimeCost and remainingOvertimeCost
     * when the child is active.
     */
    void rollUpAggregates() {
        if (!get(TypeCodeTable2.summary).booleanValue()) {
            return;
        }
        computeStatistics();
        for (ProjectTask childTask : getChildTasks()) {
            childTask.rollUpAggregates();
            if (childTask.get(TypeCodeTable2.active).getValue()) {
                set(TypeCodeTable2.cost, DecimalNumber.addValues(
                        get(TypeCodeTable2.cost),
                        childTask.get(TypeCodeTable2.cost)).copy());
                set(TypeCodeTable2.actualCost, DecimalNumber.addValues(
                        get(TypeCodeTable2.actualCost),
                        childTask.get(TypeCodeTable2.actualCost)).copy());
                set(TypeCodeTable2.remainingCost, DecimalNumber.addValues(
                        get(TypeCodeTable2.remainingCost),
                        childTask.get(TypeCodeTable2.remainingCost)).copy());
                set(TypeCodeTable2.actualOvertimeCost, DecimalNumber.addValues(
                        get(TypeCodeTable2.actualOvertimeCost),
                        childTask.get(TypeCodeTable2.actualOvertimeCost)).copy());
                set(TypeCodeTable2.remainingOvertimeCost, DecimalNumber.addValues(
                        get(TypeCodeTable2.remainingOvertimeCost),
                        childTask.get(TypeCodeTable2.remainingOvertimeCost)).copy());
            }
        }
        // remainingCost is then recomputed as cost minus actualCost, replacing the summed
        // remaining value, and costVariance follows from the new cost.
        computeStartDate();
        computeCostFromWork();
    }

    /**
     * Summary tasks only: resets work fields from the task's own assignments, then adds each
     * active child's work fields after recursing, and passes the summed child durations to the
     * LimitCalculator.
     */
    void computeSchedule() {
        if (!get(TypeCodeTable2.summary).booleanValue()) {
            return;
        }
        createSolver().discardUnmatched();
        computeOutline();
        DateTimeValue start = getProject().createWorkFromValue(0.0,
                getProject().getOption(DataTypeCodes.defaultWorkFormat).intValue()).copy();
        DateTimeValue finish = getProject().createWorkFromValue(0.0,
                getProject().getOption(DataTypeCodes.defaultWorkFormat).intValue()).copy();
        for (ProjectTask childTask : getChildTasks()) {
            // The actual-duration and duration sums are taken from each child before that child
            // recomputes its schedule, so they use the child's previous values.
            start = start.add(childTask.get(TypeCodeTable2.actualDuration).copy());
            finish = finish.add(childTask.get(TypeCodeTable2.duration).copy());
            childTask.computeSchedule();
            // A child adds its seven work fields only when it is active and its work is non-zero.
            if (Duration.areNotEqual(childTask.get(TypeCodeTable2.work).toDuration(), Duration.Zero)
                    && childTask.get(TypeCodeTable2.active).getValue()) {
                set(TypeCodeTable2.work, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.work).toDuration(), childTask
                                .get(TypeCodeTable2.work).toDuration()).copy()).copy());
                set(TypeCodeTable2.actualWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.actualWork).toDuration(), childTask
                                .get(TypeCodeTable2.actualWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.remainingWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.remainingWork).toDuration(), childTask
                                .get(TypeCodeTable2.remainingWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.overtimeWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.overtimeWork).toDuration(), childTask
                                .get(TypeCodeTable2.overtimeWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.actualOvertimeWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.actualOvertimeWork).toDuration(), childTask
                                .get(TypeCodeTable2.actualOvertimeWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.remainingOvertimeWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.remainingOvertimeWork).toDuration(), childTask
                                .get(TypeCodeTable2.remainingOvertimeWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.regularWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.regularWork).toDuration(), childTask
                                .get(TypeCodeTable2.regularWork).toDuration()).copy()).copy());
            }
        }
        scheduler.applyLimits(this, start.copy(), finish.copy());
        computeSummaryDates();
    }

    /**
     * Resets the seven work fields to the project's createEndPoint value, then adds the work
     * fields of each assignment for which isVariable is true.
     */
    void computeOutline() {
        // The context opened here is restored before computeSummaryDates, so only the reset, the
        // sums, the LimitCalculator run and the roll-up to the parent happen inside it.
        this.project.setCalculationContext(new WrappedStep(this.project.getDocumentContext()));
        set(TypeCodeTable2.work, getProject().createEndPoint().copy());
        set(TypeCodeTable2.actualWork, getProject().createEndPoint().copy());
        set(TypeCodeTable2.remainingWork, getProject().createEndPoint().copy());
        set(TypeCodeTable2.regularWork, getProject().createEndPoint().copy());
        set(TypeCodeTable2.overtimeWork, getProject().createEndPoint().copy());
        set(TypeCodeTable2.actualOvertimeWork, getProject().createEndPoint().copy());
        set(TypeCodeTable2.remainingOvertimeWork, getProject().createEndPoint().copy());
        for (ProjectValueContext ctx : getAssignments()) {
            if (ctx.isVariable()) {
                set(TypeCodeTable2.work, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.work).toDuration(), ctx
                                .get(TypeTokens.work).toDuration()).copy()).copy());
                set(TypeCodeTable2.actualWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.actualWork).toDuration(), ctx
                                .get(TypeTokens.actualWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.remainingWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.remainingWork).toDuration(), ctx
                                .get(TypeTokens.remainingWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.overtimeWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.overtimeWork).toDuration(), ctx
                                .get(TypeTokens.overtimeWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.actualOvertimeWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.actualOvertimeWork).toDuration(), ctx
                                .get(TypeTokens.actualOvertimeWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.remainingOvertimeWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.remainingOvertimeWork).toDuration(), ctx
                                .get(TypeTokens.remainingOvertimeWork).toDuration()).copy()).copy());
                set(TypeCodeTable2.regularWork, getProject().createWork(
                        Duration.add(get(TypeCodeTable2.regularWork).toDuration(), ctx
                                .get(TypeTokens.regularWork).toDuration()).copy()).copy());
            }
        }
        scheduler.recalculate(this);
        TaskProgress.rollUpToParent(this);
        getProject().getDocumentContext().restore();
        computeSummaryDates();
    }

    /**
     * Sets workVariance to work minus the work of the id-0 child node, using a new Node2 when
     * there is none.
     */
    void computeSummaryDates() {
        Node2 headerNode = CommonUtil.findFirst(getChildren(), new Node2.IdPredicate(0), Node2.class);
        if (headerNode == null) {
            headerNode = new Node2(this);
        }
        set(TypeCodeTable2.workVariance.copy(), get(TypeCodeTable2.work).subtract(
                headerNode.getWork().copy()).copy());
    }

    /**
     * Milestone or excluded tasks get an empty segment list; summary tasks get one segment from
     * start to finish; other tasks get segments from buildRanges; every result is anchored at the
     * task start.
     */
    private PairCollection buildSchedule() {
        ObjectList<IndexedPair> segments = new ObjectList<IndexedPair>();
        if (!get(TypeCodeTable2.milestone).getValue() && !get(TypeCodeTable2.excluded).getValue()) {
            if (get(TypeCodeTable2.summary).booleanValue()) {
                segments.append(new IndexedPair(get(TypeCodeTable2.start).copy(),
                        get(TypeCodeTable2.finish).copy(), 0));
            } else {
                buildRanges(segments);
            }
        }
        return new PairCollection(get(TypeCodeTable2.start).copy(), segments);
    }

    /**
     * Gate for the handler routes in resolveValue and set; with no project it is false.
     */
    private boolean isContextActive() {
        return getProject() != null && getProject().getDocumentContext().isActive();
    }

    /**
     * Accepts tasks that are not excluded and are summary tasks.
     */
    static class ActiveTaskFilter implements Filter {
        public boolean accepts(ProjectTask task) {
            return !task.get(TypeCodeTable2.excluded).getValue() && task.get(TypeCodeTable2.summary).booleanValue();
        }

        @Override
        public boolean test(Object o) {
            return accepts((ProjectTask) o);
        }
    }

    /**
     * Accepts active tasks with no outgoing link into a task whose parent has the target's uid.
     */
    static class PredecessorFilter implements Filter {
        private final ProjectTask target;

        public PredecessorFilter(ProjectTask target) {
            this.target = target;
        }

        public boolean accepts(ProjectTask task) {
            if (!task.get(TypeCodeTable2.active).getValue()) {
                return false;
            }
            Iterator iterator = task.getSuccessors().iterate();
            while (iterator.hasNext()) {
                if (((TaskLink) iterator.next()).getTo().getParentTask().isSameTask(this.target)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean test(Object o) {
            return accepts((ProjectTask) o);
        }
    }

    /**
     * Accepts active tasks with nullFlag false and no successor tasks.
     */
    static class SummaryTaskFilter implements Filter {
        public boolean accepts(ProjectTask task) {
            if (!task.get(TypeCodeTable2.active).getValue()) {
                return false;
            }
            if (task.get(TypeCodeTable2.nullFlag).getValue()) {
                return false;
            }
            return task.getSuccessorTasks().getCount() == 0;
        }

        @Override
        public boolean test(Object o) {
            return accepts((ProjectTask) o);
        }
    }

    /**
     * Accepts active tasks with no incoming link from a task whose parent has the target's uid.
     */
    static class SuccessorFilter implements Filter {
        private final ProjectTask target;

        public SuccessorFilter(ProjectTask target) {
            this.target = target;
        }

        public boolean accepts(ProjectTask task) {
            if (!task.get(TypeCodeTable2.active).getValue()) {
                return false;
            }
            Iterator iterator = task.getPredecessors().iterate();
            while (iterator.hasNext()) {
                if (((TaskLink) iterator.next()).getFrom().getParentTask().isSameTask(this.target)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean test(Object o) {
            return accepts((ProjectTask) o);
        }
    }

    /**
     * Accepts active tasks with nullFlag false and no predecessor links.
     */
    static class LeafTaskFilter implements Filter {
        public boolean accepts(ProjectTask task) {
            if (!task.get(TypeCodeTable2.active).getValue()) {
                return false;
            }
            if (task.get(TypeCodeTable2.nullFlag).getValue()) {
                return false;
            }
            return task.getPredecessors().size() == 0;
        }

        @Override
        public boolean test(Object o) {
            return accepts((ProjectTask) o);
        }
    }

    /**
     * Uses the no-argument constructor, so the created task has no project and no parent, and the
     * defaults set by the other constructors are not applied.
     */
    static class ProjectTaskFactory implements FactoryRegistry.Factory {
        public ProjectTask createTask() {
            return new ProjectTask();
        }

        @Override
        public Object create() {
            return createTask();
        }
    }

    /**
     * Post-order: children are updated first, then the task takes the earliest recorded
     * actualStart among its children and recalculates progress; when no child has an actual start
     * nothing changes.
     */
    void updateChildren() {
        for (ProjectTask item : this.childTasks) {
            item.updateChildren();
        }
        boolean exists = false;
        DateValue latest = DateValue.MaxValue.copy();
        for (ProjectTask item : this.childTasks) {
            DateValue slack = item.get(TypeCodeTable2.actualStart).copy();
            if (DateValue.isGreater(slack, DateValue.MinValue)
                    && DateValue.isGreater(latest, slack)) {
                latest = slack.copy();
                exists = true;
            }
        }
        if (exists) {
            updateSlackAndRecalc(latest.copy());
        }
    }

    /**
     * Uses the project's default duration in minutes, or 8 hours when that default is 0; a default
     * of 480 gives 480 minutes.
     */
    void setDefaultConstraint() {
        set(TypeCodeTable2.duration,
                this.project.get(FieldKeys.defaultDurationMinutes).intValue() == 0
                        ? this.project.createDuration(Duration.fromHours(8.0).copy())
                        : this.project.createDuration(Duration
                        .fromMinutes(this.project.get(FieldKeys.defaultDurationMinutes).intValue())
                        .copy()).copy());
    }

    /**
     * Requires both start and finish to be set; otherwise the method returns without changing
     * anything.
     */
    void computeLinks() {
        if (DateValue.areEqual(get(TypeCodeTable2.start), DateValue.MinValue)
                || DateValue.areEqual(get(TypeCodeTable2.finish), DateValue.MinValue)) {
            return;
        }
        ProjectCalendar calendar = getCalendarOrDefault();
        // Working time between start and finish on the task's calendar; summary tasks take it as
        // their duration, other tasks subtract the longest span among assignments passing
        // AssignmentSpanFilter.
        Duration taskExtent = calendar.getWorkingIntervals(
                get(TypeCodeTable2.start).copy(),
                get(TypeCodeTable2.finish).copy()).getTotalTime().copy();
        ObjectList<ProjectValueContext> candidates = getActiveSuccessors();
        Duration maxChild = Duration.Zero.copy();
        Iterator iterator = candidates.iterate();
        while (iterator.hasNext()) {
            ProjectValueContext ctx = (ProjectValueContext) iterator.next();
            Duration childSpan = new Duration(ctx.getSpan().getTicks());
            if (Duration.isLess(maxChild, childSpan)) {
                childSpan.copyTo(maxChild);
            }
        }
        set(TypeCodeTable2.duration,
                get(TypeCodeTable2.summary).booleanValue() ? toDateTimeValue(taskExtent
                        .copy()) : toDateTimeValue(taskExtent.minus(maxChild.copy()).copy()).copy());
        // A non-summary task whose duration comes out zero is marked as a milestone; summary tasks
        // are not.
        if (Duration.areEqual(get(TypeCodeTable2.duration).toDuration(), Duration.Zero)) {
            if (!get(TypeCodeTable2.summary).booleanValue()) {
                set(TypeCodeTable2.milestone, new BoolFlag(true));
            }
        }
        set(TypeCodeTable2.actualDuration, !DateValue
                .areNotEqual(get(TypeCodeTable2.stop), DateValue.MinValue) ? this.project.createStartPoint().copy()
                : this.project.createDuration(calendar.getWorkingIntervals(
                        get(TypeCodeTable2.start).copy(),
                        get(TypeCodeTable2.stop).copy()).getTotalTime().copy()));
        set(TypeCodeTable2.remainingDuration,
                toDateTimeValue(
                        Duration.subtract(get(TypeCodeTable2.duration).toDuration(),
                                get(TypeCodeTable2.actualDuration).toDuration())
                                .copy()).copy());
    }

    private void copyOwnDates() {
        set(TypeCodeTable2.earlyStart, get(TypeCodeTable2.start).copy());
        set(TypeCodeTable2.earlyFinish, get(TypeCodeTable2.finish).copy());
    }

    /**
     * With no parent, or a parent of zero duration, early and late dates both copy the task's own
     * start and finish; otherwise one pair comes from the parent depending on the schedule
     * direction, followed by the shared time calculation.
     */
    void updateLinks() {
        if (this.parentTask == null || Duration
                .areEqual(this.parentTask.get(TypeCodeTable2.duration).toDuration(), Duration.Zero)) {
            copyOwnDates();
            copyOwnDatesToRange();
        } else if (this.project.get(FieldKeys.scheduleFromStart).getValue()) {
            // Scheduling from the start: early dates are the task's own, late finish is the
            // parent's finish, and late start is that finish minus the duration on the project
            // calendar.
            copyOwnDates();
            set(TypeCodeTable2.lateFinish, this.parentTask.get(TypeCodeTable2.finish).copy());
            set(TypeCodeTable2.lateStart, this.project.get(FieldKeys.calendar)
                    .subtractTimeFromTaskDuration(
                            get(TypeCodeTable2.lateFinish).copy(),
                            get(TypeCodeTable2.duration).copy(), null).copy());
        } else {
            // Scheduling from the finish: late dates are the task's own, early start is the
            // parent's early start, and early finish adds the duration on the project calendar.
            copyOwnDatesToRange();
            set(TypeCodeTable2.earlyStart, this.parentTask.get(TypeCodeTable2.earlyStart).copy());
            set(TypeCodeTable2.earlyFinish, this.project.get(FieldKeys.calendar)
                    .addTimeFromTaskDuration(get(TypeCodeTable2.earlyStart).copy(),
                            get(TypeCodeTable2.duration).copy()).copy());
        }
        ScheduleCalculatorBase.calculateTimes(this);
    }

    /**
     * Sets finish to start plus duration in working time, then copies it to baselineFinish; throws
     * when neither task nor project has a calendar.
     */
    void computeStartFromFinish() {
        ProjectCalendar calendar = get(TypeCodeTable2.calendar);
        if (calendar == null) {
            calendar = getProject().get(FieldKeys.calendar);
        }
        if (calendar == null) {
            throw new ProjectStateException(ByteUtil.decode(new byte[]{}));
        }
        getProject().setCalculationContext(new WrappedStep(getProject().getDocumentContext()));
        set(TypeCodeTable2.finish, calendar.addWorkingTimeInContext(this,
                get(TypeCodeTable2.start).copy(), get(TypeCodeTable2.duration).copy())
                .copy());
        set(TypeCodeTable2.baselineFinish, get(TypeCodeTable2.finish).copy());
        // When the project counter is 1 and scheduling from the start, a finish later than the
        // project finish extends the project finish.
        if (this.project.getCounter() == 1
                && this.project.get(FieldKeys.scheduleFromStart).getValue()
                && DateValue.isLess(this.project.get(FieldKeys.projectFinish),
                get(TypeCodeTable2.finish))) {
            this.project.set(FieldKeys.projectFinish, get(TypeCodeTable2.finish).copy());
        }
        getProject().getDocumentContext().restore();
    }

    private void copyOwnDatesToRange() {
        set(TypeCodeTable2.lateStart, get(TypeCodeTable2.start).copy());
        set(TypeCodeTable2.lateFinish, get(TypeCodeTable2.finish).copy());
    }

    /**
     * When nullFlag is set, the baseline fields are set to their minimum values; otherwise they
     * copy the current duration, start and finish.
     */
    private void initializeTimeline() {
        if (BoolFlag.extractValue(get(TypeCodeTable2.nullFlag))) {
            set(TypeCodeTable2.baselineDuration, new DateTimeValue(this.project,
                    Duration.MinValue.copy(), -1));
            set(TypeCodeTable2.baselineStart, DateValue.MinValue.copy());
            set(TypeCodeTable2.baselineFinish, DateValue.MinValue.copy());
        } else {
            set(TypeCodeTable2.baselineDuration, get(TypeCodeTable2.duration).copy());
            copyFinishToStart();
        }
    }

    /**
     * Copies start and finish into baselineStart and baselineFinish.
     */
    void copyFinishToStart() {
        set(TypeCodeTable2.baselineStart, get(TypeCodeTable2.start).copy());
        set(TypeCodeTable2.baselineFinish, get(TypeCodeTable2.finish).copy());
    }

    void applyOutline(int value) {
        TaskProgress.setPercentComplete(this, value);
    }

    /**
     * Sets start to finish minus duration in working time, except that a zero-duration milestone
     * starts at its finish; throws when neither task nor project has a calendar.
     */
    void computeFinishFromStart() {
        ProjectCalendar calendar = get(TypeCodeTable2.calendar);
        if (calendar == null) {
            calendar = getProject().get(FieldKeys.calendar);
        }
        if (calendar == null) {
            throw new ProjectStateException(ByteUtil.decode(new byte[]{}));
        }
        getProject().setCalculationContext(new WrappedStep(getProject().getDocumentContext()));
        if (get(TypeCodeTable2.milestone).copy().getValue()
                && Duration.areEqual(get(TypeCodeTable2.duration).copy().toDuration(), Duration.Zero)) {
            set(TypeCodeTable2.start, get(TypeCodeTable2.finish).copy());
        } else {
            set(TypeCodeTable2.start, calendar.subtractWorkingTimeInContext(
                    this, get(TypeCodeTable2.finish).copy(),
                    get(TypeCodeTable2.duration).copy()).copy());
        }
        set(TypeCodeTable2.baselineStart, get(TypeCodeTable2.start).copy());
        // When the project counter is 1 and scheduling from the finish, a start earlier than the
        // project start moves the project start back.
        if (this.project.getCounter() == 1
                && !this.project.get(FieldKeys.scheduleFromStart).getValue()
                && DateValue.isGreater(this.project.get(FieldKeys.projectStart),
                get(TypeCodeTable2.start))) {
            this.project.set(FieldKeys.projectStart, get(TypeCodeTable2.start).copy());
        }
        getProject().getDocumentContext().restore();
    }

    /**
     * Stores the new actual start, then lets TaskProgress recalculate the task from it.
     */
    private void updateSlackAndRecalc(DateValue slack) {
        set(TypeCodeTable2.actualStart, slack.copy());
        TaskProgress.recalculateTask(this);
    }

    /**
     * Folds assignments that have a start into the task's start (earliest adjusted start), finish
     * (latest), stop and resume (latest of each), actualStart and actualFinish; MinValue in an
     * accumulator counts as unset.
     */
    void computeAggregates() {
        DateValue start = DateValue.MinValue.copy();
        DateValue end = DateValue.MinValue.copy();
        DateValue early = DateValue.MinValue.copy();
        DateValue late = DateValue.MinValue.copy();
        DateValue slack = DateValue.MinValue.copy();
        DateValue freeSlack = DateValue.MinValue.copy();
        for (ProjectValueContext ctx : getAssignments()) {
            if (!DateValue.areEqual(ctx.get(TypeTokens.start), DateValue.MinValue)) {
                DateValue actualStart = ctx.adjustDate(
                        ctx.get(TypeTokens.start).copy()).copy();
                if (DateValue.isLess(actualStart, start)
                        || DateValue.areEqual(start, DateValue.MinValue)) {
                    actualStart.copyTo(start);
                }
                if (DateValue.isGreater(ctx.get(TypeTokens.finish), end)
                        || DateValue.areEqual(end, DateValue.MinValue)) {
                    ctx.get(TypeTokens.finish).copyTo(end);
                }
                if (DateValue.isLess(early, ctx.get(TypeTokens.stop))) {
                    ctx.get(TypeTokens.stop).copyTo(early);
                }
                if (DateValue.isLess(late, ctx.get(TypeTokens.resume))) {
                    ctx.get(TypeTokens.resume).copyTo(late);
                }
                DateValue slackValue = DateValue.isGreater(ctx.get(TypeTokens.actualStart), DateValue.MinValue)
                        ? ctx.adjustDate(ctx.get(TypeTokens.actualStart).copy())
                        : DateValue.MinValue.copy();
                if (DateValue.isGreater(slack, slackValue)
                        || DateValue.areEqual(slack, DateValue.MinValue)) {
                    slackValue.copyTo(slack);
                }
                if (DateValue.isLess(freeSlack, ctx.get(TypeTokens.actualFinish))) {
                    ctx.get(TypeTokens.actualFinish).copyTo(freeSlack);
                }
            }
        }
        // Start and finish are overwritten only when some assignment supplied them, and a new
        // finish is also copied to baselineFinish; stop, resume and the actual dates are always
        // written, as MinValue when none was found.
        if (DateValue.areNotEqual(start, DateValue.MinValue)) {
            set(TypeCodeTable2.start, start.copy());
        }
        if (DateValue.areNotEqual(end, DateValue.MinValue)) {
            set(TypeCodeTable2.finish, end.copy());
            set(TypeCodeTable2.baselineFinish, end.copy());
        }
        set(TypeCodeTable2.stop, early.copy());
        set(TypeCodeTable2.resume, late.copy());
        set(TypeCodeTable2.actualStart, slack.copy());
        set(TypeCodeTable2.actualFinish, freeSlack.copy());
        // Early and late dates are refreshed only once an actual start exists.
        if (DateValue.isGreater(get(TypeCodeTable2.actualStart), DateValue.MinValue)) {
            updateLinks();
        }
    }

    /**
     * Formats id, name, duration, start, finish and a line separator into one string.
     */
    @Override
    public String toString() {
        String result = StringHelper.format(ByteUtil.decode(new byte[]{}),
                new Object[]{ArrayConverter.box(get(TypeCodeTable2.id)),
                        readString(TypeCodeTable2.name),
                        ArrayConverter.box(get(TypeCodeTable2.duration)),
                        ArrayConverter.box(get(TypeCodeTable2.start)),
                        ArrayConverter.box(get(TypeCodeTable2.finish)),
                        LineSeparators.newLine()});
        return result;
    }

    /**
     * An assignment is skipped when its updateLock is positive, or when its start and finish both
     * already equal the task's.
     */
    private boolean isEligibleForUpdate(ProjectValueContext ctx) {
        if (ctx.get(TypeTokens.updateLock).intValue() > 0) {
            return false;
        }
        if (!DateValue.areNotEqual(get(TypeCodeTable2.start), ctx.get(TypeTokens.start))
                && !DateValue.areNotEqual(get(TypeCodeTable2.finish), ctx.get(TypeTokens.finish))) {
            return false;
        }
        return true;
    }

    /**
     * Wraps a duration in the project's formatted type, using the format of the task's current
     * duration.
     */
    DateTimeValue toDateTimeValue(Duration value) {
        return getProject().createFormattedDuration(value.copy(),
                get(TypeCodeTable2.duration).getFormat());
    }

    /**
     * Builds a new HandlerFactory2 on each call; the returned handler depends on the current
     * document context.
     */
    private CloneableNode createHandler(int code) {
        return new HandlerFactory2(this.project.getDocumentContext()).getHandler(code);
    }

    /**
     * cacheTable reports through its return value whether it holds the key, filling the
     * one-element array; otherwise the normal resolution route is used.
     */
    String readString(TypedValueKey<String, Integer> key) {
        String[] result = {null};
        boolean found = this.cacheTable.loadValue(this.attributeStore, key.copy(), result);
        String value = result[0];
        if (found) {
            return value;
        }
        return resolveValue(key.copy());
    }

    /**
     * Unlike readString this does not consult cacheTable, so values that set left in cacheTable
     * are not returned here.
     */
    @Override
    <T> T get(TypedValueKey<T, Integer> key) {
        return resolveValue(key.copy());
    }

    /**
     * Three routes: with an active context a handler's read function wins when one exists; with an
     * inactive context a read-only key is always served by a handler when a project exists;
     * otherwise the stored value is returned, or the key's default when nothing is stored.
     */
    private <T> T resolveValue(TypedValueKey<T, Integer> key) {
        if (isContextActive()) {
            Handler h = (Handler) createHandler(key.getValue().intValue());
            if (h != null && h.getReadFunction() != null) {
                return (T) h.getReadFunction().invoke(this);
            }
        } else if (key.isReadOnly() && getProject() != null) {
            return (T) ((Handler) createHandler(key.getValue().intValue())).getReadFunction().invoke(this);
        }
        Object value = this.attributeStore.getValue(key.getValue());
        if (value == null) {
            value = key.createDefault();
        }
        return (T) value;
    }

    /**
     * String-typed keys go through readString so they can be served from cacheTable; others are
     * converted by toStorage after get.
     */
    public <T> T getValue(TypeKey<T, Integer> key) {
        TypedValueKey typedKey = key.toAccessor().copy();
        if (ArrayConverter.typeOf(typedKey.getType()) == ArrayConverter.typeOf(String.class)) {
            return (T) readString(typedKey);
        }
        return (T) typedKey.toStorage(get(typedKey));
    }

    /**
     * cacheTable may take the value and end the call; otherwise an active context routes it to the
     * handler's write function when present, and all remaining cases write directly to
     * attributeStore.
     */
    @Override
    <T> void set(TypedValueKey<T, Integer> key, T value) {
        boolean stored = this.cacheTable.storeValue(this.attributeStore, key.copy(), value);
        if (stored) {
            return;
        }
        if (isContextActive()) {
            Handler h = (Handler) createHandler(key.getValue().intValue());
            if (h != null && h.getWriteFunction() != null) {
                h.getWriteFunction().invoke(this, value);
            } else {
                this.attributeStore.putValue(key.getValue(), value);
            }
        } else {
            this.attributeStore.putValue(key.getValue(), value);
        }
    }

    /**
     * Converts the caller's value with fromStorage before storing, mirroring getValue's toStorage.
     */
    public <T> void setValue(TypeKey<T, Integer> key, T value) {
        TypedValueKey typedKey = key.toAccessor();
        set(typedKey, typedKey.fromStorage(value));
    }

    /**
     * Because && binds tighter than ||, this is true for constraint type 2, or for type 3 only
     * when the project schedules from the start; type 3 with scheduling from the finish gives
     * false.
     */
    boolean isSpecialMode() {
        return get(TypeCodeTable2.constraintType).intValue() == 2
                || get(TypeCodeTable2.constraintType).intValue() == 3
                && getProject().get(FieldKeys.scheduleFromStart).copy().getValue();
    }

    /**
     * True when no predecessor link comes from an active task; with no links it is true.
     */
    boolean noPredecessorsFlagged() {
        Iterator iterator = getPredecessors().iterate();
        while (iterator.hasNext()) {
            if (((TaskLink) iterator.next()).getFrom().get(TypeCodeTable2.active).getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when no successor link points to an active task; with no links it is true.
     */
    boolean noSuccessorsFlagged() {
        Iterator iterator = getSuccessors().iterate();
        while (iterator.hasNext()) {
            if (((TaskLink) iterator.next()).getTo().get(TypeCodeTable2.active).getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when exactly one assignment passes AssignmentFilter and it is equivalent to ctx;
     * without a project it is false.
     */
    boolean isPredecessorOf(ProjectValueContext ctx) {
        if (this.project == null) {
            return false;
        }
        ObjectList<ProjectValueContext> preds = getActivePredecessors();
        return preds.size() == 1
                && preds.getAt(0).isEquivalentTo(ctx);
    }

    // Registers the handler flags for the attribute keys resolved through handlers.
    private void initializeAttributes() {
        // These entries go straight into the cache map, bypassing set and cacheTable, and
        // deepClone later clones each of them through cloneNode.
        this.attributeStore.getCache().addItem(Integer.valueOf(4), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(20), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(21), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(22), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(23), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(24), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(25), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(26), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(28), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(75), new Handler(new BoolFlag(true, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(76), new Handler(new BoolFlag(true, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(84), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(85), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(86), new Handler(new BoolFlag(false, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(93), new Handler(new BoolFlag(true, true)));
        this.attributeStore.getCache().addItem(Integer.valueOf(99), new Handler(new BoolFlag(false, false)));
        this.attributeStore.getCache().addItem(Integer.valueOf(100), new Handler(new BoolFlag(false, false)));
        this.attributeStore.getCache().addItem(Integer.valueOf(109), new Handler(new BoolFlag(false, false)));
        this.attributeStore.getCache().addItem(Integer.valueOf(111), new Handler(new BoolFlag(true, false)));
    }

    /**
     * Applies project-wide defaults first; the rest needs a parent, because dates are copied from
     * it.
     */
    private void loadFromProject() {
        set(TypeCodeTable2.priority, Integer.valueOf(500));
        set(TypeCodeTable2.durationFormat, Integer.valueOf(5));
        set(TypeCodeTable2.inheritedFlag, this.project.get(FieldKeys.inheritedFlagDefault).copy());
        if (this.project.get(FieldKeys.nullFlagDefault).getValue()) {
            set(TypeCodeTable2.nullFlag.copy(),
                    new BoolFlag(BoolFlag.extractValue(this.project.get(FieldKeys.nullFlagDefault.copy())), false));
        }
        set(TypeCodeTable2.effortDriven, this.project.get(FieldKeys.effortDrivenDefault).copy());
        set(TypeCodeTable2.inheritedSetting, this.project.get(FieldKeys.inheritedSettingDefault));
        if (this.parentTask == null) {
            return;
        }
        set(TypeCodeTable2.expanded, new BoolFlag(true));
        set(TypeCodeTable2.initialIndex, this.project.get(FieldKeys.nextTaskIndex));
        // The index is taken from the project's next index value here; this method does not
        // advance that value.
        setIndex(this.project.get(FieldKeys.nextTaskIndex).intValue());
        set(TypeCodeTable2.workVariance, this.project.createEndPoint().copy());
        set(TypeCodeTable2.duration, this.project.createDuration(Duration.fromHours(8.0).copy()).copy());
        // Runs after the 8-hour duration is set, so remainingDuration is derived from that
        // duration.
        computeSlack();
        // Scheduling from the start copies the parent's start and computes the finish; otherwise
        // it copies the parent's finish and computes the start.
        if (this.project.get(FieldKeys.scheduleFromStart).getValue()) {
            set(TypeCodeTable2.start, this.parentTask.get(TypeCodeTable2.start).copy());
            computeStartFromFinish();
        } else {
            set(TypeCodeTable2.finish, this.parentTask.get(TypeCodeTable2.finish).copy());
            computeFinishFromStart();
        }
        updateLinks();
        initializeTimeline();
        // Replaces any assignment collection with a new empty one for this project.
        this.assignments = new AssignmentCollection(this.project, true);
    }

    /**
     * Used when the project counter is 0: only the initial index is recorded.
     */
    private void applyMinimalDefaults() {
        set(TypeCodeTable2.initialIndex, this.project.get(FieldKeys.nextTaskIndex));
    }

    /**
     * Turns the checked CloneNotSupportedException into an unchecked one; the class implements
     * Cloneable, so clone is allowed.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Does nothing without a project. The root task hands itself to the project's processor, while
     * other tasks fill a missing duration, derive one end date from the other and realign
     * assignments.
     */
    void applyChanges() {
        if (this.project == null) {
            return;
        }
        if (this.parentTask == null) {
            TaskProcessor processor = ResolverFactory.createByFlag(this.project);
            processor.add(this);
            processor.resolve();
        } else {
            // A zero duration gets the project default unless the task is a milestone, so
            // milestones keep zero duration.
            if (Duration.areEqual(get(TypeCodeTable2.duration).toDuration(), Duration.Zero)) {
                if (!get(TypeCodeTable2.milestone).getValue()) {
                    setDefaultConstraint();
                }
            }
            // A set start drives the finish; otherwise a set finish drives the start; with
            // neither, the call throws with the task's uid.
            if (DateValue.areNotEqual(get(TypeCodeTable2.start), DateValue.MinValue)) {
                computeStartFromFinish();
            } else if (DateValue.areNotEqual(get(TypeCodeTable2.finish), DateValue.MinValue)) {
                computeFinishFromStart();
            } else {
                throw new ProjectStateException(StringHelper.format(ByteUtil.decode(new byte[]{}),
                        new Object[]{ArrayConverter.box(get(TypeCodeTable2.uid))}));
            }
            computeDates();
        }
        // Runs for every task that has a project, root or not.
        this.project.checkEvaluation();
    }

    /**
     * Only the root task with state true is resolved by a batch processor that recalculates
     * everything; every other case goes through applyChanges.
     */
    void applyFlag(boolean state) {
        if (this.project.getRootTask().isSameTask(this) && state) {
            BatchTaskProcessor transactor = (BatchTaskProcessor) ResolverFactory.createByFlag(this.project);
            transactor.setRecalculateAll(true);
            transactor.add(this);
            transactor.resolve();
        } else {
            applyChanges();
        }
    }
}
