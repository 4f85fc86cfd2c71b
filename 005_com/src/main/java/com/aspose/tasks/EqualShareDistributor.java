/*
 * Divides the owner context's objectCode17 duration equally among its active predecessors and
 * writes each share, converted by that predecessor's calendar, into its qType50 property. Each
 * link then gets rules applied, its objectCode13 date stored, a reset in the RatioCalculator and a
 * recalculated inverse ratio. Its doubleType34 value is then capped at doubleType47, and finish
 * runs once after every link is handled. The GrowthStep built in the constructor is the solver
 * handed to the base class.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.generic.ObjectList;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;

import java.util.Iterator;

/**
 * Splits a duration into equal shares among the active predecessors.
 */
class EqualShareDistributor extends OrderProcessor {
    private final GrowthStep growStep;
    private final RatioCalculator tracker = new RatioCalculator();
    private final ResultEvaluator history = new ResultEvaluator();

    public EqualShareDistributor(ProjectTask parent) {
        super(parent);
        growStep = new GrowthStep(parent);
    }

    @Override
    protected BaseLayoutProcessor createSolver() {
        return growStep;
    }


    @Override
    void process() {
        // With no active predecessors nothing is changed and finish is not called.
        ObjectList links = getContext().getActivePredecessors();
        if (links.size() == 0)
            return;

        // If countPositive finds none, every share is zero; otherwise a total of 10 across 4 links
        // gives 2.5 each.
        Duration share = countPositive(links) == 0
                ? Duration.ZERO
                : Duration.fromValue(getContext().get(TypeCodeTable2.objectCode17).normalize().toDuration().getValue() / links.size()).copy();

        // The summed shares and the total go to CommonUtil.percentage as part and whole; with
        // exact division they are equal.
        double ration = CommonUtil.percentage(share.getValue() * links.size(), getContext().get(TypeCodeTable2.objectCode17).normalize().toDuration().getValue());
        Iterator iterator = links.getEnumerator();
        while (iterator.hasNext()) {
            final ProjectValueContext link = (ProjectValueContext) iterator.next();
            // Only links with a positive doubleType47 receive the share; the others get their
            // calendar's zero duration.
            link.setProperty(TypeTokens.qType50,
                    link.getProperty(TypeTokens.doubleType47) > 0 ? link.getCalendar().fromDuration(share.copy()) : link.getCalendar().zeroDuration().normalize());

            // doubleType47 below 1e-7 counts as unset and is replaced by ration, after the share
            // choice above has already used the old value.
            if (link.getProperty(TypeTokens.doubleType47) < 1e-7)
                link.setProperty(TypeTokens.doubleType47, ration);

            applyRules(link);
            link.setProperty(TypeTokens.afType18, getContext().get(TypeCodeTable2.objectCode13).copy());
            tracker.resetFields(link);
            link.getSummary().get(link.getSummary().getCount() - 1).setDate(getContext().get(TypeCodeTable2.objectCode13).copy());
            link.recalculateRatioInverse();

            // A NaN is set to 0 first, since any comparison with NaN is false and the cap below
            // would be skipped.
            if (DoubleUtil.isNaN(link.getProperty(TypeTokens.doubleType34)))
                link.setProperty(TypeTokens.doubleType34, 0.0);

            if (link.getProperty(TypeTokens.doubleType34) > link.getProperty(TypeTokens.doubleType47)) {
                link.setProperty(TypeTokens.doubleType34, link.getProperty(TypeTokens.doubleType47));
            }
            history.evaluateThreshold(link.getProperty(TypeTokens.awType3));
        }

        finish();
    }

    @Override
    void updateOrder(ProjectValueContext contextitem, double reserved) {
        openPosition(contextitem, reserved);
    }

    @Override
    protected void fillOrder(ProjectValueContext link, double quantity) {
        // Quantities below 1e-7 count as zero: the link is recalculated with 0 and the fill stops
        // there.
        if (quantity < 1E-7) {
            recalculate(link, 0);
            return;
        }

	    // Distribution, context aggregates and links are recomputed, in that order, before the
	    // link's summary cost is updated and the order closed.
	    distributeProportional();
        getContext().computeAggregates();
        getContext().computeLinks();
	    link.updateSummaryCost();
        closeOrder(link);
    }
}
