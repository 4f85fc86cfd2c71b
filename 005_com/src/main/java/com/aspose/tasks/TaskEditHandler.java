/*
 * Reacts to single-field edits on an assignment, reached through a ProjectValueContext, or on a
 * ProjectTask, writing the new value and then the fields derived from it. Most handlers follow one
 * pattern: install an EmptyStep as the host's handler, return early when the value is unchanged,
 * set the property and its dependents, run the recalculation helpers, and finish with afterUpdate.
 * afterUpdate calls checkEvaluation and installs a fresh TaskEditHandler on the host. Every event
 * method calls afterUpdate on each of its own return paths and before throwing ArgumentException2.
 * Many task handlers leave the write to the base ElementEditor method and then re-run project-wide
 * recalculation.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import java.util.Iterator;

class TaskEditHandler extends ElementEditor {
	/**
	 * Created lazily on first use, because the constructor does not build it.
	 */
	protected RatioCalculator getCache()
	{
		if (mCache == null)
			mCache = new RatioCalculator();

		return mCache;
	}

	private RatioCalculator mCache;
	/**
	 * These three helpers are built once per instance; afterUpdate installs a new TaskEditHandler,
	 * and that instance builds its own.
	 */
	private PriceUpdater undoStack;
	private RateUpdater layoutEngine;
	private ResultEvaluator selectionTracker;

	public TaskEditHandler()
	{
		undoStack = new PriceUpdater();
		layoutEngine = new RateUpdater();
		selectionTracker = new ResultEvaluator();
	}

	@Override
	boolean isApplicable() {
		return true;
	}
	
	@Override
	void afterUpdate(){

		// checkEvaluation runs before the handler is replaced, while the EmptyStep set by the
		// calling handler is still installed.
		this.getHost().checkEvaluation();
		this.getHost().setHandler(new TaskEditHandler());
	}

	/**
	 * Sets the actual finish. The finish, early finish and late finish all take the same value.
	 * When the new actual finish is after the start, the actual start becomes the start and work
	 * becomes the length the helper measures between them. Otherwise the actual start is moved
	 * back by the current work, and start and the assignment are moved with it. Example: actual
	 * finish 10:00, start 12:00, work 2h gives actual start subtract(10:00, 2h) from the helper.
	 * The assignment is then marked 100% complete and recalculated.
	 */
	@Override
	void onStatusChanged(ProjectValueContext ctx, DateValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (DateValue.isEqual(ctx.getProperty(TypeTokens.actualFinish).copy(), val)) {
			this.afterUpdate();

			return;
		}

		ctx.setProperty(TypeTokens.actualFinish, val.copy());
		ctx.setProperty(TypeTokens.finish, val.copy());
		ctx.setProperty(TypeTokens.earlyFinish, val.copy());
		ctx.setProperty(TypeTokens.lateFinish, val.copy());

		// The value compared here is the actual finish just written above, so this step must come
		// after those writes.
		if (DateValue.isAfter(ctx.getProperty(TypeTokens.actualFinish).copy(), ctx.getProperty(TypeTokens.start).copy())) {
			ctx.setProperty(TypeTokens.actualStart, ctx.getProperty(TypeTokens.start).copy());
			ctx.setProperty(TypeTokens.work,
					this
					.getHost()
					.createDuration(ctx
							.getHelper()
							.between(ctx.getProperty(TypeTokens.actualStart).copy(), ctx.getProperty(TypeTokens.actualFinish).copy())
							.getLength()
							.copy()).copy());
		}else {
			ctx.setProperty(
					TypeTokens.actualStart,
					ctx.getHelper().subtract(ctx.getProperty(TypeTokens.actualFinish).copy(), ctx.getProperty(TypeTokens.work).copy()).copy());

			ctx.setProperty(TypeTokens.start, ctx.getProperty(TypeTokens.actualStart).copy());
			ctx.moveStart(ctx.getProperty(TypeTokens.start).copy());
		}

		ctx.applyPercentComplete(100);

		this.layoutEngine.updateSettings(ctx);
		this.undoStack.update(ctx);

		ResourceModel parent = ctx.getProperty(TypeTokens.resource);

		if ( parent != null)
			this.selectionTracker.applyStages(parent);

		ctx.getProperty(TypeTokens.task).recalculateAll();
		this.afterUpdate();
	}

	/**
	 * Sets actual overtime work and adds the whole new value to actual work. Example: actual work
	 * 10h, new value 2h, gives actual work 12h. Overtime work is filled in with the same value
	 * only when it is zero or less.
	 */
	@Override
	void onDurationAssigned(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(ctx.getProperty(TypeTokens.actualOvertimeWork).copy().toDuration(), val.toDuration())) {
			this.afterUpdate();
			return;
		}

		ctx.setProperty(TypeTokens.actualOvertimeWork, val.copy());

		if (Duration.isLessOrEqual(ctx.getProperty(TypeTokens.overtimeWork).copy().toDuration(), Duration.ZERO))
			ctx.setProperty(TypeTokens.overtimeWork, val.copy());

		ctx.setProperty(TypeTokens.actualWork, this.getHost().createDuration(Duration.add(ctx.getProperty(TypeTokens.actualWork).copy().toDuration(),
				val.toDuration()).copy()).copy());

		ctx.updateAmount();

		this.layoutEngine.updateAll(ctx);
		this.getCache().resetFields(ctx);
		this.getCache().clearSettings(ctx);
		ctx.getProperty(TypeTokens.task).getAssignments().recalculate(ctx);
		this.afterUpdate();
	}

	/**
	 * Sets the assignment's actual start through applyStartCalc. If the task's own actual start is
	 * still DateValue.MIN_VALUE, the task's actual start and start are set to the same date.
	 */
	@Override
	void onStatusUpdated(ProjectValueContext ctx, DateValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (DateValue.isEqual(ctx.getProperty(TypeTokens.actualStart).copy(), val)){
			this.afterUpdate();

			return;
		}

		this.applyStartCalc(ctx, val.copy());

		if (DateValue.isEqual(ctx.getProperty(TypeTokens.task).getProperty(TypeCodeTable2.actualStart), DateValue.MIN_VALUE)){
			ctx.getProperty(TypeTokens.task).setProperty(TypeCodeTable2.actualStart, val.copy());
			ctx.getProperty(TypeTokens.task).setProperty(TypeCodeTable2.start, val.copy());
		}

		ctx.updateDates();
		ctx.getProperty(TypeTokens.task).recalculateAll();
		this.afterUpdate();
	}

	/**
	 * Sets actual work. A negative value is ignored, like an unchanged one. Work is raised to
	 * match when it is smaller. The task's actual duration only grows, never shrinks. Example:
	 * work 8h, new actual 10h: work becomes 10h, and since 8h is at most 10h, the actual
	 * start/finish pair is realigned.
	 */
	@Override
	void onDurationUpdated(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(ctx.getProperty(TypeTokens.actualWork).copy().toDuration(), val.toDuration()) || Duration.isLess(val.toDuration(), Duration.ZERO)) {
			this.afterUpdate();
			return;
		}

		ctx.setProperty(TypeTokens.actualWork, val.copy());

		// Read before work may be raised below; the later test compares the new value against
		// this.
		DateTimeValue old = ctx.getProperty(TypeTokens.work);

		if (Duration.isLess(old.toDuration(), ctx.getProperty(TypeTokens.actualWork).toDuration()))
			ctx.setProperty(TypeTokens.work, ctx.getProperty(TypeTokens.actualWork).copy());

		this.layoutEngine.updateAll(ctx);

		Duration len = ctx.toWorkDuration(val.copy()).copy();

		if (Duration.isLess( 
				ctx
				.getProperty(TypeTokens.task)
				.getProperty(TypeCodeTable2.actualDuration).copy().toDuration(), len)) {

			ctx
				.getProperty(TypeTokens.task)
				.setProperty(TypeCodeTable2.actualDuration, this.getHost().createDurationValue(len.copy()).copy());
		}

		if (Duration.isLessOrEqual(old.toDuration(), val.toDuration()))
			this.adjustAxisPair(ctx, ctx.getProperty(TypeTokens.actualStart).copy(), ctx.getProperty(TypeTokens.actualFinish).copy(), val.copy());

		this.getCache().resetFields(ctx);
		this.getCache().clearSettings(ctx);
		ctx.getProperty(TypeTokens.task).getAssignments().recalculate(ctx);
		this.afterUpdate();
	}

	/**
	 * Sets the budget cost only for a resource whose budget flag is set and whose type value is 2,
	 * and only on the project's root task. In every other case the budget cost is reset to a fixed
	 * decimal.
	 */
	@Override
	void onAmountCleared(ProjectValueContext ctx, DecimalNumber val) {
		this.getHost().setHandler(new EmptyStep());

		ResourceModel parent = ctx.getProperty(TypeTokens.resource);

		if(parent != null 
			&& parent.getProperty(ResourceKeys.budget).copy().getValue() 
				&& parent.getProperty(ResourceKeys.type).intValue() == 2 
					&& this.getHost().getRootTask().isSameTask( 
									ctx.getProperty(TypeTokens.task))) {

			boolean isRootTask = this.getHost().getRootTask().isSameTask( 
					ctx.getProperty(TypeTokens.task));

			if(isRootTask)
				ctx.setProperty(TypeTokens.budgetCost, val.copy());

		}else{
			ctx.setProperty(TypeTokens.budgetCost, new DecimalNumber(ByteUtil.decode(new byte[]{})).copy());
		}

		this.afterUpdate();
	}

	/**
	 * Mirrors onAmountCleared for budget work. Here the resource type value must be 1, and any
	 * other case resets the budget work to the host's zero duration.
	 */
	@Override
	void onDurationCleared(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		ResourceModel parent = ctx.getProperty(TypeTokens.resource);

		if(parent != null 
				&& parent.getProperty(ResourceKeys.budget).copy().getValue() 
					&& parent.getProperty(ResourceKeys.type).intValue() == 1 
						&& this.getHost().getRootTask().isSameTask( 
										ctx.getProperty(TypeTokens.task))) {

			boolean isRootTask = this.getHost().getRootTask().isSameTask( 
					ctx.getProperty(TypeTokens.task));

			if(isRootTask)
				ctx.setProperty(TypeTokens.budgetWork, val.copy());

		}else{
			ctx.setProperty(TypeTokens.budgetWork, this.getHost().getZeroDuration().copy());
		}

		this.afterUpdate();
	}

	/**
	 * Sets the assignment delay. When scheduling from start, negative delays are rejected;
	 * otherwise positive ones are, so zero passes in both modes. The start is then shifted and the
	 * assignment moved. Timephased data is shifted from the pre-shift start, which is why old is
	 * captured first. The actual start is shifted the same way.
	 */
	@Override
	void onDurationReset(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(ctx.getProperty(TypeTokens.delay).copy().toDuration(), val.toDuration())) {
			this.afterUpdate();
			return;
		}

		if (this.getHost().getProperty(PropertyKeys.scheduleFromStart).copy().getValue() && val.toDouble() < 0){
			this.afterUpdate();
			return;
		}

		if (!this.getHost().getProperty(PropertyKeys.scheduleFromStart).copy().getValue() && val.toDouble() > 0){
			this.afterUpdate();
			return;
		}

		ctx.setProperty(TypeTokens.delay, val.copy());

		DateValue old = ctx.getProperty(TypeTokens.start).copy();

		ctx.setProperty(TypeTokens.start, ctx.shiftDate(ctx.getProperty(TypeTokens.start).copy()).copy());
		ctx.moveStart(ctx.getProperty(TypeTokens.start).copy());

		ctx.getTimephasedData().shiftFrom(old.copy());

		ctx.setProperty(TypeTokens.actualStart, ctx.shiftDate(ctx.getProperty(TypeTokens.actualStart).copy()).copy());
		ctx.updateSchedule();
		ctx.getProperty(TypeTokens.task).recalculateAll();
		this.afterUpdate();
	}

	/**
	 * Sets overtime work. A zero value also clears actual overtime, and clears actual work when it
	 * consisted only of overtime. If actual work plus the new value exceeds work, the value is
	 * split. Example: actual work 2h, work 4h, value 3h. 2h + 3h = 5h > 4h, so actual overtime =
	 * 3h - 2h = 1h, actual work = 2h + 1h = 3h, and overtime = 3h - 1h = 2h. Otherwise overtime
	 * simply takes the value.
	 */
	@Override
	void onDurationCommitted(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(ctx.getProperty(TypeTokens.overtimeWork).copy().toDuration(), val.toDuration())){
			this.afterUpdate();
			return;
		}

		if (Duration.isEqual(
				val.toDuration(), 
				Duration.ZERO)) {

			if (Duration.isEqual(
					ctx.getProperty(TypeTokens.actualWork).copy().toDuration(), 
					ctx.getProperty(TypeTokens.actualOvertimeWork).copy().toDuration()))
				ctx.setProperty(TypeTokens.actualWork, this.getHost().getZeroDuration().copy());

			ctx.setProperty(TypeTokens.actualOvertimeWork, this.getHost().getZeroDuration().copy());
		}

		if (Duration.isGreater(
				Duration.add(
						ctx.getProperty(TypeTokens.actualWork).copy().toDuration(), 
						val.toDuration()), 
				ctx.getProperty(TypeTokens.work).copy().toDuration())) {

			ctx.setProperty(TypeTokens.actualOvertimeWork,
					this.getHost().createDuration(Duration.subtract(val.toDuration(), 
							ctx.getProperty(TypeTokens.actualWork).copy().toDuration())
					.copy()).copy());

			ctx.setProperty(TypeTokens.actualWork,
					this.getHost().createDuration(Duration.add(ctx.getProperty(TypeTokens.actualWork).copy().toDuration(),
							ctx.getProperty(TypeTokens.actualOvertimeWork).copy().toDuration()).copy()).copy());

			ctx.setProperty(TypeTokens.overtimeWork,
					this.getHost().createDuration(Duration.subtract(val.toDuration(), 
							ctx.getProperty(TypeTokens.actualOvertimeWork).copy().toDuration()).copy()).copy());

		} else{
			ctx.setProperty(TypeTokens.overtimeWork, val.copy());
		}

		ctx.updateAmount();

		this.layoutEngine.updateAll(ctx);
		this.getCache().resetFields(ctx);
		ctx.getProperty(TypeTokens.task).getAssignments().recalculate(ctx);
		this.afterUpdate();
	}

	/**
	 * Sets percent complete only for values from 0 to 100 inclusive. Out-of-range values are
	 * dropped silently, with no exception. After a change, progress and statistics are refreshed
	 * and rolled up to the parent task.
	 */
	@Override
	void onIndexAssigned(ProjectValueContext ctx, int val) {
		this.getHost().setHandler(new EmptyStep());

		if (val == ctx.getProperty(TypeTokens.percentComplete).intValue()) {
			this.afterUpdate();
			return;
		}

		if (val >= 0 && val <= 100) {

			ctx.applyPercentComplete(val);

			ProjectTask task = ctx.getProperty(TypeTokens.task);

			task.refreshProgress();
			task.computeStatistics();
			TaskProgress.rollUpToParent(task);

			this.afterUpdate();

		} else{

			this.afterUpdate();
		}
	}

	/**
	 * Sets regular work and shifts work and remaining work by the same difference. Negative values
	 * throw. Example: work 10h, remaining 6h, regular 8h, new value 5h gives work 10 + 5 - 8 = 7h
	 * and remaining 6 + 5 - 8 = 3h. Regular work is written last because both formulas need its
	 * old value.
	 */
	@Override
	void onDurationFinalized(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(val.toDuration(), ctx.getProperty(TypeTokens.regularWork).copy().toDuration())) {
			this.afterUpdate();
			return;
		}

		if (Duration.isLess(val.toDuration(), Duration.ZERO)) {
			this.afterUpdate();
			throw new ArgumentException2(ByteUtil.decode(new byte[]{}));
		}

		ctx.setProperty(TypeTokens.work,
				this
						.getHost()
						.createDuration(Duration.subtract(Duration.add(
								ctx.getProperty(TypeTokens.work).copy().toDuration(),
								val.toDuration()),
								ctx.getProperty(TypeTokens.regularWork).copy().toDuration())
								.copy()).copy());

		ctx.setProperty(TypeTokens.remainingWork,
				this
						.getHost()
						.createDuration(Duration.subtract(Duration.add(ctx.getProperty(TypeTokens.remainingWork).copy().toDuration(), val.toDuration()),
								ctx.getProperty(TypeTokens.regularWork).copy().toDuration()).copy()).copy());

		ctx.setProperty(TypeTokens.regularWork, val.copy());

		this.getCache().resetFields(ctx);
		this.getCache().clearSettings(ctx);
		ctx.getProperty(TypeTokens.task).getAssignments().recalculate(ctx);
		this.afterUpdate();
	}

	/**
	 * Sets remaining overtime work, then derives overtime = actual overtime + remaining overtime,
	 * and regular work = work - overtime. Example: actual overtime 1h, value 2h, work 10h gives
	 * overtime 3h and regular 7h. Percent complete is recomputed from actual work and work.
	 */
	@Override
	void onDurationChanged(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if(Duration.isEqual(ctx.getProperty(TypeTokens.remainingOvertimeWork).copy().toDuration(), val.toDuration())){
			this.afterUpdate();
			return;
		}

		ctx.setProperty(TypeTokens.remainingOvertimeWork, val.copy());

		ctx.setProperty(
				TypeTokens.overtimeWork, 
				this
						.getHost()
						.createDuration(Duration.add(ctx.getProperty(TypeTokens.actualOvertimeWork).copy().toDuration(), ctx.getProperty(TypeTokens.remainingOvertimeWork).copy().toDuration())
								.copy()).copy());

		ctx.setProperty(
				TypeTokens.regularWork, 
				this
						.getHost()
						.createDuration(Duration.subtract(ctx.getProperty(TypeTokens.work).copy().toDuration(), ctx.getProperty(TypeTokens.overtimeWork).copy().toDuration())
								.copy()).copy());

		ctx.setProperty(
				TypeTokens.percentComplete, 
				ReadableUtil.percentOfDurations(ctx.getProperty(TypeTokens.actualWork).copy(), ctx.getProperty(TypeTokens.work).copy()));

		this.getCache().resetFields(ctx);
		this.getCache().clearSettings(ctx);
		ctx.getProperty(TypeTokens.task).getAssignments().recalculate(ctx);
		this.afterUpdate();
	}

	/**
	 * Sets remaining work, which must not be negative, and rebuilds work as actual work plus
	 * remaining. Example: actual 4h, value 6h gives work 10h. The duration is created by the
	 * assignment's calendar, not the host. Percent complete is recomputed from the new work.
	 */
	@Override
	void onDurationShifted(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(val.toDuration(), ctx.getProperty(TypeTokens.remainingWork).copy().toDuration())) {
			this.afterUpdate();
			return;
		}

		if (Duration.isLess(val.toDuration(), Duration.ZERO)) {
			this.afterUpdate();
			throw new ArgumentException2(ByteUtil.decode(new byte[]{}));
		}

		ctx.setProperty(TypeTokens.remainingWork, val.copy());

		ctx.setProperty(
				TypeTokens.work, 
				ctx
				.getCalendar()
				.createDuration(Duration.add(ctx.getProperty(TypeTokens.actualWork).copy().toDuration(), val.toDuration()).copy()).copy());

		this.layoutEngine.updateTotal(ctx);

		ctx.setProperty(
				TypeTokens.percentComplete, 
				ReadableUtil.percentOfDurations(ctx.getProperty(TypeTokens.actualWork).copy(), ctx.getProperty(TypeTokens.work).copy()));

		this.getCache().resetFields(ctx);
		this.getCache().clearSettings(ctx);
		ctx.getProperty(TypeTokens.task).getAssignments().recalculate(ctx);
		this.afterUpdate();
	}

	/**
	 * Changes units only when the new value is not almost equal to the current one. The task's
	 * assignment collection applies the change.
	 */
	@Override
	void onRateAssigned(ProjectValueContext ctx, double val) {
		this.getHost().setHandler(new EmptyStep());

		if (ReadableUtil.almostEqual((double)ctx.getProperty(TypeTokens.units), val)) {
			this.afterUpdate();
			return;
		}

		ctx.getProperty(TypeTokens.task).getAssignments().applyUnits(ctx, val);
		this.afterUpdate();
	}

	/**
	 * Sets work directly, after rejecting negative values, then reruns the updaters and assignment
	 * recalculation.
	 */
	@Override
	void onDurationAdjusted(ProjectValueContext ctx, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(val.toDuration(), ctx.getProperty(TypeTokens.work).copy().toDuration())) {
			this.afterUpdate();
			return;
		}

		if (Duration.isLess(val.toDuration(), Duration.ZERO)) {
			this.afterUpdate();
			throw new ArgumentException2(ByteUtil.decode(new byte[]{}));
		}

		ctx.setProperty(TypeTokens.work, val.copy());

		this.layoutEngine.updateAll(ctx);

		this.getCache().resetFields(ctx);
		this.getCache().clearSettings(ctx);
		ctx.getProperty(TypeTokens.task).getAssignments().recalculate(ctx);
		this.afterUpdate();
	}

	/**
	 * Stores the work contour. For the value 8 nothing else happens. For any other new value, the
	 * work is recomputed and finish is set to start plus that work, then the task and the whole
	 * project are recalculated.
	 */
	@Override
	void onIndexCleared(ProjectValueContext ctx, int val){
		this.getHost().setHandler(new EmptyStep());

		if (val == ctx.getProperty(TypeTokens.workContour).intValue()){
			this.afterUpdate();
			return;
		}

		ctx.setProperty(TypeTokens.workContour, val);

		if ( val != 8) {

			this.getCache().resetFields(ctx);
			this.getCache().clearSettings(ctx);

			Duration dur = WorkCalculator.computeWork(ctx).copy();

			ctx.setProperty(
					TypeTokens.finish,
					ctx.getHelper()
						.addTime(ctx.getProperty(TypeTokens.start).copy(), dur.copy()).copy());

			ctx.getProperty(TypeTokens.task).recalculateAll();
			this.getHost().getRootTask().applyChanges();
			this.getHost().recalculate();
		}

		this.afterUpdate();
	}
	
	/**
	 * The base method runs first. Statistics are then recomputed for each task enumerated from
	 * ProjectTask.cloneTasksWithCopies on the root task.
	 */
	@Override
	void refreshAssignments(ResourceModel pr, DecimalNumber am){

		super.refreshAssignments(pr, am.copy());

		this.getHost().setHandler(new EmptyStep());

		Iterator enr = ProjectTask.cloneTasksWithCopies(this.getHost().getRootTask()).enumerate();

		while (enr.hasNext())
			((ProjectTask) enr.next()).computeStatistics();

		this.afterUpdate();
	}
	
	/**
	 * Same sequence as refreshAssignments, after the base reset.
	 */
	@Override
	void resetAssignments(ResourceModel pr, DecimalNumber am){

		super.resetAssignments(pr, am.copy());

		this.getHost().setHandler(new EmptyStep());

		Iterator enr = ProjectTask.cloneTasksWithCopies(this.getHost().getRootTask()).enumerate();

		while (enr.hasNext())
			((ProjectTask) enr.next()).computeStatistics();

		this.afterUpdate();
	}

	/**
	 * Acts only when the task's active flag actually changes. The EmptyStep is set again after the
	 * base call, so the steps below run with it installed whatever the base call left.
	 */
	@Override
	void applyRecalcFlag(ProjectTask task, BoolFlag val) {
		this.getHost().setHandler(new EmptyStep());

		if (task.getProperty(TypeCodeTable2.active).copy().getValue() == val.getValue()) {
			this.afterUpdate();
			return;
		}

		super.applyRecalcFlag(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		this.getHost().getRootTask().applyFlag(false);
		this.runPostUpdate();
		this.getHost().recalculate();
		this.afterUpdate();
	}

	/**
	 * Skips the base call when the task's actual finish already equals the value; otherwise the
	 * project is recalculated after it.
	 */
	@Override
	void applyStatusCompletion(ProjectTask task, DateValue val) {
		this.getHost().setHandler(new EmptyStep());

		if(DateValue.isEqual(task.getProperty(TypeCodeTable2.actualFinish).copy(), val)) {
			this.afterUpdate();
			return;
		}

		super.applyStatusCompletion(task, val.copy());

		this.getHost().setHandler(new EmptyStep());
		this.getHost().getRootTask().applyFlag(false);
		this.getHost().recalculate();
		this.afterUpdate();
	}

	/**
	 * Compares against the task's actual start; on a change, the base call is followed by a
	 * project recalculation.
	 */
	@Override
	void applyEffort(ProjectTask task, DateValue val) {
			
		this.getHost().setHandler(new EmptyStep());

		if (DateValue.isEqual(task.getProperty(TypeCodeTable2.actualStart).copy(), val)) {
			this.afterUpdate();
			return;
		}

		super.applyEffort(task, val.copy());

		this.getHost().setHandler(new EmptyStep());
			
		this.getHost().getRootTask().applyFlag(false);
		this.getHost().recalculate();
		this.afterUpdate();
	}

	/**
	 * No equality check: the base update always runs, and then the parent's summary is
	 * recalculated.
	 */
	@Override
	void applyCostUpdate(ProjectTask task, DecimalNumber val) {
		super.applyCostUpdate(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		if (task.getParent() != null)
			task.getParent().recalculateSummary();

		this.afterUpdate();
	}

	/**
	 * Even when the duration is unchanged, root dates and costs are recalculated. After a real
	 * change, only a task with no children triggers recalculation and rescheduling.
	 */
	@Override
	void applyDurationShift(ProjectTask task, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(task.getProperty(TypeCodeTable2.duration).copy().toDuration(), val.toDuration())) {
			task.getProject().getRootTask().recalculateDates();
			task.getProject().getRootTask().recalculateCosts();
			this.afterUpdate();
			return;
		}

		super.applyDurationShift(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		if (task.getChildren().getCount() == 0) {

			task.getProject().getRootTask().recalculateDates();

			task.getProject().getRootTask().recalculateCosts();
			task.getProject().getRootTask().reschedule();
		}

		this.afterUpdate();
	}

	/**
	 * Runs unconditionally: base call, then root flag cleared and project recalculated.
	 */
	@Override
	void applyRemainingWork(ProjectTask task, DateValue val) {
		super.applyRemainingWork(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		this.getHost().getRootTask().applyFlag(false);
		this.getHost().recalculate();

		this.afterUpdate();
	}

	/**
	 * Also reschedules every assignment of the task before the project recalculation.
	 */
	@Override
	void applyStartDate(ProjectTask task, DateTimeValue val) {
		super.applyStartDate(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		task.getAssignments().rescheduleAll();

		this.getHost().getRootTask().applyFlag(false);
		this.getHost().recalculate();

		this.afterUpdate();
	}

	/**
	 * Compares with the task's deadline. A task that is late afterwards gets flagged; the flag is
	 * never cleared here.
	 */
	@Override
	void applyCostAmount(ProjectTask task, DateValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (DateValue.isEqual(task.getProperty(TypeCodeTable2.deadline).copy(), val)) {
			this.afterUpdate();
			return;
		}

		super.applyCostAmount(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		if (task.isLate())
			task.setProperty(TypeCodeTable2.flagged, new BoolFlag(true));

		this.afterUpdate();
	}

	@Override
	void applyPercentComplete(ProjectTask task, double val) {
		super.applyPercentComplete(task, val);
			
		this.getHost().setHandler(new EmptyStep());

		if (task.getParent() != null)
			task.getParent().recalculateSummary();

		this.afterUpdate();
	}

	/**
	 * Sets finish and early finish. A root task's finish also becomes the project finish date. For
	 * a task that is not manual, a change is propagated when its finish differs from its parent's.
	 * applyFlag is given whether the task is the root.
	 */
	@Override
	void applyFixedCost(ProjectTask task, DateValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (DateValue.isEqual(task.getProperty(TypeCodeTable2.finish).copy(), val)){
			this.afterUpdate();
			return;
		}

		task.setProperty(TypeCodeTable2.finish, val.copy());
		task.setProperty(TypeCodeTable2.earlyFinish, val.copy());

		task.updateFinish();

		if ( this.getHost().getRootTask().isSameTask(task))
			this.getHost().setProperty(PropertyKeys.finishDate, task.getProperty(TypeCodeTable2.finish).copy());

		if( !task.getProperty(TypeCodeTable2.manual).booleanValue())
			if (task.getParent() != null) {
						
				if( DateValue.isNotEqual(
						task.getProperty(TypeCodeTable2.finish).copy(), 
						task.getParent().getProperty(TypeCodeTable2.finish).copy())){

					this.propagateFinishChange(task);
				}
			}

		this.getHost().getRootTask().applyFlag(task.isSameTask(this.getHost().getRootTask()));
		this.getHost().recalculate();
		this.afterUpdate();
	}

	/**
	 * Compares against the task's work; a change goes through the base call and a project
	 * recalculation.
	 */
	@Override
	void applyWork(ProjectTask task, DateTimeValue val) {
		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(val.toDuration(), task.getProperty(TypeCodeTable2.work).copy().toDuration())) {
			this.afterUpdate();
			return;
		}

		super.applyWork(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		this.getHost().getRootTask().applyFlag(false);
		this.getHost().recalculate();
		this.afterUpdate();
	}

	/**
	 * Unlike most handlers, the base call is made with no equality check. Only a task with no
	 * children triggers date and cost recalculation.
	 */
	@Override
	void applyTaskNumber(ProjectTask task, int val) {
		this.getHost().setHandler(new EmptyStep());

		super.applyTaskNumber(task, val);

		if (task.getChildren().getCount() == 0) {
			task.getProject().getRootTask().recalculateDates();
			task.getProject().getRootTask().recalculateCosts();
		}

		this.afterUpdate();
	}

	@Override
	void applyScheduledStart(ProjectTask task, DateValue val) {
		this.getHost().setHandler(new EmptyStep());

		// The equality check uses the date before it is moved to working time. A value that only
		// becomes equal to the start after the moves below still goes through.
		DateValue date = val.copy();

		if (DateValue.isEqual(task.getProperty(TypeCodeTable2.start).copy(), date)) {
			this.afterUpdate();
			return;
		}

		WorkCalendar calendar = task.getCalendar();

		// moves the date to working time
		(calendar.isWorkingTime(date.copy()) ? date : calendar.getNextWorkingTime(date.copy())).copyTo(date);

		// a date at midnight takes the time of day of the project's default start time
		if (Duration.isEqual(date.getTimeOfDay(), Duration.ZERO))
			date.add(this.getHost().getProperty(PropertyKeys.defaultStartTime).copy().getTimeOfDay().copy()).copyTo(date);

		// Start and early start take the adjusted date; a root task also updates the project start
		// date before the change is propagated.
		task.setProperty(TypeCodeTable2.start, date.copy());
		task.setProperty(TypeCodeTable2.earlyStart, date.copy());

		task.updateStart();
		task.updateEarlyDates();

		if (this.getHost().getRootTask().isSameTask(task))
			this.getHost().setProperty(PropertyKeys.startDate, task.getProperty(TypeCodeTable2.start).copy());

		this.propagateStartChange(task);

		this.getHost().getRootTask().applyFlag(task.isSameTask(this.getHost().getRootTask()));
		this.getHost().recalculate();
		this.afterUpdate();
	}

	/**
	 * The no-op test compares the task's actual work with the value; after a change, assignments
	 * are refreshed and a task that is not manual reschedules the project.
	 */
	@Override
	void applyActualFinish(ProjectTask task, DateTimeValue val) {

		this.getHost().setHandler(new EmptyStep());

		if (Duration.isEqual(task.getProperty(TypeCodeTable2.actualWork).copy().toDuration(), val.toDuration())) {
			this.afterUpdate();
			return;
		}

		super.applyActualFinish(task, val.copy());

		this.getHost().setHandler(new EmptyStep());

		task.getAssignments().refreshAll();

		if( !task.getProperty(TypeCodeTable2.manual).booleanValue())
			task.getProject().getRootTask().reschedule();

		this.afterUpdate();
	}

	// sets the actual finish from a known actual start, else the actual start from a known actual finish
	private void adjustAxisPair(ProjectValueContext ctx, DateValue start, DateValue finish, DateTimeValue span) {

		// DateValue.MIN_VALUE marks an unset date. The start wins when both are set, and nothing
		// changes when neither is. Example: actual start 08:00 and span 10h give actual finish =
		// helper.add(08:00, 10h).
		if (DateValue.isNotEqual(start, DateValue.MIN_VALUE))
			ctx.setProperty(TypeTokens.actualFinish.getBaseKey(), ctx.getHelper().add(start.copy(), span.copy()).copy());
		else if (DateValue.isNotEqual(finish, DateValue.MIN_VALUE))
			ctx.setProperty(TypeTokens.actualStart.getBaseKey(), ctx.getHelper().subtractWith(finish.copy(), span.copy(), ctx.getHelper()).copy());
	}

}
