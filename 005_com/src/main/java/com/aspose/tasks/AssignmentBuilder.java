/*
 * Extends Assignment with start and finish date values, a rate and a project value context, and
 * derives a collection of custom field values from them. getValues builds that collection on its
 * first successful call and then returns the cached instance. The context's project calendar
 * drives a SegmentCalculator, either over the start-to-finish span or over the calendar and owner
 * references. Equality and hashing use only the uid, and two nested helpers match assignments by
 * uid and create new instances.
 */
package com.aspose.tasks;

import java.util.Date;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.numeric.ArrayConverter;

public class AssignmentBuilder extends Assignment {
    private double rate;
    private DateValue startValue;
    private DateValue finishValue;
    private ProjectValueContext context;
    private CustomFieldValueCollection values;

    AssignmentBuilder() {
    }

    public Date getFinishDate() {
        return DateValue.toDate(getFinishValue());
    }

    public Date getStartDate() {
        return DateValue.toDate(getStartValue());
    }

    /**
     * Returns null without caching when no context is set, so a call after setContext tries again.
     * The same happens when a reference is set but the context has no calendar.
     */
    public CustomFieldValueCollection getValues() {
        if (values == null) {
            if (getContext() == null) {
                return null;
            }
            ProjectCalendar project = getContext().getCalendar();
            SegmentCalculator calculator = new SegmentCalculator(project);
            // With neither reference set, segments come from the assignment's own dates. The
            // collection is cached even when the dates or the calendar are missing, and it then
            // stays empty.
            if (getCalendarRef() == null && getOwnerRef() == null) {
                values = new CustomFieldValueCollection(getContext().getValue(TypeTokens.IdKey.getKey()).intValue());
                if (project != null && getStartDate() != null && getFinishDate() != null) {
                    // Work minutes between start and finish are spread over the span at the
                    // second-level base for this uid. Each argument gets its own copy() of the
                    // stored date values.
                    values.insertAll(calculator.calcVectorSegments(getStartValue().copy(), getFinishValue().copy(), project.getWork(getStartValue().copy(), getFinishValue().copy()).getDuration().getTotalMinutes(), getContext().getValue(TypeTokens.IdKey.getKey()).intValue(), CellIndexTables.secondLevelBase(getUid()), true));
                    // Cost is work hours times rate, written at the first-level base for the same
                    // uid; for example, 8 hours at a rate of 50 gives 400.
                    values.insertAll(calculator.calcVectorSegments(getStartValue().copy(), getFinishValue().copy(), project.getWork(getStartValue().copy(), getFinishValue().copy()).getDuration().getTotalHours() * getRate(), getContext().getValue(TypeTokens.IdKey.getKey()).intValue(), CellIndexTables.firstLevelBase(getUid()), true));
                }
                return values;
            }
            if (project != null) {
                values = new CustomFieldValueCollection(getContext().getValue(TypeTokens.IdKey.getKey()).intValue());
                values.addAll(calculator.calcSegments(getCalendarRef(), getContext().get(TypeTokens.IdKey).intValue(), CellIndexTables.secondLevelBase(getUid())));
                values.addAll(calculator.calcSegments(getOwnerRef(), getContext().get(TypeTokens.IdKey).intValue(), CellIndexTables.firstLevelBase(getUid())));
            }
        }
        return values;
    }

    ProjectValueContext getContext() {
        return context;
    }

    void setContext(ProjectValueContext value) {
        context = value;
    }

    DateValue getFinishValue() {
        return finishValue;
    }

    void setFinishValue(DateValue value) {
        finishValue = value;
    }

    double getRate() {
        return rate;
    }

    void setRate(double value) {
        rate = value;
    }

    DateValue getStartValue() {
        return startValue;
    }

    void setStartValue(DateValue value) {
        startValue = value;
    }

    @Override
    public boolean equals(Object obj) {
        AssignmentBuilder other = ArrayConverter.asType(obj, AssignmentBuilder.class);
        // Two builders are equal when their uids match, which keeps equals consistent with
        // hashCode.
        return other != null && this.getUid() == other.getUid();
    }

    @Override
    public int hashCode() {
        return getUid();
    }

    static class TaskKey implements Predicate {
        private final int uid;

        public TaskKey(int uid) {
            this.uid = uid;
        }

        public boolean matches(AssignmentBuilder arg) {
            return arg.getUid() == this.uid;
        }

        @Override
        public boolean test(Object arg) {
            // A null argument fails inside matches, and an argument of any other type fails the
            // cast.
            return this.matches((AssignmentBuilder) arg);
        }
    }

    static class AssignmentFactory implements ValueParser.Factory {
        public AssignmentBuilder newAssignment() {
            return new AssignmentBuilder();
        }

        @Override
        public Object create() {
            return this.newAssignment();
        }
    }
}
