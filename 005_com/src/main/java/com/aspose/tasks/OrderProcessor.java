/*
 * Distributes a task's work over its assignments (ProjectValueContext items) and keeps each
 * assignment's units, work, dates and resource figures consistent. The task is fixed at
 * construction and read through getContext; four helper objects are created once per processor and
 * reused by every call. Subclasses supply the solver, fillOrder and updateOrder. Methods that
 * change several values at once push a new document context wrapping the current one and call
 * restore at the end, so each push must stay paired with its restore.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import java.util.Iterator;

abstract class OrderProcessor
{
	/**
	 * Helpers shared by all calls on this processor; openPosition is static and creates its own
	 * instances instead.
	 */
	private final RatioCalculator lots = new RatioCalculator();
	private final PriceUpdater fills = new PriceUpdater();
	private final RateUpdater rules = new RateUpdater();
	private final ResultEvaluator sessions = new ResultEvaluator();

	private ProjectTask context;

	protected OrderProcessor(ProjectTask purchaseOrder)
	{
		// Requires the task to belong to a project; otherwise a CodedException carrying the task's
		// uid is thrown and no processor is built.
		if (purchaseOrder.getProject() == null)
			throw new CodedException(purchaseOrder.getProperty(TypeCodeTable2.uid.getKey()).intValue(), ByteUtil.decode(new byte[]{}));

		this.context = purchaseOrder;
	}

	protected ProjectTask getContext()
	{
		return this.context;
	}

	protected abstract BaseLayoutProcessor createSolver();

	/**
	 * Sets an assignment's units to the increment, recomputes its work, sets finish to start plus
	 * that work through the assignment's helper, then refreshes the summary, the task, the root
	 * summary and the peak units. The resource threshold is evaluated only when a resource is
	 * assigned.
	 */
	protected static void openPosition(ProjectValueContext ctx, double increment)
	{
		RatioCalculator lots = new RatioCalculator();
		Project pj = ctx.getCalendar();
		// wrap the current document context; it is restored at the end
		pj.setDocumentContext(new ExtListElement(pj.getDocumentContext()));

		ctx.setProperty(TypeTokens.units, increment);
		lots.resetFields(ctx);
		Duration work = WorkCalculator.computeWork(ctx).copy();
		ctx.setProperty(TypeTokens.finish, ctx.getHelper().addDuration(ctx.getProperty(TypeTokens.start).copy(), work.copy()).copy());
		ctx.getSummary().updateDate(ctx.getProperty(TypeTokens.finish).copy());
		ctx.getProperty(TypeTokens.task).recalculate();
		pj.getRootTask().refreshSummary();
		lots.computeMaximum(ctx);
		if (ctx.getProperty(TypeTokens.resource) != null)
		{
			ResultEvaluator sessions = new ResultEvaluator();
			sessions.evaluateThreshold(ctx.getProperty(TypeTokens.resource));
		}

		pj.getDocumentContext().restore();
	}

	/**
	 * Takes one of three paths. Without a resource, the task's work is copied into work, remaining
	 * work and regular work and nothing else changes. A resource whose SequenceKey is not 1 goes
	 * through placeOrder. Otherwise, inside a pushed document context with the scope taken from
	 * the resource, the solver runs when the task is a predecessor of the assignment and fillOrder
	 * runs when it is not.
	 */
	void processOrder(ProjectValueContext ctx, double amount)
	{

		if (ctx.getProperty(TypeTokens.resource) == null)
		{
			ctx.setProperty(TypeTokens.work,getContext().getProperty(TypeCodeTable2.work).copy());
			ctx.setProperty(TypeTokens.remainingWork,getContext().getProperty(TypeCodeTable2.work).copy());
			ctx.setProperty(TypeTokens.regularWork,getContext().getProperty(TypeCodeTable2.work).copy());
			return;
		}

		if (ctx.getProperty(TypeTokens.resource).get(PropertyKeys.SequenceKey).intValue() != 1)
		{
			this.placeOrder(ctx, amount);
			return;
		}

		this.getContext().getProject().setDocumentContext(new ExtListElement(this.getContext().getProject().getDocumentContext()));

		ctx.setScope(ctx.getProperty(TypeTokens.resource).get(PropertyKeys.ScopeKey));
		if (this.getContext().isPredecessorOf(ctx))
		{
			this.createSolver().layoutWithScale(ctx, amount);
		} else
		{
			this.fillOrder(ctx, amount);
		}

		getContext().getProject().getDocumentContext().restore();
	}

	/**
	 * Applies final values to an assignment. With actual work above zero, stop is start plus
	 * actual work minus actual overtime work (10h actual with 2h overtime moves stop 8h past
	 * start) and resume is the helper's adjusted stop date. The last summary entry then takes the
	 * finish date, the rule and price helpers update, and the task is recalculated last.
	 */
	void finalizeOrder(ProjectValueContext t)
	{
		if (Duration.isGreater(t.getProperty(TypeTokens.actualWork).copy().getDuration(), Duration.zero))
		{
			DateValue m = t.getHelper().addDuration(t.getProperty(TypeTokens.start), Duration.subtract(t.getProperty(TypeTokens.actualWork).copy().getDuration(), t.getProperty(TypeTokens.actualOvertimeWork).copy().getDuration()));
			t.setProperty(TypeTokens.stop, m.copy());
			t.setProperty(TypeTokens.resume, t.getHelper().adjustDate(t.getProperty(TypeTokens.stop).copy()).copy());
		}

		t.recalculate();
		// An empty summary has no last entry, so the finish update is skipped.
		if (t.getSummary().getCount() > 0)
		{
			t.getSummary().get(t.getSummary().getCount() - 1).setDate(t.getProperty(TypeTokens.finish.getKey()).copy());
		}

		this.rules.updateSettings(t);
		this.fills.update(t);
		t.refresh();
		Resource r = t.getProperty(TypeTokens.resource);
		if (r != null)
			this.sessions.applyStages(r);
		getContext().recalculate();
	}

	void process()
	{
			processOrders();
	}

	/**
	 * A non-root task shares its duration evenly among active predecessors and is recalculated;
	 * the root instead divides work in proportion to units.
	 */
	void executeStep()
	{
		if (!getContext().isRoot())
		{
			this.distributeShares();
			getContext().recalculate();
		} else
		{
			this.distributeProportional();
		}
	}

	/**
	 * Removes through the project's layout manager every assignment that has no resource.
	 */
	void discardUnmatched()
	{
		Iterator<ProjectValueContext> e = getContext().getAssignments().getItems().getEnumerator();

		while (e.hasNext())
		{
			ProjectValueContext e1 = e.next();
			if (e1.getProperty(TypeTokens.resource) == null)
				getContext().getProject().getLayoutManager().remove(e1);
		}

	}

	abstract void updateOrder(ProjectValueContext ctx, double value);

	protected abstract void fillOrder(ProjectValueContext ctx, double cost);

	/**
	 * At project counter 1 the session is also finished, after updateAmount, which at the same
	 * counter has already closed the order.
	 */
	protected void recalculate(ProjectValueContext ctx, double percentageOfCompletion)
	{
		this.updateAmount(ctx, percentageOfCompletion);
		if (getContext().getProject().getCounter() == 1)
			this.finishSession(ctx);
	}

	/**
	 * Work, remaining work and regular work all get the project's conversion of the given units,
	 * and units get the raw value. recordChange then stores either a single entry for exactly full
	 * units or timephased data from WorkCalculator.
	 */
	protected void placeOrder(ProjectValueContext ctx, double percentageOfCompletion)
	{
		Project pj = ctx.getCalendar();
		pj.setDocumentContext(new ExtListElement(pj.getDocumentContext()));

		DateTimeValue fillStart = pj.fromUnits(percentageOfCompletion).copy();
		ctx.setProperty(TypeTokens.regularWork, fillStart.copy());
		ctx.setProperty(TypeTokens.remainingWork, fillStart.copy());
		ctx.setProperty(TypeTokens.work, fillStart.copy());
		ctx.setProperty(TypeTokens.units, percentageOfCompletion);
		this.fills.update(ctx);
		this.lots.updateAmounts(ctx);
		this.recordChange(ctx, percentageOfCompletion);

		if (pj.getCounter() == 1)
			this.sessions.applyStages(ctx.getProperty(TypeTokens.resource));
		pj.getDocumentContext().restore();
	}

	/**
	 * Scales the task's work and actual work by the increment. NaN counts as 0 and units never go
	 * below 0, while actual work uses the increment after only the NaN step. For task work 40h,
	 * actual work 10h and increment 0.5: work 20h, actual work 5h, remaining 15h.
	 */
	protected void updateAmount(ProjectValueContext ctx, double increment)
	{
		if (DoubleUtil.isNaN(increment))
			increment = 0;
		ctx.setProperty(TypeTokens.units, increment >= 0 ? increment : 0);
		ctx.setProperty(TypeTokens.work, ctx.getCalendar().fromDuration(Duration.fromTotal(getContext().getProperty(TypeCodeTable2.work).copy().getDuration().getTotal() * ctx.getProperty(TypeTokens.units).doubleValue()).copy()).copy());
		ctx.setProperty(TypeTokens.actualWork, ctx.getCalendar().fromDuration(Duration.fromTotal(getContext().getProperty(TypeCodeTable2.actualWork).copy().getDuration().getTotal() * increment).copy()).copy());
		ctx.setProperty(TypeTokens.percentWorkComplete, CommonUtil.percentOfDurations(ctx.getProperty(TypeTokens.actualWork).copy(), ctx.getProperty(TypeTokens.work).copy()));

		DateTimeValue scheduledCompletion = ctx.getProperty(TypeTokens.work).subtract(ctx.getProperty(TypeTokens.actualWork));

		// When actual work exceeds work the difference would be negative, so the calendar's end
		// point is stored as remaining work.
		if (Duration.isLess(scheduledCompletion.getDuration(), Duration.zero))
			scheduledCompletion = ctx.getCalendar().createEndPoint().copy();

		ctx.setProperty(TypeTokens.remainingWork, (scheduledCompletion).copy());

		// Actual start, stop and resume are copied from the task only when the task has an actual
		// start later than NA and a zero duration.
		if (DateValue.isGreater(getContext().getProperty(TypeCodeTable2.actualStart), DateValue.NA))
			if (Duration.isEqual(getContext().getProperty(TypeCodeTable2.duration).getDuration(), Duration.zero))
			{
				ctx.setProperty(TypeTokens.start, getContext().getProperty(TypeCodeTable2.actualStart).copy());
				ctx.setProperty(TypeTokens.actualStart, getContext().getProperty(TypeCodeTable2.actualStart).copy());
				ctx.setProperty(TypeTokens.stop, getContext().getProperty(TypeCodeTable2.stop).copy());
				ctx.setProperty(TypeTokens.resume, getContext().getProperty(TypeCodeTable2.resume).copy());
			}
		ctx.recalculate();

		if (ctx.getCalendar().getCounter() == 1)
			this.closeOrder(ctx);
	}

	/**
	 * Gives each assignment the work WorkCalculator derives from the task's work, then refreshes
	 * rules and peak units. An empty list returns before finish, so indexes are rebuilt only after
	 * the loop completes.
	 */
	protected void processOrders()
	{
		ObjectList<ProjectValueContext> orders = this.getContext().getAssignments().getItems();
		if (orders.size() == 0)
			return;

		Iterator<ProjectValueContext> i = orders.getEnumerator();
		while (i.hasNext())
		{
			ProjectValueContext order = i.next();

			order.setProperty(TypeTokens.work, order.getCalendar().fromDuration(WorkCalculator.computeWorkFromTimeSpan(order, this.getContext().getProperty(TypeCodeTable2.work).copy()).copy()).copy());
			this.applyRules(order);
			order.recalculate();
			this.rules.updateSettings(order);
			this.lots.resetFields(order);
			this.lots.clearSettings(order);

			// The first assignment without a resource ends the whole method, skipping the
			// remaining assignments and finish.
			if (order.getProperty(TypeTokens.resource) == null)
				return;

			this.lots.computeMaximum(order);
			// The resource's OvertimeKey value is raised to this peak when exceeded, so it ends as
			// the largest peak among the assignments visited.
			if (order.getProperty(TypeTokens.peakUnits).doubleValue() > order.getProperty(TypeTokens.resource).get(PropertyKeys.OvertimeKey).doubleValue())
				order.getProperty(TypeTokens.resource).set(PropertyKeys.OvertimeKey, order.getProperty(TypeTokens.peakUnits));
		}

		this.finish();
	}

	/**
	 * Splits the task's duration evenly among active predecessors, for example 30h over three
	 * gives 10h each. When none has positive units the share is zero. Assignments with positive
	 * units receive the share as work and the rest the calendar's end point; units below 1e-7 are
	 * then set to the percentage of share times count over the duration.
	 */
	protected void distributeShares()
	{
		ObjectList<ProjectValueContext> orders = this.getContext().getActivePredecessors();
		if (orders.size() == 0)
			return;

		Duration percentageOfCompletion = this.countPositive(orders) == 0 ? Duration.zero.copy() : Duration.fromTotal(this.getContext().getProperty(TypeCodeTable2.duration).copy().getDuration().getTotal() / orders.size()).copy();
		double amount = CommonUtil.percentage(percentageOfCompletion.getTotal() * orders.size(), this.getContext().getProperty(TypeCodeTable2.duration).copy().getDuration().getTotal());
		Iterator<ProjectValueContext> i = orders.getEnumerator();

		while (i.hasNext())
		{
			ProjectValueContext order = i.next();

			// Work is decided from the units before the near-zero replacement below changes them.
			order.setProperty(TypeTokens.work, order.getProperty(TypeTokens.units).doubleValue() > 0 ? order.getCalendar().fromDuration(percentageOfCompletion.copy()) : order.getCalendar().createEndPoint().copy());

			if (order.getProperty(TypeTokens.units).doubleValue() < 0.0000001)
				order.setProperty(TypeTokens.units, amount);

			this.applyRules(order);
			// Task type 1 takes the task's finish directly instead of recalculating the
			// assignment.
			if (this.getContext().getProperty(TypeCodeTable2.taskType).intValue() == 1)
				order.setProperty(TypeTokens.finish, this.getContext().getProperty(TypeCodeTable2.finish).copy());
			else
				order.recalculate();

			this.rules.updateSettings(order);
			this.lots.resetFields(order);
			this.lots.clearSettings(order);
			order.recalculateRatioInverse();

			// A NaN peak becomes 0 so the comparison with the resource value below stays
			// meaningful.
			if (DoubleUtil.isNaN(order.getProperty(TypeTokens.peakUnits).doubleValue()))
				order.setProperty(TypeTokens.peakUnits, 0.0);

			if (order.getProperty(TypeTokens.peakUnits).doubleValue() > order.getProperty(TypeTokens.resource).get(PropertyKeys.OvertimeKey).doubleValue())
				order.getProperty(TypeTokens.resource).set(PropertyKeys.OvertimeKey, order.getProperty(TypeTokens.peakUnits));
		}
	}

	/**
	 * Divides the task's duration, or its work when the duration is not above zero, among active
	 * predecessors by units. For 40h with units 1.0 and 0.5 the sum is 1.5, so the assignments
	 * receive about 26.67h and 13.33h, which total 40h. A units sum below 1e-7 returns early,
	 * which also avoids dividing by zero and skips finish.
	 */
	protected void distributeProportional()
	{
		ObjectList<ProjectValueContext> orders = this.getContext().getActivePredecessors();
		double amountPerUnit = this.sumQuantities(orders);

		if (amountPerUnit < 0.0000001)
			return;

		Duration remainingDuration = Duration.isGreater(this.getContext().getProperty(TypeCodeTable2.duration.getKey()).getDuration(), Duration.zero) ? this.getContext().getProperty(TypeCodeTable2.duration).getDuration() : this.getContext().getProperty(TypeCodeTable2.work).getDuration().copy();

		Duration totalProcessed = Duration.fromTotal(remainingDuration.getTotal() / amountPerUnit).copy();

		for (ProjectValueContext order : orders)
		{
			order.setProperty(TypeTokens.work.getKey(), order.getCalendar().fromDuration(Duration.fromTotal(totalProcessed.getTotal() * order.getProperty(TypeTokens.units.getKey()).doubleValue()).copy()).copy());
			this.applyRules(order);
			order.recalculate();
			this.rules.updateSettings(order);
			this.lots.resetFields(order);
			this.lots.clearSettings(order);
		}

		this.finish();
	}

	/**
	 * Rebuilds the project's indexes after assignments change.
	 */
	protected void finish()
	{
		IndexRebuilder i = new IndexRebuilder(getContext().getProject());

		i.rebuildIndexes();
	}

	/**
	 * Single entry point for rule updates, used before each recalculation in this class.
	 */
	protected void applyRules(ProjectValueContext ctx)
	{
		this.rules.updateAll(ctx);
	}

	protected double sumQuantities(IEnumerable<ProjectValueContext> orders)
	{
		double sum = 0;
		Iterator<ProjectValueContext> i = orders.enumerate();

		while (i.hasNext())
		{
			ProjectValueContext order = i.next();
			sum += order.getProperty(TypeTokens.units).doubleValue();
		}
		return sum;
	}

	/**
	 * Counts strictly positive units only; zero and negative units are not counted, and an empty
	 * list gives 0.
	 */
	protected int countPositive(IEnumerable<ProjectValueContext> orders)
	{
		int count = 0;
		Iterator<ProjectValueContext> i = orders.enumerate();

		while (i.hasNext())
		{
			ProjectValueContext order = i.next();
			if (order.getProperty(TypeTokens.units).doubleValue() > 0)
				count = count + 1;
		}
		return count;
	}

	protected void closeOrder(ProjectValueContext ctx)
	{
		this.lots.updateAll(ctx);
		this.sessions.appendEach(ctx.getProperty(TypeTokens.resource));
	}

	/**
	 * Sets units to the new amount and scales work. With a previous peak of 16h work at 0.5 and a
	 * new amount of 1.0 the work becomes 32h; a peak below 1e-7 uses the task duration times the
	 * new amount instead. The finish is then clamped to the task's finish, stop and resume follow
	 * actual work as in finalizeOrder, and dependents and the task are refreshed.
	 */
	protected void resizeOrder(ProjectValueContext ctx, double newAmount)
	{
		Project pj = ctx.getCalendar();
		pj.setDocumentContext(new ExtListElement(pj.getDocumentContext()));

		double oldValue = ctx.getProperty(TypeTokens.peakUnits).doubleValue();
		ctx.setProperty(TypeTokens.units, newAmount);

		DateTimeValue resize = oldValue < 0.0000001 ? ctx.getCalendar().fromDuration(Duration.fromTotal(ctx.getProperty(TypeTokens.task).getProperty(TypeCodeTable2.duration).getDuration().getTotal() * newAmount)).copy() : ctx.getCalendar().fromDuration(Duration.fromTotal(ctx.getProperty(TypeTokens.work).getDuration().getTotal() * (newAmount / oldValue))).copy();

		ctx.setProperty(TypeTokens.work, resize.copy());
		this.applyRules(ctx);
		ctx.recalculate();

		// An assignment never ends after its task: a later finish is replaced by the task's finish
		// before the summary date is updated.
		if (DateValue.isGreater(ctx.getProperty(TypeTokens.finish), getContext().getProperty(TypeCodeTable2.finish)))
			ctx.setProperty(TypeTokens.finish, getContext().getProperty(TypeCodeTable2.finish).copy());
		ctx.getSummary().updateDate(ctx.getProperty(TypeTokens.finish).copy());

		if (Duration.isGreater(ctx.getProperty(TypeTokens.actualWork).copy().getDuration(), Duration.zero))
		{
			DateValue finishActual = ctx.getHelper().addDuration(ctx.getProperty(TypeTokens.start).copy(), Duration.subtract(ctx.getProperty(TypeTokens.actualWork).getDuration(), ctx.getProperty(TypeTokens.actualOvertimeWork).getDuration())).copy();
			ctx.setProperty(TypeTokens.stop, finishActual);
			ctx.setProperty(TypeTokens.resume, ctx.getHelper().adjustDate(ctx.getProperty(TypeTokens.stop).copy()).copy());
		}

		this.rules.updateSettings(ctx);
		this.fills.update(ctx);
		ctx.refresh();
		Resource r = ctx.getProperty(TypeTokens.resource);
		if (r != null)
		{
			this.sessions.applyStages(r);
			this.sessions.evaluateThreshold(r);
		}

		ctx.updateDependents();
		this.lots.resetFields(ctx);
		ctx.getProperty(TypeTokens.task).recalculate();
		pj.getDocumentContext().restore();
	}

	/**
	 * Work is recalculated only for a resource whose SequenceKey is 1; the summary and project
	 * refresh run in every case.
	 */
	private void finishSession(ProjectValueContext ctx)
	{
		if (ctx.getProperty(TypeTokens.resource) != null)
		{
			if (ctx.getProperty(TypeTokens.resource).get(PropertyKeys.SequenceKey).intValue() == 1)
				this.getContext().recalculateWork();
		}

		this.getContext().recalculateSummary();
		this.getContext().getProject().refresh();
	}

	/**
	 * Replaces the assignment's result with a collection keyed by its uid holding one entry that
	 * spans start to finish, valued with the formatted duration of one unit.
	 */
	private void addInterestEntry(ProjectValueContext ctx)
	{
		ctx.setResult(new CustomFieldValueCollection(ctx.getProperty(TypeTokens.uid).intValue()));
		CustomFieldValue fillValue = new CustomFieldValue();
		fillValue.setSecondaryRefs(ctx.getProperty(TypeTokens.start).copy());
		fillValue.setPrimaryRefs(ctx.getProperty(TypeTokens.finish).copy());
		fillValue.setValue(CommonUtil.formatTime(ctx.getCalendar().fromUnits(1.0).getDuration().copy()));
		fillValue.setTypeCode(1);
		fillValue.setUnit(2);
		ctx.getResult().insert(fillValue);
	}

	private void recordChange(ProjectValueContext ctx, double percentageOfCompletion)
	{
		// Units equal to 1.0 within tolerance store the single entry; any other value stores the
		// timephased item at index 1.
		if (CommonUtil.almostEqual(1.0, percentageOfCompletion))
			this.addInterestEntry(ctx);
		else
		{
			WorkCalculator commitments = new WorkCalculator(ctx);
			ctx.setResult(new CustomFieldValueCollection(ctx.getProperty(TypeTokens.uid).intValue(), commitments.getTimephasedByIndex(1)));

		}
	}

}
