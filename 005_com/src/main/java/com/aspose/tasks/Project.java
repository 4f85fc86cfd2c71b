/*
 * Models a project document as an integer-keyed property store plus a set of collections that each
 * receive this object, with rootTask at the top of the task tree. Every property read and write
 * goes through get and set. These first ask the current document context whether handlers take
 * over; otherwise the value lives in propertyStore and falls back to the key's default. The
 * constructors build the collections and then either apply new-project defaults or load a stream.
 * The runPhase methods walk the task tree in separate passes, and the GraphicsCanvas factories
 * build duration values whose unit comes from fieldKey32, fieldKey33 or the caller.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.calendars.CalendarItem;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.culture.FormatInfo;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public class Project extends PropertyAccessor<Integer> {
    private static final Logger LOG = Logger
            .getLogger(Project.class.getName());

    /**
     * Final and created with the object, so settings changed through getDisplayOptions stay on
     * this project.
     */
    private final DisplayOptions displayOptions = new DisplayOptions();
    private final com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,
            Integer> valueMapA = new com.aspose.tasks.private_.collections2.HashIntMap<>();
    /**
     * assignIds seeds this counter with one more than the highest task id under rootTask, and
     * getIdCount draws from it.
     */
    private final Counter idCounter = new Counter();
    private final com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> valueMapB = new com.aspose.tasks.private_.collections2.HashIntMap<>();
    private AssignmentCollection layoutManager;
    private AbstractCodeTable pageState;

    private com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,
            DateValue> formatMap = new com.aspose.tasks.private_.collections2.HashIntMap<>();

    /**
     * Starts at 1. Nothing in this class changes it, so getCounter returns 1 unless other code
     * writes the field.
     */
    private int counter = 1;

    private ResourceCollection indexer;
    /**
     * Backing store for get and set, keyed by each key's int value. Its cache also receives the
     * Handler entries from registerProperties.
     */
    private ValueCache<Integer> propertyStore;

    private Map<String, Object> attributes = new HashMap<String, Object>();

    private String title;
    private CalendarCollection2 styleTable;
    private CompositeGlyph paginator;
    /**
     * Starts as ScaleUnit(0, 0). The public no-argument constructor replaces it with ScaleUnit(2,
     * 0).
     */
    private ScaleUnit duration = new ScaleUnit(0, 0);

    private String locale;
    private ChildItem marker;
    private HashIntMap<Integer, CalendarItem> calendarMap;
    private StorageBase tableState;
    private AttachmentList utilityHelper;
    private FieldDefList timeHelper;
    private ElementEditor documentContext;
    private String sourceName;
    private AttributeLinker taskList;
    private ProjectTask rootTask;
    private ItemCollection2 calendarView;
    private Base viewDefinition;
    private ObservableBase viewState;
    private ResourceOwner saveContext;

    private com.aspose.tasks.private_.collections2.ObjectList<BubbleChartRenderer> listeners = new com.aspose.tasks.private_.collections2.ObjectList<BubbleChartRenderer>();
    private RowCollection taskView;
    private ItemCollection2 resourceView;
    private Base filterDefinition;
    private LinkCollection calendarSettings;
    private RecordTableReader documentMeta;
    private com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,
            ProjectTask> taskIndex;
    private ExportOptions extraData;

    private ExtendedData customFields = new ExtendedData();
    private Object keyHolder = new SortedPair();
    private TaskCollection2 exportHelper;
    private OutlineCode printSettings;

    /**
     * Initializes a new instance of the {@link com.aspose.tasks.Project}
     * class and sets its defaults.
     */
    public Project() {
        // Runs the full default setup first (ids, initDefaults, applyDefaults). The sets below
        // come after it, so they win over any earlier value for the same keys.
        this(true);
        set(ContextKeys.fieldKey1, Integer.valueOf(14));
        setDuration(new ScaleUnit(2, 0));
        set(ContextKeys.fieldKey41, new BoolFlag(true));
        set(ContextKeys.fieldKey74, new BoolFlag(true));
        set(ContextKeys.fieldKey2, StringDecoder.decode(new byte[]{}));
    }

    /**
     * Loads an existing project document from the specified {@link InputStream} object.
     *
     * @param in InputStream containing the project document.
     */
    public Project(InputStream in) {
        // Wraps the java.io stream in the package's Stream type and loads with no error handler.
        this(com.aspose.tasks.private_.io.Stream.wrap(in));
    }

    /**
     * Initializes a new instance of the {@link Project}
     * from a stream.
     *
     * @param in A stream containing the document
     */
    Project(com.aspose.tasks.private_.io.Stream in) {
        // A null handler is passed on to DocumentLoader3 unchanged.
        this(in, (ErrorHandler) null);
    }

    /**
     * Initializes a new instance of the {@link Project}
     * from a stream.
     *
     * @param in      A stream containing the document
     * @param onError Optional handler passed to the document loader
     */
    Project(com.aspose.tasks.private_.io.Stream in, ErrorHandler onError) {
        // Skips assignIds, initDefaults and applyDefaults, so property values come only from what
        // the loader writes, plus key defaults on read.
        this(false);
        loadDocument(in, onError);
    }

    /**
     * Order matters here. The store and a document context must exist before the first set, the
     * collections are built next, the real context replaces the placeholder, and only then are
     * defaults optionally applied.
     */
    Project(boolean populateDefaults) {
        // Default initialization
        propertyStore = new ValueCache<Integer>();
        // The cache map must exist before registerProperties puts Handler entries into it.
        propertyStore.setCache(new com.aspose.tasks.private_.collections2.HashIntMap<>());

        // set calls getDocumentContext().isApplicable(), so a context must be installed before the
        // sets below or they would dereference null. setDocumentContext also calls setHost(this)
        // on it.
        setDocumentContext(new EmptyStep());

        set(ContextKeys.fieldKey15, Integer.valueOf(0));
        set(ContextKeys.fieldKey29, Integer.valueOf(1));
        set(ContextKeys.fieldKey28, Integer.valueOf(0));
        set(ContextKeys.fieldKey22, Integer.valueOf(9));
        set(ContextKeys.fieldKey46, Integer.valueOf(2));
        registerProperties();

        // Created before assignIds, which walks the tree from this task to find the highest id.
        rootTask = new ProjectTask(this, null);

        calendarSettings = new LinkCollection(this);
        taskList = new AttributeLinker(this);
        layoutManager = new AssignmentCollection(this);
        indexer = new ResourceCollection(this);
        paginator = new CompositeGlyph(this);
        timeHelper = new FieldDefList();
        // Built from fieldKey21 as it stands now. When defaults are populated, initDefaults sets
        // fieldKey21 and rebuilds styleTable from the new value.
        styleTable = new CalendarCollection2(get(ContextKeys.fieldKey21));
        utilityHelper = new AttachmentList();

        // loadDocument replaces this instance once loading finishes.
        saveContext = new ResourceOwner(this);

        // From here on, get and set route through the context chosen by ResolverFactory for this
        // project.
        setDocumentContext(ResolverFactory.createByMode(this));

        // applyDefaults reads fieldKey13 and fieldKey64, which initDefaults sets, so the three
        // calls must keep this order.
        if (populateDefaults) {
            // Id population
            assignIds();

            // Defaults application
            initDefaults();
            applyDefaults();
        }
    }

    public int getCounter() {
        return counter;
    }

    public ResourceCollection getIndexer() {
        return indexer;
    }

    void setIndexer(ResourceCollection value) {
        indexer = value;
    }

    void setAttributes(Map<String, Object> value) {
        this.attributes = value;
    }

    public CalendarCollection2 getStyleTable() {
        return styleTable;
    }

    void setStyleTable(CalendarCollection2 value) {
        styleTable = value;
    }

    public DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    public CompositeGlyph getPaginator() {
        return paginator;
    }

    void setPaginator(CompositeGlyph value) {
        paginator = value;
    }

    public AttachmentList getUtilityHelper() {
        return utilityHelper;
    }

    public FieldDefList getTimeHelper() {
        return timeHelper;
    }

    void setTimeHelper(FieldDefList value) {
        timeHelper = value;
    }

    public AssignmentCollection getLayoutManager() {
        return layoutManager;
    }

    void setLayoutManager(AssignmentCollection value) {
        layoutManager = value;
    }

    public ItemCollection2 getCalendarView() {
        // Created on the first call and cached, so later calls return the same instance. The other
        // lazy getters below follow the same pattern.
        if (calendarView == null) {
            calendarView = new ItemCollection2(this);
        }
        return calendarView;
    }

    public Base getViewDefinition() {
        if (viewDefinition == null) {
            viewDefinition = new Base(this);
        }
        return viewDefinition;
    }

    public AttributeLinker getTaskList() {
        return taskList;
    }

    void setTaskList(AttributeLinker value) {
        taskList = value;
    }

    public ProjectTask getRootTask() {
        return rootTask;
    }

    void setRootTask(ProjectTask value) {
        rootTask = value;
    }

    public RowCollection getTaskView() {
        if (taskView == null) {
            taskView = new RowCollection(this);
        }
        return taskView;
    }

    public ItemCollection2 getResourceView() {
        // A separate ItemCollection2 from calendarView, even though both use the same type.
        if (resourceView == null) {
            resourceView = new ItemCollection2(this);
        }
        return resourceView;
    }

    public Base getFilterDefinition() {
        if (filterDefinition == null) {
            filterDefinition = new Base(this);
        }
        return filterDefinition;
    }

    public LinkCollection getCalendarSettings() {
        return calendarSettings;
    }

    public ExtendedData getCustomFields() {
        return customFields;
    }

    public TaskCollection2 getExportHelper() {
        if (exportHelper == null) {
            exportHelper = new TaskCollection2(this);
        }
        return exportHelper;
    }

    /**
     * Gets print settings.
     *
     * @return Settings.
     */
    public OutlineCode getPrintSettings() {
        return printSettings;
    }

    /**
     * Sets print settings.
     *
     * @param value Settings.
     */
    public void setPrintSettings(OutlineCode value) {
        printSettings = value;
    }

    AbstractCodeTable getPageState() {
        return pageState;
    }

    void setPageState(AbstractCodeTable value) {
        pageState = value;
    }

    com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,
            DateValue> getFormatMap() {
        return formatMap;
    }

    /**
     * Builds a text made of the fieldKey18 value and an optional header part. fieldKey20 chooses
     * their order and whether a separator goes between them.
     */
    String buildHeader() {
        String header = StringDecoder.decode(new byte[]{});

        // initDefaults sets fieldKey17 to 2, so a default new project takes this branch and the
        // header embeds buildFooter's output.
        if ((Integer) get(ContextKeys.fieldKey17) > 0) {
            header = com.aspose.tasks.private_.decimal.StringHelper
                    .format(StringDecoder.decode(new byte[]{}),
                            new Object[]{buildFooter(StringDecoder.decode(new byte[]{}))});
        }

        String res;
        // 1 gives header then fieldKey18, and 3 adds a separator between them. 2 gives fieldKey18,
        // separator, header, and any other value gives fieldKey18 then header with no separator.
        if ((Integer) get(ContextKeys.fieldKey20) == 1) {
            res = StringHelper.concatStrings(new String[]{header, get(ContextKeys.fieldKey18)});
        } else if ((Integer) get(ContextKeys.fieldKey20) == 3) {
            res = StringHelper.concatStrings(new String[]{header,
                    StringDecoder.decode(new byte[]{}), get(ContextKeys.fieldKey18)});
        } else if ((Integer) get(ContextKeys.fieldKey20) == 2) {
            res = StringHelper.concatStrings(new String[]{get(ContextKeys.fieldKey18),
                    StringDecoder.decode(new byte[]{}), header});
        } else {
            res = StringHelper.concatStrings(new String[]{get(ContextKeys.fieldKey18), header});
        }

        return res;
    }

    void setTitle(String value) {
        title = value;
    }

    com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, Integer> getValueMapA() {
        return valueMapA;
    }

    ScaleUnit getDuration() {
        return duration;
    }

    void setDuration(ScaleUnit value) {
        duration = value;
    }

    void setLocale(String value) {
        locale = value;
    }

    ChildItem getMarker() {
        return marker;
    }

    void setMarker(ChildItem value) {
        marker = value;
    }

    void setCalendarMap(HashIntMap<Integer, CalendarItem> value) {
        calendarMap = value;
    }

    /**
     * Gets the value of hours per day.
     */
    double getHoursPerDay() {
        // fieldKey25 is held in minutes; with the default 480 this returns 480 / 60 = 8.0.
        return ((double) (Integer) get(ContextKeys.fieldKey25) / 60.0D);
    }

    /**
     * Gets the value of fieldKey27 multiplied by the hours per day.
     */
    double getMinutesPerUnit() {
        // With the defaults fieldKey27 = 20 and 8.0 hours per day, this returns 160.0.
        return ((Integer) get(ContextKeys.fieldKey27))
                * getHoursPerDay();
    }

    /**
     * Gets the value of hours per week.
     */
    double getHoursPerWeek() {
        // With the default fieldKey26 = 2400 minutes, this returns 40.0.
        return ((double) ((Integer) get(ContextKeys.fieldKey26)) / 60.0D);
    }

    /**
     * Gets the hours per week multiplied by 52.
     */
    double getDaysPerYear() {
        // With 40.0 hours per week, this returns 2080.0.
        return getHoursPerWeek() * 52.0D;
    }

    StorageBase getTableState() {
        return tableState;
    }

    void setTableState(StorageBase value) {
        tableState = value;
    }

    ElementEditor getDocumentContext() {
        return documentContext;
    }

    /**
     * value must be non-null, since setHost is called on it right away. The new context
     * immediately governs how get and set behave.
     */
    void setDocumentContext(ElementEditor value) {
        documentContext = value;
        documentContext.setHost(this);
    }

    String getSourceName() {
        return sourceName;
    }

    void setSourceName(String value) {
        sourceName = value;
    }

    void setViewState(ObservableBase value) {
        viewState = value;
    }

    com.aspose.tasks.private_.collections2.ObjectList<BubbleChartRenderer> getListeners() {
        return listeners;
    }

    void setDocumentMeta(RecordTableReader value) {
        documentMeta = value;
    }

    com.aspose.tasks.private_.collections2.IDictionaryBase<Integer,
            ProjectTask> getTaskIndex() {
        // Built once from cloneTasksForMerge(rootTask), keyed by each task's uniqueId, and then
        // cached. Later changes to the tree are not reflected unless setTaskIndex replaces the
        // map; setting it to null forces a rebuild on the next call.
        if (taskIndex == null) {
            taskIndex = new com.aspose.tasks.private_.collections2.HashIntMap<>();

            Iterator iterator = ProjectTask.cloneTasksForMerge(rootTask).getIterator();
            while (iterator.hasNext()) {
                ProjectTask task = (ProjectTask) iterator.next();
                taskIndex.put(task.get(TaskKeys.uniqueId), task);
            }

            // rootTask is added under key 0 after all other tasks.
            taskIndex.put(0, rootTask);
        }

        return taskIndex;
    }

    void setTaskIndex(com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, ProjectTask> value) {
        taskIndex = value;
    }

    ExportOptions getExtraData() {
        return extraData;
    }

    void setExtraData(ExportOptions value) {
        extraData = value;
    }

    /**
     * Passes a one-slot array so readSortedPair can return a byte array alongside the int result.
     */
    int readKeyValue() {
        byte[][] dst = {null};
        int res = readSortedPair((SortedPair) keyHolder, dst);
        byte[] data = dst[0];
        return res;
    }

    /**
     * A zero duration in the unit held in fieldKey32, which initDefaults sets to 4.
     */
    GraphicsCanvas createZeroCanvas() {
        return new GraphicsCanvas(this, Duration.zero.toHundredth(),
                (Integer) get(ContextKeys.fieldKey32));
    }

    /**
     * Same as createZeroCanvas, but the unit comes from fieldKey33, which initDefaults sets to 2.
     */
    GraphicsCanvas createZeroCanvasFor() {
        return new GraphicsCanvas(this, Duration.zero.toHundredth(),
                (Integer) get(ContextKeys.fieldKey33));
    }

    /**
     * Returns 0 and leaves dst[0] null when key is null or the computed check value differs from
     * key.sortKey. On a match, it returns key.left as an int and stores key.right, cast to byte[],
     * in dst[0].
     */
    static int readSortedPair(SortedPair key, byte[][] dst) {
        int res = 0;
        dst[0] = null;

        if (key != null) {
            long[] content = {};

            long c1 = content[0] + content[1];
            long c2 = content[2] + content[3];
            long c3 = content[4] + content[5];
            long c4 = content[6] + content[7];
            long chk = key.hashCode() ^ c1 ^ c2 ^ c3 ^ c4;

            if (chk == key.sortKey) {
                dst[0] = com.aspose.tasks.private_.NumericConverter.ArrayConverter.cast(key.right, byte[].class);
                res = (Integer) key.left;
            }
        }

        return res;
    }

    public void applyTaskViews() {
        // The loop variable hides the indexer field; it is an element of taskList. A fresh
        // RangeCalculator is used for each element.
        for (Resource indexer : taskList) {
            new RangeCalculator().computeMinMax(indexer);
        }
    }

    /**
     * Returns generic value of the specified property.
     *
     * @param id Property key.
     * @return Generic value.
     */
    @SuppressWarnings("unchecked")
    public <T> T getProperty(TypeKey<T, Integer> id) {
        // Reads through get, so handler routing in custom mode applies, then converts the result
        // with the accessor's toStorage.
        TypedValueKey h = id.toAccessor();
        return (T) h.toStorage(get(h));
    }

    /**
     * Creates a new {@link GraphicsCanvas} using the value of fieldKey32 as its unit.
     *
     * @param value Value.
     * @return Returns a new {@link GraphicsCanvas}.
     */
    public GraphicsCanvas createCanvas(double value) {
        return new GraphicsCanvas(this, value,
                (Integer) get(ContextKeys.fieldKey32));
    }

    /**
     * Creates a new {@link GraphicsCanvas} with the specified unit.
     *
     * @param value         Value.
     * @param runningBudget Unit passed to the canvas.
     * @return Returns a new {@link GraphicsCanvas}.
     */
    public GraphicsCanvas createCanvasWith(double value, int runningBudget) {
        // Uses the caller's unit as given rather than reading fieldKey32 or fieldKey33.
        return new GraphicsCanvas(this, value, runningBudget);
    }

    /**
     * Creates a new {@link GraphicsCanvas} using the value of fieldKey33 as its unit.
     *
     * @param value Value.
     * @return Returns a new {@link GraphicsCanvas}.
     */
    public GraphicsCanvas createCanvasFor(double value) {
        return new GraphicsCanvas(this, value,
                (Integer) get(ContextKeys.fieldKey33));
    }

    /**
     * A new scheduler is made on each call, and attachContext must come before processTaskTree so
     * it works on this project.
     */
    void runPhaseOne() {
        ScheduleCalculatorBase calculator = new ForwardScheduler();
        calculator.attachContext(this);
        calculator.processTaskTree();
    }

    void runPhaseTwo() {
        // Constraint dates are computed for every task copy first, then for rootTask itself, and
        // only after that are overrides applied to each layoutManager entry.
        Iterator iterator = ProjectTask.cloneTasksWithCopies(rootTask).getIterator();
        while (iterator.hasNext()) {
            ((ProjectTask) iterator.next()).computeConstraintDates();
        }
        rootTask.computeConstraintDates();

        for (ProjectValueContext sched : getLayoutManager()) {
            sched.applyOverrides();
        }
    }

    void runPhaseThree() {
        // Each call wraps the current context in a new WrappedStep, so wrappers nest across
        // repeated calls, and none is removed here. afterUpdate runs once, after all four root
        // computations.
        setDocumentContext(new WrappedStep(
                getDocumentContext()));

        rootTask.computeSchedule();
        rootTask.computeCosts();
        rootTask.computeLateFinish();
        rootTask.computeTotals();
        getDocumentContext().afterUpdate();
    }

    void runPhaseFour() {
        // Uses the field directly, which is the same object getDocumentContext returns.
        setDocumentContext(new WrappedStep(
                documentContext));

        // Visits the tree from rootTask with an OutlineVisitor, passing 0 as the starting
        // argument.
        NodeTraversal.traverse(rootTask, new OutlineVisitor(), 0);

        getDocumentContext().afterUpdate();
    }

    void runPhaseFive() {
        // setNode must come before clear so the assigner acts on this project's root.
        OutlineNumberAssigner formatter = new OutlineNumberAssigner();
        formatter.setNode(rootTask);
        formatter.clear();
    }

    void applyViews() {
        new LevelingPass(getLayoutManager(), getTaskList()).run();
    }

    void checkEvaluation() {
        // Runs finalizeProject, a ScheduleNormalizer pass, only when the license state is
        // Evaluation; in any other state, nothing happens.
        if (License3.getState() == LicenseState.Evaluation) {
            finalizeProject();
        }
    }

    /**
     * Each call advances idCounter, which assignIds seeded at the highest existing id plus one.
     */
    int getIdCount() {
        return idCounter.next();
    }

    @Override
    @SuppressWarnings("unchecked")
    <T> T get(TypedValueKey<T, Integer> id) {
        // In custom mode, a handler's read function wins when one exists; otherwise the read falls
        // through to the store. Outside custom mode, read-only keys must have a handler with a
        // read function, because neither is null-checked here.
        if (isCustomMode()) {
            Handler h = (Handler) resolveHelper(id.getValue());

            if (h != null && h.getReadFunction() != null) {
                return (T) h.getReadFunction().apply(this);
            }
        } else if (id.isReadOnly()) {
            Handler h = (Handler) resolveHelper(id.getValue());
            return (T) h.getReadFunction().apply(this);
        }

        // A missing value yields id.createDefault(), which is not written back, so each such read
        // creates a fresh default.
        Object res = propertyStore.getValue(id.getValue());

        if (res == null) {
            res = id.createDefault();
        }

        return (T) res;
    }

    /**
     * Builds the caption followed by one piece per unit of fieldKey17, capped at 8. For example, 2
     * adds two pieces and 12 adds eight; a value of 0 or less returns an empty string.
     */
    String buildFooter(String caption) {
        TextBuilder sb = new TextBuilder();

        if ((Integer) get(ContextKeys.fieldKey17) > 0) {
            sb.appendString(caption);

            for (int i = 0; i < (Integer) get(ContextKeys.fieldKey17)
                    && i < 8; i++) {
                sb.appendString(StringDecoder
                        .decode(new byte[]{}));
            }

            sb.appendString(com.aspose.tasks.private_.decimal.StringHelper.empty);
        }

        return sb.toString();
    }

    GraphicsCanvas fromCanvas(GraphicsCanvas value) {
        // Rebuilds the canvas from value's duration in the fieldKey32 unit, so value's own unit is
        // not carried over.
        return canvasOf(value.getDuration().toHundredth());
    }

    GraphicsCanvas canvasOf(Duration value) {
        return new GraphicsCanvas(this, value.toHundredth(),
                (Integer) get(ContextKeys.fieldKey32));
    }

    GraphicsCanvas canvasOf(Duration value, int runningBudget) {
        return new GraphicsCanvas(this, value.toHundredth(),
                runningBudget);
    }

    /**
     * Same as fromCanvas, but the caller supplies the unit.
     */
    GraphicsCanvas fromCanvas(GraphicsCanvas value,
                              int runningBudget) {
        return canvasOf(value.getDuration().toHundredth(), runningBudget);
    }

    GraphicsCanvas canvasOfBase(Duration value) {
        return new GraphicsCanvas(this, value.toHundredth(),
                (Integer) get(ContextKeys.fieldKey33));
    }

    GraphicsCanvas fromCanvasBase(GraphicsCanvas value) {
        return canvasOfBase(value.getDuration().toHundredth());
    }

    /**
     * Finds the highest TaskKeys.id under rootTask and seeds the counter one above it. For
     * example, ids 0, 3 and 7 give 8; with no root, the counter starts at 0.
     */
    void assignIds() {
        if (rootTask != null) {
            int[] maxId = {0};
            computeMaxId(rootTask, maxId);
            int max = maxId[0];
            idCounter.setValue(max + 1);
        } else {
            idCounter.setValue(0);
        }
    }

    /**
     * Wraps the context, then fills rootTask from project properties, and finally calls
     * afterUpdate on the wrapped context.
     */
    void applyDefaults() {
        setDocumentContext(new WrappedStep(
                getDocumentContext()));

        rootTask.setProject(this);

        rootTask.set(TaskKeys.name,
                get(ContextKeys.fieldKey64));

        // assign the default start date to the date fields
        rootTask.set(TaskKeys.start,
                get(ContextKeys.fieldKey13).copy());
        // Each date field gets its own copy() of fieldKey13 instead of sharing one DateValue
        // object.
        rootTask.set(TaskKeys.finish,
                get(ContextKeys.fieldKey13).copy());
        rootTask.set(TaskKeys.earlyStart,
                get(ContextKeys.fieldKey13).copy());
        rootTask.set(TaskKeys.earlyFinish,
                get(ContextKeys.fieldKey13).copy());
        rootTask.set(TaskKeys.lateStart,
                get(ContextKeys.fieldKey13).copy());
        rootTask.set(TaskKeys.lateFinish,
                get(ContextKeys.fieldKey13).copy());
        rootTask.set(TaskKeys.scheduledStart,
                get(ContextKeys.fieldKey13).copy());
        rootTask.set(TaskKeys.scheduledFinish,
                get(ContextKeys.fieldKey13).copy());

        // The root is marked as a summary and not a milestone, with a zero duration in unit 17 and
        // a matching durationFormat of 17.
        rootTask.set(TaskKeys.summary, new BoolFlag(true));
        rootTask.set(TaskKeys.milestone, new BoolFlag(false));
        rootTask.set(TaskKeys.duration,
                new GraphicsCanvas(this, 0.0, 17));
        rootTask.set(TaskKeys.durationFormat, Integer.valueOf(17));

        rootTask.setIndex(17);
        // The root sits at outline level 0, below which computeMaxId and the runPhase passes walk.
        rootTask.set(TaskKeys.outlineLevel, 0);

        getDocumentContext().afterUpdate();
    }

    @Override
    @SuppressWarnings("unchecked")
    <T> void set(TypedValueKey<T, Integer> id, T value) {
        // Read-only keys are not checked on write. A write function replaces the store write, so a
        // value set that way is not kept in propertyStore here.
        if (isCustomMode()) {
            // a registered write function takes over the write when present
            Handler h = (Handler) resolveHelper(id.getValue());

            if (h != null && h.getWriteFunction() != null) {
                h.getWriteFunction().apply(this, value);
            } else {
                propertyStore.putValue(id.getValue(), value);
            }
        } else {
            propertyStore.putValue(id.getValue(), value);
        }
    }

    private boolean isCustomMode() {
        return getDocumentContext().isApplicable();
    }

    /**
     * Depth-first recursion through getChildTasks, with a one-slot array carrying the running
     * maximum across calls. The recursion depth equals the tree depth.
     */
    private void computeMaxId(ProjectTask task, int[] maxId) {
        if (task.get(TaskKeys.id).intValue() > maxId[0]) {
            maxId[0] = task.get(TaskKeys.id).intValue();
        }

        for (ProjectTask child : task.getChildTasks()) {
            computeMaxId(child, maxId);
        }
    }

    private CloneableNode resolveHelper(int id) {
        // A new ShapePropertyHandlers is made for each lookup and bound to the current
        // documentContext, so handler resolution follows context changes.
        return new ShapePropertyHandlers(documentContext).getHandler(id);
    }

    /**
     * Puts Handler entries into the store cache under fixed ids. Id 12 gets BoolFlag(true, true),
     * ids 73 to 75 get BoolFlag(false, false), and every other listed id gets BoolFlag(false,
     * true).
     */
    private void registerProperties() {
        propertyStore.getCache().put(12,
                new Handler(new BoolFlag(true, true)));
        propertyStore.getCache().put(34,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(35,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(37,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(38,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(39,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(40,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(41,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(42,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(43,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(44,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(45,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(47,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(48,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(49,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(50,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(52,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(55,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(56,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(60,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(62,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(63,
                new Handler(new BoolFlag(false, true)));
        propertyStore.getCache().put(73,
                new Handler(new BoolFlag(false, false)));
        propertyStore.getCache().put(74,
                new Handler(new BoolFlag(false, false)));
        propertyStore.getCache().put(75,
                new Handler(new BoolFlag(false, false)));
        propertyStore.getCache().put(61,
                new Handler(new BoolFlag(false, true)));
    }

    /**
     * fieldKey21 is set first because styleTable and the working-time check below both read it.
     */
    private void initDefaults() {
        set(ContextKeys.fieldKey21,
                indexer
                        .addResource(StringDecoder
                                .decode(new byte[]{})));

        set(ContextKeys.fieldKey32,
                Integer.valueOf(4));
        set(ContextKeys.fieldKey33,
                Integer.valueOf(2));

        // Replaces the styleTable built in the constructor, which was made before fieldKey21 had
        // this value.
        styleTable = new CalendarCollection2(get(ContextKeys.fieldKey21));
        set(ContextKeys.fieldKey23, DateValue
                .now().getDate().addHours(8.0D).copy());
        set(ContextKeys.fieldKey24, DateValue
                .now().getDate().addHours(17.0D).copy());

        // Today's date at hour 8. If fieldKey21 reports it as working time, it becomes fieldKey13;
        // otherwise the next working time after it is used.
        DateValue currentDate = DateValue.now()
                .getDate().addHours(8.0D).copy();

        set(ContextKeys.fieldKey13,
                (get(ContextKeys.fieldKey21)).isWorkingTime(currentDate
                        .copy()) ? currentDate : (get(ContextKeys.fieldKey21)).getNextWorkingTime(currentDate
                        .copy()).copy());
        set(ContextKeys.fieldKey14, get(ContextKeys.fieldKey13).copy());
        set(ContextKeys.fieldKey9, DateValue.now()
                .copy());

        // Set the hoursPerDay, hoursPerWeek
        set(ContextKeys.fieldKey25, Integer.valueOf(480));
        set(ContextKeys.fieldKey26, Integer.valueOf(2400));
        set(ContextKeys.fieldKey27, Integer.valueOf(20));

        // The date and time patterns come from the current culture, so new projects differ by
        // locale.
        FormatInfo calendarInfo = FormatInfo.getCurrent();

        set(ContextKeys.fieldKey18,
                calendarInfo.getDatePattern());
        set(ContextKeys.fieldKey19, calendarInfo.getTimePattern());

        set(ContextKeys.fieldKey17, Integer.valueOf(2));

        set(ContextKeys.fieldKey35, new BoolFlag(true));

        set(ContextKeys.fieldKey64,
                StringDecoder.decode(new byte[]{}));
    }

    /**
     * sourceName is passed as it stands at load time. On the stream constructor path, nothing sets
     * it before this call.
     */
    private void loadDocument(
            com.aspose.tasks.private_.io.Stream in, ErrorHandler
            onError) {
        new DocumentLoader3(this, sourceName, onError).load(in);

        if (com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(
                (String) get(ContextKeys.fieldKey69))) {
            set(ContextKeys.fieldKey69,
                    com.aspose.tasks.private_.io.TempPaths
                            .normalize(
                                    get(ContextKeys.fieldKey69)));
        }

        // Rebuilt after loading so it is created against the loaded state.
        saveContext = new ResourceOwner(this);
    }

    /**
     * Runs a ScheduleNormalizer over this project; setDocument must come before clear.
     */
    private void finalizeProject() {
        ScheduleNormalizer formatter = new ScheduleNormalizer();
        formatter.setDocument(this);
        formatter.clear();
    }
}
