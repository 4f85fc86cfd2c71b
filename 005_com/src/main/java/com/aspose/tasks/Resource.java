/*
 * Represents a resource whose properties live in an integer-keyed ValueCache. Every read and write
 * goes first through fieldSet, then, while the document's context is active, through a handler for
 * the key, and otherwise straight to the cache. The constructor creates the schedule, exceptions,
 * calendar and task collections and sets defaults; assignments and the document are set later by
 * package code. Equality and hashing both use the ResourceCalendarKey value. getWorkFactor picks a
 * rate from an exception range that covers a date, and formatTime renders an amount in a unit
 * chosen by PrecisionKey.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;
import com.aspose.tasks.private_.numericconverter.ArrayConverter;
import java.util.Iterator;

public class Resource extends PropertyAccessor<Integer> {
    private static final EmptyHolder sharedFormat = new EmptyHolder();
    /**
     * Not created in the constructor; it stays null until setAssignments is called.
     */
    private AssignmentCollection assignments;
    private EntryList exceptions;
    private TaskList tasks;
    private IDictionaryBase<Integer, byte[]> binaryValues = new HashIntMap();
    private IDictionaryBase<Integer, byte[]> binaryOverrides = new HashIntMap();
    /**
     * Property store keyed by integer; registerHandlers seeds its cache, and get and set fall back
     * to it.
     */
    private ValueCache<Integer> attributes = new ValueCache();
    private RecordList schedule;
    /**
     * Consulted before the cache on every read and write; when it stores or loads a value, the
     * cache and handlers are skipped.
     */
    private KeyPair<Integer> fieldSet;
    private ExternalLinkList lookups = new ExternalLinkList();
    /**
     * Null until setDocument; while null, isEditing is false, so get and set use the cache
     * directly.
     */
    private Project document;
    private CalendarCollection calendars;
    private CustomFieldValueCollection events;

    /**
     * The cache must be in place before anything calls set; the collections receive this resource,
     * RiskKey gets a fresh unique id string and initialize then writes the defaults.
     */
    Resource() {
        this.attributes.setCache(new HashIntMap());
        this.fieldSet = new KeyPair(57, 58);
        this.schedule = new RecordList(this);
        this.exceptions = new EntryList(this);
        this.calendars = new CalendarCollection(this);
        this.tasks = new TaskList(this);
        this.set(PropertyKeys.RiskKey, UniqueId.newId().toString());
        this.initialize();
    }

    public AssignmentCollection getAssignments() {
        return this.assignments;
    }

    void setAssignments(AssignmentCollection assignments) {
        this.assignments = assignments;
    }

    public EntryList getExceptions() {
        return this.exceptions;
    }

    void setExceptions(EntryList exceptions) {
        this.exceptions = exceptions;
    }

    public TaskList getTasks() {
        return this.tasks;
    }

    void setTasks(TaskList tasks) {
        this.tasks = tasks;
    }

    public RecordList getSchedule() {
        return this.schedule;
    }

    void setSchedule(RecordList schedule) {
        this.schedule = schedule;
    }

    public ExternalLinkList getLookups() {
        return this.lookups;
    }

    void setLookups(ExternalLinkList lookups) {
        this.lookups = lookups;
    }

    public Project getDocument() {
        return this.document;
    }

    void setDocument(Project document) {
        this.document = document;
    }

    public CalendarCollection getCalendars() {
        return this.calendars;
    }

    void setCalendars(CalendarCollection calendars) {
        this.calendars = calendars;
    }

    public void setEvents(CustomFieldValueCollection events) {
        this.events = events;
    }

    /**
     * Takes the first task matching UidMatcher(0), or a new Task2 when there is none, and returns
     * that task's predecessors value.
     */
    DecimalNumber getBreakTime() {
        Task2 task = CommonUtil.findFirst(this.tasks, new Task2.UidMatcher(0), Task2.class);
        if (task == null) {
            task = new Task2();
        }

        return task.getPredecessors();
    }

    IDictionaryBase<Integer, byte[]> getBinaryValues() {
        return this.binaryValues;
    }

    IDictionaryBase<Integer, byte[]> getBinaryOverrides() {
        return this.binaryOverrides;
    }

    /**
     * Formats the EndAmountKey value using the PrecisionKey value as the unit code.
     */
    String formatTime() {
        return this.formatValue(this.get(PropertyKeys.EndAmountKey).copy(), this.get(PropertyKeys.PrecisionKey).intValue());
    }

    @Override
    public boolean equals(Object other) {
        return this.isSameResource(ArrayConverter.castAs(other, Resource.class));
    }

    /**
     * Two resources are equal when their ResourceCalendarKey values are equal; null gives false.
     */
    public boolean isSameResource(Resource other) {
        if (other == null) {
            return false;
        } else {
            return this.get(PropertyKeys.ResourceCalendarKey).equals(other.get(PropertyKeys.ResourceCalendarKey));
        }
    }

    /**
     * String-typed keys go through readString so that fieldSet can supply them; other keys are
     * read with get and converted by toStorage.
     */
    public <T> T getProperty(TypeKey<T, Integer> key) {
        TypedValueKey accessor = key.toAccessor().copy();
        if (ArrayConverter.typeHandle(accessor.getType()) == ArrayConverter.typeHandle(String.class)) {
            return (T) this.readString(accessor);
        }
        return (T) accessor.toStorage(this.get(accessor));
    }

    @Override
    public int hashCode() {
        // Uses the same key as isSameResource, so equal resources get equal hash codes.
        return this.get(PropertyKeys.ResourceCalendarKey).intValue();
    }

    /**
     * Converts the value with fromStorage before storing, the reverse of getProperty.
     */
    public <T> void setProperty(TypeKey<T, Integer> key, T value) {
        TypedValueKey accessor = key.toAccessor();
        this.set(accessor, accessor.fromStorage(value));
    }

    @Override
    public String toString() {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ArrayConverter.box(this.get(PropertyKeys.ResourceUidKey)), this.readString(PropertyKeys.NameKey)});
    }

    @Override
    <T> T get(TypedValueKey<T, Integer> key) {
        return this.readValue(key);
    }

    /**
     * Without an exception list, or with no matching entry, returns the RemainingWorkKey value,
     * which initialize sets to 1.0. Otherwise the first entry whose inclusive range covers the
     * date wins: with ranges 1 to 5 at 0.5 and 3 to 8 at 0.8, a date of 4 gives 0.5.
     */
    double getWorkFactor(DateValue date) {
        if (this.getExceptions() == null) {
            return this.get(PropertyKeys.RemainingWorkKey).doubleValue();
        } else {
            Iterator iterator = this.getExceptions().iterator();

            while(iterator.hasNext()) {
                RangeEntry entry = (RangeEntry)iterator.next();
                DateValue maxValue = entry.getMaxValue().duplicate();
                if (DateValue.lessOrEqual(entry.getMinValue(), date) && DateValue.lessOrEqual(date, maxValue)) {
                    return entry.getValue();
                }
            }

            return this.get(PropertyKeys.RemainingWorkKey).doubleValue();
        }
    }

    /**
     * fieldSet writes into the one-element array; when it reports a find, that value is returned
     * even if it is null, otherwise the normal read path is used.
     */
    String readString(TypedValueKey<String, Integer> key) {
        String[] result = new String[]{null};
        boolean found = this.fieldSet.loadValue(this.attributes, key.copy(), result);
        String value = result[0];
        return found ? value : this.readValue(key.copy());
    }

    <T> T readValue(TypedValueKey<T, Integer> key) {
        if (this.isEditing()) {
            Handler handler = (Handler) (new HandlerFactory(this.document.getContext())).getHandler(key.getValue());
            if (handler != null && handler.getReadFunction() != null) {
                return (T) handler.getReadFunction().invoke(this);
            }
        }

        Object value = this.attributes.getValue(key.getValue());
        if (value == null) {
            value = key.createDefault();
        }
        return (T) value;
    }

    @Override
    <T> void set(TypedValueKey<T, Integer> key, T value) {
        // A value taken by fieldSet is not also written to the cache; otherwise, while editing, a
        // handler's write function replaces the cache write, and a new HandlerFactory is built on
        // each call.
        if (!this.fieldSet.storeValue(this.attributes, key.copy(), value)) {
            if (this.isEditing()) {
                Handler handler = (Handler) (new HandlerFactory(this.document.getContext())).getHandler(key.getValue());
                if (handler != null && handler.getWriteFunction() != null) {
                    handler.getWriteFunction().invoke(this, value);
                } else {
                    this.attributes.putValue(key.getValue(), value);
                }
            } else {
                this.attributes.putValue(key.getValue(), value);
            }

        }
    }

    /**
     * True only when a document is set and its context is active.
     */
    private boolean isEditing() {
        return this.getDocument() != null && this.getDocument().getContext().isActive();
    }

    /**
     * Unit 0 converts the amount to double, divides by 60 and rounds, so 90 gives 1.5; units 2 to
     * 5 multiply by the project's hours per day, hours per week, minutes per unit or days per year
     * first; any other unit, 1 included, rounds the amount as it is. Rounding uses the
     * DecimalDigitsKey value, the pattern comes from buildFooter and each result ends with a fixed
     * string.
     */
    private String formatValue(DecimalNumber amount, int unit) {
        String pattern = this.getDocument().buildFooter(StringDecoder.decode(new byte[]{}));
        switch (unit) {
            case 0:
                return StringHelper.concatStrings(new String[]{DoubleUtil.formatDoubleWithPattern(MathHelper.roundDigits(ArrayConverter.toDouble(amount, 15) / 60.0, this.getDocument().get(ContextKeys.DecimalDigitsKey).intValue()), pattern), StringDecoder.decode(new byte[]{})});
            default:
                return StringHelper.concatStrings(new String[]{MathHelper.roundToDigits(amount.copy(), this.getDocument().get(ContextKeys.DecimalDigitsKey).intValue()).format(pattern), StringDecoder.decode(new byte[]{})});
            case 2:
                return StringHelper.concatStrings(new String[]{MathHelper.roundToDigits(DecimalNumber.multiply(amount, ArrayConverter.toDecimal(Double.valueOf(this.getDocument().getHoursPerDay()), 14)).copy(), this.getDocument().get(ContextKeys.DecimalDigitsKey).intValue()).format(pattern), StringDecoder.decode(new byte[]{})});
            case 3:
                return StringHelper.concatStrings(new String[]{MathHelper.roundToDigits(DecimalNumber.multiply(amount, ArrayConverter.toDecimal(Double.valueOf(this.getDocument().getHoursPerWeek()), 14)).copy(), this.getDocument().get(ContextKeys.DecimalDigitsKey).intValue()).format(pattern), StringDecoder.decode(new byte[]{})});
            case 4:
                return StringHelper.concatStrings(new String[]{MathHelper.roundToDigits(DecimalNumber.multiply(amount, ArrayConverter.toDecimal(Double.valueOf(this.getDocument().getMinutesPerUnit()), 14)).copy(), this.getDocument().get(ContextKeys.DecimalDigitsKey).intValue()).format(pattern), StringDecoder.decode(new byte[]{})});
            case 5:
                return StringHelper.concatStrings(new String[]{MathHelper.roundToDigits(DecimalNumber.multiply(amount, ArrayConverter.toDecimal(Double.valueOf(this.getDocument().getDaysPerYear()), 14)).copy(), this.getDocument().get(ContextKeys.DecimalDigitsKey).intValue()).format(pattern), StringDecoder.decode(new byte[]{})});
        }
    }

    /**
     * Seeds the cache with Handler entries under nine fixed keys: eight wrap a BoolFlag, only one
     * of them set to true, and one uses the default Handler.
     */
    private void registerHandlers() {
        this.attributes.getCache().addEntry(50, new Handler(new BoolFlag(false)));
        this.attributes.getCache().addEntry(59, new Handler(new BoolFlag(false)));
        this.attributes.getCache().addEntry(22, new Handler(new BoolFlag(true)));
        this.attributes.getCache().addEntry(35, new Handler(new BoolFlag(false)));
        this.attributes.getCache().addEntry(38, new Handler(new BoolFlag(false)));
        this.attributes.getCache().addEntry(36, new Handler(new BoolFlag(false)));
        this.attributes.getCache().addEntry(37, new Handler(new BoolFlag(false)));
        this.attributes.getCache().addEntry(34, new Handler(new BoolFlag(false)));
        this.attributes.getCache().addEntry(51, new Handler());
    }

    /**
     * Handlers are registered before the defaults are written; RangeTimeKey gets the current date,
     * four integer keys get 1, and RemainingWorkKey gets the 1.0 that getWorkFactor falls back to.
     */
    private void initialize() {
        this.registerHandlers();
        this.set(PropertyKeys.RangeTimeKey, DateValue.now().duplicate());
        this.set(PropertyKeys.SequenceKey, 1);
        this.set(PropertyKeys.ScaleKey, 1);
        this.set(PropertyKeys.PrecisionKey, 1);
        this.set(PropertyKeys.ItemIndexKey, 1);
        this.set(PropertyKeys.RemainingWorkKey, 1.0);
    }

    /**
     * Lets ValueParser create a fresh Resource through create.
     */
    static class Factory implements ValueParser.Factory {
        public Resource createResource() {
            return new Resource();
        }

        @Override
        public Object create() {
            return this.createResource();
        }
    }
}
