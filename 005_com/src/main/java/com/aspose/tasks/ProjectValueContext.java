/*
 * Keeps the scheduling values of one task and resource pairing in an integer-keyed store and turns
 * them into timephased records that split work and cost into day-sized buckets. Every value passes
 * through set, which hands it to a handler created for the key once the owning project's document
 * context is active, and otherwise writes it to the store; get returns the stored value or the
 * key's default. getResult builds the record collection on first use through rebuild, which reads
 * the end, start and extra ranges when the end or start range is set and otherwise derives records
 * from the stored dates, then appends the peers' records. buildRecords answers filtered queries,
 * either from the built collection or by building fresh buckets through WorkCalculator. The
 * progress methods rewrite work, dates and costs from a percentage, using the calendar that
 * resolveHelper picks lazily.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections.generic.IEnumerable;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.ms.system.conversion.DurationParser;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.HandlerBase;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.LineSeparators;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;

import java.util.Iterator;

/**
 * Holds the values of a task and resource pair and builds their timephased records.
 */
public class ProjectValueContext extends PropertyAccessor<Integer> {
    private static final PriceUpdater defaultOptions = new PriceUpdater();

    /**
     * Lets ValueParser produce blank contexts through the package constructor; create returns the
     * same object as createContext, only typed as Object.
     */
    static class ContextFactory implements ValueParser.Factory {
        public ProjectValueContext createContext() {
            return new ProjectValueContext();
        }

        @Override
        public Object create() {
            return createContext();
        }
    }

    /**
     * Both maps are keyed by int and hold byte arrays; this class only hands them out through
     * getStartCache and getFinishCache and does not fill them itself.
     */
    private final IDictionaryBase<Integer, byte[]> startCache = new HashIntMap<>();
    private final IDictionaryBase<Integer, byte[]> finishCache = new HashIntMap<>();
    /**
     * Backing store for every value written by set and read by get, keyed by the integer value of
     * each TypedValueKey; its cache map must be installed before the first set call, which the
     * no-argument constructor does first.
     */
    private final ValueCache<Integer> valueStore = new ValueCache<Integer>();
    /**
     * Assigned only in the no-argument constructor, after the default values are written;
     * recalculateFor calls resetFields on it once all progress values for a percentage have been
     * stored.
     */
    private final RatioCalculator changeTracker;
    /**
     * Each context gets its own id from UniqueId.create() when it is constructed.
     */
    private UniqueId uniqueId = UniqueId.create();

    /**
     * The defaults below go straight into the store: set routes values through handlers only when
     * a project with an active document context is attached, and calendar is still null here, so
     * none of these writes can reach a handler. The store's cache map is installed first because
     * every set call depends on it.
     */
    ProjectValueContext() {
        valueStore.setCache(new HashIntMap<>());
        listener = new RecordList(this);
        set(TypeTokens.integerType51, 0);
        set(TypeTokens.dateType57, DateValue.now().copy());
        set(TypeTokens.doubleType47, 1.0);
        set(TypeTokens.integerType63, -1);
        set(TypeTokens.integerType64, -1);
        // peers and changeTracker are created after the defaults; none of the set calls above read
        // either of them.
        peers = new NodeList3(this);
        changeTracker = new RatioCalculator();
    }

    /**
     * Chains to the default constructor, then stores the task and resource before calendar is
     * taken from the task's project, so those two writes still bypass any handler, while every
     * later write in this constructor goes through set's handler path if the project's document
     * context is active. projectTask must not be null, since its project and dates are read.
     */
    ProjectValueContext(ProjectTask projectTask, Resource resource) {
        this();
        set(TypeTokens.taskType2, projectTask);
        set(TypeTokens.resourceType3, resource);
        calendar = projectTask.getProject();
        set(TypeTokens.integerType27, 4);
		
		/* set the initial dates */
        DateValue sourceDateTime;
        // The three stored dates start from the task's objectCode19 date, unless the task's
        // objectCode18 date is still DateValue.MIN_VALUE, in which case objectCode12 is used
        // instead; dateType41, dateType42 and dateType43 each receive their own copy() result, and
        // dateType18 takes a copy of the task's objectCode13 date.
        sourceDateTime = DateValue.isEqual(projectTask.get(TypeCodeTable2.objectCode18), DateValue.MIN_VALUE) ? projectTask.get(TypeCodeTable2.objectCode12) : projectTask.get(TypeCodeTable2.objectCode19);
        set(TypeTokens.dateType41, sourceDateTime.copy());
        set(TypeTokens.dateType42, sourceDateTime.copy());
        set(TypeTokens.dateType43, sourceDateTime.copy());
        set(TypeTokens.dateType18, projectTask.get(TypeCodeTable2.objectCode13).copy());
    }

    /**
     * Holds AssignmentBuilder nodes: applyOverrides searches them, buildRecords filters their
     * values by type and date, and rebuild appends all of their values to the record collection.
     */
    private NodeList3 peers;

    /**
     * Gets the peers.
     */
    public NodeList3 getPeers() {
        return peers;
    }

    void setPeers(NodeList3 value) {
        peers = value;
    }

    /**
     * Created in the no-argument constructor as a RecordList bound to this context; setListener
     * can replace it.
     */
    private RecordList listener;

    /**
     * Gets the record list.
     */
    public RecordList getListener() {
        return listener;
    }

    public void setListener(RecordList value) {
        listener = value;
    }

    /**
     * Despite its name this holds the owning Project; it converts durations for the stored work
     * values (toWork, toDuration, createDuration), supplies the project's fallback calendar, and
     * decides through hasLinkedCalendar whether set uses handlers. Methods such as resetValues and
     * applyPercentComplete dereference it, so it must be set before they run, as the pair
     * constructor does.
     */
    private Project calendar;

    /**
     * Gets the owning project.
     */
    public Project getCalendar() {
        return calendar;
    }

    void setCalendar(Project value) {
        calendar = value;
    }

    /**
     * Record collection built lazily by rebuild; null until getResult or setResult assigns it. The
     * default case of buildSegments reads this field directly, without triggering a build.
     */
    private CustomFieldValueCollection result;

    /**
     * Gets the records, building them on first use.
     */
    public CustomFieldValueCollection getResult() {
        // The first call rebuilds and only then marks the records initialized, so the buildRecords
        // calls made during the build take the full computing path instead of filtering the
        // collection that is still being filled.
        if (!initialized) {
            rebuild();
            initialized = true;
        }
        return result;
    }

    public void setResult(CustomFieldValueCollection value) {
        result = value;
        // Passing null clears the flag, so the next getResult call rebuilds the records; any
        // non-null collection is returned as is from then on.
        initialized = value != null;
    }

    /**
     * Calendar used for all working-time arithmetic (adding, subtracting and measuring working
     * intervals, snapping to work starts); resolved on first use by resolveHelper unless a value
     * is assigned through setHelper.
     */
    private ProjectCalendar helper;

    /**
     * Gets the helper calendar (resolved from the task, resource or project calendars).
     */
    ProjectCalendar getHelper() {
        // Resolves once through the owning project and keeps the result in the field, so later
        // reads skip resolution.
        if (helper == null) {
            resolveHelper(getCalendar());
        }
        return helper;
    }

    void setHelper(ProjectCalendar value) {
        helper = value;
    }

    IDictionaryBase<Integer, byte[]> getStartCache() {
        return startCache;
    }

    IDictionaryBase<Integer, byte[]> getFinishCache() {
        return finishCache;
    }

    private PairCollection summary;

    /**
     * Gets the summary, creating one without storing it when none is set.
     */
    PairCollection getOrCreateSummary() {
        // Unlike getSummary, a summary built here is not kept, so every call while the field is
        // null runs LayoutBuilder.computeSegments again.
        PairCollection list = summary;

        if (list == null) {
            list = createSummary();
        }

        return list;
    }

    private CalendarSettings defaultAssignment;

    /**
     * Gets the resource's calendar settings matching the day offset, or a fallback.
     */
    CalendarSettings getDefaultAssignment() {
        // Lookup order: the resource's first calendar settings whose day offset equals the
        // integerType14 value, else the resource's first settings entry, else settings built by
        // CalendarSettings.fromResource. The result is cached, so later changes to integerType14
        // do not change the answer; without a resource and with nothing cached, null is returned.
        Resource resource = get(TypeTokens.resourceType3);
        if (defaultAssignment == null && resource != null) {
            for (CalendarSettings assignment : resource.getCalendars()) {
                if (assignment.getDayOffset() == get(TypeTokens.integerType14)) {
                    defaultAssignment = assignment;
                    break;
                }
            }

            if (defaultAssignment == null && resource.getCalendars().getCount() > 0) {
                defaultAssignment = resource.getCalendars().getAt(0);
            } else if (defaultAssignment == null) {
                defaultAssignment = CalendarSettings.fromResource(resource);
            }
        }

        return defaultAssignment;
    }

    void setDefaultAssignment(CalendarSettings value) {
        defaultAssignment = value;
    }

    /**
     * Gets the span.
     */
    Duration getSpan() {
        // Reads the dateTimeType17 value, which recalculateSpan writes and normalizeSign may zero;
        // adjustBackward and adjustForward branch on its sign.
        return get(TypeTokens.dateTimeType17).copy().getValue();
    }

    private String name;

    String getName() {
        return name;
    }

    void setName(String value) {
        name = value;
    }

    private double rate;

    double getRate() {
        return rate;
    }

    void setRate(double value) {
        rate = value;
    }

    /**
     * Gets a value indicating whether this assignment reports as working.
     */
    boolean isWorking() {
        // True only when three conditions hold: the effective calendar has working days, it
        // differs from the task's objectCode72 calendar, and the task's objectCode84 flag is off.
        // For example, a resource whose ScopeKey calendar differs from the task's calendar gives
        // true; with no resource the effective calendar is the task's own calendar when one is
        // set, so the result is false. The task must be set.
        ProjectTask task = get(TypeTokens.taskType2);
        return !getEffectiveHelper().hasNoWorkingDays() && !getEffectiveHelper().equals(task.get(TypeCodeTable2.objectCode72)) && !task.get(TypeCodeTable2.objectCode84).getValue();
    }

    /**
     * startRange feeds type-2 records, endRange feeds type-1 and type-82 records (and type-81
     * unless the task's intCode51 value is 100), and extraRange feeds type-3 records; setting
     * startRange or endRange makes rebuild read the ranges instead of the stored dates.
     */
    private DetailedNode startRange;

    DetailedNode getStartRange() {
        return startRange;
    }

    void setStartRange(DetailedNode value) {
        startRange = value;
    }

    private DetailedNode endRange;

    DetailedNode getEndRange() {
        return endRange;
    }

    void setEndRange(DetailedNode value) {
        endRange = value;
    }

    private DetailedNode extraRange;

    DetailedNode getExtraRange() {
        return extraRange;
    }

    void setExtraRange(DetailedNode value) {
        extraRange = value;
    }

    /**
     * Gets the records of type 2 followed by those of type 1, each sorted.
     */
    ObjectList<CustomFieldValue> getSortedItems() {
        // Reading getResult may trigger the lazy rebuild. Records of any type code other than 1 or
        // 2 are left out; for example type codes [1, 2, 3, 2] give the two type-2 records sorted
        // by ItemComparator, then the single type-1 record, and the type-3 record is dropped.
        ObjectList workView = new ObjectList();
        ObjectList costView = new ObjectList();

        // Partition items by type for separate sorting.
        for (Iterator iterator = getResult().iterate(); iterator.hasNext(); ) {
            CustomFieldValue v = (CustomFieldValue) iterator.next();
            if (v.getTypeCode() == 2) workView.append(v);
            else if (v.getTypeCode() == 1) costView.append(v);
        }

        ItemComparator comparator = new ItemComparator();
        workView.sort(comparator);
        costView.sort(comparator);

        // Concatenate sorted views into a combined result.
        ObjectList sortedCombined = new ObjectList(workView);
        sortedCombined.addRange(costView);
        return sortedCombined;
    }

    /**
     * Keeps the built summary, unlike getOrCreateSummary; adjustSummaryCount calls this, so its
     * linkRoot acts on the stored instance.
     */
    PairCollection getSummary() {
        if (summary == null) {
            summary = createSummary();
        }
        return summary;
    }

    void setSummary(PairCollection value) {
        summary = value;
    }

    /**
     * Returns a human-readable description of this assignment.
     *
     * @return String description of the assignment.
     */
    String describe() {
        // Chooses the text by the resource's SequenceKey value: 1 reports the units as a
        // percentage, 2 reports the decimalType13 value only when it is positive, and any other
        // value formats the units together with the resource's contact. Without a resource, or
        // when a branch writes no text, StringHelper.empty is returned.
        String format = StringHelper.empty;
        Resource resource = get(TypeTokens.resourceType3);
        if (resource == null) {
            return format;
        }
        if (resource.get(FieldKeys2.SequenceKey) == 1) {
            // Units are scaled to percent before conversion, so 0.75 gives 75.0 before it is
            // turned into an int; units of 1.0 give 100, which leaves the result as
            // StringHelper.empty.
            int units = ArrayConverter.toInt(get(TypeTokens.doubleType47) * 100, 14);
            // Units of 100 percent produce no text.
            if (units != 100) format = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayConverter.toObject(units)});
        } else if (resource.get(FieldKeys2.SequenceKey) == 2) {
            // Only when the value is positive.
            if (DecimalNumber.greaterThan(get(TypeTokens.decimalType13), ArrayConverter.toDecimal(0, 9))) {
                // The value is first formatted with the project's header pattern, and that text is
                // then placed into the outer format.
                String overtimeText = StringHelper.format(get(TypeTokens.taskType2).getProject().buildHeader(), new Object[]{ArrayConverter.toObject(get(TypeTokens.decimalType13))});
                format = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{overtimeText});
            }
        } else {
            String contact = resource.readString(FieldKeys2.ContactKey);
            // A missing contact is replaced with StringHelper.empty, so formatting does not
            // receive null for it.
            if (contact == null) contact = StringHelper.empty;

            format = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayConverter.toObject(get(TypeTokens.doubleType47)), contact});
        }
        return format;
    }

    private byte[] payloadFirst;

    void setPayloadFirst(byte[] value) {
        payloadFirst = value;
    }

    private byte[] payloadSecond;

    void setPayloadSecond(byte[] value) {
        payloadSecond = value;
    }

    private byte[] payloadThird;

    void setPayloadThird(byte[] value) {
        payloadThird = value;
    }

    /**
     * Gets a value indicating whether the resource's sequence value is other than 1.
     */
    boolean isNotFixed() {
        // False without a resource; otherwise true for every SequenceKey value except 1.
        Resource resource = get(TypeTokens.resourceType3);
        return resource != null && resource.get(FieldKeys2.SequenceKey) != 1;
    }

    private boolean initialized;

    /**
     * Gets a value indicating whether the records are initialized.
     */
    boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns whether the task and resource are set and the resource flag is off.
     */
    boolean isEditable() {
        Resource resource = get(TypeTokens.resourceType3);
        // Requires the task and resource to be set and the resource's TextValueKey flag to be off.
        return get(TypeTokens.taskType2) != null && resource != null && !resource.get(FieldKeys2.TextValueKey).getValue();
    }

    /**
     * Gets a value indicating whether this assignment is editable and its resource's sequence value is 1.
     */
    boolean isVariable() {
        // Relies on isEditable having confirmed the resource is non-null before the resource is
        // dereferenced; && stops evaluation when isEditable is false.
        return isEditable() && get(TypeTokens.resourceType3).get(FieldKeys2.SequenceKey) == 1;
    }

    /**
     * Resolve the effective calendar used to compute working time for this assignment.
     */
    private ProjectCalendar getEffectiveHelper() {
        // With a resource and the task's objectCode84 flag off, the resource's ScopeKey calendar
        // is used; otherwise the task's objectCode72 calendar. The task is dereferenced in both
        // branches, so it must be set.
        ProjectCalendar assignmentHelper = get(TypeTokens.resourceType3) != null && !get(TypeTokens.taskType2).get(TypeCodeTable2.objectCode84).getValue() ? get(TypeTokens.resourceType3).get(FieldKeys2.ScopeKey) : get(TypeTokens.taskType2).get(TypeCodeTable2.objectCode72);

        // Falls back to the lazily resolved helper when the chosen calendar is null.
        if (assignmentHelper == null) assignmentHelper = getHelper();

        return assignmentHelper;
    }

    /// <summary>
    /// Returns whether two assignments are equivalent.
    /// </summary>
    public boolean isEquivalentTo(ProjectValueContext other) {
        // Null never matches. When both resources are null only the tasks are compared; when
        // exactly one is null the answer is false; otherwise both the resources and the tasks must
        // match. The other context's task is dereferenced, so both contexts need a task.
        if (other == null) return false;

        Resource ourResource = get(TypeTokens.resourceType3);
        Resource theirResource = other.get(TypeTokens.resourceType3);

        if (ourResource == null && theirResource != null) return false;

        if (ourResource != null && theirResource == null) return false;

        if (ourResource != null)
            return theirResource.isSameResource(ourResource) && other.get(TypeTokens.taskType2).isSameTask(get(TypeTokens.taskType2));
        else return other.get(TypeTokens.taskType2).isSameTask(get(TypeTokens.taskType2));
    }

    @Override
    public boolean equals(Object other) {
        // Routes through isEquivalentTo, which returns false when the cast yields null.
        return isEquivalentTo(ArrayConverter.castAs(other, ProjectValueContext.class));
    }

    /**
     * Converts the public key to its internal accessor, reads the raw value through get (with its
     * default fallback) and converts it with toStorage; setProperty does the reverse with
     * fromStorage before calling set.
     */
    public <T> T getProperty(TypeKey<T, Integer> key) {
        TypedValueKey accessor = key.toAccessor();
        return (T) accessor.toStorage(get(accessor));
    }

    @Override
    public int hashCode() {
        // The seed works out to (17 * 31 + 17) * 31 = 16864, to which the task's hash is added;
        // with a resource the sum is multiplied by 31 and the resource's hash added. The task must
        // be non-null here.
        int hash = (17 * 31 + 17) * 31 + get(TypeTokens.taskType2).hashCode();
        Resource resource = get(TypeTokens.resourceType3);
        if (resource != null) {
            hash = hash * 31 + resource.hashCode();
        }
        return hash;
    }

    public <T> void setProperty(TypeKey<T, Integer> key, T value) {
        TypedValueKey accessor = key.toAccessor();
        set(accessor, accessor.fromStorage(value));
    }

    @Override
    public String toString() {
        // Combines the task, a line separator, the resource and the dateTimeType50 value through
        // decoded format parts.
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{get(TypeTokens.taskType2), LineSeparators.newLine(), StringDecoder.decode(new byte[]{}) +
                get(TypeTokens.resourceType3),
                StringHelper.concatObjects(new Object[]{StringDecoder.decode(new byte[]{}), ArrayConverter.toObject(get(TypeTokens.dateTimeType50)), StringDecoder.decode(new byte[]{})})});
    }

    /**
     * Registers this context with the task's assignment collection and, when a resource is set,
     * with the resource's, creating either collection bound to getCalendar() if it is missing; the
     * task must be set, and calendar must be set first for new collections to receive the project.
     */
    void attach() {
        ProjectTask projectTask = get(TypeTokens.taskType2);
        if (projectTask.getAssignments() == null) {
            projectTask.setAssignments(new AssignmentCollection(getCalendar(), true));
        }
        projectTask.getAssignments().addLoaded(this);

        Resource resource = get(TypeTokens.resourceType3);

        if (resource != null) {
            if (resource.getAssignments() == null) {
                resource.setAssignments(new AssignmentCollection(getCalendar(), true));
            }
            resource.getAssignments().addLoaded(this);
        }
    }

    /**
     * Calculates the work assigned with respect to task work and updates it.
     */
    void recalculateRatio() {
        // Sets doubleType34 to the assignment's dateTimeType50 work divided by the task's
        // objectCode14 work; for example 20 hours of 40 gives 0.5. When either is zero or negative
        // the stored ratio is left unchanged, which also avoids dividing by zero.
        double taskWork = get(TypeTokens.taskType2).get(TypeCodeTable2.objectCode14).copy().getValue().toDouble();
        double currentWork = get(TypeTokens.dateTimeType50).copy().getValue().toDouble();
        if (taskWork > 0 && currentWork > 0) {
            set(TypeTokens.doubleType34, currentWork / taskWork);
        }
    }

    /**
     * Calculates the work assigned with respect to task work and the units, and updates it.
     */
    void recalculateRatioInverse() {
        // Scales the units (doubleType47) by the same work share: units / (taskWork / currentWork)
        // equals units * currentWork / taskWork, so units of 0.5 with 20 of 40 hours give 0.25.
        // Both works must be positive or nothing is written.
        double taskWork = get(TypeTokens.taskType2).get(TypeCodeTable2.objectCode14).copy().getValue().toDouble();
        double currentWork = get(TypeTokens.dateTimeType50).copy().getValue().toDouble();
        if (taskWork > 0 && currentWork > 0) {
            set(TypeTokens.doubleType34, get(TypeTokens.doubleType47) / (taskWork / currentWork));
        }
    }

    /**
     * Recalculates the work remaining in the current assignment.
     */
    void updateAmount() {
        set(TypeTokens.dateTimeType38, get(TypeTokens.dateTimeType33).copy().subtract(get(TypeTokens.dateTimeType10).copy()).copy());

        // Clamp a negative result to zero.
        if (Duration.isLess(get(TypeTokens.dateTimeType38).copy().getValue(), Duration.ZERO)) set(TypeTokens.dateTimeType38, get(TypeTokens.taskType2).toDuration(Duration.ZERO.copy()).copy());
    }

    /**
     * Applies collected overrides to finalize assignment values after calculations.
     */
    void applyOverrides() {
        // Looks up the first peer matching TaskKey(0) through CommonUtil.findFirst; when none is
        // found a new AssignmentBuilder is used instead, and both offsets come out zero unless its
        // start or finish is set past DateValue.MIN_VALUE.
        AssignmentBuilder.TaskKey to = new AssignmentBuilder.TaskKey(0);

        AssignmentBuilder theseOverrides = CommonUtil.findFirst(getPeers(), to, AssignmentBuilder.class);

        // Apply overrides if required.
        if (theseOverrides == null) theseOverrides = new AssignmentBuilder();

        Duration delayFromOffsetStart = Duration.ZERO.copy();
        Duration delayFromExpectedCompletion = Duration.ZERO.copy();

        // Offsets are measured in working time on the helper calendar and are signed: an override
        // earlier than the stored dateType41 start gives a positive offset, a later one a negative
        // offset. For example, with 8-hour days, a stored start Monday 08:00 and an override
        // Tuesday 08:00 gives minus 8 hours.
        if (theseOverrides.getStart() != null && DateValue.isGreater(theseOverrides.getStart(), DateValue.MIN_VALUE)) {
            if (DateValue.isGreater(theseOverrides.getStart(), get(TypeTokens.dateType41))) {
                Duration delta = getHelper().getWorkingIntervals(get(TypeTokens.dateType41), theseOverrides.getStart()).getDuration();
                Duration.negate(delta).copyTo(delayFromOffsetStart);
            } else {
                getHelper().getWorkingIntervals(theseOverrides.getStart(), get(TypeTokens.dateType41)).getDuration().copyTo(delayFromOffsetStart);
            }
        }

        // The finish offset follows the same rule, measured against the stored dateType18 finish,
        // and the two results are stored as dateTimeType44 and dateTimeType19.
        if (theseOverrides.getFinish() != null && DateValue.isGreater(theseOverrides.getFinish(), DateValue.MIN_VALUE)) {
            if (DateValue.isGreater(theseOverrides.getFinish(), get(TypeTokens.dateType18))) {
                Duration delta = getHelper().getWorkingIntervals(get(TypeTokens.dateType18), theseOverrides.getFinish()).getDuration();
                Duration.negate(delta).copyTo(delayFromExpectedCompletion);
            } else {
                getHelper().getWorkingIntervals(theseOverrides.getFinish(), get(TypeTokens.dateType18)).getDuration().copyTo(delayFromExpectedCompletion);
            }
        }

        set(TypeTokens.dateTimeType44, calendar.toDuration(delayFromOffsetStart.copy()).copy());
        set(TypeTokens.dateTimeType19, calendar.toDuration(delayFromExpectedCompletion.copy()).copy());
    }

    /**
     * Converts a duration into an amount using the resource's values; zero without a resource or duration.
     */
    DecimalNumber computeDelta(boolean alternate, Duration value) {
        // The alternate flag selects AlternateAmountFormatKey and AlternateAmountKey; otherwise
        // AmountFormatKey and StartAmountKey are used. The duration is turned into project work
        // before CommonUtil.computeCost applies the amount and format. A missing resource or a
        // zero duration returns DecimalNumber.ZERO without reading the project.
        Resource resource = get(TypeTokens.resourceType3);
        if (resource != null && !Duration.isEqual(value, Duration.ZERO)) {
            int format = !alternate ? (Integer) resource.get(FieldKeys2.AmountFormatKey) : (Integer) resource.get(FieldKeys2.AlternateAmountFormatKey);
            DecimalNumber amount = !alternate ? resource.get(FieldKeys2.StartAmountKey) : resource.get(FieldKeys2.AlternateAmountKey).copy();
            return CommonUtil.computeCost(getCalendar().toWork(value.copy()).copy(), amount.copy(), format);
        }
        return DecimalNumber.ZERO;
    }

    void removeFrom(DateValue value) {
        // Replaces the summary with a plan from LayoutBuilder.planAdjusted starting at the given
        // date, then clears the task's schedule by setting it to null.
        setSummary(new LayoutBuilder(this).planAdjusted(value.copy()));

        ProjectTask task = get(TypeTokens.taskType2);
        if (task != null) {
            task.setSchedule((PairCollection) null);
        }
    }

    /*
        Resets the progress values.
    */
    void resetValues() {
        // Returns the progress values to their unstarted state: dateType8 and dateType6 become
        // DateValue.MIN_VALUE, four work values become zero project work, both decimal values are
        // rebuilt from decoded text, and doubleType11, doubleType53 and integerType4 become zero.
        // calendar must be set because it converts the zero work values; applyPercentComplete
        // calls this for 0 percent.
        Duration zeroDuration = Duration.ZERO;
        set(TypeTokens.dateType8, DateValue.MIN_VALUE.copy());
        set(TypeTokens.dateType6, DateValue.MIN_VALUE.copy());
        set(TypeTokens.dateTimeType9, calendar.toWork(zeroDuration.copy()).copy());
        set(TypeTokens.dateTimeType10, calendar.toWork(zeroDuration.copy()).copy());
        set(TypeTokens.dateTimeType56, calendar.toWork(zeroDuration.copy()).copy());
        set(TypeTokens.dateTimeType55, calendar.toWork(zeroDuration.copy()).copy());
        set(TypeTokens.decimalType5, new DecimalNumber(StringDecoder.decode(new byte[]{})).copy());
        set(TypeTokens.decimalType7, new DecimalNumber(StringDecoder.decode(new byte[]{})).copy());
        set(TypeTokens.doubleType11, 0.0);
        set(TypeTokens.doubleType53, 0.0);
        set(TypeTokens.integerType4, 0);
    }

    /*
        Standardizes the sign conventions of computed task durations.
    */
    void normalizeSign() {

        // Zero a span whose sign does not match the project setting.
        if (getCalendar().get(ContextKeys.fieldKey12).getValue()
                && get(TypeTokens.dateTimeType17).getValue().toDouble() < 0) {
            set(TypeTokens.dateTimeType17, getCalendar().createDuration(0.0).copy());
        }

        // Together with the check above, keeps the span's sign in line with the project's
        // fieldKey12 flag: with the flag on a negative span is zeroed, with it off a positive span
        // is zeroed. For example, with the flag off a span of plus 2 hours becomes zero, while
        // minus 2 hours is kept.
        if (!getCalendar().get(ContextKeys.fieldKey12).getValue()
                && get(TypeTokens.dateTimeType17).getValue().toDouble() > 0) {
            set(TypeTokens.dateTimeType17, getCalendar().createDuration(0.0).copy());
        }
    }

    /**
     * Links the start date into the summary when the task schedule has fewer than two entries.
     */
    void adjustSummaryCount() {
        ProjectTask projectTask = get(TypeTokens.taskType2);
        // With fewer than two entries in the task's schedule, the stored dateType41 start is
        // linked as root of the kept summary, which getSummary creates on first use.
        boolean isScheduleMissing = projectTask.getScheduleLazy().getCount() < 2;

        if (isScheduleMissing) {
            getSummary().linkRoot((get(TypeTokens.dateType41).copy()));
        }
    }

    /**
     * Recalculates the finish date from the start date.
     */
    void updateSummaryCost() {
        // The initial DateValue is always overwritten. When the task's objectCode14 value has a
        // date part, the finish is the start plus that value as plain date arithmetic; otherwise
        // the finish is found by adding WorkCalculator.computeWork(this) as working time from the
        // start, using the helper and calendar resolved by resolveHelpers. Either way the result
        // goes to dateType18.
        DateValue finishTime = new DateValue();
        ProjectTask projectTask = get(TypeTokens.taskType2.copy());

        if (projectTask != null && projectTask.get(TypeCodeTable2.objectCode14.copy()).hasDatePart()) {
            finishTime = DateValue.add(get(TypeTokens.dateType41.copy()), projectTask.get(TypeCodeTable2.objectCode14.copy()).getValue());
        } else {
            ProjectCalendar helper = null;
            ProjectCalendar calendar = null;
            // One-element arrays act as out parameters for resolveHelpers; the null locals only
            // seed them and are replaced by the resolved calendars.
            ProjectCalendar[] helperParam = {helper};
            ProjectCalendar[] calendarParam = {calendar};
            resolveHelpers(helperParam, calendarParam);
            helper = helperParam[0];
            calendar = calendarParam[0];

            finishTime = helper.addWorkingTimeWithCalendar(get(TypeTokens.dateType41.copy()).copy(), WorkCalculator.computeWork(this).copy(), calendar);
        }
        set(TypeTokens.dateType18.copy(), finishTime.copy());
    }

    /**
     * Recalculates the finish date from the start date and the task's value.
     */
    void updateLinkedCost() {
        // Unlike updateSummaryCost, always adds the task's objectCode14 value through
        // addTimeFromTask with the resolved calendars and never falls back to plain date
        // arithmetic.
        ProjectCalendar helper = null;
        ProjectCalendar calendar = null;
        ProjectCalendar[] helperParam = {helper};
        ProjectCalendar[] calendarParam = {calendar};
        resolveHelpers(helperParam, calendarParam);
        helper = helperParam[0];
        calendar = calendarParam[0];

        DateValue finishTime = helper.addTimeFromTask(get(TypeTokens.dateType41).copy(), get(TypeTokens.taskType2).get(TypeCodeTable2.objectCode14).copy(), calendar).copy();
        set(TypeTokens.dateType18, finishTime.copy());
    }

    /**
     * Recalculates the progress values for the given percentage.
     */
    void recalculateFor(int percentage) {
        // Nothing changes without a task or when the assignment's dateTimeType50 work is zero.
        // factor comes from CommonUtil.percentOfDuration applied to the task's objectCode14 value
        // and the percentage, and it drives both the actual work and the dates below.
        ProjectTask projectTask = get(TypeTokens.taskType2);
        if (projectTask == null) return;

        if (Duration.isEqual(get(TypeTokens.dateTimeType50).getValue(), Duration.ZERO)) return;

        Duration factor = CommonUtil.percentOfDuration(projectTask.get(TypeCodeTable2.objectCode14.copy()).copy(), percentage).copy();

        // After storing factor on the task as objectCode57, actual work (dateTimeType9) comes from
        // computeSpanValue and remaining work (dateTimeType39) is total minus actual, so 16 hours
        // total with 4 hours actual leaves 12.
        projectTask.set(TypeCodeTable2.objectCode57.copy(), projectTask.toDuration(factor.copy()).copy());
        set(TypeTokens.dateTimeType9, computeSpanValue(projectTask, factor.copy(), percentage).copy());
        set(TypeTokens.dateTimeType39, get(TypeTokens.dateTimeType50.copy()).subtract(get(TypeTokens.dateTimeType9.copy()).copy()).copy());
        // The actual start (dateType8) is only set when some work is done; otherwise its previous
        // value stays.
        if (get(TypeTokens.dateTimeType9).getValue().toDouble() > 0) {
            set(TypeTokens.dateType8, get(TypeTokens.dateType41.copy()).copy());
        }

        set(TypeTokens.dateType42, getHelper().addWorkingDuration(get(TypeTokens.dateType41).copy(), factor.copy()).copy());
        set(TypeTokens.dateType43, percentage == 100 ? get(TypeTokens.dateType42) : getHelper().snapToWorkStart(get(TypeTokens.dateType42).copy()).copy());

        set(TypeTokens.decimalType5, computeDeltaFor(false, get(TypeTokens.dateTimeType9).copy()).copy());
        set(TypeTokens.decimalType36, DecimalNumber.addValues(computeDeltaFor(false, get(TypeTokens.dateTimeType39).copy()), get(TypeTokens.decimalType37)).copy());
        set(TypeTokens.integerType4, CommonUtil.percentOfDurations(get(TypeTokens.dateTimeType9).copy(), get(TypeTokens.dateTimeType50).copy()));
        // Only a full 100 percent writes the actual finish (dateType6), measured from the actual
        // start by the actual work; at 100 percent dateType43 also equals dateType42 instead of
        // being snapped to a work start.
        if (percentage == 100) {
            set(TypeTokens.dateType6, getHelper().addTimeFromTaskDuration(get(TypeTokens.dateType8).copy(), get(TypeTokens.dateTimeType9).copy()).copy());
        }
        // Called once every progress value for this percentage is stored.
        changeTracker.resetFields(this);

        Resource resource = get(TypeTokens.resourceType3);
        if (resource != null) {
            // When a resource is set, its totals and costs are recomputed with new aggregator
            // instances on each call.
            TotalsAggregator tracker = new TotalsAggregator();
            ValueCalculator helper = new ValueCalculator();
            tracker.aggregateTotals(resource);
            helper.computeCosts(resource);
        }
    }

    /**
     * Updates reported work and dates from the completed percentage.
     */
    void applyPercentComplete(int completion) {
        // Zero completion resets the progress values through resetValues and returns at once,
        // leaving dateType42, dateType43 and the task's objectCode57 as they were.
        if (completion == 0) {
            resetValues();
            return;
        }

        set(TypeTokens.integerType4, completion);

        set(TypeTokens.dateTimeType9, calendar.toWork(CommonUtil.percentOfDuration(get(TypeTokens.dateTimeType50).copy(), completion).copy()).copy());
        set(TypeTokens.dateTimeType39, get(TypeTokens.dateTimeType50).copy().subtract(get(TypeTokens.dateTimeType9).copy()).copy());
        set(TypeTokens.dateType8, get(TypeTokens.integerType4) > 0 ? get(TypeTokens.dateType41).copy() : DateValue.MIN_VALUE.copy());
        // dateType8 becomes the start for positive completion (a negative completion gives
        // DateValue.MIN_VALUE); at exactly 100 the actual finish copies the planned dateType18
        // finish rather than recomputing it.
        if (get(TypeTokens.integerType4) == 100) set(TypeTokens.dateType6, get(TypeTokens.dateType18).copy());

        // convertPoint turns the actual work back into calendar time (dividing by the units for
        // integerType51 values 0 and -1, otherwise walking the type-81 records), and that duration
        // moves the dates below.
        Duration resolution = convertPoint(get(TypeTokens.dateTimeType9).copy()).copy();

        ProjectTask owner = get(TypeTokens.taskType2);
        // Only raises the task's objectCode57 value: a larger converted duration replaces the
        // stored one, a smaller one leaves it unchanged.
        if (Duration.isLess(owner.get(TypeCodeTable2.objectCode57).copy().getValue(), resolution)) {
            owner.set(TypeCodeTable2.objectCode57, owner.toDuration(resolution.copy()).copy());
        }

        set(TypeTokens.dateType42, getHelper().addWorkingDuration(get(TypeTokens.dateType41).copy(), resolution.copy()).copy());
        set(TypeTokens.dateType43, completion == 100 ? get(TypeTokens.dateType42).copy() : getHelper().snapToWorkStart(get(TypeTokens.dateType42).copy()).copy());
    }

    /*
       Retrieves the value stored for a key, falling back to the default if absent.
   */
    @Override
    <T> T get(TypedValueKey<T, Integer> key) {
        // A missing entry yields key.createDefault(), which is returned but not stored, so each
        // miss creates the default again and only a later set keeps a value.
        Object result = valueStore.getValue(key.getValue());

        if (result == null) result = key.createDefault();

        return (T) result;
    }

    /**
     * Fills two out slots: helper gets the task's objectCode72 calendar and calendar gets the
     * effective calendar. A task without its own calendar uses the effective calendar, or the
     * project's fieldKey21 calendar when that is null; a null effective calendar takes helper's
     * value. For example, task calendar T with resource calendar R gives helper T and calendar R,
     * while no task calendar gives R for both.
     */
    void resolveHelpers(ProjectCalendar[] helper, ProjectCalendar[] calendar) {
        ProjectTask projectTask = get(TypeTokens.taskType2);
        helper[0] = projectTask.get(TypeCodeTable2.objectCode72);
        calendar[0] = getEffectiveHelper();

        if (helper[0] == null) {
            helper[0] = calendar[0] != null ? calendar[0] : projectTask.getProject().get(ContextKeys.fieldKey21);
        }

        if (calendar[0] == null) calendar[0] = helper[0];
    }

    /**
     * Unwraps the stored value and converts it through computeDurationRatio.
     */
    Duration convertPoint(DateTimeValue value) {
        return computeDurationRatio(value.getValue().copy());
    }

    /**
     * Shifts a date by the span and snaps it to a work start.
     */
    DateValue adjustBackward(DateValue value) {
        // DateValue.MIN_VALUE marks an unset date and passes through unchanged. A negative span
        // goes to subtractWorkingDuration as is; a zero or positive span is added as working time
        // with the effective calendar and the result snapped to a work start.
        if (DateValue.isEqual(value, DateValue.MIN_VALUE)) return DateValue.MIN_VALUE.copy();

        Duration span = getSpan().copy();
        if (span.toDouble() < 0) {
            return getHelper().subtractWorkingDuration(value.copy(), span.copy());
        }

        DateValue startDate = getHelper().addWorkingTimeWithCalendar(value.copy(), span.copy(), getEffectiveHelper()).copy();
        return getHelper().snapToWorkStart(startDate).copy();
    }

    /**
     * Shifts a date by the span and snaps it to a work start.
     */
    DateValue adjustForward(DateValue value) {
        // Mirrors adjustBackward with the sign test reversed: a positive span goes to
        // subtractWorkingDuration, otherwise it is added with the effective calendar and snapped
        // to a work start. There is no DateValue.MIN_VALUE check here, so an unset date is shifted
        // like any other.
        Duration span = getSpan().copy();
        if (span.toDouble() > 0) {
            return getHelper().subtractWorkingDuration(value.copy(), span.copy());
        }

        DateValue finishDate = getHelper().addWorkingTimeWithCalendar(value.copy(), span.copy(), getEffectiveHelper()).copy();
        return getHelper().snapToWorkStart(finishDate.copy());
    }

    /**
     * Builds a filtered list of value records for a specified data kind and date range.
     */
    CustomFieldValueCollection buildRecords(DateValue start, DateValue end, int valueType) {
        // Once the records are built, every type except 81 and 82 is answered by filtering the
        // stored collection with CompositeMatcher on type, start and end; types 81 and 82 are
        // always computed fresh, as is every type before the first build.
        if ((initialized && valueType != 81) && valueType != 82)
            return new ContextItemList(this, CommonUtil.filterList(result, new CustomFieldValue.CompositeMatcher(valueType, start.copy(), end.copy())));
        DateValue cachedStart = start.copy();

        ObjectList filtered = new ObjectList();

        // With no helper and neither resource nor task, a new collection built with the
        // integerType1 value is returned at once.
        if (getHelper() == null) {
            if (get(TypeTokens.resourceType3) == null && get(TypeTokens.taskType2) == null) {
                return new CustomFieldValueCollection(get(TypeTokens.integerType1));
            }
            resolveHelper(getCalendar());
        }

        // Move a start that lies before the assignment start up to it.
        if (DateValue.isLess(cachedStart, get(TypeTokens.dateType41))) {
            get(TypeTokens.dateType41).copyTo(cachedStart);
        }

        // -1 is handled by restarting with type 81 and the already clamped start.
        if (valueType == -1) {
            return buildRecords(cachedStart.copy(), end.copy(), 81);
        }
        // && binds tighter than ||, so any set range sends every type through buildRecordsForType,
        // while with no ranges only types 4 to 80 go there. For example, type 2 with startRange
        // set uses the range, and type 2 or type 81 with no ranges falls through to buildSegments.
        if (getStartRange() != null || getEndRange() != null || getExtraRange() != null || valueType >= 4 && valueType <= 80) {
            filtered.addRange(buildRecordsForType(cachedStart.copy(), end.copy(), valueType));

            // Types 4 to 76 also collect matching peer records; peerType is the even-level index
            // when CellIndexTables has one, else the odd-level index.
            if (valueType > 3 && valueType < 77) {
                int peerType = CellIndexTables.evenLevelIndex(valueType) != -1 ? CellIndexTables.evenLevelIndex(valueType) : CellIndexTables.oddLevelIndex(valueType);
                // filter through peers
                for (AssignmentBuilder node : peers) {
                    if (node.getValues() != null && node.getTypeIndex() == peerType) {
                        for (Iterator iter = node.getValues().iterate(); iter.hasNext(); ) {
                            CustomFieldValue record = (CustomFieldValue) iter.next();
                            // A peer record is kept when its type code equals valueType, its
                            // secondary refs are on or after the clamped start, and its primary
                            // refs are on or before end.
                            if (valueType == record.getTypeCode() && (DateValue.isGreaterOrEqual(record.getSecondaryRefs(), cachedStart)) &&
                                    DateValue.isLessOrEqual(record.getPrimaryRefs(), end)) filtered.append(record);
                        }
                    }
                }
            }
            return new ContextItemList(this, filtered);
        }
        return new ContextItemList(this, buildSegments(cachedStart.copy(), end.copy(), valueType));
    }

    /**
     * Trims a range tree to the window and hands it to the processor. A null range, or one whose
     * rate date lies before start, gives an empty list. The clone copies the top node's rate,
     * amount, local amount and value, then takes children in order until one would reach past end.
     */
    private ObjectList<CustomFieldValue> collectRecords(DetailedNode overrides, DateValue start, DateValue end, RangeProcessor processor, int recordType) {
        if (overrides == null) return new ObjectList<CustomFieldValue>();

        DetailedNode clone = new DetailedNode();
        if (DateValue.isGreaterOrEqual(overrides.getRate(), start)) {
            clone.addRate(overrides.getRate().copy());
            clone.addAmount(overrides.getAmount().copy());
            clone.setLocalAmount(overrides.getLocalAmount().copy());
            clone.setValue(overrides.getValue());

            // overlap is the running sum of the amounts of the children already taken and is
            // subtracted from each child's amount before its end is computed as working time from
            // the child's rate.
            Duration overlap = new Duration();
            Duration duration;

            DetailedNode originalNode;
            DateValue finishLimit = end;
            DateValue decrementState;
            for (Iterator iter1 = overrides.getChildren().getGenericEnumerator(); iter1.hasNext(); ) {
                originalNode = (DetailedNode) iter1.next();
                decrementState = getHelper().addWorkingDuration(originalNode.getRate().copy(), Duration.subtract(originalNode.getAmount(), overlap).copy()).copy();

                // A child ending past the limit is replaced by a cut-down node covering start to
                // the limit, carrying the working time in that window, and the walk stops; for
                // example with the limit Friday 17:00, a child ending Thursday is kept and a child
                // ending the next Monday is cut at Friday 17:00.
                if (DateValue.isGreater(decrementState, finishLimit)) {
                    duration = DateValue.subtract(finishLimit, start).copy();
                    clone.getChildren().append(new DetailedNode(duration, originalNode.getRate().copy(),
                            getHelper().getWorkingIntervals(start.copy(), finishLimit.copy()).getDuration().copy(),
                            originalNode.getValue()));

                    return processor.processRange(clone, recordType);
                } else if (DateValue.isLessOrEqual(decrementState, finishLimit)) {
                    clone.getChildren().append(originalNode);
                }

                // A child ending exactly at the limit is kept and ends the walk.
                if (DateValue.isEqual(decrementState, finishLimit)) {
                    return processor.processRange(clone, recordType);
                }

                Duration.add(overlap, originalNode.getAmount()).copyTo(overlap);
            }

            // Reached when every child ends before the limit; the clone then holds all children
            // unchanged.
            return processor.processRange(clone, recordType);
        }

        return new ObjectList<CustomFieldValue>();
    }

    @Override
    <T> void set(TypedValueKey<T, Integer> key, T value) {
        // With an active document context, a fresh AttributeSetterFactory looks up a handler for
        // the key's integer value; when one exists it receives this context and the value and the
        // store is not written here, otherwise the value goes to the store as usual.
        if (hasLinkedCalendar()) {
            AttributeSetterFactory factory = new AttributeSetterFactory(calendar.getDocumentContext());
            Handler setter = (Handler) factory.createHandler(key.getValue());

            if (setter != null) setter.getWriteFunction().apply(this, value);
            else valueStore.putValue(key.getValue(), value);
        } else {
            valueStore.putValue(key.getValue(), value);
        }
    }

    /**
     * Resolves the helper calendar from the task, the resource or the project.
     */
    void resolveHelper(Project project) {
        // Tries in order the task's objectCode72 calendar, the resource's ScopeKey calendar, the
        // project's fieldKey21 calendar (also used when the candidate has no working days) and
        // finally ProjectCalendar.createDefault(). For example, a task without a calendar and a
        // resource calendar with no working days end at the project calendar.
        ProjectCalendar candidate = null;
        ProjectTask projectTask = get(TypeTokens.taskType2);
        if (projectTask != null && projectTask.get(TypeCodeTable2.objectCode72) != null) {
            candidate = projectTask.get(TypeCodeTable2.objectCode72);
        }

        Resource resource = get(TypeTokens.resourceType3);
        if (candidate == null && resource != null) {
            candidate = resource.get(FieldKeys2.ScopeKey);
        }

        if (candidate == null || candidate.hasNoWorkingDays()) {
            candidate = project.get(ContextKeys.fieldKey21);
        }

        if (candidate == null) {
            candidate = ProjectCalendar.createDefault();
        }

        // A candidate whose base calendar has a uid below -1 is replaced by the project calendar,
        // or by a default calendar when the project has none.
        if (candidate.getBaseCalendar() != null && candidate.getBaseCalendar().getUid() < -1) {
            if (project != null && project.get(ContextKeys.fieldKey21) != null) {
                candidate = project.get(ContextKeys.fieldKey21);
            } else {
                candidate = ProjectCalendar.createDefault();
            }
        }

        setHelper(candidate);
    }

    void recalculateSpan() {
        // The span is the working time on the helper calendar between the task's objectCode12 date
        // and the assignment's dateType41 start, converted to a project duration and stored as
        // dateTimeType17, which getSpan and normalizeSign read.
        DateTimeValue span = calendar.toDuration(getHelper().getWorkingIntervals(get(TypeTokens.taskType2).get(TypeCodeTable2.objectCode12).copy(), get(TypeTokens.dateType41).copy())
                .getDuration().copy()).copy();
        set(TypeTokens.dateTimeType17, span.copy());
    }

    private void mergeSubRecords() {
        // Appends the values of every peer that has any to the record collection; a null peers
        // list adds nothing. rebuild calls this after assigning result, so the field is set here.
        if (peers != null) for (AssignmentBuilder node : peers)
            if (node.getValues() != null) {
                result.insertAll(node.getValues());
            }
    }

    /*
     * Builds the records from the ranges or the default values and adds the peers' records.
     */
    private void rebuild() {
        // A fresh collection replaces any previous one, so records from an earlier build do not
        // remain. The ranges are used when the end or start range is set; otherwise the stored
        // dates.
        result = new ContextItemList(this);
        if (hasRanges()) buildFromRanges();
        else buildRecordsDefault();
        mergeSubRecords();
    }

    /**
     * Unwraps the stored work value for computeDelta; isBaseline selects the alternate amounts.
     */
    private DecimalNumber computeDeltaFor(boolean isBaseline, DateTimeValue value) {
        return computeDelta(isBaseline, value.getValue().copy());
    }

    private PairCollection createSummary() {
        return new LayoutBuilder(this).computeSegments();
    }

    /**
     * False while no project is attached, which keeps the constructor defaults in the store, and
     * false when the project's document context is inactive.
     */
    private boolean hasLinkedCalendar() {
        return getCalendar() != null && getCalendar().getDocumentContext().isActive();
    }

    private IObjectCollection<CustomFieldValue> buildSegments(DateValue from, DateValue to, int valueType) {
        Duration zeroDuration = new Duration();

        // Any integerType51 value other than 8 scales the window's working time by
        // WorkCalculator.applyUnitsFactor; for 8 the raw working time is used. That working time
        // then caps the work passed on for types 2, 6, 81 and 82.
        boolean isManhoursDataSource = get(TypeTokens.integerType51) != 8;

        WorkCalculator delegate = new WorkCalculator(this);
        Duration adjustedWorkingDuration;
        if (isManhoursDataSource) {
            adjustedWorkingDuration = WorkCalculator.applyUnitsFactor(this, getHelper().getWorkingIntervals(from.copy(), to.copy()).getDuration().copy());
        } else {
            adjustedWorkingDuration = getHelper().getWorkingIntervals(from.copy(), to.copy()).getDuration().copy();
        }

        // zeroDuration serves as a reusable holder: each case copies its chosen amount into it and
        // passes a copy on.
        DateTimeValue totalValue = get(TypeTokens.dateTimeType50).copy();
        DateTimeValue actualValue = get(TypeTokens.dateTimeType9).copy();
        DateTimeValue remainingValue = get(TypeTokens.dateTimeType39).copy();
        boolean isWorkTimeValidatorRequired = get(TypeTokens.taskType2.copy()).get(TypeCodeTable2.objectCode14.copy()).hasDatePart();

        switch (valueType) {
            // Type 1 schedules the remaining work (dateTimeType39) from the later of from and
            // dateType43, passing true as the last flag only when the task's objectCode14 value
            // has a date part.
            case 1:
                remainingValue.getValue().copyTo(zeroDuration);
                return delegate.getTimephasedCostWithFlag((DateValue.isLess(from, get(TypeTokens.dateType43.copy())) ? get(TypeTokens.dateType43.copy()) : from.copy()).copy(), zeroDuration.copy(), valueType, isWorkTimeValidatorRequired);
            // Types 2 and 6 take the smaller of the window's working time and the actual work
            // (dateTimeType9); type 3 takes the dateTimeType10 value without a cap.
            case 2:
                (Duration.isGreater(adjustedWorkingDuration, actualValue.getValue()) ? actualValue.getValue() : adjustedWorkingDuration).copyTo(zeroDuration);
                return delegate.getTimephasedCostWithFlag(from.copy(), zeroDuration.copy(), valueType, false);
            case 3:
                get(TypeTokens.dateTimeType10).getValue().copyTo(zeroDuration);
                return delegate.getTimephasedOfCalendar(from.copy(), zeroDuration.copy(), valueType, false);
            case 6:
                (Duration.isGreater(adjustedWorkingDuration, actualValue.getValue()) ? actualValue.getValue() : adjustedWorkingDuration).copyTo(zeroDuration);
                return delegate.buildTimephasedList(from.copy(), zeroDuration.copy(), valueType);
            // Types 81 and 82 take the smaller of the window's working time and the total work
            // (dateTimeType50); for example a window with 24 working hours and 16 hours of total
            // work passes 16 hours.
            case 81:
                (Duration.isGreater(adjustedWorkingDuration, totalValue.getValue()) ? totalValue.getValue() : adjustedWorkingDuration).copyTo(zeroDuration);
                return delegate.getTimephasedWork(from.copy(), zeroDuration.copy());
            case 82:
                (Duration.isGreater(adjustedWorkingDuration, totalValue.getValue()) ? totalValue.getValue() : adjustedWorkingDuration).copyTo(zeroDuration);
                return delegate.getTimephasedCost(from.copy(), zeroDuration.copy());
            // Any other type is read from the stored collection by type and refs, without
            // triggering a build.
            default:
                return result.findByRefs(valueType, from, to);
        }
    }

    private DateTimeValue computeTimeValue(Duration workStart) {
        // For integerType51 0 or -1 the result is the duration times the units; for example 8
        // hours at units 0.5 gives 4 hours of work.
        if (get(TypeTokens.integerType51) == 0 || get(TypeTokens.integerType51) == -1) {
            return calendar.toWork((Duration.fromDouble(workStart.toDouble() * get(TypeTokens.doubleType47))).copy());
        }

        Duration runningDuration = Duration.ZERO.copy();
        Duration incrementDuration = Duration.ZERO.copy();

        // Otherwise walks the type-81 records from dateType41 to dateType18, adding each record's
        // calendar working time to incrementDuration until that reaches the requested duration,
        // and summing the records' work into runningDuration.
        CustomFieldValueCollection projectTasks = buildRecords(get(TypeTokens.dateType41).copy(), get(TypeTokens.dateType18).copy(), 81);

        for (Iterator iter1 = projectTasks.iterator(); iter1.hasNext();) {
            CustomFieldValue projectTask = (CustomFieldValue) iter1.next();

            if (Duration.isGreaterOrEqual(incrementDuration, workStart)) {
                break;
            }

            // Add working time at the specified start date to the incrementDuration
            incrementDuration = Duration.add(incrementDuration, getHelper().getWorkingTimeAt(projectTask.getSecondaryRefs().copy()));

            // For integerType51 8, a record with zero work counts its calendar working time
            // instead of its value.
            if (get(TypeTokens.integerType51.copy()) != 8) {
                runningDuration = Duration.add(runningDuration, projectTask.getValueHolder());
            } else if (Duration.isEqual(projectTask.getValueHolder(), Duration.ZERO)) {
                runningDuration = Duration.add(runningDuration, getHelper().getWorkingTimeAt(projectTask.getSecondaryRefs().copy()));
            } else {
                runningDuration = Duration.add(runningDuration, projectTask.getValueHolder());
            }
        }

        // The sum is capped at the requested duration, so the work returned never exceeds it.
        if (Duration.isGreater(runningDuration, workStart)) {
            runningDuration = workStart;
        }

        return calendar.toWork(runningDuration.copy());
    }

    private DateTimeValue computeSpanValue(ProjectTask projectTask, Duration workValue, int bucketType) {
        // Requires a task; percentCompleteType is the task's intCode3 value.
        if (projectTask == null) throw new ArgumentNullException2(StringDecoder.decode(new byte[]{}));
        int percentCompleteType = projectTask.get(TypeCodeTable2.intCode3.copy());
        Duration basePercentSpanWork = workValue.copy();
        // For type 1 with the task's objectCode17 value below objectCode14, the base becomes
        // CommonUtil.percentOfDuration of objectCode17 and the percentage; bucketType carries the
        // percentage here, as recalculateFor passes it.
        if (percentCompleteType == 1 && Duration.isLess(projectTask.get(TypeCodeTable2.objectCode17).getValue(), projectTask.get(TypeCodeTable2.objectCode14).getValue())) {
            basePercentSpanWork = CommonUtil.percentOfDuration(projectTask.get(TypeCodeTable2.objectCode17.copy()).copy(), bucketType);
        }

        // Only integerType51 0 or -1 combined with type 1 returns the base directly as work; every
        // other combination goes through computeTimeValue with the original work, so the adjusted
        // base is used in that branch only.
        if (get(TypeTokens.integerType51.copy()) == 0 || get(TypeTokens.integerType51.copy()) == -1) {
            if (percentCompleteType == 1) {
                return calendar.toWork(Duration.fromDouble(basePercentSpanWork.toDouble()).copy());
            }
        }

        return computeTimeValue(workValue.copy());
    }

    /**
     * Works as the inverse of computeTimeValue, turning work into calendar time. Zero units return
     * Duration.ZERO, which also keeps the division below from dividing by zero. For integerType51
     * 0 or -1 the work is divided by the units, so 4 hours at units 0.5 gives 8 hours.
     */
    private Duration computeDurationRatio(Duration workStart) {
        if (get(TypeTokens.doubleType47) == 0) return Duration.ZERO;

        if (get(TypeTokens.integerType51) == 0 || get(TypeTokens.integerType51) == -1) {
            return Duration.fromDouble(workStart.toDouble() / (double) get(TypeTokens.doubleType47));
        }

        Duration runningDuration = Duration.ZERO.copy();
        Duration incrementDuration = Duration.ZERO.copy();

        // Otherwise walks the type-81 records, summing their work and their calendar working time,
        // and returns the working time once the summed work reaches the requested amount. For
        // example, records of 4, 4 and 4 hours with 6 hours requested return the working time of
        // the first two records, because the check happens before the third is added.
        CustomFieldValueCollection projectTasks = buildRecords(get(TypeTokens.dateType41).copy(), get(TypeTokens.dateType18).copy(), 81);

        for (Iterator iter = projectTasks.iterator(); iter.hasNext();) {
            CustomFieldValue projectTask = (CustomFieldValue) iter.next();

            // Skip records whose value is zero.
            if (projectTask.isEnabled() && Duration.isEqual(projectTask.getValueHolder(), Duration.ZERO) || Duration.isEqual(projectTask.getValueHolder(), Duration.ZERO)) {
                continue;
            }

            if (Duration.isGreaterOrEqual(runningDuration, workStart)) {
                return incrementDuration;
            }

            // Add working time at the specified start date to the incrementDuration
            Duration.add(incrementDuration, getHelper().getWorkingTimeAt(projectTask.getSecondaryRefs().copy())).copyTo(incrementDuration);
            Duration.add(runningDuration, projectTask.getValueHolder()).copyTo(runningDuration);
        }

        return incrementDuration;
    }

    /**
     * Maps the type to its range: 1 and 82 use the end range, 2 the start range, 3 the extra
     * range, and 81 the end range unless the task is missing or its intCode51 value is 100, in
     * which case the start range. Type 82 turns the trimmed range into rate-priced buckets through
     * buildRangeRecords; types 1, 2, 3 and 81 use buildRecordsFromNode. Any other type gives an
     * empty list.
     */
    private ObjectList<CustomFieldValue> buildRecordsForType(DateValue startDate, DateValue endDate, int valueType) {
        DetailedNode overrideNode = null;

        switch (valueType) {
            case 1:
                overrideNode = getEndRange();
                RangeProcessor costHandler = new RangeProcessor() {
                    @Override
                    public ObjectList<CustomFieldValue> processRange(DetailedNode overrideNode, int valueType) {
                        return buildRecordsFromNode(overrideNode, valueType);
                    }
                };
                return collectRecords(overrideNode, startDate.copy(), endDate.copy(), costHandler, valueType);
            case 2:
                overrideNode = getStartRange();
                RangeProcessor workHandler = new RangeProcessor() {
                    @Override
                    public ObjectList<CustomFieldValue> processRange(DetailedNode overrideNode, int valueType) {
                        return buildRecordsFromNode(overrideNode, valueType);
                    }
                };
                return collectRecords(overrideNode, startDate.copy(), endDate.copy(), workHandler, valueType);
            case 3:
                overrideNode = getExtraRange();
                RangeProcessor cumCostHandler = new RangeProcessor() {
                    @Override
                    public ObjectList<CustomFieldValue> processRange(DetailedNode overrideNode, int valueType) {
                        return buildRecordsFromNode(overrideNode, valueType);
                    }
                };
                return collectRecords(overrideNode, startDate.copy(), endDate.copy(), cumCostHandler, valueType);
            case 81:
                overrideNode = get(TypeTokens.taskType2.copy()) != null && get(TypeTokens.taskType2.copy()).get(TypeCodeTable2.intCode51.copy()) != 100 ? getEndRange() : getStartRange();
                RangeProcessor workTimeHandler = new RangeProcessor() {
                    @Override
                    public ObjectList<CustomFieldValue> processRange(DetailedNode overrideNode, int valueType) {
                        return buildRecordsFromNode(overrideNode, valueType);
                    }
                };
                return collectRecords(overrideNode, startDate.copy(), endDate.copy(), workTimeHandler, valueType);
            case 82:
                overrideNode = getEndRange();
                RangeProcessor costTimeHandler = new RangeProcessor() {
                    @Override
                    public ObjectList<CustomFieldValue> processRange(DetailedNode overrideNode, int valueType) {
                        return buildRangeRecords(overrideNode, valueType);
                    }
                };
                return collectRecords(overrideNode, startDate.copy(), endDate.copy(), costTimeHandler, valueType);
            default: break;
        }
        return new ObjectList<CustomFieldValue>();
    }

    /*
     * Returns whether an end or start range is set.
     */
    private boolean hasRanges() {
        // The extra range alone does not count, so with only extraRange set rebuild still derives
        // records from the stored dates.
        return getEndRange() != null || getStartRange() != null;
    }

    /**
     * A null range gives an empty list, as does a positive local amount combined with units near
     * zero. The resource's StartAmountKey value prices every bucket, so a resource must be set.
     */
    private ObjectList<CustomFieldValue> buildRangeRecords(DetailedNode range, int valueType) {
        ObjectList<CustomFieldValue> items = new ObjectList<CustomFieldValue>();

        DetailedNode emptyNode = new DetailedNode();
        if (range == null || range == emptyNode) {
            return items;
        }

        boolean isLocalMoreThanZero = Duration.compare(range.getLocalAmount().copy(), Duration.ZERO.copy()) == 1;

        if (isLocalMoreThanZero && CommonUtil.almostEqual(get(TypeTokens.doubleType47), 0.0)) {
            return items;
        }

        // A range without children becomes one run of buckets from its own rate date.
        if (range.getChildren().size() == 0) {
            items.addRange(buildSegmentsWithRate(range.getRate().copy(), range.getAmount().copy(), range.getLocalAmount().copy(), getHelper(), range.getValue(), valueType, get(TypeTokens.resourceType3).get(FieldKeys2.StartAmountKey).copy()));
        }

        Duration localSubtotal = new Duration();
        Duration totalSubtotal = new Duration();

        // Children hold running totals, so each child's amounts are reduced by the previous
        // child's before its buckets are built; for example children at 8 and 16 hours give two
        // runs of 8 hours each.
        for (Iterator iter2 = range.getChildren().getGenericEnumerator(); iter2.hasNext();) {
            DetailedNode subRange = (DetailedNode) iter2.next();
            items.addRange(buildSegmentsWithRate(subRange.getRate().copy(), Duration.subtract(subRange.getAmount(), totalSubtotal).copy(), Duration.subtract(subRange.getLocalAmount(), localSubtotal).copy(), getHelper(), subRange.getValue(), valueType, get(TypeTokens.resourceType3).get(FieldKeys2.StartAmountKey).copy()));

            subRange.getLocalAmount().copyTo(localSubtotal);
            subRange.getAmount().copyTo(totalSubtotal);
        }
        return items;
    }

    /**
     * Splits the time from fromDate to the point reached after targetDuration of working time into
     * day-long buckets plus one shorter final bucket. Buckets carry values only when
     * segmentDuration is positive; otherwise every bucket is built with 0.0.
     */
    private IEnumerable<CustomFieldValue> buildSegmentsWithRate(DateValue fromDate, Duration targetDuration,
                                                                Duration segmentDuration, ProjectCalendar workingCalendars,
                                                                double unitValue, int bucketType, DecimalNumber initialPercentage) {
        ObjectList<CustomFieldValue>  segments = new ObjectList<CustomFieldValue>();

        DateValue previousStride = fromDate.copy();
        DateValue currentStride = workingCalendars.addWorkingDuration(fromDate.copy(), targetDuration.copy()).copy();
        DateValue nextStride = fromDate.addDays(1).copy();

        Duration unitDuration;
        boolean hasWorkTimeCalendars = Duration.compare(segmentDuration.copy(), new Duration()) == 1;

        while (DateValue.isLessOrEqual(nextStride, currentStride)) {
            TimePeriod interval = workingCalendars.getWorkingIntervals(previousStride.copy(), nextStride.copy());
            if (hasWorkTimeCalendars) {
                // A full day's value is its working ticks times unitValue, in hours, times
                // initialPercentage; for example 8 working hours at unitValue 1.0 and an
                // initialPercentage of 50 give 400.
                unitDuration = new Duration(ArrayConverter.toLong(interval.getDuration().getTicks() * unitValue, 14));
                segments.append(new WorkCalculator(this).buildBucketFromValue(previousStride.copy(), nextStride.copy(), unitDuration.getTotalHours() * ArrayConverter.toDouble(initialPercentage, 15), 4, bucketType));
            } else {
                segments.append(new WorkCalculator(this).buildBucketFromValue(previousStride.copy(), nextStride.copy(), 0.0, 4, bucketType));
            }
            nextStride.copyTo(previousStride);
            nextStride.addDays(1).copyTo(nextStride);
        }

        // The final partial bucket is only added when the end lies strictly after the last full
        // day boundary; its value is computeDelta of the scaled time divided by 100 rather than
        // hours times initialPercentage.
        if (DateValue.isGreater(nextStride, currentStride) && DateValue.isLess(previousStride, currentStride)) {
            TimePeriod tp = workingCalendars.getWorkingIntervals(previousStride.copy(), currentStride.copy());
            if (hasWorkTimeCalendars) {
                unitDuration = new Duration(ArrayConverter.toLong(tp.getDuration().getTicks() * unitValue, 14));
                segments.append(new WorkCalculator(this).buildBucketFromValue(previousStride.copy(), currentStride.copy(), ArrayConverter.toDouble(DecimalNumber.divide(computeDelta(false, unitDuration.copy()),
                        ArrayConverter.toDecimal(100, 9)), 15), 4, bucketType));
            } else {
                segments.append(new WorkCalculator(this).buildBucketFromValue(previousStride.copy(), currentStride.copy(), 0.0, 4, bucketType));
            }
        }

        return segments;
    }

    /*
     * Builds the records from the three ranges and merges the overlapping values of two of them.
     */
    private void buildFromRanges() {
        // Each range yields its own record type: end range 1, start range 2, extra range 3. Extra
        // records falling within a start record have their values added into it before insertion,
        // and the extra records are still inserted themselves; insertion order is end, start,
        // extra.
        ObjectList<CustomFieldValue> endRangeField = buildRecordsFromNode(getEndRange(), 1);
        ObjectList<CustomFieldValue> startRangeField = buildRecordsFromNode(getStartRange(), 2);
        ObjectList<CustomFieldValue> extraRangeField = buildRecordsFromNode(getExtraRange(), 3);

        mergeRecords(startRangeField, extraRangeField);

        result.insertAll(endRangeField);
        result.insertAll(startRangeField);
        result.insertAll(extraRangeField);
    }

    /**
     * Builds the records from the stored dates when no ranges are set.
     */
    private void buildRecordsDefault() {
        // If getHelper() returns null the helper is resolved through the task's project, so the
        // task must be set. When integerType51 is 8 no records are built here, though rebuild
        // still appends the peers' records.
        if (getHelper() == null) {
            resolveHelper(get(TypeTokens.taskType2).getProject());
        }

        if (get(TypeTokens.integerType51) == 8) {
            return;
        }

        // finish is a local copy of dateType42; when that is unset it is derived here but not
        // stored.
        DateValue finish = get(TypeTokens.dateType42).copy();

        if (DateValue.isEqual(finish, DateValue.MIN_VALUE)) {
            // Derive the missing date from the start and the task's value.
            getHelper().addWorkingDuration(get(TypeTokens.dateType41).copy(),
                    get(TypeTokens.taskType2).get(TypeCodeTable2.objectCode57).getValue().copy()).copyTo(finish);
        }

        // An unset dateType43 is stored as finish, or as the next work start when a working period
        // ends exactly at finish.
        if (DateValue.isEqual(get(TypeTokens.dateType43), DateValue.MIN_VALUE)) {
            set(TypeTokens.dateType43, getHelper().endsWorkAt(finish.copy()) ? getHelper().getNextWorkStart(finish.copy()) : finish.copy());
        }

        // These three calls run while initialized is still false, so buildRecords computes them
        // fresh: type 1 from dateType43 to dateType18, type 2 from the start to finish, and type 3
        // across the whole assignment.
        result.insertAll(buildRecords(get(TypeTokens.dateType43).copy(), get(TypeTokens.dateType18).copy(), 1).copyList());
        result.insertAll(buildRecords(get(TypeTokens.dateType41).copy(), finish.copy(), 2).copyList());
        result.insertAll(buildRecords(get(TypeTokens.dateType41).copy(), get(TypeTokens.dateType18).copy(), 3).copyList());
    }

    /**
     * A null range gives an empty list, as does a positive local amount with units near zero. A
     * childless range becomes one run of buckets from its rate date, where a default DateValue is
     * replaced by the stored dateType41 start.
     */
    private ObjectList<CustomFieldValue> buildRecordsFromNode(DetailedNode range, int type) {
        ObjectList<CustomFieldValue> items = new ObjectList<CustomFieldValue>();

        if (range == null) return items;

        boolean hasLocalValues = Duration.compare(range.getLocalAmount().copy(), new Duration()) == 1;

        if (hasLocalValues && CommonUtil.almostEqual(get(TypeTokens.doubleType47), 0.0)) {
            return items;
        }

        if (range.getChildren().size() == 0) {
            DateValue rate = range.getRate().copy();
            if (DateValue.isEqual(rate, new DateValue())) {
                get(TypeTokens.dateType41).copyTo(rate);
            }

            items.addRange(buildSegmentsFlagged(rate.copy(), range.getAmount().copy(), range.getLocalAmount().copy(), getHelper(), range.getValue(), type, true));
        }

        Duration localSubtotal = new Duration();
        Duration totalSubtotal = new Duration();

        for (int i = 0; i < range.getChildren().size(); i++) {
            DetailedNode subRange;
            subRange = (DetailedNode) range.getChildren().getAt(i);

            // A child whose rate date falls where a working period ends gets the next work start
            // passed to addRate; this modifies the child node inside the given range.
            if (getHelper().endsWorkAt(subRange.getRate().copy())) {
                subRange.addRate(getHelper().getWorkStartOnOrAfter(subRange.getRate().copy()).copy());
            }

            // When a child's amount and local amount both exceed the range's own, the final run
            // uses the range's totals minus those already covered, and the loop stops.
            if (Duration.isGreater(subRange.getAmount(), range.getAmount()) &&
                    Duration.isGreater(subRange.getLocalAmount(), range.getLocalAmount())) {
                items.addRange(buildSegmentsFlagged(subRange.getRate().copy(), Duration.subtract(range.getAmount(), totalSubtotal).copy(), Duration.subtract(range.getLocalAmount(), localSubtotal).copy(), getHelper(), subRange.getValue(), type, true));
                break;
            } else {
                // Otherwise amounts are made incremental by subtracting the previous child's
                // running totals; only the last child passes true as the localActive flag.
                items.addRange(buildSegmentsFlagged(subRange.getRate().copy(),
                        Duration.subtract(subRange.getAmount(), totalSubtotal).copy(), Duration.subtract(subRange.getLocalAmount(), localSubtotal).copy(), getHelper(), subRange.getValue(), type, i == range.getChildren().size() - 1));
                subRange.getLocalAmount().copyTo(localSubtotal);
                subRange.getAmount().copyTo(totalSubtotal);
            }
        }

        return items;
    }

    /**
     * The second argument sets how far the buckets reach, through addWorkingTime from from; the
     * third decides whether buckets carry values. isZeroDuration is true only when the third
     * argument is zero and the units are near zero.
     */
    private IEnumerable<CustomFieldValue> buildSegmentsFlagged(DateValue from, Duration localDuration,
                                                               Duration totalDuration, ProjectCalendar helper, double unitValue, int type, boolean localActive) {
        ObjectList<CustomFieldValue>  segments = new ObjectList<CustomFieldValue>();

        DateValue previousStride = from.copy();
        boolean isZeroDuration = Duration.isEqual(totalDuration, new Duration()) && CommonUtil.almostEqual(unitValue, 0.0);
        DateValue currentStride = helper.addWorkingTime(from.copy(), localDuration.copy(), localActive, isZeroDuration).copy();
        DateValue nextStride = previousStride.addDays(1).copy();

        Duration unitDuration;
        boolean hasWorkTimeCalendars = Duration.compare(totalDuration.copy(), new Duration()) == 1;

        // The first day boundary is one day after from, then pulled to a nearby work finish: on a
        // non-default week a working instant that does not start work moves back to the previous
        // finish; otherwise a working instant with no work starting there moves forward to the
        // next finish; and if from is working but the boundary is not, the boundary moves back to
        // the previous finish.
        boolean defWorkWeek = helper.isDefaultWorkWeek();
        if (!defWorkWeek && helper.isWorkingAt(nextStride.copy()) && !helper.startsWorkAt(nextStride.copy())) {
            DateValue finish = helper.getPreviousWorkFinish(nextStride.copy()).copy();
            finish.copyTo(nextStride);
        } else if (helper.isWorkingAt(nextStride.copy()) && !helper.hasWorkStartingAt(nextStride.copy())) {
            DateValue finish = helper.getNextWorkFinish(nextStride.copy()).copy();
            finish.copyTo(nextStride);
        } else if (helper.isWorkingAt(from.copy()) && !helper.isWorkingAt(nextStride.copy())) {
            DateValue finish = helper.getPreviousWorkFinish(nextStride.copy()).copy();
            finish.copyTo(nextStride);
        }

        // A boundary where a working period ends moves on to the work start on or after it.
        if (helper.endsWorkAt(nextStride.copy())) {
            DateValue finish = helper.getWorkStartOnOrAfter(nextStride.copy()).copy();
            finish.copyTo(nextStride);
        }

        while (DateValue.isLessOrEqual(nextStride, currentStride)) {
            // On a non-default week a bucket's working time is measured between its two
            // boundaries; on the default week it is measured from the earlier boundary alone. Each
            // value is the working ticks times unitValue, so 8 working hours at 0.5 give 4 hours.
            TimePeriod interval = !defWorkWeek ? helper.getWorkingIntervals(previousStride.copy(), nextStride.copy()) : helper.getWorkingIntervalsFrom(previousStride.copy());
            if (hasWorkTimeCalendars) {
                unitDuration = new Duration(ArrayConverter.toLong(interval.getDuration().getTicks() * unitValue, 14));
                segments.append(new WorkCalculator(this).buildBucket(previousStride.copy(), nextStride.copy(), unitDuration.copy(), 4, type));
            } else {
                segments.append(new WorkCalculator(this).buildBucket(previousStride.copy(), nextStride.copy(), new Duration(), 4, type));
            }
            nextStride.copyTo(previousStride);
            nextStride.addDays(1).copyTo(nextStride);
        }

        // A shorter final bucket runs from the last boundary to the end when the end lies strictly
        // inside the last day.
        if (DateValue.isGreater(nextStride, currentStride) && DateValue.isLess(previousStride, currentStride)) {
            TimePeriod tp = helper.getWorkingIntervals(previousStride.copy(), currentStride.copy());
            if (hasWorkTimeCalendars) {
                unitDuration = new Duration(ArrayConverter.toLong(tp.getDuration().getTicks() * unitValue, 14));
                segments.append(new WorkCalculator(this).buildBucket(previousStride.copy(), currentStride.copy(), unitDuration.copy(), 4, type));
            } else {
                segments.append(new WorkCalculator(this).buildBucket(previousStride.copy(), currentStride.copy(), new Duration(), 4, type));
            }
        }

        return segments;
    }

    /**
     * Adds the values of the second records into the first records they fall within.
     */
    private void mergeRecords(IEnumerable<CustomFieldValue> startRangeField, IEnumerable<CustomFieldValue> extraRangeField) {
        // Changes only the first list's records, in place. A pair counts when the second record's
        // secondary refs are on or after the first's, its primary refs are on or before the
        // first's, and both values are non-empty; several matching second records accumulate into
        // the same first record.
        for (Iterator iter1 = startRangeField.getGenericEnumerator(); iter1.hasNext();) {
            CustomFieldValue item1 = (CustomFieldValue) iter1.next();

            for (Iterator iter2 = extraRangeField.getGenericEnumerator(); iter2.hasNext();) {
                CustomFieldValue item2 = (CustomFieldValue) iter2.next();

                if ((!DateValue.isGreaterOrEqual(item2.getSecondaryRefs(), item1.getSecondaryRefs()) ||
                        !DateValue.isLessOrEqual(item2.getPrimaryRefs(), item1.getPrimaryRefs())) ||
                        StringHelper.isNullOrEmpty(item2.getValue()) ||
                        StringHelper.isNullOrEmpty(item1.getValue())) {
                    continue;
                }

                // Values are parsed as durations and summed, then rewritten as floored total
                // hours, minutes and seconds joined by decoded separators; for example 3 hours 30
                // minutes plus 1 hour 45 minutes gives 5 hours, 15 minutes and 0 seconds, and 20
                // hours plus 5 hours 10 minutes gives 25 hours and 10 minutes.
                Duration new_duration = Duration.add(DurationParser.parse(item1.getValue()), DurationParser.parse(item2.getValue())).copy();

                item1.setValue(StringHelper.concatStrings(new String[]{StringDecoder.decode(new byte[]{}), DoubleUtil.toInvariantString(MathHelper.floor(new_duration.getTotalHours())),
                        StringDecoder.decode(new byte[]{}), IntParser.toText(new_duration.getMinutes()), StringDecoder.decode(new byte[]{}), IntParser.toText(new_duration.getSeconds()), StringDecoder.decode(new byte[]{})}));
            }
        }
    }

    // Helper classes
    private static abstract class RangeProcessor extends HandlerBase {
        /**
         * Callback that collectRecords applies to the trimmed clone; each implementation in
         * buildRecordsForType passes the node and type straight to one of the record builders.
         */
        abstract public ObjectList<CustomFieldValue> processRange(DetailedNode overrideNode, int valueType);
    }
}
