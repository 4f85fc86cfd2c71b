/*
 * Rewrites the non-empty dates of a Project so that each has the year 2000, keeping its month, day
 * and time of day. add only stores the project, and clear does all the work, so add must be called
 * before clear. clear starts a WrappedStep on the document context, then walks the document's own
 * fields, the task tree from its root, each layout-manager context and each task-list entry, and
 * finally calls finish on the context. Helpers call each other through task, calendar and owner
 * references, so one object may be reached along several paths.
 */
package com.aspose.tasks;

import java.util.Iterator;

import com.aspose.tasks.private_.decimal.DateValue;

class DateRangeNormalizer implements Accumulator<Project> {
    /**
     * Set by add and read by clear; it stays null until add is called, so clear alone fails on the
     * first dereference.
     */
    private Project document;

    @Override
    public void clear() {
        // The step is installed before any field is rewritten; the finish call at the end of clear
        // runs only after every section has been walked.
        document.setStep(new WrappedStep(document.getDocumentContext()));

        // document
        normalizeDocumentFields();

        normalizeSheet(document.getRootTask());

        for (ProjectValueContext ctx : document.getLayoutManager()) {
            normalizeSeries(ctx);
        }

        for (Resource chart : document.getTaskList()) {
            normalizeChart(chart);
        }

        document.getDocumentContext().finish();
    }

    @Override
    public void add(Project project) {
        document = project;
    }

    // moves the date into the year 2000 unless it is the empty value
    private DateValue normalizeYear(DateValue dt) {
        // EMPTY is passed through unchanged so the empty marker never becomes a real date in 2000.
        if (DateValue.areEqual(dt, DateValue.EMPTY))
            return dt;
        // For example, 15 March 2023 10:30:00.250 becomes 15 March 2000 10:30:00.250. Because 2000
        // is a leap year, a 29 February source date still names a day that exists.
        return new DateValue(2000, dt.getMonth(), dt.getDay(),
                dt.getHour(), dt.getMinute(), dt.getSecond(), dt.getMillisecond());
    }

    private void normalizeSeries(ProjectValueContext series) {
        // Unlike the other keys here, this key is passed as it is, without asTyped.
        normalizeField(series, TypeTokens.dateType41);

        normalizeField(series, TypeTokens.dateType18.asTyped());
        normalizeField(series, TypeTokens.dateType8.asTyped());
        normalizeField(series, TypeTokens.dateType6.asTyped());
        normalizeField(series, TypeTokens.dateType42.asTyped());
        normalizeField(series, TypeTokens.dateType43.asTyped());
        normalizeField(series, TypeTokens.dateType57.asTyped());

        // For each peer, the right and left values are rewritten only when they are non-null, and
        // then the peer's calendar and owner references are followed.
        for (AssignmentBuilder dataPoint : series.getPeers()) {
            if (dataPoint.getRightSet() != null) {
                dataPoint.linkRight(normalizeYear(dataPoint.getRightSet().cloneValue()).cloneValue());
            }

            if (dataPoint.getLeftValue() != null) {
                dataPoint.setLeftValue(normalizeYear(dataPoint.getLeftValue().cloneValue()).cloneValue());
            }

            normalizeAxis(dataPoint);
        }
    }

    /**
     * Null references are skipped. An object reached again through another path is normalized
     * again, which changes nothing, because a date already in 2000 maps to itself.
     */
    private void normalizeAxis(Task2 axis) {
        if (axis.getCalendarRef() != null) {
            normalizeSheet(axis.getCalendarRef());
        }
        if (axis.getOwnerRef() != null) {
            normalizeChart(axis.getOwnerRef());
        }
    }

    /**
     * These are the project-level date fields, each handled by normalizeField, which leaves empty
     * values alone.
     */
    private void normalizeDocumentFields() {
        normalizeField(document, FieldKeys.fieldKey13.asTyped());
        normalizeField(document, FieldKeys.fieldKey14.asTyped());
        normalizeField(document, FieldKeys.fieldKey9.asTyped());
        normalizeField(document, FieldKeys.fieldKey65.asTyped());
        normalizeField(document, FieldKeys.fieldKey66.asTyped());
    }

    /**
     * After its five time fields are normalized, each task of the resource is followed through
     * normalizeAxis.
     */
    private void normalizeChart(Resource chart) {
        normalizeField(chart, FieldKeys2.MinTimeKey.asTyped());
        normalizeField(chart, FieldKeys2.MaxTimeKey.asTyped());
        normalizeField(chart, FieldKeys2.FirstTimeKey.asTyped());
        normalizeField(chart, FieldKeys2.LastTimeKey.asTyped());
        normalizeField(chart, FieldKeys2.RangeTimeKey.asTyped());

        for (Task2 assignment : chart.getTasks()) {
            normalizeAxis(assignment);
        }
    }

    /**
     * Unlike the peer loop in normalizeSeries, this method has no null checks, so both the right
     * and left sets must be present. The node must also be a Task2, or the cast below throws
     * ClassCastException.
     */
    private void normalizeDataPoint(Node2 dataPoint) {
        dataPoint.linkRight(normalizeYear(dataPoint.getRightSet().cloneValue()).cloneValue());
        dataPoint.linkLeft(normalizeYear(dataPoint.getLeftSet().cloneValue()).cloneValue());

        normalizeAxis((Task2) dataPoint);
    }

    /**
     * Normalizes the nineteen listed fields of this task, then each child node, then recurses into
     * each child task, so a single call from the root covers the whole tree depth-first.
     */
    private void normalizeSheet(ProjectTask sheet) {
        // fields
        normalizeField(sheet, TypeCodeTable2.objectCode12.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode13.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode55.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode56.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode18.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode19.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode5.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode37.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode38.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode39.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode40.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode73.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode74.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode79.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode80.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode96.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode97.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode104.asTyped());
        normalizeField(sheet, TypeCodeTable2.objectCode105.asTyped());

        // data points
        for (Node2 dataPoint : sheet.getChildren()) {
            normalizeDataPoint(dataPoint);
        }

        for (ProjectTask child : sheet.getChildTasks()) {
            normalizeSheet(child);
        }
    }

    private void normalizeFormula(TreeNode3 formula) {
        formula.addRate(normalizeYear(formula.getRate().cloneValue()).cloneValue());

        for (Iterator it = formula.getChildren().getIterator(); it.hasNext(); ) {
            normalizeFormula((TreeNode3) it.next());
        }
    }

    /**
     * The generic K ties the key to the accessor's owner type, so the same method serves projects,
     * tasks, resources and value contexts.
     */
    private <K> void normalizeField(PropertyAccessor<K> props, TypedValueKey<DateValue, K> ref) {
        DateValue value = props.get(ref).cloneValue();
        // Skipping EMPTY here means no set call is made at all for an empty field, which differs
        // from writing back the unchanged value.
        if (DateValue.areNotEqual(value, DateValue.EMPTY))
            props.set(ref, normalizeYear(value.cloneValue()).cloneValue());
    }
}
