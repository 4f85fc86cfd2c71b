/*
 * Runs a resource's calculation stages, then finds its peak daily load from its minimum to its
 * maximum time. applyStages wraps the document's element list in an ExtListElement, runs the
 * totals, cost and min/max stages, and then completes that list. applyAndEvaluate runs those
 * stages before the threshold step.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.generic.IEnumerable;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

import java.util.Iterator;

// Computes and aggregates results of calculations
class ResultEvaluator {

    private final ValueCalculator valueCalculator;
    private final RangeCalculator rangeCalculator;
    private final TotalsAggregator totalsAggregator;
    private final ShapeIntegrator shapeIntegrator;

    public ResultEvaluator() {
        this.valueCalculator = new ValueCalculator();
        this.rangeCalculator = new RangeCalculator();
        this.totalsAggregator = new TotalsAggregator();
        this.shapeIntegrator = new ShapeIntegrator();
    }

    // Aggregated all the values calculated
    public void applyStages(Resource resource) {
        resource.getDocument().setElementList(new ExtListElement(resource.getDocument().getElementList()));

        // Update totals
        this.totalsAggregator.aggregateTotals(resource);

        // Update costs
        this.valueCalculator.computeCosts(resource);

        // Update min/max values
        this.rangeCalculator.computeMinMax(resource);

        resource.getDocument().getElementList().complete();
    }

    // Aggregated all the values calculated and Evaluate threshold
    public void applyAndEvaluate(Resource resource) {
        applyStages(resource);
        evaluateThreshold(resource);
    }

    // calculates overtime threshold
    public void evaluateThreshold(Resource resource) {
        // Without a document or any assignments, the overtime and label properties are left as
        // they were.
        if (resource.getDocument() == null) {
            return;
        }

        ObjectList list = resource.getAssignments().toList();
        if (list.size() == 0) {
            return;
        }

        // Because the peak starts at zero, days with negative totals never set it.
        double largest = 0.0;

        // The walk covers whole days from MinTime up to and including MaxTime, so a
        // Monday-to-Wednesday range visits three dates.
        for (DateValue min = resource.get(PropertyKeys.MinTimeKey); DateValue.lessOrEqual(min, resource.get(PropertyKeys.MaxTimeKey)); min = min.addDays(1.0)) {
            // Each day's summed integral is divided by the document's unit divisor. The dividend
            // is a double, so a divisor of zero gives infinity or NaN instead of an exception.
            double d2 = this.sumOverSources(min, list).doubleValue() / resource.getDocument().get(ContextKeys.unitDivisorKey).intValue();

            if (largest < d2) {
                largest = d2;
            }
        }

        resource.set(PropertyKeys.OvertimeKey, largest);
        // The flag is true only when the peak exceeds the remaining work value.
        resource.set(PropertyKeys.TextLabelKey, new BoolFlag(largest > resource.get(PropertyKeys.RemainingWorkKey).doubleValue()));
    }

    // sums the values of all sources at the given date
    private Duration sumOverSources(DateValue dateTime, IEnumerable<ProjectValueContext> collection) {
        Duration compositeValueInfo = Duration.ZERO;

        Iterator iterator = collection.getIterator();
        while (iterator.hasNext()) {
            ProjectValueContext tva = (ProjectValueContext) iterator.next();
            compositeValueInfo = Duration.add(compositeValueInfo, this.shapeIntegrator.computeIntegral(tva, dateTime));
        }

        return compositeValueInfo;
    }
}
