/*
 * Lays out a ProjectTask against a ProjectValueContext at a fraction. It writes derived offsets, a
 * percentage and a remaining span into the context, then post-processes. layoutWithScale picks the
 * fraction from the owner's objectCode17 and objectCode14 properties, and layoutAt does the
 * writing. layoutOrFallback also runs finishLayout when the project counter is 1. storeResult runs
 * only when the context calendar's counter is 1, and it passes the context to two per-instance
 * helpers that are kept across calls.
 */
package com.aspose.tasks;

abstract class BaseLayoutProcessor {
	private final ProjectTask owner;
	/**
	 * Created once per processor and reused by every storeResult call, as is resultCollector.
	 */
	private final RatioCalculator changeTracker;
	private final ResultEvaluator resultCollector;

	protected BaseLayoutProcessor(ProjectTask owner) {
		changeTracker = new RatioCalculator();
		resultCollector = new ResultEvaluator();

		this.owner = owner;
	}

	protected ProjectTask getOwner() {
		return this.owner;
	}

	void layoutWithScale(ProjectValueContext context, double scale) {
		DateTimeValue actualWork = owner.getProperty(TypeCodeTable2.objectCode17).copy();
		// A zero objectCode17 uses the caller's scale directly; a negative one derives the
		// fraction from it as below.
		if (com.aspose.tasks.private_.decimal.Duration.exactlyEqualsUnset(actualWork.getValue(), com.aspose.tasks.private_.decimal.Duration.ZERO)) {
			layoutOrFallback(context, scale);
		} else if (com.aspose.tasks.private_.decimal.Duration.isLessThan(actualWork.getValue(), com.aspose.tasks.private_.decimal.Duration.ZERO)) {
			// Ratio of objectCode17 to objectCode14. Below 1.0 it replaces the scale; otherwise
			// the scale path, with finishing, is taken.
			double workProgress = actualWork.getDoubleValue() / owner.getProperty(TypeCodeTable2.objectCode14).getValue().toDouble();
			if (workProgress < 1.0) {
				layoutAt(context, workProgress);
			} else {
				layoutOrFallback(context, scale);
			}
		}
	}

	protected void layoutAt(ProjectValueContext stats, double drawerWidth) {
		// NaN is treated as 0 so the stored fraction and the offsets derived from it stay numeric.
		if (com.aspose.tasks.private_.decimal.DoubleUtil.isNaN(drawerWidth)) {
			drawerWidth = 0;
		}

		stats.setProperty(TypeTokens.doubleType47, Double.valueOf(drawerWidth >= 0 ? drawerWidth : 0.0));

		// Offsets the calendar by objectCode14 scaled by the stored fraction: with a value of 8
		// and a fraction of 0.5 the offset is 4. qType9 does the same with objectCode57.
		stats.setProperty(TypeTokens.qType50, stats.getCalendar().offsetBy(com.aspose.tasks.private_.decimal.Duration.fromDouble(owner.getProperty(TypeCodeTable2.objectCode14).getValue().toDouble() * stats.getProperty(TypeTokens.doubleType47)).toDuration()).copy());
		stats.setProperty(TypeTokens.qType9, stats.getCalendar().offsetBy(com.aspose.tasks.private_.decimal.Duration.fromDouble(owner.getProperty(TypeCodeTable2.objectCode57).getValue().toDouble() * drawerWidth).toDuration()).copy());
		stats.setProperty(TypeTokens.integerType4, Integer.valueOf(CommonUtil.percentOfDurations(stats.getProperty(TypeTokens.qType9), stats.getProperty(TypeTokens.qType50).copy())));

		// Span between the two offsets; when it is zero, the calendar's end point is stored in
		// qType39 instead.
		DateTimeValue workUnits = stats.getProperty(TypeTokens.qType50).subtract(stats.getProperty(TypeTokens.qType9).copy()).copy();
		if (com.aspose.tasks.private_.decimal.Duration.isEqualTo(workUnits.getValue(), com.aspose.tasks.private_.decimal.Duration.ZERO)) {
			workUnits = stats.getCalendar().createEndPoint();
		}

		stats.setProperty(TypeTokens.qType39, workUnits.copy());

		// Date properties are copied only when objectCode55 is before MAX_DATE and objectCode17 is
		// positive.
		if (com.aspose.tasks.private_.decimal.DateValue.isBefore(owner.getProperty(TypeCodeTable2.objectCode55), com.aspose.tasks.private_.decimal.DateValue.MAX_DATE) && com.aspose.tasks.private_.decimal.Duration.isGreaterThan(owner.getProperty(TypeCodeTable2.objectCode17).getValue(), com.aspose.tasks.private_.decimal.Duration.ZERO)) {
			stats.setProperty(TypeTokens.afType41, owner.getProperty(TypeCodeTable2.objectCode55).getDateValue());
			stats.setProperty(TypeTokens.afType8, owner.getProperty(TypeCodeTable2.objectCode55).getDateValue());
			stats.setProperty(TypeTokens.afType42, owner.getProperty(TypeCodeTable2.objectCode18).getDateValue());
			stats.setProperty(TypeTokens.afType43, owner.getProperty(TypeCodeTable2.objectCode19).getDateValue());
		}

		stats.updateSummaryCost();

		// The summary cost is always updated, but results are stored only on a calendar counter of
		// 1.
		if (stats.getCalendar().getCounter() == 1) {
			storeResult(stats);
		}
	}

	private void layoutOrFallback(ProjectValueContext stats, double progressScale) {
		layoutAt(stats, progressScale);

		if (owner.getProject().getCounter() == 1) {
			finishLayout(stats);
		}
	}

	private void finishLayout(ProjectValueContext stats) {
		// computeOutline runs only when awType3 is present and has SequenceKey 1. Statistics and
		// phase three run regardless, statistics first.
		if (stats.getProperty(TypeTokens.awType3) != null) {
			if (stats.getProperty(TypeTokens.awType3).getProperty(PropertyKeys.SequenceKey).intValue() == 1) {
				owner.computeOutline();
			}
		}

		owner.computeStatistics();
		owner.getProject().runPhaseThree();
	}

	private void storeResult(ProjectValueContext stats) {
		changeTracker.updateAll(stats);
		resultCollector.applyAndEvaluate(stats.getProperty(TypeTokens.awType3));
	}
}
